/*
 * Renders red package rows and reports taps on a row to the listener given at construction.
 * getView fills the activity name, gift image, validity range and gift name, clears each text when
 * its value is missing, and stores the item in the row layout's tag. The adapter itself is the
 * click listener for every row, and onClick reads the item back from the tapped view's tag.
 */
package com.cytadex.android.adapter.user;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytadex.android.R;
import com.cytadex.android.common.AppUtils;
import com.cytadex.components.adapter.BaseListAdapter2;
import com.cytadex.domain.user.RedPackage;

public class MyRedPackageAdapter extends BaseListAdapter2<RedPackage> implements View.OnClickListener {
    private RedPackageClickListener listener;

    public MyRedPackageAdapter(Context context, RedPackageClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewRedHolder holder = null;
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.my_red_package_item, parent, false);
            holder = new ViewRedHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewRedHolder) convertView.getTag();
        }

        RedPackage item = getItem(position);
        if (item != null) {

            // The tag is rewritten on each bind, so a reused row reports the item it shows now.
            holder.layout.setTag(item);
            holder.layout.setOnClickListener(this);

            if (item.activityName != null) {
                holder.activityName.setText(item.activityName);
            } else {
                holder.activityName.setText("");
            }

            AppUtils.loadImage(mContext, item.getGiftImg(), holder.image, R.drawable.icon_bg, 170, 170);



            // Both times must be non-empty, and each is cut to its first 10 characters, so a value
            // shorter than 10 throws StringIndexOutOfBoundsException. The two prefixes are joined
            // with ~ after the 有效期： label.
            if (!TextUtils.isEmpty(item.getAwardTime()) && !TextUtils.isEmpty(item.getExpireTime())) {

                holder.useTime.setText("有效期：" + item.getAwardTime().substring(0,10) + "~" + item.getExpireTime().substring(0, 10));
            } else {
                holder.useTime.setText("");
            }

            if (!TextUtils.isEmpty(item.getGiftName())) {
                holder.giftName.setText(item.getGiftName());
            } else {
                holder.giftName.setText("");
            }
        }
        return convertView;
    }

    @Override
    public void onClick(View view) {

        // A null listener makes taps do nothing, and the cast expects the tag that getView set.
        if (listener != null) {
            listener.onRedPackageClick((RedPackage) view.getTag());
        }


    }

    /**
     * Binds five row views through ButterKnife, including the red_package_relative layout that
     * receives clicks.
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
        @BindView(R.id.red_package_relative)
        RelativeLayout layout;

        ViewRedHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Receives the item stored in the tapped row's tag.
     */
    public interface RedPackageClickListener{
        void onRedPackageClick(RedPackage item);
    }
}
