/*
 * Shows each Type as an image in a CircleImageView, loading the item's image address through Glide
 * as a bitmap. When the item is null or has no image, it falls back to the icon_bg drawable. Rows
 * reuse a holder kept in the view tag.
 */
package com.cytadex.android.adapter.type;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cytadex.android.R;
import com.cytadex.android.db.pojo.Type;
import com.cytadex.components.adapter.BaseListAdapter;
import com.cytadex.components.widget.CircleImageView;

public class TypeMainAdapter extends BaseListAdapter<Type> {
    public TypeMainAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.type_main_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        Type item = getItem(position);
        // A null item and an empty image both take the else branch, since TextUtils.isEmpty treats
        // null as empty.
        if (item != null && !TextUtils.isEmpty(item.getImage())) {
            // The bitmap goes to a TypeMainImageTarget, which is given this adapter, the holder
            // and a 100 by 100 size. icon_bg is shown while loading and again if loading fails.
            Glide.with(mContext)
                    .load(Uri.parse(item.getImage()))
                    .asBitmap()
                    .placeholder(R.drawable.icon_bg)
                    .error(R.drawable.icon_bg)
                    .into(new TypeMainImageTarget(this, 100, 100, viewHolder));
        } else {
            // Animation is turned off so the fallback drawable appears at once.
            Glide.with(mContext).load(Integer.valueOf(R.drawable.icon_bg)).dontAnimate().into(viewHolder.imageView);
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.type_main_item_image) CircleImageView imageView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
