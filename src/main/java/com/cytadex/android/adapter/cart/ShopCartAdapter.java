/*
 * Binds a flat list of cart item beans to list rows. Each row shows a seller header on a seller's
 * first row, a free-shipping shortfall banner on the first row of seller -1, price, quantity,
 * selection icons, and spec or failure text. Each getView call stores the row's holder in the
 * shared viewHolder field and only then creates fresh click listeners, which capture the position
 * and read their text views from that holder. The listeners either change the shared items list
 * and call notifyDataSetChanged, or forward events to callbacks registered through the setters.
 */
package com.cytadex.android.adapter.cart;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
import java.util.ArrayList;
import java.util.List;

public class ShopCartAdapter extends BaseAdapter {
    /**
     * Log tag also used by the checkbox listener in this package.
     */
    static final String TAG = ShopCartAdapter.class.getSimpleName();
    Context context;
    /**
     * Held by reference from the constructor, so the caller's list and this adapter share the same
     * beans. A row whose isFirst is 1 shows its seller's header and carries that seller's
     * shop-selected flag.
     */
    List<ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean> items;

    //京东包邮额度
    private BigDecimal freeShippingThreshold = new BigDecimal(99);

    /**
     * When true, non-failed rows with a feature value get the highlighted spec background and
     * expand icon, and taps on the spec area go to the spec-expand listener instead of the detail
     * screen.
     */
    boolean editMode = false;

    public ShopCartAdapter(
            Context context,
            List<ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Returns the live list, so changes the caller makes show up after the next
     * notifyDataSetChanged.
     */
    public List<ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean> getItems() {
        return items;
    }

    /**
     * Rebinds all visible rows so each one picks up the new mode.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean getItemAt(int position) {
        return items.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when rows before it are added or
        // removed.
        return position;
    }

    /**
     * Holder of the row most recently bound. Listeners built during binding copy text views from
     * it, so they must be created after it is assigned for the current row.
     */
    ViewHolder viewHolder = null;

    /**
     * specExpandListener must be set before spec taps, because SpecExpandClickListener calls it,
     * and ItemClickListener calls it in edit mode, without a null check.
     */
    OnSpecExpandListener specExpandListener;
    OnQuantityChangeListener quantityChangeListener;
    private OnAllSelectedListener allSelectedListener;
    private OnItemClickListener itemClickListener;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A holder is inflated and cached only for new rows. Recycled views reuse the holder
        // stored in their tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_shopcart, null);

            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        //消费右侧空白区域的点击
        viewHolder.rightMarginView.setOnClickListener(new NoOpClickListener(this));

        //商品图片
        if(!TextUtils.isEmpty(items.get(position).getProductImg())){
            com.bumptech.glide.Glide.with(context)
                    .load(ImageUrlUtils.getImageUrl(items.get(position).getProductImg()))
                    .dontAnimate().placeholder(R.mipmap.default_list).error(R.mipmap.default_list)
                    .into(viewHolder.goodPicImage);
        }else{
            com.bumptech.glide.Glide.with(context)
                    .load(Integer.valueOf(R.mipmap.default_list))
                    .dontAnimate()
                    .into(viewHolder.goodPicImage);
        }
        // Row 0 always shows a header. Later rows show one only when isFirst is 1, and failed
        // items hide it again further down.
        if (position > 0) {
            if (items.get(position).getIsFirst() == 1) {
                //商家信息
                viewHolder.shopHeaderZone.setVisibility(View.VISIBLE);
            } else {
                //商家信息
                viewHolder.shopHeaderZone.setVisibility(View.GONE);
            }
        } else {
            //商家信息
            viewHolder.shopHeaderZone.setVisibility(View.VISIBLE);
        }

        //京东购物满额
        viewHolder.jdShippingZone.setVisibility(View.GONE);
        // The body runs only when i equals position, so it acts at most once per bind: for a first
        // row of seller -1.
        for (int i = 0; i < items.size(); i++) {
            if (i == position && items.get(i).getIsFirst() == 1 && items.get(i).getSellerId() == -1) {
                BigDecimal jdAmount = new BigDecimal(0.0);
                for (int j = 0; j < items.size(); j++) {
                    // Sums price times count over every seller -1 row in the whole list. Example:
                    // prices 30.00 x1 and 20.00 x2 give 70.00, so the banner reads 29.00
                    // remaining.
                    if (items.get(j).getSellerId() != -1) continue;
                    jdAmount = jdAmount.add(items.get(j).getSellerPrice().
                            multiply(new BigDecimal(items.get(j).getProductCount() + "")));
                }
                // compareTo returns 1 only when the threshold is larger, so a subtotal of exactly
                // 99 hides the banner.
                if (freeShippingThreshold.compareTo(jdAmount) == 1) {
                    viewHolder.jdShippingZone.setVisibility(View.VISIBLE);
                    viewHolder.baoyouText.setText("购满 99 元包邮，还差 " + freeShippingThreshold.subtract(jdAmount).setScale(2) + " 元");
                    //京东制定宣传页面
                    viewHolder.jdJoinOrderText.setOnClickListener(new PromotionClickListener(this));

                } else {
                    viewHolder.jdShippingZone.setVisibility(View.GONE);
                }
            }
        }

        //参与活动
        if (items.get(position).getActivityId() != null && items.get(position).getActivityId() != 0) {
            viewHolder.activityFlagImage.setVisibility(View.VISIBLE);
        } else {
            viewHolder.activityFlagImage.setVisibility(View.INVISIBLE);
        }

        //商品名
        if (!TextUtils.isEmpty(items.get(position).getProductName()))
            viewHolder.goodNameText.setText(items.get(position).getProductName());

        // Valid items show the select icon, name, price and any spec text. Failed items hide the
        // select icon and price, show the failure flag, and reuse the spec text for the invalid
        // reason, with an empty string for a null reason.
        if (!items.get(position).isFailure()) {
            viewHolder.goodSelectIcon.setVisibility(View.VISIBLE);
            viewHolder.failureFlagText.setVisibility(View.INVISIBLE);
            viewHolder.namePriceZone.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(items.get(position).getProductSpecName())) {
                viewHolder.goodSpecText.setVisibility(View.VISIBLE);
                viewHolder.goodSpecText.setText(items.get(position).getProductSpecName());
            } else {
                viewHolder.goodSpecText.setVisibility(View.INVISIBLE);
            }
        } else {
            viewHolder.goodSelectIcon.setVisibility(View.INVISIBLE);//隐藏商品选择

            viewHolder.failureFlagText.setVisibility(View.VISIBLE);//失效
            viewHolder.namePriceZone.setVisibility(View.INVISIBLE);

            viewHolder.specEditZone.setVisibility(View.VISIBLE);//显示失效原因
            viewHolder.goodSpecText.setVisibility(View.VISIBLE);

            viewHolder.goodSpecText.setText(items.get(position).getInvalidReason() == null ? "" : items.get(position).getInvalidReason());//失效原因
            // This overrides the header visibility chosen above, so a failed first row shows no
            // seller header.
            viewHolder.shopHeaderZone.setVisibility(View.GONE);
        }

        //规格信息
        if (items.get(position).getSellerId() == -1) {  //京东商品
            if (editMode) {
                if (items.get(position).getJdFeature() != null && !items.get(position).isFailure()) {
                    viewHolder.specEditZone.setBackgroundResource(R.drawable.edit_limit_good_spec_shape_bg);
                    viewHolder.specExpandIcon.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.specEditZone.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
                    viewHolder.specExpandIcon.setVisibility(View.GONE);
                }
            } else {
                viewHolder.specEditZone.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
                viewHolder.specExpandIcon.setVisibility(View.GONE);
            }
        } else {                        // 其他商家
            if (editMode) {
                if (items.get(position).getFeature() != null && !items.get(position).isFailure()) {
                    viewHolder.specEditZone.setBackgroundResource(R.drawable.edit_limit_good_spec_shape_bg);
                    viewHolder.specExpandIcon.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.specEditZone.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
                    viewHolder.specExpandIcon.setVisibility(View.GONE);
                }
            } else {
                viewHolder.specEditZone.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
                viewHolder.specExpandIcon.setVisibility(View.GONE);
            }
        }

        // The price style is set on every bind because the view may be recycled from another row.
        viewHolder.priceView.setPriceTextBold(true);
        viewHolder.priceView.setPriceUnit(true);
        viewHolder.priceView.setPriceColor(ContextCompat.getColor(context, R.color.primary));
        // The voucher text below is set separately; null is passed when the voucher is null or
        // zero.
        viewHolder.priceView.setPrice(items.get(position).getSellerPrice());

        //金额
        if(items.get(position).getVouchers()!=null&&items.get(position).getVouchers().intValue()!=0)
            viewHolder.priceView.setPriceUDui(items.get(position).getVouchers()+"");
        else
            viewHolder.priceView.setPriceUDui(null);


        //限制加减
        items.get(position).setProductCount(items.get(position).getProductCount()>200?200:items.get(position).getProductCount());
        // The count was just capped at 200 in the bean itself, so the shown and stored counts
        // agree. A stored 250 becomes 200.
        viewHolder.goodCountText.setText(items.get(position).getProductCount()+"");

        //商家名
        viewHolder.shopNameText.setText(items.get(position).getSellerName());

        //监听 是否全选
        if (allSelectedListener != null) {
            //所有商品是否都选中
            boolean isAllSelected = false;
            // Stays false for an empty list. Otherwise it is true only when every row is chosen,
            // and the loop stops at the first unchosen row. The callback fires on every row bind.
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).isChoosed()) {
                    isAllSelected = true;
                } else {
                    isAllSelected = false;
                    break;
                }
            }
            allSelectedListener.onAllSelectedChanged(isAllSelected);
        }

        //加减数量的活动
        viewHolder.minusZone.setOnClickListener(new MinusClickListener(this, position));
        // Recreated on each bind so the listeners carry this row's position and, through
        // viewHolder, this row's count view.
        viewHolder.addZone.setOnClickListener(new AddClickListener(this, position));
        viewHolder.goodCountText.setOnClickListener(new QuantityEditClickListener(this, position));

        //单品复选框点击
        if (items.get(position).isChoosed()) {
            // The icons follow the bean flags, which the checkbox listeners flip before calling
            // notifyDataSetChanged.
            viewHolder.goodSelectIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.seletced_red));
        } else {
            viewHolder.goodSelectIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.selected_gray));
        }

        //商家的选择
        if (items.get(position).isShopSelected()) {
            viewHolder.shopSelectIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.seletced_red));
        } else {
            viewHolder.shopSelectIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.selected_gray));
        }

        // The row checkbox toggles one item and recomputes its seller's flag. The shop checkbox
        // applies the seller flag to every item of that seller.
        viewHolder.goodSelectZone.setOnClickListener(new CheckboxClickListener(this, position));
        viewHolder.shopSelectZone.setOnClickListener(new ShopCheckboxClickListener(this, position));
        viewHolder.specExpandIcon.setOnClickListener(new SpecExpandClickListener(this, position));
        // The spec area either expands specs or opens details, depending on editMode when tapped.
        viewHolder.specEditZone.setOnClickListener(new ItemClickListener(this, position));

        //商品详情跳转
        viewHolder.clickZone.setOnClickListener(new GoodDetailClickListener(this, position));
        return convertView;
    }


    /**
     * Caches one row's child views, looked up once per inflated layout. goodSpecText and
     * goodCountText are package-visible so the listeners can read them.
     */
    class ViewHolder {
        private View rootView;
        //门店
        private LinearLayout shopHeaderZone;
        private RelativeLayout shopSelectZone;
        private ImageView shopSelectIcon;
        private TextView shopNameText;
        private View topDivider;

        //京东包邮
        private LinearLayout jdShippingZone;
        private TextView baoyouText;
        private TextView jdJoinOrderText;
        //商品
        private RelativeLayout goodSelectZone;
        private ImageView goodSelectIcon;
        private ImageView goodPicImage;
        private ImageView activityFlagImage;
        private TextView failureFlagText;
        private TextView goodNameText;
        private LinearLayout specEditZone;
        TextView goodSpecText;
        private ImageView specExpandIcon;
        private LinearLayout namePriceZone;
        private PriceView priceView;
        private RelativeLayout minusZone, addZone;
        TextView goodCountText;
        private View bottomDivider;
        private View rightMarginView;
        private LinearLayout clickZone;

        public ViewHolder(View view) {
            rootView = view;

            shopHeaderZone = (LinearLayout) view.findViewById(R.id.ll_shopcart_header);
            shopSelectZone = (RelativeLayout) view.findViewById(R.id.rl_item_shotcart_shopselect);
            shopSelectIcon = (ImageView) view.findViewById(R.id.iv_item_shopcart_shopselect);
            shopNameText = (TextView) view.findViewById(R.id.tv_item_shopcart_shopname);
            topDivider = view.findViewById(R.id.view_top_divider);
            //京东包邮
            jdShippingZone = (LinearLayout) view.findViewById(R.id.ll_item_shopcart_jd_baoyou);
            jdJoinOrderText = (TextView) view.findViewById(R.id.jd_join_order_text);

            //商品
            goodSelectZone = (RelativeLayout) view.findViewById(R.id.rl_item_shotcart_good_select);
            goodSelectIcon = (ImageView) view.findViewById(R.id.iv_item_shopcart_childselect);
            goodPicImage = (ImageView) view.findViewById(R.id.iv_item_shopcart_good_pic);
            //参与活动标记
            activityFlagImage = (ImageView) view.findViewById(R.id.iv_item_shopcart_activity_flag);
            failureFlagText = (TextView) view.findViewById(R.id.tv_item_shopcart_failure_flag);
            goodNameText = (TextView) view.findViewById(R.id.tv_item_shopcart_good_name);
            specEditZone = (LinearLayout) view.findViewById(R.id.ll_item_shopcart_spec_edit_zone);
            //规格||编辑
            goodSpecText = (TextView) view.findViewById(R.id.tv_item_shopcart_good_spec);
            specExpandIcon = (ImageView) view.findViewById(R.id.iv_item_shopcart_spec_zhankai);
            namePriceZone = (LinearLayout) view.findViewById(R.id.ll_item_shopcart_good_name_price_zone);
            priceView = (PriceView) view.findViewById(R.id.priceview_item_shopcart_good_price);
            minusZone = (RelativeLayout) view.findViewById(R.id.number_view_minus_rl);
            addZone = (RelativeLayout) view.findViewById(R.id.number_view_add_rl);
            goodCountText = (TextView) view.findViewById(R.id.tv_item_shotcart_goods_number);

            bottomDivider = view.findViewById(R.id.view_bottom_divider);
            baoyouText = (TextView) view.findViewById(R.id.tv_baoyou);

            rightMarginView = view.findViewById(R.id.view_right_magin);
            clickZone = (LinearLayout) view.findViewById(R.id.ll_item_click_zone);
        }
    }

    /**
     * 商品详情
     */
    void openGoodDetail(int position) {
        // The product id goes through its string form and Integer.parseInt, so its text must parse
        // as an int before it is stored as a long extra.
        Intent intent = new Intent(context, MallGoodDetailActivity.class);
        intent.putExtra("GOODS_ID_EXTRA",
                Integer.valueOf(Integer.parseInt(String.valueOf(items.get(position).getProductId()))).longValue());
        ArrayList<Integer> activityId_new = new ArrayList<>();
        // The activity id, possibly null, is sent as a one-element list.
        activityId_new.add(items.get(position).getActivityId());
        intent.putIntegerArrayListExtra("GOODS_ACTIVITY_ID_EXTRA", activityId_new);
        intent.putExtra("GOODS_ACTIVITY_ID_EXTRA", activityId_new);
        intent.putExtra("district", 1);
        LogUtils.error("getProductId", "--->" + items.get(position).getProductId());
        // NEW_TASK allows the start from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void setItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * 规格信息点击展开监听
     */
    public void setSpecExpandListener(OnSpecExpandListener specExpandListener) {
        this.specExpandListener = specExpandListener;
    }

    /**
     * 数量改变监听
     */
    public void setQuantityChangeListener(OnQuantityChangeListener changeListener) {
        // Plus, minus and count taps have no effect until this is set, since their listeners skip
        // the call when it is null.
        this.quantityChangeListener = changeListener;
    }

    /**
     * 全选状态监听
     */
    public void setAllSelectedListener(OnAllSelectedListener listener) {
        // Once set, the listener is called on every row bind with whether every row is chosen.
        this.allSelectedListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View item, int position);
    }

    /**
     * Receives the row position and that row's spec text view.
     */
    public interface OnSpecExpandListener {
        void onSpecExpand(int position, TextView requestView);
    }

    /**
     * quantity is a proposed count not yet written to the bean. isAdd is false for plus and minus
     * taps and true for taps on the count text.
     */
    public interface OnQuantityChangeListener {
        void onQuantityChanged(int position, ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean bean, int quantity,
                               boolean isAdd, TextView requestView);
    }

    public interface OnAllSelectedListener {
        void onAllSelectedChanged(boolean isAllSelected);
    }


}
