/*
 * List adapter for brands, showing each BrandDTO's brandName in a row inflated from the shared
 * category layout. getView creates a ViewHolder only for a freshly inflated row and stores it as
 * the tag. A recycled row yields its holder from that tag, so each row view is bound once.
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
import com.cytadex.domain.search.BrandDTO;

/**
 * 品牌liebiao 适配器
 */
public class BrandCategoryAdapter extends BaseListAdapter<BrandDTO> {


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
        BrandDTO b = getItem(position);
        // A null brand skips setText, so a recycled row keeps the name it showed before.
        if (b != null) {
            holder.txt_content.setText(b.brandName);
        }
        return convertView;
    }

    public BrandCategoryAdapter(Context context) {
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
         * No Unbinder is kept from the constructor, so this binds the root view again and
         * immediately unbinds that new binding.
         */
        public void unbindViews() {
            ButterKnife.bind(this, this.rootView).unbind();
        }
    }
}
