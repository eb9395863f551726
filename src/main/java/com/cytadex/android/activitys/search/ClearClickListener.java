/*
 * Resets the price filter of a FilterPopupWindow on click: empties both price inputs, stores empty
 * minPrice and maxPrice in its filterParams, then calls loadCategories.
 */
package com.cytadex.android.activitys.search;

import android.view.View;

class ClearClickListener implements View.OnClickListener
{
	final FilterPopupWindow window;

	ClearClickListener(FilterPopupWindow window)
	{
		this.window = window;
	}

	@Override
	public void onClick(View v)
	{
		window.minPriceInput.setText("");
		window.maxPriceInput.setText("");

		window.filterParams.put("minPrice", "");
		window.filterParams.put("maxPrice", "");

		window.loadCategories();
	}
}
