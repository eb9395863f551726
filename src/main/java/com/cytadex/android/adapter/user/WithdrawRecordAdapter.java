/*
 * Renders withdrawal record rows and forwards taps on a row to the listener passed in. getView
 * fills the amount with a yuan sign, the creation time and a status label, and stores the item in
 * the tag of rlMain. onClick runs with the adapter as the listener, reads the item back from that
 * tag and calls onRecordClick.
 */
package com.cytadex.android.adapter.user;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytadex.android.R;
import com.cytadex.components.adapter.BaseListAdapter2;
import com.cytadex.domain.order.WithdrawRecordList;

public class WithdrawRecordAdapter extends BaseListAdapter2<WithdrawRecordList> implements View.OnClickListener {

    private WithdrawRecordClickListener listener;

    public WithdrawRecordAdapter(Context context, WithdrawRecordClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.withdraw_record_list_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        WithdrawRecordList item = getItem(position);
        if (item != null) {

            // The tag is rewritten on each bind, so a reused row reports the record it shows now.
            holder.rlMain.setTag(item);
            holder.rlMain.setOnClickListener(this);

            // A null amount throws NullPointerException here, and an amount of 100.5 shows as ¥
            // 100.5.
            if (!TextUtils.isEmpty(item.amount.toString())) {
                holder.textCash.setText("¥ " + item.amount.toString());
            }
            if (!TextUtils.isEmpty(item.createTime)) {
                holder.textTime.setText(item.createTime);
            } else {
                holder.textTime.setText("");
            }
            if (!TextUtils.isEmpty(item.state.toString())) {
                // equals(1) matches only an Integer 1. States 1 to 5 map to pending review, under
                // review, bank payment in progress, withdrawal succeeded and cancelled, and any
                // other value shows withdrawal failed.
                if (item.state.equals(1)) {
                    holder.textState.setText("待审核");
                } else if (item.state.equals(2)) {
                    holder.textState.setText("审核中");
                } else if (item.state.equals(3)) {
                    holder.textState.setText("银行打款中");
                } else if (item.state.equals(4)) {
                    holder.textState.setText("提现成功");
                } else if (item.state.equals(5)){
                    holder.textState.setText("已取消");
                }else {
                    holder.textState.setText("提现失败");
                }

            }
        }

        return convertView;
    }

    @Override
    public void onClick(View view) {

        // A null listener makes taps do nothing, and the cast expects the tag that getView set.
        if (listener != null) {
            listener.onRecordClick((WithdrawRecordList) view.getTag());
        }

    }

    /**
     * Receives the record stored in the tapped row's tag.
     */
    public interface WithdrawRecordClickListener {
        void onRecordClick(WithdrawRecordList item);
        
    }

    /**
     * Binds the row container and its three TextViews through ButterKnife, once per inflated row.
     */
    static class ViewHolder {
        @BindView(R.id.rl_main)
        RelativeLayout rlMain;
        @BindView(R.id.text_time)
        TextView textTime;
        @BindView(R.id.text_cash)
        TextView textCash;
        @BindView(R.id.text_state)
        TextView textState;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
