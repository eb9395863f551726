package com.cytadex.android.adapter.user;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytadex.android.R;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.widget.ScoreView;
import com.cytadex.android.widget.views.SwipeMenuLayout;
import com.cytadex.components.adapter.BaseListAdapter2;
import com.cytadex.domain.my.CollectShop;
import com.cytadex.util.LogUtils;

import java.util.HashMap;

public class CollectShopAdapter extends BaseListAdapter2<CollectShop> {

    HashMap<Integer, Boolean> checkedPositions = new HashMap<Integer, Boolean>();
    CollectShop currentShop;
    private boolean editMode;
    private Integer checkedShopId = null;

    public CollectShopAdapter(Context context) {
        super(context);
    }

    public HashMap<Integer, Boolean> getCheckedPositions() {
        return checkedPositions;
    }

    public void setCheckedPositions(HashMap<Integer, Boolean> checkedPositions) {
        this.checkedPositions = checkedPositions;
    }

    public void setEditMode(boolean status) {
        this.editMode = status;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.collectshop_listview_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout)holder.itemView.findViewById(R.id.swipemune_collect_shop);
        currentShop = this.getItem(position);
        if (currentShop != null) {
            if (currentShop.id == null) {
                return convertView;
            } else {
                AppUtils.loadImage(mContext, currentShop.logo, holder.myCollectShoplistviewImg, R.drawable.icon_bg, 160, 160);
                if (currentShop.name != null) {
                    holder.myCollectShoplistviewName.setText(currentShop.name);
                }
                if (currentShop.voucherRate != null) {
                    if (currentShop.voucherRate > 0) {
                        holder.myCollectShoplistviewDeduction.setText("买单抵扣" + (currentShop.voucherRate.doubleValue() * 10.0) + "%");
                        holder.myCollectShoplistviewDeduction.setVisibility(View.VISIBLE);
                    } else {
                        holder.myCollectShoplistviewDeduction.setVisibility(View.GONE);
                    }
                }
                if (currentShop.score != null) {
                    holder.myCollectShoplistviewScore.setScore(currentShop.score.intValue());
                }
                if (currentShop.avgprice != null) {
                    if (Integer.parseInt(currentShop.avgprice) > 0) {
                        holder.myCollectShoplistviewAvgprice.setText("人均￥" + currentShop.avgprice);
                        holder.myCollectShoplistviewAvgprice.setVisibility(View.VISIBLE);
                    } else {
                        holder.myCollectShoplistviewAvgprice.setVisibility(View.GONE);
                    }
                }
                if (currentShop.street != null) {
                    holder.myCollectShoplistviewPlace.setText(currentShop.street);
                }
                if (currentShop.distance != null) {
                    holder.myCollectShoplistviewDistance.setText(currentShop.distance.doubleValue() + "");
                }
                // 编辑状态
                if (editMode) {
                    LogUtils.debug("isEdit","----商铺的adapter--->" + editMode);
                    holder.myCollectShoplistviewCheckbox.setVisibility(View.VISIBLE);
                    swipeMenuLayout.setSwipeEnable(false);
                    swipeMenuLayout.closeMenu();
                } else{                 // do not edit
                    LogUtils.debug("isEdit","----商铺的adapter--->" + editMode);
                    holder.myCollectShoplistviewCheckbox.setVisibility(View.GONE);
                    swipeMenuLayout.setSwipeEnable(true);
                }
                if (currentShop.id != null) {
                    checkedShopId = Integer.valueOf(currentShop.id.toString());
                    if (checkedShopId != null) {
                        holder.myCollectShoplistviewCheckbox.setTag(checkedShopId);
                    }
                }
                holder.myCollectShoplistviewCheckbox.setOnCheckedChangeListener(new CollectShopCheckedListener(this));
                holder.llDeleteCollectBtn.setOnClickListener(new CollectShopCancelClickListener(this, swipeMenuLayout));
                holder.rlCollectShopItem.setOnClickListener(new ShopClickListener(this));
                //设置checkbox的选中状态
                if (checkedPositions != null && checkedShopId != null && checkedPositions.containsKey(checkedShopId)) {
                    holder.myCollectShoplistviewCheckbox.setChecked(true);
                } else {
                    holder.myCollectShoplistviewCheckbox.setChecked(false);
                }
            }
        }
        return convertView;
    }

    static class ViewHolder {

        public View itemView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            itemView = view;
        }

        @BindView(R.id.my_collect_shoplistview_img)
        ImageView myCollectShoplistviewImg;
        @BindView(R.id.my_collect_shoplistview_name)
        TextView myCollectShoplistviewName;
        @BindView(R.id.my_collect_shoplistview_deduction)
        TextView myCollectShoplistviewDeduction;
        @BindView(R.id.my_collect_shoplistview_score)
        ScoreView myCollectShoplistviewScore;
        @BindView(R.id.my_collect_shoplistview_avgprice)
        TextView myCollectShoplistviewAvgprice;
        @BindView(R.id.my_collect_shoplistview_place)
        TextView myCollectShoplistviewPlace;
        @BindView(R.id.my_collect_shoplistview_distance)
        TextView myCollectShoplistviewDistance;
        @BindView(R.id.ll_delete_collect_btn)
        LinearLayout llDeleteCollectBtn;
        @BindView(R.id.my_collect_shoplistview_checkbox)
        CheckBox myCollectShoplistviewCheckbox;
        @BindView(R.id.rl_collect_shop_item)
        RelativeLayout rlCollectShopItem;
    }
}
