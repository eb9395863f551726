/*
 * List adapter for NavMenu entries supplied through the constructor, each row showing the linked
 * name and a circular image. Remote images load through Glide as bitmaps into a
 * HomeTypeImageTarget stored on the row's holder. When a row is reused, its earlier target is
 * cleared first, so a pending request for another item is cancelled. Entries with an empty image
 * URL show the icon_bg drawable.
 */
package com.cytadex.android.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytadex.android.R;
import com.cytadex.android.db.pojo.NavMenu;
import com.cytadex.components.adapter.BaseListAdapter;
import com.cytadex.components.widget.CircleImageView;

import java.util.List;

public class HomeTypeAdapter extends BaseListAdapter<NavMenu> {
    public HomeTypeAdapter(Context context, List<NavMenu> items) {
        super(context);
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent, so layout params on the item layout's root are not
            // applied.
            convertView = getLayoutInflater().inflate(R.layout.home_type_item, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        NavMenu navMenu = getItem(position);
        // Clearing happens before the null check, so even a null item cancels the row's previous
        // load.
        if (holder.imageTarget != null) {
            com.bumptech.glide.Glide.clear(holder.imageTarget);
            holder.imageTarget = null;
        }
        if (navMenu != null) {
            holder.homeTypeItemText.setText(navMenu.getLinkedName());
            if (!TextUtils.isEmpty(navMenu.getImage())) {
                // Also clears any request aimed directly at the image view, such as the fallback
                // load from an earlier bind.
                com.bumptech.glide.Glide.clear(holder.homeTypeItemImage);
                holder.imageTarget = new HomeTypeImageTarget(this, 100, 100, holder);
                com.bumptech.glide.Glide.with(mContext).load(navMenu.getImage()).asBitmap().placeholder(R.drawable.icon_bg)
                        .error(R.drawable.icon_bg)
                        .into(holder.imageTarget);
            } else {
                com.bumptech.glide.Glide.with(mContext).load(Integer.valueOf(R.drawable.icon_bg)).dontAnimate().into(holder.homeTypeItemImage);
            }
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.home_type_item_image)
        CircleImageView homeTypeItemImage;

        @BindView(R.id.home_type_item_text)
        TextView homeTypeItemText;

        /**
         * Glide target of this row's pending remote image load, or null when there is none.
         */
        HomeTypeImageTarget imageTarget;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
