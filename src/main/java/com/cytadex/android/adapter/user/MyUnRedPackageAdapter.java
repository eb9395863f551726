/*
 * Renders red package rows without click handling and adds a state stamp to each. getView reuses
 * tagged holders and fills the activity name, gift image, validity dates and gift name. It then
 * picks the stamp image from awardState and awardType. State 2 shows a used stamp for award types
 * 1 and 4 and a fulfilled stamp for any other type, and state 3 shows an expired stamp.
 */
package com.cytadex.android.adapter.user;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytadex.android.R;
import com.cytadex.android.common.AppUtils;
import com.cytadex.components.adapter.BaseListAdapter2;
import com.cytadex.domain.user.RedPackage;

public class MyUnRedPackageAdapter extends BaseListAdapter2<RedPackage> {

    public MyUnRedPackageAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewRedHolder holder = null;
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.fragment_unredpackage, parent, false);
            holder = new ViewRedHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewRedHolder) convertView.getTag();
        }

        RedPackage item = getItem(position);
        if (item != null) {
            if (item.activityName != null) {
                holder.activityName.setText(item.activityName);
            } else {
                holder.activityName.setText("");
            }
            AppUtils.loadImage(mContext, item.getGiftImg(), holder.image, R.drawable.icon_bg, 170, 170);


            // Each time is cut to its first 10 characters, so a non-empty value shorter than 10
            // throws StringIndexOutOfBoundsException.
            if (!TextUtils.isEmpty(item.getAwardTime()) && !TextUtils.isEmpty(item.getExpireTime())) {

                holder.useTime.setText("有效期：" + item.getAwardTime().substring(0,10) + "~" + item.getExpireTime().substring(0,10));
            } else {
                holder.useTime.setText("");
            }

            if (!TextUtils.isEmpty(item.getGiftName())) {
                holder.giftName.setText(item.getGiftName());
            } else {
                holder.giftName.setText("");
            }
            // The stamp is set only for states 2 and 3. For any other state, the stamp is
            // cleared.
            holder.imageState.setImageDrawable(null);
            if (item.awardState != null) {
                if (item.awardState.intValue() == 2) {
                    // awardType is unboxed without a null check, so state 2 with a null awardType
                    // throws NullPointerException.
                    if (item.awardType.intValue() == 1 || item.awardType.intValue() == 4 ) {
                        holder.imageState.setImageResource(R.mipmap.red_used);
                    }else {
                        holder.imageState.setImageResource(R.mipmap.red_fulfilled);
                    }

                }
                // This is a separate if rather than else-if, but one state value cannot be both 2
                // and 3, so at most one stamp resource is set.
                if (item.awardState.intValue() == 3) {
                    holder.imageState.setImageResource(R.mipmap.red_expire);
                }
            }

        }
        return convertView;
    }


    /**
     * Binds five row views through ButterKnife, including the imageState view that holds the
     * stamp.
     */
    static class ViewRedHolder {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.activity_name)
        TextView activityName;
        @BindView(R.id.usetime)
        TextView useTime;
        @BindView(R.id.gift_name)
        TextView giftName;
        @BindView(R.id.image_state)
        ImageView imageState;

        ViewRedHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }


}
