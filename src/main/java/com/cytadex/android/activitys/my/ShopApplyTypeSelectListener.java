/*
 * Spinner listener for the top-level shop category. It stores the chosen ShopClass on the
 * activity, puts a new ShopClassSpinnerAdapter on the subcategory spinner and fills it from the
 * category's childList, then records the category id in shopNew.classId. Choosing "请选择" fills the
 * subcategory spinner with a single "请选择" entry and leaves classId alone.
 */
package com.cytadex.android.activitys.my;

import android.view.View;
import android.widget.AdapterView;

import com.cytadex.android.adapter.spinner.ShopClassSpinnerAdapter;
import com.cytadex.domain.shop.ShopClass;

import java.util.ArrayList;
import java.util.List;

class ShopApplyTypeSelectListener implements AdapterView.OnItemSelectedListener {
  private final ShopApplyClassSubscriber parent;

  ShopApplyTypeSelectListener(ShopApplyClassSubscriber parent) {
    this.parent = parent;
  }

  @Override
  public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
    parent.activity.shopClass = parent.activity.regionAdapter.getItem(position);
    parent.activity.cityAdapter = new ShopClassSpinnerAdapter(parent.activity);
    parent.activity.shopApplyTypeChild.setAdapter(parent.activity.cityAdapter);
    // shopClassList is rebuilt with only the "请选择" entry, whose id Long.MAX_VALUE marks "no
    // choice".
    parent.activity.shopClassList = new ArrayList<>();
    ShopClass newShopClass = new ShopClass();
    newShopClass.setId(Long.MAX_VALUE);
    newShopClass.setName("请选择");
    parent.activity.shopClassList.add(0,newShopClass);
    // For example, if "请选择" is picked at position 0, the subcategory spinner shows that one entry
    // and no classId is written.
    if (parent.activity.shopClass.getId() == Long.MAX_VALUE) {
      parent.activity.cityAdapter.setItems(parent.activity.shopClassList);
    } else {

      if ( parent.activity.shopClass.childList !=null){
        parent.activity.cityAdapter.setItems(parent.activity.shopClass.childList);
      }else {
        //没有子分类时以当前分类作为唯一子项
        ShopClass newChildShopClass =new  ShopClass();
        // The created child reuses the parent's id, so picking it in the subcategory spinner sets
        // classId to that same value. It is kept in childList, so later selections of this
        // category reuse it.
        newChildShopClass.id=parent.activity.shopClass.getId();
        newChildShopClass.name="无";
        List<ShopClass>  list=new ArrayList<>();
        list.add(newChildShopClass);
        parent.activity.shopClass.childList=list;
        parent.activity.cityAdapter.setItems(parent.activity.shopClass.childList);
      }
      if (parent.activity.shopClass.id!=null){
        // classId is set from the parent here, so it holds a value even before a subcategory is
        // picked; the child listener may overwrite it afterwards.
        parent.activity.shopNew.classId =Integer.valueOf(parent.activity.shopClass.id+"");
      }
    }
  }

  @Override
  public void onNothingSelected(AdapterView<?> adapterView) {
  }
}
