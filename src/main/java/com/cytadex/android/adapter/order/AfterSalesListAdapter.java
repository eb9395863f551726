/*
 * Renders after-sales records as list rows and sends their two button clicks to a listener.
 * getView reuses a tagged ViewHolder, fills order number, status, image, price, voucher, total,
 * freight and spec text from the record, then picks button labels by afterSalesType and button
 * visibility by refundStatus. Each button carries its record as its tag, and the adapter itself is
 * the click listener: onClick reads the tag back and calls onReturnDetail or onCancelReturn by
 * view id.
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

import com.bumptech.glide.Glide;
import com.cytadex.android.R;
import com.cytadex.components.adapter.BaseListAdapter2;
import com.cytadex.components.widget.PriceView;
import com.cytadex.domain.order.AfterSales;
import com.cytadex.utils.ImageUrlUtils;

public class AfterSalesListAdapter extends BaseListAdapter2<AfterSales> implements View.OnClickListener {
    private Context context;
    private OnAfterSalesActionListener listener;

    /**
     * Callbacks for the detail and cancel buttons, each given the record of the clicked row.
     */
    public interface OnAfterSalesActionListener {
        void onReturnDetail(AfterSales afterSales);

        void onCancelReturn(AfterSales afterSales);
    }

    public AfterSalesListAdapter(Context context, OnAfterSalesActionListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row inflates the layout and stores its holder as the tag; a recycled row reads
        // that holder back.
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.after_sales_list_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //获取数据
        AfterSales afs = getItem(position);
        // A null item leaves the recycled row as it was.
        if (afs != null) {
            // When no, refundStatusName or productName is null, the matching text is not set and
            // keeps what the view held before.
            if (afs.no != null) {
                holder.myAftersalesOrderno.setText("订单编号：" + afs.no);
            }
            if (afs.refundStatusName != null) {
                holder.myAftersalesOrderstate.setText(afs.refundStatusName);
            }
            String imageUrl = afs.productImgUrl;
            // A non-empty URL is requested at 150 by 150 with icon_bg as placeholder and error
            // image; an empty one loads icon_bg directly.
            if (!TextUtils.isEmpty(imageUrl)) {
                Glide.with(context)
                        .load(ImageUrlUtils.getSizedUrl(imageUrl, 150, 150)).dontAnimate().placeholder(R.drawable.icon_bg)
                        .error(R.drawable.icon_bg).into(holder.myAftersalesGoodimg);
            } else {
                Glide.with(context)
                        .load(Integer.valueOf(R.drawable.icon_bg)).dontAnimate().into(holder.myAftersalesGoodimg);
            }
            if (afs.productName != null) {
                holder.myAftersalesrGoodname.setText(afs.productName);
            }
            if (afs.unitPayPrice != null) {
                holder.myAftersalesGoodprice.setVisibility(View.VISIBLE);
                holder.myAftersalesGoodprice.setPriceTextBold(false);
                holder.myAftersalesGoodprice.setPriceUnit(true);
                holder.myAftersalesGoodprice.setPriceColor(ContextCompat.getColor(context, R.color.font));
                holder.myAftersalesGoodprice.setPrice(afs.unitPayPrice);
                // The voucher suffix appears only for a non-null, nonzero totalVouchers; zero
                // clears it.
                if (afs.totalVouchers != null && afs.totalVouchers.intValue() != 0) {
                    holder.myAftersalesGoodprice.setPriceUDui(afs.totalVouchers + "");
                } else {
                    holder.myAftersalesGoodprice.setPriceUDui(null);
                }
            } else {
                // With no unit price the price view is cleared of vouchers and removed from layout
                // with GONE.
                holder.myAftersalesGoodprice.setPriceUDui(null);
                holder.myAftersalesGoodprice.setVisibility(View.GONE);
            }
            // Null vouchers print as 0 so the text keeps its shape.
            if (afs.totalVouchers != null) {
                holder.myAftersalesGoodvouchers.setText("（可抵用" + afs.totalVouchers + "优券）");
            } else {
                holder.myAftersalesGoodvouchers.setText("（可抵用" + "0" + "优券）");
            }
            // With a null totalPay the total text is not set at all.
            if (afs.totalPay != null) {
                if (afs.totalVouchers == null) {
                    holder.myAftersalesTotalgoodprice.setText("合计¥" + afs.totalPay + "+0优券");
                } else {
                    holder.myAftersalesTotalgoodprice.setText("合计¥" + afs.totalPay + "+" + afs.totalVouchers + "优券");
                }
            }
			if (afs.totalDeliveryFee != null) {
				holder.myAftersalesGoodfreight.setText("(含运费¥" + afs.totalDeliveryFee + "）");
			} else {
				holder.myAftersalesGoodfreight.setText("(含运费¥" + "0.0）");
			}
            // Commas and double quotes become spaces: "red","L" becomes " red   L ".
            if (afs.productSpecFeachure != null && !afs.productSpecFeachure.equals("")) {
                String characteristicTemp = afs.productSpecFeachure.replace(",", " ");
                characteristicTemp = characteristicTemp.replace("\"", " ");
                holder.myAftersalesSpes.setText(characteristicTemp);
            } else {
                holder.myAftersalesSpes.setText("");
            }
            // Both buttons are hidden first, so a recycled row shows only what this record's
            // status turns back on.
            holder.myAftersalesCancelreturnmoneybtn.setVisibility(View.GONE);
            holder.myAftersalesReturngooddetailbtn.setVisibility(View.GONE);
            // afterSalesType and refundStatus must be non-null, as both are dereferenced; type 1
            // gets refund labels, any other type gets return labels.
            if (afs.afterSalesType.intValue() == 1) {
                holder.myAftersalesCancelreturnmoneybtn.setText("取消退款");
                holder.myAftersalesReturngooddetailbtn.setText("退款详情");
            } else {
                holder.myAftersalesCancelreturnmoneybtn.setText("取消退货");
                holder.myAftersalesReturngooddetailbtn.setText("退货详情");
            }
            // The four pending statuses show both buttons; SUCCESS and CLOSED show only the detail
            // button; any other status shows none.
            if (afs.refundStatus.equals("WAIT_SELLER_AGREE") || afs.refundStatus.equals("WAIT_BUYER_RETURN_GOODS") || afs.refundStatus.equals("WAIT_SELLER_CONFIRM_GOODS") || afs.refundStatus.equals("WAIT_REFUND")) {
                holder.myAftersalesCancelreturnmoneybtn.setVisibility(View.VISIBLE);
                holder.myAftersalesReturngooddetailbtn.setVisibility(View.VISIBLE);
            } else if (afs.refundStatus.equals("SUCCESS") || afs.refundStatus.equals("CLOSED")) {
                holder.myAftersalesReturngooddetailbtn.setVisibility(View.VISIBLE);
            }
            // The record goes into each button's tag so onClick can tell which row was tapped.
            holder.myAftersalesCancelreturnmoneybtn.setOnClickListener(this);
            holder.myAftersalesCancelreturnmoneybtn.setTag(afs);
            holder.myAftersalesReturngooddetailbtn.setOnClickListener(this);
            holder.myAftersalesReturngooddetailbtn.setTag(afs);
            //售后按钮布局
            if (holder.myAftersalesCancelreturnmoneybtn.getVisibility() == View.VISIBLE || holder.myAftersalesReturngooddetailbtn.getVisibility() == View.VISIBLE) {
                holder.myAftersalesCancelreturnmoneybtnLL.setVisibility(View.VISIBLE);
            } else {
                holder.myAftersalesCancelreturnmoneybtnLL.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    @Override
    public void onClick(View view) {
        // The tag set in getView supplies the record; ids other than the two buttons do nothing.
        AfterSales afs = (AfterSales) view.getTag();
        switch (view.getId()) {
            case R.id.my_aftersales_returngooddetailbtn:
                listener.onReturnDetail(afs);
                break;
            case R.id.my_aftersales_cancelreturnmoneybtn:
                listener.onCancelReturn(afs);
                break;
            default:
                break;
        }
    }

    /**
     * Row views bound by ButterKnife in the constructor.
     */
    static class ViewHolder {
        @BindView(R.id.my_aftersales_orderno)
        TextView myAftersalesOrderno;//订单编号
        @BindView(R.id.my_aftersales_orderstate)
        TextView myAftersalesOrderstate;//订单状态
        @BindView(R.id.my_aftersales_goodimg)
        ImageView myAftersalesGoodimg;//商品图片
        @BindView(R.id.my_aftersalesr_goodname)
        TextView myAftersalesrGoodname;//商品名称
        @BindView(R.id.mall_confirmorder_goodnum)
        TextView mallConfirmorderGoodnum;//商品数量
        @BindView(R.id.my_aftersales_goodprice)
        PriceView myAftersalesGoodprice;//商品价格
        @BindView(R.id.my_aftersales_goodvoure)
        TextView myAftersalesGoodvoure;//优券图标
        @BindView(R.id.my_aftersales_goodvouchers)
        TextView myAftersalesGoodvouchers;//可抵用优券
        @BindView(R.id.my_aftersales_totalgoodprice)
        TextView myAftersalesTotalgoodprice;//合计商品价格
        @BindView(R.id.my_aftersales_goodfreight)
        TextView myAftersalesGoodfreight;//合计商品运费
        @BindView(R.id.my_aftersales_returngooddetailbtn)
        Button myAftersalesReturngooddetailbtn;//退货详情按钮
        @BindView(R.id.my_aftersales_cancelreturnmoneybtn)
        Button myAftersalesCancelreturnmoneybtn;//取消退货/款按钮
        @BindView(R.id.my_aftersales_returngooddetail_ll)
        LinearLayout myAftersalesCancelreturnmoneybtnLL;//售后按钮布局
        @BindView(R.id.my_aftersalesr_spec)
        TextView myAftersalesSpes;//商品规格


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
