/*
 * Fills a grid of navigation entries, each showing a NavMenu's linked name and image. getView
 * inflates mallgridview_item only when no recycled view is offered, stores the ViewHolder in the
 * view's tag for later reuse, and overwrites currentHolder on every call, so getCurrentHolder
 * returns the holder bound last.
 */
package com.cytadex.android.adapter.mall;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytadex.android.R;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.db.pojo.NavMenu;
import com.cytadex.components.adapter.BaseListAdapter2;

public class MallIndexGridviewAdapter extends BaseListAdapter2<NavMenu> {

    ViewHolder currentHolder;

    public ViewHolder getCurrentHolder() {
        return currentHolder;
    }

    public MallIndexGridviewAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = getLayoutInflater().inflate(R.layout.mallgridview_item, viewGroup, false);
            currentHolder = new ViewHolder(view);
            view.setTag(currentHolder);
        } else {
            currentHolder = (ViewHolder) view.getTag();
        }
        //给组件 赋值
        NavMenu navMenu = getItem(position);
        if (navMenu != null) {
            // A null name skips setText, so a recycled cell keeps its previous label.
            if (navMenu.getLinkedName() != null) {
                currentHolder.mallChildgridTextname.setText(navMenu.getLinkedName());
            }

            // Runs even when the image value is null or empty, passing icon_bg and a 100 by 100
            // size to AppUtils.loadImage.
            AppUtils.loadImage(mContext,navMenu.getImage(),currentHolder.mallChildgridImg,R.drawable.icon_bg,100,100);
        }

        return view;
    }

    public class ViewHolder {
        @BindView(R.id.mall_childgrid_img)
        ImageView mallChildgridImg;
        @BindView(R.id.mall_childgrid_textname)
        TextView mallChildgridTextname;

        private final View rootView;

        ViewHolder(View rootView) {
            this.rootView = rootView;
            ButterKnife.bind(this, this.rootView);
        }

        public void unbind() {
            ButterKnife.bind(this, rootView).unbind();
        }

    }

}
