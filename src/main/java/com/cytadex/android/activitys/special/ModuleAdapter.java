/*
 * Binds each product module of a special page to a grid item: price with an optional voucher
 * amount, name, owner label, image and two click listeners. A tap on the add-cart button goes
 * through AddCartClickListener to the OnAddCartListener given to the constructor. A tap elsewhere
 * on the row goes through ItemClickListener to the product detail screen. Both listeners read
 * context and listener from this adapter.
 */
package com.cytadex.android.activitys.special;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cytadex.android.R;
import com.cytadex.components.adapter.recycler.CommonRecyclerAdapter;
import com.cytadex.components.adapter.recycler.RecyclerViewHolder;
import com.cytadex.components.widget.PriceView;
import com.cytadex.domain.banner.SpecialDetailBean;
import com.cytadex.utils.ImageUrlUtils;

import java.util.List;

public class ModuleAdapter extends CommonRecyclerAdapter<SpecialDetailBean.RootProductsBean.ModuleBean> {

    /**
     * Used for colors, image loading and starting the detail screen.
     */
    Context context;
    /**
     * May be null, in which case add-cart taps are ignored.
     */
    OnAddCartListener listener;

    public ModuleAdapter(Context context, List<SpecialDetailBean.RootProductsBean.ModuleBean> datas, int layoutId, OnAddCartListener listener) {
        super(context, datas, layoutId);
        this.context = context;
        this.listener = listener;

    }

    @Override
    public void convert(RecyclerViewHolder holder, int position, int viewType, SpecialDetailBean.RootProductsBean.ModuleBean module) {
        super.convert(holder, position, viewType, module);


        PriceView priceView = (PriceView) holder.getView(R.id.mall_goodlist_listview_goodprice);
        priceView.setPriceTextBold(true);
        priceView.setPriceUnit(true);
        priceView.setPriceColor(ContextCompat.getColor(context, R.color.primary));
        priceView.setPrice(module.getSellPrice());

        // A voucher is shown only when it is positive, so 5 gives "5". Null or 0 passes null, so a
        // recycled row does not keep an earlier voucher.
        if (module.getVouchers() != null && module.getVouchers() > 0) {
            priceView.setPriceUDui("" + module.getVouchers());
        } else {
            priceView.setPriceUDui(null);
        }
        TextView name = (TextView) holder.getView(R.id.mall_goodlist_listview_goodname);
        // getOwner() must not be null here. The leading indent uses &nbsp; because plain spaces
        // would be collapsed by Html.fromHtml.
        if (module.getOwner().equals("京东")) {

            // A null name leaves the text as it was.
            if (module.getProductName() != null) {
                name.setText(Html.fromHtml(" &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp;&nbsp;" + module.getProductName()));
            }
            // The label is set to shown or hidden on every bind because rows are recycled.
            holder.setVisibility(R.id.jd_label, View.VISIBLE);
        } else {
            if (module.getProductName() != null) {
                name.setText(Html.fromHtml(module.getProductName()));
            }
            holder.setVisibility(R.id.jd_label, View.GONE);
        }

        // A null or empty image path loads the placeholder drawable itself, with no URL lookup.
        if (!TextUtils.isEmpty(module.getImg())) {
            Glide.with(context).load(ImageUrlUtils.getImageUrl(module.getImg())).dontAnimate().placeholder(R.drawable.icon_bg).error(R.drawable.icon_bg).into((ImageView) holder.getView(R.id.mall_goodlist_listview_goodimg));
        } else {
            Glide.with(context).load(R.drawable.icon_bg).dontAnimate().into((ImageView) holder.getView(R.id.mall_goodlist_listview_goodimg));
        }

        // New listeners are attached on each bind, so a tap always refers to the module currently
        // shown in that row.
        holder.itemView.findViewById(R.id.add_cart).setOnClickListener(new AddCartClickListener(this, module));
        holder.itemView.setOnClickListener(new ItemClickListener(this, module));

    }

    /**
     * SpecialPagerAdapter passes the activity as this listener through each fragment's
     * withAddCartListener.
     */
    public interface OnAddCartListener {
        void onAddCart(SpecialDetailBean.RootProductsBean.ModuleBean module);
    }
}
