/*
 * View that combines a list, a side letter bar and a popup text view. setData turns each SortValue
 * into a row whose group is the uppercased first character of its pinyin, or "#" when that is not
 * A–Z. The rows are sorted with PinyinComparator, and copies of flagged values are then prepended
 * under "热门", so those values appear twice. Touching a side bar letter jumps to that group's first
 * row. Clicking a row reports a new SortValue built from that row.
 */
package com.galravia.houseproperty.potato.ui.sortlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.galravia.houseproperty.potato.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SortListView extends FrameLayout {

	private Context context;
	private View contentView;

	private ListView listView; //list 列表
	private SideBar sideBar; // 侧边字母索引栏
	private TextView dialogView;
	private SortAdapter adapter;
	private SortItemClickListener itemClickListener;

	//转汉字成拼音
	private CharacterParser characterParser;
	//包含list的所有的data
	private List<SortModel> sourceList;
	private List<SortValue> dataList;
	/**
	 * 根据拼音来排列ListView里面的数据类
	 */
	private PinyinComparator pinyinComparator;

	public SortListView(Context context) {
		super(context);
		init(context);
	}

	public SortListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public SortListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * 将ignoretag 为真的过滤出来
	 * @param dataList
	 * @return
	 */
	private static List<SortModel> buildIgnoredTagList(List<SortValue> dataList) {
		List<SortModel> filterTagList = new ArrayList<SortModel>();
		// 归入"热门"分组的数据项
		for (SortValue val : dataList) {
			if (val.getIsTagIgnore()) {
				SortModel ignoreModel = new SortModel();
				ignoreModel.setName(val.getName());
				ignoreModel.setId(val.getId());
				ignoreModel.setIsTagIgnore(true);
				ignoreModel.setSortLetters("热门");
				filterTagList.add(ignoreModel);
			}
		}
		return filterTagList;
	}

	/**
	 * 初始化
	 * @param context
	 */
	public void init(Context context) {
		this.context = context;
		this.contentView = inflate(context, R.layout.il_sort_list_view, this);
		this.listView = (ListView) contentView.findViewById(R.id.lv_sort);
		this.sideBar = (SideBar) contentView.findViewById(R.id.v_side_bar);
		// With the extra tag, touching "热门" matches the prepended rows through its first
		// character.
		this.sideBar.addExtraTag("热门");
		this.dialogView = (TextView) contentView.findViewById(R.id.tv_dialog);
		initListener();
	}

	/**
	 * 一些事件侦听器
	 */
	public void initListener() {
		characterParser = CharacterParser.getInstance();
		pinyinComparator = new PinyinComparator();
		this.sideBar.setTextView(dialogView);
		// 设置右侧触摸监听
		this.sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
			@Override
			public void onTouchingLetterChanged(String s) {
				// 侧边栏触摸时
				if (adapter == null) {
					return;
				}
				// The touched letter's char code is matched against each row's uppercased first
				// character.
				int position = adapter.getPositionForSection(s.charAt(0));
				if (position != -1) {
					// ListView选中到对应位置
					listView.setSelection(position);
				}
			}
		});
		this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				if (itemClickListener != null) {
					// Positions include the prepended "热门" rows, which report isTagIgnore true;
					// letter rows report false.
					SortModel sortModel = (SortModel) adapter.getItem(position);
					itemClickListener.onItemClick(new SortValue(sortModel.getName(), sortModel.getId(), sortModel.getIsTagIgnore()));
				}
			}
		});
	}

	/**
	 * 装载数据
	 * @param dataList
	 */
	public void setData(List<SortValue> dataList) {
		this.dataList = dataList;
		List<SortModel> sortModels = new ArrayList<>();
		for(SortValue val : dataList) {
			SortModel sortModel = new SortModel();
			sortModel.setName(val.getName());
			sortModel.setId(val.getId());
            // Letter-group rows are always unflagged, even for values that also appear under "热门".
            sortModel.setIsTagIgnore(false);
			//汉字转换成拼音
			String pinyin = characterParser.getSelling(val.getName());
			String sortString = pinyin.substring(0, 1).toUpperCase();

			// 正则表达式，判断首字母是否是英文字母
			if (sortString.matches("[A-Z]")) {
				sortModel.setSortLetters(sortString.toUpperCase());
			} else {
				sortModel.setSortLetters("#");
			}

			sortModels.add(sortModel);
		}

		this.sourceList = sortModels;
		Collections.sort(this.sourceList, pinyinComparator);
		// Sorting before the prepend keeps the "热门" rows on top in input order. For example,
		// flagged X and plain Y give rows "热门" X, then the lettered X and Y.
		this.sourceList.addAll(0, buildIgnoredTagList(this.dataList));
		// Each call builds a new adapter over the new list.
		this.adapter = new SortAdapter(this.context, this.sourceList);
		this.listView.setAdapter(this.adapter);
	}

	/**
	 * 点击事件侦听器
	 * @param listener 侦听器对象
	 */
	public void setOnSortListViewItemClick(SortItemClickListener listener) {
		this.itemClickListener = listener;
	}

}
