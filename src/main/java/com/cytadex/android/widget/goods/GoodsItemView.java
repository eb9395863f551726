/*
 * A compound row that inflates goods_item_view into itself and binds its children. Three setters
 * fill it from an order detail, an order list entry or a product listing. Each setter first hides
 * the views its mode does not use. A null source or null field leaves the previous text in place,
 * so a reused view can still show old values.
 */
package com.cytadex.android.widget.goods;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytadex.android.R;
import com.cytadex.domain.goods.Product;
import com.cytadex.domain.order.OrderDetail;
import com.cytadex.utils.ImageUrlUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 商品项的view，根据上下文赋值
 */
public class GoodsItemView extends LinearLayout {

    @BindView(R.id.goods_item_view_image)
    ImageView goodsItemViewImage;
    @BindView(R.id.goods_item_view_name)
    TextView goodsItemViewName;
    @BindView(R.id.goods_item_view_spec)
    TextView goodsItemViewSpec;
    @BindView(R.id.goods_item_view_num)
    TextView goodsItemViewNum;
    @BindView(R.id.goods_item_view_old_price)
    TextView goodsItemViewOldPrice;
    @BindView(R.id.goods_item_view_price)
    TextView goodsItemViewPrice;
    @BindView(R.id.goods_item_view_sub_name)
    TextView goodsItemViewSubName;
    @BindView(R.id.goods_gooditem)
    LinearLayout linearLayout;
    @BindView(R.id.goods_item_view_vouchers)
    TextView goodsItemViewVouchers;
    /**
     * A second vouchers label, used only by setOrderListItem, while setOrderDetail uses
     * goodsItemViewVouchers.
     */
    @BindView(R.id.order_item_view_vouchers) // 优券
    TextView orderItemVouchers;

    public GoodsItemView(Context context) {
        super(context);
        initViews();
    }

    public GoodsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public GoodsItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @TargetApi(android.os.Build.VERSION_CODES.LOLLIPOP)
    public GoodsItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    /**
     * Inflating with attachToRoot true adds the layout under this LinearLayout; binding must come
     * after it so the ids exist.
     */
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.goods_item_view, this, true);
        ButterKnife.bind(this);
    }

    public void unbindViews() {
        // Creates a fresh binding and unbinds it at once, which clears the bound view fields, so
        // no setter may be called afterwards.
        ButterKnife.bind(this).unbind();
    }

    /**
     * 适合订单详情里面的
     */
    public void setOrderDetail(OrderDetail detail){
        // The detail layout shows neither a sub name nor a struck-out old price.
        goodsItemViewSubName.setVisibility(View.GONE);
        goodsItemViewOldPrice.setVisibility(View.GONE);
        if (detail != null) {
            String thumImageUrl = detail.productImgUrl;
            if (!TextUtils.isEmpty(thumImageUrl)) {
                com.bumptech.glide.Glide.with(getContext()).load(ImageUrlUtils.getSizedUrl(thumImageUrl, 140, 140)).dontAnimate().placeholder(R.drawable.icon_bg).error(R.drawable.icon_bg).into(this.goodsItemViewImage);
            } else {
                com.bumptech.glide.Glide.with(getContext()).load(Integer.valueOf(R.drawable.icon_bg)).dontAnimate().into(this.goodsItemViewImage);
            }
            if (detail.productName != null) {
                this.goodsItemViewName.setText(detail.productName);
            }
            // A count of 2 is shown as "x2".
            if (detail.count != null)
                this.goodsItemViewNum.setText("x" + detail.count);
            // Shown price is unit price plus unit vouchers, for example 9.90 plus 3 gives "12.90";
            // if either is null the price text is left unchanged.
            if (detail.unitSellerPrice != null && detail.unitVouchers != null) {
                this.goodsItemViewPrice.setText(detail.unitSellerPrice.add(new BigDecimal(detail.unitVouchers + "")) + "");
            }

            // The label is shown when there are unit vouchers and hidden otherwise.
            if (detail.unitVouchers != null && detail.unitVouchers.intValue() > 0) {
                this.goodsItemViewVouchers.setVisibility(View.VISIBLE);
                this.goodsItemViewVouchers.setText("(可抵用" + detail.unitVouchers + "优券)");
            } else {
                this.goodsItemViewVouchers.setVisibility(View.GONE);
            }


            // Commas and double quotes in the feature text become spaces, so "a,b" is shown as "a
            // b".
            if (detail.productSpecFeachure != null && !detail.productSpecFeachure.equals(""))
                this.goodsItemViewSpec.setText(detail.productSpecFeachure.replace(",", " ").replace("\"", " "));
        }
    }

    /**
     * 订单列表项
     */
    public void setOrderListItem(OrderDetail detail) {

        // Both labels that detail mode uses for its vouchers are hidden here; orderItemVouchers is
        // set below instead.
        goodsItemViewSubName.setVisibility(View.GONE);
        goodsItemViewOldPrice.setVisibility(View.GONE);
        goodsItemViewVouchers.setVisibility(View.GONE);
        if (detail != null) {
            String thumImageUrl = detail.productImgUrl;
            if (!TextUtils.isEmpty(thumImageUrl)) {
                com.bumptech.glide.Glide.with(getContext()).load(ImageUrlUtils.getSizedUrl(thumImageUrl, 140, 140)).dontAnimate().placeholder(R.drawable.icon_bg).error(R.drawable.icon_bg).into(this.goodsItemViewImage);
            } else {
                com.bumptech.glide.Glide.with(getContext()).load(Integer.valueOf(R.drawable.icon_bg)).dontAnimate().into(this.goodsItemViewImage);
            }
            if (detail.productName != null) {
                this.goodsItemViewName.setText(detail.productName);
            }
            if (detail.count != null)
                this.goodsItemViewNum.setText("x" + detail.count);
            if (detail.unitSellerPrice != null && detail.unitVouchers != null) {
                this.goodsItemViewPrice.setText(detail.unitSellerPrice.add(new BigDecimal(detail.unitVouchers + "")) + "");
            }

            // Unit vouchers above 0 take priority and show the deductible amount; the totalPay
            // case is reached only when they are missing or not positive.
            if (detail.unitVouchers != null && detail.unitVouchers.intValue() > 0) {
               if(detail.unitVouchers.intValue() < 1){
                   orderItemVouchers.setVisibility(View.GONE);
               }else{
                   orderItemVouchers.setVisibility(View.VISIBLE);
                   orderItemVouchers.setText("(可抵用" + detail.unitVouchers + "优券)");
               }
            } else{
                // Without unit vouchers the label shows a gift amount from totalPay, hidden when
                // that is below 1. If totalPay is null, the label is hidden.
                if(detail.totalPay != null){
                    // intValue truncates, so any value whose integer part is 0 hides the label.
                    if(detail.totalPay.intValue() < 1){
                        orderItemVouchers.setVisibility(View.GONE);
                    }else{
                        orderItemVouchers.setVisibility(View.VISIBLE);
                        orderItemVouchers.setText("(可获赠" + detail.totalPay + "优券)");
                    }
                } else {
                    orderItemVouchers.setVisibility(View.GONE);
                }
            }


            if (detail.productSpecFeachure != null && !detail.productSpecFeachure.equals(""))
                this.goodsItemViewSpec.setText(detail.productSpecFeachure.replace(",", " ").replace("\"", " "));
        }
    }


    /**
     * 商品列表项
     */
    public void setProduct(Product product) {
        // Product rows hide the vouchers and sub name labels but keep the old price.
        goodsItemViewVouchers.setVisibility(View.GONE);
        goodsItemViewSubName.setVisibility(View.GONE);
        if (product != null) {
            String thumImageUrl = product.thumImage;
            if (!TextUtils.isEmpty(thumImageUrl)) {
                com.bumptech.glide.Glide.with(getContext()).load(ImageUrlUtils.getSizedUrl(thumImageUrl, 140, 140)).dontAnimate().placeholder(R.drawable.icon_bg).error(R.drawable.icon_bg).into(this.goodsItemViewImage);
            } else {
                com.bumptech.glide.Glide.with(getContext()).load(Integer.valueOf(R.drawable.icon_bg)).dontAnimate().into(this.goodsItemViewImage);
            }
            if (product.name != null) {
                this.goodsItemViewName.setText(product.name);
            }
            if (product.price != null) {
                // DecimalFormat "0.00" pads to two places, so 12.5 is shown as "12.50", with no
                // currency sign.
                goodsItemViewPrice.setText(new DecimalFormat("0.00").format(product.price));
            }
            if (product.oldPrice != null) {
                // The old price takes the "￥" prefix and the same two-place format.
                this.goodsItemViewOldPrice.setText("￥" + new DecimalFormat("0.00").format(product.oldPrice));
                // Strike-through is added to the paint's existing flags.
                this.goodsItemViewOldPrice.getPaint().setFlags(this.goodsItemViewOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
            // The count view is reused for units sold, shown with a "已售" prefix and the remark
            // color; both are set only when sold is non-null.
            if(product.sold != null){
                this.goodsItemViewNum.setText("已售" + product.sold);
                this.goodsItemViewNum.setTextColor(ContextCompat.getColor(getContext(), R.color.font_remark));
            }
        }
    }
}
