/*
 * Binds a list of Order objects to rows that show the order number, a nested goods list, the item
 * count, the total price with vouchers and freight, a status label and a row of action buttons.
 * getView fills a ButterKnife-bound ViewHolder. updateButtonsByState then picks the buttons for
 * the order's state code, and refreshButtonStyles restyles them and decides whether the action row
 * stays visible. Each action button carries its Order as a tag and uses this adapter as its click
 * listener, and onClick passes the order to the matching OrderActionListener method.
 * openOrderDetailPage starts a red-package, mall or shop goods screen from an OrderDetail, and
 * fetchRedPackage requests lottery activity data off the main thread.
 */
package com.cytadex.android.adapter.order;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cytadex.android.R;
import com.cytadex.android.activitys.goods.ShopHotGoodActivity;
import com.cytadex.android.activitys.goods.ShopOrdinaryGoodActivity;
import com.cytadex.android.activitys.order.mallorder.adapter.MallOrderItemGoodListAdapter;
import com.cytadex.android.views.mall.MallGoodDetailActivity;
import com.cytadex.android.views.my.RedPackageInfoAct;
import com.cytadex.android.widget.XListView;
import com.cytadex.api.ApiClient;
import com.cytadex.components.adapter.BaseListAdapter2;
import com.cytadex.components.widget.PriceView;
import com.cytadex.domain.order.Order;
import com.cytadex.domain.order.OrderDetail;
import com.cytadex.util.LogUtils;

import rx.android.schedulers.AndroidSchedulers;

public class OrderListAdapter extends BaseListAdapter2<Order> implements View.OnClickListener {

    Context context;
    OrderActionListener listener;

    private Fragment fragment;
    private MallOrderItemGoodListAdapter goodsAdapter;

    private int primaryColor;
    private int fontColor;

    public OrderListAdapter(Context context, OrderActionListener listener, Fragment fragment) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.fragment = fragment;
        // Both colours are resolved once, when the adapter is built.
        primaryColor = ContextCompat.getColor(context, R.color.primary);
        fontColor = ContextCompat.getColor(context, R.color.font);
    }

    public class ViewHolder {

        ViewHolder(View itemView) {
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.order_list_item_no)
        TextView orderListItemNo;
        @BindView(R.id.order_state_ll)
        LinearLayout orderStatLl;
        @BindView(R.id.order_all_state_ll)
        LinearLayout orderAllStatLl;

        @BindView(R.id.order_mallgood_feight)
        TextView goodsItemViewFeight;

        @BindView(R.id.order_list_item_status)
        TextView orderListItemStatus;

        @BindView(R.id.goods_list_item_goods)
        XListView goodsListItemGoods;
        @BindView(R.id.goods_list_item_number)
        TextView goodsListItemNumber;
        @BindView(R.id.goods_item_view_price)
        PriceView goodsItemViewPrice;
        @BindView(R.id.order_list_item_btn_cancel)
        Button orderListItemBtnCancel;
        @BindView(R.id.order_list_item_btn_detail)
        Button orderListItemBtnDetail;
        @BindView(R.id.order_list_item_btn_express)
        Button orderListItemBtnExpress;
        @BindView(R.id.order_list_item_btn_pay)
        Button orderListItemBtnPay;
        @BindView(R.id.order_list_item_btn_finish)
        Button orderListItemBtnFinish;
        @BindView(R.id.order_list_item_btn_evaluate)
        Button orderListItemBtnEvaluate;
        @BindView(R.id.order_list_item_btn_have_evaluate)
        Button orderListItemBtnHaveEvaluate;
        @BindView(R.id.order_list_item_btn_qrcode)
        Button orderListItemBtnQrcode;
        @BindView(R.id.order_list_item_btn_share)
        Button orderListItemBtnShare;

        @BindView(R.id.text_isDelegatedPay)
        TextView textIsDelegatedPay;

        View itemView;
        Unbinder unbinder;

        /**
         * Releases the bindings only if an Unbinder has been stored; with none it does nothing.
         */
        public void unbind() {
            if (unbinder != null) {
                unbinder.unbind();
            }
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder vh;

        if (convertView == null) {
            // Inflates with the parent but without attaching, so the row gets the parent's layout
            // params while the list adds it itself.
            convertView = getLayoutInflater().inflate(R.layout.order_list_item, parent, false);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        Order order = getItem(position);

        // A null item leaves the recycled view exactly as it was last bound.
        if (order != null) {
            vh.orderListItemNo.setText("订单编号：" + order.no);
            // A fresh goods adapter is built for every bound row; the goodsAdapter field keeps
            // only the one built most recently.
            goodsAdapter = new MallOrderItemGoodListAdapter(context, fragment);
            goodsAdapter.removeItems();
            if (order.orderItemList != null) {
                goodsAdapter.setItems(order.orderItemList);
            }
            vh.goodsListItemGoods.setAdapter(goodsAdapter);
            // The goods click listener receives this adapter and the row's order, so taps on
            // nested goods are tied to the right order.
            vh.goodsListItemGoods.setOnItemClickListener(new OrderItemClickListener(this, order));

            if (order.orderItemList != null) {
                vh.goodsListItemNumber.setText("" + order.orderItemList.size());
            } else {
                vh.goodsListItemNumber.setText("");
            }

            // Reset to hidden first so a recycled row does not keep the label from an earlier
            // delegated-pay order; it shows only when isDelegatedPay is exactly true.
            vh.textIsDelegatedPay.setVisibility(View.GONE);
            if (order.isDelegatedPay != null && order.isDelegatedPay == true) {
                vh.textIsDelegatedPay.setVisibility(View.VISIBLE);
            }


            vh.goodsItemViewPrice.setPriceTextBold(true);
            vh.goodsItemViewPrice.setPriceUnit(true);
            vh.goodsItemViewPrice.setPriceColor(ContextCompat.getColor(context, R.color.font));
            // Freight text is cleared on every bind because only cityFlag 0 with a non-null
            // totalPay sets it again.
            vh.goodsItemViewFeight.setText("");
            // When cityFlag is 0, the price and freight are filled only if totalPay is present;
            // every other cityFlag sets the price directly and shows no freight.
            if (order.cityFlag == 0) {
                if (order.totalPay != null) {

                    vh.goodsItemViewPrice.setPrice(order.totalPay);
                    if (order.totalVouchers != null && order.totalVouchers != 0) {
                        vh.goodsItemViewPrice.setPriceUDui("" + order.totalVouchers);
                    } else {
                        vh.goodsItemViewPrice.setPriceUDui(null);
                    }
                    // A fee whose fractional part is below 1e-6 is shown without decimals. For
                    // example, 12.0 prints as 12, while 12.5 prints as 12.5.
                    if (order.totalDeliveryFee.doubleValue() - (int) order.totalDeliveryFee.doubleValue() < 1e-6) {
                        vh.goodsItemViewFeight.setText("（含运费￥" + (int) order.totalDeliveryFee.doubleValue() + "）");
                    } else {
                        vh.goodsItemViewFeight.setText("（含运费￥" + order.totalDeliveryFee.doubleValue() + "）");
                    }
                }
            } else {
                vh.goodsItemViewPrice.setPrice(order.totalPay);
                if (order.totalVouchers != null && order.totalVouchers != 0) {
                    vh.goodsItemViewPrice.setPriceUDui("" + order.totalVouchers);
                } else {
                    vh.goodsItemViewPrice.setPriceUDui(null);
                }
            }

            // Called on the order just before its orderStatusName is put on screen.
            order.retrurnState();
            vh.orderListItemStatus.setText(order.orderStatusName);

            // The third argument is the order's evaluateState and the fourth its share count,
            // which updateButtonsByState names share and shareState.
            updateButtonsByState(vh, order.state, order.cityFlag, order.evaluateState, order.getShareTimes());

            // The outer action area hides only when refreshButtonStyles reports no visible button
            // and no delegated-pay label.
            vh.orderAllStatLl.setVisibility(refreshButtonStyles(vh.orderStatLl, vh.textIsDelegatedPay) ? View.VISIBLE : View.GONE);

            // Each button's tag holds the bound order, so the one shared onClick can tell which
            // order was tapped, even in a recycled row.
            vh.orderListItemBtnCancel.setTag(order);
            vh.orderListItemBtnCancel.setOnClickListener(this);
            vh.orderListItemBtnDetail.setTag(order);
            vh.orderListItemBtnDetail.setOnClickListener(this);
            vh.orderListItemBtnExpress.setTag(order);
            vh.orderListItemBtnExpress.setOnClickListener(this);
            vh.orderListItemBtnPay.setTag(order);
            vh.orderListItemBtnPay.setOnClickListener(this);
            vh.orderListItemBtnFinish.setTag(order);
            vh.orderListItemBtnFinish.setOnClickListener(this);
            vh.orderListItemBtnEvaluate.setTag(order);
            vh.orderListItemBtnEvaluate.setOnClickListener(this);
            vh.orderListItemBtnQrcode.setTag(order);
            vh.orderListItemBtnQrcode.setOnClickListener(this);
            vh.orderListItemBtnShare.setTag(order);
            vh.orderListItemBtnShare.setOnClickListener(this);
        }

        return convertView;
    }

    private void updateButtonsByState(ViewHolder vh, String state, Integer cityFalg, boolean share, int shareState) {
        // All state-dependent buttons are hidden first, so a recycled row keeps none from its
        // previous order; the detail button is not touched here.
        vh.orderListItemBtnCancel.setVisibility(View.GONE);
        vh.orderListItemBtnExpress.setVisibility(View.GONE);
        vh.orderListItemBtnPay.setVisibility(View.GONE);
        vh.orderListItemBtnFinish.setVisibility(View.GONE);
        vh.orderListItemBtnEvaluate.setVisibility(View.GONE);
        vh.orderListItemBtnQrcode.setVisibility(View.GONE);
        vh.orderListItemBtnHaveEvaluate.setVisibility(View.GONE);
        vh.orderListItemBtnShare.setVisibility(View.GONE);

        // State codes are matched in order and the first matching branch wins; an unknown or null
        // state leaves every button hidden.
        if ("WAIT_SELLER_CONFIRM".equals(state) || "SELLER_CONSIGNED_PART".equals(state)
                ||  "WAIT_SELLER_SEND_GOODS".equals(state)) {

            // The share button appears in every state except WAIT_BUYER_PAY, unless shareState is
            // exactly 1.
            if (shareState != 1) {
                vh.orderListItemBtnShare.setVisibility(View.VISIBLE);
            }
            // The QR-code button is shown only for cityFlag 4 or 5; cityFalg is unboxed here, so
            // it must not be null.
            if (cityFalg == 4 || cityFalg == 5) {
                vh.orderListItemBtnQrcode.setVisibility(View.VISIBLE);
            }

        } else if ("WAIT_BUYER_CONFIRM_GOODS".equals(state) || "SELLER_CONSIGNED_PART".equals(state)) {

            vh.orderListItemBtnFinish.setVisibility(View.VISIBLE);
            if (shareState != 1) {
                vh.orderListItemBtnShare.setVisibility(View.VISIBLE);
            }
            vh.orderListItemBtnExpress.setVisibility(View.VISIBLE);

        } else if ("TRADE_FINISHED".equals(state)) {
            if (shareState != 1) {
                vh.orderListItemBtnShare.setVisibility(View.VISIBLE);
            }
            // A finished trade shows the already-evaluated button when the evaluate flag is true,
            // and the evaluate button otherwise.
            if (share == true) {
                vh.orderListItemBtnHaveEvaluate.setVisibility(View.VISIBLE);
            } else {
                vh.orderListItemBtnEvaluate.setVisibility(View.VISIBLE);
            }

        } else if ("TRADE_CLOSED".equals(state)) {
            if (shareState != 1) {
                vh.orderListItemBtnShare.setVisibility(View.VISIBLE);
            }

        } else if ("WAIT_BUYER_PAY".equals(state)) {
            // An unpaid order offers only cancel and pay.
            vh.orderListItemBtnCancel.setVisibility(View.VISIBLE);
            vh.orderListItemBtnPay.setVisibility(View.VISIBLE);
        }
    }

    private boolean refreshButtonStyles(LinearLayout orderStatLl, TextView textIsDelegatedPay) {
        // The last visible button gets the primary style, the other buttons the gray one
        Button firstButton = null;
        // Walking from the last child backwards, the first visible child found is the last visible
        // one in layout order. For example, if only children 1 and 3 are visible, child 3 gets the
        // primary style. Every child must be a Button, or the cast fails.
        for (int i = orderStatLl.getChildCount() - 1; i >= 0; --i) {
            firstButton = (Button) orderStatLl.getChildAt(i);
            if (firstButton.getVisibility() == View.VISIBLE) {
                firstButton.setBackgroundResource(R.drawable.button_primary_stroke_selector);
                firstButton.setTextColor(ContextCompat.getColor(context, R.color.primary));
                break;
            }
        }
        for (int i = orderStatLl.getChildCount() - 1; i >= 0; --i) {
            Button b = (Button) orderStatLl.getChildAt(i);
            // Every child other than firstButton gets the gray style; firstButton is null only
            // when the row has no children, and then nothing is restyled.
            if (firstButton != null && b != firstButton) {
                b.setBackgroundResource(R.drawable.button_gray_stroke_selector);
                b.setTextColor(ContextCompat.getColor(context, R.color.font));
            }
        }
        // With the delegated-pay label visible the area stays shown whatever the buttons are.
        // Otherwise it returns true on the first visible child, and the tag set to false along the
        // way makes it return false when none is visible.
        if (textIsDelegatedPay.getVisibility() != View.VISIBLE) {
            for (int i = 0; i < orderStatLl.getChildCount(); i++) {
                if (orderStatLl.getChildAt(i).getVisibility() == View.VISIBLE) {
                    return true;
                }
                orderStatLl.setTag(false);
            }
            return (boolean) orderStatLl.getTag();
        }
        return true;
    }

    @Override
    public void onClick(View v) {

        // Every clickable button stores its Order as a tag in getView, so the cast holds for the
        // views wired there.
        Order order = (Order) v.getTag();

        // Ids with no case, such as the already-evaluated button, which gets no listener, fall
        // through and do nothing.
        switch (v.getId()) {
            case R.id.order_list_item_btn_cancel:
                listener.onCancel(order);
                break;
            case R.id.order_list_item_btn_share:
                listener.onShare(order);
                break;
            case R.id.order_list_item_btn_detail:
                listener.onDetail(order);
                break;
            case R.id.order_list_item_btn_express:
                listener.onExpress(order);
                break;
            case R.id.order_list_item_btn_finish:
                listener.onFinish(order);
                break;
            case R.id.order_list_item_btn_pay:
                listener.onPay(order);
                break;
            case R.id.order_list_item_btn_qrcode:
                listener.onQrcode(order);
                break;
            case R.id.order_list_item_btn_evaluate:
                listener.onEvaluate(order);
                break;
        }
    }


    public interface OrderActionListener {

        void onCancel(Order o);

        void onFinish(Order o);

        void onDetail(Order o);

        void onPay(Order o);

        void onExpress(Order o);

        void onEvaluate(Order o);

        void onQrcode(Order o);

        void onShare(Order o);
    }

    private void fetchRedPackage(final OrderDetail orderDetail, final Order order) {
        // The lottery request runs on the io scheduler, and the result is delivered on the Android
        // main thread to LotteryResponseSubscriber, which receives this adapter, the order and the
        // detail.
        ApiClient.getInstance().getOrderService().getLotteryActivity(orderDetail.activityId)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LotteryResponseSubscriber(this, order, orderDetail));
    }


    final void openOrderDetailPage(OrderDetail orderDetail, Order order) {
        // A detail with a non-null, non-zero envId opens the red-package screen with its activity
        // and env ids, whatever the order's cityFlag. activityId must be non-null for intValue.
        if (orderDetail.envId != null && orderDetail.envId != 0) {
            LogUtils.error("envId---", "--->" + orderDetail.envId);

            Intent intent = new Intent(context, RedPackageInfoAct.class);
            intent.putExtra("ACTIVITY_ID", orderDetail.activityId.intValue());
            intent.putExtra("ENV_ID", orderDetail.envId);
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

        } else {
            LogUtils.error("cityflag", "--->" + order.cityFlag);
            // cityFlag 0 opens the mall goods screen with district 1. Other flags choose a shop
            // screen: the hot-goods screen when unitVouchers is above 0, the ordinary-goods screen
            // otherwise.
            if (order.getCityFlag() == 0) {
                Intent goodsIntent = new Intent(context, MallGoodDetailActivity.class);
                goodsIntent.putExtra("GOODS_ID_EXTRA", orderDetail.productId);
                goodsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                goodsIntent.putExtra("district", 1);
                context.startActivity(goodsIntent);

            } else {
                LogUtils.error("unitVouchers", "--->" + orderDetail.unitVouchers);
                if (orderDetail.unitVouchers > 0) {
                    Intent goodsIntent = new Intent(context, ShopHotGoodActivity.class);
                    goodsIntent.putExtra("GOODS_ID_EXTRA", orderDetail.productId);
                    goodsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(goodsIntent);
                } else {
                    Intent intent = new Intent(context, ShopOrdinaryGoodActivity.class);
                    // The ordinary-goods screen reads the product id under the key goodsId, not
                    // GOODS_ID_EXTRA.
                    intent.putExtra("goodsId", orderDetail.productId);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        }
    }

    // 根据订单状态更新订单按钮
    @SuppressWarnings("unused")
    private void updateButtonsByStatus(final ViewHolder vh, String status, boolean share) {

        // Unlike updateButtonsByState, this also hides the detail button, and it matches the shown
        // status labels instead of state codes.
        vh.orderListItemBtnCancel.setVisibility(View.GONE);
        vh.orderListItemBtnDetail.setVisibility(View.GONE);
        vh.orderListItemBtnExpress.setVisibility(View.GONE);
        vh.orderListItemBtnPay.setVisibility(View.GONE);
        vh.orderListItemBtnFinish.setVisibility(View.GONE);
        vh.orderListItemBtnEvaluate.setVisibility(View.GONE);
        vh.orderListItemBtnQrcode.setVisibility(View.GONE);
        vh.orderListItemBtnShare.setVisibility(View.GONE);

        if ("待付款".equals(status)) {
            vh.orderListItemBtnCancel.setVisibility(View.VISIBLE);
            vh.orderListItemBtnDetail.setVisibility(View.VISIBLE);
            vh.orderListItemBtnPay.setVisibility(View.VISIBLE);
        } else if ("未使用".equals(status) || "已使用".equals(status) || "未送".equals(status) || "已送".equals(status)) {
            vh.orderListItemBtnDetail.setVisibility(View.VISIBLE);
            vh.orderListItemBtnQrcode.setVisibility(View.VISIBLE);

            vh.orderListItemBtnShare.setVisibility(View.VISIBLE);
        } else if ("待发货".equals(status) || "等待卖家确认".equals(status)) {
            vh.orderListItemBtnDetail.setVisibility(View.VISIBLE);

            vh.orderListItemBtnShare.setVisibility(View.VISIBLE);
        } else if ("待收货".equals(status)) {
            vh.orderListItemBtnDetail.setVisibility(View.VISIBLE);
            vh.orderListItemBtnExpress.setVisibility(View.VISIBLE);
            vh.orderListItemBtnFinish.setVisibility(View.VISIBLE);

            vh.orderListItemBtnShare.setVisibility(View.VISIBLE);
        } else if ("交易成功".equals(status)) {
            vh.orderListItemBtnDetail.setVisibility(View.VISIBLE);

            vh.orderListItemBtnShare.setVisibility(View.VISIBLE);
            // Here an evaluated order reuses the evaluate button, changing its text to the
            // already-commented label and disabling it, rather than showing the separate
            // already-evaluated button.
            if (share == true) {
                vh.orderListItemBtnEvaluate.setText("已评论");
                vh.orderListItemBtnEvaluate.setEnabled(false);
                vh.orderListItemBtnEvaluate.setClickable(false);
                vh.orderListItemBtnEvaluate.setVisibility(View.VISIBLE);
            } else {
                vh.orderListItemBtnEvaluate.setVisibility(View.VISIBLE);
            }
        } else if ("交易关闭".equals(status)) {
            // A closed trade shows only the detail button, and unrecognised labels leave all
            // buttons hidden.
            vh.orderListItemBtnDetail.setVisibility(View.VISIBLE);
        }
    }
}
