/*
 * Reacts to a tap on a spec label by pairing checkBox's text with each label in specView, where
 * SKU names join two values with '|'. When checkBox is checked, otherSpecView selects the tapped
 * index and each specView label that forms a SKU is marked (only with stock, unless multiSelect is
 * set). The result narrows to one SKU if specView has a choice, and specView's availability is
 * updated. When it is unchecked, otherSpecView's choice is cleared and the saved states are
 * reapplied. specLayout.updateSelection receives the SKUs, the selected flag and otherSpecView.
 */
package com.cytadex.android.widget.goods;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.cytadex.domain.goods.Skusdata;

import java.util.ArrayList;

class SpecLabelClickListener implements View.OnClickListener {
  final GoodSpecLinearLayout specLayout;
  final boolean multiSelect;
  final SpecsItemView specView;
  final CheckBox checkBox;
  final SpecsItemView otherSpecView;
  final ArrayList previousState;
  final ArrayList fallbackState;

  SpecLabelClickListener(GoodSpecLinearLayout specLayout, boolean multiSelect, SpecsItemView specView, CheckBox checkBox,SpecsItemView otherSpecView,ArrayList previousState, ArrayList fallbackState) {
    this.specLayout = specLayout;
    this.multiSelect = multiSelect;
    this.specView = specView;
    this.checkBox = checkBox;
    this.otherSpecView = otherSpecView;
    this.previousState = previousState;
    this.fallbackState = fallbackState;
  }

  @Override
  public void onClick(View v) {
    ArrayList<Skusdata> currentSelectionList = new ArrayList<>();                    //当前选中的
    //选中
    int flowIndex = ((ViewGroup) v.getParent()).indexOfChild(v);
    ArrayList<Boolean> hasSkuList = new ArrayList<>();   //是否有库存
    boolean selected = false;
    // In multi mode, or on a check, there is one false slot per label in specView, so the set(i)
    // calls below stay in range.
    if(this.multiSelect || checkBox.isChecked()){
      for (int i = 0; i < specView.getFlowLayout().getChildCount(); i++) {
        //初始化hasSkuList
        hasSkuList.add(false);
      }
    }else{
      hasSkuList = new ArrayList<>();
    }
    if (checkBox.isChecked()) {
      otherSpecView.selectItem(flowIndex, otherSpecView.getFlowLayout());
      for (Skusdata skuChildBean : specLayout.skuList) {
        //产品skulist循环
        for (int i = 0; i < specView.getFlowLayout().getChildCount(); i++) {
          CheckBox childBox = (CheckBox) specView.getFlowLayout().getChildAt(i);
          // Names are matched in both orders. Example: checkBox text M, specView labels Black and
          // White, SKUs M|Black with stock 0 and White|M with stock 5; without multiSelect,
          // hasSkuList ends as [false, true], only White|M is collected, and Black is disabled
          // afterwards.
          String nameString1 = checkBox.getText().toString() + "|" + childBox.getText().toString();
          String nameString2 = childBox.getText().toString() + "|" + checkBox.getText().toString();
          if (skuChildBean.getName().equals(nameString1) || skuChildBean.getName().equals(nameString2)) {
            // In multi mode a match enables the label whatever its stock. Otherwise the label's
            // slot becomes true only when the matching SKU has stock > 0.
            if(multiSelect){
              hasSkuList.set(i, true);
              currentSelectionList.add(skuChildBean);
            }  else {
              if (skuChildBean.getStock() > 0) {
                hasSkuList.set(i, true);
                currentSelectionList.add(skuChildBean);
              }
            }
          }
        }
      }
      // A choice already in specView narrows the list to the one SKU joining it with checkBox's
      // text, with no stock check; the last match wins and sets selected.
      if(specView.hasSelection()){
        //如果自己这个产品内有选中,选中一个，来寻找可组合的,其他组合都是false
        for (Skusdata skuChildBean : specLayout.skuList) {
          String nameString1 = specView.getSelectedText() + "|" + checkBox.getText().toString();
          String nameString2 = checkBox.getText().toString() + "|" + specView.getSelectedText();
          if (skuChildBean.getName().equals(nameString1) || skuChildBean.getName().equals(nameString2)) {
            currentSelectionList.clear();
            currentSelectionList.add(skuChildBean);
            selected = true;
          }
        }
      }
      // Applies the marks to specView: false slots become unclickable, unselected and unchecked.
      specView.restoreState(hasSkuList);
    } else {
      //没选中
      otherSpecView.clearSelection(otherSpecView.getFlowLayout());
      // An uncheck reports no SKUs and selected false.
      currentSelectionList.clear();
      if (previousState.size() > 0) {
        //恢复之前的状态
        specView.restoreState(previousState);
      }
      if(specView.hasSelection()){
        if(!multiSelect){
          if(hasSkuList.size()>0){
            otherSpecView.restoreState(hasSkuList);
          }
        }
      }else{
        // fallbackState is applied to otherSpecView only when specView has no choice and the list
        // is non-empty.
        if (fallbackState.size() > 0) {
          otherSpecView.restoreState(fallbackState);
        }
      }

    }
    specLayout.updateSelection(currentSelectionList, selected, otherSpecView);
  }
}
