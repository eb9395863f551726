/*
 * List adapter for collected goods. getView inflates a row once, keeps its ViewHolder in the view
 * tag for reuse, and fills it with name, prices, sold count, voucher and image. Edit mode shows a
 * checkbox per row. The shared checkedMap decides which checkboxes start checked. Each bind
 * attaches new add-to-cart, check-change and delete listeners that hold this adapter and the row's
 * good.
 */
package com.cytadex.android.adapter.user;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cytadex.android.R;
import com.cytadex.android.common.AppUtils;
import com.cytadex.components.adapter.BaseListAdapter2;
import com.cytadex.components.widget.PriceView;
import com.cytadex.domain.my.CollectGood;
import com.cytadex.util.LogUtils;

import java.math.BigDecimal;
import java.util.HashMap;

public class CollectGoodAdapter extends BaseListAdapter2<CollectGood> {
    /**
     * Keyed by product id; a row is shown checked when its id is present as a key, whatever
     * Boolean is stored.
     */
    HashMap<Integer, Boolean> checkedMap = new HashMap<>();
    OnGoodActionListener goodActionListener;
    OnGoodClickListener clickListener;
    private boolean isEdit;
    /**
     * Shared scratch field overwritten on every getView, holding the current row's product id.
     */
    private Integer selectedId;

    public CollectGoodAdapter(Context mContext, OnGoodClickListener listener) {
        super(mContext);
        this.mContext = mContext;
        this.clickListener = listener;
    }

    /**
     * Replaces the map itself, so later edits made by the caller to that map affect the checked
     * state of rows on their next bind.
     */
    public void setCheckedMap(HashMap<Integer, Boolean> checkedMap) {
        this.checkedMap = checkedMap;
    }

    public HashMap<Integer, Boolean> getCheckedMap() {
        return checkedMap;
    }


    public void setEdit(boolean edit) {
        isEdit = edit;
    }


    public void setGoodActionListener(OnGoodActionListener goodActionListener) {
        this.goodActionListener = goodActionListener;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A null view means no recycled row exists; otherwise the holder is taken from the tag set
        // here earlier.
        if (view == null) {
            view = getLayoutInflater().inflate(R.layout.collectgood_listview_item, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        final CollectGood good = getItem(position);
        // Each field below is set only when its value is non-null, so a recycled row keeps the
        // previous good's text for any null field.
        if (good != null) {
            if (good.productName != null)
                viewHolder.mallGoodlistListviewGoodname.setText(good.productName);
            if (good.sellPrice != null)
                viewHolder.mallGoodlistListviewGoodprice.setPrice(good.sellPrice);
            // Rounded to two places half up, so an origPrice of 12.345 shows as ¥12.35.
            if (good.origPrice != null)
                viewHolder.mallGoodlistListviewGoodoldprice.setText("¥" + good.origPrice.setScale(2, BigDecimal.ROUND_HALF_UP));
            // ORing in the flag is idempotent, so re-applying the strike-through on each bind does
            // no harm.
            viewHolder.mallGoodlistListviewGoodoldprice.getPaint().setFlags(viewHolder.mallGoodlistListviewGoodoldprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            if (good.soldNum != null)
                viewHolder.mallGoodlistListviewGoodsalenum.setText("已售" + good.soldNum);
            // A voucher of 3 shows "+3优券"; zero or below hides the label, while a null voucher
            // leaves the recycled visibility as it was.
            if (good.voucher != null) {
                if (good.voucher.intValue() > 0) {
                    viewHolder.mallGoodlistListviewGoodvouchers.setVisibility(View.VISIBLE);
                    viewHolder.mallGoodlistListviewGoodvouchers.setText("+" + good.voucher.toString() + "优券");
                } else {
                    viewHolder.mallGoodlistListviewGoodvouchers.setVisibility(View.GONE);
                }
            }

            AppUtils.loadImage(mContext, good.productImg, viewHolder.mallGoodlistListviewGoodimg, R.drawable.icon_bg, 160,
                    160);

            // Checkbox visibility follows the adapter-wide edit flag, so setEdit takes effect for
            // a row only on its next getView.
            if (isEdit) {
                LogUtils.error("isEdit", "----商品的adapter--->" + isEdit);
                viewHolder.myCollectGoodlistviewCheckbox.setVisibility(View.VISIBLE);
            } else {
                LogUtils.error("isEdit", "----商品的adapter--->" + isEdit);
                viewHolder.myCollectGoodlistviewCheckbox.setVisibility(View.GONE);
            }
            // Reset first so a good without a product id does not inherit the previous row's id.
            selectedId = null;
            if (good.productId != null) {
                // Converts through the string form, so a productId whose text is not a decimal
                // int, such as an out-of-range long, throws NumberFormatException.
                selectedId = Integer.valueOf(good.productId.toString());
            }
            // Stores the product id, possibly null, on the checkbox itself.
            viewHolder.myCollectGoodlistviewCheckbox.setTag(selectedId);


            viewHolder.mallGoodaddCart.setOnClickListener(new CollectGoodClickListener(this, good));

            // This listener is attached before setChecked below, so that call may fire it whenever
            // the checked state changes.
            viewHolder.myCollectGoodlistviewCheckbox.setOnCheckedChangeListener(new CollectGoodCheckedListener(this));

            viewHolder.shippingAddressBtnDelete.setOnClickListener(new CollectGoodCancelClickListener(this, good, position));
            // For example, product id 42 with checkedMap {42=false} still shows checked, because
            // only the key's presence is tested.
            if (checkedMap != null && selectedId != null && checkedMap.containsKey(selectedId)) {
                viewHolder.myCollectGoodlistviewCheckbox.setChecked(true);
            } else {
                viewHolder.myCollectGoodlistviewCheckbox.setChecked(false);
            }
        }
        return view;
    }

    /**
     * Callback taking a good and its list position.
     */
    public interface OnGoodActionListener {
        void onGoodAction(CollectGood good, int pos);
    }

    public interface OnGoodClickListener {
        void onGoodClick(CollectGood good);
    }

    /**
     * Fields are filled by ButterKnife from the row view; the layout must contain every id listed.
     */
    static class ViewHolder {
        @BindView(R.id.mall_goodlist_listview_goodimg)
        ImageView mallGoodlistListviewGoodimg;
        @BindView(R.id.jd_label)
        TextView mallGoodaddJDLabel;
        @BindView(R.id.add_cart)
        ImageView mallGoodaddCart;
        @BindView(R.id.mall_goodlist_listview_goodname)
        TextView mallGoodlistListviewGoodname;
        @BindView(R.id.mall_goodlist_listview_goodsalenum)
        TextView mallGoodlistListviewGoodsalenum;
        @BindView(R.id.mall_goodlist_listview_goodoldprice)
        TextView mallGoodlistListviewGoodoldprice;
        @BindView(R.id.mall_goodlist_listview_goodprice)
        PriceView mallGoodlistListviewGoodprice;
        @BindView(R.id.mall_goodlist_listview_goodvouchers)
        TextView mallGoodlistListviewGoodvouchers;
        @BindView(R.id.my_collect_goodlistview_checkbox)
        CheckBox myCollectGoodlistviewCheckbox;
        @BindView(R.id.shipping_address_btn_delete)
        LinearLayout shippingAddressBtnDelete;
        private View itemView;

        ViewHolder(View itemView) {
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }

        /**
         * Runs a fresh bind on the stored row view and unbinds that result, leaving all the
         * annotated fields null.
         */
        public void unbind() {
            Unbinder unbinder = ButterKnife.bind(this, this.itemView);
            unbinder.unbind();
        }
    }
}
