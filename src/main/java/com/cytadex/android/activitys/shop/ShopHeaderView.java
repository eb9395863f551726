/*
 * A shop header that inflates shop_header_view into itself and binds its child views with
 * ButterKnife on construction. bindShop fills the logo, name, score, voucher text, street and
 * photo count from a Shop and stores the ActionListener. The four click handlers forward buy,
 * phone, address and logo taps to that listener and do nothing until one is set. showHotTitle and
 * hideHotTitle toggle the hot title and return it.
 */
package com.cytadex.android.activitys.shop;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytadex.android.R;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.widget.ScoreView;
import com.cytadex.domain.goods.Product;
import com.cytadex.domain.shop.Shop;

import java.util.List;

public class ShopHeaderView extends LinearLayout {
    @BindView(R.id.shop_header_logo)
    ImageView shopHeaderLogo;
    @BindView(R.id.shop_header_name)
    TextView shopHeaderName;
    @BindView(R.id.shop_header_score_text)
    TextView shopHeaderScoreText;
    @BindView(R.id.shop_header_voucher)
    TextView shopHeaderVoucher;
    @BindView(R.id.shop_header_address)
    TextView shopHeaderAddress;
    @BindView(R.id.shop_header_hot_title)
    TextView shopHeaderHotTitle;
    @BindView(R.id.shop_header_score)
    ScoreView shopHeaderScore;
    @BindView(R.id.shop_header_photo_number)
    TextView shopHeaderPhotoNumber;
    private ActionListener listener;
    private Shop shop;
    private List<Product> products;
    @BindView(R.id.shop_header_avg_price)
    TextView shopHeaderAvgPrice;
    /**
     * Only the one-argument constructor sets this, and bindShop reads it for the screen height.
     */
    public  Activity activity;

    public ShopHeaderView(Context context) {
        super(context);
        // The context must be an Activity or the cast fails.
        activity = (Activity) context;
        initView();
    }

    public ShopHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ShopHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ShopHeaderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.shop_header_view, this, true);
        ButterKnife.bind(this);
    }

    public void unbind() {
        // Binds once more to obtain an Unbinder and releases it straight away.
        ButterKnife.bind(this).unbind();
    }

    public void bindShop(Shop shop, ActionListener listener, int shopType) {
        // Any shopType other than 0 leaves the views and the stored shop and listener untouched,
        // so taps keep going to whatever listener was set before.
        if (shopType == 0) {
            this.listener = listener;
            this.shop = shop;
            // A null shop is still stored, but the views keep their previous content.
            if (shop != null) {
                int screeenHeight = AppUtils.getScreenHeight(activity);
                // The last two arguments are 720 and a third plus a twentieth of the screen height
                // in integer division; a 1920-pixel screen gives 640 + 96 = 736.
                AppUtils.loadImage(getContext(), shop.logo, shopHeaderLogo, R.drawable.bg_icon_big,720, screeenHeight / 3 + screeenHeight / 20);
                if (shop.name != null) {
                    shopHeaderName.setText(shop.name);
                }
                if (shop.score != null) {
                    // The score view gets the score truncated to an int while the text shows the
                    // full value with 分, e.g. 4.5 draws 4 and reads 4.5分.
                    shopHeaderScore.setScore(shop.score.intValue());
                    shopHeaderScoreText.setText(shop.score + "分");

                }
                // voucherRate is a fraction shown as a percentage rounded to the nearest whole
                // percent, so 0.2 shows 20%. A null or zero rate shows the fixed offer text.
                if (shop.voucherRate != null && shop.voucherRate.floatValue() != 0) {
                    shopHeaderVoucher.setText("可使用优券抵扣" + Math.round(shop.voucherRate.floatValue() * 100) + "%现金");
                } else {
                    shopHeaderVoucher.setText("买单送等额优券");

                }
                // A null or empty street leaves the address text as it was.
                if (!TextUtils.isEmpty(shop.street))
                    shopHeaderAddress.setText(shop.street);

                if (shop.pictuerNumber != null) {
                    shopHeaderPhotoNumber.setText(shop.pictuerNumber + "张");
                } else {
                    shopHeaderPhotoNumber.setText("0张");
                }
            }
        }
    }


    /**
     * Both toggles return the same title view for further use by the caller.
     */
    public TextView showHotTitle() {
        shopHeaderHotTitle.setVisibility(VISIBLE);
        return shopHeaderHotTitle;
    }

    public TextView hideHotTitle() {
        shopHeaderHotTitle.setVisibility(GONE);
        return shopHeaderHotTitle;
    }

    @OnClick(R.id.shop_header_btn_buy)
    public void onBtnBuyClick() {
        if (listener != null)
            listener.onBuyClick();
    }

    @OnClick(R.id.shop_header_btn_phone)
    public void onBtnPhoneClick() {
        if (listener != null)
            listener.onPhoneClick();
    }

    @OnClick(R.id.shop_header_btn_address)
    public void onBtnAddressClick() {
        if (listener != null)
            listener.onAddressClick();
    }

    @OnClick(R.id.shop_header_logo)
    public void onBtnImageClick() {
        if (listener != null)
            listener.onImageClick();
    }

    /**
     * Callbacks for the header's four tappable views, registered through bindShop.
     */
    public interface ActionListener {
        void onBuyClick();

        void onPhoneClick();

        void onAddressClick();

        void onImageClick();
    }


}
