/*
 * Handles a tap on a spec label when each SKU name is a single value. A checked label is toggled
 * on in specView and paired with each SKU whose name equals its text. An unchecked label clears
 * specView's selection and reapplies previousState when that list is non-empty. Either way,
 * specLayout.updateSelection receives the matched SKUs, a selected flag and specView.
 */
package com.cytadex.android.widget.goods;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.cytadex.domain.goods.Skusdata;

import java.util.ArrayList;

class SingleSpecClickListener implements View.OnClickListener {
  final GoodSpecLinearLayout specLayout;
  final CheckBox checkBox;
  final SpecsItemView specView;
  final ArrayList previousState;

  SingleSpecClickListener(GoodSpecLinearLayout specLayout, CheckBox checkBox, SpecsItemView specView, ArrayList previousState) {
    this.specLayout = specLayout;
    this.checkBox = checkBox;
    this.specView = specView;
    this.previousState = previousState;
  }

  @Override
  public void onClick(View v) {
    ArrayList<Skusdata> currentSelectionList = new ArrayList<>();                    //当前选中的
    // The tapped view's position among its siblings is the index that selectItem toggles.
    int index = ((ViewGroup) v.getParent()).indexOfChild(v);
    boolean isChecked = checkBox.isChecked();
    boolean isselect = false;
    if (isChecked) {
      specView.selectItem(index, specView.getFlowLayout());
      // SKU names are compared with the bare label text, with no '|'-joined pair.
      for (Skusdata skuChildBean : specLayout.skuList) {
        //产品skulist循环
        if (skuChildBean.getName().equals(checkBox.getText().toString())) {
          currentSelectionList.add(skuChildBean);
        }
      }
      isselect = true;
    }else{
      specView.clearSelection(specView.getFlowLayout());
      isselect = false;
      currentSelectionList.clear();
      if (previousState.size() > 0) {
        //恢复之前的状态
        specView.restoreState(previousState);
      }
    }
   specLayout.updateSelection(currentSelectionList, isselect, specView);
  }

}
