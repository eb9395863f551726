package com.cytadex.android.adapter.user;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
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
import com.cytadex.android.widget.views.SwipeMenuLayout;
import com.cytadex.components.widget.PriceView;
import com.cytadex.domain.mall.MallProduct;
import com.cytadex.domain.my.CollectGood;
import com.cytadex.util.LogUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CollectGoodItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    final List<Object> items;
    private static final int TYPE_NO_COLLECT_HEADER = 0;
    private static final int TYPE_COLLECT_GOOD = 1;
    private static final int TYPE_GUESS_LIKE = 2;
    private static final int TYPE_MALL_PRODUCT = 3;
    private final Context context;


    OnCollectGoodListener collectGoodListener;
    OnSelectAllListener selectAllListener;
    OnItemActionListener itemActionListener;
    OnMallProductListener mallProductListener;
    HashMap<Integer, Boolean> checkedPositions = new HashMap<Integer, Boolean>();
    private boolean editMode;
    private Integer productId;

    public void setSelectAllListener(OnSelectAllListener selectAllListener) {
        this.selectAllListener = selectAllListener;
    }

    public void setCollectGoodListener(OnCollectGoodListener collectGoodListener) {
        this.collectGoodListener = collectGoodListener;
    }

    public void setItemActionListener(OnItemActionListener itemActionListener) {
        this.itemActionListener = itemActionListener;
    }

    public void setMallProductListener(OnMallProductListener mallProductListener) {
        this.mallProductListener = mallProductListener;
    }

    public void setCheckedPositions(HashMap<Integer, Boolean> checkedPositions) {
        this.checkedPositions = checkedPositions;
    }

    public void setEditMode(boolean status) {
        this.editMode = status;
    }

    public HashMap<Integer, Boolean> getCheckedPositions() {
        return checkedPositions;
    }

    public CollectGoodItemAdapter(Context context) {
        this.context = context;
        items = new ArrayList<Object>();
    }

    public void setItems(List items) {
        this.items.clear();
        this.items.addAll(items);
        LogUtils.error("collectAdapter", "mDatas.size==" + this.items.size());
        LogUtils.error("collectAdapter", "getCollectSize == " + getCollectGoodCount());
        if (getCollectGoodCount() <= 0) {
            this.items.add(0, new EmptyHeaderItem());
            this.notifyDataSetChanged();
        } else {
            LogUtils.error("collectAdapter", "mDatas.size==" + this.items.size());
            this.notifyDataSetChanged();
        }

    }

    public void addItem(Object item) {
        int oldSize = items.size();
        items.add(item);
        notifyItemInserted(oldSize);
    }

    public void appendItems(List newItems) {
        items.addAll(newItems);
        notifyItemRangeInserted(items.size() - newItems.size(), newItems.size());
    }

    public void insertItem(int index, Object value) {
        if (getCollectGoodCount() > 0) {
            items.add(index, value);
        } else {
            if (items.get(0) instanceof EmptyHeaderItem) {
                items.remove(0);
            }
            items.add(index, value);
        }
        this.notifyDataSetChanged();
    }

    public List<Object> getItems() {
        return items;
    }


    public void removeCollectGood(Long productId) {

        Object match = null;
        for (Object object : items) {
            if (object instanceof CollectGood && ((CollectGood) object).productId.equals(productId)) {
                match = object;
                break;
            }
        }
        if (match != null) {
            items.remove(match);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        return (item instanceof EmptyHeaderItem) ? TYPE_NO_COLLECT_HEADER :
                (item instanceof CollectGood) ? TYPE_COLLECT_GOOD :
                        (item instanceof GuessYouLikeItem) ? TYPE_GUESS_LIKE :
                                (item instanceof MallProduct) ? TYPE_MALL_PRODUCT : -1;
    }

    private int getCollectGoodCount() {
        int count = 0;
        for (int i = 0; i < this.items.size(); i++) {
            if (this.items.get(i) instanceof CollectGood) {
                count++;
            }
        }
        return count;
    }

    private int getMallProductCount() {
        int count = 0;
        for (int i = 0; i < this.items.size(); i++) {
            if (this.items.get(i) instanceof MallProduct) {
                count++;
            }
        }
        return count;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == TYPE_NO_COLLECT_HEADER) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.no_collect_good_header, parent, false);
            viewHolder = new NoCollectHeaderViewHolder(v);
        } else if (viewType == TYPE_COLLECT_GOOD) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collect_goods, parent, false);
            viewHolder = new CollectGoodViewHolder(v);
        } else if (viewType == TYPE_GUESS_LIKE) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.guess_your_like, parent, false);
            viewHolder = new GuessYourLikeViewHolder(v);
        } else if (viewType == TYPE_MALL_PRODUCT) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collect_goods, parent, false);
            viewHolder = new RecommandGoodViewHolder(v);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CollectGoodViewHolder) {
            this.bindCollectGood(position, (CollectGood) items.get(position), (CollectGoodViewHolder) holder);
        }
        if (holder instanceof GuessYourLikeViewHolder) {

        }
        if (holder instanceof NoCollectHeaderViewHolder) {

        }
        if (holder instanceof RecommandGoodViewHolder) {
            this.bindMallProduct(position, (MallProduct) items.get(position), (RecommandGoodViewHolder) holder);
        }
    }

    private void bindCollectGood(final int position, final CollectGood collectGood, final CollectGoodViewHolder holder) {
        AppUtils.loadImage(context, collectGood.productImg, holder.sdvGoodImage, R.drawable.icon_bg, 250, 250);
        holder.tvCollectGoodSaleNum.setText("已售" + (collectGood.soldNum == null ? 0 : collectGood.soldNum.intValue()));
        if (collectGood.sellPrice != null) {
            BigDecimal tempPrice = collectGood.sellPrice.setScale(2, BigDecimal.ROUND_HALF_UP);
            holder.priceView.setPrice(tempPrice);
        }
        if (collectGood.voucher != null) {
            if (collectGood.voucher.intValue() > 0) {
                holder.tvCollectGooldVouchers.setVisibility(View.VISIBLE);
                holder.tvCollectGooldVouchers.setText("+" + collectGood.voucher.toString() + "优券");
            } else {
                holder.tvCollectGooldVouchers.setVisibility(View.GONE);
            }
        }
        if (collectGood.shopName != null) {
            holder.tvCollectGoodShopName.setText(collectGood.shopName);
        }
        if (collectGood.productName != null) {
            holder.tvCollectGoodName.setText(collectGood.productName);
        }
        if (collectGood.productType.intValue() == 1) {
            holder.ivAddCart.setVisibility(View.VISIBLE);
        } else {
            holder.ivAddCart.setVisibility(View.GONE);
        }
        holder.ivAddCart.setOnClickListener(new CollectGoodItemClickListener(this, collectGood));
        holder.llDeleteCollectBtn.setOnClickListener(new CollectGoodItemCancelClickListener(this, collectGood, position, holder));

        // 编辑状态
        if (editMode) {
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.ivAddCart.setVisibility(View.GONE);
            holder.swipeMenuLayout.setSwipeEnable(false);
            holder.swipeMenuLayout.closeMenu();
        } else {            //do not edit
            holder.checkBox.setVisibility(View.GONE);
            if (collectGood.productType.intValue() == 1) {
                holder.ivAddCart.setVisibility(View.VISIBLE);
            } else {
                holder.ivAddCart.setVisibility(View.GONE);
            }
            holder.swipeMenuLayout.setSwipeEnable(true);
        }
        if (collectGood.productId != null) {
            productId = Integer.valueOf(collectGood.productId.toString());
            holder.checkBox.setTag(productId);
        }
        holder.checkBox.setOnCheckedChangeListener(new CollectGoodItemCheckedListener(this));

        holder.llCollectGooItem.setOnClickListener(new CollectGoodItemDeleteClickListener(this, collectGood));

        //设置checkbox的选中状态
        if (checkedPositions != null && productId != null && checkedPositions.containsKey(productId)) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
    }

    private void bindMallProduct(int position, MallProduct mallProduct, RecommandGoodViewHolder holder) {
        AppUtils.loadImage(context, mallProduct.prodImg, holder.sdvGoodImage, R.drawable.icon_bg, 250, 250);
        if (mallProduct.soldCount != null) {
            holder.tvCollectGoodSaleNum.setText("已售" + mallProduct.soldCount);
        }
        if (mallProduct.sellPrice != null) {
            BigDecimal tempPrice = mallProduct.sellPrice.setScale(2, BigDecimal.ROUND_HALF_UP);
            holder.priceView.setPrice(tempPrice);
        }
        if (mallProduct.vouchers != null) {
            if (mallProduct.vouchers.intValue() > 0) {
                holder.tvCollectGooldVouchers.setVisibility(View.VISIBLE);
                holder.tvCollectGooldVouchers.setText("+" + mallProduct.vouchers.toString() + "优券");
            } else {
                holder.tvCollectGooldVouchers.setVisibility(View.GONE);
            }
        }
        if (mallProduct.shopName != null) {
            holder.tvCollectGoodShopName.setText(mallProduct.shopName);
        }
        if (mallProduct.resource != null) {
            if (mallProduct.resource.equals("jDong")) {
                if (mallProduct.prodName != null) {
                    holder.tvCollectGoodName.setText(Html.fromHtml(" &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp;&nbsp;" + mallProduct.prodName));
                }
                holder.tvJdLabel.setVisibility(View.VISIBLE);
            } else {
                if (mallProduct.prodName != null) {
                    holder.tvCollectGoodName.setText(Html.fromHtml(mallProduct.prodName));
                }
                holder.tvJdLabel.setVisibility(View.GONE);
            }
        } else {
            if (mallProduct.prodName != null) {
                holder.tvCollectGoodName.setText(Html.fromHtml(mallProduct.prodName));
            }
            holder.tvJdLabel.setVisibility(View.GONE);
        }
        if (mallProduct.isCollected != null) {
            holder.cbCollectGoodBtn.setChecked(mallProduct.isCollected.intValue() != 0);
            holder.cbCollectGoodBtn.setOnClickListener(new CollectGoodItemCollectClickListener(this, mallProduct, position));
        }
        holder.llCollectGooItem.setOnClickListener(new MallProductDeleteClickListener(this, mallProduct));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * 空 header item
     */
    public static class EmptyHeaderItem {
    }

    /*
     * 猜你喜欢
     */
    public static class GuessYouLikeItem {
    }

    /**
     * 收藏商品条目
     */
    public static class CollectGoodViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sdv_good_imag)
        ImageView sdvGoodImage;
        @BindView(R.id.tv_collect_good_name)
        TextView tvCollectGoodName;
        @BindView(R.id.priceview_collect_good_price)
        PriceView priceView;
        @BindView(R.id.tv_collect_goold_salenum)
        TextView tvCollectGoodSaleNum;
        @BindView(R.id.tv_collect_good_shop_name)
        TextView tvCollectGoodShopName;
        @BindView(R.id.rl_collect_good_price_voucher)
        RelativeLayout rlCollectGoodPriceVoucher;
        @BindView(R.id.tv_collect_good_vouchers)
        TextView tvCollectGooldVouchers;
        @BindView(R.id.iv_add_cart)
        ImageView ivAddCart;
        @BindView(R.id.ll_delete_collect_btn)
        LinearLayout llDeleteCollectBtn;
        @BindView(R.id.ll_collect_good_item)
        LinearLayout llCollectGooItem;
        @BindView(R.id.cb_select_good)
        CheckBox checkBox;
        @BindView(R.id.cb_collect_good_btn)
        CheckBox cbCollectGoodBtn;
        @BindView(R.id.swipemune_collect_good)
        SwipeMenuLayout swipeMenuLayout;
        @BindView(R.id.tv_jd_label)
        TextView tvJdLabel;

        public CollectGoodViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            ivAddCart.setVisibility(View.VISIBLE);
            cbCollectGoodBtn.setVisibility(View.GONE);
        }
    }

    /**
     * 没有收藏商品时header
     */
    public static class NoCollectHeaderViewHolder extends RecyclerView.ViewHolder {

        public NoCollectHeaderViewHolder(View itemView) {
            super(itemView);

        }
    }

    /**
     * 猜你喜欢
     */
    public static class GuessYourLikeViewHolder extends RecyclerView.ViewHolder {

        public GuessYourLikeViewHolder(View itemView) {
            super(itemView);

        }
    }


    public static class RecommandGoodViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sdv_good_imag)
        ImageView sdvGoodImage;
        @BindView(R.id.tv_collect_good_name)
        TextView tvCollectGoodName;
        @BindView(R.id.priceview_collect_good_price)
        PriceView priceView;
        @BindView(R.id.tv_collect_goold_salenum)
        TextView tvCollectGoodSaleNum;
        @BindView(R.id.tv_collect_good_shop_name)
        TextView tvCollectGoodShopName;
        @BindView(R.id.rl_collect_good_price_voucher)
        RelativeLayout rlCollectGoodPriceVoucher;
        @BindView(R.id.tv_collect_good_vouchers)
        TextView tvCollectGooldVouchers;
        @BindView(R.id.iv_add_cart)
        ImageView ivAddCart;
        @BindView(R.id.cb_collect_good_btn)
        CheckBox cbCollectGoodBtn;
        @BindView(R.id.ll_collect_good_item)
        LinearLayout llCollectGooItem;
        @BindView(R.id.cb_select_good)
        CheckBox checkBox;
        @BindView(R.id.swipemune_collect_good)
        SwipeMenuLayout swipeMenuLayout;
        @BindView(R.id.tv_jd_label)
        TextView tvJdLabel;

        public RecommandGoodViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            checkBox.setVisibility(View.GONE);
            swipeMenuLayout.setSwipeEnable(false);
            ivAddCart.setVisibility(View.GONE);
            cbCollectGoodBtn.setVisibility(View.VISIBLE);   //猜你喜欢的图标显示
        }
    }

    public interface OnSelectAllListener {
        void updateCancelButton(boolean flag);
    }

    public interface OnCollectGoodListener {
        void onGoodClick(CollectGood collectGood);
    }

    public interface OnItemActionListener {
        void onGoodItemClick(CollectGood collectGood);

        void onMallProductClick(MallProduct mallProduct);
    }

    public interface OnMallProductListener {
        void collectMallProduct(MallProduct mallProduct, int position);

        void uncollectMallProduct(MallProduct mallProduct, int position);
    }
}
