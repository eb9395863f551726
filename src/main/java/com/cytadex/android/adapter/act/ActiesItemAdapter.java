/*
 * Renders each ActivityBean.ModuleBean as a list row showing its name, an expiry line and the
 * remaining draw count. getView inflates activitieslist_item only when the list offers no recycled
 * view. It stores the new ViewHolder in the view's tag and reads it back on reuse, so view lookups
 * happen once per row view. The holder field is overwritten on every call, so getViewHolder
 * returns the holder of the row bound last.
 */
package com.cytadex.android.adapter.act;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytadex.android.R;
import com.cytadex.components.adapter.BaseListAdapter2;
import com.cytadex.domain.my.ActivityBean;

public class ActiesItemAdapter extends BaseListAdapter2<ActivityBean.ModuleBean> {

    ViewHolder holder;
    public ViewHolder getViewHolder() {
        return holder;
    }
    public ActiesItemAdapter(Context context) {
        super(context);
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(
                    R.layout.activitieslist_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ActivityBean.ModuleBean actie = getItem(position);
        if(actie!=null){
            if(actie.getName()!=null){
                holder.tvActName.setText(actie.getName());
            }
            // The expiry line needs both start and end times but shows only the end, cut to its
            // first ten characters; an end string shorter than ten makes substring throw. Without
            // both times the text is cleared, so a reused view drops the old date.
            if (actie.getStartTimeStr()!=null&&actie.getEndTimeStr()!=null){
                holder.tvActExpireTime.setText("有效期至："+actie.getEndTimeStr().substring(0,10));
            } else {
                holder.tvActExpireTime.setText("");
            }
            holder.tvLeftActTimes.setText("剩"+actie.getRemainChangce()+"次抽奖机会");
            if (!TextUtils.isEmpty(actie.getImg())){
            }
        }
        return convertView;
    }

    public class ViewHolder {
        @BindView(R.id.tv_act_name)
        TextView tvActName;
        @BindView(R.id.tv_act_expire_time)
        TextView tvActExpireTime;
        @BindView(R.id.tv_left_act_times)
        TextView tvLeftActTimes;
        @BindView(R.id.ll_left_act_btn)
        LinearLayout llLeftActBtn;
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
