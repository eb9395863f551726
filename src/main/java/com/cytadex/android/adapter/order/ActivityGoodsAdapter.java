/*
 * Backs an expandable list of purchase-limit activities from a cart check: each group is one
 * ShoppingCartActivityCheckDto, and its children are the ShoppingCartStock entries in its
 * shoppingCartStockDtoLists. Group rows compare the activity's activityProductCount with its
 * inventory and say whether the quantity must be changed. Child rows show image, name, spec, price
 * and count, with add and minus buttons wired to listeners that receive this adapter, the stock
 * and its group position. isAllGoodsBuyable and buildModifyItems read the same shared list to
 * check every group against its limit and to turn each stock's current count into batch
 * cart-modification items.
 */
package com.cytadex.android.adapter.order;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytadex.android.R;
import com.cytadex.api.request.cart.ModifyCartGoodNumBatchItem;
import com.cytadex.components.widget.PriceView;
import com.cytadex.domain.order.ShoppingCartCheckDto;
import com.cytadex.domain.order.ShoppingCartStock;
import com.cytadex.util.LogUtils;
import com.cytadex.utils.ImageUrlUtils;

import java.util.ArrayList;
import java.util.List;

public class ActivityGoodsAdapter extends BaseExpandableListAdapter {

    private List<ShoppingCartCheckDto.ShoppingCartActivityCheckDto> activityList;

    private Context context;
    //是否都在限购范围内
    private boolean allGoodsBuyable = false;

    public ActivityGoodsAdapter(Context context, List<ShoppingCartCheckDto.ShoppingCartActivityCheckDto> acivities) {
        // The caller's list reference is stored, not copied, so later changes to it show up once
        // the list view is refreshed; it must be non-null, since the count and lookup methods
        // dereference it without a check.
        this.activityList = acivities;
        this.context = context;
    }

    @Override
    public int getGroupCount() {
        return activityList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group's child count is the size of its stock list, so that list must be non-null
        // for every activity.
        return activityList.get(groupPosition).shoppingCartStockDtoLists.size();
    }

    public ShoppingCartCheckDto.ShoppingCartActivityCheckDto getActivity(int position) {
        return activityList.get(position);
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getActivity(groupPosition);
    }

    public ShoppingCartStock getStock(int groupPos, int position) {
        return activityList.get(groupPos).shoppingCartStockDtoLists.get(position);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getStock(groupPosition, childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds returns false, so ids are not kept for an item
        // when the list changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_group_activity_goods_limit, null);
            holder = new GroupViewHolder();
            holder.basicDescText = (TextView) convertView.findViewById(R.id.tv_limit_basic_desc);
            holder.modifyTipsText = (TextView) convertView.findViewById(R.id.tv_limit_modify_tips);
            holder.topDivider = convertView.findViewById(R.id.view_top_divider);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        // Only the first group hides its top divider, so no separator is drawn above the list's
        // first header.
        if (groupPosition == 0) {
            holder.topDivider.setVisibility(View.GONE);
        } else {
            holder.topDivider.setVisibility(View.VISIBLE);
        }
        ShoppingCartCheckDto.ShoppingCartActivityCheckDto dto = activityList.get(groupPosition);
        StringBuffer basicDescString = new StringBuffer();
        // Builds an HTML string for Html.fromHtml that highlights two numbers: the number of
        // stocks in the group and dto.inventory. For example, 3 stocks and an inventory of 5 give
        // a header with 3 and 5 in the highlight colour.
        basicDescString.append("以下").append("<font color=\"#ff2772\">").append(dto.shoppingCartStockDtoLists.size())
                .append("</font>件商品共限买").append("<font color=\"#ff2772\">").append(dto.inventory).append("</font>件");
        holder.basicDescText.setText(Html.fromHtml(basicDescString.toString()));

        StringBuffer modifyTipsString = new StringBuffer();
        // The limit is exceeded only when activityProductCount is strictly greater than inventory.
        // With inventory 5, a count of 5 gets the can-buy tip and a count of 6 gets the
        // please-modify tip.
        if (dto.activityProductCount > dto.inventory) {
            modifyTipsString.append("当前件:").append("<font color=\"#ff2772\">").append(dto.activityProductCount).append("</font>,请修改数量");
            allGoodsBuyable = false;
        } else {
            modifyTipsString.append("当前件:").append("<font color=\"#ff2772\">").append(dto.activityProductCount).append("</font>,可正常购买");
            allGoodsBuyable = true;
        }
        holder.modifyTipsText.setText(Html.fromHtml(modifyTipsString.toString()));
        return convertView;
    }

    //都在限购范围内
    public boolean isAllGoodsBuyable() {
        // Returns false as soon as any group's activityProductCount exceeds its inventory; an
        // empty list therefore returns true.
        for (ShoppingCartCheckDto.ShoppingCartActivityCheckDto dto : activityList) {
            if (dto.activityProductCount > dto.inventory) {
                return false;
            }
        }
        return true;
    }

    public List<ModifyCartGoodNumBatchItem> buildModifyItems() {
        // Always returns a list, never null: a null or empty activity list yields an empty result.
        List<ModifyCartGoodNumBatchItem> result = new ArrayList<>();
        if (activityList != null && !activityList.isEmpty()) {
            for (ShoppingCartCheckDto.ShoppingCartActivityCheckDto act : activityList) {
                // Emits one item per stock across all groups, in group order then child order,
                // using each stock's id as cartId and the productCount it holds at call time.
                for (ShoppingCartStock shoppingCartStock : act.shoppingCartStockDtoLists) {
                    ModifyCartGoodNumBatchItem item = new ModifyCartGoodNumBatchItem();
                    item.cartId = shoppingCartStock.getId();
                    item.productCount = shoppingCartStock.getProductCount();
                    LogUtils.error("sigleAdapter","item.productCount--->"+item.productCount);
                    result.add(item);
                }
            }
        }
        return result;
    }


    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ChildViewHolder holder;
        if (convertView == null) {
            holder = new ChildViewHolder();
            convertView = View.inflate(context, R.layout.item_child_activity_goods_limit, null);
            holder.picture = (ImageView) convertView.findViewById(R.id.iv_good_picture);
            holder.intro = (TextView) convertView.findViewById(R.id.tv_intro);
            holder.sizeText = (TextView) convertView.findViewById(R.id.tv_product_size);
            holder.price = (PriceView) convertView.findViewById(R.id.tv_price);
            holder.minusButton = (RelativeLayout) convertView.findViewById(R.id.number_view_minus_rl);
            holder.addButton = (RelativeLayout) convertView.findViewById(R.id.number_view_add_rl);
            holder.countText = (TextView) convertView.findViewById(R.id.tv_goods_number);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        // The stock is looked up fresh for each bind, because recycled views keep the holder but
        // not the data.
        final ShoppingCartStock stock = activityList.get(groupPosition).shoppingCartStockDtoLists.get(childPosition);
        // When the stock has no image path, the default resource is loaded directly instead of a
        // URL, so a recycled ImageView never keeps the previous product's picture.
        if (stock.getProductImg() != null) {
            com.bumptech.glide.Glide.with(context)
                    .load(ImageUrlUtils.getImageUrl(stock.getProductImg()))
                    .dontAnimate()
                    .placeholder(R.mipmap.default_list)
                    .error(R.mipmap.default_list)
                    .into(holder.picture);
        } else {
            com.bumptech.glide.Glide.with(context)
                    .load(Integer.valueOf(R.mipmap.default_list))
                    .dontAnimate()
                    .into(holder.picture);
        }
        if (stock.getProductName() != null) {
            holder.intro.setText(stock.getProductName());
        }
        // A missing spec name clears the text, so a recycled row does not show another stock's
        // spec.
        if (stock.getProductSpecName() != null) {
            holder.sizeText.setText(stock.getProductSpecName());
        } else {
            holder.sizeText.setText("");
        }
        holder.price.setPriceTextBold(true);
        holder.price.setPriceUnit(true);
        holder.price.setPriceColor(ContextCompat.getColor(context, R.color.primary));
        holder.price.setPrice(stock.getSellerPrice());
        // Vouchers are shown only when present and non-zero; passing null otherwise clears the
        // value left from a previous bind.
        if (stock.getVouchers() != null && stock.getVouchers() != 0) {
            holder.price.setPriceUDui(stock.getVouchers() + "");
        } else {
            holder.price.setPriceUDui(null);
        }
        holder.countText.setText(stock.getProductCount() + "");
        // New listeners are built on every bind so each captures the stock and group now shown in
        // this row, not the one the recycled view showed before.
        holder.addButton.setOnClickListener(new ProductCountIncreaseListener(this, stock, groupPosition));
        holder.minusButton.setOnClickListener(new ProductCountDecreaseListener(this, stock, groupPosition));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are not selectable as list items; input on them comes only through the add
        // and minus buttons.
        return false;
    }

    /**
     * Caches the three group-row views so findViewById runs only when a row is first inflated.
     */
    public static class GroupViewHolder {
        public TextView basicDescText;
        public TextView modifyTipsText;
        public View topDivider;
    }

    /**
     * Caches the child-row views, including the quantity buttons and count label, for reuse across
     * binds.
     */
    public static class ChildViewHolder {
        ImageView picture;
        TextView intro;
        TextView sizeText;
        PriceView price;
        RelativeLayout addButton;
        RelativeLayout minusButton;
        TextView countText;
    }
}
