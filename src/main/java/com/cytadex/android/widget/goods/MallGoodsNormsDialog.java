/*
 * Bottom-anchored dialog where the user picks a goods specification (SKU) and a quantity, and the
 * choice goes back through a SelectionListener. The constructor or setProduct caps the per-user
 * buy count at 200. For "jDong" products it also rewrites the matching jdSkus entry from the
 * product's first sku. updateViews fills the buttons, image, name, price and spec rows and
 * registers this dialog as the spec layout's listener. Each spec change then arrives in
 * onSpecChanged, which refreshes the price, voucher label, name, image and quantity cap, and may
 * fetch another product. The buttons end in confirmSelection, and dismiss reports the chosen name
 * and cancels any pending fetch.
 */
package com.cytadex.android.widget.goods;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cytadex.android.R;
import com.cytadex.android.activitys.search.FlowLayout;
import com.cytadex.android.widget.LoadingDialog;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.components.widget.NumberView;
import com.cytadex.api.ApiClient;
import com.cytadex.components.dialog.BaseDialog2;
import com.cytadex.domain.goods.Product;
import com.cytadex.domain.goods.Skusdata;
import com.cytadex.domain.user.ActivityDetailInfo;
import com.cytadex.util.LogUtils;
import com.cytadex.utils.ImageUrlUtils;

import java.math.BigDecimal;
import java.util.ArrayList;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class MallGoodsNormsDialog extends BaseDialog2 implements View.OnClickListener, GoodSpecLinearLayout.OnSpecChangeListener {
    Context context;
    Product product;
    /**
     * Set only in confirmSelection, to the last spec row whose hasSelection() returned false; its
     * name goes into the prompt toast.
     */
    private SpecsItemView selectedSpec;
    private SelectionListener listener;
    /**
     * Starts at 0 and is set by the cart (1) or buy (2) button; the single confirm button leaves
     * whatever value it already had.
     */
    private int action;
    /**
     * Already capped at 200 by the constructor or setProduct; updateViews treats null, 0 or -1 as
     * "no cap" and falls back to stock.
     */
    private Integer maxBuyCount;
    private ActivityDetailInfo activityDetail;

    /**
     * Key of the view tag that stores the last image URL loaded into the image view, so a spec
     * selection without its own image keeps the current one.
     */
    public final int imageTagKey = R.id.mallgoods_norms_dialog_image;
    /**
     * 是否是多规格
     */
    private boolean skuMode = false;

    /**
     * Mirrors SpecSelection.fromSelection from the latest onSpecChanged; dismiss and
     * confirmSelection branch on it.
     */
    private boolean specSelected;
    private Skusdata selectedSku;
    /**
     * Price text captured by updateViews, only for non-activity products; onSpecChanged restores
     * it when no full selection exists.
     */
    private String defaultPrice;
    /**
     * Name text captured at the end of updateViews, usually the "choose" prompt; dismiss reports
     * it when nothing is selected.
     */
    private String defaultSkuName;
    private Unbinder unbinder;

    @BindView(R.id.mall_main_layout)
    RelativeLayout mallMainLayout;
    @BindView(R.id.mallgood_norms_buybtn)
    TextView buyBtn;
    @BindView(R.id.mallgood_norms_addshopcarbtn)
    TextView addcarBtn;
    @BindView(R.id.mallgoods_norms_dialog_confirmbtn)
    Button mallgoodsNormsDialogConfirmbtn;
    @BindView(R.id.mallgoods_norms_dialog_goodsku)
    TextView skuName;
    @BindView(R.id.mallgoods_norms_dialog_image)
    ImageView mallgoodsNormsDialogImage;
    @BindView(R.id.mallgoods_norms_dialog_cancelbtn)
    ImageView mallgoodsNormsDialogCancelbtn;
    @BindView(R.id.mallgoods_norms_dialog_price)
    TextView skuPrice;
    @BindView(R.id.mallgoods_norms_dialog_vouchers)
    TextView skuVouchers;//返的消费券数量
    @BindView(R.id.mallgoods_norms_dialog_goodname)
    TextView mallgoodsNormsDialogGoodname;
    @BindView(R.id.mallgoods_buy_dialog_number)
    NumberView mallgoodsBuyDialogNumber;
    @BindView(R.id.mallgoods_specifications)
    GoodSpecLinearLayout mallgoodSpec;
    @BindView(R.id.mallgoods_norms_dialog_linearbottom)
    LinearLayout linearBottom;
    @BindView(R.id.price_flowlayout)
    FlowLayout priceFlowlayout;

    /**
     * Starts at 200 and is replaced in updateViews by the number view's maximum; onSpecChanged
     * clamps each selection's stock against it.
     */
    private int purchaseLimit = 200;

    /**
     * Leaves product, listener and the context field unset.
     */
    public MallGoodsNormsDialog(Context context) {
        super(context, R.style.inputDialog);
    }

    /**
     * Derives maxBuyCount from the user cap if present, else the product cap, never above 200: a
     * user cap of 350 gives 200, a cap of 5 gives 5.
     */
    public MallGoodsNormsDialog(Context context, Product product, SelectionListener listener, Integer maxBuyCount) {
        super(context, R.style.inputDialog);
        this.context = context;
        this.product = product;
        this.listener = listener;

        if (product.getUserMaxCanBuyCount() != null) {
            this.maxBuyCount = product.getUserMaxCanBuyCount() <= 200 ? product.getUserMaxCanBuyCount() : 200;
        } else {
            this.maxBuyCount = product.getMaxCanBuyCount() <= 200 ? product.getMaxCanBuyCount() : 200;
        }

        // For "jDong" products with features and sub-skus, each jdSkus entry whose productId
        // equals goodsId is replaced by product.skus.get(0), filled with product-level image,
        // stock, prices, vouchers and limit. The old sku name moves to proName, and the jd entry's
        // name becomes the name.
        if (this.product.getResource().equals("jDong") && this.product.jdFeature != null && this.product.jdSkus != null && this.product.jdSkus.size() > 0) {
            for (int i = 0; i < this.product.jdSkus.size(); i++) {
                if (this.product.getGoodsId().longValue() == this.product.jdSkus.get(i).getProductId().intValue()) {
                    Skusdata skusdata = this.product.jdSkus.get(i);
                    if (this.product.skus != null && this.product.skus.size() > 0) {
                        Skusdata skus = this.product.skus.get(0);
                        skus.setProductId(skusdata.getProductId());
                        ArrayList<String> imgs = new ArrayList<>();
                        imgs.add(this.product.thumImage);
                        skus.setImgs(imgs);
                        skus.setStock(this.product.getStock());
                        skus.setPrice(this.product.getPrice());
                        skus.setOldPrice(this.product.getOldPrice());
                        skus.setInPrice(this.product.getInPrice());
                        skus.setVouchers(this.product.getVouchers());
                        skus.setProName(skus.getName());
                        skus.setName(skusdata.getName());
                        skus.setJdLimitCount(this.product.getMaxCanBuyCount());
                        // With two or more features, the jd name is split on "|" and paired with
                        // the first two feature names, so "Color", "Size" and "Red|XL" give
                        // "Color:Red Size:XL"; with one feature, the whole name is used.
                        if (this.product.jdFeature.size() > 1) {
                            String[] splitname1 = skusdata.getName().split("\\|");
                            skus.setFeature(this.product.jdFeature.get(0).getName() + ":" + splitname1[0] + " " + this.product.jdFeature.get(1).getName() + ":" + splitname1[1]);
                        } else {
                            skus.setFeature(this.product.jdFeature.get(0).getName() + ":" + skusdata.getName());
                        }
                        // The instance stored here is the same object as the first element of
                        // product.skus, so both lists now share the mutated sku.
                        this.product.jdSkus.set(i, skus);
                    }
                }
            }
        }
    }

    /**
     * Called by the spec layout on every selection change; position, fromSelection and productMode
     * on the SpecSelection pick which sources fill each view.
     */
    @Override
    public void onSpecChanged(GoodSpecLinearLayout.SpecSelection specSelection) {
        this.specSelected = specSelection.fromSelection;
        this.selectedSku = specSelection.sku;
        // With a full selection and position > 0, vouchers come from the activity, then the
        // product, and are hidden when zero or absent. With position 0, the selection's own
        // vouchersText is shown. Without a full selection, only visibility changes.
        if (specSelected) {
            if (specSelection.position > 0) {
                if (activityDetail != null && activityDetail.vouchers != null) {
                    skuVouchers.setVisibility(View.VISIBLE);
                    skuVouchers.setText("+" + activityDetail.vouchers + "优劵");
                    skuVouchers.setVisibility(activityDetail.vouchers > 0 ? View.VISIBLE : View.GONE);

                } else if (product != null && product.vouchers != null) {
                    skuVouchers.setVisibility(View.VISIBLE);
                    skuVouchers.setText("+" + product.vouchers + "优劵");
                    skuVouchers.setVisibility(product.vouchers > 0 ? View.VISIBLE : View.GONE);
                } else {
                    skuVouchers.setVisibility(View.GONE);
                }
            } else {
                skuVouchers.setVisibility(View.VISIBLE);
                skuVouchers.setText(specSelection.vouchersText);
            }
        } else {
            if (specSelection.position > 0) {
                skuVouchers.setVisibility(View.VISIBLE);
            } else {
                skuVouchers.setVisibility(View.GONE);
            }
        }
        // For position > 0, a price is written only when vouchers are also known; otherwise the
        // previous price text stays.
        if (specSelection.position > 0) {
            if (activityDetail != null && activityDetail.price != null && activityDetail.vouchers != null) {
                skuPrice.setText("¥" + activityDetail.price);

            } else if (product.price != null && product.vouchers != null) {
                skuPrice.setText("¥" + product.price);
            }
        } else {
            skuPrice.setText(specSelection.priceText == null ? defaultPrice : specSelection.priceText);
        }
        skuName.setText(specSelection.selectedText == null ? defaultSkuName : specSelection.selectedText);
        // The quantity cap is the smaller of purchaseLimit and the selected stock, and a stock of
        // -1 is ignored: limit 200 with stock 12 gives 12, with stock -1 gives 200. The count then
        // resets to 1.
        int tempStock = purchaseLimit;//限购数量
        LogUtils.error("specdialog", "开始限购数==" + purchaseLimit);
        LogUtils.error("specdialog", "选规格之后的库存==" + specSelection.stock);

        if (specSelection.stock != -1 && specSelection.stock <= tempStock) {
            tempStock = specSelection.stock;
        }
        mallgoodsBuyDialogNumber.setMaxValue(tempStock);

        LogUtils.error("specdialog","选择规格之后的限购数=="+mallgoodsBuyDialogNumber.getMaxValue());
        mallgoodsBuyDialogNumber.setNumber(1);

        // Falls back to the URL stored under imageTagKey, then stores the URL used back there, so
        // later selections without images keep showing it.
        String imgUrl = specSelection.imageUrl != null ? specSelection.imageUrl : (String) mallgoodsNormsDialogImage.getTag(imageTagKey);
        LogUtils.error("specdialog", "选择规格之imgUrl==" + imgUrl);
        com.bumptech.glide.Glide.with(context).load(ImageUrlUtils.getSizedUrl(imgUrl, 210, 210)).dontAnimate().placeholder(R.drawable.icon_bg).error(R.drawable.icon_bg).into(mallgoodsNormsDialogImage);
        mallgoodsNormsDialogImage.setTag(imageTagKey, imgUrl);

        // In product mode with nothing fully selected, the price returns to defaultPrice and the
        // name becomes a prompt built from the first one or two jdFeature names.
        if (specSelection.productMode && !specSelected) {
            skuPrice.setText(defaultPrice);
            if (product.jdFeature != null) {
                if (product.jdFeature.size() > 1) {
                    skuName.setText("请选择:  " + product.jdFeature.get(0).getName() + "/" + product.jdFeature.get(1).getName());
                } else {
                    skuName.setText("请选择:  " + product.jdFeature.get(0).getName());
                }
            }

        }

        // A full product-mode selection whose sku belongs to a different product id than goodsId
        // triggers a fetch of that product's detail.
        if (specSelection.sku != null && specSelection.sku.getProductId() != null && specSelected && specSelection.productMode && specSelection.sku.getProductId().longValue() != product.goodsId.longValue()) {
            loadProductDetail(specSelection.sku.getProductId().intValue());
        }
    }

    private Subscription subscription;

    /**
     * Cancels any request still running, so only the latest response reaches a subscriber. It then
     * fetches on the io scheduler and delivers on the main thread to a GoodsNormsDialogSubscriber
     * holding this dialog and a new LoadingDialog.
     */
    private void loadProductDetail(int Id) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        subscription = ApiClient.getInstance().getProductService().getCrudeProduct(Id + "")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GoodsNormsDialogSubscriber(this, new LoadingDialog(context)));
    }

    /**
     * updateViews reads this only when it runs, so for the initial prices it must be set before
     * onCreate or setProduct; onSpecChanged reads it on every change.
     */
    public void setActivityDetail(ActivityDetailInfo activityDetail) {
        this.activityDetail = activityDetail;
    }

    /**
     * return confirm action, 1 for add cart, 2 for buy.
     */
    public int getAction() {
        return action;
    }

    /**
     * After closing, the listener gets the current name text and the selected sku's product id
     * when a full selection exists, otherwise defaultSkuName and an empty id. Any pending detail
     * fetch is then cancelled.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (listener != null) {
            if (specSelected) {
                if (skuName != null && selectedSku != null) {
                    listener.onNameSelected(skuName.getText().toString(), selectedSku.getProductId() + "");
                }
            } else {
                listener.onNameSelected(defaultSkuName, "");
            }
        }
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Read by updateViews to choose between the cart/buy buttons and the single confirm button, so
     * set it before the views are filled.
     */
    public void setSkuMode(Boolean isSku) {
        this.skuMode = isSku;
        LogUtils.error("isSku", isSku + "");
    }

    /**
     * Repeats the constructor's cap and jdSkus preparation, then calls updateViews at once, so the
     * views must already be bound by onCreate.
     */
    public void setProduct(Product product) {
        this.product = product;

        if (product.getUserMaxCanBuyCount() != null) {
            this.maxBuyCount = product.getUserMaxCanBuyCount() <= 200 ? product.getUserMaxCanBuyCount() : 200;
        } else {
            this.maxBuyCount = product.getMaxCanBuyCount() <= 200 ? product.getMaxCanBuyCount() : 200;
        }
        if (this.product.getResource().equals("jDong") && this.product.jdFeature != null && this.product.jdSkus != null && this.product.jdSkus.size() > 0) {
            for (int i = 0; i < this.product.jdSkus.size(); i++) {
                if (this.product.getGoodsId().longValue() == this.product.jdSkus.get(i).getProductId().intValue()) {
                    Skusdata skusdata = this.product.jdSkus.get(i);
                    if (this.product.skus != null && this.product.skus.size() > 0) {
                        Skusdata skus = this.product.skus.get(0);
                        skus.setProductId(skusdata.getProductId());
                        ArrayList<String> imgs = new ArrayList<>();
                        imgs.add(this.product.thumImage);
                        skus.setImgs(imgs);
                        skus.setStock(this.product.getStock());
                        skus.setPrice(this.product.getPrice());//整个京东商品的售价
                        skus.setOldPrice(this.product.getOldPrice());
                        skus.setInPrice(this.product.getInPrice());
                        skus.setVouchers(this.product.getVouchers());
                        skus.setProName(skus.getName());
                        skus.setName(skusdata.getName());
                        skus.setJdLimitCount(this.product.getMaxCanBuyCount());

                        if (this.product.jdFeature.size() > 1) {
                            String[] splitname1 = skusdata.getName().split("\\|");
                            skus.setFeature(this.product.jdFeature.get(0).getName() + ":" + splitname1[0] + " " + this.product.jdFeature.get(1).getName() + ":" + splitname1[1]);
                        } else {
                            skus.setFeature(this.product.jdFeature.get(0).getName() + ":" + skusdata.getName());
                        }
                        this.product.jdSkus.set(i, skus);
                    }
                }
            }
        }
        updateViews();
    }

    public Product getProduct() {
        return product;
    }

    /**
     * Binds the views with ButterKnife and places the window at the bottom, full width, with
     * content height.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mallgood_norms_dialog);
        unbinder = ButterKnife.bind(this);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        dialogWindow.setAttributes(lp);
        // The three action buttons route through onClick; taps outside go through the @OnClick
        // handler below.
        mallgoodsNormsDialogConfirmbtn.setOnClickListener(this);
        addcarBtn.setOnClickListener(this);
        buyBtn.setOnClickListener(this);
        updateViews();
    }

    /**
     * Releases the ButterKnife bindings; the bound view fields must not be used after this.
     */
    public void unbindViews() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Fills every view from product. It reads product, skuMode, maxBuyCount and activityDetail as
     * they are when called, and captures defaultPrice, defaultSkuName and purchaseLimit for later
     * spec changes.
     */
    private void updateViews() {
        //无活动商,多规格商品（显示购物车和立即购买）,单规格商品（显示确定）
        if (product.activityId != null && product.activityId != 0) {
            // Activity products in sku mode show only the buy button; other sku-mode products show
            // both buy and cart. Without sku mode, only the confirm button is shown.
            if (skuMode) {
                linearBottom.setVisibility(View.VISIBLE);
                buyBtn.setVisibility(View.VISIBLE);
            } else {
                mallgoodsNormsDialogConfirmbtn.setVisibility(View.VISIBLE);
            }
        } else {
            if (skuMode) {
                linearBottom.setVisibility(View.VISIBLE);
                buyBtn.setVisibility(View.VISIBLE);
                addcarBtn.setVisibility(View.VISIBLE);
            } else {
                mallgoodsNormsDialogConfirmbtn.setVisibility(View.VISIBLE);
            }
        }

        if (product != null && !TextUtils.isEmpty(product.thumImage)) {
            com.bumptech.glide.Glide.with(context).load(ImageUrlUtils.getSizedUrl(product.thumImage, 210, 210)).dontAnimate().placeholder(R.drawable.icon_bg).error(R.drawable.icon_bg).into(mallgoodsNormsDialogImage);
            mallgoodsNormsDialogImage.setTag(imageTagKey, product.thumImage != null ? product.thumImage : "");
        } else {
            com.bumptech.glide.Glide.with(context).load(R.drawable.icon_bg).dontAnimate().into(mallgoodsNormsDialogImage);
        }
        if (product != null && product.name != null) {
            mallgoodsNormsDialogGoodname.setText(product.name.trim());
        }
        // Without a usable maxBuyCount, the cap is stock clamped to 200: stock 350 gives 200,
        // stock 8 gives 8.
        if (maxBuyCount == null || maxBuyCount == 0 || maxBuyCount == -1) {
            if (product != null && product.stock != null) {
                mallgoodsBuyDialogNumber.setMaxValue(product.stock > 200 ? 200 : product.stock);
            }
        } else {
            mallgoodsBuyDialogNumber.setMaxValue(maxBuyCount);
        }
        // Snapshot used by onSpecChanged as the upper bound before stock is applied.
        purchaseLimit = mallgoodsBuyDialogNumber.getMaxValue();

        // Activity products show the activity price, or the product price plus vouchers: price
        // 10.50 with 2 vouchers shows "¥12.50". Other products show the range of price plus
        // vouchers across skus.
        if (product != null) {
            if (product.getActivityId() > 0) {
                if (activityDetail != null && activityDetail.price != null && activityDetail.vouchers != null) {
                    skuVouchers.setVisibility(View.VISIBLE);
                    skuPrice.setVisibility(View.VISIBLE);
                    skuPrice.setText("¥" + activityDetail.price);
                    skuVouchers.setText("+" + activityDetail.vouchers + "优劵");
                    skuVouchers.setVisibility(activityDetail.vouchers > 0 ? View.VISIBLE : View.GONE);

                } else if (product.price != null && product.vouchers != null) {
                    skuVouchers.setVisibility(View.VISIBLE);
                    skuPrice.setVisibility(View.VISIBLE);
                    skuPrice.setText("¥" + product.price.add(new BigDecimal(product.vouchers)));
                    skuVouchers.setText("+" + product.vouchers + "优劵");
                    skuVouchers.setVisibility(product.vouchers > 0 ? View.VISIBLE : View.GONE);

                } else {
                    skuVouchers.setVisibility(View.GONE);
                    skuPrice.setVisibility(View.GONE);
                }
            } else {
                if (product.skus != null && product.skus.size() > 0) {
                    // Both bounds start from the first sku, and the loop then compares every sku,
                    // including the first, by price plus vouchers.
                    BigDecimal maxPrice = product.skus.get(0).getPrice().add(new BigDecimal(product.skus.get(0).getVouchers()));
                    BigDecimal minPrice = maxPrice;
                    for (int i = 0; i < product.skus.size(); i++) {

                        if (product.skus.get(i).getPrice().add(new BigDecimal(product.skus.get(i).getVouchers())).compareTo(maxPrice) == 1) {
                            maxPrice = product.skus.get(i).getPrice().add(new BigDecimal(product.skus.get(i).getVouchers()));
                        }
                        if (product.skus.get(i).getPrice().add(new BigDecimal(product.skus.get(i).getVouchers())).compareTo(minPrice) == -1) {
                            minPrice = product.skus.get(i).getPrice().add(new BigDecimal(product.skus.get(i).getVouchers()));
                        }
                    }

                    // whole amounts are shown without decimals
                    if (maxPrice.compareTo(minPrice) == 0) {
                        // With minimum 12 and maximum 15.5, the else branch shows "¥12～¥15.5";
                        // equal bounds show one price, and a whole number drops its decimals.
                        skuPrice.setText("¥" + (maxPrice.doubleValue() % 1 == 0 ? String.valueOf(maxPrice.intValue()) : String.valueOf(maxPrice.doubleValue())));
                    } else {
                        skuPrice.setText("¥" + (minPrice.doubleValue() % 1 == 0 ? String.valueOf(minPrice.intValue()) : String.valueOf(minPrice.doubleValue())) + "～" + "¥" + (maxPrice.doubleValue() % 1 == 0 ? String.valueOf(maxPrice.intValue()) : String.valueOf(maxPrice.doubleValue())));
                    }
                }
                // Captured only for non-activity products, so activity products leave defaultPrice
                // unchanged.
                defaultPrice = skuPrice.getText().toString();

            }

            // Products with features show the spec rows and hide the plain name. Without features,
            // the name comes from the first sku, and the product price and vouchers overwrite the
            // price set above.
            if (product.getResource().equals("jDong")) {
                if (product.jdFeature != null && product.jdFeature.size() > 0) {
                    mallgoodSpec.setVisibility(View.VISIBLE);
                    mallgoodsNormsDialogGoodname.setVisibility(View.GONE);
                } else {
                    mallgoodSpec.setVisibility(View.GONE);
                    mallgoodsNormsDialogGoodname.setVisibility(View.VISIBLE);
                    if (product.jdSkus != null && product.jdSkus.size() > 0) {
                        skuName.setText(product.jdSkus.get(0).getName());
                    }
                    if (product.price != null && product.vouchers != null) {
                        skuVouchers.setVisibility(View.VISIBLE);
                        skuPrice.setVisibility(View.VISIBLE);
                        skuPrice.setText("¥" + product.price);
                        skuVouchers.setText("+" + product.vouchers + "优劵");
                        skuVouchers.setVisibility(product.vouchers > 0 ? View.VISIBLE : View.GONE);
                    }
                }
            } else {
                if (product.feature == null || product.feature.size() <= 0) {
                    mallgoodSpec.setVisibility(View.GONE);
                    mallgoodsNormsDialogGoodname.setVisibility(View.VISIBLE);
                    if (product.skus != null && product.skus.size() > 0) {
                        skuName.setText(product.skus.get(0).getName());
                    }
                    if (product.price != null && product.vouchers != null) {
                        skuVouchers.setVisibility(View.VISIBLE);
                        skuPrice.setVisibility(View.VISIBLE);
                        skuPrice.setText("¥" + product.price);
                        skuVouchers.setText("+" + product.vouchers + "优劵");
                        skuVouchers.setVisibility(product.vouchers > 0 ? View.VISIBLE : View.GONE);
                    }
                } else {
                    mallgoodSpec.setVisibility(View.VISIBLE);
                    mallgoodsNormsDialogGoodname.setVisibility(View.GONE);
                }
            }

            // Captured before the spec rows are rebuilt, then captured again at the end so the
            // prompt text can replace it.
            defaultSkuName = skuName.getText().toString();

            // Old rows are removed first, so repeated setProduct calls do not duplicate them. Each
            // feature becomes one SpecsItemView, and the listener is registered before the sku
            // list and setGoodSpecItemName (true for "jDong") are handed over.
            if (product.getResource().equals("jDong")) {
                if (product.jdFeature != null) {
                    if (mallgoodSpec.getChildCount() > 0) {
                        mallgoodSpec.removeAllViews();
                    }
                    for (int j = 0; j < product.jdFeature.size(); j++) {
                        SpecsItemView itemView = new SpecsItemView(getContext());
                        itemView.setFlowLayout(product.jdFeature.get(j));
                        mallgoodSpec.addView(itemView);
                    }
                    skuName.setVisibility(View.VISIBLE);
                    skuPrice.setVisibility(View.VISIBLE);
                }
                mallgoodSpec.setMateSpecListener(this);
                if (product.jdSkus != null && product.jdSkus.size() > 0) {
                    mallgoodSpec.setGoodSkusList(product.jdSkus);
                }
                mallgoodSpec.setGoodSpecItemName(product.getActivityId(), true, product.goodsId);
            } else {
                if (product.feature != null) {
                    if (mallgoodSpec.getChildCount() > 0) {
                        mallgoodSpec.removeAllViews();
                    }
                    for (int j = 0; j < product.feature.size(); j++) {
                        SpecsItemView itemView = new SpecsItemView(getContext());
                        itemView.setFlowLayout(product.feature.get(j));
                        mallgoodSpec.addView(itemView);
                    }
                    skuName.setVisibility(View.VISIBLE);
                    skuPrice.setVisibility(View.VISIBLE);
                }
                mallgoodSpec.setMateSpecListener(this);
                if (product.skus != null && product.skus.size() > 0) {
                    mallgoodSpec.setGoodSkusList(product.skus);
                }
                mallgoodSpec.setGoodSpecItemName(product.getActivityId(), false, product.goodsId);
                // The prompt names the first one or two spec rows, e.g. "Color/Size".
                if (mallgoodSpec.getChildCount() > 0) {
                    if (mallgoodSpec.getChildCount() > 1) {
                        skuName.setText("请选择:  " + ((SpecsItemView) mallgoodSpec.getChildAt(0)).getSpecName() + "/" + ((SpecsItemView) mallgoodSpec.getChildAt(1)).getSpecName());
                    } else {
                        skuName.setText("请选择:  " + ((SpecsItemView) mallgoodSpec.getChildAt(0)).getSpecName());
                    }

                }
            }
            defaultSkuName = skuName.getText().toString();
        }
    }

    /**
     * The confirm button leaves action as it was, while the cart and buy buttons set it before
     * confirming.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mallgoods_norms_dialog_confirmbtn:
                confirmSelection();
                break;
            case R.id.mallgood_norms_addshopcarbtn:
                action = 1;
                confirmSelection();
                break;
            case R.id.mallgood_norms_buybtn:
                action = 2;
                confirmSelection();
                break;
        }
    }

    /**
     * With spec rows, the listener gets the quantity and sku only after a full selection.
     * Otherwise the rows are scanned: if no row's hasSelection() returned true, a generic prompt
     * toast is shown, or else a toast naming selectedSpec. Without rows, selectedSku is passed as
     * it stands, which may be null. This method never dismisses the dialog.
     */
    private void confirmSelection() {
        if (listener != null && mallgoodSpec != null) {
            if (mallgoodSpec.getChildCount() > 0) {
                if (specSelected) {
                    if (selectedSku != null) {
                        listener.onSkuSelected(mallgoodsBuyDialogNumber.getNumber(), selectedSku);
                    }
                } else {
                    boolean selected = true;
                    for (int i = 0; i < mallgoodSpec.getChildCount(); i++) {
                        SpecsItemView itemView = (SpecsItemView) mallgoodSpec.getChildAt(i);
                        if (itemView.hasSelection()) {
                            selected = false;
                        } else {
                            selectedSpec = itemView;
                        }
                    }
                    if (selected) {
                        ToastUtils.showReplacing(getContext(), "请选择商品规格～");
                    } else {
                        if (selectedSpec != null && selectedSpec.getSpecName() != null)
                            ToastUtils.showReplacing(getContext(), "请选择" + selectedSpec.getSpecName() + "～");
                    }
                }
            } else {
                listener.onSkuSelected(mallgoodsBuyDialogNumber.getNumber(), selectedSku);
            }
        }
    }

    /**
     * onSkuSelected receives the confirmed quantity and sku from confirmSelection; onNameSelected
     * receives the shown name and product id from dismiss.
     */
    public interface SelectionListener {

        void onSkuSelected(int count, Skusdata sku);

        void onNameSelected(String message, String productId);
    }

    /**
     * Taps on the outer area or the main layout close the dialog through dismiss, so the name is
     * still reported.
     */
    @OnClick({R.id.mallgoods_norms_dialog_outlayout, R.id.mall_main_layout})
    void onOutMainLayout() {
        dismiss();

    }
}
