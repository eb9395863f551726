/*
 * Fills one list row per Award. getView inflates the row layout only when no recycled view is
 * passed in, and keeps a ViewHolder in the view's tag. On reuse it takes the holder back from the
 * tag instead of looking the three text views up again, then writes the item's values into them.
 */
package com.cytadex.android.adapter.user;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytadex.android.R;
import com.cytadex.components.adapter.BaseListAdapter2;
import com.cytadex.domain.user.Award;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Reward list in the friend row's layout: the friend's consumption, the time and the commission.
 */
public class MyrewardAdapter extends BaseListAdapter2<Award> {

    public MyrewardAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The tag is set right after inflation, so every view this adapter hands out carries its
        // holder; the cast in the else branch depends on that.
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.myfriend_listview_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Award item = getItem(position);
        if (item != null) {
            holder.myMyfriendsListviewAccount.setText(String.valueOf(item.consume));
            // createTime is read as milliseconds since the epoch and shown in the phone's locale
            // and time zone as year-month-day plus 24-hour time; without a createTime the time
            // view is not written.
            if (item.createTime != null) {
                holder.myMyfriendsListviewRegtime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(item.createTime)));
            }
            holder.myMyfriendsListviewRewardnum.setText(String.valueOf(item.commissions));
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.my_myfriends_listview_account)
        TextView myMyfriendsListviewAccount;
        @BindView(R.id.my_myfriends_listview_regtime)
        TextView myMyfriendsListviewRegtime;
        @BindView(R.id.my_myfriends_listview_rewardnum)
        TextView myMyfriendsListviewRewardnum;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
