/*
 * A quantity picker dialog for one Product. onCreate inflates the layout and binds its views with
 * ButterKnife, then shows the thumbnail and name and caps the NumberView. The cap is the product's
 * purchase limit, or its stock when there is no limit. The add-to-cart button reports the chosen
 * count through OnBuyListener. Tapping the root layout or the delete button closes the dialog.
 * unbind releases the bindings made in onCreate.
 */
package com.cytadex.android.widget.goods;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cytadex.android.R;
import com.cytadex.components.widget.NumberView;
import com.cytadex.components.dialog.BaseDialog2;
import com.cytadex.domain.goods.Product;
import com.cytadex.utils.ImageUrlUtils;

public class GoodsBuyDialog  extends BaseDialog2 {
        @BindView(R.id.goods_buy_dialog_image)
        ImageView goodsBuyImage;
        @BindView(R.id.goods_buy_dialog_name)
        TextView goodsBuyName;
        @BindView(R.id.goods_buy_dialog_number)
        NumberView goodsBuyNumber;
        @BindView(R.id.goods_buy_dialog_btn_add_shopping_cart)
        Button goodsBuyDialogBtnAddShoppingCart;
        Unbinder unbinder;
        private Product product;
        /**
         * Kept at Integer.MAX_VALUE when the product has neither a purchase limit nor a stock
         * value.
         */
        private int maxCount = Integer.MAX_VALUE;
        private GoodsBuyDialog.OnBuyListener listener;

        public GoodsBuyDialog(Context context, Product product, OnBuyListener listener) {
            super(context);
            this.product = product;
            this.listener = listener;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.goods_buy_dialog);
            // The Unbinder is held so that unbind() can release these views later.
            unbinder = ButterKnife.bind(this);
            // Stretches the dialog window to full width, with its height wrapping the content.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (product != null) {
                // Requests a 160x160 sized URL, with icon_bg as both placeholder and error image;
                // with no URL the drawable itself is loaded.
                if (!TextUtils.isEmpty(product.thumImage)) {
                    com.bumptech.glide.Glide.with(getContext()).load(ImageUrlUtils.getSizedUrl(product.thumImage, 160, 160)).dontAnimate().placeholder(R.drawable.icon_bg).error(R.drawable.icon_bg).into(this.goodsBuyImage);
                } else {
                    com.bumptech.glide.Glide.with(getContext()).load(Integer.valueOf(R.drawable.icon_bg)).dontAnimate().into(this.goodsBuyImage);
                }
                if (product.name != null) {
                    this.goodsBuyName.setText(product.subName != null ? product.name + " " + product.subName : product.name);
                }
                // A limit of 0 counts as no limit: maxCanBuyCount 0 with stock 5 gives a cap of 5.
                if (product.maxCanBuyCount != null && product.maxCanBuyCount != 0) {
                    this.maxCount = product.maxCanBuyCount;
                } else if (product.stock != null) {
                    this.maxCount = product.stock;
                }
                goodsBuyNumber.setMaxValue(maxCount);
            }
        }

        @OnClick(R.id.goods_buy_dialog_btn_add_shopping_cart)
        void onBuyClick() {
            // With no listener the click does nothing.
            if (listener != null) {
                listener.onCountConfirmed(goodsBuyNumber.getNumber());
            }
        }

        @OnClick(R.id.root_main_layout)
        void onMainLayout(){
            dismiss();
        }

        @OnClick(R.id.btn_delete)
        void onBtnDelete(){
            dismiss();
        }

        @Override
        public void dismiss() {
            super.dismiss();
        }

        public void unbind() {
            if (unbinder != null) {
                unbinder.unbind();
            }
        }

        /**
         * Only onCountConfirmed is called from this dialog.
         */
        public interface OnBuyListener {
            void onTextConfirmed(String text);

            void onCountConfirmed(int count);
        }
}
