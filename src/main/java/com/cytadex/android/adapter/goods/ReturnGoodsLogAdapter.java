/*
 * Renders each AfterSaleslog entry as a row of three texts: who acted, when, and the memo. getView
 * inflates returngoodslog only when no recycled view is given and otherwise reuses the ViewHolder
 * from the view's tag. Each text is either set from the log or cleared, so a reused row never
 * carries text from an earlier entry. The holder field is replaced on every call, and
 * getViewHolder returns the last one bound.
 */
package com.cytadex.android.adapter.goods;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytadex.android.R;
import com.cytadex.components.adapter.BaseListAdapter;
import com.cytadex.domain.order.AfterSaleslog;

/**
 *退货记录adapter
 */
public class ReturnGoodsLogAdapter extends BaseListAdapter<AfterSaleslog> {

    /**
     * Overwritten on every getView call, so getViewHolder reflects only the most recently bound
     * row.
     */
    ViewHolder holder;

    public ViewHolder getViewHolder() {
        return holder;
    }

    public ReturnGoodsLogAdapter(Context context) {
      super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(
                    R.layout.returngoodslog, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AfterSaleslog log = getItem(position);
        if (log.toString() != null) {
            // An operator type of 0 shows the platform label and 1 shows the seller. Any other
            // number shows the buyer. A null type clears the text.
            if (log.operatorType != null) {
                // The == 0 and == 1 tests unbox operatorType, which the surrounding null check
                // keeps from throwing.
                if (log.operatorType == 0) {
                    holder.textName.setText("示例平台");
                }else if(log.operatorType == 1){
                    holder.textName.setText("卖家");
                }else{
                    holder.textName.setText("买家");
                }
            } else {
                holder.textName.setText("");
            }
            // Null time or memo fields clear the text the reused view held.
            if (log.operatorTime != null) {
                holder.textTime.setText(log.operatorTime);
            } else {
                holder.textTime.setText("");
            }
            if (log.operatorMemo != null) {
                holder.textMemo.setText(log.operatorMemo);
            } else {
                holder.textMemo.setText("");
            }
        }
        return convertView;
    }

    /**
     * Holder for the three TextViews; ButterKnife binds them from the row view in its constructor,
     * and getView caches the holder in the view's tag.
     */
    public class ViewHolder {
        @BindView(R.id.text_name)
        TextView textName;
        @BindView(R.id.text_time)
        TextView textTime;
        @BindView(R.id.text_Memo)
        TextView textMemo;
        private final View rootView;

        ViewHolder(View view){
            this.rootView = view;
            ButterKnife.bind(this, this.rootView);
        }
        public void unbind() {
            ButterKnife.bind(this, this.rootView).unbind();
        }
    }
}
