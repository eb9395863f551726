/*
 * List adapter for cart goods that can no longer be bought: each row shows the product name, the
 * invalid reason and an image, and tapping the row opens that product's detail screen. getView
 * reuses recycled rows through a holder kept in the row's tag, then sets dividers by position and
 * binds the item at that position. The context is kept in a field because NoUseItemClickListener
 * reads it to start the detail activity.
 */
package com.cytadex.android.activitys.cart;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cytadex.android.R;
import com.cytadex.components.adapter.BaseListAdapter2;
import com.cytadex.domain.car.ShopCarBean;
import com.cytadex.utils.ImageUrlUtils;

public class ShopCartNoUseAdapter extends BaseListAdapter2<ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean> {
    /**
     * Package-visible so NoUseItemClickListener can start activities from it.
     */
    Context context;

    public ShopCartNoUseAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShopCartItemHolder holder = null;
        // A new row is inflated and its children found once; a recycled row gets them back from
        // its tag, which saves findViewById on every bind.
        if (convertView == null) {
            holder = new ShopCartItemHolder();
            // Inflated with no parent, so the layout's root layout_* attributes are not applied
            // here.
            convertView = View.inflate(context, R.layout.item_shopcart_product_nouse, null);
            holder.introView = (TextView) convertView.findViewById(R.id.tv_intro);
            holder.priceView = (TextView) convertView.findViewById(R.id.tv_price);
            holder.validationView = (TextView) convertView.findViewById(R.id.tv_validation_msg);
            holder.noEditLayout = (RelativeLayout) convertView.findViewById(R.id.rl_no_edtor);
            holder.discountPriceView = (TextView) convertView.findViewById(R.id.tv_discount_price);
            holder.productImage = (ImageView) convertView.findViewById(R.id.iv_adapter_list_pic);
            holder.failGoodLayout = (LinearLayout) convertView.findViewById(R.id.shopcar_failgood_linear);
            holder.middleDivider = convertView.findViewById(R.id.view_middle_devider);
            holder.topDivider = convertView.findViewById(R.id.view_top_divider);
            convertView.setTag(holder);
        } else {
            holder = (ShopCartItemHolder) convertView.getTag();

        } //end of if
        // Both branches set visibility because a recycled row keeps the state of its last
        // position; with 3 items, row 0 shows the top divider and rows 1 and 2 hide it.
        if (position == 0) {
            holder.topDivider.setVisibility(View.VISIBLE);
        } else {
            holder.topDivider.setVisibility(View.GONE);
        } //end of if
        // With 3 items, rows 0 and 1 show the middle divider and row 2, the last, hides it; with 1
        // item, row 0 shows top and hides middle.
        if (position == getCount() - 1) {
            holder.middleDivider.setVisibility(View.GONE);
        } else {
            holder.middleDivider.setVisibility(View.VISIBLE);
        } //end of if

        final ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean bean = getItem(position);
        // For a null item the row is returned without rebinding, so a recycled row keeps its
        // previous text, image and click handler.
        if (bean != null) {
            holder.introView.setText(bean.getProductName());
            holder.validationView.setText(bean.getInvalidReason());
            //设置图片
            String url = bean.getProductImg();
            // A non-empty URL is loaded at 210 by 210 with the placeholder shown while loading and
            // on error; a null or empty URL loads the placeholder itself, so a recycled ImageView
            // never keeps the previous product's picture.
            if (!TextUtils.isEmpty(url)) {
                Glide.with(context).load(ImageUrlUtils.getSizedUrl(url, 210, 210)).dontAnimate().placeholder(R.drawable.icon_bg).error(R.drawable.icon_bg).into(holder.productImage);
            } else {
                Glide.with(context).load(Integer.valueOf(R.drawable.icon_bg)).dontAnimate().into(holder.productImage);
            } //end of if

            // A fresh listener is set on each bind so a tap opens the item now shown, not the one
            // the recycled row first held.
            holder.failGoodLayout.setOnClickListener(new NoUseItemClickListener(this,bean));
        } //end of if

        return convertView;
    } //end of getView

    /**
     * Caches one row's child views and is stored as the row's tag by getView.
     */
    public static class ShopCartItemHolder {
        TextView introView;
        TextView priceView;
        TextView validationView;
        RelativeLayout noEditLayout;
        TextView discountPriceView;
        TextView unusedView;
        ImageView productImage;
        View topDivider, middleDivider;
        LinearLayout failGoodLayout;
    } // end of ShopCartItemHolder

}
