/*
 * Binds a flat list of cart items, grouped by seller, to a RecyclerView with an optional header
 * view at position 0 and an optional footer view at the end. getItemCount and getItemViewType
 * account for those extra rows, and bindHolder shifts the adapter position down by one when a
 * header exists. As a result, every click handler built in bindItem holds a direct index into
 * items. The handlers read the adapter's package-private fields, change items in place and request
 * full refreshes. A seller's block begins at the row whose isFirst is 1, and that row carries the
 * shop header and shop checkbox.
 */
package com.cytadex.android.adapter.cart;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytadex.android.R;
import com.cytadex.android.views.mall.MallGoodDetailActivity;
import com.cytadex.components.widget.PriceView;
import com.cytadex.domain.car.ShopCarBean;
import com.cytadex.util.LogUtils;
import com.cytadex.utils.ImageUrlUtils;

import java.math.BigDecimal;
import java.util.List;

public class ShopCartAdapter2 extends RecyclerView.Adapter {
    /**
     * View types returned by getItemViewType. Header and footer types only appear when the
     * matching view has been set.
     */
    public static final int TYPE_HEADER = 0;  //说明是带有Header的
    public static final int TYPE_ITEM = 1;  //普通商品项
    public static final int TYPE_FOOTER = 2;  //说明是带有footer的

    static final String TAG = ShopCartAdapter2.class.getSimpleName();

    Context context;
    /**
     * The list reference passed to the constructor is kept as is. Click handlers read and change
     * these items, and they index the list by item index, not adapter position.
     */
    List<ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean> items;
    private ItemClickListener itemClickListener;
    /**
     * Callbacks stay null until their setters run. The quantity, selection and footer handlers
     * skip their calls while the callback is null.
     */
    SpecExpandListener specExpandListener;
    QuantityChangeListener quantityListener;
    private AllSelectedListener allSelectedListener;
    public SelectionChangeListener selectionListener;
    FooterClickListener footerClickListener;
    private View headerView;
    private View footerView;

    /**
     * When true, the spec zone of each valid item with a feature value gets an edit background and
     * expand icon. It changes only through setEditMode, which refreshes every row.
     */
    boolean editMode = false;
    /**
     * Seller -1 blocks whose price times count total is below this amount show the free-shipping
     * hint.
     */
    private BigDecimal freeShippingThreshold = new BigDecimal(99);

    public ShopCartAdapter2(Context context, List<ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean> items) {
        this.context = context;
        this.items = items;
    }

    public List<ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean> getItems() {
        return items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        return createHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder,final int position) {
        bindHolder((ShopCartAdapter2.CartItemHolder) viewHolder,position);
    }

    /**
     * Header and footer rows wrap the single stored view instead of inflating a layout. A header
     * or footer type whose view is unset falls through to inflating item_shopcart.
     */
    public  CartItemHolder createHolder(ViewGroup parent, int viewType) {
        CartItemHolder holder;
        if(headerView!=null&&viewType==TYPE_HEADER){
            holder = new CartItemHolder(headerView);
        }else if(footerView!=null&&viewType==TYPE_FOOTER){
            holder = new CartItemHolder(footerView);
        }else{
            View view = LayoutInflater.from(context).inflate(R.layout.item_shopcart, parent, false);
            holder = new CartItemHolder(view);
        }
        return holder;
    }

    public void bindHolder(final CartItemHolder holder, final int position) {
        // Header and footer rows carry no item data and get no binding.
        if (getItemViewType(position)==TYPE_HEADER||getItemViewType(position)==TYPE_FOOTER) return;
        if (getItemViewType(position)!=TYPE_ITEM) return;
        // With a header, adapter position 1 maps to item 0. For example, adapter position 3 binds
        // items[2], and the click handlers receive 2.
        if (headerView==null){
            bindItem(holder,position);
        }else{
            bindItem(holder,position-1);
        }
    }

    private void bindItem(final CartItemHolder holder, final int position){

        holder.rightMarginView.setOnClickListener(new PlaceholderClickListener(this));

        // A null or empty image path loads the default image directly. Otherwise ImageUrlUtils
        // builds the URL, and the default image serves as both placeholder and error image.
        if (!TextUtils.isEmpty(items.get(position).getProductImg())) {
            com.bumptech.glide.Glide.with(context)
                    .load(ImageUrlUtils.getImageUrl(items.get(position).getProductImg()))
                    .dontAnimate()
                    .placeholder(R.mipmap.default_list)
                    .error(R.mipmap.default_list)
                    .into(holder.goodPicImage);
        } else {
            com.bumptech.glide.Glide.with(context)
                    .load(R.mipmap.default_list)
                    .dontAnimate()
                    .into(holder.goodPicImage);
        }

        // Rows are recycled, so each branch sets visibility explicitly. The first item always
        // shows the shop header, and later rows show it only where a seller block begins.
        if (position > 0) {
            if (items.get(position).getIsFirst() == 1) {
                holder.headerLayout.setVisibility(View.VISIBLE);
            } else {
                holder.headerLayout.setVisibility(View.GONE);
            }
        } else {
            holder.headerLayout.setVisibility(View.VISIBLE);
        }
        if (position == 0) {
            holder.topDivider.setVisibility(View.GONE);  //shop divider
        } else {
            holder.topDivider.setVisibility(View.VISIBLE);
        }

        // For a seller -1 block, this sums price times count over consecutive rows starting at its
        // first row. For example, 30.00 x 2 + 20.00 x 1 gives 80.00, which is below 99, so the
        // hint says 19.00 is still missing.
        if (items.get(position).getIsFirst() == 1 && items.get(position).getSellerId() == -1) {  //是否是京东商品
            BigDecimal jdSum = new BigDecimal(0);
            for (int i=position; i<items.size() && items.get(i).getSellerId() == items.get(position).getSellerId(); i++) {
                jdSum = jdSum.add(items.get(i).getSellerPrice().multiply(new BigDecimal(""+items.get(i).getProductCount())));
            }
            // BigDecimal compareTo returns 1 only when the threshold is strictly larger, so a
            // total of exactly 99 hides the hint.
            if (freeShippingThreshold.compareTo(jdSum) == 1) {
                holder.jdShippingLayout.setVisibility(View.VISIBLE);
                holder.jdJoinText.setText("购满 " + freeShippingThreshold + " 元包邮，还差 " + freeShippingThreshold.subtract(jdSum).setScale(2) + " 元");
                holder.jdJoinGotoText.setOnClickListener(new ShopBannerClickListener(this));
            } else {
                holder.jdShippingLayout.setVisibility(View.GONE);
            }
        } else {
            holder.jdShippingLayout.setVisibility(View.GONE);
        }

        // A null or zero activityId means no activity. INVISIBLE keeps the icon's space in the
        // layout, unlike GONE.
        if (items.get(position).getActivityId() == null || items.get(position).getActivityId() == 0) {
            holder.activityFlagIcon.setVisibility(View.INVISIBLE);
        } else {
            holder.activityFlagIcon.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(items.get(position).getProductName())) {
            holder.goodNameText.setText(items.get(position).getProductName());
        }

        // Valid items show their checkbox, name and price zone. Their spec text has commas and
        // double quotes turned into spaces, so red,XL displays as red XL.
        if (items.get(position).isFailure() == false) {
            holder.childSelectIcon.setVisibility(View.VISIBLE);
            holder.failureFlagText.setVisibility(View.INVISIBLE);
            holder.namePriceLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(items.get(position).getProductSpecName())) {
                holder.specText.setVisibility(View.VISIBLE);
                String spec = items.get(position).getProductSpecName();
                spec = spec.replace(",", " ");
                spec = spec.replace("\"", " ");
                holder.specText.setText(spec);
            } else {
                holder.specText.setVisibility(View.INVISIBLE);
            }
        } else {
            // Invalid items hide the checkbox and price and show the failure flag and the invalid
            // reason, or an empty string if it is null. The shop header is hidden even on a
            // block's first row, which overrides the choice made above.
            holder.childSelectIcon.setVisibility(View.INVISIBLE);
            holder.failureFlagText.setVisibility(View.VISIBLE);
            holder.namePriceLayout.setVisibility(View.INVISIBLE);
            holder.specEditLayout.setVisibility(View.VISIBLE);
            holder.specText.setVisibility(View.VISIBLE);
            String spec = items.get(position).getInvalidReason();
            holder.specText.setText(spec==null? "":spec);
            holder.headerLayout.setVisibility(View.GONE);
        }

        // Seller -1 items are checked for jdFeature and all others for feature. In both cases, the
        // edit background and expand icon require edit mode, a non-null value and a valid item.
        if (items.get(position).getSellerId() == -1) {
            if (editMode && 
                    (items.get(position).getJdFeature() != null) &&
                    (items.get(position).isFailure() == false))  {
                holder.specEditLayout.setBackgroundResource(R.drawable.edit_limit_good_spec_shape_bg);
                holder.specExpandIcon.setVisibility(View.VISIBLE);
            } else {
                holder.specEditLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
                holder.specExpandIcon.setVisibility(View.GONE);
            }
        } else {
            if (editMode && 
                    (items.get(position).getFeature() != null) &&
                    (items.get(position).isFailure() == false))  {
                holder.specEditLayout.setBackgroundResource(R.drawable.edit_limit_good_spec_shape_bg);
                holder.specExpandIcon.setVisibility(View.VISIBLE);
            } else {
                holder.specEditLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
                holder.specExpandIcon.setVisibility(View.GONE);
            }
        }

        holder.priceView.setPriceTextBold(true);
        holder.priceView.setPriceUnit(true);
        holder.priceView.setPriceColor(ContextCompat.getColor(context, R.color.primary));
        holder.priceView.setPrice(items.get(position).getSellerPrice());
        // A null or zero vouchers value clears the extra price value; any other value is passed as
        // text.
        if (items.get(position).getVouchers() == null || items.get(position).getVouchers() == 0) {
            holder.priceView.setPriceUDui(null);
        } else {
            holder.priceView.setPriceUDui(""+items.get(position).getVouchers());
        }

        // The stored count is clamped to at most 200 inside the item itself before it is shown,
        // matching the cap used by the plus button. For example, 250 becomes 200.
        items.get(position).setProductCount(items.get(position).getProductCount() > 200? 200 : items.get(position).getProductCount());
        holder.numberText.setText(""+items.get(position).getProductCount());

        holder.shopNameText.setText(items.get(position).getSellerName());

        // This runs on every bound row and scans the whole list. It reports true only when every
        // item is chosen and stops at the first unchosen one.
        if (this.allSelectedListener != null) {
            boolean allSelected = true;
            for (int i=0; i<items.size(); i++) {
                if (items.get(i).isChoosed() == false) {
                    allSelected = false;
                    break;
                }
            }
            allSelectedListener.onAllSelectedChanged(allSelected);
        }

        // New handlers are created on each bind with the current item index. The full refreshes in
        // the handlers rebind them after items change.
        holder.minusLayout.setOnClickListener(new QuantityMinusClickListener(this,position,holder));

        holder.addLayout.setOnClickListener(new QuantityAddClickListener(this,position,holder));

        holder.numberText.setOnClickListener(new QuantityEditClickListener2(this,position,holder));

        if (items.get(position).isChoosed()) {
            holder.childSelectIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.seletced_red));
        } else {
            holder.childSelectIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.selected_gray));
        }

        if (items.get(position).isShopSelected()) {
            holder.shopSelectIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.seletced_red));
        } else {
            holder.shopSelectIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.selected_gray));
        }

        holder.goodSelectLayout.setOnClickListener(new ItemCheckClickListener(this,position));

        holder.shopSelectLayout.setOnClickListener(new ShopCheckClickListener(this,position));

        holder.specExpandIcon.setOnClickListener(new SpecExpandClickListener2(this,position,holder));

        holder.specEditLayout.setOnClickListener(new CartItemClickListener(this,position,holder));

        holder.clickZone.setOnClickListener(new GoodsDetailClickListener(this,position));

        // The delete-invalid button appears only under the last item, and only when that item is
        // invalid.
        if (position == items.size() -1 && items.get(position).isFailure()) {
            holder.deleteFailureLayout.setVisibility(View.VISIBLE);
        } else {
            holder.deleteFailureLayout.setVisibility(View.GONE);
        }

        // The delete-invalid button is given its handler on every row, including rows where it is
        // hidden.
        holder.deleteFailureButton.setOnClickListener(new FooterButtonClickListener(this));
    }

    /**
     * The productId is read through its string form as an int and then widened to long, and the
     * activityId is passed as a long. District is always 1. FLAG_ACTIVITY_NEW_TASK allows starting
     * from a context that is not an activity.
     */
    void startGoodsDetail(int position) {
        Intent intent = new Intent(context, MallGoodDetailActivity.class);
        intent.putExtra("GOODS_ID_EXTRA", Long.parseLong(String.valueOf(Integer.parseInt(String.valueOf(items.get(position).getProductId())))));
        intent.putExtra("GOODS_ACTIVITY_ID_EXTRA", items.get(position).getActivityId().longValue());
        intent.putExtra("district", 1);
        LogUtils.debug("getProductId", "--->" + items.get(position).getProductId());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Every row's spec zone depends on editMode, so this notifies a full data change.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    /**
     * The header takes position 0 and pushes every item down by one.
     */
    public void addHeaderView(View view) {
        headerView = view;
        notifyItemInserted(0);
    }

    public View getHeaderView(){
        return headerView;
    }

    public void removeHeaderView(){
        headerView=null;
        notifyItemRemoved(0);
    }

    /**
     * getItemCount is read after footerView is cleared, so it equals the footer's old position.
     * For example, with 3 items and no header, the footer was at 3 and the count is now 3.
     */
    public void removeFooterView(){
        footerView=null;
        notifyItemRemoved(getItemCount());
    }

    /**
     * getItemCount already includes the new footer, so the footer's position is the count minus 1.
     */
    public void addFooterView(View view){
        footerView=view;
        notifyItemInserted(getItemCount()-1);
    }

    public View getFooterView() {
        return footerView;
    }

    @Override
    public int getItemViewType(int position) {
        int type; 
        if(footerView==null&&headerView==null){
            type=TYPE_ITEM;
        }else if(headerView==null&& footerView !=null){
            if(position==items.size()){
                type=TYPE_FOOTER;
            }else{
                type=TYPE_ITEM;
            }
        }else if(headerView !=null&& footerView ==null){
            if(position==0){
                type=TYPE_HEADER;
            }else{
                type=TYPE_ITEM;
            }
        }else{
            if(position==0){
                type=TYPE_HEADER;
            }else if(position==items.size()+1){
                type=TYPE_FOOTER;
            }else{
                type=TYPE_ITEM;
            }
        }
        return type;
    }

    @Override
    public int getItemCount() {
        // One row is added for each of the header and footer that is set.
        int itemSize;
        if(headerView==null&&footerView==null){
            itemSize=items.size();
        }else if(headerView==null&&footerView!=null){
            itemSize=items.size()+1;

        }else if(headerView!=null&&footerView==null){
            itemSize=items.size()+1;
        }else{
            itemSize=items.size()+2;
        }
        return itemSize;
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setSpecExpandListener(SpecExpandListener specExpandListener) {
        this.specExpandListener = specExpandListener;
    }

    public void setQuantityListener(QuantityChangeListener quantityListener) {
        this.quantityListener = quantityListener;
    }

    public void setAllSelectedListener(AllSelectedListener allSelectedListener) {
        this.allSelectedListener = allSelectedListener;
    }

    public void setSelectionListener(SelectionChangeListener selectionListener) { this.selectionListener = selectionListener; }

    public void setFooterClickListener(FooterClickListener listener) {
        this.footerClickListener = listener;
    }

    /**
     * 删除失效宝贝按钮点击监听
     */
    public interface FooterClickListener{
        void onFooterClick();
    }

    /**
     * 全选状态变化监听
     */
    public interface AllSelectedListener{
        void onAllSelectedChanged(boolean allSelected);
    }

    /**
     * 选中状态变化监听
     */
    public interface SelectionChangeListener{
        void onSelectionChanged(boolean selected);
    }

    public interface ItemClickListener {
        public void onItemClick(View v, int adapterPosition);
    }

    /**
     * Called by SpecExpandClickListener2 with the item index and the row's spec TextView.
     */
    public interface SpecExpandListener {
        public void onSpecExpand(int position, TextView textView);
    }

    /**
     * edit is true for a tap on the number and false for plus or minus. quantity is the requested
     * count, and nothing in this adapter writes it back to the item.
     */
    public interface QuantityChangeListener {
        public void onQuantityChanged(int position, ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean item, int quantity, boolean edit, TextView textView);
    }

    /**
     * This is a non-static inner class so that its constructor can compare the view against the
     * adapter's header and footer views.
     */
    class CartItemHolder extends RecyclerView.ViewHolder{
        private LinearLayout headerLayout;
        private RelativeLayout shopSelectLayout;
        private ImageView shopSelectIcon;
        private TextView shopNameText;
        private View topDivider;
        private LinearLayout jdShippingLayout;
        private TextView jdJoinGotoText;
        private RelativeLayout goodSelectLayout;
        private ImageView childSelectIcon;
        private ImageView goodPicImage;
        private ImageView activityFlagIcon;
        private TextView failureFlagText;
        private TextView goodNameText;
        private LinearLayout specEditLayout;
        TextView specText;
        private ImageView specExpandIcon;
        private LinearLayout namePriceLayout;
        private PriceView priceView;
        private RelativeLayout minusLayout;
        private RelativeLayout addLayout;
        TextView numberText;
        private View bottomDivider;
        private TextView jdJoinText;
        private View rightMarginView;
        private LinearLayout clickZone;
        private RelativeLayout deleteFailureLayout;
        private TextView deleteFailureButton;

        public CartItemHolder(View view){
            super(view);
            // Header and footer holders leave every field null, so bindItem must never run for
            // them; bindHolder's type checks prevent that.
            if (view==headerView){
                return;
            }
            if (view==footerView){
                return;
            }

            headerLayout = (LinearLayout) view.findViewById(R.id.ll_shopcart_header);
            shopSelectLayout = (RelativeLayout) view.findViewById(R.id.rl_item_shotcart_shopselect);
            shopSelectIcon = (ImageView) view.findViewById(R.id.iv_item_shopcart_shopselect);
            shopNameText = (TextView) view.findViewById(R.id.tv_item_shopcart_shopname);
            topDivider = view.findViewById(R.id.view_top_divider);
            jdShippingLayout = (LinearLayout) view.findViewById(R.id.ll_item_shopcart_jd_baoyou);
            jdJoinGotoText = (TextView) view.findViewById(R.id.jd_join_order_goto);
            goodSelectLayout = (RelativeLayout) view.findViewById(R.id.rl_item_shotcart_good_select);
            childSelectIcon = (ImageView) view.findViewById(R.id.iv_item_shopcart_childselect);
            goodPicImage = (ImageView) view.findViewById(R.id.iv_item_shopcart_good_pic);
            activityFlagIcon = (ImageView) view.findViewById(R.id.iv_item_shopcart_activity_flag);
            failureFlagText = (TextView) view.findViewById(R.id.tv_item_shopcart_failure_flag);
            goodNameText = (TextView) view.findViewById(R.id.tv_item_shopcart_good_name);
            specEditLayout = (LinearLayout) view.findViewById(R.id.ll_item_shopcart_spec_edit_zone);
            specText = (TextView) view.findViewById(R.id.tv_item_shopcart_good_spec);
            specExpandIcon = (ImageView) view.findViewById(R.id.iv_item_shopcart_spec_zhankai);
            namePriceLayout = (LinearLayout) view.findViewById(R.id.ll_item_shopcart_good_name_price_zone);
            priceView = (PriceView) view.findViewById(R.id.priceview_item_shopcart_good_price);
            minusLayout = (RelativeLayout) view.findViewById(R.id.number_view_minus_rl);
            addLayout = (RelativeLayout) view.findViewById(R.id.number_view_add_rl);
            numberText = (TextView) view.findViewById(R.id.tv_item_shotcart_goods_number);
            bottomDivider = view.findViewById(R.id.view_bottom_divider);
            jdJoinText = (TextView) view.findViewById(R.id.jd_join_order_text);
            rightMarginView = view.findViewById(R.id.view_right_magin);
            clickZone = (LinearLayout) view.findViewById(R.id.ll_item_click_zone);
            deleteFailureLayout = (RelativeLayout) view.findViewById(R.id.rl_delete_failure);
            deleteFailureButton = (TextView) view.findViewById(R.id.tv_item_shopcart_delete_failure_btn);
        }

    }


}
