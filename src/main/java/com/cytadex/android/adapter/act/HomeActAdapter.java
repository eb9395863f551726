/*
 * Renders each Banner as a list row holding a single image. getView inflates home_act_item only
 * for a fresh row and keeps the ViewHolder in the view's tag for reuse. It then passes the
 * banner's linkedImg to AppUtils.loadImage with bg_icon_big as the fallback drawable and 720 by
 * 150 as the size arguments.
 */
package com.cytadex.android.adapter.act;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytadex.android.R;
import com.cytadex.android.common.AppUtils;
import com.cytadex.components.adapter.BaseListAdapter;
import com.cytadex.domain.banner.Banner;

/**
 *首页活动adapter
 */
public class HomeActAdapter extends BaseListAdapter<Banner> {

    /**
     * Overwritten on each getView call, so getViewHolder returns the holder of the last row bound.
     */
    ViewHolder holder;
    public ViewHolder getViewHolder() {
        return holder;
    }
    public HomeActAdapter(Context context) {
      super(context);
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(
                    R.layout.home_act_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Banner act = getItem(position);
        // A null banner skips the image load, leaving whatever the reused view showed.
        if (act != null) {
            AppUtils.loadImage(mContext,act.linkedImg,holder.homeActItemImage,R.drawable.bg_icon_big,720,150);
        }
        return convertView;
    }

    public class ViewHolder {
        @BindView(R.id.home_act_item_image)
        ImageView homeActItemImage;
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
