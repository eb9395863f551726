/*
 * Positive-button handler for the delete confirmation: walks every seller group, adds the id of
 * each chosen product to the fragment's selectedCartIds, resets the edit label and the select-all
 * checkbox whenever a chosen product is found, then passes the collected ids to deleteCartItems.
 */
package com.cytadex.android.activitys.cart;

import android.content.DialogInterface;

import com.cytadex.domain.car.ShopCarBean;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.util.LogUtils;

import java.util.List;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    final DeleteClickListener2 parent;

    ConfirmDeleteListener(DeleteClickListener2 parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (parent.fragment.sellerCartList != null && parent.fragment.sellerCartList.size() > 0) {

            // Size is read once; the loop relies on productsBySeller holding a list for every
            // seller id in sellerCartList.
            for (int i = 0, size = parent.fragment.sellerCartList.size(); i < size; i++) {

                Integer key = parent.fragment.sellerCartList.get(i).getSellerId();
                List<ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean> list = parent.fragment.productsBySeller.get(key);
                LogUtils.error("lj", "----测试删除数据大小------>" + list.size());
                int s = list.size();
                if (s > 0) {
                    for (int k = 0; k < s; k++) {
                        ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean car = list.get(k);
                        if (car.isChoosed()) {
                            if (parent.fragment.selectedCartIds != null) {
                                parent.fragment.selectedCartIds.add(car.getId());
                            } else {
                                ToastUtils.showShort(parent.fragment.getContext(), "----array为空----");
                            }
                            parent.fragment.txt_edit.setText("编辑");
                            parent.fragment.allChekbox.setChecked(false);
                        }
                    }
                }
            }
            // Called even when nothing was chosen, with an empty id list then;
            // DeleteClickListener2 clears the list before the dialog opens, so ids from earlier
            // deletions do not carry over.
            parent.fragment.deleteCartItems(parent.fragment.selectedCartIds);
        }
    }
}
