/*
 * Backs an expandable cart list in which each group is a seller and each child is one of that
 * seller's products. Groups come from the sellers list by position, while children come from
 * productsBySeller keyed by the group's seller id, so the two must stay consistent. getChildView
 * binds a product row and shows a free-shipping shortfall banner on the first row of seller -1. It
 * also builds per-row click listeners that read the adapter's package fields (context, editState,
 * childHolder and the two listeners). The check-change and product-action listeners must be set
 * before rows can be tapped, because those click listeners call them without null checks.
 */
package com.cytadex.android.activitys.cart;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytadex.android.R;
import com.cytadex.components.widget.PriceView;
import com.cytadex.domain.car.ShopCarBean;
import com.cytadex.util.LogUtils;
import com.cytadex.utils.ImageUrlUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShopCartAdapter extends BaseExpandableListAdapter {

    private List<ShopCarBean.CarBean.CartBySellerListBean> sellers;
    /**
     * Every seller id in sellers needs an entry here; a missing list makes getChildrenCount and
     * getChild throw NullPointerException.
     */
    private ArrayMap<Integer, ArrayList<ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean>> productsBySeller;
    Context context;
    private HashMap<Integer, Boolean> checkedMap;

    OnCheckChangeListener checkChangeListener;
    OnProductActionListener productActionListener;
    private OnSellerSelectListener sellerSelectListener;
    /**
     * The banner for seller -1 shows while that seller's cart total is below this value.
     */
    private BigDecimal freeShippingThreshold = new BigDecimal(99);

    /**
     * While true, product rows that have a spec feature get the editable spec background and a
     * visible expand icon.
     */
    boolean editing;

    /**
     * Written only as a side effect of binding rows whose product seller is not -1. It is set to 1
     * when editing and the product has a feature, otherwise 0. It therefore reflects the most
     * recently bound such row.
     */
    int editState;

    public void setCheckedMap(HashMap<Integer, Boolean> checkedMap) {
        this.checkedMap = checkedMap;
    }
    public ShopCartAdapter(List<ShopCarBean.CarBean.CartBySellerListBean> sellers, ArrayMap<Integer, ArrayList<ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean>> productsBySeller, Context context) {
        this.sellers = sellers;
        this.productsBySeller = productsBySeller;
        this.context = context;
    }

    /**
     * Replaces both sources together and rebinds all rows; the map passed in must match the new
     * sellers list.
     */
    public void updateData(List<ShopCarBean.CarBean.CartBySellerListBean> sellers, ArrayMap<Integer, ArrayList<ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean>> productsBySeller) {
        this.sellers = sellers;
        this.productsBySeller = productsBySeller;
        notifyDataSetChanged();
    }

    public OnSellerSelectListener getSellerSelectListener() {
        return sellerSelectListener;
    }

    public void setSellerSelectListener(OnSellerSelectListener sellerSelectListener) {
        this.sellerSelectListener = sellerSelectListener;
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
    }



    public boolean isEditing() {
        return editing;
    }

    public void setCheckChangeListener(OnCheckChangeListener checkChangeListener) {
        this.checkChangeListener = checkChangeListener;
    }

    public void setProductActionListener(OnProductActionListener productActionListener) {
        this.productActionListener = productActionListener;
    }

    @Override
    public int getGroupCount() {
        return sellers.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        int sellerId = sellers.get(groupPosition).getSellerId();
        return productsBySeller.get(sellerId).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return sellers.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        int sellerId = sellers.get(groupPosition).getSellerId();
        return productsBySeller.get(sellerId).get(childPosition);
    }


    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and change whenever the data shifts, so hasStableIds reports
        // false. Child ids also repeat across groups.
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
        GroupViewHolder groupViewHolder;
        // Only a fresh row inflates the layout and builds a holder; a recycled row gets its holder
        // back from the view tag.
        if (convertView == null) {
            groupViewHolder = new GroupViewHolder();
            convertView = View.inflate(context, R.layout.item_shopcart_group, null);
            //选择框
            groupViewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.determine_chekbox);
            groupViewHolder.sellerNameText = (TextView) convertView.findViewById(R.id.tv_source_name);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        ShopCarBean.CarBean.CartBySellerListBean cartBySellerListBean = sellers.get(groupPosition);
        // Only seller types 0, 1 and 2 set the name; a row of any other type keeps whatever text
        // its recycled view already showed.
        if(cartBySellerListBean!=null&&cartBySellerListBean.getSellerType()==0){
            bindSellerName(groupViewHolder.sellerNameText, cartBySellerListBean.getSellerName());
        }

        if(cartBySellerListBean!=null&&cartBySellerListBean.getSellerType()==1){
            bindSellerName(groupViewHolder.sellerNameText, cartBySellerListBean.getSellerName());
        }

        if(cartBySellerListBean!=null&&cartBySellerListBean.getSellerType()==2){
            bindSellerName(groupViewHolder.sellerNameText, cartBySellerListBean.getSellerName());
        }
        CheckBox groupCheck = groupViewHolder.checkBox;
        // The check state is restored from the bean on every bind because the view may be recycled
        // from another seller. A new listener tied to this bean and position replaces the old one.
        groupCheck.setChecked(cartBySellerListBean.isChoosed());
        groupCheck.setOnClickListener(new GroupCheckClickListener(this, cartBySellerListBean, groupPosition));
        return convertView;
    }

    private void bindSellerName(TextView textView, String SellerName) {
        textView.setText(SellerName);
    }


    @Override
    public int getGroupTypeCount() {
        // Delegates to BaseExpandableListAdapter, which reports a single group view type.
        return super.getGroupTypeCount();
    }

    /**
     * Points at the holder of the row most recently passed through getChildView. The count and
     * check listeners built during that bind read it in their constructors to get this row's
     * views. Anything that reads it later sees whichever row was bound last.
     */
    ChildViewHolder childHolder;

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView != null) {
            childHolder = (ChildViewHolder) convertView.getTag();
        } else {
            childHolder = new ChildViewHolder();
            convertView = View.inflate(context, R.layout.item_shopcart_product, null);
            //选择框
            childHolder.checkBox = (CheckBox) convertView.findViewById(R.id.check_box);
            //描述
            childHolder.introText = (TextView) convertView.findViewById(R.id.tv_intro);
            //价格
            childHolder.priceView = (PriceView) convertView.findViewById(R.id.tv_price);
            //添加数量
            childHolder.addButton = (ImageView) convertView.findViewById(R.id.tv_add);
            childHolder.reduceButton = (ImageView) convertView.findViewById(R.id.tv_reduce);
            childHolder.addLayout = (RelativeLayout) convertView.findViewById(R.id.tv_add_rl);
            childHolder.reduceLayout = (RelativeLayout) convertView.findViewById(R.id.tv_reduce_rl);
            childHolder.changeSizeLayout = (RelativeLayout) convertView.findViewById(R.id.change_product_size);
            childHolder.cartLinear = (LinearLayout) convertView.findViewById(R.id.shop_cart_linear);
            childHolder.goodsNumberText = (TextView) convertView.findViewById(R.id.tv_goods_number);
            childHolder.numberAddLayout = (RelativeLayout) convertView.findViewById(R.id.number_view_add_rl);
            childHolder.numberMinusLayout = (RelativeLayout) convertView.findViewById(R.id.number_view_minus_rl);

            childHolder.countText = (TextView) convertView.findViewById(R.id.tv_num);
            childHolder.noEditLayout = (RelativeLayout) convertView.findViewById(R.id.rl_no_edtor);
            childHolder.discountPriceText = (TextView) convertView.findViewById(R.id.tv_discount_price);
            childHolder.editLayout = (RelativeLayout) convertView.findViewById(R.id.ll_edtor);
            childHolder.colorSizeText = (TextView) convertView.findViewById(R.id.tv_colorsize);
            childHolder.productSizeText = (TextView) convertView.findViewById(R.id.tv_product_size);
            childHolder.productImage = (ImageView) convertView.findViewById(R.id.iv_adapter_list_pic);
            childHolder.jdJoinOrderLayout = (RelativeLayout) convertView.findViewById(R.id.jd_join_order);
            childHolder.jdJoinOrderText = (TextView) convertView.findViewById(R.id.jd_join_order_text);
            childHolder.jdJoinOrderGoto = (TextView) convertView.findViewById(R.id.jd_join_order_goto);
            childHolder.editSizeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_edit_product_size);
            childHolder.expandIcon = (ImageView) convertView.findViewById(R.id.iv_zhankai);
            childHolder.hudongImage = (ImageView) convertView.findViewById(R.id.hudong_img);
            childHolder.bottomDivider = convertView.findViewById(R.id.view_bottom_divider);
            childHolder.rightGap = convertView.findViewById(R.id.view_right_gap);
            convertView.setTag(childHolder);
        }
        // Consumes taps on the right gap so they trigger nothing.
        childHolder.rightGap.setOnClickListener(new EmptyClickListener(this));
        // The divider shows only under a seller's last product. Both branches set visibility
        // because a recycled row may carry either state.
        if (isLastChild) {
            childHolder.bottomDivider.setVisibility(View.VISIBLE);
        } else {
            childHolder.bottomDivider.setVisibility(View.GONE);
        }
        // The banner is computed from the group's own getShoppingCartDtoList rather than from
        // productsBySeller.
        ShopCarBean.CarBean.CartBySellerListBean cartBySellerListBean = (ShopCarBean.CarBean.CartBySellerListBean) getGroup(groupPosition);
        if (cartBySellerListBean != null) {
            Integer sellerId = cartBySellerListBean.getSellerId();
            ArrayList<ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean> shoppingCartDtoListEntities = cartBySellerListBean.getShoppingCartDtoList();
            // Integer.valueOf(-1).equals tolerates a null seller id, which simply hides the
            // banner.
            if (Integer.valueOf(-1).equals(sellerId) && shoppingCartDtoListEntities != null && shoppingCartDtoListEntities.size() > 0) {
                BigDecimal money = new BigDecimal(0.0);

                int length = shoppingCartDtoListEntities.size();
                for (ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean shoppingCartListEntity : shoppingCartDtoListEntities) {
                    if (shoppingCartListEntity != null) {
                        // Adds sellerPrice times productCount for each non-null item. For example,
                        // 30.00×2 plus 19.50×1 gives 79.50.
                        money = money.add(shoppingCartListEntity.getSellerPrice().multiply(new BigDecimal("" + shoppingCartListEntity.getProductCount())));
                    }
                }
                // compareTo returns 1 only when the total is below the threshold, and only the
                // first child row shows the banner. With 79.50 the shortfall is 99 − 79.50 =
                // 19.50; at 99.00 or more the banner hides.
                if (freeShippingThreshold.compareTo(money) == 1 && childPosition == 0) {
                    childHolder.jdJoinOrderLayout.setVisibility(View.VISIBLE);
                    // setScale(2) has no rounding mode, so a shortfall that would need rounding to
                    // two decimals throws ArithmeticException.
                    childHolder.jdJoinOrderText.setText("购满 99 元包邮，还差 " + freeShippingThreshold.subtract(money).setScale(2) + " 元");
                    childHolder.jdJoinOrderLayout.setOnClickListener(new PromoClickListener(this));
                } else {
                    childHolder.jdJoinOrderLayout.setVisibility(View.GONE);
                }
            } else {
                childHolder.jdJoinOrderLayout.setVisibility(View.GONE);
            }
        }
        ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean shoppingCartListEntity =
                (ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean) getChild(groupPosition, childPosition);
        if (shoppingCartListEntity != null) {
            // Seller -1 products are judged by getJdFeature and all others by getFeature. Only the
            // second branch writes editState.
            if (shoppingCartListEntity.getSellerId() == -1) {
                if (editing && shoppingCartListEntity.getJdFeature() != null) {
                    //编辑状态
                    childHolder.editSizeLayout.setBackgroundResource(R.drawable.edit_limit_good_spec_shape_bg);
                    childHolder.expandIcon.setVisibility(View.VISIBLE);
                } else {
                    //非编辑状态
                    childHolder.editSizeLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
                    childHolder.expandIcon.setVisibility(View.GONE);
                }

            } else {
                if (editing && shoppingCartListEntity.getFeature() != null) {
                    LogUtils.error("isBeginEdit", "--->" + editing);
                    //编辑状态
                    childHolder.editSizeLayout.setBackgroundResource(R.drawable.edit_limit_good_spec_shape_bg);
                    childHolder.expandIcon.setVisibility(View.VISIBLE);
                    editState = 1;
                } else {
                    //非编辑状态
                    childHolder.editSizeLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
                    childHolder.expandIcon.setVisibility(View.GONE);
                    editState = 0;
                }
            }


            // The spec-change area depends only on whether the relevant feature is non-null, not
            // on editing.
            if (shoppingCartListEntity.getSellerId() == -1) {
                if (shoppingCartListEntity.getJdFeature() != null) {
                    childHolder.changeSizeLayout.setVisibility(View.VISIBLE);
                } else {
                    childHolder.changeSizeLayout.setVisibility(View.GONE);
                }
            } else {

                if (shoppingCartListEntity.getFeature() != null) {
                    childHolder.changeSizeLayout.setVisibility(View.VISIBLE);
                } else {
                    childHolder.changeSizeLayout.setVisibility(View.GONE);
                }
            }
            String colorDes = shoppingCartListEntity.getProductSpecName();
            // Commas and double quotes become spaces, so red,XL shows as red XL. A null spec name
            // throws here.
            colorDes = colorDes.replace(",", " ");
            colorDes = colorDes.replace("\"", " ");

            childHolder.colorSizeText.setText(colorDes);
            childHolder.productSizeText.setText(colorDes);

            childHolder.introText.setText(shoppingCartListEntity.getProductName());

            childHolder.priceView.setPriceTextBold(true);
            childHolder.priceView.setPriceUnit(true);
            childHolder.priceView.setPriceColor(ContextCompat.getColor(context, R.color.primary));
            childHolder.priceView.setPrice(shoppingCartListEntity.getSellerPrice());
            // The voucher shows only when it is non-null and non-zero. Otherwise null is passed,
            // clearing any value left by a recycled row.
            if (shoppingCartListEntity.getVouchers() != null && shoppingCartListEntity.getVouchers() != 0) {
                childHolder.priceView.setPriceUDui(shoppingCartListEntity.getVouchers() + "");
            } else {
                childHolder.priceView.setPriceUDui(null);
            }

            // Caps the count at 200 and writes it back into the bean, so binding changes the model
            // itself; a count of 250 becomes 200.
            shoppingCartListEntity.setProductCount(shoppingCartListEntity.getProductCount() > 200 ? 200 : shoppingCartListEntity.getProductCount());
            childHolder.countText.setText(shoppingCartListEntity.getProductCount() + "");

            // Shown only for a positive activity id; a null id throws on unboxing.
            childHolder.hudongImage.setVisibility(shoppingCartListEntity.getActivityId() > 0 ? View.VISIBLE : View.GONE);

            String imageUrl = shoppingCartListEntity.getProductImg();
            // A null or empty URL loads the placeholder drawable directly, so a recycled ImageView
            // never keeps another product's picture.
            if(!TextUtils.isEmpty(imageUrl)){
                com.bumptech.glide.Glide.with(context)
                        .load(ImageUrlUtils.getSizedUrl(imageUrl,210,210))
                        .dontAnimate()
                        .placeholder(R.drawable.icon_bg)
                        .error(R.drawable.icon_bg)
                        .into(childHolder.productImage);
            }else{
                com.bumptech.glide.Glide.with(context)
                        .load(Integer.valueOf(R.drawable.icon_bg))
                        .dontAnimate()
                        .into(childHolder.productImage);
            }

            // This TextView is the one the count listeners hand to the host along with the
            // positions.
            childHolder.goodsNumberText.setText("" + shoppingCartListEntity.getProductCount());

            CheckBox child = childHolder.checkBox;

            // setChecked does not fire OnClickListener, so restoring the bean's state here sends
            // no check event.
            child.setChecked(shoppingCartListEntity.isChoosed());
            // Fresh listeners are attached on every bind so that taps map to this row's bean and
            // positions rather than those of a recycled row.
            child.setOnClickListener(new ProductCheckClickListener(this, shoppingCartListEntity, groupPosition, childPosition));
            childHolder.addLayout.setOnClickListener(new ProductCheckListener(this, groupPosition, childPosition));
            childHolder.reduceLayout.setOnClickListener(new SellerCheckListener(this, groupPosition, childPosition));
            childHolder.expandIcon.setOnClickListener(new SellerEditListener(this, groupPosition, childPosition));
            childHolder.editSizeLayout.setOnClickListener(new CheckedSellerEditListener(this, groupPosition, childPosition));

            childHolder.numberAddLayout.setOnClickListener(new ProductSpecListener(this, groupPosition, childPosition));
            childHolder.numberMinusLayout.setOnClickListener(new ReduceCountClickListener(this, groupPosition, childPosition));
            childHolder.goodsNumberText.setOnClickListener(new AddCountClickListener(this, groupPosition, childPosition));
            childHolder.cartLinear.setOnClickListener(new ProductDetailClickListener(this, shoppingCartListEntity));
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // With false, the list does not treat whole child rows as clickable; taps reach the host
        // only through the listeners on inner views.
        return false;
    }

    /**
     * Caches one product row's views and is stored as that row view's tag.
     */
    static class ChildViewHolder {
        CheckBox checkBox;
        TextView titleText;
        TextView placeholderText;
        TextView introText;
        PriceView priceView;
        ImageView addButton;
        ImageView reduceButton;
        RelativeLayout addLayout;
        RelativeLayout reduceLayout;
        RelativeLayout changeSizeLayout;

        TextView goodsNumberText;
        TextView countText;
        RelativeLayout numberAddLayout;
        RelativeLayout numberMinusLayout;
        RelativeLayout noEditLayout;
        TextView discountPriceText;
        RelativeLayout editLayout;
        TextView colorSizeText;
        TextView productSizeText;
        ImageView productImage;
        RelativeLayout jdJoinOrderLayout;
        TextView jdJoinOrderText;
        TextView jdJoinOrderGoto;
        RelativeLayout editSizeLayout;
        ImageView expandIcon;
        ImageView hudongImage;
        View bottomDivider;
        View rightGap;
        LinearLayout cartLinear;

        /**
         * Private, so only ShopCartAdapter creates holders.
         */
        private ChildViewHolder() {}
    }



    /**
     * Caches a seller row's views and is stored as that row view's tag.
     */
    private static class GroupViewHolder {
        CheckBox checkBox;
        Button actionButton;
        TextView sellerNameText;
    }

    /**
     * Called by GroupCheckClickListener and ProductCheckClickListener after they have already
     * written the new state into the bean.
     */
    public interface OnCheckChangeListener {
        void onGroupChecked(int groupPosition, boolean isChecked);

        void onChildChecked(int groupPosition, int childPosition, boolean isChecked);
    }

    /**
     * onAddCount and onReduceCount receive the row's goodsNumberText along with its group and
     * child positions.
     */
    public interface OnProductActionListener {
        void onItemSelected(int groupPosition,int childPosition);

        void onProductEdited(int groupPosition, int childPosition, TextView countView);

        void onProductChecked(int groupPosition, int childPosition, View v, boolean isHasGiftGoods);

        void onReduceCount(int groupPosition, int childPosition, TextView countView);

        void onReduceChecked(int groupPosition, int childPosition, View v, boolean isHasGiftGoods);

        void onAddCount(int groupPosition, int childPosition, TextView countView);

        void onAddChecked(int groupPosition, int childPosition, View v, boolean isHasGiftGoods);
    }

    public interface OnSellerSelectListener {
        void onSellerSelected(int groupPosition);
    }
}
