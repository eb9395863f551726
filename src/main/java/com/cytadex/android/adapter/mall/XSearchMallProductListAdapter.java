/*
 * List adapter for mall product search results, built like the grid adapter in this package but
 * with its own row layout and an extra shop view in the holder. getView inflates or reuses a row,
 * stores its ViewHolder in the view's tag and in the holder field, and fills image, name, sold
 * count, price and voucher text from the MallProduct at that position. getHolder returns the
 * holder getView used last, or null before any row has been drawn.
 */
package com.cytadex.android.adapter.mall;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytadex.android.R;
import com.cytadex.android.common.AppUtils;
import com.cytadex.components.adapter.BaseListAdapter2;
import com.cytadex.components.widget.PriceView;
import com.cytadex.domain.mall.MallProduct;

import java.math.BigDecimal;

public class XSearchMallProductListAdapter extends BaseListAdapter2<MallProduct> {
    /**
     * Replaced on every getView call, so it points at the most recently drawn row only.
     */
    ViewHolder holder;


    public XSearchMallProductListAdapter(Context context) {
        super(context);
    }

    public ViewHolder getHolder() {
        return holder;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Inflation and view lookup happen once per row; reused rows take their holder from the
        // tag.
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.mallgood_listview_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final MallProduct mallProduct = getItem(position);

        // A null product leaves the row showing its previous contents.
        if (mallProduct != null) {

            // Loads the product image through AppUtils with icon_bg and 250 and 250, unlike the
            // grid's bg_icon_big with 720 and 370.
            AppUtils.loadImage(mContext, mallProduct.prodImg, holder.mallGoodlistListviewGoodimg, R.drawable.icon_bg, 250, 250);

            if (mallProduct.prodName != null) {
                holder.mallGoodlistListviewGoodname.setText(mallProduct.prodName);
            } else {
                holder.mallGoodlistListviewGoodname.setText("");
            }

            // Sold count follows the 已售 prefix, e.g. 7 gives 已售7; null clears the text.
            if (mallProduct.soldCount != null) {
                holder.mallGoodlistListviewGoodsalenum.setText("已售" + mallProduct.soldCount);
            } else {
                holder.mallGoodlistListviewGoodsalenum.setText("");
            }

            // The shown price is sell price plus vouchers, e.g. 50.00 with 20 vouchers displays
            // 70.00. A null sell price hides the price view.
            if (mallProduct.sellPrice != null) {
                BigDecimal price = mallProduct.sellPrice;
                if (mallProduct.vouchers != null) {
                    price = price.add(new BigDecimal(mallProduct.vouchers));
                }
                holder.mallGoodlistListviewGoodprice.setPrice(price);
                holder.mallGoodlistListviewGoodprice.setVisibility(View.VISIBLE);
            } else {
                holder.mallGoodlistListviewGoodprice.setVisibility(View.GONE);
            }

            // Null fields in this block clear their view, so a recycled row does not keep the
            // previous product's text there.
            if (mallProduct.vouchers != null) {
                // Voucher text uses the shorter 可抵 prefix, e.g. 20 gives 可抵20优券, where the grid
                // writes 可抵用.
                holder.mallGoodlistListviewGoodvouchers.setText("可抵" + mallProduct.vouchers.toString() + "优券");
            } else {
                holder.mallGoodlistListviewGoodvouchers.setText("");
            }

        }

        return convertView;
    }


    public class ViewHolder {

        @BindView(R.id.mall_goodlist_listview_goodimg)
        ImageView mallGoodlistListviewGoodimg;
        /**
         * Shop view bound with the others; getView never writes to it.
         */
        @BindView(R.id.mall_goodlist_listview_goodshop)
        TextView mallGoodlistListviewGoodshop;
        @BindView(R.id.mall_goodlist_listview_goodname)
        TextView mallGoodlistListviewGoodname;
        @BindView(R.id.mall_goodlist_listview_goodsalenum)
        TextView mallGoodlistListviewGoodsalenum;
        @BindView(R.id.mall_goodlist_listview_goodprice)
        PriceView mallGoodlistListviewGoodprice;
        @BindView(R.id.mall_goodlist_listview_goodoldprice)
        TextView mallGoodlistListviewGoodoldprice;
        @BindView(R.id.mall_goodlist_listview_goodvouchers)
        TextView mallGoodlistListviewGoodvouchers;
        /**
         * Root view of the row, kept so unbind24 can bind it again.
         */
        private final View rootView;

        ViewHolder(View rootView) {
            this.rootView = rootView;
            ButterKnife.bind(this, this.rootView);
        }

        /**
         * Binds the stored root view again and immediately releases the returned Unbinder.
         */
        public void unbind24() {
            ButterKnife.bind(this, rootView).unbind();
        }
    }
}
