/*
 * List adapter that shows each top-level category as a row of the category layout displaying its
 * categoryName. getView inflates a row only when no recycled view is offered, and then attaches a
 * new ViewHolder as the view's tag. Otherwise it takes the holder back from the tag, so every row
 * it returns carries a ViewHolder.
 */
package com.cytadex.android.adapter.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytadex.android.R;
import com.cytadex.components.adapter.BaseListAdapter;
import com.cytadex.domain.search.CategoryDTO;

/**
 * 一级分类
 */
public class AllCategoryAdapter extends BaseListAdapter<CategoryDTO> {


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.category, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CategoryDTO c = getItem(position);
        // A null item leaves the text untouched, so a recycled row keeps whatever name it last
        // showed.
        if (c != null) {
            holder.txt_content.setText(c.categoryName);

        }

        return convertView;
    }

    public AllCategoryAdapter(Context context) {
        super(context);
    }

    public class ViewHolder {

        @BindView(R.id.txt_content)
        TextView txt_content;
        private final View rootView;

        ViewHolder(View view) {
            this.rootView = view;
            ButterKnife.bind(this, this.rootView);
        }
        /**
         * The holder keeps no Unbinder from its constructor, so this binds the root view again and
         * releases the returned Unbinder straight away.
         */
        public void unbindViews() {
            ButterKnife.bind(this, this.rootView).unbind();
        }
    }
}
