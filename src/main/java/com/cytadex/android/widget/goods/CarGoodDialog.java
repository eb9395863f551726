/*
 * Bottom-anchored dialog for re-choosing the spec and quantity of one shopping-cart line, reported
 * back through OnConfirmListener. The cart line comes from the constructor, or is rewritten from a
 * Product by applyProduct. refreshView renders it and runs from onCreate and again at the end of
 * applyProduct. GoodSpecLinearLayout reports each selection to onSpecChanged, which updates
 * specChosen and selectedSku; confirmSelection and dismiss read that state. Lines with sellerId -1
 * are driven by jdFeature and jdSkus. When such a line's chosen sku has another product id,
 * loadProductDetail hands this dialog to a CarGoodSubscriber.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cytadex.android.R;
import com.cytadex.android.widget.LoadingDialog;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.components.widget.NumberView;
import com.cytadex.api.ApiClient;
import com.cytadex.components.dialog.BaseDialog2;
import com.cytadex.domain.car.ShopCarBean;
import com.cytadex.domain.goods.Product;
import com.cytadex.domain.goods.Skusdata;
import com.cytadex.utils.ImageUrlUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CarGoodDialog extends BaseDialog2 implements View.OnClickListener, GoodSpecLinearLayout.OnSpecChangeListener {

    @BindView(R.id.mallgoods_norms_dialog_image)
    ImageView mallgoodsNormsDialogImage;

    @BindView(R.id.mallgoods_norms_dialog_price)
    TextView skuPrice;

    @BindView(R.id.mallgoods_norms_dialog_vouchers)
    TextView skuVouchers;

    @BindView(R.id.mallgoods_norms_dialog_goodsku)
    TextView skuName;

    @BindView(R.id.mallgoods_norms_dialog_goodname)
    TextView mallgoodsNormsDialogGoodname;

    /**
     * Container of spec rows. refreshView adds one SpecsItemView per feature, and confirmSelection
     * and refreshView cast its children to SpecsItemView.
     */
    @BindView(R.id.mallgoods_specifications)
    GoodSpecLinearLayout MallgoodSpec;

    @BindView(R.id.mallgoods_buy_dialog_number)
    NumberView mallgoodsBuyDialogNumber;

    @BindView(R.id.mallgoods_norms_dialog_confirmbtn)
    Button mallgoodsNormsDialogConfirmbtn;

    @BindView(R.id.mallgoods_norms_dialog_cancelbtn)
    ImageView mallgoodsNormsDialogCancelbtn;

    @BindView(R.id.mall_main_layout)
    RelativeLayout mallMainLayout;
    /**
     * The image view's own id doubles as the tag key for the raw URL last loaded, which
     * onSpecChanged falls back to when a selection carries no image.
     */
    private static final int imageTagKey = R.id.mallgoods_norms_dialog_image;

    /**
     * The cart line being edited; the constructor and applyProduct mutate this same object in
     * place, so the caller's reference sees the changes.
     */
    private ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean cartItem;
    private Context context;
    private Unbinder unbinder;

    /**
     * Sku passed to onConfirm; set only by onSpecChanged, so it stays null until a selection
     * arrives.
     */
    private Skusdata selectedSku;

    private OnConfirmListener listener;
    /**
     * Mirrors selection.fromSelection of the latest callback; gates confirmation and picks the
     * text reported on dismiss.
     */
    private boolean specChosen;
    /**
     * Price text captured at the end of the price step in refreshView, restored when a selection
     * carries no price.
     */
    private String defaultPriceText;
    /**
     * Prompt or sku name captured at the end of refreshView, restored on incomplete selections and
     * reported on dismiss when nothing is chosen.
     */
    private String defaultNameText;
    private SpecsItemView lastUnselectedSpec;
    /**
     * Quantity cap; null or 0 makes refreshView fall back to the line's inventory.
     */
    private Integer maxBuyCount;
    /**
     * Position of the line in the caller's grouped list, echoed unchanged to onConfirm.
     */
    private int groupIndex;
    private int childIndex;

    /**
     * Rebuilds jdSkus (product id and name only) and skus from a reloaded Product. It then copies
     * the header fields, picks the buy limit, repeats the constructor's sellerId -1 merge and
     * re-renders.
     */
    public void applyProduct(Product product) {
        cartItem.jdFeature = product.jdFeature;
        List<ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean.ProductSpecListBean> listss = new ArrayList<>();
        // A null or empty source list still leaves an empty, non-null jdSkus.
        if (product.jdSkus != null && product.jdSkus.size() > 0) {
            for (int i = 0; i < product.jdSkus.size(); i++) {
                ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean.ProductSpecListBean apiles = new ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean.ProductSpecListBean();
                Skusdata list = product.jdSkus.get(i);
                apiles.setProductId(list.getProductId());
                apiles.setName(list.getName());
                listss.add(apiles);
            }
        }
        cartItem.jdSkus = listss;
        cartItem.feature = product.feature;
        List<ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean.ProductSpecListBean> listS = new ArrayList<>();
        if (product.skus != null && product.skus.size() > 0) {
            for (int i = 0; i < product.skus.size(); i++) {
                ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean.ProductSpecListBean apies = new ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean.ProductSpecListBean();
                Skusdata lists = product.skus.get(i);
                apies.setId(lists.getId());
                apies.setProductId(lists.getProductId());
                // Stock, prices and vouchers come from the product, not the sku, so every rebuilt
                // sku entry carries the same values.
                apies.setStock(product.getStock());
                apies.setOrigPrice(product.getOldPrice());
                apies.setSellPrice(product.getPrice());
                apies.setVouchers(product.getVouchers());
                apies.setName(lists.getName());
                apies.setFeature(lists.getFeature());
                apies.setImgs(lists.imgs);
                listS.add(apies);
            }
        }
        cartItem.skus = listS;

        cartItem.setProductId(product.goodsId);
        cartItem.setSellerPrice(product.price);
        cartItem.setVouchers(product.vouchers);
        cartItem.setProductImg(product.thumImage);
        // The per-user limit wins when present; otherwise the general limit, which may itself be
        // null.
        if (product.getUserMaxCanBuyCount() != null) {
            maxBuyCount = product.getUserMaxCanBuyCount();
        } else {
            maxBuyCount = product.getMaxCanBuyCount();
        }
        // Same merge as in the constructor, needed again because skus and jdSkus were just
        // replaced.
        if(cartItem.getSellerId() == -1){
            if (cartItem.getJdFeature() != null && cartItem.getJdSkus() != null && cartItem.getJdSkus().size() > 0) {
                for (int bb = 0; bb < cartItem.getJdSkus().size(); ++bb) {
                    // The cart's product id, as a long, is matched against the int value of each
                    // jdSkus entry's id.
                    if (cartItem.getProductId().longValue() == cartItem.getJdSkus().get(bb).getProductId().intValue()) {
                        ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean.ProductSpecListBean specAll = cartItem.getJdSkus().get(bb);
                        if (cartItem.getSkus() != null && cartItem.getSkus().size() > 0) {
                            // The first skus entry itself is modified and stored into jdSkus, so
                            // both lists then hold the same object.
                            ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean.ProductSpecListBean profit = cartItem.getSkus().get(0);
                            profit.setProductId(specAll.getProductId());
                            List<String> strings = new ArrayList<>();
                            strings.add(cartItem.getProductImg());
                            profit.setImgs(strings);
                            profit.setStock(cartItem.getInventory());
                            profit.setOrigPrice(cartItem.getOrigPrice());
                            profit.setVouchers(cartItem.getVouchers());
                            profit.setName(specAll.getName());
                            // With two features the sku name must contain '|'. For example,
                            // features Color and Size with name "Red|XL" give "Color:Red Size:XL".
                            // With one feature the whole name is used, as in "Color:Red".
                            if (cartItem.getJdFeature().size() > 1) {
                                String name = specAll.getName();
                                String[] names = name.split("\\|");
                                profit.setFeature(cartItem.getJdFeature().get(0).getName() + ":" + names[0] + " " + cartItem.getJdFeature().get(1).getName() + ":" + names[1]);
                            } else {
                                profit.setFeature(cartItem.getJdFeature().get(0).getName() + ":" + specAll.getName());
                            }
                            cartItem.getJdSkus().set(bb, profit);
                        }
                    }
                }
            }
        }
        refreshView();
    }

    /**
     * Sets only the style; cartItem, listener and context stay unset.
     */
    public CarGoodDialog(Context context) {
        super(context, R.style.inputDialog);
    }

    /**
     * maxBuyCount may be null or 0, in which case refreshView limits the quantity by inventory
     * instead.
     */
    public CarGoodDialog(Context context, ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean cartItem,
                         OnConfirmListener listener, Integer maxBuyCount, int groupIndex, int childIndex) {
        super(context, R.style.inputDialog);
        this.cartItem = cartItem;
        this.listener = listener;
        this.maxBuyCount = maxBuyCount;
        this.groupIndex = groupIndex;
        this.childIndex = childIndex;
        this.context = context;
        // sellerId -1: the first sku's data replaces the matching entry of jdSkus
        if (cartItem.getSellerId() == -1) {
            if (cartItem.getJdFeature() != null && cartItem.getJdSkus() != null && cartItem.getJdSkus().size() > 0) {
                for (int bb = 0; bb < cartItem.getJdSkus().size(); ++bb) {
                    // Only entries whose product id equals the cart line's are rewritten; every
                    // match receives the same skus[0] object.
                    if (cartItem.getProductId().longValue() == cartItem.getJdSkus().get(bb).getProductId().intValue()) {
                        ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean.ProductSpecListBean specAll = cartItem.getJdSkus().get(bb);
                        if (cartItem.getSkus() != null && cartItem.getSkus().size() > 0) {
                            // Nothing is merged unless skus has at least one entry; image, stock,
                            // prices and vouchers come from the cart line itself.
                            ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean.ProductSpecListBean profit = cartItem.getSkus().get(0);
                            profit.setProductId(specAll.getProductId());
                            List<String> strings = new ArrayList<>();
                            strings.add(cartItem.getProductImg());
                            profit.setImgs(strings);
                            profit.setStock(cartItem.getInventory());
                            profit.setOrigPrice(cartItem.getOrigPrice());
                            profit.setVouchers(cartItem.getVouchers());
                            profit.setName(specAll.getName());
                            // Example: features Color and Size with name "Red|XL" give "Color:Red
                            // Size:XL".
                            if (cartItem.getJdFeature().size() > 1) {
                                String name = specAll.getName();
                                String[] names = name.split("\\|");
                                profit.setFeature(cartItem.getJdFeature().get(0).getName() + ":" + names[0] + " " + cartItem.getJdFeature().get(1).getName() + ":" + names[1]);
                            } else {
                                profit.setFeature(cartItem.getJdFeature().get(0).getName() + ":" + specAll.getName());
                            }
                            cartItem.getJdSkus().set(bb, profit);
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view must be set before ButterKnife.bind so the annotated views exist to be
        // looked up.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mallgood_norms_dialog);

        unbinder = ButterKnife.bind(this);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Pins the dialog to the bottom edge at full width and content height.
        dialogWindow.setGravity(Gravity.BOTTOM);

        dialogWindow.setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        dialogWindow.setAttributes(lp);
        mallgoodsNormsDialogConfirmbtn.setOnClickListener(this);
        mallgoodsNormsDialogConfirmbtn.setVisibility(View.VISIBLE);
        // First render; it needs the bound views and the context, which only the six-argument
        // constructor supplies.
        refreshView();
    }

    /**
     * Renders image, name, quantity limit, price range and spec rows from cartItem, then captures
     * the default price and name texts that onSpecChanged and dismiss fall back to.
     */
    private void refreshView() {

        if (cartItem != null && !TextUtils.isEmpty(cartItem.getProductImg())) {
            com.bumptech.glide.Glide.with(context).load(ImageUrlUtils.getSizedUrl(cartItem.getProductImg(),210,210)).dontAnimate().placeholder(R.drawable.icon_bg).error(R.drawable.icon_bg).into(mallgoodsNormsDialogImage);
            // Keeps the unsized URL so later fallbacks can size it again.
            mallgoodsNormsDialogImage.setTag(imageTagKey, cartItem.getProductImg());
        } else {
            com.bumptech.glide.Glide.with(context).load(Integer.valueOf(R.drawable.icon_bg)).dontAnimate().into(mallgoodsNormsDialogImage);
            // With no image URL the placeholder drawable is shown.
            mallgoodsNormsDialogImage.setImageResource(R.drawable.icon_bg);
        }
        if (cartItem != null && cartItem.getProductName() != null) {
            mallgoodsNormsDialogGoodname.setText(cartItem.getProductName().trim());
        }

        // A nonzero maxBuyCount is used first, otherwise inventory.
        if (maxBuyCount != null && maxBuyCount != 0) {
            mallgoodsBuyDialogNumber.setMaxValue(maxBuyCount);
        } else if (cartItem != null && cartItem.getInventory() != null) {
            mallgoodsBuyDialogNumber.setMaxValue(cartItem.getInventory());
        }


        // When inventory is non-null this replaces the limit set above. For example, maxBuyCount 5
        // with inventory 20 ends with a maximum of 20, so maxBuyCount only remains in effect when
        // inventory is null.
        if (cartItem == null || cartItem == null || cartItem.getInventory() == null)
            ;
        else {
            Integer current = cartItem.getInventory();
            mallgoodsBuyDialogNumber.setMaxValue(current);
        }

        if (cartItem == null) {

        } else {
            // 根据价格列表计算价格范围
            if (cartItem.getSkus() != null && cartItem.getSkus().size() > 0) {
                // Each sku's displayed price is sellPrice plus vouchers, wrapped in a new
                // BigDecimal.
                BigDecimal max = cartItem.getSkus().get(0).getSellPrice().add(new BigDecimal(cartItem.getSkus().get(0).getVouchers()));
                BigDecimal min = cartItem.getSkus().get(0).getSellPrice().add(new BigDecimal(cartItem.getSkus().get(0).getVouchers()));
                for (int i = 0; i < cartItem.getSkus().size(); i++) {
                    if (cartItem.getSkus().get(i).getSellPrice().add(new BigDecimal(cartItem.getSkus().get(i).getVouchers())).compareTo(max) == 1) {
                        max = cartItem.getSkus().get(i).getSellPrice().add(new BigDecimal(cartItem.getSkus().get(i).getVouchers()));
                    }
                    if (cartItem.getSkus().get(i).getSellPrice().add(new BigDecimal(cartItem.getSkus().get(i).getVouchers())).compareTo(min) == -1) {
                        min = cartItem.getSkus().get(i).getSellPrice().add(new BigDecimal(cartItem.getSkus().get(i).getVouchers()));
                    }
                }
                // Example: skus at 10+2 and 15+0 show "¥12～¥15"; if every sum is 12 it shows
                // "¥12".
                if (max.compareTo(min) == 0) {
                    skuPrice.setText("¥" + max);
                } else {
                    skuPrice.setText("¥" + min + "～" + "¥" + max);
                }
            }
            // Captured even when skus is empty, in which case it holds whatever text the view
            // already had.
            defaultPriceText = skuPrice.getText().toString();
            // The spec container shows only when features exist; without them the first sku's name
            // fills the name line.
            if(cartItem.getSellerId() == -1){
                if (cartItem.getJdFeature() != null && cartItem.getJdFeature().size() > 0) {
                    MallgoodSpec.setVisibility(View.VISIBLE);
                } else {
                    MallgoodSpec.setVisibility(View.GONE);
                    if (cartItem.getJdSkus() != null && cartItem.getJdSkus().size() > 0) {
                        skuName.setText(cartItem.getJdSkus().get(0).getName());
                    }
                }
            }else{
                if (cartItem.getFeature() != null && cartItem.getFeature().size() > 0) {
                    MallgoodSpec.setVisibility(View.VISIBLE);
                } else {
                    MallgoodSpec.setVisibility(View.GONE);
                    if (cartItem.getSkus() != null && cartItem.getSkus().size() > 0) {
                        skuName.setText(cartItem.getSkus().get(0).getName());
                    }
                }
            }
            if(cartItem.getSellerId() == -1){
                if (cartItem.getJdFeature() != null) {
                    // applyProduct re-renders into the same container, so old rows are cleared
                    // here first.
                    if (MallgoodSpec.getChildCount() > 0) {
                        MallgoodSpec.removeAllViews();
                    }
                    for (int i = 0; i < cartItem.getJdFeature().size(); i++) {
                        SpecsItemView specsItemView = new SpecsItemView(getContext());
                        specsItemView.setFlowLayout(cartItem.getJdFeature().get(i));
                        MallgoodSpec.addView(specsItemView);
                    }
                    skuName.setVisibility(View.VISIBLE);
                    skuPrice.setVisibility(View.VISIBLE);
                } else {
                    skuName.setVisibility(View.GONE);
                    skuPrice.setVisibility(View.GONE);
                }
                // The listener is attached before the sku list and the current product id are
                // handed to the spec layout.
                MallgoodSpec.setMateSpecListener(this);
                if (cartItem.getJdSkus() != null && cartItem.getJdSkus().size() > 0) {
                    MallgoodSpec.setGoodSkusListCar2List(cartItem.getJdSkus());
                }
                // The boolean tells the spec layout which mode it is in: true here for sellerId
                // -1, false in the other branch.
                MallgoodSpec.setGoodSpecItemName(cartItem.getActivityId(), true, cartItem.getProductId());
            }else{
                if (cartItem.getFeature() != null) {
                    for (int i = 0; i < cartItem.getFeature().size(); i++) {
                        SpecsItemView specsItemView = new SpecsItemView(getContext());
                        specsItemView.setFlowLayout(cartItem.getFeature().get(i));
                        MallgoodSpec.addView(specsItemView);
                    }
                    skuName.setVisibility(View.VISIBLE);
                    skuPrice.setVisibility(View.VISIBLE);
                } else {
                    skuName.setVisibility(View.GONE);
                    skuPrice.setVisibility(View.GONE);
                }
                MallgoodSpec.setMateSpecListener(this);
                if (cartItem.getSkus() != null && cartItem.getSkus().size() > 0) {
                    MallgoodSpec.setGoodSkusListCar2List(cartItem.getSkus());
                }
                MallgoodSpec.setGoodSpecItemName(cartItem.getActivityId(), false, cartItem.getProductId());
                // The prompt uses at most the first two row names. For example, rows Color and
                // Size give "请选择:  Color/Size".
                if (MallgoodSpec.getChildCount() > 0) {
                    if (MallgoodSpec.getChildCount() > 1) {
                        skuName.setText("请选择:  " + ((SpecsItemView) MallgoodSpec.getChildAt(0)).getSpecName() + "/" + ((SpecsItemView) MallgoodSpec.getChildAt(1)).getSpecName());
                    } else {
                        skuName.setText("请选择:  " + ((SpecsItemView) MallgoodSpec.getChildAt(0)).getSpecName());
                    }
                }
            }

            // Captured after the prompt is set, so it is the text restored on incomplete
            // selections.
            defaultNameText = skuName.getText().toString();
        }

    }

    @Override
    public void onClick(View v) {
        // Only the confirm button is routed here; the close button and the outer layout use
        // @OnClick handlers.
        switch (v.getId()) {
            case R.id.mallgoods_norms_dialog_confirmbtn:
                confirmSelection();
                break;
        }

    }

    /**
     * With no listener nothing happens. Without spec rows it confirms at once, possibly with a
     * null sku. With spec rows it confirms only after a full choice, otherwise it shows a toast.
     */
    private void confirmSelection() {
        if (listener != null) {
            if (MallgoodSpec.getChildCount() > 0) {
                if (specChosen) {
                    // A full choice with a null sku silently does nothing.
                    if (selectedSku != null) {
                        listener.onConfirm(mallgoodsBuyDialogNumber.getNumber(), selectedSku, groupIndex, childIndex);
                    }
                } else {
                    boolean noneSelected = true;
                    // The scan leaves lastUnselectedSpec on the last row without a selection. For
                    // example, with Color selected and Size not, the toast names Size.
                    for (int j = 0; j < MallgoodSpec.getChildCount(); j++) {
                        SpecsItemView child = (SpecsItemView) MallgoodSpec.getChildAt(j);
                        if (child.hasSelection()) {
                            noneSelected = false;
                        } else {
                            lastUnselectedSpec = child;
                        }
                    }
                    // Generic toast only when no row has any selection.
                    if (noneSelected) {
                        ToastUtils.showReplacing(getContext(), "请选择商品规格～");
                    } else {
                        ToastUtils.showReplacing(getContext(), "请选择" + lastUnselectedSpec.getSpecName() + "～");
                    }
                }
            } else {
                // Without spec rows the quantity is confirmed with whatever selectedSku holds,
                // possibly null.
                listener.onConfirm(mallgoodsBuyDialogNumber.getNumber(), selectedSku, groupIndex, childIndex);
            }
        }
    }

    @OnClick(R.id.mall_main_layout)
    void onOutMainLayout() {
        dismiss();
    }

    @OnClick(R.id.mallgoods_norms_dialog_cancelbtn)
    void onCancelbtn() {
        dismiss();
    }

    @Override
    public void onSpecChanged(GoodSpecLinearLayout.SpecSelection selection) {

        specChosen = selection.fromSelection;
        selectedSku = selection.sku;

        // The vouchers line shows only for a complete choice.
        if (specChosen) {
            skuVouchers.setVisibility(View.VISIBLE);
            skuVouchers.setText(selection.vouchersText);
        } else {
            skuVouchers.setVisibility(View.GONE);
        }

        skuPrice.setText(selection.priceText != null ? selection.priceText : defaultPriceText);
        skuName.setText(selection.selectedText != null ? selection.selectedText : defaultNameText);
        String tag = selection.imageUrl != null ? selection.imageUrl : (String) mallgoodsNormsDialogImage.getTag(imageTagKey);
        if (!TextUtils.isEmpty(tag)) {
            com.bumptech.glide.Glide.with(context).load(ImageUrlUtils.getSizedUrl(tag,210,210)).dontAnimate().placeholder(R.drawable.icon_bg).error(R.drawable.icon_bg).into(mallgoodsNormsDialogImage);
            mallgoodsNormsDialogImage.setTag(imageTagKey, tag);
        } else {
            com.bumptech.glide.Glide.with(context).load(Integer.valueOf(R.drawable.icon_bg)).dontAnimate().into(mallgoodsNormsDialogImage);
            mallgoodsNormsDialogImage.setImageResource(R.drawable.icon_bg);
        }

        // In product mode, an incomplete choice resets the price and rebuilds the prompt from the
        // names of the first one or two jdFeature entries.
        if (selection.productMode && !specChosen) {
            skuPrice.setText(defaultPriceText);
            if(cartItem.jdFeature!= null){
                if (cartItem.jdFeature.size() > 1) {
                    skuName.setText("请选择:  " + cartItem.jdFeature.get(0).getName() + "/" + cartItem.jdFeature.get(1).getName());
                } else {
                    skuName.setText("请选择:  " + cartItem.jdFeature.get(0).getName());
                }
            }
        }
        // A complete choice whose sku belongs to another product triggers a reload of that
        // product.
        if (specChosen && selection.productMode) {
            if (selection.sku.getProductId().longValue() != cartItem.getProductId().longValue()) {
                loadProductDetail(selection.sku.getProductId().intValue());
            }
        }
    }

    /**
     * Every dismissal path, including the close button and outside tap, reports a description: the
     * shown sku name if a spec was chosen, else the default text.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (listener != null) {
            if (specChosen) {
                listener.onDismissed(skuName.getText().toString());
            } else {
                listener.onDismissed(defaultNameText);
            }
        }
    }

    /**
     * Unbinds the views; dismiss does not do this, so the owner must call it.
     */
    public void release() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * The id is sent as a string; the request runs on the io scheduler and the result is delivered
     * on the main thread, with a LoadingDialog given to the subscriber.
     */
    private void loadProductDetail(int productId) {
        ApiClient.getInstance().getProductService().getCrudeProduct(productId + "")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new com.cytadex.android.widget.goods.CarGoodSubscriber(this, new LoadingDialog(context)));
    }

    public static interface OnConfirmListener {

        /**
         * goodNum is the NumberView's current value; selectedSku may be null on the no-spec path.
         */
        void onConfirm(int goodNum, Skusdata selectedSku, int groupIndex, int childIndex);

        /**
         * Receives the text describing the line's spec when the dialog closes.
         */
        void onDismissed(String description);
    }
}
