/*
 * Switches the product detail area between its two web views when the radio selection changes: the
 * detail button shows the goods page and hides the problem page, and the problem button does the
 * reverse.
 */
package com.cytadex.android.views.mall;

import android.view.View;
import android.widget.RadioGroup;

class GoodBottomCheckListener implements RadioGroup.OnCheckedChangeListener {

    final GoodBottomFragment goodBottomFragment;
    GoodBottomCheckListener(GoodBottomFragment goodBottomFragment) {
        this.goodBottomFragment = goodBottomFragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        if (checkedId == this.goodBottomFragment.radioGroupDetailGood.getId()){
            goodBottomFragment.mallGoodsWebView.setVisibility(View.VISIBLE);
            goodBottomFragment.mallProblemWebView.setVisibility(View.GONE);
        }else if (checkedId == this.goodBottomFragment.radioGroupDetailProblem.getId()) {
            goodBottomFragment.mallGoodsWebView.setVisibility(View.GONE);
            goodBottomFragment.mallProblemWebView.setVisibility(View.VISIBLE);
        }
    }
}
