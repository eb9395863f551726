/*
 * Fills the refund-status screen from an after-sales record. onNext casts the response and passes
 * it to bindReturnMoneyStatus, which writes the title, status and product details, then fills the
 * buyer and seller blocks from the after-sales log. The log entry it shows is kept in
 * activity.refundLog. Some two-entry logs are handed to activity.showRefundDetail instead, and a
 * failed or empty response only shows a toast.
 */
package com.cytadex.android.activitys.order;

import android.text.TextUtils;
import android.view.View;

import com.cytadex.android.R;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.order.AfterSales;
import com.cytadex.domain.order.AfterSaleslog;
import com.cytadex.util.LogUtils;

class ReturnMoneyStatusLoader extends LogSubscriber {
    final ReturnMoneyStatusActivity activity;

    ReturnMoneyStatusLoader(ReturnMoneyStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object response) {
        // The cast expects ResponseObject<AfterSales>; any other emitted type throws
        // ClassCastException.
        bindReturnMoneyStatus((ResponseObject<AfterSales>) response);
    }

    public void bindReturnMoneyStatus(ResponseObject<AfterSales> r) {
        // A null result is handled like a failure, so r.result can be read freely below.
        if (!r.success || r.result == null) {
            ToastUtils.showShort(activity, r.errorMsg);
            return;
        }
        // Both blocks start hidden, and only the one-entry and two-entry branches reveal them, so
        // any other log size leaves them hidden.
        activity.llBuyer.setVisibility(View.GONE); // 隐藏买家和卖家布局
        activity.llSeller.setVisibility(View.GONE);

        activity.titleBar.setTitleName(r.result.refundStatusName);// 标题
        activity.returnMoneyStatus.setText(r.result.refundStatusName);// 退款状态
        // The cancel button is only made visible for these two status codes and is never hidden
        // here. refundStatus must be non-null for equals to be called on it.
        if (r.result.refundStatus.equals("WAIT_SELLER_AGREE") || r.result.refundStatus.equals("WAIT_BUYER_RETURN_GOODS")) {
            activity.returnMoenyCancelbtn.setVisibility(View.VISIBLE);
        }
        // 加载图片
        AppUtils.loadImage(activity, r.result.productImgUrl, activity.returnMoneyStatusGoodImg, R.drawable.icon_bg, 160, 160);
        // 商品名
        if (!TextUtils.isEmpty(r.result.productName)) {
            activity.returnMoneyStatusGoodName.setText(r.result.productName);
        }
        // 商品规格
        if (r.result.productSpecFeachure != null) {
            activity.returnMoneyStatusNorms.setText(r.result.productSpecFeachure.replace(",", " ").replace("\"", " "));
        }
        // 商品单价
        if (r.result.unitPayPrice != null) {
            // Null vouchers count as 0; for example, unit price 59.9 with 10 vouchers shows 69.9.
            activity.returnMoneyStatusGoodPrice.setPrice(r.result.unitPayPrice.doubleValue() + (r.result.totalVouchers != null ? r.result.totalVouchers.intValue() : 0));
        }
        // 商品优券
        if (r.result.totalVouchers != null) {
            activity.returnMoneyStatusGoodVours.setText("（可抵用" + r.result.totalVouchers + "优券）");
        }

        if (r.result.count != null) {
            activity.returnMoneyStatusGoodNum.setText("x" + r.result.count);
        }

        // Starting from an empty log keeps refundLog non-null when no branch below assigns it,
        // such as when the log has zero or more than two entries.
        activity.refundLog = new AfterSaleslog();

        // afterSalesLog must be non-null. Exactly one entry fills only the buyer block from that
        // entry.
        if (r.result.afterSalesLog.size() == 1) {
            activity.llBuyer.setVisibility(View.VISIBLE);
            activity.refundLog = r.result.afterSalesLog.get(0);

            // operatorType 0 maps to 优兑, 1 to 卖家 and any other value to 买家; the same mapping is
            // used for both blocks below.
            if (activity.refundLog.operatorType == 0) {
                activity.textBuyer.setText("优兑");
            } else if (activity.refundLog.operatorType == 1) {
                activity.textBuyer.setText("卖家");
            } else {
                activity.textBuyer.setText("买家");
            }
            if (activity.refundLog.afterSalesReasonName != null) {
                activity.returnMoneyStatusCause.setText(activity.refundLog.afterSalesReasonName);// 退款原因
            }
            if (activity.refundLog.operatorMemo != null) {
                activity.returnMoneyStatusExplain.setText(activity.refundLog.operatorMemo);// 退款说明
            }
            if (r.result.totalPay != null) {
                // The amount shown is activity.totalPrice; totalPay only decides whether it is
                // written.
                activity.returnMoney.setText("" + activity.totalPrice);
                LogUtils.debug("ReturnMoneyStatusActivity", "---------返回的总价--------->" + activity.totalPrice); // 退款金额
            }
            if (activity.refundLog.operatorTime != null) {
                // 退款申请时间
                activity.textTime.setText(activity.refundLog.operatorTime);
            }

            // All three proof slots become visible whenever at least one image exists, even if
            // fewer than three images are loaded into them.
            if (activity.refundLog.imgArray != null && activity.refundLog.imgArray.size() > 0) {
                activity.returnGoodProofimg1.setVisibility(View.VISIBLE);
                activity.returnGoodProofimg2.setVisibility(View.VISIBLE);
                activity.returnGoodProofimg3.setVisibility(View.VISIBLE);
                // The final else covers three or more images, and any image after the third is not
                // shown.
                if (activity.refundLog.imgArray.size() == 1) {
                    AppUtils.loadImage(activity, activity.refundLog.imgArray.get(0), activity.returnGoodProofimg1, R.drawable.icon_bg, 96, 96);
                } else if (activity.refundLog.imgArray.size() == 2) {
                    AppUtils.loadImage(activity, activity.refundLog.imgArray.get(0), activity.returnGoodProofimg1, R.drawable.icon_bg, 96, 96);
                    AppUtils.loadImage(activity, activity.refundLog.imgArray.get(1), activity.returnGoodProofimg2, R.drawable.icon_bg, 96, 96);
                } else {
                    AppUtils.loadImage(activity, activity.refundLog.imgArray.get(0), activity.returnGoodProofimg1, R.drawable.icon_bg, 96, 96);
                    AppUtils.loadImage(activity, activity.refundLog.imgArray.get(1), activity.returnGoodProofimg2, R.drawable.icon_bg, 96, 96);
                    AppUtils.loadImage(activity, activity.refundLog.imgArray.get(2), activity.returnGoodProofimg3, R.drawable.icon_bg, 96, 96);
                }
            } else {
                // INVISIBLE, unlike GONE, keeps the space of the image row in the layout.
                activity.returnGoodProofimg1.setVisibility(View.INVISIBLE);
                activity.returnGoodProofimg2.setVisibility(View.INVISIBLE);
                activity.returnGoodProofimg3.setVisibility(View.INVISIBLE);
            }
        } else if (r.result.afterSalesLog.size() == 2) {
            activity.llBuyer.setVisibility(View.VISIBLE);
            activity.llSeller.setVisibility(View.VISIBLE);
            // resource must be non-null. Only CITY records whose first entry has operatorType 2
            // are drawn here, and every other two-entry record goes to showRefundDetail.
            if (r.result.resource.equals("CITY")) {
                // Because entry 0 has type 2 in this branch, the mapping just below always
                // produces 买家.
                if (r.result.afterSalesLog.get(0).operatorType == 2) {
                    activity.refundLog = r.result.afterSalesLog.get(0);

                    if (activity.refundLog.operatorType == 0) {
                        activity.textBuyer.setText("优兑");
                    } else if (activity.refundLog.operatorType == 1) {
                        activity.textBuyer.setText("卖家");
                    } else {
                        activity.textBuyer.setText("买家");
                    }
                    if (activity.refundLog.afterSalesReasonName != null) {
                        activity.returnMoneyStatusCause.setText(activity.refundLog.afterSalesReasonName);// 退款原因
                    }
                    if (activity.refundLog.operatorMemo != null) {
                        activity.returnMoneyStatusExplain.setText(activity.refundLog.operatorMemo);// 退款说明
                    }
                    if (r.result.totalPay != null) {
                        activity.returnMoney.setText("" + activity.totalPrice);
                        LogUtils.debug("ReturnMoneyStatusActivity", "---------返回的总价--------->" + activity.totalPrice); // 退款金额
                    }
                    if (activity.refundLog.operatorTime != null) {
                        // 退款申请时间
                        activity.textTime.setText(activity.refundLog.operatorTime);
                    }

                    // Unlike the one-entry branch, this path does not change the visibility of the
                    // proof image views.
                    if (activity.refundLog.imgArray != null && activity.refundLog.imgArray.size() > 0) {
                        if (activity.refundLog.imgArray.size() == 1) {
                            AppUtils.loadImage(activity, activity.refundLog.imgArray.get(0), activity.returnGoodProofimg1, R.drawable.icon_bg, 96, 96);
                        } else if (activity.refundLog.imgArray.size() == 2) {
                            AppUtils.loadImage(activity, activity.refundLog.imgArray.get(0), activity.returnGoodProofimg1, R.drawable.icon_bg, 96, 96);
                            AppUtils.loadImage(activity, activity.refundLog.imgArray.get(1), activity.returnGoodProofimg2, R.drawable.icon_bg, 96, 96);
                        } else {
                            AppUtils.loadImage(activity, activity.refundLog.imgArray.get(0), activity.returnGoodProofimg1, R.drawable.icon_bg, 96, 96);
                            AppUtils.loadImage(activity, activity.refundLog.imgArray.get(1), activity.returnGoodProofimg2, R.drawable.icon_bg, 96, 96);
                            AppUtils.loadImage(activity, activity.refundLog.imgArray.get(2), activity.returnGoodProofimg3, R.drawable.icon_bg, 96, 96);
                        }
                    }
                    // The seller block's label uses the same type mapping, applied to entry 1.
                    if (r.result.afterSalesLog.get(1).operatorType == 0) {
                        activity.textSeller.setText("优兑");
                    } else if (r.result.afterSalesLog.get(1).operatorType == 1) {
                        activity.textSeller.setText("卖家");
                    } else {
                        activity.textSeller.setText("买家");
                    }
                    //卖家处理时间
                    if (r.result.afterSalesLog.get(1).operatorTime != null) {
                        activity.textTime1.setText(r.result.afterSalesLog.get(1).operatorTime);
                    }
                    if (r.result.afterSalesLog.get(1) != null && r.result.afterSalesLog.get(1).afterSalesTypeName != null) {
                        // The type name and the memo are joined with no separator; for example, 退款
                        // and 同意 show as 退款同意.
                        activity.textNote.setText(r.result.afterSalesLog.get(1).afterSalesTypeName + r.result.afterSalesLog.get(1).operatorMemo);
                    }
                } else {
                    // CITY records whose first entry is not type 2 are drawn by the activity.
                    activity.showRefundDetail(r);
                }
            } else {
                // Records that are not CITY are drawn by the activity.
                activity.showRefundDetail(r);
            }
        }
    }
}
