/*
 * List adapter for the eight-plus subcategory entries, showing each CategorySubDto's categoryName
 * in a row inflated from the category layout. A new row gets a ViewHolder stored as its tag. A
 * recycled row reuses that tag, so binding through ButterKnife happens once per row view rather
 * than once per position.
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
import com.cytadex.domain.search.CategorySubDto;

/**
 * 8+ 类目
 */
public class AllCategoryEightUpAdapter extends BaseListAdapter<CategorySubDto> {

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
        CategorySubDto c = getItem(position);
        // When the item is null the text is not reset, so a reused row still shows the name from
        // its previous position.
        if (c != null) {
            holder.txt_content.setText(c.categoryName);

        }

        return convertView;
    }


    public AllCategoryEightUpAdapter(Context context) {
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
         * Binds the root view a second time and unbinds the result at once, because no Unbinder is
         * kept from the constructor's bind.
         */
        public void unbindViews() {
            ButterKnife.bind(this, this.rootView).unbind();
        }
    }
}
