/*
 * Renders each ShopGood as a row with its product image, a two-decimal price and an optional
 * voucher label. It inflates hotgood_horiziontllistview_item only when no recycled view is offered
 * and otherwise reuses the ViewHolder kept in the view's tag. Images go through Glide on the
 * context passed to the constructor. For a non-null item, both branches of each check set or hide
 * its view, so a recycled row keeps no earlier image, price or voucher label. The holder field is
 * replaced on each getView call, so getViewHolder returns the last bound row's holder.
 */
package com.cytadex.android.adapter.goods;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cytadex.android.R;
import com.cytadex.components.adapter.BaseListAdapter2;
import com.cytadex.components.widget.PriceView;
import com.cytadex.domain.search.ShopGood;
import com.cytadex.utils.ImageUrlUtils;

import java.math.BigDecimal;

public class HotGoodInVoucherAdapter extends BaseListAdapter2<ShopGood> {

	   ViewHolder holder;
       OnGoodSelectedListener listener;
       Context context;

       public interface OnGoodSelectedListener {
           void onGoodSelected(ShopGood shopGood);
       }

       public ViewHolder getViewHolder() {
        return holder;
    }

    /**
     * Keeps the context for the Glide calls in getView, besides passing it to the base adapter.
     */
    public HotGoodInVoucherAdapter(Context context, OnGoodSelectedListener listener){
	    super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(
                    R.layout.hotgood_horiziontllistview_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ShopGood shopGood = getItem(position);
        if (shopGood != null) {
            String prodImg= shopGood.prodImg;
            if (!TextUtils.isEmpty(prodImg)) {
                // The product image URL is resized to 280 by 280 through ImageUrlUtils. icon_bg is
                // passed to both placeholder and error.
                Glide.with(context)
                        .load(ImageUrlUtils.getSizedUrl(prodImg, 280, 280)).dontAnimate()
                        .placeholder(R.drawable.icon_bg)
                        .error(R.drawable.icon_bg)
                        .into(holder.mallGoodlistListviewGoodimg);
            } else {
                // With no image URL, icon_bg is loaded directly into the view, so Glide replaces
                // the image a reused row was showing.
                Glide.with(context)
                        .load(R.drawable.icon_bg)
                        .dontAnimate()
                        .into(holder.mallGoodlistListviewGoodimg);
            }

            if(shopGood.prodSpecPrice!=null) {
                // setScale(2, ROUND_HALF_UP) rounds halves away from zero before the PriceView
                // sees the value: 12.345 becomes 12.35 and 9.5 becomes 9.50.
                holder.mallGoodlistListviewGoodprice.setPrice(shopGood.prodSpecPrice.setScale(2, BigDecimal.ROUND_HALF_UP));
                holder.mallGoodlistListviewGoodprice.setVisibility(View.VISIBLE);
            } else {
                // A null price hides the whole price view rather than showing an empty one.
                holder.mallGoodlistListviewGoodprice.setVisibility(View.GONE);
            }
            // A null voucher value hides the label.
            if(shopGood.specVouchers!=null) {
                // Only a positive voucher count shows the label, built from "+", its toString()
                // and 优券: 5 gives "+5优券", while 0 or a negative value hides it.
                if(shopGood.specVouchers.intValue()>0) {
                    holder.mallGoodlistListviewGoodvouchers.setVisibility(View.VISIBLE);
                    holder.mallGoodlistListviewGoodvouchers.setText("+" + shopGood.specVouchers.toString() + "优券");
                }else {
                    holder.mallGoodlistListviewGoodvouchers.setVisibility(View.GONE);
                }
            } else {
                holder.mallGoodlistListviewGoodvouchers.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    public class ViewHolder {
        @BindView(R.id.mall_goodlist_listview_goodimg)
        ImageView mallGoodlistListviewGoodimg;
        @BindView(R.id.mall_goodlist_listview_goodprice)
        PriceView mallGoodlistListviewGoodprice;
        @BindView(R.id.mall_goodlist_listview_goodvouchers)
        TextView mallGoodlistListviewGoodvouchers;
        private final View rootView;

        ViewHolder(View view) {
            this.rootView = view;
            ButterKnife.bind(this, this.rootView);
        }
        public void unbind() {
            ButterKnife.bind(this, this.rootView).unbind();
        }
    }
}
