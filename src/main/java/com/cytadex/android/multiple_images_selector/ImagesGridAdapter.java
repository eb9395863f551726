/*
 * Draws the picker's grid cells from ImageItems. A camera item gets a fixed tile without a check
 * box; a picture is loaded from its file path, and its check box mirrors whether SelectionManager
 * holds that path. The activity calls notifyDataSetChanged after a toggle to redraw the marks.
 */
package com.cytadex.android.multiple_images_selector;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cytadex.android.R;
import com.cytadex.android.multiple_images_selector.models.ImageItem;
import com.cytadex.android.multiple_images_selector.models.SelectionManager;
import com.cytadex.components.adapter.BaseListAdapter;

import java.io.File;

/**
 * One square per picture with its selection mark; the camera item shows the camera tile.
 */
class ImagesGridAdapter extends BaseListAdapter<ImageItem> {

    ImagesGridAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled cells are reused as they are; the two views are looked up again on each call.
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.images_selector_item, parent, false);
        }
        ImageItem item = getItem(position);
        ImageView image = (ImageView) convertView.findViewById(R.id.selector_item_image);
        CheckBox check = (CheckBox) convertView.findViewById(R.id.selector_item_check);
        if (item.isCamera()) {
            image.setImageResource(R.drawable.selector_camera);
            check.setVisibility(View.GONE);
        } else {
            // dontAnimate shows the picture at once; icon_bg stays until the file is decoded.
            Glide.with(getContext()).load(new File(item.path)).dontAnimate().placeholder(R.drawable.icon_bg).into(image);
            check.setVisibility(View.VISIBLE);
            check.setChecked(SelectionManager.isSelectedPath(item.path));
        }
        return convertView;
    }
}
