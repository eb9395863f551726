package com.cytadex.android.widget.selecter;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseArray;
import com.cytadex.domain.shop.ShopCategoryBo;

@SuppressWarnings("unchecked")
class ShopGoodTypeNewCategorySubscriber extends LogSubscriber {
  final ShopGoodTypeNewSelectDialogNew dialog;
  final ShopCategoryBo defaultCategory;

  ShopGoodTypeNewCategorySubscriber(ShopGoodTypeNewSelectDialogNew dialog, ShopCategoryBo defaultItem) {
    this.dialog = dialog;
    defaultCategory = defaultItem;
  }

  @Override
  public void onNext(Object o) {

    applyCategories((ResponseArray<ShopCategoryBo>) o);
  }

  public void applyCategories(ResponseArray<ShopCategoryBo> shopCategoryBoResponse) {
    // The error toast is shown only when the call failed and returned no list. A successful reply,
    // or a failed one that still carries a list, takes the update branch.
    if (!shopCategoryBoResponse.success && shopCategoryBoResponse.result == null) {
      ToastUtils.showShort(dialog.context, shopCategoryBoResponse.errorMsg);
    } else {
      dialog.categories.clear();
      // The dialog's list is replaced by the response list itself when one is returned. The clear()
      // above only empties the previous list, which is kept when the response has no list.
      if (shopCategoryBoResponse.result != null) {
        dialog.categories = shopCategoryBoResponse.result;
      }
      // The default category takes index 0, so each server item sits one position later in the
      // adapter.
      dialog.categories.add(0, defaultCategory);
      dialog.categoryAdapter.setItems(dialog.categories);
      dialog.typeSelectListView.setSelection(dialog.selectedParentPosition);
    }
  }
}
