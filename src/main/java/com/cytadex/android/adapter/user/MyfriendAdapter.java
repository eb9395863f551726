/*
 * Renders friend rows with a registration time, a reward count and a masked phone number. getView
 * reuses tagged holders, formats createTime in the default locale and shows the string form of
 * giveTicket.
 */
package com.cytadex.android.adapter.user;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytadex.android.R;
import com.cytadex.components.adapter.BaseListAdapter2;
import com.cytadex.domain.user.UserInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MyfriendAdapter extends BaseListAdapter2<UserInfo> {

    public MyfriendAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.myfriend_listview_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        UserInfo item = getItem(position);
        if (item != null) {
            // A new SimpleDateFormat is built for each row, and createTime is read as milliseconds
            // since the epoch.
            String registerTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(item.createTime));
            holder.myMyfriendsListviewRegtime.setText(registerTime);
            // giveTicket is not null-checked, so a null value throws NullPointerException.
            holder.myMyfriendsListviewRewardnum.setText(item.giveTicket.toString());
            // Only phones longer than 6 characters are masked. Shorter or empty values clear the
            // account text.
            if (!TextUtils.isEmpty(item.phone) && item.phone.length() > 6) {
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < item.phone.length(); i++) {
                    char c = item.phone.charAt(i);
                    // Indexes 3 through 6 become asterisks, so 12345678901 shows as 123****8901,
                    // and a 7-character phone has its last four characters masked.
                    if (i >= 3 && i < 7) {
                        stringBuilder.append('*');
                    } else {
                        stringBuilder.append(c);
                    }
                }
                holder.myMyfriendsListviewAccount.setText(stringBuilder.toString());
            } else {
                holder.myMyfriendsListviewAccount.setText("");
            }
        }
        return convertView;
    }

    /**
     * Binds the three row TextViews through ButterKnife, once per inflated row.
     */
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
