/*
 * Loads the top-level shop categories into ShopGoodTypeSelectDialog and restores its previous
 * selection. When a list arrives, onNext puts it, headed by a synthetic entry, into a new adapter.
 * onCompleted then highlights dialog.selectedPosition and, for a real category, reopens its
 * children with the saved group and child highlights. onCompleted relies on the adapter and list
 * that applyCategories set.
 */
package com.cytadex.android.widget.selecter;

import com.cytadex.android.adapter.shop.ShopCategoryBoAdapter;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseArray;
import com.cytadex.domain.shop.ShopCategoryBo;

class ShopGoodTypeCategorySubscriber extends LogSubscriber {
  final ShopGoodTypeSelectDialog dialog;

  ShopGoodTypeCategorySubscriber(ShopGoodTypeSelectDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onNext(Object o) {
    applyCategories((ResponseArray<ShopCategoryBo>) o);
  }

  public void applyCategories(ResponseArray<ShopCategoryBo> shopCategoryBoResponse) {
    // Applies the list whenever the call returned one. Otherwise nothing changes
    // and no error is shown.
    if (shopCategoryBoResponse.result != null) {
      ShopCategoryBo allCategory = new ShopCategoryBo();
      allCategory.setName("全部分类");
      allCategory.setId(0);
      dialog.categories = shopCategoryBoResponse.result;
      // The entry with id 0 at index 0 shifts every response category down one place, so
      // selectedPosition 3 means response item 2. The response list itself is modified.
      dialog.categories.add(0, allCategory);
      dialog.categoryAdapter = new ShopCategoryBoAdapter(dialog.context);
      dialog.typeSelectListView.setAdapter(dialog.categoryAdapter);
      dialog.categoryAdapter.setItems(dialog.categories);

      dialog.typeSelectListView.setSelection(dialog.selectedPosition);
    }
  }

  @Override
  public void onCompleted() {
    super.onCompleted();

    // -1 means nothing was chosen, so nothing is highlighted.
    if (dialog.selectedPosition == -1)
      return;

    if (dialog.selectedPosition == 0) {
      dialog.categoryAdapter.setSelectedPosition(dialog.selectedPosition);
    } else if (dialog.selectedPosition > 0) {
      ShopCategoryBo category = dialog.categories.get(dialog.selectedPosition);

      dialog.categoryAdapter.setSelectedPosition(dialog.selectedPosition);
      dialog.showChildCategories(category);

      dialog.expListAdapter.setSelectedGroup(dialog.selectedGroupPosition);
      dialog.expListAdapter.setSelectedChild(dialog.selectedChildPosition);
    }
  }
}
