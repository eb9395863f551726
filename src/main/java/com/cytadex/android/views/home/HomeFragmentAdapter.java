/*
 * Feeds an AdapterView with product rows. setProducts supplies the list, and getCount, getItem and
 * getView read it. getView inflates goods_list_item only when there is no recycled row, and caches
 * that row's views in a ViewHolder stored as the view's tag. Each bind fills the image, name,
 * sub-name, price, sold count and voucher text from one Product. The adapter keeps the caller's
 * list reference, so clear empties that same list in place, and getHolder exposes the holder of
 * the row bound most recently.
 */
package com.cytadex.android.views.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytadex.android.R;
import com.cytadex.android.common.AppUtils;
import com.cytadex.domain.goods.Product;
import com.cytadex.util.DistanceFormatter;

import java.util.List;

/**
 * 首页产品列表Adapter
 */
public class HomeFragmentAdapter extends BaseAdapter {

    /**
     * Public and shared by reference. After setProducts, callers must call notifyDataSetChanged
     * themselves, because only clear notifies.
     */
    public List<Product> products;
    private Context context;
    /**
     * Overwritten on every getView call, so it points at whichever row was bound last.
     */
    private ViewHolder holder;

    public HomeFragmentAdapter(Context context) {
        this.context = context;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

    /**
     * While no list has been set this does nothing, not even a notify.
     */
    public void clear() {
        if (products != null) {
            products.clear();
            notifyDataSetChanged();
        }
    }

    public ViewHolder getHolder() {
        return holder;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both yield 0 rows.
        return (products != null && products.size() != 0) ? products.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return getProduct(position);
    }

    /**
     * Throws on a null list or on a position outside 0..size-1; getItem delegates here.
     */
    public Product getProduct(int position) {
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids stay stable only while the list order is
        // unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView means there is no recycled row. The new holder is tagged onto the
        // view so later calls that receive it skip both the inflate and the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.goods_list_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Product product = products.get(position);
        // A null entry skips binding, so a recycled row keeps whatever it last showed. For a
        // non-null entry the price text is price plus the integer part of vouchers: price 88.5
        // with vouchers 10.7 gives 88.5 + 10 = 98.5 before DistanceFormatter formats it.
        if (product != null) {
            // Loads the thumbnail into the logo at 160 by 160, with icon_bg as the placeholder.
            AppUtils.loadImage(context, product.thumImage, holder.logoView, R.drawable.icon_bg, 160, 160);
            //产品名字
            if (product.name != null) holder.goodsNameView.setText(product.name);
            else holder.goodsNameView.setText("");
            //产品副名字
            if (product.subName != null) {
                holder.subNameView.setText(product.subName);
            } else {
                // Empty text is set explicitly so a recycled row never keeps another product's
                // sub-name.
                holder.subNameView.setText("");
            }
            //产品最后的价格
            holder.priceView.setText("￥" + DistanceFormatter.format(product.price.doubleValue() + (product.vouchers != null ? product.vouchers.intValue() : 0)));
            // Sold and voucher texts are blanked when their value is null, for the same recycling
            // reason.
            if (product.sold != null) holder.soldView.setText("已售" + product.sold);
            else holder.soldView.setText("");
            //优惠券可抵用
            if (product.vouchers != null)
                holder.vouchersView.setText("可抵用" + product.vouchers + "优券");
            else
                holder.vouchersView.setText("");

        }
        return convertView;
    }

    /**
     * 产品Item子View
     */
    static class ViewHolder {
        @BindView(R.id.goods_list_item_logo)
        ImageView logoView;

        @BindView(R.id.goods_list_item_goods_name)
        TextView goodsNameView;

        @BindView(R.id.goods_list_item_goods_sub_name)
        TextView subNameView;

        @BindView(R.id.goods_list_item_price)
        TextView priceView;

        @BindView(R.id.goods_list_item_sold)
        TextView soldView;

        @BindView(R.id.goods_list_item_vouchers)
        TextView vouchersView;
        private final View itemView;

        ViewHolder(View view) {
            itemView = view;
            // Fills the annotated fields from the inflated row; getView relies on this before
            // touching any field.
            ButterKnife.bind(this, itemView);
        }

        public void unbind() {
            // Binds again to get an Unbinder, then releases the fields through it.
            ButterKnife.bind(this, itemView).unbind();
        }
    }
}
