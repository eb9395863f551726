/*
 * Fills the withdrawal detail screen from a single-record reply. Each present field is written to
 * its own text view, and the numeric state is mapped to a status label. The cancel button is made
 * visible when the state is 1 or when whetherCancel is 1. A failed reply only shows the error
 * toast.
 */
package com.cytadex.android.views.my;

import android.text.TextUtils;
import android.view.View;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.my.WithdrawDetail;

class WithdrawDetailSubscriber extends LogSubscriber {
    final WithdrawDetailAct activity;

    WithdrawDetailSubscriber(WithdrawDetailAct activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object result) {
        ResponseObject<WithdrawDetail> response = (ResponseObject) result;
        showDetail(response);
    }

    public void showDetail(final ResponseObject<WithdrawDetail> detail) {
        if (!detail.success) {
            ToastUtils.showShort(activity, detail.errorMsg);//查询失败
        } else {
            // Each text field is guarded separately with TextUtils.isEmpty, so an empty or null
            // field leaves its view with whatever text it already had.
            if (!TextUtils.isEmpty(detail.result.toString())) {
                if (!TextUtils.isEmpty(detail.result.appAmount.toString())) {
                    activity.textAmount.setText("¥ " + detail.result.appAmount.toString());
                }
                if (!TextUtils.isEmpty(detail.result.state.toString())) {
                    // States 1 to 5 map to pending review, under review, bank transfer in
                    // progress, success and cancelled. Any other value, such as 0 or 6, shows
                    // withdrawal failed.
                    if (detail.result.state.equals(1)){//如果申请状态是待审核的话，允许取消
                        activity.btnCancel.setVisibility(View.VISIBLE);
                        activity.textState.setText("待审核");
                    }else if (detail.result.state.equals(2)){
                        activity.textState.setText("审核中");
                    }else if(detail.result.state.equals(3)){
                        activity.textState.setText("银行打款中");
                    }else if(detail.result.state.equals(4)){
                        activity.textState.setText("提现成功");
                    }else if(detail.result.state.equals(5)){
                        activity.textState.setText("已取消");
                    }else{
                        activity.textState.setText("提现失败");
                    }
                }
                if (!TextUtils.isEmpty(detail.result.appTime)) {
                    activity.textApplyTime.setText(detail.result.appTime);
                }
                if (!TextUtils.isEmpty(detail.result.dstBankName)) {
                    activity.textBank.setText(detail.result.dstBankName);
                }
                if (!TextUtils.isEmpty(detail.result.dstAccountName)) {
                    activity.textUsername.setText(detail.result.dstAccountName);
                }
                if (!TextUtils.isEmpty(detail.result.dstAccountNo)) {
                    activity.textBankCard.setText(detail.result.dstAccountNo);
                }
                // whetherCancel is a second, independent route to showing the cancel button: a
                // value of 1 makes it visible even when state is not 1. The button is never hidden
                // here, so it stays in whatever visibility it started with.
                if(!TextUtils.isEmpty(detail.result.whetherCancel.toString())){
                    if (detail.result.whetherCancel.equals(1)){
                        activity.btnCancel.setVisibility(View.VISIBLE);
                    }
                }
                // sucTime fills the arrival-time view and is set last, only when it is non-empty.
                if (!TextUtils.isEmpty(detail.result.sucTime)){
                    activity.textComeTime.setText(detail.result.sucTime);
                }
            }
        }
    }
}
