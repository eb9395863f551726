/*
 * Compound row view that inflates a goods layout into itself and fills its image, name, count,
 * spec and price views from an OrderDetail or a Product. Each constructor stores the context and
 * calls initView, which inflates the layout and then binds the annotated fields through
 * ButterKnife, so the setters rely on construction having finished. The three setters follow one
 * pattern: hide the sub-name, stop on null, load the image with Glide or the fallback drawable,
 * then copy only the non-null fields, leaving earlier text in place for null ones.
 */
package com.cytadex.android.activitys.order;

import android.annotation.TargetApi;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytadex.android.R;
import com.cytadex.components.widget.PriceView;
import com.cytadex.domain.goods.Product;
import com.cytadex.domain.order.OrderDetail;

public class XMallGoodItemView extends LinearLayout {

    /**
     * Same context handed to super, used for Glide requests and color lookups.
     */
    private Context context;
    @BindView(R.id.goods_item_view_image)
    ImageView goodsItemViewImage;
    @BindView(R.id.goods_item_view_name)
    TextView goodsItemViewName;
    @BindView(R.id.goods_item_view_spec)
    TextView goodsItemViewSpec;
    @BindView(R.id.goods_item_view_num)
    TextView goodsItemViewNum;
    @BindView(R.id.order_good_item_price)
    PriceView goodsItemPrice;
    @BindView(R.id.goods_item_view_sub_name)
    TextView goodsItemViewSubName;
    @BindView(R.id.goods_gooditem)
    LinearLayout linearLayout;

    public XMallGoodItemView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public XMallGoodItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public XMallGoodItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    @TargetApi(21)
    public XMallGoodItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initView();
    }

    private void initView() {
        // Attaching to this makes the layout's root a child of this view, and this must run before
        // bind so the annotated ids can be found.
        LayoutInflater.from(getContext()).inflate(R.layout.mallgood_order_item_view, this, true);
        ButterKnife.bind(this);
    }

    public void unbindViews() {
        // Gets an Unbinder by binding again and releases the bindings through it.
        ButterKnife.bind(this).unbind();
    }

    public void setOrderDetail(OrderDetail orderDetail) {
        // Hidden on every call, before the null check, so even a null detail leaves the sub-name
        // invisible.
        goodsItemViewSubName.setVisibility(GONE);
        if (orderDetail == null) {
            return;
        }
        String url = orderDetail.productImgUrl;

        // A null or empty URL loads the icon_bg drawable directly; otherwise the same drawable
        // shows while loading and if the load fails.
        if (!TextUtils.isEmpty(url)) {
            com.bumptech.glide.Glide.with(context).load(url)
                    .dontAnimate()
                    .placeholder(R.drawable.icon_bg)
                    .error(R.drawable.icon_bg)
                    .into(goodsItemViewImage);
        } else {
            com.bumptech.glide.Glide.with(context).load(Integer.valueOf(R.drawable.icon_bg)).dontAnimate().into(goodsItemViewImage);
        }
        if (orderDetail.productName != null) {
            goodsItemViewName.setText(orderDetail.productName);
        }
        if (orderDetail.count != null) {
            // Quantity is prefixed with x, e.g. a count of 3 shows as x3.
            goodsItemViewNum.setText("x" + orderDetail.count);
        }
        // Commas and double quotes each become a space, so a spec of "red","XL" displays as ' red
        // XL '; a null or empty spec leaves the previous text.
        if (orderDetail.productSpecFeachure != null && !orderDetail.productSpecFeachure.equals("")) {
            String spec = orderDetail.productSpecFeachure;
            spec = spec.replace(",", " ");
            spec = spec.replace("\"", " ");
            goodsItemViewSpec.setText(spec);
        }
    }

    /**
     * Same filling as setOrderDetail, plus the price block with the unit price and an optional
     * voucher amount.
     */
    public void setOrderListItem(OrderDetail orderDetail) {
        goodsItemViewSubName.setVisibility(GONE);
        if (orderDetail == null) {
            return;
        }

        String url = orderDetail.productImgUrl;

        if (!TextUtils.isEmpty(url)) {
            // The conditional always yields url.
            com.bumptech.glide.Glide.with(context).load(false ? "" : url).dontAnimate().placeholder(R.drawable.icon_bg).error(R.drawable.icon_bg).into(goodsItemViewImage);
        } else {
            com.bumptech.glide.Glide.with(context).load(Integer.valueOf(R.drawable.icon_bg)).dontAnimate().into(goodsItemViewImage);
        }
        if (orderDetail.productName != null) {
            goodsItemViewName.setText(orderDetail.productName);
        }
        if (orderDetail.count != null) {
            goodsItemViewNum.setText("x" + orderDetail.count);
        }

        // Price styling is set on each call: regular weight, unit shown, font color.
        goodsItemPrice.setPriceTextBold(false);
        goodsItemPrice.setPriceUnit(true);
        goodsItemPrice.setPriceColor(ContextCompat.getColor(context, R.color.font));
        goodsItemPrice.setPrice(orderDetail.unitSellerPrice);
        // A null or zero voucher amount clears the voucher part by passing null; otherwise its
        // string form is shown, e.g. 5 becomes "5".
        if (orderDetail.unitVouchers == null || orderDetail.unitVouchers.intValue() == 0) {
            goodsItemPrice.setPriceUDui(null);
        } else {
            goodsItemPrice.setPriceUDui(orderDetail.unitVouchers + "");
        }

        if (orderDetail.productSpecFeachure != null && !orderDetail.productSpecFeachure.equals("")) {
            String spec = orderDetail.productSpecFeachure;
            spec = spec.replace(",", " ");
            spec = spec.replace("\"", " ");
            goodsItemViewSpec.setText(spec);
        }

    }

    /**
     * Fills the row from a catalog Product, using thumImage for the picture and getPrice and
     * getVouchers for the price block.
     */
    public void setProduct(Product product) {
        goodsItemViewSubName.setVisibility(GONE);
        if (product == null) {
            return;
        }
        String url = product.thumImage;
        if (!TextUtils.isEmpty(url)) {
            com.bumptech.glide.Glide.with(context).load(false ? "" : url)
                    .dontAnimate()
                    .placeholder(R.drawable.icon_bg)
                    .error(R.drawable.icon_bg)
                    .into(goodsItemViewImage);
        } else {
            com.bumptech.glide.Glide.with(context).load(Integer.valueOf(R.drawable.icon_bg)).dontAnimate().into(goodsItemViewImage);
        }
        if (product.name != null) {
            goodsItemViewName.setText(product.name);
        }
        if (product.sold != null) {
            // The count slot shows the sold total instead, prefixed with 已售 (sold) and drawn in
            // the remark color.
            goodsItemViewNum.setText("已售" + product.sold);
            goodsItemViewNum.setTextColor(ContextCompat.getColor(getContext(), R.color.font_remark));
        }

        goodsItemPrice.setPriceTextBold(false);
        goodsItemPrice.setPriceUnit(true);
        goodsItemPrice.setPriceColor(ContextCompat.getColor(context, R.color.font));
        goodsItemPrice.setPrice(product.getPrice());
        if (product.getVouchers() == null || product.getVouchers().intValue() == 0) {
            goodsItemPrice.setPriceUDui(null);
        } else {
            goodsItemPrice.setPriceUDui(product.getVouchers() + "");
        }

    }
}
