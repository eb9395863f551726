/*
 * Lists NavMenu categories and highlights the row at selectedPosition with a white background,
 * #FF2772 text and a visible marker view. Other rows get #f5f5f5, #333333 text and no marker.
 * setSelectedPosition only stores the index, so rows change only when getView next runs for them.
 * Callers therefore need the list to redraw after changing it.
 */
package com.cytadex.android.adapter.mall;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytadex.android.R;
import com.cytadex.android.db.pojo.NavMenu;
import com.cytadex.components.adapter.BaseListAdapter;

public class MallListviewAdapter extends BaseListAdapter<NavMenu> {

    // 当前被选中的类目索引
    int selectedPosition;

    ViewHolder currentHolder;

    public ViewHolder getCurrentHolder() {
        return currentHolder;
    }

    public MallListviewAdapter(Context context) {
        super(context);
    }

    /**
     * Any int is accepted. An index outside the item range simply leaves every row unhighlighted.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = getLayoutInflater().inflate(R.layout.mall_liswtview_item, viewGroup, false);
            currentHolder = new ViewHolder(view);
            view.setTag(currentHolder);
        } else {
            currentHolder = (ViewHolder) view.getTag();
        }
        //给组件 赋值
        NavMenu navMenu = getItem(position);
        if (navMenu != null) {

            // getLinkedName is passed even when null, unlike the index grid, which skips a null
            // name.
            currentHolder.mallListviewTypename.setText(navMenu.getLinkedName());

            // Both branches set the marker, the background and the text color, so a recycled view
            // never carries another row's highlight.
            if (position == selectedPosition) {
                currentHolder.mallListviewView.setVisibility(View.VISIBLE);
                currentHolder.mallListviewLinear.setBackgroundColor(Color.parseColor("#ffffff"));
                currentHolder.mallListviewTypename.setTextColor(Color.parseColor("#FF2772"));
            } else {
                currentHolder.mallListviewView.setVisibility(View.GONE);
                currentHolder.mallListviewLinear.setBackgroundColor(Color.parseColor("#f5f5f5"));
                currentHolder.mallListviewTypename.setTextColor(Color.parseColor("#333333"));
            }


        }

        return view;
    }

    public class ViewHolder {
        @BindView(R.id.mall_listview_linear)
        RelativeLayout mallListviewLinear;
        @BindView(R.id.mall_listview_typename)
        TextView mallListviewTypename;
        @BindView(R.id.mall_listview_view)
        View mallListviewView;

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
