/*
 * Fills one list row per OrderDetail in an order's goods list and sends taps on those rows to an
 * OrderDetailActionListener. getView reuses each row's ViewHolder through the view tag, then
 * writes the name, image, price, spec and count. It hides every after-sales button and shows again
 * only the one that fits the item's after-sales flag, after-sales type, item state and refund
 * status. Each view given a click listener also carries its OrderDetail as its tag, so onClick
 * reads the item back and picks the callback by view id.
 */
package com.cytadex.android.adapter.order;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytadex.android.R;
import com.cytadex.components.adapter.BaseListAdapter;
import com.cytadex.components.widget.PriceView;
import com.cytadex.domain.order.OrderDetail;
import com.cytadex.utils.ImageUrlUtils;

public class MallOrderDetailGoodListAdapter extends BaseListAdapter<OrderDetail> implements View.OnClickListener {

	/**
	 * Kept for Glide requests and colour lookups while rows are bound.
	 */
	private Context context;
	/**
	 * onClick calls this without a null check, so it must be non-null before any row is tapped.
	 */
	private OrderDetailActionListener listener;
	
	public MallOrderDetailGoodListAdapter(Context context, OrderDetailActionListener listener) {
		super(context);
		this.context = context;
		this.listener = listener;
	}

	/**
	 * Called for each visible position, and again for recycled rows, so every field set below must
	 * be set on every path.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A new row is inflated and bound once, and its holder is stored as the tag; a recycled
		// row gets its holder back from that tag instead of looking the views up again.
		if (convertView == null) {
			convertView = getLayoutInflater().inflate(R.layout.mallorderdetail_goodlist_item, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		OrderDetail orderDetail = getItem(position);
		// A null item returns the row as it was inflated or last bound, with none of the updates
		// below.
		if (orderDetail == null) {
			return convertView;
		}
		
		// Fields with a null value are cleared so a recycled view never keeps the previous item's text.
		if(orderDetail.productName!=null){
			holder.mallConfirmorderGoodname.setText(orderDetail.productName);
		} else {
			holder.mallConfirmorderGoodname.setText("");
		}
		
		String icon = orderDetail.productImgUrl;
		// Glide asks ImageUrlUtils for a 150×150 sized URL and shows icon_bg while loading and on
		// error. An empty or null URL loads icon_bg itself through Glide, so the new request
		// replaces any earlier request still pending on the reused ImageView.
		if (!TextUtils.isEmpty(icon)) {
			com.bumptech.glide.Glide.with(context)
					.load(ImageUrlUtils.getSizedUrl(icon, 150, 150))
					.dontAnimate().placeholder(R.drawable.icon_bg).error(R.drawable.icon_bg)
					.into(holder.mallConfirmorderGoodimg);
		} else {
			com.bumptech.glide.Glide.with(context)
					.load(Integer.valueOf(R.drawable.icon_bg))
					.dontAnimate().into(holder.mallConfirmorderGoodimg);
		}
		
		// Bold, unit and colour are set again on every bind because a recycled PriceView may have
		// been styled by another row. If there is no unit price, the whole price view is gone.
		if(orderDetail.unitSellerPrice!=null){
			holder.mallConfirmorderGoodprice.setVisibility(View.VISIBLE);
			holder.mallConfirmorderGoodprice.setPriceTextBold(false);
			holder.mallConfirmorderGoodprice.setPriceUnit(true);
			holder.mallConfirmorderGoodprice.setPriceColor(ContextCompat.getColor(context, R.color.font));
			holder.mallConfirmorderGoodprice.setPrice(orderDetail.unitSellerPrice);
			// Null or zero vouchers pass null so no voucher part is shown; unitVouchers 5 is
			// passed as the string "5".
			if (orderDetail.unitVouchers != null && orderDetail.unitVouchers != 0) {
				holder.mallConfirmorderGoodprice.setPriceUDui(orderDetail.unitVouchers + "");
			} else {
				holder.mallConfirmorderGoodprice.setPriceUDui(null);
			}
		} else {
			holder.mallConfirmorderGoodprice.setVisibility(View.GONE);
		}
		// Commas and double quotes become spaces, so the value "Red","XL" is shown as Red and XL
		// three spaces apart, with one space at each end.
		if (orderDetail.productSpecFeachure != null && !orderDetail.productSpecFeachure.equals("")) {
			holder.spec.setText(orderDetail.productSpecFeachure.replace(",", " ").replace("\"", " "));
		} else {
			holder.spec.setText("");
		}
		holder.mallConfirmorderGoodnum.setText("x"+orderDetail.count);
		
		// The row container carries the item so onClick can send it to onItemClick.
		holder.linearLayout.setTag(orderDetail);
		holder.linearLayout.setOnClickListener(this);
		
		// This is a Boolean object, so it may be null; the check below treats null the same as
		// false.
		Boolean isAfterSales = orderDetail.isAfterSales;
		
		// All after-sales views start hidden so a recycled row never keeps a button from the item
		// it showed before; the branches below only turn views on.
		holder.mallOrderdetailLookexpressRelalayout.setVisibility(View.GONE);
		holder.btnApplyRefund.setVisibility(View.GONE);
		holder.btnRefunding.setVisibility(View.GONE);
		holder.btnRefundFinish.setVisibility(View.GONE);
		holder.btnRefundClose.setVisibility(View.GONE);
		holder.btnApplyReturnGoods.setVisibility(View.GONE);
		holder.btnReturningGoods.setVisibility(View.GONE);
		holder.btnReturnGoodsFinish.setVisibility(View.GONE);
		holder.btnReturnGoodsClose.setVisibility(View.GONE);
		
		// After-sales items split by afterSalesType: 1 uses the refund buttons, any other non-null
		// value uses the return-goods buttons, and null offers only the apply buttons.
		if (isAfterSales != null && isAfterSales) {
			//售后
			if (orderDetail.afterSalesType != null) {
				//1为退款,其他为退货退款
				if (orderDetail.afterSalesType == 1) {
					// Refund buttons apply only in these three item states. With no refund status,
					// the apply button is shown; the four pending statuses show refunding; SUCCESS
					// shows finished; CLOSED shows closed. Any other status leaves the container
					// and all buttons hidden.
					if ("WAIT_SELLER_CONFIRM".equals(orderDetail.itemState)
							|| "WAIT_SELLER_SEND_GOODS".equals(orderDetail.itemState)
							|| "TRADE_CLOSED".equals(orderDetail.itemState)) {
						if (orderDetail.itemRefundStatus == null) {
							holder.mallOrderdetailLookexpressRelalayout.setVisibility(View.VISIBLE);
							holder.btnApplyRefund.setVisibility(View.VISIBLE);
							holder.btnApplyRefund.setTag(orderDetail);
							holder.btnApplyRefund.setOnClickListener(this);
						} else {
							if("WAIT_SELLER_AGREE".equals(orderDetail.itemRefundStatus) 
									|| "WAIT_BUYER_RETURN_GOODS".equals(orderDetail.itemRefundStatus) 
									|| "WAIT_SELLER_CONFIRM_GOODS".equals(orderDetail.itemRefundStatus)
									|| "SELLER_REFUSE_BUYER".equals(orderDetail.itemRefundStatus)){
								holder.mallOrderdetailLookexpressRelalayout.setVisibility(View.VISIBLE);
								holder.btnRefunding.setVisibility(View.VISIBLE);
								holder.btnRefunding.setTag(orderDetail);
								holder.btnRefunding.setOnClickListener(this);
							}
							
							if ("SUCCESS".equals(orderDetail.itemRefundStatus)) {
								holder.mallOrderdetailLookexpressRelalayout.setVisibility(View.VISIBLE);
								holder.btnRefundFinish.setVisibility(View.VISIBLE);
								holder.btnRefundFinish.setTag(orderDetail);
								holder.btnRefundFinish.setOnClickListener(this);
							}
							
							if ("CLOSED".equals(orderDetail.itemRefundStatus)) {
								holder.mallOrderdetailLookexpressRelalayout.setVisibility(View.VISIBLE);
								holder.btnRefundClose.setVisibility(View.VISIBLE);
								holder.btnRefundClose.setTag(orderDetail);
								holder.btnRefundClose.setOnClickListener(this);
							}
						}
					}
				} else {
					// Same status mapping as the refund branch, but it uses the return-goods
					// buttons and applies only while the buyer is confirming goods or the trade is
					// closed.
					if ("WAIT_BUYER_CONFIRM_GOODS".equals(orderDetail.itemState)
							|| "TRADE_CLOSED".equals(orderDetail.itemState)) {
						if (orderDetail.itemRefundStatus == null) {
							holder.mallOrderdetailLookexpressRelalayout.setVisibility(View.VISIBLE);
							holder.btnApplyReturnGoods.setVisibility(View.VISIBLE);
							holder.btnApplyReturnGoods.setTag(orderDetail);
							holder.btnApplyReturnGoods.setOnClickListener(this);
						} else {
							if(	"WAIT_SELLER_AGREE".equals(orderDetail.itemRefundStatus) 
								|| "WAIT_BUYER_RETURN_GOODS".equals(orderDetail.itemRefundStatus) 
								|| "WAIT_SELLER_CONFIRM_GOODS".equals(orderDetail.itemRefundStatus)
								|| "SELLER_REFUSE_BUYER".equals(orderDetail.itemRefundStatus)){
								holder.mallOrderdetailLookexpressRelalayout.setVisibility(View.VISIBLE);
								holder.btnReturningGoods.setVisibility(View.VISIBLE);
								holder.btnReturningGoods.setTag(orderDetail);
								holder.btnReturningGoods.setOnClickListener(this);
							}
							
							if ("SUCCESS".equals(orderDetail.itemRefundStatus)) {
								holder.mallOrderdetailLookexpressRelalayout.setVisibility(View.VISIBLE);
								holder.btnReturnGoodsFinish.setVisibility(View.VISIBLE);
								holder.btnReturnGoodsFinish.setTag(orderDetail);
								holder.btnReturnGoodsFinish.setOnClickListener(this);
							}
							
							if ("CLOSED".equals(orderDetail.itemRefundStatus)) {
								holder.mallOrderdetailLookexpressRelalayout.setVisibility(View.VISIBLE);
								holder.btnReturnGoodsClose.setVisibility(View.VISIBLE);
								holder.btnReturnGoodsClose.setTag(orderDetail);
								holder.btnReturnGoodsClose.setOnClickListener(this);
							}
						}
					}
				}
			} else {
				// With no after-sales type, the item state decides which apply button appears, and
				// only while there is no refund status. For example, WAIT_SELLER_SEND_GOODS with a
				// null status shows apply refund, and WAIT_BUYER_CONFIRM_GOODS shows apply return.
				if ("WAIT_SELLER_CONFIRM".equals(orderDetail.itemState) ||
						"WAIT_SELLER_SEND_GOODS".equals(orderDetail.itemState)) {
					if (orderDetail.itemRefundStatus == null) {
						holder.mallOrderdetailLookexpressRelalayout.setVisibility(View.VISIBLE);
						holder.btnApplyRefund.setVisibility(View.VISIBLE);
						holder.btnApplyRefund.setTag(orderDetail);
						holder.btnApplyRefund.setOnClickListener(this);
					}
				}
				if ("WAIT_BUYER_CONFIRM_GOODS".equals(orderDetail.itemState)) {
					if (orderDetail.itemRefundStatus == null) {
						holder.mallOrderdetailLookexpressRelalayout.setVisibility(View.VISIBLE);
						holder.btnApplyReturnGoods.setVisibility(View.VISIBLE);
						holder.btnApplyReturnGoods.setTag(orderDetail);
						holder.btnApplyReturnGoods.setOnClickListener(this);
					}
				}
			}
		} else {
			// Items that are not after-sales show only the container, with every after-sales
			// button still hidden, and only while awaiting buyer confirmation or once the trade
			// has finished.
			if ("WAIT_BUYER_CONFIRM_GOODS".equals(orderDetail.itemState) || "TRADE_FINISHED".equals(orderDetail.itemState)) {
				holder.mallOrderdetailLookexpressRelalayout.setVisibility(View.VISIBLE);
			}
		}
		
		return convertView;
	}

	/**
	 * The tag is cast to OrderDetail, which holds for every view getView registers with this
	 * listener. Ids not listed fall to default and are ignored.
	 */
	@Override
	public void onClick(View v) {
		
		OrderDetail orderDetail = (OrderDetail) v.getTag();
		
		switch (v.getId()) {
		case R.id.mall_orderdetail_linear:
			listener.onItemClick(orderDetail);
			break;
		case R.id.btn_look_express:
			listener.showExpress(orderDetail);
			break;
		case R.id.btn_apply_refund:
			listener.applyRefund(orderDetail);
			break;
		case R.id.btn_refunding:
			listener.refunding(orderDetail);
			break;
		case R.id.btn_refund_finish:
			listener.finishRefund(orderDetail);
			break;
		case R.id.btn_refund_close:
			listener.closeRefund(orderDetail);
			break;
		case R.id.btn_apply_return_goods:
			listener.applyReturnGoods(orderDetail);
			break;
		case R.id.btn_returning_goods:
			listener.returningGoods(orderDetail);
			break;
		case R.id.btn_return_goods_finish:
			listener.finishReturnGoods(orderDetail);
			break;
		case R.id.btn_return_goods_close:
			listener.closeReturnGoods(orderDetail);
			break;
		default:
			break;
		}
		
	}

	/**
	 * There is one callback for each after-sales button, one for the express action and one for a
	 * tap on the whole row; each receives the OrderDetail of the tapped row.
	 */
	public interface OrderDetailActionListener {
		public void showExpress(OrderDetail orderDetail);
		/**
		 * 申请退款
		 * @param item
		 */
		public void applyRefund(OrderDetail item);
		/**
		 * 退款中
		 * @param item
		 */
		public void refunding(OrderDetail item);
		/**
		 * 退款完成
		 * @param item
		 */
		public void finishRefund(OrderDetail item);
		/**
		 * 退款关闭
		 * @param item
		 */
		public void closeRefund(OrderDetail item);
		/**
		 * 申请退货
		 * @param item
		 */
		public void applyReturnGoods(OrderDetail item);
		/**
		 * 退货中
		 * @param item
		 */
		public void returningGoods(OrderDetail item);
		/**
		 * 退货完成
		 * @param item
		 */
		public void finishReturnGoods(OrderDetail item);
		/**
		 * 退货关闭
		 * @param item
		 */
		public void closeReturnGoods(OrderDetail item);
		public void onItemClick(OrderDetail item);
	}

	/**
	 * Holds the views looked up once per inflated row so getView can reuse them when the row is
	 * recycled.
	 */
	static class ViewHolder {

		@BindView(R.id.mall_orderdetail_linear) LinearLayout linearLayout;
		
		@BindView(R.id.mall_confirmorder_goodimg) ImageView mallConfirmorderGoodimg;
		@BindView(R.id.mall_confirmorder_goodname) TextView mallConfirmorderGoodname;
		@BindView(R.id.mall_confirmorder_spec) TextView spec;
		@BindView(R.id.mall_confirmorder_goodprice) PriceView mallConfirmorderGoodprice;
		@BindView(R.id.mall_confirmorder_goodvouchers) TextView mallConfirmorderGoodvouchers;
		@BindView(R.id.mall_confirmorder_goodnum) TextView mallConfirmorderGoodnum;
		/**
		 * Container whose visibility getView turns on together with whichever after-sales button
		 * it shows.
		 */
		@BindView(R.id.mall_orderdetail_lookexpress_relalayout) LinearLayout mallOrderdetailLookexpressRelalayout;
		@BindView(R.id.btn_apply_refund) Button btnApplyRefund;
		@BindView(R.id.btn_refunding) Button btnRefunding;
		@BindView(R.id.btn_refund_finish) Button btnRefundFinish;
		@BindView(R.id.btn_refund_close) Button btnRefundClose;
		@BindView(R.id.btn_apply_return_goods) Button btnApplyReturnGoods;
		@BindView(R.id.btn_returning_goods) Button btnReturningGoods;
		@BindView(R.id.btn_return_goods_finish) Button btnReturnGoodsFinish;
		@BindView(R.id.btn_return_goods_close) Button btnReturnGoodsClose;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}

	}

}
