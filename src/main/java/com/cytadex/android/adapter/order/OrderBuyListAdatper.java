/*
 * Shows a list of OrderBuy purchases with shop name, time, amount and payment result, and sends
 * row and repay taps to an OrderBuyActionListener. getView reuses holders through the view tag,
 * and it tags the tappable views with their OrderBuy so onClick can read the item back. The holder
 * of the most recently bound row is also kept in a field that getViewHolder returns.
 */
package com.cytadex.android.adapter.order;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cytadex.android.R;
import com.cytadex.android.common.OrderStatusUtils;
import com.cytadex.components.adapter.BaseListAdapter2;
import com.cytadex.domain.order.OrderBuy;
import com.cytadex.utils.DateUtil;

/**
 * 我的消费列表
 */

public class OrderBuyListAdatper extends BaseListAdapter2<OrderBuy> implements View.OnClickListener {
    /**
     * May be null; onClick then ignores every tap.
     */
    private OrderBuyActionListener listener;
    /**
     * getView overwrites this on each call, so it refers to whichever row was bound last, not to
     * any fixed position.
     */
    private ViewHolder holder;
    public OrderBuyListAdatper(Context context, OrderBuyActionListener listener) {
        super(context);
        this.listener = listener;
    }

    public ViewHolder getViewHolder(){
        return holder;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
          // A new row is inflated and its holder is stored as the tag; a recycled row takes its
          // holder back from that tag.
          if (convertView == null){
              convertView = getLayoutInflater().inflate(R.layout.order_buy_list_item, parent, false);
              holder = new ViewHolder(convertView);
              convertView.setTag(holder);
          }else {
              holder = (ViewHolder) convertView.getTag();
          }
        OrderBuy orderBuy = getItem(position);
        // A null item leaves the row as inflated or last bound.
        if(orderBuy!=null) {
            holder.orderBuyListItemLayout.setTag(orderBuy);
            holder.orderBuyListItemLayout.setOnClickListener(this);
            holder.orderBuyListItemMenuLayout.setTag(orderBuy);
            holder.orderBuyListItemMenuLayout.setOnClickListener(this);
            holder.orderBuyListItemBtnRepay.setTag(orderBuy);
            holder.orderBuyListItemBtnRepay.setOnClickListener(this);
            holder.orderBuyListItemName.setText(orderBuy.shopName);
            // A createTime on the first of March at 9:05:07 in the morning is shown as 2024/03/01
            // 09:05:07 under this pattern, in whatever year it falls.
            holder.orderBuyListItemTime.setText(DateUtil.formatWithPattern(orderBuy.createTime,"yyyy/MM/dd HH:mm:ss"));
            holder.orderBuyListItemReprice.setText("消费：￥"+orderBuy.totalPay);
            // Unpaid or closed orders show a failure status and the repay button, with the paid
            // line hidden. Otherwise success is shown, and, for example, totalPay 12.5 with
            // totalVouchers 3 gives "实付：￥12.5+3优券".
            if(OrderStatusUtils.isUnpaidOrClosed(orderBuy.state)){
                holder.orderBuyListItemStatus.setText("支付失败");
                holder.orderBuyListItemBtnRepay.setVisibility(View.VISIBLE);
                holder.orderBuyListItemPrice.setVisibility(View.GONE);
            }else {
                holder.orderBuyListItemStatus.setText("支付成功");
                holder.orderBuyListItemBtnRepay.setVisibility(View.GONE);
                holder.orderBuyListItemPrice.setVisibility(View.VISIBLE);
                holder.orderBuyListItemPrice.setText("实付：￥"+orderBuy.totalPay+"+"+orderBuy.totalVouchers+"优券");

            }
        }


        return convertView;
    }

    @Override
    public void onClick(View view) {
        if (listener!=null){


            OrderBuy orderBuy = (OrderBuy) view.getTag();

            // The whole row and its menu area both open the item; only the repay button calls
            // onRepay. Other ids do nothing.
            switch (view.getId()){
                case R.id.order_buy_list_item_layout :
                    listener.onItemClick(orderBuy);
                    break;

                case R.id.order_buy_list_item_menu_layout :
                    listener.onItemClick(orderBuy);
                    break;

                case R.id.order_buy_list_item_btn_repay :
                    listener.onRepay(orderBuy);
                    break;
            }
        }
    }

    public interface OrderBuyActionListener{
        void onItemClick(OrderBuy orderBuy);
        void onRepay(OrderBuy orderBuy);
    }

    /**
     * Keeps the row view and the Unbinder from ButterKnife.bind so the bindings can be released
     * later through unbind.
     */
    public class ViewHolder{
        @BindView(R.id.order_buy_list_item_layout)
        LinearLayout orderBuyListItemLayout;
        @BindView(R.id.order_buy_list_item_menu_layout)
        RelativeLayout orderBuyListItemMenuLayout;
        @BindView(R.id.order_buy_list_item_name)
        TextView orderBuyListItemName;
        View itemView;
        Unbinder unbinder;
        @BindView(R.id.order_buy_list_item_time)
        TextView orderBuyListItemTime;
        @BindView(R.id.order_buy_list_item_reprice)
        TextView orderBuyListItemReprice;
        @BindView(R.id.order_buy_list_item_status)
        TextView orderBuyListItemStatus;
        @BindView(R.id.order_buy_list_item_btn_repay)
        Button orderBuyListItemBtnRepay;
        @BindView(R.id.order_buy_list_item_price)
        TextView orderBuyListItemPrice;
        ViewHolder(View view) {
            this.itemView = view;
            this.unbinder = ButterKnife.bind(this, itemView);

        }
        /**
         * Does nothing if no Unbinder was stored.
         */
        public void unbind(){
            if (unbinder != null){
                unbinder.unbind();
            }
        }

    }

}
