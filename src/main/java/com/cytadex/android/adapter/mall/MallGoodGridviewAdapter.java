/*
 * Renders each ShopGood in a grid cell: image, struck-through original price, sold count, bold
 * price with an optional voucher figure, and a name indented beside jd_label when that label is
 * shown. getView inflates mallgood_gridview_item only when the ListView offers no recycled view,
 * keeps the ViewHolder in the view's tag, and refills the widgets from the item at that position.
 * The add-cart button gets a new GridAddCartHandler on each bind, built from this adapter, the
 * item and that row's image view. currentHolder is shared state that every getView call
 * overwrites.
 */
package com.cytadex.android.adapter.mall;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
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

public class MallGoodGridviewAdapter extends BaseListAdapter2<ShopGood> {
    ViewHolder currentHolder;
    /**
     * Typed by the list adapter's interface, so the grid and list adapters accept the same
     * callback.
     */
    MallGoodListviewAdapter.OnAddCartListener cartListener;
    private String keyword;

    //取主题色
    private int primaryColor = ContextCompat.getColor(mContext, R.color.primary);

    /**
     * Returns the holder from the most recent getView call, whatever its position, and null before
     * the first call.
     */
    public ViewHolder getCurrentHolder() {
        return currentHolder;
    }

    public MallGoodGridviewAdapter(Context context, MallGoodListviewAdapter.OnAddCartListener cartListener) {
        super(context);
        this.cartListener = cartListener;
    }
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A null view means nothing can be recycled, so the layout is inflated and bound once and
        // the holder is stored in the tag. Otherwise the tag already holds the holder from that
        // earlier inflate.
        if (view == null) {
            view = getLayoutInflater().inflate(R.layout.mallgood_gridview_item, viewGroup, false);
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
                // The image is requested at 300 by 190 through ImageUrlUtils, and icon_bg shows
                // while it loads and if it fails.
                Glide.with(mContext).load(ImageUrlUtils.getSizedUrl(image,300,190)).dontAnimate()
                        .placeholder(R.drawable.icon_bg).error(R.drawable.icon_bg).into(currentHolder.mallGoodlistListviewGoodimg);
            }else{
                // A null or empty path loads icon_bg directly, which also replaces any picture
                // left over from the row this view showed last.
                Glide.with(mContext).load(R.drawable.icon_bg).dontAnimate()
                        .into(currentHolder.mallGoodlistListviewGoodimg);
            }

            // setScale(2, ROUND_HALF_UP) fixes two decimals, so 12.345 becomes 12.35 and 8 becomes
            // 8.00, giving ￥12.35 or ￥8.00.
            if (shopGood.prodSpecOrigPrice != null) {
                //格式化
                currentHolder.mallGoodlistListviewGoodoldprice.setText("￥" + shopGood.prodSpecOrigPrice.setScale(2, BigDecimal.ROUND_HALF_UP));
                //删除线
                currentHolder.mallGoodlistListviewGoodoldprice.getPaint().setFlags(currentHolder.mallGoodlistListviewGoodoldprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                // Empty text keeps a recycled cell from showing the previous item's original
                // price.
                currentHolder.mallGoodlistListviewGoodoldprice.setText("");
            }
            if (shopGood.prodSoldCount != null) {
                // The count follows the 已售 prefix, so 120 displays as 已售120.
                currentHolder.mallGoodlistListviewGoodsalenum.setText("已售" + shopGood.prodSoldCount.toString());
            } else {
                currentHolder.mallGoodlistListviewGoodsalenum.setText("");
            }

            // The style is set bold, with the unit and the primary color, before the rounded price
            // is passed in. These calls run only when a price exists.
            if (shopGood.prodSpecPrice != null) {
                currentHolder.mallGoodlistListviewGoodprice.setPriceTextBold(true);
                currentHolder.mallGoodlistListviewGoodprice.setPriceUnit(true);
                currentHolder.mallGoodlistListviewGoodprice.setPriceColor(ContextCompat.getColor(mContext, R.color.primary));
                currentHolder.mallGoodlistListviewGoodprice.setPrice(shopGood.prodSpecPrice.setScale(2, BigDecimal.ROUND_HALF_UP));

                // A voucher figure is passed only when it is above zero. A null, zero or negative
                // value passes null instead.
                if(shopGood.specVouchers!=null && shopGood.specVouchers.intValue()>0){
                    currentHolder.mallGoodlistListviewGoodprice.setPriceUDui("" + shopGood.specVouchers);
                } else {
                    currentHolder.mallGoodlistListviewGoodprice.setPriceUDui(null);
                }
            }
            if (shopGood.prodResource != null) {
                // Html.fromHtml collapses plain spaces, so the &nbsp; entities are what indent the
                // name while jd_label is visible.
                if (shopGood.prodResource.equals("jDong")) {

                    // The name is trimmed before the entities are prepended, and a null name
                    // leaves the text view unchanged.
                    if (shopGood.prodName != null) {
                        currentHolder.mallGoodlistListviewGoodname.setText(Html.fromHtml(" &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp;&nbsp;" + shopGood.prodName.trim()));
                    }

                    // The label shows only when prodResource equals "jDong" exactly, and the
                    // comparison is case-sensitive.
                    currentHolder.mallGoodaddJDLabel.setVisibility(View.VISIBLE);
                } else {
                    if (shopGood.prodName != null) {
                        currentHolder.mallGoodlistListviewGoodname.setText(Html.fromHtml(shopGood.prodName.trim()));
                    }
                    currentHolder.mallGoodaddJDLabel.setVisibility(View.GONE);
                }
            }else {
                // With no prodResource, jd_label is hidden.
                if (shopGood.prodName != null) {
                    currentHolder.mallGoodlistListviewGoodname.setText(Html.fromHtml(shopGood.prodName.trim()));
                }
                currentHolder.mallGoodaddJDLabel.setVisibility(View.GONE);
            }

            // Taken as a final local so the handler keeps this row's image view. currentHolder may
            // point at another row by the time the button is tapped.
            final ImageView mall_goodlist_listview_goodimg = currentHolder.mallGoodlistListviewGoodimg;
            currentHolder.mallGoodlAddcart.setOnClickListener(new GridAddCartHandler(this, shopGood, mall_goodlist_listview_goodimg));

        }


        return view;
    }

    /**
     * ButterKnife fills each annotated field from the id in its annotation when the constructor
     * binds against rootView.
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
        @BindView(R.id.add_cart)
        ImageView mallGoodlAddcart;
        @BindView(R.id.jd_label)
        TextView mallGoodaddJDLabel;

        private final View rootView;

        ViewHolder(View rootView) {
            this.rootView = rootView;
            ButterKnife.bind(this, this.rootView);
        }

        /**
         * Binds against rootView again to get an Unbinder, then releases the bindings through it.
         */
        public void unbind() {
            ButterKnife.bind(this, rootView).unbind();
        }

    }

}
