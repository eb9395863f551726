/*
 * Confirms and submits a one-item red-package activity order. onCreate reads the package info,
 * environment id and optional SKU from the intent, starts the user and account requests, and fills
 * the goods section, which also sends the freight query. The voucher switch drives
 * refreshDeduction and refreshTotalPrice, which share selectedVouchers, usedVouchers and
 * extraAmount to show a cash-plus-voucher total. Confirming needs an address chosen through the
 * address screen (request 518). It then starts a stock check and builds the image-code dialog,
 * whose confirmed code triggers submitOrder; a successful result for request 768 opens the order
 * list.
 */
package com.cytadex.android.views.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.kyleduo.switchbutton.SwitchButton;
import com.cytadex.util.DebugLog;
import com.cytadex.util.UserInfoStore;
import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.activitys.order.OrderListActivity;
import com.cytadex.android.widget.LoadingDialog;
import com.cytadex.android.widget.dialog.CheckProductAreaDialog;
import com.cytadex.android.widget.dialog.DialogCloseListener;
import com.cytadex.android.widget.dialog.GetImageCodeDialog;
import com.cytadex.android.widget.dialog.ImageCodeListener;
import com.cytadex.api.UDuiApi;
import com.cytadex.api.request.order.ActivityOrderRequest;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.components.widget.PriceView;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.domain.goods.Product;
import com.cytadex.domain.goods.Skusdata;
import com.cytadex.domain.order.ActivityFreight;
import com.cytadex.domain.order.CheckProduct;
import com.cytadex.domain.order.ProductAreaLimit;
import com.cytadex.domain.user.RedPackageInfo;
import com.cytadex.domain.user.UserAddress;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Receives the voucher switch changes, the area dialog close and cancel callbacks, and the
 * confirmed image code, so all three listener roles land on this one instance.
 */
public class RedPackageOrderConfirmAct extends UDuiActivity implements CompoundButton.OnCheckedChangeListener, DialogCloseListener, ImageCodeListener {       //实现checkchange接口


    /**
     * Receiver address id; stays null until an address comes back from the address screen, and
     * onConfirmClick refuses to go on while it is null.
     */
    public Integer addressId;
    public Integer activityId;
    /**
     * Rebuilt on every refreshTotalPrice call as the activity cash price plus the activity voucher
     * count.
     */
    public BigDecimal totalPrice;
    @BindView(R.id.txt_red_package_money)
    TextView txt_red_package_money;
    @BindView(R.id.btn_selectAddress)
    RelativeLayout btnSelectAddress;
    @BindView(R.id.btn_empty_address)
    TextView btnEmptyAddress;
    @BindView(R.id.text_username)
    TextView textUsername;
    @BindView(R.id.text_mobile)
    TextView textMobile;
    @BindView(R.id.text_address)
    TextView textAddress;
    @BindView(R.id.relative_redPackge_go_order)
    RelativeLayout relative_redPackge_go_order;
    @BindView(R.id.text_shop_name)
    TextView textShopName;
    @BindView(R.id.text_good_name)
    TextView textGoodName;
    @BindView(R.id.udui_image)
    SimpleDraweeView imageIcon;
    @BindView(R.id.text_good_price)
    PriceView textGoodPrice;
    @BindView(R.id.text_good_express)
    TextView textFreight;
    @BindView(R.id.rl_deduction)
    RelativeLayout rlDeduction;
    @BindView(R.id.text_deduction)
    PriceView textDeduction;
    @BindView(R.id.text_total_num)
    TextView textTotalNum;
    @BindView(R.id.pv_text_bottom_total_pay)
    TextView textBottomTotalPay;
    @BindView(R.id.pv_text_total_price)
    PriceView textTotalPrice;
    @BindView(R.id.pv_text_good_vouchers)
    PriceView textGoodVouchers;
    @BindView(R.id.rl_good_vouchers)
    RelativeLayout rlGoodVouchers;
    @BindView(R.id.edit_meno)
    EditText editMeno;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;
    @BindView(R.id.udui_goods_titlebar_v2)
    TitleBar title_bar;
    @BindView(R.id.red_balance_ticket)
    SwitchButton btnTicket;
    /**
     * Read from the REDPACKAGE_ENV_ID extra, or -1 when that extra is absent; sent with both the
     * freight query and the order.
     */
    private int envId;
    @BindView(R.id.text_max_ticket)
    TextView textMaxTicket;
    @BindView(R.id.good_spec)
    TextView goodSpec;
    @BindView(R.id.text_presentation)
    TextView textPresentation;
    RedPackageInfo redPackageInfo;
    UserAddress address;
    public GetImageCodeDialog imageCodeDialog;
    String addressTag;
    String imageCode;

    /**
     * Vouchers the order will spend, set by updateVoucherDisplay to the smaller of maxVouchers and
     * the activity's voucher count; null until then.
     */
    private Integer selectedVouchers;
    /**
     * Voucher count used in the freight query; refreshDeduction sets it to selectedVouchers while
     * the switch is on and to 0 while it is off.
     */
    private int usedVouchers;
    private Skusdata skuData;

    int unusedCount;
    String unusedText;
    Integer maxVouchers;                    //最大优惠券数
    CheckProductAreaDialog areaDialog;
    /**
     * Added to every displayed total; starts at zero.
     */
    BigDecimal extraAmount = new BigDecimal(0.0);

    /**
     * 加载用户基本信息
     */
    private void loadUserInfo() {
        // Runs the user-info request on the io scheduler and delivers the result on the main
        // thread to a subscriber that is given a new loading dialog.
        UDuiApi.getInstance().getUserApi()
                .getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserInfoSubscriber(this, new LoadingDialog(this)));
    }

    /**
     * 加载默认数据
     */
    private void loadDefaultData() {
        // When offline, only a toast is shown and no account request is made.
        if (!AppUtils.isNetworkAvailable(this, false)) {
            // 网络失败提示
            ToastUtils.showShort(this, "无网络连接");
        } else {
            UDuiApi.getInstance().getAccountApi()
                    .getAccountInfo()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProductInfoSubscriber(this));
        }

    }

    /**
     * 将传递的初始信息显示到界面中
     */
    private void showGoodsInfo() {
        // If the package or its product is missing, nothing here runs: no price, no switch
        // listener and no freight query.
        if (redPackageInfo != null && redPackageInfo.product != null) {
            // show shopName
            if (redPackageInfo.product.shopName != null) {
                textShopName.setText(redPackageInfo.product.shopName);
                DebugLog.info("orderShopname", redPackageInfo.product.shopName);
            } else {
                textShopName.setVisibility(View.GONE);
            }
            if (skuData != null) {
                // Commas and double quotes in the feature text both become spaces before it is
                // shown.
                goodSpec.setText(skuData.getFeature().replace(",", " ").replace("\"", " "));
                // Uses the SKU's first image and falls back to the product thumbnail only when the
                // SKU has no images.
                if (skuData.imgs != null && skuData.imgs.size() > 0) {
                    NetworkUtils.loadImage(skuData.imgs.get(0), imageIcon);
                } else {
                    if (redPackageInfo.product.thumImage != null) {
                        NetworkUtils.loadImage(redPackageInfo.product.thumImage, imageIcon);
                    }
                }
            } else {
                NetworkUtils.loadImage(redPackageInfo.product.thumImage, imageIcon);
            }

            // Shown unit price is the cash price plus the voucher count, e.g. 20 + 10 gives 30.00;
            // a null voucher count adds 0.
            textGoodPrice.setPrice(redPackageInfo.activityDetailInfo.price.add(new BigDecimal(redPackageInfo.activityDetailInfo.vouchers == null ? 0 : redPackageInfo.activityDetailInfo.vouchers)).setScale(2));
            activityId = redPackageInfo.activityDetailInfo.id;
            if (redPackageInfo.product.name != null) {
                textGoodName.setText(redPackageInfo.product.name);
            } else {
                textGoodName.setText("");
            }
            if (redPackageInfo.product.number != null) {
                textTotalNum.setText("x" + redPackageInfo.product.number);
            } else {
                textTotalNum.setText("x1");
            }
            // The switch is checked before the listener is attached, so this first check does not
            // run refreshDeduction or refreshTotalPrice.
            btnTicket.setChecked(true);
            btnTicket.setOnCheckedChangeListener(this);
            // buildFreightRequest always returns a request, so the freight query is sent every
            // time this block runs.
            ActivityFreight freight = buildFreightRequest();
            if (freight != null) {
                UDuiApi.getInstance().getOrderApi()
                        .getActivityFreight(freight)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new FreightSubscriber(this));
            }
            rlDeduction.setVisibility(View.VISIBLE);
            // The deduction row starts with the full activity voucher count, or 0 when that count
            // is null.
            textDeduction.setPrice(redPackageInfo.activityDetailInfo.vouchers == null ? 0 : redPackageInfo.activityDetailInfo.vouchers);
            textPresentation.setText("赠送0优券");
            textTotalNum.setText("共1件商品   合计：");
        }
    }

    /**
     * 构建运费查询参数
     */
    private ActivityFreight buildFreightRequest() {
        ActivityFreight freight = new ActivityFreight();
        // Address id 1 is sent when no address has been chosen yet or the chosen one has no id.
        if (address != null) {
            if (address.getId() != null){
                freight.userAddressId = address.getId();
            }else {
                freight.userAddressId = 1;
            }
        } else {
            freight.userAddressId = 1;
        }
        // Reads activityDetailInfo directly, so the package must carry activity details before
        // this is called.
        freight.activityId = redPackageInfo.activityDetailInfo.id;
        freight.envId = envId;
        freight.vouchers = usedVouchers;
        freight.productCount = 1;
        return freight;
    }

    /**
     * Caps the spendable vouchers at the smaller of maxVouchers and the activity's count and
     * copies it into usedVouchers, e.g. max 15 with activity 10 gives 10 and max 8 gives 8. With a
     * null activity count the voucher rows are hidden. With maxVouchers null or 0, or an activity
     * count of 0, the deduction row is hidden, the switch is unchecked and disabled, and the cap
     * reads 0. Checking the switch here fires onCheckedChanged only when its state changes after
     * the listener is set.
     */
    final void updateVoucherDisplay() {
        if (redPackageInfo.activityDetailInfo.vouchers == null) {
            rlGoodVouchers.setVisibility(View.GONE);
            textGoodVouchers.setVisibility(View.GONE);
        } else {
            if (maxVouchers != null && maxVouchers > 0 && redPackageInfo.activityDetailInfo.vouchers > 0) {
                btnTicket.setChecked(true);
                btnTicket.setEnabled(true);
                if (maxVouchers > redPackageInfo.activityDetailInfo.vouchers) {
                    selectedVouchers = redPackageInfo.activityDetailInfo.vouchers;
                    textGoodVouchers.setPrice(new BigDecimal(redPackageInfo.activityDetailInfo.vouchers));
                    textMaxTicket.setText("（最多抵扣" + redPackageInfo.activityDetailInfo.vouchers + "劵）");
                } else {
                    selectedVouchers = maxVouchers;
                    textGoodVouchers.setPrice(new BigDecimal(maxVouchers));
                    textMaxTicket.setText("（最多抵扣" + maxVouchers + "劵）");
                }
                usedVouchers = selectedVouchers;
            } else {
                rlDeduction.setVisibility(View.GONE);
                btnTicket.setChecked(false);
                btnTicket.setEnabled(false);
                textMaxTicket.setText("（最多抵扣" + 0 + "劵）");
            }
        }
    }

    /**
     * Builds a one-item stock and area check for the chosen address and SKU, and passes the
     * subscriber a Product filled from the package data; nothing is sent when offline.
     */
    private void checkProductStock() {
        // 网络状态提示
        if (!AppUtils.isNetworkAvailable(this, false)) {
            // 网络失败提示
            ToastUtils.showShort(this, "无网络连接");
        } else {
            CheckProduct cp = new CheckProduct();
            cp.userAddressId = addressId;
            long userId = UserInfoStore.getUserId();
            // The user id is sent only when it is above 1. It is narrowed through its text, so an
            // id outside int range throws NumberFormatException.
            if (userId > 1) {
                cp.userId = Integer.valueOf(String.valueOf(userId));
            }

            List<ProductAreaLimit> productList = new ArrayList();
            Product cstp = new Product();

            ProductAreaLimit p2 = new ProductAreaLimit();
            p2.num = 1;
            // Without a SKU the check goes by product id alone, with a null SKU id.
            if (skuData != null)
                p2.skuId = skuData.getId();
            else p2.skuId = null;

            p2.productId = redPackageInfo.product.goodsId;

            cstp.name = redPackageInfo.product.name;
            cstp.thumImage = redPackageInfo.product.thumImage;
            cstp.price = redPackageInfo.product.price;
            cstp.number = 1;
            cstp.goodsId = redPackageInfo.product.goodsId;
            productList.add(p2);

            cp.prodctList = productList;

            UDuiApi.getInstance().getOrderApi()
                    .checkProduct(cp)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CheckProductSubscriber(this, cstp));

        }
    }

    /**
     * Sends no request when offline; otherwise the order info reaches its subscriber on the main
     * thread.
     */
    final void loadOrderInfo() {
        // 网络状态提示
        if (!AppUtils.isNetworkAvailable(this, false)) {
            // 网络失败提示
            ToastUtils.showShort(this, "无网络连接");
        } else {
            UDuiApi.getInstance().getOrderApi()
                    .getOrderInfo()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new OrderInfoSubscriber(this));
        }
    }

    /**
     * 完成订单提交方法具体实现
     */
    final void submitOrder() {
        // 判断是否填写买家留言
        ActivityOrderRequest request = new ActivityOrderRequest();
        // An empty message is sent as an empty string, never null.
        if (!TextUtils.isEmpty(editMeno.getText())) {
            request.buyerMessage = editMeno.getText().toString();
        } else {
            request.buyerMessage = "";
        }
        request.receiverAddressId = addressId;
        request.invoiceType = "0";
        request.invoiceTitle = "";
        request.activityId = activityId;
        request.envId = envId;
        // Vouchers come from selectedVouchers, not from the switch state, and the count is fixed
        // at one item.
        request.vouchers = selectedVouchers;
        request.productCount = 1;
        // Must hold the code set by onImageCodeConfirmed before this method runs.
        request.imgCode = imageCode;
        request.createIp = "";
        request.terminalType = "";


        // Spec id 0 is sent when the order has no SKU.
        if (skuData != null) {
            request.productSpecId = skuData.getId();
        } else {
            request.productSpecId = 0;
        }

        // The JSON is built only for the debug log; the request object itself is what gets
        // submitted.
        String string = new Gson().toJson(request);
        DebugLog.debug("string", string);


        // 网络状态提示
        if (!AppUtils.isNetworkAvailable(this, false)) {
            // 网络失败提示
            ToastUtils.showShort(this, "无网络连接");
        } else {
            UDuiApi.getInstance().getOrderApi()
                    .submitActivityOrder(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SubmitOrderSubscriber(this, new LoadingDialog(this)));
        }
    }

    /**
     * Switch on: the deduction row shows, the bonus is 0 and usedVouchers takes selectedVouchers
     * (0 if null). Switch off: the row hides, usedVouchers is 0, and the bonus is the whole-number
     * part of the cash price plus the activity vouchers, e.g. 20.50 and 10 gives 赠送30优券.
     */
    private void refreshDeduction() {
        if (btnTicket.isChecked()) {
            rlDeduction.setVisibility(View.VISIBLE);
            textPresentation.setText("赠送0优券");
            usedVouchers = selectedVouchers != null ? selectedVouchers : 0;
        } else {
            rlDeduction.setVisibility(View.GONE);
            textPresentation.setText("赠送" + (redPackageInfo.activityDetailInfo.price.intValue() + (redPackageInfo.activityDetailInfo.vouchers == null ? 0 : redPackageInfo.activityDetailInfo.vouchers)) + "优券");
            usedVouchers = 0;
        }
    }

    /**
     * totalPrice is the cash price plus vouchers. Example: price 20, vouchers 10, selected 10,
     * extra 5. Checked shows 25.00 and "¥ 25.00 + 10优券"; unchecked shows 35.00 for both. A
     * selectedVouchers not yet loaded counts as 0.
     */
    private void refreshTotalPrice() {
        // A null activity voucher count adds nothing, so totalPrice then equals the cash price.
        totalPrice = redPackageInfo.activityDetailInfo.price.add(new BigDecimal(redPackageInfo.activityDetailInfo.vouchers == null ? 0 : redPackageInfo.activityDetailInfo.vouchers));
        Log.e("gtp", "" + totalPrice);
        if (btnTicket.isChecked()) {
            int vouchers = selectedVouchers != null ? selectedVouchers : 0;
            Log.e("price", redPackageInfo.activityDetailInfo.price.toString());
            textTotalPrice.setPrice(redPackageInfo.activityDetailInfo.price.add(extraAmount).setScale(2));     //商品总价判断
            textBottomTotalPay.setText("¥ " + totalPrice.subtract(new BigDecimal(vouchers)).add(extraAmount).setScale(2) + " + " + vouchers + "优券");
        } else {
            textTotalPrice.setPrice(totalPrice.add(extraAmount).setScale(2));           //商品总价判断
            textBottomTotalPay.setText("¥ " + totalPrice.add(extraAmount).setScale(2));
        }
    }

    @Override
    public void onDialogClosed() {
        if (areaDialog != null) {
            areaDialog.dismiss();
        }
        finish();

    }

    /**
     * Cancelling leaves the screen open with its state unchanged.
     */
    @Override
    public void onDialogCancelled() {
    }

    @OnClick(R.id.btn_empty_address)
    void onemptyAddressClick() {
        // Request code 518 brings the chosen address back through onActivityResult.
        startActivityForResult(new Intent(this, ChooseShippingAddressAct.class), 518);
        animRightToLeft();
    }

    @OnClick(R.id.btn_confirm)
    void onConfirmClick() {
        // The stock check and image-code dialog start only once an address id exists.
        if (addressId == null) {
            ToastUtils.showShort(this, "请先添加收货地址");
        } else {
            checkProductStock();
            // The dialog is only constructed here, and this method does not show it; its
            // confirmation arrives in onImageCodeConfirmed.
            imageCodeDialog = new GetImageCodeDialog(this, this);
        }
    }

    @OnClick(R.id.btn_selectAddress)
    void selectAddressClick() {
        // Uses the same request code as the empty-address prompt, so both go through one result
        // path.
        startActivityForResult(new Intent(this, ChooseShippingAddressAct.class), 518);
        animRightToLeft();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            // Only a successful result opens the order list and closes this screen; any other
            // result leaves it open.
            case 768:
                if (resultCode == RESULT_OK) {
                    startActivity(new Intent(this, OrderListActivity.class));
                    finish();
                }
                break;
            case 518:
                // Both address prompts are hidden whatever the result code; the address row shows
                // again below when there is an address.
                btnEmptyAddress.setVisibility(View.GONE);
                btnSelectAddress.setVisibility(View.GONE);
                // The address comes from the "address" extra.
                if (resultCode == RESULT_OK) {
                    address = intent.getParcelableExtra("address");
                }
                // Result code 1102 carries the address as back_address together with a tag. If
                // neither branch sets an address, the one chosen earlier is shown again.
                if (resultCode == 1102) {
                    addressTag = intent.getStringExtra("tag");
                    address = intent.getParcelableExtra("back_address");
                }
                if (address != null) {
                    // addressId follows the latest address, which onConfirmClick and submitOrder
                    // both read.
                    addressId = address.getId();
                    btnSelectAddress.setVisibility(View.VISIBLE);
                    textUsername.setText(address.getReceiver());
                    textMobile.setText(address.getMobile());
                    textAddress.setText(address.getAddress());
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        refreshDeduction();
        refreshTotalPrice();
    }

    @Override
    public void onImageCodeConfirmed(String s) {
        imageCode = s;
        Log.e("imagecode1", s);
        submitOrder();
        imageCodeDialog.dismiss();
    }

    @Override
    protected boolean isAuth() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_red_package_go_order);
        title_bar.setOnBackClickListener(new BackClickListener(this));
        Intent intent = getIntent();
        redPackageInfo = (RedPackageInfo) intent.getSerializableExtra("REDPACKAGEINFO");
        // The text of an int is never empty, so this branch always runs and envId becomes -1 when
        // the extra is missing.
        if (!TextUtils.isEmpty(intent.getIntExtra("REDPACKAGE_ENV_ID", -1) + "")) {
            envId = intent.getIntExtra("REDPACKAGE_ENV_ID", -1);
        }
        skuData = (Skusdata) intent.getSerializableExtra("ORDER_PRODUCT_SKUS");
        Log.e("mInfo", String.valueOf(redPackageInfo));
        // Without package info the screen closes before any request starts.
        if (redPackageInfo == null) {
            ToastUtils.showShort(this, "未获取到购买商品");
            finish();
        } else {
            // Starts the user info and then the account data; showGoodsInfo then fills the goods
            // section and sends the freight query.
            loadUserInfo();
            loadDefaultData();
            showGoodsInfo();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected boolean isFinishUseRightToLeft() {
        return true;
    }


    @Override
    protected void onDestroy() {
        // Unsubscribes before super.onDestroy and releases after it; both steps run only if a
        // confirm click created the dialog.
        if (imageCodeDialog != null) {
            imageCodeDialog.unsubscribe();
        }
        super.onDestroy();
        if (imageCodeDialog != null) {
            imageCodeDialog.release();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // On returning to this screen the account info is fetched twice, once for a balance
        // subscriber and once for a coupon subscriber, with no network check first.
        UDuiApi.getInstance().getAccountApi()
                .getAccountInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BalanceSubscriber(this));
        UDuiApi.getInstance().getAccountApi()
                .getAccountInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CouponSubscriber(this));
    }




}
