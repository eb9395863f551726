/*
 * A fragment with two web views switched by a radio group: one shows product detail HTML, the
 * other loads a page bundled in the assets. requestDetail fetches the detail text on an io thread
 * and delivers it on the main thread to GoodDetailHtmlSubscriber. loadDetail loads HTML into the
 * goods web view and installs its clients and the radio listener. onDestroyView stops and destroys
 * both web views and ends the request before the base class tears down the views.
 */
package com.cytadex.android.views.mall;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.cytadex.android.BaseFragment;
import com.cytadex.android.R;
import com.cytadex.api.ApiClient;
import com.cytadex.components.widget.CustWebView;
import com.cytadex.utils.FileUtil;

import java.io.IOException;
import java.util.ArrayList;

import rx.Subscription;

public class GoodBottomFragment extends BaseFragment {
    @BindView(R.id.mall_goods_web_view)
    CustWebView mallGoodsWebView;
    @BindView(R.id.mall_problem_web_view)
    CustWebView mallProblemWebView;
    @BindView(R.id.group_detail)
    RadioGroup radioGroupDetail;
    @BindView(R.id.tv_goods)
    RadioButton radioGroupDetailGood;
    @BindView(R.id.tv_detail)
    RadioButton radioGroupDetailProblem;


    private boolean detailFlag = false;
    private Subscription subscription;
    /**
     * When true, loadDetail skips reloading the HTML but still installs the clients and the radio
     * listener.
     */
    boolean loaded;

    public void setDetailFlag(boolean detailFlag) {
        this.detailFlag = detailFlag;
    }

    @Override
    protected int initTitleBar() {
        return R.layout.mallgood_bttomfragment;
    }

    final void loadDetail(String html) {
        // The asset page is loaded on every call, before the null check that guards the goods web
        // view.
        mallProblemWebView.loadUrl("file:///android_asset/jsoup.html");

        radioGroupDetail.setOnCheckedChangeListener(new GoodBottomCheckListener(this));

        if (mallGoodsWebView != null) {
            // The HTML string itself is loaded as UTF-8 text/html, and nothing is fetched from a
            // URL.
            if (!loaded) mallGoodsWebView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
            mallGoodsWebView.setWebViewClient(new MallGoodsWebViewClient(this));
            mallGoodsWebView.setWebChromeClient(new GoodBottomWebChromeClient(this));
        }
    }

    public void requestDetail(String id) {
        ArrayList<String> detailHtmlParts = new ArrayList<>();
        // The subscription is kept so onDestroyView can unsubscribe. A second call overwrites the
        // reference to the first.
        subscription = ApiClient.getInstance()
                .getProductService()
                .getGoodsNewText(id)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new GoodDetailHtmlSubscriber(this));
    }

    @SuppressWarnings("ConstantConditions")
    private String fillTemplate(ArrayList<String> detailHtmlParts) {
        String img = null;
        try {
            img = FileUtil.readStream(getActivity().getAssets().open("jsoup.html"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (img != null) {
            for (int i = 0; i < detailHtmlParts.size(); i++) {
                img = img.replace("{{part" + i + "}}", detailHtmlParts.get(i));
            }
        }
        // img is null only when reading the asset failed, so callers get an empty page instead of
        // null.
        if (img == null) {
            img = "";
        }
        return img;
    }

    @Override
    public void onDestroyView() {
        // Loading stops before destroy, and both run before super unbinds the views; the web
        // views must not be used after this point.
        if (mallGoodsWebView != null) {
            mallGoodsWebView.stopLoading();
            mallGoodsWebView.destroy();
        }
        if (mallProblemWebView != null) {
            mallProblemWebView.stopLoading();
            mallProblemWebView.destroy();
        }
        // Unsubscribing here means no result reaches this fragment after its views are gone.
        if(subscription!=null && !subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
        super.onDestroyView();
    }
}
