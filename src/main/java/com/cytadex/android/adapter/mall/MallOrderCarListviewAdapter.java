/*
 * Drives the order-confirmation list, one row per seller in the cart. setItems must run before any
 * row is drawn: it sums each seller's item count, item value and voucher ceiling into lists
 * indexed by row, zeroes the applied vouchers and discounts, switches every row's vouchers on and
 * reports the starting totals through TotalsListener. getView reads those lists by position to
 * fill each row's labels, price view, voucher switch and nested goods list. buildFreight later
 * walks the same rows with the caller's voucher amounts and messages to assemble the order
 * request.
 */
package com.cytadex.android.adapter.mall;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kyleduo.switchbutton.SwitchButton;
import com.cytadex.android.R;
import com.cytadex.android.activitys.SubWebActivity;
import com.cytadex.android.widget.XListView;
import com.cytadex.components.adapter.BaseListAdapter2;
import com.cytadex.components.widget.PriceView;
import com.cytadex.domain.car.ShopCarBean;
import com.cytadex.domain.car.ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean;
import com.cytadex.domain.order.OrderProduct;
import com.cytadex.domain.order.ProductFreight;
import com.cytadex.domain.order.ShopOrderDetail;
import com.cytadex.domain.user.PurseInfo;
import com.cytadex.domain.user.UserAddress;
import com.cytadex.util.LogUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MallOrderCarListviewAdapter extends BaseListAdapter2<ShopCarBean.CarBean.CartBySellerListBean> {

    /**
     * Keeps one inflated row per position for the adapter's lifetime, so getView reuses that row's
     * own view instead of the convertView it is handed; a row keeps its text watcher and typed
     * message when it scrolls back.
     */
    HashMap<Integer, View> viewCache = new HashMap<>();
    /**
     * Voucher switch state per row, set to true for every row by setItems; null before that, so
     * getView must not run first because it unboxes these values.
     */
    Map<Integer, Boolean> checkedStates = null;

    public void setExcludedProductIds(List<Long> excludedProductIds) {
        this.excludedProductIds = excludedProductIds;
    }

    public List<String> getBuyerMessages() {
        return buyerMessages;
    }

    public List<Integer> getVoucherAmounts() {
        return voucherAmounts;
    }

    /**
     * Keeps only the voucher count from the purse; purseInfo must not be null.
     */
    public void setUserVouchers(PurseInfo purseInfo) {
        userVouchers = purseInfo.getVouchers();
    }

    public void setAddress(UserAddress address) {
        this.address = address;
    }

    /**
     * 打开活动的webview
     */
    private static class OpenWebListener implements View.OnClickListener {
        private Context context;

        public OpenWebListener(Context context) {
            this.context = context;
        }

        @Override
        public void onClick(View v) {
            SubWebActivity.getStartIntent(context, "http://wx.shop.example/app/subject/general.html?id=cd");
        }
    }

    protected Integer pendingCount;
    private List<Integer> totalCounts;
    List<Integer> maxVoucherDeductions;
    private BigDecimal directSupplyDiscount;
    /**
     * Per-row payable totals; setItems starts this list as a copy of giveCouponAmounts and passes
     * it to TotalsListener.
     */
    List<BigDecimal> totalPrices;
    List<BigDecimal> giveCouponAmounts;
    /**
     * Vouchers applied per row; setItems starts each at 0, and the list is handed out through
     * getVoucherAmounts.
     */
    List<Integer> voucherAmounts;
    int userVouchers;
    /**
     * Per-row discount, every entry 0 after setItems.
     */
    ArrayList<BigDecimal> discountAmounts;
    boolean ticketsChecked;
    List<String> buyerMessages;
    private List<Long> excludedProductIds;
    private UserAddress address;
    Context context;
    private int fontColor;
    private int minorColor;

    TotalsListener totalsListener;

    /**
     * super(c) runs first so the base class's mContext is available; both colors are then resolved
     * once, not on each bind.
     */
    public MallOrderCarListviewAdapter(Context c, TotalsListener totalsListener) {
        super(c);
        this.context = c;
        this.totalsListener = totalsListener;
        this.fontColor = ContextCompat.getColor(mContext, R.color.font);
        this.minorColor = ContextCompat.getColor(mContext, R.color.minor);
    }

    private boolean showTickets = true;
    private boolean showActivity = true;


    /**
     * Holds the widgets of one seller row; getView stores it as the row view's tag and reads it
     * back from cached rows.
     */
    static final class ViewHolder {

        /**
         * Fills every annotated field below from the inflated row, so the layout must contain each
         * referenced id.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * 订单shopname
         */
        @butterknife.BindView(R.id.mall_confirmorder_shopname)
        TextView mallConfirmorderShopname;
        /**
         * totalnum件商品
         */
        @BindView(R.id.mall_confirmorder_totalnum)
        TextView mallConfirmorderTotalnum;
        /**
         * 赠送活动和活动金额
         */
        @BindView(R.id.mall_confirmorder_givecoupon)
        TextView mallConfirmorderGivecoupon;
        /**
         * 优惠券全部使用或者不使用
         */
        @BindView(R.id.mall_confirmorder_btn_ticket)
        SwitchButton mallConfirmorderBtnTicket;
        /**
         * 商家留言
         */
        @BindView(R.id.mall_confirmorder_meno)
        EditText mallConfirmorderMeno;
        /**
         * 商品总额
         */
        @BindView(R.id.mall_confirmorder_totaprice)
        PriceView mallConfirmorderTotaprice;
        /**
         * 运费
         */
        @BindView(R.id.mall_confirmorder_freight)
        TextView mallConfirmorderFreight;
        /**
         * 商品列表
         */
        @BindView(R.id.goodsItemList)
        XListView mallSellGoodsList;
        @BindView(R.id.mall_confirmorder_goodvouchers)
        TextView mallConfirmorderGoodvouchers;
        @BindView(R.id.mall_confirmorder_goodvoucherstext)
        TextView mall_confirmorder_goodvoucherstext;
        /**
         * 可用代金券
         */
        @BindView(R.id.mall_confirmorder_activity)
        TextView mallConfirmorderActivity;
        @BindView(R.id.mall_confirmorder_activity_ll)
        RelativeLayout mallConfirmorderActivityLl;
        /**
         * 最大抵扣券数
         */
        @BindView(R.id.mall_confirmorder_maxticket)
        TextView maxticket;
        @BindView(R.id.txt_diff_money)
        TextView txt_diff_money;
        /**
         * 优惠券布局
         */
        @BindView(R.id.mall_confirmorder_voucherLayout)
        RelativeLayout voucherLayout;

    }


    /**
     * 获取listview的view
     *
     * @param position
     * @param convertView
     * @param parent
     * @return
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The watcher is attached only when a row is first inflated, so each cached row carries
        // exactly one.
        View cacheView = viewCache.get(position);
        if (cacheView == null) {
            convertView = getLayoutInflater().inflate(R.layout.order_car_form_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            viewCache.put(position, convertView);
            holder.mallConfirmorderMeno.addTextChangedListener(new MenoTextWatcher(this, position));
        } else {
            convertView = cacheView;
            holder = (ViewHolder) convertView.getTag();
        }

        ShopCarBean.CarBean.CartBySellerListBean bean = getItem(position);

        // With no bean or no cart list the row is returned as bound so far, skipping every list
        // lookup below.
        if (bean == null) {
            return convertView;
        }
        if (bean.getSellerName() != null) {
            if (bean.getSellerName() != null) {
                holder.mallConfirmorderShopname.setText(bean.getSellerName());
                LogUtils.debug("orderShopname", bean.getSellerName());

            }
        }
        if (bean.getShoppingCartDtoList() == null) {
            return convertView;
        }
        // The row position doubles as the index into the lists setItems built, so each must hold
        // an entry for this position.
        holder.mallConfirmorderTotalnum.setText("共" + String.valueOf(totalCounts.get(position)) + "件商品    小计：");
        // The int cast truncates the coupon amount, e.g. 35.80 shows as 35; this text and its
        // visibility are rewritten further down from the switch state.
        holder.mallConfirmorderGivecoupon.setText(Html.fromHtml("赠送<font color='#FF2772'>"
                + (int) giveCouponAmounts.get(position).doubleValue()
                + "</font>优券"));
        holder.mallConfirmorderGivecoupon.setVisibility((int) giveCouponAmounts.get(position).doubleValue() > 0 ? View.VISIBLE : View.GONE);

        holder.maxticket.setText("（最多抵扣" + String.valueOf(maxVoucherDeductions.get(position)) + "劵）");
        holder.mallConfirmorderActivity.setText("﹣" + "¥" + String.valueOf(maxVoucherDeductions.get(position)));
        holder.mallConfirmorderActivityLl.setVisibility(maxVoucherDeductions.get(position) > 0 ? View.VISIBLE : View.GONE);
        final ViewHolder f_holder = holder;
        // A new listener is made on each bind with this row's position, holder and bean, replacing
        // the one set on the previous bind of this view.
        final VoucherCheckListener voucherCheckListener = new VoucherCheckListener(this, position, f_holder, bean);
        holder.mallConfirmorderBtnTicket.setOnCheckedChangeListener(voucherCheckListener);
        // While the switch is on, the row shows the voucher amount actually applied, which
        // setItems starts at 0, so it reads ﹣¥0 until voucherAmounts changes.
        holder.mallConfirmorderActivity.setText(!checkedStates.get(position) ? "﹣" + "¥0"
                : "﹣" + "¥" + String.valueOf(voucherAmounts.get(position)));

        holder.mallConfirmorderActivityLl.setVisibility(!checkedStates.get(position) ? View.GONE : View.VISIBLE);
        holder.mallConfirmorderBtnTicket.setChecked(checkedStates.get(position));
        // flip and restore so the checked-change listener runs for the current state
        if (holder.mallConfirmorderBtnTicket.isChecked() == checkedStates.get(position)) {
            holder.mallConfirmorderBtnTicket.setTag(checkedStates.get(position));
            holder.mallConfirmorderBtnTicket.setChecked(!holder.mallConfirmorderBtnTicket.isChecked());
            holder.mallConfirmorderBtnTicket.setChecked((boolean) holder.mallConfirmorderBtnTicket.getTag());
        }
        // The reward text shows the truncated giveCouponAmounts value only while vouchers are off;
        // when they are on it shows 0 and is hidden.
        holder.mallConfirmorderGivecoupon.setText(Html.fromHtml(!checkedStates.get(position) ? "赠送" + "<font color='#FF2772'>"
                + (int) giveCouponAmounts.get(position).doubleValue() + "</font>优券" : "赠送" + "<font color='#FF2772'>" + 0 + "</font>优券"));
        holder.mallConfirmorderGivecoupon.setVisibility(!checkedStates.get(position) ? View.VISIBLE : View.GONE);

        holder.mallConfirmorderTotaprice.setPriceTextBold(true);
        holder.mallConfirmorderTotaprice.setPriceUnit(true);
        holder.mallConfirmorderTotaprice.setPriceColor(ContextCompat.getColor(context, R.color.primary));
        holder.mallConfirmorderTotaprice.setPrice(totalPrices.get(position));

        // A positive applied-voucher count is passed as text, e.g. 12 becomes "12"; zero or less
        // clears it with null.
        if (voucherAmounts.get(position) > 0) {
            holder.mallConfirmorderTotaprice.setPriceUDui(
                    new StringBuilder()
                            .append(voucherAmounts.get(position)).toString());

        } else {
            holder.mallConfirmorderTotaprice.setPriceUDui(null);
        }


        // A fresh goods adapter is built on every bind, so the nested list always reflects the
        // bean's current cart lines.
        MallOrderItmeGoodListAdapter goodsAdapter = new MallOrderItmeGoodListAdapter(context);

        // Excluded products are removed from the seller's cart list in place, so the removal
        // persists in the bean and in later buildFreight calls; j-- rechecks the slot the next
        // entry shifted into, e.g. removing index 2 of [a,b,x,x] leaves the second x at index 2 to
        // be tested again.
        if (excludedProductIds != null && excludedProductIds.size() > 0) {
            for (int i = 0; i < excludedProductIds.size(); i++) {
                Long productId = excludedProductIds.get(i);
                for (int j = 0; j < bean.getShoppingCartDtoList().size(); j++) {
                    if (productId.equals(bean.getShoppingCartDtoList().get(j).getProductId())) {
                        bean.getShoppingCartDtoList().remove(j);
                        j--;
                    }
                }
            }
            goodsAdapter.setItems(bean.getShoppingCartDtoList());
        } else {

            goodsAdapter.setItems(bean.getShoppingCartDtoList());
        }
        holder.mallSellGoodsList.setAdapter(goodsAdapter);

        return convertView;
    }


    @Override
    public void setItems(List<ShopCarBean.CarBean.CartBySellerListBean> items) {
        // Rebuilds every per-row list from scratch, so values from an earlier item set never carry
        // over.
        super.setItems(items);
        totalCounts = new ArrayList<>();
        giveCouponAmounts = new ArrayList<>();
        maxVoucherDeductions = new ArrayList<>();
        buyerMessages = new ArrayList<>();
        int totalCount;
        BigDecimal totalPrice;//产品金额
        int maxVoucherDeduction;//最大优券折扣
        // Each seller's lines are summed: count adds productCount, the voucher ceiling adds
        // vouchers*count, and the value adds (sellerPrice+vouchers)*count; e.g. two units priced
        // 10 with 3 vouchers each give count 2, ceiling 6 and value 26.
        if (items != null && items.size() > 0) {

            for (int i = 0; i < items.size(); i++) {
                totalCount = 0;
                totalPrice = new BigDecimal(0);
                maxVoucherDeduction = 0;
                // The three summed lists stay index-aligned with rows only when every seller has a
                // cart list; a null list adds to none of them, while buyerMessages still gets an
                // entry.
                if (items.get(i).getShoppingCartDtoList() != null) {
                    for (int j = 0; j < items.get(i).getShoppingCartDtoList().size(); j++) {
                        //数量
                        totalCount += items.get(i).getShoppingCartDtoList().get(j).getProductCount();
                        //抵扣券=代金券*数量
                        int getProductCount = items.get(i).getShoppingCartDtoList().get(j).getProductCount();

                        int vouchers = items.get(i).getShoppingCartDtoList().get(j).getVouchers();
                        maxVoucherDeduction += vouchers * getProductCount;
                        //总额=数量*就产品价格和优券原价
                        BigDecimal otherPrice = new BigDecimal("" + items.get(i).getShoppingCartDtoList().get(j).getProductCount());
                        totalPrice = totalPrice.add(items.get(i).getShoppingCartDtoList().get(j).getSellerPrice().add(new BigDecimal(vouchers + "")).multiply(otherPrice));

                    }
                    //数量
                    totalCounts.add(totalCount);
                    //总额
                    giveCouponAmounts.add(totalPrice);
                    //抵扣券
                    maxVoucherDeductions.add(maxVoucherDeduction);
                }
                //留言
                buyerMessages.add(i, "");

                // For the seller matching this fixed name, stores how far the value net of the
                // voucher ceiling falls short of 99, rounded half-up to 2 places, e.g. value 80
                // and ceiling 10 give 99-70 = 29.00; getSellerName() must not be null here.
                if (items.get(i).getSellerName().equals("京东直供")) {
                    BigDecimal a = new BigDecimal("99");
                    //计算需要优惠多少
                    directSupplyDiscount = a.subtract(totalPrice.subtract(new BigDecimal("" + maxVoucherDeduction))).setScale(2, BigDecimal.ROUND_HALF_UP);

                }


            }
        }


        // New lists are made so totals, vouchers and discounts can change without altering the
        // per-seller originals; they share the same immutable BigDecimal entries.
        totalPrices = new ArrayList<>(giveCouponAmounts);

        voucherAmounts = new ArrayList<>(maxVoucherDeductions);
        discountAmounts = new ArrayList<>(giveCouponAmounts);

        // Applied vouchers and discounts start at zero for every row, while the ceilings remain in
        // maxVoucherDeductions.
        for (int i = 0; i < voucherAmounts.size(); i++) {

            voucherAmounts.set(i, 0);

            discountAmounts.set(i, new BigDecimal(0));

        }

        // The listener receives the freshly zeroed voucher and discount lists with checkedState
        // false; checkedStates is rebuilt only afterwards, so a listener must not read it.
        totalsListener.updateTotals(totalPrices, voucherAmounts, false, discountAmounts);

        // Every row starts with its voucher switch on; a null or empty item list leaves the map
        // empty.
        checkedStates = new HashMap<>();
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                checkedStates.put(i, true);
            }
        }
    }


    /**
     * Callback that receives the per-row totals, applied vouchers, a switch flag and discounts
     * whenever setItems recalculates them.
     */
    public interface TotalsListener {
        public void updateTotals(List<BigDecimal> totalPrices, List<Integer> voucherAmounts, boolean checkedState, ArrayList<BigDecimal> discountAmounts);

    }

    /**
     * 获取商品
     *
     * @return
     */
    final ProductFreight buildFreight(List<Integer> voucherAmounts, List<String> buyerMessages) {
        // The cast requires the base adapter's item list to be an ArrayList.
        ArrayList<ShopCarBean.CarBean.CartBySellerListBean> mItem = (ArrayList<ShopCarBean.CarBean.CartBySellerListBean>) getItems();
        ProductFreight productFreight = new ProductFreight();
        // Without an address no request is built and null is returned; an address with no id falls
        // back to receiver id 1.
        if (address != null) {
            if (address.getId() != null) {
                productFreight.receiverAddressId = address.getId();
            } else {
                productFreight.receiverAddressId = 1;
            }
            List<ShopOrderDetail> shopOrderDetails = new ArrayList<>();
            for (int i = 0; i < mItem.size(); i++) {
                ShopCarBean.CarBean.CartBySellerListBean shop = mItem.get(i);
                ShopOrderDetail shopOrderDetail = new ShopOrderDetail();
                shopOrderDetail.shopId = shop.getSellerId();
                // voucherAmounts and buyerMessages are read by row index and must hold at least
                // one entry per seller; a null message leaves buyerMessage unset.
                shopOrderDetail.vouchers = (voucherAmounts.get(i));
                if (buyerMessages.get(i) != null) {
                    shopOrderDetail.buyerMessage = buyerMessages.get(i);
                }
                List<ShoppingCartDtoListBean> freight = mItem.get(i).getShoppingCartDtoList();
                List<OrderProduct> orderProducts = new ArrayList<>();
                for (int j = 0; j < freight.size(); j++) {
                    ShoppingCartDtoListBean bean = freight.get(j);
                    OrderProduct orderProduct = new OrderProduct();
                    orderProduct.productId = bean.getProductId();
                    orderProduct.shoppingCartId = bean.getId();
                    // the line's own spec, as submitOrder sends it (skus lists all specs of the goods)
                    orderProduct.skuId = bean.getProductSpecId();
                    orderProduct.productCount = bean.getProductCount();
                    orderProduct.activityId = bean.getActivityId();
                    // The environment id is read as a field of the cart line and copied into the
                    // product.
                    orderProduct.envId = bean.envId;
                    //订单发票类型
                    orderProduct.invoiceType = 0;
                    //订单发票抬头
                    orderProduct.invoiceTitle = "";
                    orderProducts.add(orderProduct);
                }
                // Copied into a new list, so the detail does not hold the local builder list.
                shopOrderDetail.orderProductDTOList = new ArrayList<>(orderProducts);
                shopOrderDetails.add(shopOrderDetail);
            }
            productFreight.shopOrderDetailList = new ArrayList<>(shopOrderDetails);
            return productFreight;
        } else

        {
            return null;
        }
    }

    /**
     * 去掉活动商品后的商品样式
     *
     * @param voucherAmounts
     * @param buyerMessages
     * @return
     */
    private ProductFreight buildFreightWithoutActivity(List<Integer> voucherAmounts, List<String> buyerMessages) {
        // Builds the same request as buildFreight, except that it never returns null: a missing
        // address or id uses receiver id 1, every product's activityId is forced to 0, and envId
        // and the invoice fields are left unset.
        ArrayList<ShopCarBean.CarBean.CartBySellerListBean> mItem = (ArrayList<ShopCarBean.CarBean.CartBySellerListBean>) getItems();
        ProductFreight productFreight = new ProductFreight();
        if (address != null) {
            if (address.getId() != null) {
                productFreight.receiverAddressId = address.getId();
            } else {
                productFreight.receiverAddressId = 1;
            }

        } else {
            productFreight.receiverAddressId = 1;
        }
        List<ShopOrderDetail> shopOrderDetails = new ArrayList<>();
        for (int i = 0; i < mItem.size(); i++) {
            ShopCarBean.CarBean.CartBySellerListBean shop = mItem.get(i);
            ShopOrderDetail shopOrderDetail = new ShopOrderDetail();
            shopOrderDetail.shopId = shop.getSellerId();
            shopOrderDetail.vouchers = (voucherAmounts.get(i));
            if (buyerMessages.get(i) != null) {
                shopOrderDetail.buyerMessage = buyerMessages.get(i);
            }
            List<ShoppingCartDtoListBean> freight = mItem.get(i).getShoppingCartDtoList();
            List<OrderProduct> orderProducts = new ArrayList<>();
            for (int j = 0; j < freight.size(); j++) {
                ShoppingCartDtoListBean bean = freight.get(j);
                OrderProduct orderProduct = new OrderProduct();
                orderProduct.productId = bean.getProductId();
                orderProduct.shoppingCartId = bean.getId();
                orderProduct.skuId = bean.getProductSpecId();
                orderProduct.productCount = bean.getProductCount();
                orderProduct.activityId = 0;

                orderProducts.add(orderProduct);
            }
            shopOrderDetail.orderProductDTOList = new ArrayList<>(orderProducts);
            shopOrderDetails.add(shopOrderDetail);
        }
        productFreight.shopOrderDetailList = new ArrayList<>(shopOrderDetails);
        return productFreight;
    }

}
