/*
 * Fills and clears the view fields of a CollectShopAdapter.ViewHolder for one collected-shop row,
 * following the ButterKnife pattern. The constructor looks up ten views by resource ID in source
 * through the Finder and stores each one in the holder. unbind sets the same ten fields to null
 * and then drops the target. unbind may follow the constructor only once: a second call finds
 * target null and throws IllegalStateException.
 */
package com.cytadex.android.adapter.user;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.android.widget.ScoreView;

public class CollectShopViewBinding<T extends CollectShopAdapter.ViewHolder> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  protected T target;

  public CollectShopViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if an ID is absent from source or the view there has another
    // type, and the quoted field name goes into that error. The first failure stops the
    // constructor, so the fields after it stay unset.
    target.myCollectShoplistviewCheckbox = finder.findRequiredViewAsType(source, R.id.my_collect_shoplistview_checkbox, "field 'myCollectShoplistviewCheckbox'", CheckBox.class);
    target.myCollectShoplistviewImg = finder.findRequiredViewAsType(source, R.id.my_collect_shoplistview_img, "field 'myCollectShoplistviewImg'", ImageView.class);
    target.myCollectShoplistviewName = finder.findRequiredViewAsType(source, R.id.my_collect_shoplistview_name, "field 'myCollectShoplistviewName'", TextView.class);
    target.myCollectShoplistviewDeduction = finder.findRequiredViewAsType(source, R.id.my_collect_shoplistview_deduction, "field 'myCollectShoplistviewDeduction'", TextView.class);
    target.myCollectShoplistviewScore = finder.findRequiredViewAsType(source, R.id.my_collect_shoplistview_score, "field 'myCollectShoplistviewScore'", ScoreView.class);
    target.myCollectShoplistviewAvgprice = finder.findRequiredViewAsType(source, R.id.my_collect_shoplistview_avgprice, "field 'myCollectShoplistviewAvgprice'", TextView.class);
    target.myCollectShoplistviewPlace = finder.findRequiredViewAsType(source, R.id.my_collect_shoplistview_place, "field 'myCollectShoplistviewPlace'", TextView.class);
    target.myCollectShoplistviewDistance = finder.findRequiredViewAsType(source, R.id.my_collect_shoplistview_distance, "field 'myCollectShoplistviewDistance'", TextView.class);
    target.llDeleteCollectBtn = finder.findRequiredViewAsType(source, R.id.ll_delete_collect_btn, "field 'llDeleteCollectBtn'", LinearLayout.class);
    target.rlCollectShopItem = finder.findRequiredViewAsType(source, R.id.rl_collect_shop_item, "field 'rlCollectShopItem'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myCollectShoplistviewCheckbox = null;
    target.myCollectShoplistviewImg = null;
    target.myCollectShoplistviewName = null;
    target.myCollectShoplistviewDeduction = null;
    target.myCollectShoplistviewScore = null;
    target.myCollectShoplistviewAvgprice = null;
    target.myCollectShoplistviewPlace = null;
    target.myCollectShoplistviewDistance = null;
    target.llDeleteCollectBtn = null;
    target.rlCollectShopItem = null;

    // Cleared only after the fields, so the check above catches any later call.
    this.target = null;
  }
}
