/*
 * Opens MallGoodDetailActivity for the tapped goods item, passing its product id and activity id
 * as long extras.
 */
package com.cytadex.android.views.mall;

import android.content.Intent;
import android.view.View;

import com.cytadex.components.recycler.adapter.ItemClickListener;

class GoodItemClickListener implements ItemClickListener {

	final NewMallGoodListActivity activity;

	GoodItemClickListener(NewMallGoodListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(View view, int section, int position) {
			Intent intent = new Intent(activity, MallGoodDetailActivity.class);
			// section is ignored and position indexes the adapter directly. Both ids must be
			// non-null, since longValue() is called on each.
			intent.putExtra(
					"GOODS_ID_EXTRA",
					activity.adapter.getItem(position).prodId.longValue());

			intent.putExtra(
					"GOODS_ACTIVITY_ID_EXTRA",
					activity.adapter.getItem(position)
							.getActivityId().longValue());
			activity.startActivity(intent);

	}

}
