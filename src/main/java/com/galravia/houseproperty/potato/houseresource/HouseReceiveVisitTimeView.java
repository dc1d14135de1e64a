/*
 * Shows a picker of six visit-time slots, three for working days and three for non-working days,
 * each a clickable row whose check image is shown while its slot is selected. The six boolean
 * flags hold the selection. initViews seeds the flags and images from the two comma-joined strings
 * of the HouseResource passed in, and each row click flips one flag and its image. On complete,
 * onClick rebuilds both strings from the flags, stores them on the same HouseResource and passes
 * it to the HouseResourceSubmitter; back only calls exit on it. setSelectFuncListener must be
 * called before either of those two clicks.
 */
package com.galravia.houseproperty.potato.houseresource;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.galravia.houseproperty.potato.R;

import org.apache.commons.lang3.StringUtils;

public class HouseReceiveVisitTimeView extends FrameLayout implements View.OnClickListener {
	private View contentView;
	/**
	 * Receives exit and submit calls; it is set only through setSelectFuncListener and is null
	 * until then.
	 */
	private HouseResourceSubmitter selectFuncListener;
	private Context context;
	private View backView,completeView,workingAmLayout,noWorkingAmLayout,workingPmLayout,workingNightLayout,noWorkingPmLayout,noWorkingNightLayout;
	private ImageView workingAmImage,noWorkingAmImage,workingPmImage,workingNightImage,noWorkingPmImage,noWorkingNightImage;
	/**
	 * Each flag is changed together with its check image's visibility, so a flag and its image
	 * stay in step after every update.
	 */
	private boolean workingAmSelected = false;
	private boolean noWorkingAmSelected = false;
	private boolean workingPmSelected = false;
	private boolean workingNightSelected = false;
	private boolean noWorkingPmSelected = false;
	private boolean noWorkingNightSelected = false;
	private HouseResource houseResource;
	private HouseResourceDao visitTimeHelper=new HouseResourceDao();
	/**
	 * Used when the view is inflated from XML; houseResource stays null here, so the view starts
	 * with nothing selected.
	 */
	public HouseReceiveVisitTimeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}
	/**
	 * The houseResource given here supplies the initial selection and is the same object that is
	 * later filled in and submitted.
	 */
	public HouseReceiveVisitTimeView(Context context,HouseResource houseResource){
		super(context);
		this.context = context;
		this.houseResource=houseResource;
		initViews();
	}
		
	/**
	 * Reads both slot strings from houseResource at the end, when houseResource has been set.
	 * Inflating with this as root attaches the layout, so contentView is this view.
	 */
	private void initViews(){
		contentView = inflate(context, R.layout.il_house_recevie_visit_time, this);
		workingAmImage = (ImageView) contentView.findViewById(R.id.iv_working_am);
		workingPmImage = (ImageView) contentView.findViewById(R.id.iv_working_pm);
		workingNightImage = (ImageView) contentView.findViewById(R.id.iv_working_night);
		noWorkingAmImage=(ImageView) contentView.findViewById(R.id.iv_no_working_am);
		noWorkingPmImage=(ImageView) contentView.findViewById(R.id.iv_no_working_pm);
		noWorkingNightImage=(ImageView) contentView.findViewById(R.id.iv_no_working_night);
		
		backView = contentView.findViewById(R.id.iv_back);
		backView.setOnClickListener(this);
		
		completeView = contentView.findViewById(R.id.tv_title_complete);
		completeView.setOnClickListener(this);
		
		workingAmLayout=contentView.findViewById(R.id.rl_working_am);
		workingAmLayout.setOnClickListener(this);
		workingPmLayout=contentView.findViewById(R.id.rl_working_pm);
		workingPmLayout.setOnClickListener(this);
		workingNightLayout=contentView.findViewById(R.id.rl_working_night);
		workingNightLayout.setOnClickListener(this);
		noWorkingAmLayout=contentView.findViewById(R.id.rl_no_working_am);
		noWorkingAmLayout.setOnClickListener(this);
		noWorkingPmLayout=contentView.findViewById(R.id.rl_no_working_pm);
		noWorkingPmLayout.setOnClickListener(this);
		noWorkingNightLayout=contentView.findViewById(R.id.rl_no_working_night);
		noWorkingNightLayout.setOnClickListener(this);
		
		// Matching uses contains, so label order and separator in the stored string do not matter;
		// a null houseResource or a blank string leaves every flag false.
		String workingDay=houseResource==null?null:houseResource.getReceiveVisitTimeWorkingDay();
		String noWorkingDay=houseResource==null?null:houseResource.getReceiveVisitTimeNoWorkingDay();
		
		if(!StringUtils.isBlank(workingDay)){
			if(workingDay.contains("上午")){
				workingAmSelected=true;
				workingAmImage.setVisibility(View.VISIBLE);
			}
			if(workingDay.contains("下午")){
				workingPmSelected=true;
				workingPmImage.setVisibility(View.VISIBLE);
			}
			if(workingDay.contains("晚上")){
				workingNightSelected=true;
				workingNightImage.setVisibility(View.VISIBLE);
			}
		}
		
		if(!StringUtils.isBlank(noWorkingDay)){
			if(noWorkingDay.contains("上午")){
				noWorkingAmSelected=true;
				noWorkingAmImage.setVisibility(View.VISIBLE);
			}
			if(noWorkingDay.contains("下午")){
				noWorkingPmSelected=true;
				noWorkingPmImage.setVisibility(View.VISIBLE);
			}
			if(noWorkingDay.contains("晚上")){
				noWorkingNightSelected=true;
				noWorkingNightImage.setVisibility(View.VISIBLE);
			}
		}		
	}
	
	@Override
	public void onClick(View v) {
		// The branches are separate ifs, but View.equals compares identity and these are distinct
		// child views, so at most one branch runs per click.
		if(v.equals(backView)){
			selectFuncListener.exit();
		}
		
		if(v.equals(completeView)){  //配置完成，获取各项属性内容
			String workingDay="";
			String noWorkingDay="";
			// Labels are appended in fixed am, pm, night order whatever order the rows were
			// clicked in, and the blank check puts a comma only between labels. Example: am and
			// night selected gives the first label, a comma, then the third; nothing selected
			// leaves an empty string, which initViews reads back as no selection.
			if(workingAmSelected){
				if(!StringUtils.isBlank(workingDay))
					workingDay+=",";
				workingDay+="上午";
			}
			if(workingPmSelected){
				if(!StringUtils.isBlank(workingDay))
					workingDay+=",";
				workingDay+="下午";
			}
			if(workingNightSelected){
				if(!StringUtils.isBlank(workingDay))
					workingDay+=",";
				workingDay+="晚上";
			}
			if(noWorkingAmSelected){
				if(!StringUtils.isBlank(noWorkingDay))
					noWorkingDay+=",";
				noWorkingDay+="上午";
			}
			if(noWorkingPmSelected){
				if(!StringUtils.isBlank(noWorkingDay))
					noWorkingDay+=",";
				noWorkingDay+="下午";
			}
			if(noWorkingNightSelected){
				if(!StringUtils.isBlank(noWorkingDay))
					noWorkingDay+=",";
				noWorkingDay+="晚上";
			}
			// Both fields of the shared houseResource are overwritten before submit, so the
			// submitter receives the same object carrying the updated strings.
			houseResource.setReceiveVisitTimeWorkingDay(workingDay);
			houseResource.setReceiveVisitTimeNoWorkingDay(noWorkingDay);
			
			selectFuncListener.submit(houseResource);
		}
		
		// Each row toggles its flag and then shows its check image when selected, or sets it to
		// GONE so it takes no space when not.
		if(v.equals(workingAmLayout)){
			workingAmSelected=!workingAmSelected;
			if(workingAmSelected){
				workingAmImage.setVisibility(View.VISIBLE);
			}else{
				workingAmImage.setVisibility(View.GONE);
			}
		}
		
		if(v.equals(workingPmLayout)){
			workingPmSelected=!workingPmSelected;
			if(workingPmSelected){
				workingPmImage.setVisibility(View.VISIBLE);
			}else{
				workingPmImage.setVisibility(View.GONE);
			}
		}
		
		if(v.equals(workingNightLayout)){
			workingNightSelected=!workingNightSelected;
			if(workingNightSelected){
				workingNightImage.setVisibility(View.VISIBLE);
			}else{
				workingNightImage.setVisibility(View.GONE);
			}
		}
		
		if(v.equals(noWorkingAmLayout)){
			noWorkingAmSelected=!noWorkingAmSelected;
			if(noWorkingAmSelected){
				noWorkingAmImage.setVisibility(View.VISIBLE);
			}else{
				noWorkingAmImage.setVisibility(View.GONE);
			}
		}
		
		if(v.equals(noWorkingPmLayout)){
			noWorkingPmSelected=!noWorkingPmSelected;
			if(noWorkingPmSelected){
				noWorkingPmImage.setVisibility(View.VISIBLE);
			}else{
				noWorkingPmImage.setVisibility(View.GONE);
			}
		}
		
		if(v.equals(noWorkingNightLayout)){
			noWorkingNightSelected=!noWorkingNightSelected;
			if(noWorkingNightSelected){
				noWorkingNightImage.setVisibility(View.VISIBLE);
			}else{
				noWorkingNightImage.setVisibility(View.GONE);
			}
		}
	}
	
	public void setSelectFuncListener(HouseResourceSubmitter selectFuncListener) {
		this.selectFuncListener = selectFuncListener;
	}

	
}
