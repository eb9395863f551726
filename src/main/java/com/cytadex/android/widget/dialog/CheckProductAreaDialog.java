/*
 * Bottom sheet that lists a group of products and offers a back-car action and a remove action for
 * them. The caller creates it with a listener and the product list, then calls setBackCarOptions
 * or setRemoveOptions before the first show, because onCreate reads the flags, title and label
 * only once, in setupViews. Both option setters write the same title field, so whichever is called
 * last sets it. Clicks on the action views go through onClick to the OnProductActionListener,
 * which receives this dialog so it can close it; a tap on the container view also dismisses it.
 */
package com.cytadex.android.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cytadex.android.R;
import com.cytadex.android.adapter.order.CheckOrderListAdapter;
import com.cytadex.components.dialog.BaseDialog2;
import com.cytadex.domain.goods.Product;
import com.cytadex.util.LogUtils;

import java.util.ArrayList;

/**
 * 商品合并头部点击弹出框
 */

public class CheckProductAreaDialog extends BaseDialog2 implements DialogInterface.OnDismissListener, View.OnClickListener {

    @BindView(R.id.check_product_title)
    TextView title;
    @BindView(R.id.check_product_backcar)
    TextView checkProductBackcar;
    @BindView(R.id.check_product_removegood)
    TextView checkProductRemovegood;
    private OnProductActionListener listener;
    private Context context;
    private boolean backCarEnabled = false;
    private boolean removeMode = false;
    private ArrayList<Product> products;
    @BindView(R.id.check_product_list)
    ListView checkProductList;

    private CheckOrderListAdapter adapter;
    @BindView(R.id.check_product_backcar_all)
    TextView checkProductBackcarAll;
    private String removeText;
    private Unbinder unbinder;
    @BindView(R.id.check_product_linear)
    LinearLayout checkProductLinear;
    private String titleHtml;

    public CheckProductAreaDialog(Context context, OnProductActionListener listener, ArrayList<Product> products) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.products = products;
    }

    public void setBackCarOptions(String title, boolean enabled) {
        backCarEnabled = enabled;
        titleHtml = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RelativeLayout mRootView = (RelativeLayout) getLayoutInflater().inflate(R.layout.checkproduct_dialog, null);
        setContentView(mRootView);
        unbinder = ButterKnife.bind(this);
        //设置window宽高
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //获得dialog的window窗口
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //设置窗口在下方
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setAttributes(lp);
        setupViews(mRootView);
        setOnDismissListener(this);
    }

    private void setupViews(View mRootView) {
        adapter = new CheckOrderListAdapter(getContext());
        // A null or empty list leaves the ListView with no adapter at all.
        if (products != null && products.size() > 0) {
            LogUtils.error("productList222", "--->" + products.size());
            adapter.setItems(products);
            //超过4个商品时限制列表高度
            if (products.size() > 4) {
                checkProductList.setAdapter(adapter);
                ViewGroup.LayoutParams params = checkProductList.getLayoutParams();
                View view = adapter.getView(0, null, checkProductList);
                view.measure(0, 0);
                params.height = view.getMeasuredHeight() * 4 + checkProductList.getDividerHeight() * 4+50;
                checkProductList.setLayoutParams(params);
            }
            checkProductList.setAdapter(adapter);
        }
        // When enabled, the back-car view gets the primary color and remove is hidden. When it is
        // not enabled, only the background changes to the disabled color, and the click listener
        // below is still attached.
        if (backCarEnabled) {
            checkProductRemovegood.setVisibility(View.GONE);
            checkProductBackcar.setBackgroundColor(context.getResources().getColor(R.color.primary));
            title.setText(Html.fromHtml(titleHtml));
        } else {
            checkProductBackcar.setBackgroundColor(context.getResources().getColor(R.color.disabled));
        }
        // Runs after the back-car branch, so remove mode overrides it: the back-car view is hidden
        // and the remove button shows removeText. The title is set only in the enabled branches;
        // otherwise it keeps the text from the layout.
        if (removeMode) {
            checkProductRemovegood.setVisibility(View.VISIBLE);
            checkProductBackcar.setVisibility(View.GONE);
            checkProductBackcar.setBackgroundColor(context.getResources().getColor(R.color.disabled));
            checkProductRemovegood.setText(removeText);
            title.setText(Html.fromHtml(titleHtml));
        }
        checkProductBackcar.setOnClickListener(this);
        checkProductBackcarAll.setOnClickListener(this);
        checkProductRemovegood.setOnClickListener(this);
    }

    public void setRemoveOptions(String title, String buttonlabel, boolean enable) {
        removeMode = enable;
        titleHtml = title;
        removeText = buttonlabel;
    }

    @Override
    public void onClick(View v) {
        // Both back-car views share one callback; the remove view passes the same list that was
        // given to the constructor.
        switch (v.getId()) {
            case R.id.check_product_removegood:
                if (listener != null) {
                    listener.onRemoveGoodClick(this, products);
                }
                break;
            case R.id.check_product_backcar_all:
            case R.id.check_product_backcar:
                if (listener != null) {
                    listener.onBackCarClick(this);
                }
                break;
        }
    }

    @OnClick(R.id.check_dialog_container)
    void onOutMainLayout() {
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        dismiss();
    }

    /**
     * Neither callback is followed by a dismiss here, so the implementation decides whether to
     * close the dialog it is given.
     */
    public interface OnProductActionListener {
        void onRemoveGoodClick(CheckProductAreaDialog dialog, ArrayList<Product> products);

        void onBackCarClick(CheckProductAreaDialog dialog);
    }

    /**
     * The null check lets this run even if onCreate never bound the views.
     */
    public void unbindViews() {
        if (unbinder != null) {
            unbinder.unbind();
        }


    }

}
