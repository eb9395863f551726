/*
 * Handles a tap on a spec label whose text pairs with the labels in specView, for SKUs named as
 * two values joined by '|'. A check selects the label in otherSpecView and marks which specView
 * labels form a SKU (only those in stock, unless multiSelect is set). It narrows the result to one
 * SKU when specView already has a choice, then applies the marks to specView. An uncheck clears
 * otherSpecView, reapplies previousState to specView and, if specView has no choice, fallbackState
 * to otherSpecView. Both paths end in specLayout.updateSelection.
 */
package com.cytadex.android.widget.goods;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.cytadex.domain.goods.Skusdata;

import java.util.ArrayList;

class SpecCheckBoxClickListener implements View.OnClickListener {
  final GoodSpecLinearLayout specLayout;
  final CheckBox checkBox;
  final boolean multiSelect;
  final SpecsItemView specView;
  final SpecsItemView otherSpecView;
  final ArrayList previousState;
  final ArrayList fallbackState;

  SpecCheckBoxClickListener(GoodSpecLinearLayout specLayout, CheckBox checkBox, boolean multiSelect,SpecsItemView specView,SpecsItemView otherSpecView,ArrayList previousState, ArrayList fallbackState) {
    this.specLayout = specLayout;
    this.checkBox = checkBox;
    this.multiSelect = multiSelect;
    this.specView = specView;
    this.otherSpecView = otherSpecView;
    this.previousState = previousState;
    this.fallbackState = fallbackState;
  }

  @Override
  public void onClick(View v) {
    ArrayList<Skusdata> currentSelectionList = new ArrayList<>();                    //当前选中的
    //选中
    int index = ((ViewGroup) v.getParent()).indexOfChild(v);
    boolean isChecked = checkBox.isChecked();
    ArrayList<Boolean> hasSkuList = null;   //是否有库存
    // Multi mode, or any check, pre-sizes the list to specView's label count, all false. A
    // single-mode uncheck starts empty.
    if(multiSelect || isChecked){
      hasSkuList = new ArrayList<>();
      for (int i = 0; i < specView.getFlowLayout().getChildCount(); i++) {
        //初始化hasSkuList
        hasSkuList.add(false);
      }
    }else{
      hasSkuList = new ArrayList<>();
    }
    boolean isselect = false;
    if (isChecked) {
      otherSpecView.selectItem(index, otherSpecView.getFlowLayout());
      for (Skusdata skuChildBean : specLayout.skuList) {
        //产品skulist循环
        for (int i = 0; i < specView.getFlowLayout().getChildCount(); i++) {
          CheckBox childBox = (CheckBox) specView.getFlowLayout().getChildAt(i);
          // Both orders are tried because a SKU may name the two values either way. Example:
          // specView labels Red and Blue, tapped label L, SKUs Red|L with stock 3 and L|Blue with
          // stock 0; in single mode hasSkuList ends as [true, false] and only Red|L is collected.
          String nameString1 = childBox.getText().toString() + "|" + checkBox.getText().toString();
          String nameString2 = checkBox.getText().toString() + "|" + childBox.getText().toString();
          if (skuChildBean.getName().equals(nameString1) || skuChildBean.getName().equals(nameString2)) {
            // In multi mode the label is marked available regardless of stock. Otherwise the
            // label's entry is set true only when stock > 0, so indexes follow label order.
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
      // If specView already holds a choice, the list narrows to the SKU that names both chosen
      // values, with no stock check. With several matches the last one wins, and isselect becomes
      // true only after a match.
      if(specView.hasSelection()){
        //如果自己这个产品内有选中,选中一个，来寻找可组合的,其他组合都是false
        for (Skusdata skuChildBean : specLayout.skuList) {
          String nameString1 = specView.getSelectedText() + "|" + checkBox.getText().toString();
          String nameString2 = checkBox.getText().toString() + "|" + specView.getSelectedText();
          if (skuChildBean.getName().equals(nameString1) || skuChildBean.getName().equals(nameString2)) {
            currentSelectionList.clear();
            currentSelectionList.add(skuChildBean);
            isselect = true;
          }
        }
      }
      // specView labels left false, like Blue in the example, become unclickable and unchecked.
      specView.restoreState(hasSkuList);
    } else {
      //没选中
      otherSpecView.clearSelection(otherSpecView.getFlowLayout());
      // Unchecking sends updateSelection an empty list with isselect false.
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
        // With no choice left in specView, otherSpecView's availability is reset from
        // fallbackState when that list is non-empty.
        if(fallbackState.size()>0){
          otherSpecView.restoreState(fallbackState);
        }
      }

    }
    specLayout.updateSelection(currentSelectionList, isselect, otherSpecView);
  }
}
