/*
 * Shows the picture-and-text part of a goods detail. The caller hands in a Goods through setGoods
 * before the view is created, and onCreateView then fills an auto-playing image banner, the name,
 * the prices, the freight and the sold count from it, and requests the comment count. If setGoods
 * has not been called by then, nothing is bound. The comment buttons open the evaluation list, and
 * the size button opens a GoodsBuyDialog that reports back through OnBuyListener; the dialog is
 * unbound when the view is destroyed.
 */
package com.cytadex.android.views.mall;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.cytadex.android.R;
import com.cytadex.android.UDuiApp;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.widget.CommentItem;
import com.cytadex.android.widget.goods.GoodsBuyDialog;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.components.adapter.ViewPagerAdapter;
import com.cytadex.components.widget.PriceView;
import com.cytadex.domain.goods.Goods;
import com.cytadex.util.LogUtils;
import com.cytadex.utils.ImageUrlUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 商品详情Fragment(图文)
 */
public class MallGoodsFirstFragment extends Fragment implements GoodsBuyDialog.OnBuyListener {

    @BindView(R.id.text_old_price)
    TextView textOldPrice;
    @BindView(R.id.mall_goods_price)
    PriceView mallGoodsPrice;
    @BindView(R.id.text_deduction_vouchers)
    TextView textDeductionVouchers;
    @BindView(R.id.text_freight)
    TextView textFreight;

    @BindView(R.id.text_Solded)
    TextView textSolded;


    @BindView(R.id.rollPagerView)
    RollPagerView rollPagerView;

    @BindView(R.id.text_mall_goods_name)
    TextView textMallGoodsName;
    @BindView(R.id.text_evaluate_amount)
    TextView textEvaluateAmount;


    private ViewPagerAdapter imageAdapter;
    private Goods goods;
    private CommentItem commentItem;    //评价界面

    private Long goodsId;

    /**
     * Created on the first size click and reused after that; onDestroyView unbinds it.
     */
    public GoodsBuyDialog goodsBuyDialog;

    public MallGoodsFirstFragment() {
    }


    //加载布局
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.mall_goods_first_fragment,
                container, false);
        // The views must be bound before rollPagerView and the text fields are touched below.
        ButterKnife.bind(this, view);

        rollPagerView.setHintView(new ColorPointHintView(getContext(), Color.parseColor("#88ffffff"),
                ContextCompat.getColor(getContext(), R.color.roll_hint)));
        //换页控件数据加载
        bindGoodsView();
        // goodsId stays null when setGoods was not called before the view was created.
        if (goods != null && goods.product != null) {
            goodsId = goods.product.goodsId;
        }
        return view;
    }

    public void setGoods(Goods goods) {
        this.goods = goods;
    }

    /**
     * Does nothing when goods or its product is null, which is the case when setGoods was not
     * called before onCreateView.
     */
    private void bindGoodsView() {
        if (goods != null && goods.product != null) {

            // Each image URL, in list order, becomes one banner page with its own ImageView.
            if (goods.product.imgs != null && goods.product.imgs.size() > 0) {
                List<View> bannerAdapterList = new ArrayList<View>();
                for (String s : goods.product.imgs) {

                    ImageView mImageView = new ImageView(getContext());
                    mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    if (!TextUtils.isEmpty(s)) {
                        // Requests an image 600 wide whose height is half the screen plus a
                        // twentieth, using integer division: a 1920 px screen asks for 960 + 96 =
                        // 1056.
                        int screenHeight = AppUtils.getScreenHeight(getActivity());
                        Glide.with(this)
                                .load(ImageUrlUtils.getSizedUrl(s, 600, screenHeight / 2 + screenHeight / 20))
                                .dontAnimate()
                                .placeholder(R.drawable.icon_bg)
                                .error(R.drawable.icon_bg)
                                .into(mImageView);

                    } else {
                        // An empty URL still gets a page, which shows the placeholder drawable.
                        Glide.with(this)
                                .load(R.drawable.icon_bg)
                                .dontAnimate()
                                .into(mImageView);
                    }

                    LogUtils.error("MallGoodsFirstFragment", "url=图片地址==" + s);
                    bannerAdapterList.add(mImageView);
                }

                //设置图片的资源
                imageAdapter = new ViewPagerAdapter(getContext(), bannerAdapterList);
                //设置播放的时延
                rollPagerView.setPlayDelay(3000);
                //设置适配器
                rollPagerView.setAdapter(imageAdapter);

            } else {
                // Without images, the banner gets one local default picture and no play delay is
                // set.
                List<View> bannerAdapterList = new ArrayList<View>();
                ImageView mImageView = new ImageView(getContext());
                mImageView.setImageResource(R.mipmap.default_shop_detail);
                mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                bannerAdapterList.add(mImageView);
                //设置图片的资源
                imageAdapter = new ViewPagerAdapter(getContext(), bannerAdapterList);
                //设置适配器
                rollPagerView.setAdapter(imageAdapter);
            }

            // Both parts present gives "name subName", one null gives the other, and both null
            // leaves the text view unchanged. Empty strings are not filtered out.
            if (goods.product.name != null || goods.product.subName != null) {
                textMallGoodsName.setText(goods.product.name == null ? goods.product.subName
                        : goods.product.subName == null ? goods.product.name
                        : goods.product.name + " " + goods.product.subName);
            }

            // 商品优惠价
            if (goods.product.price != null && goods.product.vouchers != null) {
                // The shown price is price plus vouchers, so 59.5 and 10 give 69.5. intValue drops
                // any fraction of vouchers, and nothing is set unless both values are present.
                mallGoodsPrice.setPrice(goods.product.price.doubleValue() + goods.product.vouchers.intValue());
            }

            if (goods.product.oldPrice != null) {
                // 商品原价
                textOldPrice.setText("￥" + goods.product.oldPrice);
                // ORing in the strike-through flag keeps the paint's other flags.
                textOldPrice.getPaint().setFlags(textOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
// 运费
            if (goods.product.getFeight() != null) {
                textFreight.setText("运费：" + goods.product.getFeight());
            } else {
                textFreight.setText("运费：免运费");
            }
            if (goods.product.sold != null) {
                // 已售
                textSolded.setText("已售" + goods.product.sold);
            }
            // When offline, the comment count is skipped and a toast is shown on the application
            // instance; when online, EvaluateSubscriber receives the count for this product.
            if (!AppUtils.isNetworkAvailable(UDuiApp.getInstance(), false)) {
                ToastUtils.showReplacing(UDuiApp.getInstance(), "无网络连接");
            } else {
                ApiClient.getInstance().getCommentService().getCommentCount(goods
                        .product.goodsId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new EvaluateSubscriber(this));
            }

        }

    }


    //点击事件 查看更多评价页面
    @OnClick({R.id.btn_evaluate, R.id.btn_comment})
    void onBtnClick(View view) {
        // Both buttons open GoodsEvaluationListActivity with the product's goods id. goods and
        // goods.product must be non-null, since neither is checked here.
        switch (view.getId()) {
            case R.id.btn_evaluate:
            {
                Intent intent = new Intent(getContext(), GoodsEvaluationListActivity.class);
                // The key string is the same as MallGoodDetailActivity.goodsIdExtra.
                intent.putExtra("GOODS_ID_EXTRA", goods
                        .product.goodsId);
                Log.e("goodsID", "" + goods
                        .product.goodsId);
                startActivity(intent);
            }
            break;
            case R.id.btn_comment:
            {
                Intent intent = new Intent(getContext(), GoodsEvaluationListActivity.class);
                intent.putExtra("GOODS_ID_EXTRA", goods.product.goodsId);
                startActivity(intent);
            }
            break;
        }


    }


    @OnClick(R.id.text_mall_goods_size)
    void onChooseSizeClick() {
        // The dialog is built only when goods.product exists, and goods itself must be non-null.
        // When product is null, no dialog is shown.
        if (goodsBuyDialog == null) {
            if (goods.product != null) {
                goodsBuyDialog = new GoodsBuyDialog(getContext(), goods.product, MallGoodsFirstFragment.this);
            }
        }
        if (goodsBuyDialog != null) {
            goodsBuyDialog.show();
        }
    }

    @Override
    public void onCountConfirmed(int count) {
        // Reacts to a confirmed count with a toast only.
        ToastUtils.showShort(getContext(), "立即购买");
    }

    @Override
    public void onTextConfirmed(String text) {
    }

    @Override
    public void onDestroyView() {
        // The dialog is unbound before the view hierarchy goes away; the field keeps its
        // reference.
        if (goodsBuyDialog != null) {
            goodsBuyDialog.unbind();
        }
        super.onDestroyView();
    }
}
