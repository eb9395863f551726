/*
 * Renders ShopImage items as rows of the shop_photo_item layout. Each row loads an image from
 * linkedUrl into a GridImageView and shows an optional remark. Rows are recycled through a
 * ViewHolder stored as the view's tag.
 */
package com.cytadex.android.adapter.shop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytadex.android.R;
import com.cytadex.android.common.AppUtils;
import com.cytadex.components.adapter.BaseListAdapter2;
import com.cytadex.components.widget.GridImageView;
import com.cytadex.domain.shop.ShopImage;

public class ShopPhotoAdatper extends BaseListAdapter2<ShopImage> {

    static class ViewHolder {
        @BindView(R.id.shop_photo_item_image) GridImageView shopPhotoItemImage;
        @BindView(R.id.shop_photo_item_remark) TextView shopPhotoItemReamrk;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public ShopPhotoAdatper(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = getLayoutInflater().inflate(R.layout.shop_photo_item, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        ShopImage bo = getItem(position);
        // A null item leaves the recycled row showing its previous image and remark.
        if (bo != null) {
            AppUtils.loadImage(mContext, bo.linkedUrl, viewHolder.shopPhotoItemImage, R.drawable.icon_bg, 800, 400);
            // A null or empty name hides the remark with GONE, so it takes no space. Otherwise the
            // remark is made visible again, which a recycled row needs after it was hidden for an
            // earlier item.
            if (TextUtils.isEmpty(bo.name)) {
                viewHolder.shopPhotoItemReamrk.setVisibility(View.GONE);
            } else {
                viewHolder.shopPhotoItemReamrk.setVisibility(View.VISIBLE);
                viewHolder.shopPhotoItemReamrk.setText(bo.name);
            }
        }
        return view;
    }
}
