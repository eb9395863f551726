/*
 * List adapter that draws one row per shopping cart entry on the order confirmation screen.
 * getView reuses a ViewHolder stored in the row's tag, then fills image, name, price with
 * vouchers, count and spec name from the item at that position. Items come from BaseListAdapter2,
 * whose getItem and getLayoutInflater this adapter relies on.
 */
package com.cytadex.android.adapter.mall;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytadex.android.R;
import com.cytadex.components.adapter.BaseListAdapter2;
import com.cytadex.components.widget.PriceView;
import com.cytadex.domain.car.ShopCarBean;
import com.cytadex.utils.ImageUrlUtils;

public class MallOrderItmeGoodListAdapter extends BaseListAdapter2<ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean> {
    /**
     * Kept for Glide and for resolving the primary color in getView.
     */
    private Context context;

    public MallOrderItmeGoodListAdapter(Context context) {
        super(context);
        this.context=context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A new row is inflated and bound once; later calls reuse the holder from the view's tag
        // instead of looking up the views again.
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.order_good_form_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean item = getItem(position);
        // A null item leaves the row as it was last drawn.
        if (item != null) {
            // A non-empty image path loads a 190 by 190 sized URL with icon_bg as placeholder and
            // error image; an empty one loads icon_bg itself, so a recycled row never keeps the
            // previous product's picture.
            if (!TextUtils.isEmpty(item.getProductImg())) {
                com.bumptech.glide.Glide.with(context).load(ImageUrlUtils.getSizedUrl(item.getProductImg(),190,190)).dontAnimate().placeholder(R.drawable.icon_bg).error(R.drawable.icon_bg).into(holder.mallConfirmorderGoodimg);
            }else {
                com.bumptech.glide.Glide.with(context).load(Integer.valueOf(R.drawable.icon_bg)).dontAnimate().into(holder.mallConfirmorderGoodimg);
            }
            if(item.getProductName()!=null){
                holder.mallConfirmorderGoodname.setText(item.getProductName());
            }else {
                holder.mallConfirmorderGoodname.setText("");
            }
            holder.mallConfirmorderGoodprice.setPriceTextBold(true);
            holder.mallConfirmorderGoodprice.setPriceUnit(true);
            int primaryColor = ContextCompat.getColor(context,R.color.primary);
            holder.mallConfirmorderGoodprice.setPriceColor(primaryColor);
            holder.mallConfirmorderGoodprice.setPrice(item.getSellerPrice());
            // A voucher count of zero clears the voucher figure with null; any other value is
            // shown as text.
            if (item.getVouchers()!=0){
                holder.mallConfirmorderGoodprice.setPriceUDui(item.getVouchers()+"");
            }else
                holder.mallConfirmorderGoodprice.setPriceUDui(null);
            // The count prints as x followed by the number, e.g. 3 gives x3; only positive counts
            // are written.
            if (item.getProductCount() > 0) {
                holder.mallConfirmorderGoodnum.setText("x" + item.getProductCount());
            }
            // Commas and double quotes become spaces, e.g. "red","XL" becomes red, three spaces,
            // XL with a space at each end.
            holder.mallConfirmorderSpecname.setText(item.getProductSpecName().replace(",", " ").replace("\"", " "));
        }

        return convertView;
    }


    static class ViewHolder {
        @BindView(R.id.mall_confirmorder_goodimg) ImageView mallConfirmorderGoodimg;
        @BindView(R.id.mall_confirmorder_goodname) TextView mallConfirmorderGoodname;
        @BindView(R.id.mall_confirmorder_goodprice) PriceView mallConfirmorderGoodprice;
        @BindView(R.id.mall_confirmorder_goodnum) TextView mallConfirmorderGoodnum;
        @BindView(R.id.mall_confirmorder_specname) TextView mallConfirmorderSpecname;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
