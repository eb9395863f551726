/*
 * Renders each ShopGood as a list row with image, name, sold count, price, struck-through original
 * price and a voucher badge. getView inflates mallgood_listview_item only when no view is
 * recycled, stores the ViewHolder in the view's tag, and refills the widgets from the item at that
 * position. OnAddCartListener, declared here, is the callback type that both this adapter and the
 * grid adapter take in their constructors. Each row's add-cart button gets a new
 * ListAddCartHandler built from this adapter, the item and the row's image view.
 */
package com.cytadex.android.adapter.mall;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cytadex.android.R;
import com.cytadex.components.adapter.BaseListAdapter2;
import com.cytadex.components.widget.PriceView;
import com.cytadex.domain.search.ShopGood;
import com.cytadex.utils.ImageUrlUtils;

import java.math.BigDecimal;

public class MallGoodListviewAdapter extends BaseListAdapter2<ShopGood> {

    ViewHolder currentHolder;
    /**
     * Stores the constructor's context in this class. getView reads mContext from the base class
     * instead.
     */
    Context context;

    OnAddCartListener cartListener;

    /**
     * Callback that takes a good and an image view. Its type is shared with the grid adapter.
     */
    public interface OnAddCartListener {
        void onAddCart(ShopGood shopGood, ImageView iv_icon);
    }

    public ViewHolder getCurrentHolder() {
        return currentHolder;
    }

    public MallGoodListviewAdapter(Context context, OnAddCartListener cartListener) {

        super(context);
        this.context = context;

        this.cartListener = cartListener;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A null view means nothing can be recycled, so the layout is inflated and bound once and
        // the holder is stored in the tag for reuse.
        if (view == null) {
            view = getLayoutInflater().inflate(R.layout.mallgood_listview_item, viewGroup, false);
            currentHolder = new ViewHolder(view);
            view.setTag(currentHolder);
        } else {
            currentHolder = (ViewHolder) view.getTag();
        }
        //给组件 赋值
        ShopGood shopGood = getItem(position);
        if (shopGood != null) {
            String image = shopGood.prodImg;
            if (!TextUtils.isEmpty(image)) {
                // Unlike the grid, the URL comes from getImageUrl with no size given. icon_bg
                // covers loading and errors.
                Glide.with(mContext).load(ImageUrlUtils.getImageUrl(image)).dontAnimate()
                        .placeholder(R.drawable.icon_bg).error(R.drawable.icon_bg).into(currentHolder.mallGoodlistListviewGoodimg);
            }else{
                // A null or empty path loads icon_bg, replacing any picture left from the view's
                // previous row.
                Glide.with(mContext).load(R.drawable.icon_bg).dontAnimate()
                        .into(currentHolder.mallGoodlistListviewGoodimg);
            }

            if (shopGood.prodSoldCount != null) {
                // Concatenation calls toString on the count, so 35 displays as 已售35.
                currentHolder.mallGoodlistListviewGoodsalenum.setText("已售" + shopGood.prodSoldCount);
            } else {
                currentHolder.mallGoodlistListviewGoodsalenum.setText("");
            }

            // Only the value is set, rounded to two places half up, so 9.995 becomes 10.00. No
            // style setters are called here.
            if (shopGood.prodSpecPrice != null) {
                currentHolder.mallGoodlistListviewGoodprice.setPrice(shopGood.prodSpecPrice.setScale(2, BigDecimal.ROUND_HALF_UP));
            }
            // This uses the half-width ¥ sign, where the grid uses the full-width ￥. The rounding
            // is the same, so 59.9 shows ¥59.90.
            if (shopGood.prodSpecOrigPrice != null) {
                //格式化
                currentHolder.mallGoodlistListviewGoodoldprice.setText("¥" + shopGood.prodSpecOrigPrice.setScale(2, BigDecimal.ROUND_HALF_UP));
                //删除线
                currentHolder.mallGoodlistListviewGoodoldprice.getPaint().setFlags(currentHolder.mallGoodlistListviewGoodoldprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                currentHolder.mallGoodlistListviewGoodoldprice.setText("");
            }
            // A positive count shows the badge as +N优券, so 3 gives +3优券. Zero or negative hides
            // it, and a null count leaves the visibility untouched.
            if (shopGood.specVouchers != null) {
                if (shopGood.specVouchers.intValue() > 0) {
                    currentHolder.mallGoodlistListviewGoodvouchers.setVisibility(View.VISIBLE);
                    currentHolder.mallGoodlistListviewGoodvouchers.setText("+" + shopGood.specVouchers.toString() + "优券");
                } else {
                    currentHolder.mallGoodlistListviewGoodvouchers.setVisibility(View.GONE);
                }


            }

            if (shopGood.prodResource != null) {
                // The &nbsp; entities keep the indent because Html.fromHtml collapses ordinary
                // spaces. Unlike the grid, the name is not trimmed here.
                if (shopGood.prodResource.equals("jDong")) {
                    if (shopGood.prodName != null) {
                        currentHolder.mallGoodlistListviewGoodname.setText(Html.fromHtml(" &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp;&nbsp;" + shopGood.prodName));
                    }
                    // The label shows only when prodResource equals "jDong" exactly.
                    currentHolder.mallGoodaddJDLabel.setVisibility(View.VISIBLE);
                } else {
                    if (shopGood.prodName != null) {
                        currentHolder.mallGoodlistListviewGoodname.setText(Html.fromHtml(shopGood.prodName));
                    }
                    currentHolder.mallGoodaddJDLabel.setVisibility(View.GONE);
                }
            }else {
                if (shopGood.prodName != null) {
                    currentHolder.mallGoodlistListviewGoodname.setText(Html.fromHtml(shopGood.prodName));
                }
                currentHolder.mallGoodaddJDLabel.setVisibility(View.GONE);
            }

            // Taken as a final local so the handler keeps this row's image view rather than
            // whichever row currentHolder points at later.
            final ImageView mall_goodlist_listview_goodimg = currentHolder.mallGoodlistListviewGoodimg;
            currentHolder.mallGoodaddCart.setOnClickListener(new ListAddCartHandler(this, shopGood, mall_goodlist_listview_goodimg));

        }


        return view;
    }

    /**
     * Has the same widgets as the grid holder plus a voucher TextView. Its add-cart field is named
     * mallGoodaddCart.
     */
    public class ViewHolder {
        @BindView(R.id.mall_goodlist_listview_goodimg)
        ImageView mallGoodlistListviewGoodimg;
        @BindView(R.id.mall_goodlist_listview_goodname)
        TextView mallGoodlistListviewGoodname;
        @BindView(R.id.mall_goodlist_listview_goodsalenum)
        TextView mallGoodlistListviewGoodsalenum;
        @BindView(R.id.mall_goodlist_listview_goodprice)
        PriceView mallGoodlistListviewGoodprice;
        @BindView(R.id.mall_goodlist_listview_goodoldprice)
        TextView mallGoodlistListviewGoodoldprice;
        @BindView(R.id.mall_goodlist_listview_goodvouchers)
        TextView mallGoodlistListviewGoodvouchers;
        @BindView(R.id.add_cart)
        ImageView mallGoodaddCart;
        @BindView(R.id.jd_label)
        TextView mallGoodaddJDLabel;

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
