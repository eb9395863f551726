/*
 * Shows the red-packet product's detail page in a CustWebView, loading a fixed page address with
 * product.detailUrl appended as a query value. setRedPackageInfo may be called before the view
 * exists, so it always stores the info but loads only when the web view is bound. onCreateView
 * calls it again with the stored value, so an early call still loads. The web view is stopped and
 * destroyed in onDestroyView.
 */
package com.cytadex.android.views.my;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.cytadex.android.BaseFragment;
import com.cytadex.android.R;
import com.cytadex.components.widget.CustWebView;
import com.cytadex.domain.user.RedPackageInfo;
import com.cytadex.util.LogUtils;

/**
 *  红包详情页面
 */
public class RedPackageInfoSecondFra extends BaseFragment {
    @BindView(R.id.shop_goods_web_view)
    CustWebView shopGoodsWebView;

private RedPackageInfo redPackageInfo;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        setRedPackageInfo(redPackageInfo);
        return view;
    }

    @Override
    protected int initTitleBar() {
        return R.layout.shop_goods_second_fragment;
    }

    public void setRedPackageInfo(RedPackageInfo redPackageInfo) {
        this.redPackageInfo=redPackageInfo;
        // Nothing loads when the info, its product or its detailUrl is missing or empty. The page
        // is loaded before the web and chrome clients are attached.
        if (redPackageInfo != null && redPackageInfo.product != null && !TextUtils.isEmpty(redPackageInfo.product.detailUrl)) {
            LogUtils.debug("han", "Router.GOOD_DETAIL + goods.product.detailUrl==http://wx.mall.example/app/product/d.html?dUrl=" + redPackageInfo.product.detailUrl);
            if (shopGoodsWebView != null) {
                shopGoodsWebView.loadUrl("http://wx.mall.example/app/product/d.html?dUrl=" + redPackageInfo.product.detailUrl);
                shopGoodsWebView.setWebViewClient(new RedPackageInfoSecondWebViewClient(this));
                shopGoodsWebView.setWebChromeClient(new RedPackageInfoSecondChromeClient(this));
            }
        }
    }

    @Override
    public void onDestroyView() {
        if (shopGoodsWebView != null) {
            shopGoodsWebView.stopLoading();
            shopGoodsWebView.destroy();
        }
        super.onDestroyView();
    }
}
