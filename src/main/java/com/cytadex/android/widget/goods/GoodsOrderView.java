/*
 * Shows one ordered item (image, name, spec text, unit price and a quantity stepper) and reports
 * the line total whenever the quantity changes. setGoods fills the child views from a Goods and an
 * optional Skusdata, preferring SKU values where a SKU is given, and caps the stepper at the
 * smaller of the purchase limit or stock and the SKU stock. It registers this view as the
 * stepper's listener, so onNumChange recomputes getTotalPrice and forwards it with the quantity to
 * the OnTotalPriceChangeListener. Every constructor inflates and binds the children, so setGoods
 * can be called any time after construction.
 */
package com.cytadex.android.widget.goods;

import android.annotation.TargetApi;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytadex.android.R;
import com.cytadex.components.widget.NumChangeListener;
import com.cytadex.components.widget.NumberView;
import com.cytadex.components.widget.PriceView;
import com.cytadex.domain.goods.Goods;
import com.cytadex.domain.goods.Skusdata;
import com.cytadex.utils.ImageUrlUtils;

import java.math.BigDecimal;

public class GoodsOrderView extends LinearLayout implements NumChangeListener {

    @BindView(R.id.goods_order_view_name)
    TextView goodsOrderViewName;
    @BindView(R.id.goods_order_view_spec)
    TextView goodsOrderViewSpec;
    @BindView(R.id.goods_order_view_price)
    PriceView goodsOrderViewPrice;
    @BindView(R.id.goods_order_view_image)
    ImageView goodsOrderViewImage;
    @BindView(R.id.goods_order_view_number)
    NumberView goodsOrderViewNumber;
    private Goods goods;
    private Skusdata skusdata;
    /**
     * Starts unbounded and is not reset by setGoods, so a later call with no limit and no stock
     * keeps the previous cap.
     */
    private Integer maxNumber = Integer.MAX_VALUE;


    public GoodsOrderView(Context context) {
        super(context);
        initView();
    }

    public GoodsOrderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GoodsOrderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(21)
    public GoodsOrderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Attaching the inflated layout to this view must come before ButterKnife.bind, or the bound
     * fields would not find their views.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.goods_order_view, this, true);
        ButterKnife.bind(this);
    }

    public void setGoods(Goods goodsItem, Skusdata skusdata) {

        goods = goodsItem;
        this.skusdata = skusdata;

        // The fields above are stored even when goods or product is null, so getTotalPrice then
        // uses the new values while the views keep their old content.
        if (goods != null && goods.product != null) {
            if (skusdata != null) {
                // Image order is first SKU image, then product thumbnail, then the placeholder; a
                // non-empty image list whose first entry is empty goes straight to the placeholder
                // without trying the thumbnail.
                if(skusdata.imgs != null && skusdata.imgs.size() > 0){
                    if(!TextUtils.isEmpty(skusdata.imgs.get(0))){
                        // Requests a 160x160 sized URL, showing the placeholder while loading and
                        // on error.
                        com.bumptech.glide.Glide.with(getContext())
                                .load(ImageUrlUtils.getSizedUrl(skusdata.imgs.get(0), 160, 160))
                                .dontAnimate()
                                .placeholder(R.drawable.icon_bg)
                                .error(R.drawable.icon_bg)
                                .into(goodsOrderViewImage);
                    }else{
                        com.bumptech.glide.Glide.with(getContext())
                                .load(R.drawable.icon_bg)
                                .into(goodsOrderViewImage);
                    }
                }else if(!TextUtils.isEmpty(goods.product.thumImage)){
                    com.bumptech.glide.Glide.with(getContext())
                            .load(ImageUrlUtils.getSizedUrl(goods.product.thumImage, 160, 160))
                            .dontAnimate()
                            .placeholder(R.drawable.icon_bg)
                            .error(R.drawable.icon_bg)
                            .into(goodsOrderViewImage);
                }else{
                    com.bumptech.glide.Glide.with(getContext())
                            .load(R.drawable.icon_bg).dontAnimate()
                            .into(goodsOrderViewImage);
                }
                // Commas and double quotes in the feature string are shown as spaces.
                goodsOrderViewSpec.setText(skusdata.getFeature().replace(",", " ").replace("\"", " "));

              // With no activity (null or 0) the shown price is SKU price plus SKU vouchers, e.g.
              // 10.00 and 5 give 15.00; with an activity the product price plus vouchers is shown
              // instead, and nothing is set if either is null.
              if (goods.product.activityId == null || goods.product.activityId == 0) {
                    goodsOrderViewPrice.setPrice(skusdata.getPrice().add(new BigDecimal(skusdata.getVouchers())));
                }else{
                  if (goods.product.price != null && goods.product.vouchers != null) {
                      goodsOrderViewPrice.setPrice(goods.product.price.add(new BigDecimal(goods.product.vouchers)));
                  }
              }
            }else {
                // A null thumbnail leaves the image untouched, while an empty one loads the
                // placeholder.
                if(goods.product.thumImage != null) {
                    if (!TextUtils.isEmpty(goods.product.thumImage)) {
                        com.bumptech.glide.Glide.with(getContext())
                                .load(ImageUrlUtils.getSizedUrl(goods.product.thumImage, 160, 160))
                                .dontAnimate()
                                .placeholder(R.drawable.icon_bg)
                                .error(R.drawable.icon_bg)
                                .into(goodsOrderViewImage);
                    } else {
                        com.bumptech.glide.Glide.with(getContext()).load(R.drawable.icon_bg)
                                .dontAnimate()
                                .into(goodsOrderViewImage);
                    }
                }
                if (goods.product.price != null && goods.product.vouchers != null) {
                    goodsOrderViewPrice.setPrice(goods.product.price.add(new BigDecimal(goods.product.vouchers)));
                }
            }

            if (goods.product.name != null) {
                goodsOrderViewName.setText(goods.product.name);
            }

            if (goods.product.number != null) {
                goodsOrderViewNumber.setNumber(goods.product.number);
            }

            // The purchase limit counts only when set and not 0 or -1; e.g. limit 0 with stock 8
            // gives a cap of 8.
            if (goods.product.maxCanBuyCount != null && goods.product.maxCanBuyCount !=0 && goods.product.maxCanBuyCount !=-1) {
                maxNumber = goods.product.maxCanBuyCount;
            } else if (goods.product.stock != null) {
                maxNumber = goods.product.stock;
            }

            if (skusdata != null) {
                // 如果有规格,根据规格库存再判断一次
                Integer stock = skusdata.getStock();
                // Keeps the smaller cap, e.g. 5 against SKU stock 3 gives 3.
                maxNumber = (maxNumber <= stock) ? maxNumber : stock;
            }
            if (goodsOrderViewNumber != null) {
                goodsOrderViewNumber.setMaxValue(maxNumber);
            }

            // Routes every stepper change to onNumChange.
            goodsOrderViewNumber.setOnNumChangeListener(this);
        }

    }

    public Goods getGoods() {
        return goods;
    }

    /**
     * Unit price times the stepper quantity at two decimals, e.g. 15.00 × 2 = 30.00; a set SKU is
     * always used, even when the displayed price came from an activity, and 0.00 is returned when
     * no price data is available.
     */
    public BigDecimal getTotalPrice() {
        if (skusdata != null) {
            if (goodsOrderViewNumber != null) {
                return skusdata.getPrice().add(new BigDecimal(skusdata.getVouchers())).multiply(new BigDecimal(goodsOrderViewNumber.getNumber())).setScale(2);
            }
        } else if (goods != null && goods.product != null && goods.product.price != null && goods.product.vouchers != null) {
            if (goodsOrderViewNumber != null) {
                return goods.product.price.add(new BigDecimal(goods.product.vouchers)).multiply(new BigDecimal(goodsOrderViewNumber.getNumber())).setScale(2);
            }
        }
        return new BigDecimal(0).setScale(2);
    }

    /**
     * Reads the stepper directly, so it reflects changes made by the user since setGoods.
     */
    public int getNumber() {
        return goodsOrderViewNumber.getNumber();
    }

    private OnTotalPriceChangeListener totalPriceListener;

    public OnTotalPriceChangeListener getTotalPriceListener() {
        return totalPriceListener;
    }

    public void setOnTotalPriceChangeListener(OnTotalPriceChangeListener listener) {
        this.totalPriceListener = listener;
    }

    @Override
    public void onNumChange(int num) {
        if (totalPriceListener != null) {
            totalPriceListener.onTotalPriceChanged(getTotalPrice(), num);
        }
    }

    public interface OnTotalPriceChangeListener {
        void onTotalPriceChanged(BigDecimal totalPrice, int buyNum);
    }

}
