/*
 * Renders each goods row of an order-confirmation list and asks the order service for freight for
 * the row it rendered last. getView fills a row from the item plus adapter-wide settings (sku,
 * ticketLimit, address) and from checkedStates, keeping the last bound item, holder and position
 * in fields. refreshFreight reads those fields, so getView must have bound at least one row first,
 * and setItems must have filled checkedStates before any row is drawn. The two freight methods
 * choose a request builder and a subscriber by the item's resource, the list size and its
 * activityId, and hand the request to a subscriber that receives this adapter.
 */
package com.cytadex.android.adapter.mall;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kyleduo.switchbutton.SwitchButton;
import com.cytadex.android.R;
import com.cytadex.api.ApiClient;
import com.cytadex.components.adapter.BaseListAdapter2;
import com.cytadex.components.widget.PriceView;
import com.cytadex.domain.goods.Goods;
import com.cytadex.domain.goods.Skusdata;
import com.cytadex.domain.order.ActivityFreight;
import com.cytadex.domain.order.OrderProduct;
import com.cytadex.domain.order.ProductFreight;
import com.cytadex.domain.order.ShopOrderDetail;
import com.cytadex.domain.user.UserAddress;
import com.cytadex.util.LogUtils;
import com.cytadex.utils.ImageUrlUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 商城_确认订单_商品列表适配
 */
public class MallOrderGoodListviewAdapter extends BaseListAdapter2<Goods> {

    /**
     * When set, this applies to every row: it supplies the image, the price and voucher figures
     * when the item has no activity, the spec text, and the skuId sent in freight requests.
     */
    private Skusdata sku;
    /**
     * Reassigned on each getView call, so it holds the most recently bound item; every freight
     * request builder reads the product from here.
     */
    Goods currentGoods;
    private UserAddress address;
    /**
     * Voucher cap set from outside; at zero or below the voucher switch is disabled, and when it
     * is lower than maxVouchers the row offers this value instead.
     */
    int ticketLimit;
    /**
     * getView resets this to 0 when vouchers cannot be used; both freight request builders copy it
     * into the vouchers field of the shop detail.
     */
    int usedVouchers;
    protected Context context;
    /**
     * Keyed by row position and rebuilt by setItems with true for each index; getView unboxes
     * get(position), so every bound position needs an entry.
     */
    Map<Integer, Boolean> checkedStates = new HashMap<>();
    BigDecimal totalPrice = new BigDecimal(0);
    PriceChangeListener listener;
    /**
     * Copied into every freight request as the buyer message; the getter turns null into an empty
     * string.
     */
    String buyerMessage;
    Integer pendingId;

    private int position;


    private int freightThreshold;
    /**
     * Falls back to zero when totalPrice is null, so callers never receive null.
     */
    public BigDecimal getTotalPrice() {
        return totalPrice != null ? totalPrice : new BigDecimal(0);
    }

    /**
     * Text colors for the voucher label: fontColor when the row is unchecked or vouchers are
     * unusable, minorColor when it is checked.
     */
    int fontColor , minorColor;

    /**
     * super(ctx) must run first because the colors below are resolved through mContext, which this
     * class reads but does not assign.
     */
    public MallOrderGoodListviewAdapter(Context ctx, PriceChangeListener listener) {
        super(ctx);
        this.context = ctx;
        this.listener = listener;
        // The threshold defaults to 0 when the key is absent.
        freightThreshold = ctx.getSharedPreferences("UDUI_SHARED", Context.MODE_PRIVATE).getInt("FREIGHT", 0);

        fontColor = ContextCompat.getColor(mContext, R.color.font);
        minorColor = ContextCompat.getColor(mContext, R.color.minor);

    }

    /**
     * Takes effect only when rows are next bound, since getView reads it on every call.
     */
    public void setTicketLimit(int ticketLimit) {
        this.ticketLimit = ticketLimit;
    }

    public int getUsedVouchers() {
        return usedVouchers;
    }

    public String getBuyerMessage() {
        return buyerMessage != null ? buyerMessage : "";
    }

    public void setAddress(UserAddress address) {
        this.address = address;
    }
    /**
     * Holds the row's views, bound by ButterKnife in the constructor and kept on the row view as
     * its tag so recycled views skip the lookups.
     */
    static class ViewHolder {
        @BindView(R.id.mall_confirmorder_shopname)
        TextView mallConfirmorderShopname;
        @BindView(R.id.mall_confirmorder_goodimg)
        ImageView mallConfirmorderGoodimg;
        @BindView(R.id.mall_confirmorder_goodname)
        TextView mallConfirmorderGoodname;
        @BindView(R.id.order_pay_price)
        PriceView mallConfirmorderGoodprice;
        @BindView(R.id.mall_confirmorder_goodnum)
        TextView mallConfirmorderGoodnum;
        @BindView(R.id.mall_confirmorder_totalnum)
        TextView mallConfirmorderTotalnum;
        @BindView(R.id.mall_confirmorder_activity)
        TextView mallConfirmorderActivity;
        @BindView(R.id.mall_confirmorder_totaprice)
        PriceView mallConfirmorderTotaprice;
        @BindView(R.id.mall_confirmorder_meno)
        EditText mallConfirmorderMeno;

        @BindView(R.id.mall_confirmorder_givecoupon)
        TextView mallConfirmorderGivecoupon;
        @BindView(R.id.mall_confirmorder_btn_ticket)
        SwitchButton mallConfirmorderBtnTicket;
        @BindView(R.id.mall_confirmorder_goodvoucherss)
        TextView mallConfirmorderGoodvouchers;
        @BindView(R.id.mall_confirmorder_goodvoucherstext)
        TextView goodvoucherstext;
        @BindView(R.id.mall_confirmorder_maxticket)
        TextView maxticket;
        @BindView(R.id.mall_confirmorder_voucherLayout)
        RelativeLayout voucherLayout;
        @BindView(R.id.mall_confirmorder_activitylayout)
        RelativeLayout activitylayout;
        @BindView(R.id.mall_confirmorder_freight)
        TextView mallConfirmorderFreight;
        @BindView(R.id.mall_confirmorder_spec)
        TextView productSpec;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Most vouchers this row may use: quantity times per-unit vouchers, e.g. 3 × 10 = 30. It is
     * only reassigned when the needed values are non-null, so otherwise it keeps the previous
     * row's value.
     */
    int maxVouchers;
    /**
     * Subtracted from the row total and shown as the deduction while the row's switch is checked.
     */
    int deductedVouchers;
    private BigDecimal subtotal;
    private BigDecimal discountTotal;
    /**
     * Cash price plus per-unit vouchers, e.g. price 99.50 with 10 vouchers gives 109.50; used for
     * the row total and the gift coupon count.
     */
    BigDecimal unitPrice;

    /**
     * Written by requestFreightOriginal for a single jDong item without an activity: that item's
     * oldPrice × number.
     */
    protected double originalTotal = 0;




    private int savedCount;

    /**
     * Fills one row and records it as the last bound row; the price source is chosen in the order
     * activity, sku, then plain product.
     */
    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        this.position = position;
        final ViewHolder holder;
        // The memo watcher is attached only when a view is inflated, so a recycled view never
        // carries more than one watcher.
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.order_form_item, parent, false);
            holder = new ViewHolder(convertView);
            holder.mallConfirmorderMeno.addTextChangedListener(new MemoWatcher(this));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Overwrites the shared item field, so later freight requests describe this row.
        currentGoods = getItem(position);
        if (currentGoods != null && currentGoods.product != null) {
            String imageUrl = null;
            // The sku's first image wins over the product thumbnail; an empty URL loads the
            // placeholder drawable instead.
            if (sku != null && sku.imgs != null && sku.imgs.size() > 0) {
                imageUrl = sku.imgs.get(0);
            } else {
                imageUrl = currentGoods.product.thumImage;
            }
            if (!TextUtils.isEmpty(imageUrl)) {
                com.bumptech.glide.Glide.with(context).load(ImageUrlUtils.getSizedUrl(imageUrl, 200, 200)).dontAnimate().placeholder(R.drawable.icon_bg).error(R.drawable.icon_bg).into(holder.mallConfirmorderGoodimg);
            } else {
                com.bumptech.glide.Glide.with(context).load(Integer.valueOf(R.drawable.icon_bg)).dontAnimate().into(holder.mallConfirmorderGoodimg);
            }
            // Quantity times per-unit vouchers; the sku branch below may replace this with the
            // sku's vouchers.
            if (currentGoods.product.number != null && currentGoods.product.vouchers != null) {
                maxVouchers = currentGoods.product.number * currentGoods.product.vouchers;
            }
            holder.mallConfirmorderGoodprice.setPriceTextBold(true);
            holder.mallConfirmorderGoodprice.setPriceUnit(true);
            holder.mallConfirmorderGoodprice.setPriceColor(ContextCompat.getColor(context, R.color.primary));
            // An activity price takes priority even when a sku is set; a null voucher count is
            // treated as 0 in the unit price.
            if (currentGoods.product.activityId != null && currentGoods.product.activityId.intValue() != 0) {
                unitPrice = currentGoods.product.price.add(new BigDecimal(currentGoods.product.vouchers != null ? currentGoods.product.vouchers : 0));
                holder.mallConfirmorderGoodprice.setPrice(currentGoods.product.price);
                if (currentGoods.product.vouchers != null && currentGoods.product.vouchers > 0) {
                    holder.mallConfirmorderGoodprice.setPriceUDui(currentGoods.product.vouchers + "");
                } else {
                    holder.mallConfirmorderGoodprice.setPriceUDui(null);
                }
            } else if (sku != null) {
                // With a sku and no activity, price, vouchers and maxVouchers all come from the
                // sku, e.g. sku vouchers 5 × quantity 4 gives maxVouchers 20.
                unitPrice = sku.getPrice().add(new BigDecimal(sku.getVouchers()));
                holder.mallConfirmorderGoodprice.setPrice(sku.getPrice());
                if (sku.getVouchers() > 0) {
                    holder.mallConfirmorderGoodprice.setPriceUDui(sku.getVouchers() + "");
                } else {
                    holder.mallConfirmorderGoodprice.setPriceUDui(null);
                }
                if (currentGoods.product.number != null) {
                    maxVouchers = sku.getVouchers() * currentGoods.product.number;
                }
            } else {
                // Plain product price; the voucher label is cleared unless the product has a
                // positive voucher count.
                unitPrice = currentGoods.product.price.add(new BigDecimal(currentGoods.product.vouchers != null ? currentGoods.product.vouchers : 0));
                holder.mallConfirmorderGoodprice.setPrice(currentGoods.product.price);
                if (currentGoods.product.vouchers != null && currentGoods.product.vouchers > 0) {
                    holder.mallConfirmorderGoodprice.setPriceUDui(currentGoods.product.vouchers + "");
                } else {
                    holder.mallConfirmorderGoodprice.setPriceUDui(null);
                }
            }
            LogUtils.error("sellPrice", "" + unitPrice);
            // Only products whose resource is "jDong" get the fixed label when no short name
            // exists; otherwise the shop name view is cleared.
            if(!TextUtils.isEmpty(currentGoods.product.getShopShortName())){
                holder.mallConfirmorderShopname.setText(currentGoods.product.getShopShortName());
            }else if("jDong".equals(currentGoods.product.getResource())){
                holder.mallConfirmorderShopname.setText("京东直供");
            }else{
                holder.mallConfirmorderShopname.setText("");
            }
            if (currentGoods.product.name != null) {
                holder.mallConfirmorderGoodname.setText(currentGoods.product.name);
            } else {
                holder.mallConfirmorderGoodname.setText("");
            }
            if (currentGoods.product.number != null) {
                holder.mallConfirmorderGoodnum.setText("x" + currentGoods.product.number);
            }
            holder.mallConfirmorderTotalnum.setText("共" + currentGoods.product.number + "件商品    合计：");
            // The cap label always shows maxVouchers, even when ticketLimit will lower the usable
            // amount.
            holder.maxticket.setText("（最多抵扣" + maxVouchers + "优劵）");
            // Either limit at zero or below forces the switch off and disabled, shows 0 usable
            // vouchers and sets usedVouchers to 0.
            if (ticketLimit <= 0||maxVouchers <= 0) {
                Log.e("vou",""+ticketLimit);
                holder.mallConfirmorderBtnTicket.setChecked(false);
                holder.mallConfirmorderBtnTicket.setEnabled(false);
                holder.mallConfirmorderGoodvouchers.setText(Html.fromHtml("可用" + 0 + "优劵抵用<font color='#ff2772'>" + 0 + "</font>元"));
                holder.goodvoucherstext.setTextColor(fontColor);
                usedVouchers = 0;
            } else {
                holder.mallConfirmorderBtnTicket.setEnabled(true);
            }

            // Offers the smaller of ticketLimit and maxVouchers, e.g. limit 20 with max 30 shows
            // 20, limit 50 with max 30 shows 30.
            if (maxVouchers > 0) {
                if (ticketLimit >= maxVouchers) {
                    holder.mallConfirmorderGoodvouchers.setText(Html.fromHtml("可用" + maxVouchers + "优劵抵用<font color='#ff2772'>" + maxVouchers + "</font>元"));
                } else {
                    Log.e("vouchers",""+ ticketLimit);
                    holder.mallConfirmorderGoodvouchers.setText(Html.fromHtml("可用" + ticketLimit + "优劵抵用<font color='#ff2772'>" + ticketLimit + "</font>元"));
                }
            }

            // A product with no voucher count hides both the voucher section and the gift coupon
            // line.
            if (currentGoods.product.vouchers == null) {
                holder.voucherLayout.setVisibility(View.GONE);
                holder.mallConfirmorderGivecoupon.setVisibility(View.GONE);
            } else {
                holder.voucherLayout.setVisibility(View.VISIBLE);
            }

            if (sku != null) {
                // Commas and double quotes in the feature text become spaces, e.g. "red","L"
                // becomes red followed by three spaces and L, wrapped in spaces.
                holder.productSpec.setText(sku.getFeature().replace(",", " ").replace("\"", " "));
            }
            // refreshFreight reads these to know which row's switch state to use.
            lastHolder = holder;
            lastPosition = position;

            // A new listener replaces any left on a recycled view before the saved state is
            // restored below, so that state change reaches this row's listener.
            holder.mallConfirmorderBtnTicket.setOnCheckedChangeListener(new GoodVoucherCheckListener(this, holder));
            // A checked row shows the deduction section and uses the minor color for the voucher
            // label.
            if (!checkedStates.get(position)) {
                holder.activitylayout.setVisibility(View.GONE);
                holder.goodvoucherstext.setTextColor(fontColor);
            } else {
                holder.activitylayout.setVisibility(View.VISIBLE);
                holder.goodvoucherstext.setTextColor(minorColor);
            }
            holder.mallConfirmorderBtnTicket.setChecked(checkedStates.get(position));
            // Unchecked rows show a zero deduction; checked rows show deductedVouchers.
            holder.mallConfirmorderActivity.setText(!checkedStates.get(position) ? "-¥" + 0 : "-¥" + deductedVouchers);

            // A null quantity counts as 0 here, which zeroes the gift coupons and the row total.
            int count = currentGoods.product.number != null ? currentGoods.product.number : 0;
            // The cast binds before the multiplication, so fractions drop per unit: 109.50 × 2
            // gives 109 × 2 = 218 coupons. Coupons are offered only while vouchers are not being
            // used.
            holder.mallConfirmorderGivecoupon.setText(Html.fromHtml(!checkedStates.get(position) ? "赠送<font color='#FF2772'>" + (int) unitPrice.doubleValue() * count + "</font>优券" : "赠送0优券"));
            holder.mallConfirmorderGivecoupon.setVisibility(!checkedStates.get(position) && (int) unitPrice.doubleValue() * count > 0 ? View.VISIBLE : View.GONE);
            holder.mallConfirmorderTotaprice.setPriceTextBold(true);
            holder.mallConfirmorderTotaprice.setPriceUnit(true);
            holder.mallConfirmorderTotaprice.setPriceColor(ContextCompat.getColor(context, R.color.primary));

                // Row total is unit price × quantity − deducted vouchers, e.g. 109.50 × 2 − 0 =
                // 219.00.
                holder.mallConfirmorderTotaprice.setPrice(unitPrice.multiply(new BigDecimal(count)).subtract(new BigDecimal(deductedVouchers)));

            // The voucher part of the total appears only when something is deducted.
            if(deductedVouchers > 0){
                holder.mallConfirmorderTotaprice.setPriceUDui(deductedVouchers+"");
            }else{
                holder.mallConfirmorderTotaprice.setPriceUDui(null);
            }
        }
        return convertView;
    }
    /**
     * Uses the last bound row's switch state to choose between pricing with vouchers and without,
     * so getView must have run before this is called.
     */
    public void refreshFreight() {
        if (checkedStates.get(lastPosition)) {
            requestFreightAfterVouchers();
        } else {
            requestFreightOriginal();
        }

    }

    ViewHolder lastHolder;
    int lastPosition;
    /**
     * For jDong goods, a single-item list gets a threshold-aware subscriber with its computed
     * total, while longer lists get the plain activity request. A null resource sends a shop
     * request whose subscriber depends on the activityId; any other non-null resource sends
     * nothing.
     */
    private void requestFreightOriginal() {
        if (currentGoods.product.resource != null) {
            if (currentGoods.product.resource.equals("jDong")) {
                if (currentGoods.product.resource.equals("jDong") && getCount() == 1) {
                    if (currentGoods.product.activityId != null && currentGoods.product.activityId != 0) {
                        LogUtils.debug("MallOrderGoodListViewAdapterss", "-----------55555555555555555----------->");
                        int listMunber = getCount();
                        double total = 0;
                        Goods good_ = null;
                        // This branch only runs with one item, so the overwriting assignment
                        // leaves that item's oldPrice × number, e.g. 59.90 × 2 = 119.8.
                        for (int i = 0; i < listMunber; i++) {
                            good_ = getItem(i);
                            total = good_.product.oldPrice.doubleValue() * good_.product.number;
                        }
                        // The activityId is non-zero here, so the request carries it and omits the
                        // shop id.
                        ProductFreight af = buildActivityFreightRequest(currentGoods.product.activityId);
                        ApiClient.getInstance().getOrderService().getFreight(af)
                                .subscribeOn(rx.schedulers.Schedulers.io())
                                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(new ThresholdFreightSubscriber(this,total));

                        return;
                    } else {
                        LogUtils.debug("MallOrderGoodListViewAdapterss", "-----------444444444444----------->");
                        // Same single-item total as above, kept in the originalTotal field rather
                        // than a local.
                        int getCount_ = getCount();
                        Goods good_ = null;
                        for (int i = 0; i < getCount_; i++) {
                            good_ = getItem(i);
                            originalTotal = good_.product.oldPrice.doubleValue() * good_.product.number;
                        }
                        LogUtils.debug("MallOrderGoodListViewAdapterss", "-------京东普通商品总的价格没选中---》" + originalTotal);
                        // activityId is null or 0 on this path, so the builder sends activity 0
                        // together with the shop id.
                        ProductFreight af = buildActivityFreightRequest(currentGoods.product.activityId);
                        // A final copy is handed to the subscriber so the field can change
                        // afterwards without affecting this request.
                        final double originalTotal1 = originalTotal;
                        ApiClient.getInstance().getOrderService().getFreight(af)
                                .subscribeOn(rx.schedulers.Schedulers.io())
                                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(new MallOrderFreightSubscriber(this,originalTotal1));


                        return;
                    }
                }
                // Reached for jDong goods when the list holds more than one item.
                LogUtils.debug("MallOrderGoodListViewAdapterss", "-----------101010101033333333333----------->");
                ProductFreight af = buildActivityFreightRequest(currentGoods.product.activityId);
                ApiClient.getInstance().getOrderService().getFreight(af)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new FreightSubscriber(this));

            }
        } else {
            // Reached only when the product's resource is null; these requests are built without
            // activity or invoice fields.
            LogUtils.debug("MallOrderGoodListViewAdapterss", "-----------来自于其他商家11111----------->");
            // With an activity the shop request goes to ShopFreightSubscriber; without one, the
            // code below uses SimpleFreightSubscriber.
            if (currentGoods.product.activityId != null && currentGoods.product.activityId != 0) {
                LogUtils.debug("MallOrderGoodListViewAdapterss", "-----------来自于其他商家222222----------->");
                ProductFreight pf = buildFreightRequest();
                if (pf != null) {
                    ApiClient.getInstance().getOrderService().getFreight(pf)
                            .subscribeOn(rx.schedulers.Schedulers.io())
                            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new ShopFreightSubscriber(this));

                }
                return;
            }

            LogUtils.debug("MallOrderGoodListViewAdapter", "4444444444444444444");
            ProductFreight pf = buildFreightRequest();
            if (pf != null) {
                ApiClient.getInstance().getOrderService().getFreight(pf)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).
                        subscribe(new SimpleFreightSubscriber(this));

            }
        }
    }

    /**
     * Follows the same branches as requestFreightOriginal, but the single-item jDong totals have
     * maxVouchers subtracted and each path uses its own subscriber class.
     */
    private void requestFreightAfterVouchers() {
        // Only the two single-item jDong paths assign this before it is used.
        double total = 0;
        if (currentGoods.product.resource != null) {
            if (currentGoods.product.resource.equals("jDong")) {
                LogUtils.debug("MallOrderGoodListViewAdapterss", "-----------22222222----------->" + getCount());
                if (currentGoods.product.resource.equals("jDong") && getCount() == 1) {
                    if (currentGoods.product.activityId != null && currentGoods.product.activityId != 0) {
                        LogUtils.debug("MallOrderGoodListViewAdapterss", "-----------55555555555555555----------->");
                        int listMunber = getCount();
                        Goods good_ = null;
                        for (int i = 0; i < listMunber; i++) {
                            good_ = getItem(i);
                            total = good_.product.oldPrice.doubleValue() * good_.product.number;
                        }
                        // Total left after vouchers, e.g. 119.8 − 30 = 89.8.
                        double originalTotal1 = total - maxVouchers;
                        ProductFreight af = buildActivityFreightRequest(currentGoods.product.activityId);
                        ApiClient.getInstance().getOrderService().getFreight(af)
                                .subscribeOn(rx.schedulers.Schedulers.io())
                                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(new FreightErrorSubscriber(this,originalTotal1));

                        return;
                    } else {

                        int getCount_ = getCount();
                        Goods good_ = null;
                        for (int i = 0; i < getCount_; i++) {
                            good_ = getItem(i);
                            total = good_.product.oldPrice.doubleValue() * good_.product.number;
                        }
                        LogUtils.debug("MallOrderGoodListViewAdapterss", "-------京东普通商品总的价格---》" + total);
                        // Same deduction as the activity path, here for a single jDong item
                        // without an activity.
                        double originalTotal1 = total - maxVouchers;
                        LogUtils.debug("MallOrderGoodListViewAdapterss", "-------京东普通商品剩余价格---》" + originalTotal1);
                        LogUtils.debug("MallOrderGoodListViewAdapterss", "-------京东普通商品个数---》" + currentGoods.product.number);
                        LogUtils.debug("MallOrderGoodListViewAdapterss", "-------京东普通商品原价BigDecimal---》" + currentGoods.product.oldPrice);
                        LogUtils.debug("MallOrderGoodListViewAdapterss", "-------京东普通商品原价int---》" + currentGoods.product.oldPrice.intValue());
                        LogUtils.debug("MallOrderGoodListViewAdapterss", "-------京东普通商品原价double---》" + currentGoods.product.oldPrice.doubleValue());
                        LogUtils.debug("MallOrderGoodListViewAdapterss", "-------京东普通商品新价---》" + currentGoods.product.price);
                        LogUtils.debug("MallOrderGoodListViewAdapterss", "-------京东普通商品优劵---》" + currentGoods.product.vouchers);
                        LogUtils.debug("MallOrderGoodListViewAdapterss", "-------京东普通商品总的优劵---》" + maxVouchers);
                        ProductFreight af = buildActivityFreightRequest(currentGoods.product.activityId);
                        ApiClient.getInstance().getOrderService().getFreight(af)
                                .subscribeOn(rx.schedulers.Schedulers.io())
                                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(new FreightResponseSubscriber(this,originalTotal1));
                        return;
                    }
                }
                // More than one jDong item: no total is computed and the activity request goes to
                // GoodFreightRuleSubscriber.
                LogUtils.debug("MallOrderGoodListViewAdapterss", "-----------1010101010----------->");
                ProductFreight af = buildActivityFreightRequest(currentGoods.product.activityId);
                ApiClient.getInstance().getOrderService().getFreight(af)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new GoodFreightRuleSubscriber(this));
            }

        } else {
            // Null resource: same shop request as the path without vouchers, but with different
            // subscribers.
            LogUtils.debug("MallOrderGoodListViewAdapterss", "-----------来自于其他商家11111----------->");
            if (currentGoods.product.activityId != null && currentGoods.product.activityId != 0) {
                LogUtils.debug("MallOrderGoodListViewAdapterss", "-----------来自于其他商家222222----------->");
                ProductFreight pf = buildFreightRequest();
                if (pf != null) {
                    ApiClient.getInstance().getOrderService().getFreight(pf)
                            .subscribeOn(rx.schedulers.Schedulers.io())
                            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new ShopFreightResultSubscriber(this));

                }
                return;
            }

            LogUtils.debug("MallOrderGoodListViewAdapter", "4444444444444444444");
            ProductFreight pf = buildFreightRequest();
            if (pf != null) {
                ApiClient.getInstance().getOrderService().getFreight(pf)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).
                        subscribe(new GoodFreightSubscriber(this));

            }
        }

    }


    /**
     * Builds a one-shop, one-product freight request from currentGoods; with no address, or an
     * address with no id, the receiver id falls back to 1.
     */
    private ProductFreight buildActivityFreightRequest(Integer activityId) {
        LogUtils.debug("MallOrderGoodListViewAdapterss", "-----------统一运费接口被调用的活动编号值----------->" + activityId);
        ProductFreight af = new ProductFreight();
        if (address != null) {
            if (address.getId() != null) {
                af.receiverAddressId = address.getId();
            } else {
                af.receiverAddressId = 1;
            }
        } else {
            af.receiverAddressId = 1;
        }
        List<ShopOrderDetail> shopOrderDetailList = new ArrayList<>();
        List<OrderProduct> productList = new ArrayList<>();
        ShopOrderDetail shopOrderDetail = new ShopOrderDetail();
        OrderProduct orderProduct = new OrderProduct();
        orderProduct.productId = currentGoods.product.goodsId;
        // Cart id, env id and invoice type are sent as 0 and the invoice title as empty.
        orderProduct.shoppingCartId = 0;
        if (sku != null) {
            orderProduct.skuId = sku.getId();
        } else {
            orderProduct.skuId = 0;
        }
        orderProduct.productCount = currentGoods.product.number;
        // A null activityId is sent as 0.
        if (activityId != null && activityId != 0) {
            orderProduct.activityId = activityId;
        } else {
            orderProduct.activityId = 0;
        }
        orderProduct.envId = 0;
        orderProduct.invoiceType = 0;
        orderProduct.invoiceTitle = "";
        productList.add(orderProduct);

        // Activity orders leave the shop id null; others carry the product's shop id.
        if (activityId != null && activityId != 0) {
            shopOrderDetail.shopId = null;
        } else {
            shopOrderDetail.shopId = currentGoods.product.shopId;
        }
        shopOrderDetail.vouchers = usedVouchers;
        shopOrderDetail.buyerMessage = buyerMessage;
        shopOrderDetail.orderProductDTOList = productList;
        shopOrderDetailList.add(shopOrderDetail);

        af.shopOrderDetailList = shopOrderDetailList;
        LogUtils.debug("MallOrderGoodListViewAdapterss", "-----------统一运费接口被调用结束----------->");
        return af;
    }

    /**
     * Same shape as the activity builder, but without activity, env or invoice fields, and with
     * the shop id always set; the receiver id likewise falls back to 1.
     */
    private ProductFreight buildFreightRequest() {
        Log.e("getProductFreight", "getProductFreight");
        ProductFreight pf = new ProductFreight();
        if (address != null) {
            if (address.getId() != null) {
                pf.receiverAddressId = address.getId();
            } else {
                pf.receiverAddressId = 1;
            }
        } else {
            pf.receiverAddressId = 1;
        }
        List<ShopOrderDetail> shopOrderDetailList = new ArrayList<>();
        List<OrderProduct> productList = new ArrayList<>();
        ShopOrderDetail shopOrderDetail = new ShopOrderDetail();
        OrderProduct orderProduct = new OrderProduct();
        orderProduct.productId = currentGoods.product.goodsId;
        orderProduct.shoppingCartId = 0;
        if (sku != null) {
            orderProduct.skuId = sku.getId();
        } else {
            orderProduct.skuId = 0;
        }
        orderProduct.productCount = currentGoods.product.number;
        productList.add(orderProduct);
        shopOrderDetail.shopId = currentGoods.product.shopId;
        shopOrderDetail.vouchers = usedVouchers;
        shopOrderDetail.buyerMessage = buyerMessage;
        shopOrderDetail.orderProductDTOList = productList;
        shopOrderDetailList.add(shopOrderDetail);
        pf.shopOrderDetailList = shopOrderDetailList;
        return pf;
    }
    /**
     * Fills the flat ActivityFreight form from currentGoods and usedVouchers, with the same
     * fallback of 1 for the address id.
     */
    private ActivityFreight buildActivityFreight() {
        ActivityFreight af = new ActivityFreight();
        if (address != null) {
            if (address.getId() != null) {
                af.userAddressId = address.getId();
            } else {
                af.userAddressId = 1;
            }
        } else {
            af.userAddressId = 1;
        }
        af.activityId = currentGoods.product.activityId;
        af.envId = 0;
        af.vouchers = usedVouchers;
        // Converted through its string form; Integer.valueOf throws NumberFormatException if that
        // text is not an integer.
        af.productId = Integer.valueOf(String.valueOf(currentGoods.product.getGoodsId()));
        af.productCount = currentGoods.product.number;
        return af;
    }


    /**
     * Replaces checkedStates with a fresh map, so every row starts with its voucher switch on, and
     * each position gets the entry getView unboxes.
     */
    @Override
    public void setItems(List<Goods> items) {
        super.setItems(items);
        checkedStates = new HashMap<>();
        for (int i = 0; i < items.size(); i++) {
            checkedStates.put(i, true);
        }
    }

    public void setSku(Skusdata sku) {
        this.sku = sku;
    }

    @OnClick(R.id.mall_confirmorder_btn_order)
    public void goOrder() {
    }

    /**
     * Callback type for the listener passed to the constructor, carrying a grand total, a voucher
     * count and a subtotal.
     */
    public interface PriceChangeListener {
        void onTotalChanged(BigDecimal grandTotal, int degradedVoucher,BigDecimal subtotal);
    }

    public BigDecimal grandTotal;


}
