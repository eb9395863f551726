/*
 * Renders a list of Channel items as rows, each with a round image and a name. getView reuses a
 * row's ViewHolder through the view tag, writes the channel name, and loads the channel image with
 * Glide, falling back to the icon_bg drawable. Each getView call also records its holder in a
 * shared field that getHolder returns, so that field refers to whichever row was bound last.
 */
package com.cytadex.android.adapter.wrapper;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.cytadex.android.R;
import com.cytadex.components.adapter.BaseListAdapter;
import com.cytadex.components.widget.CircleImageView;
import com.cytadex.domain.mall.Channel;

import java.util.List;

public class HomeChannelTypeAdapter extends BaseListAdapter<Channel> {


    /**
     * Overwritten on every getView call, and null until the first row is bound.
     */
    ViewHolder holder;

    public ViewHolder getHolder() {
        return holder;
    }

    public HomeChannelTypeAdapter(Context context, List<Channel> items) {
        super(context);
        // The list is kept by reference, not copied.
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A local, not the field.
        ViewHolder holder;
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.home_type_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        this.holder = holder;
        Channel channel = getItem(position);

        if (channel != null) {
            // A null name clears the text, so a recycled row does not keep the previous channel's
            // name.
            if (channel.getName() != null)
                holder.homeTypeItemText.setText(channel.getName());
            else
                holder.homeTypeItemText.setText(null);

            if (!TextUtils.isEmpty(channel.getImage())) {
                // The load is tied to the row's image view, so a new load on the view replaces the
                // earlier one.
                Glide.with(mContext).load(channel.getImage()).asBitmap().placeholder(R.drawable.icon_bg).error(R.drawable.icon_bg).override(100, 100).into(new BitmapImageViewTarget(holder.homeTypeItemImage));
            } else {
                // A null or empty image URL shows the icon_bg drawable without animation.
                Glide.with(mContext).load(Integer.valueOf(R.drawable.icon_bg)).dontAnimate().into(holder.homeTypeItemImage);
            }

        }
        return convertView;
    }

    public class ViewHolder {

        @BindView(R.id.home_type_item_image)
        CircleImageView homeTypeItemImage;
        @BindView(R.id.home_type_item_text)
        TextView homeTypeItemText;

        private final View mCurrentView;

        ViewHolder(View convertView) {
            mCurrentView = convertView;
            ButterKnife.bind(this, mCurrentView);
        }

        /**
         * Binds again only to get an Unbinder, then unbinds at once, which leaves both view fields
         * null.
         */
        public void cancelHomeChannelBind() {
            ButterKnife.bind(this, mCurrentView).unbind();
        }
    }

}
