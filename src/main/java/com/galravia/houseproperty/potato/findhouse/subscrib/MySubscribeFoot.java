/*
 * Builds the footer block for the subscription list: it inflates its own layout into itself, shows
 * a saved-houses row only when the user has some, and opens the collection screen or the
 * recommended-house screen when the matching row is tapped. The owning fragment creates it, adds
 * it as a list footer and calls bindFavoriteAbstract whenever favorite totals are known.
 */
package com.galravia.houseproperty.potato.findhouse.subscrib;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.house.collection.FavoriteAbstract;
import com.galravia.houseproperty.potato.house.collection.MyHouseCollectionActivity;
import com.galravia.houseproperty.potato.house.recommend.RecommendHouseListActivity;

public class MySubscribeFoot extends FrameLayout implements View.OnClickListener {

	private View rootView;
	private Context context;
	
	private RelativeLayout myCollectionLayout;
	private TextView myCollectionText;
	private RelativeLayout eliteHouseLayout;
	
	public MySubscribeFoot(Context context) {
		super(context);
		
		this.context = context;
		
		initViews();
	}

	public MySubscribeFoot(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		this.context = context;

		initViews();
	}
    
	private void initViews() {
		// Passing this as the root attaches the inflated layout to the frame, so rootView is this
		// view itself and the lookups below search its children.
		rootView = inflate(context, R.layout.il_subscribe_foot, this);

		myCollectionLayout = (RelativeLayout) rootView.findViewById(R.id.rl_my_collection);
		myCollectionText = (TextView) rootView.findViewById(R.id.tv_my_collection);
		myCollectionLayout.setOnClickListener(this);

		eliteHouseLayout = (RelativeLayout) rootView.findViewById(R.id.rl_go_ellite_house);
		eliteHouseLayout.setOnClickListener(this);
	}
	
	/**
	 * With a total of 3 the row shows and 3 is formatted into the string resource; a total of 0 or
	 * below hides the row with GONE, so it takes no space.
	 */
	final void bindFavoriteAbstract(FavoriteAbstract favoriteAbstract) {
	    if (favoriteAbstract.getTotalCount() > 0) {
            myCollectionLayout.setVisibility(View.VISIBLE);
            myCollectionText.setText(getResources().getString(R.string.subscribe_user_collection, favoriteAbstract.getTotalCount()));
        } else {
            myCollectionLayout.setVisibility(View.GONE);
        }
	}
	
	@Override
	public void onClick(View v) {
		if (v.equals(myCollectionLayout)) {
			Intent intent = new Intent(context, MyHouseCollectionActivity.class);
			context.startActivity(intent);
		}

		if (v.equals(eliteHouseLayout)) {
			Intent intent = new Intent(context, RecommendHouseListActivity.class);
			context.startActivity(intent);
		}
	}
	
}
