/*
 * Runs when the delete prompt is confirmed. It walks every seller in the activity's seller list,
 * looks up that seller's products in goodsBySeller by seller id, and appends the id of each chosen
 * product to the activity's cartIds. It also resets the edit label and the select-all box, then
 * passes the gathered ids to deleteByCartIds in a single call after the loop.
 */
package com.cytadex.android.activitys.cart;

import android.content.DialogInterface;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.domain.car.ShopCarBean.CarBean.CartBySellerListBean;
import com.cytadex.domain.car.ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean;
import com.cytadex.util.LogUtils;

import java.util.Iterator;
import java.util.List;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final DeleteClickListener owner;

    DeleteConfirmListener(DeleteClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // With no sellers the method returns without touching cartIds or calling deleteByCartIds.
        if (this.owner.activity.sellers != null && this.owner.activity.sellers.size() > 0) {
            Iterator iterator = this.owner.activity.sellers.iterator();

            while (iterator.hasNext()) {
                CartBySellerListBean sellerBean = (CartBySellerListBean) iterator.next();
                Integer sellerId = sellerBean.getSellerId();
                // The product list comes from goodsBySeller rather than from the seller bean,
                // keyed by the Integer seller id.
                List productList = (List) this.owner.activity.goodsBySeller.get(sellerId);
                LogUtils.error("lj", "----测试删除数据大小------>" + productList.size());
                if (productList.size() > 0) {
                    Iterator iterator1 = productList.iterator();

                    while (iterator1.hasNext()) {
                        ShoppingCartDtoListBean productBean = (ShoppingCartDtoListBean) iterator1.next();
                        if (productBean.isChoosed()) {
                            if (this.owner.activity.cartIds != null) {
                                this.owner.activity.cartIds.add(productBean.getId());
                            } else {
                                ToastUtils.showShort(this.owner.activity, "----array为空----");
                            }
                            // These resets run once per chosen product; repeating them has the
                            // same effect as running them once.
                            this.owner.activity.txt_edit.setText("编辑");
                            this.owner.activity.allChekbox.setChecked(false);
                        }
                    }
                }
            }

            this.owner.activity.deleteByCartIds(this.owner.activity.cartIds);
        }
    }
}
