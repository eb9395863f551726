/*
 * Full-screen filter popup for a search result list with price-range chips, manual min and max
 * price fields and a category list, reporting the chosen filter through FilterConfirmListener.
 * Callers set the keyword, sort type and page number first, then call initPopupWindow, which binds
 * the views, configures the window, sends the category search request and fills the six price
 * ranges. Picking a range copies its bounds into the price fields; reset repeats the request and
 * clears the choices, and confirm sends prices, category id and filterType to the listener and
 * dismisses. release unbinds the views.
 */
package com.cytadex.android.activitys.search;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.Unbinder;

import com.cytadex.android.R;
import com.cytadex.android.widget.LoadingDialog;
import com.cytadex.android.widget.XGridView;
import com.cytadex.android.widget.XListView;
import com.cytadex.api.ApiClient;
import com.cytadex.api.request.search.SearchShopGoodRequest;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.domain.search.BrandDTO;
import com.cytadex.domain.search.CategoryDTO;
import com.cytadex.util.LogUtils;
import com.zhy.view.flowlayout.TagFlowLayout;

import rx.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class SearchPopupWindow extends PopupWindow {

    Activity activity;
    public View contentView;
    private Unbinder unbinder;
    private SearchShopGoodRequest request;
    private String searchKeyword;
    private String sortType;
    private String sortField;
    private int pageNo;
    private static final String TAG = "SearchPopupWindow";
    /**
     * Stays null unless the activity passed to initPopupWindow implements FilterConfirmListener.
     */
    private FilterConfirmListener listener = null;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.price_search_item_list)
    XGridView myGridView;
    @BindView(R.id.end_search_price)
    EditText endPrice;
    @BindView(R.id.start_search_price)
    EditText startPrice;
    private PriceAdapter priceAdapter;
    @BindView(R.id.search_confirm)
    Button searchCommit;
    @BindView(R.id.search_rest)
    Button searchReset;
    @BindView(R.id.discount_gridview)
    XGridView discount_gridview;

    @BindView(R.id.brand_listview)
    XListView brand_listview;

    @BindView(R.id.search_category)
    ImageView search_category;

    @BindView(R.id.all_category_listview)
    XListView all_category_listview;

    @BindView(R.id.all_category_flowlayout)
    TagFlowLayout all_category_flowlayout;

    @BindView(R.id.brand_flowlayout)
    TagFlowLayout brand_flowlayout;
    @BindView(R.id.scrollview_pop)
    ScrollView scrollview_pop;

    /**
     * True while the category list is hidden; searchCategory flips it on each click.
     */
    protected boolean expanded = true;
    /**
     * Static, so one map is shared by every instance of this popup.
     */
    static ArrayMap<Integer, CategoryDTO> categoryMap = new ArrayMap();
    protected BrandDTO selectedBrand;

    protected CategoryDTO selectedCategory;
    private int pendingCategory = -1;
    /**
     * Category id sent when confirming with no category picked; null until a reset or a priced
     * confirm sets it.
     */
    private String categoryIdText = null;
    private String extraFilter = null;
    /**
     * Sent with each confirm: -1 initially and after a priced confirm, 1 after reset.
     */
    private int filterType = -1;

    @BindView(R.id.search_price_open)
    ImageButton extendButton;


    public class LabelHolder {
        public TextView label;
    }

    public void initPopupWindow(Activity context) {

        this.activity = context;
        if (context instanceof FilterConfirmListener) {
            listener = (FilterConfirmListener) context;
        } else {
            Log.d(TAG, "initPopupWindow: context does not implement OnFolderRecyclerViewInteractionListener");
        }
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        contentView = inflater.inflate(R.layout.filter_layout, null, false);

        // Binding must come before the back listener is set, because titleBar is one of the bound
        // views.
        unbinder = ButterKnife.bind(this, contentView);

        titleBar.setOnBackClickListener(new DismissClickListener(this));

        this.setContentView(contentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(ContextCompat.getDrawable(context,R.color.background));
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.popwin_anim_style);

        // Sends the first category request with whatever keyword, sort type and page number were
        // set before this call.
        requestSearch();

        List<String> data = new ArrayList<>();

        // Builds six labels: i from 0 to 3 gives 0～500 up to 1500～2000, i = 4 gives 2000～3000, and
        // i = 5 gives 3000 followed by the open-ended suffix.
        for (int i = 0; i < 6; i++) {

            if (i > 3) {

                if (i == 5) {
                    data.add((i + 1) * 500 + "以上");
                } else {
                    data.add(i * 500 + "～" + (i * 500 + 1000));
                }

            } else {
                data.add(i * 500 + "～" + (i + 1) * 500);
            }
        }

        priceAdapter = new PriceAdapter(context, myGridView);
        priceAdapter.setItems(data);
        myGridView.setAdapter(priceAdapter);
    }

    private void requestSearch() {

        request = buildRequest();

        // Runs on the io scheduler; CategorySubscriber gets the result on the main thread along
        // with a new LoadingDialog.
        ApiClient.getInstance().getSearchApi().searchProductGroup(request.convertTo()).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CategorySubscriber(this, new LoadingDialog(activity)));

    }

    private SearchShopGoodRequest buildRequest() {
        SearchShopGoodRequest request = new SearchShopGoodRequest();
        request.searchStr = searchKeyword;
        request.sortType = sortType;
        request.pageNo = pageNo;
        // Page size is fixed at 14.
        request.pageSize = 14;
        return request;
    }

    public void release() {

        // Skips unbinding when initPopupWindow has not bound the views yet.
        if (unbinder != null)
            unbinder.unbind();
    }


    @OnItemClick(R.id.price_search_item_list)
    void onPriceItemClick(int position) {

        priceAdapter.toggleItem(position);

        String temp = priceAdapter.getItem(position);

        // Example: 500～1000 splits into 500 and 1000 for the two fields; 3000 plus the open-ended
        // suffix has no separator, so the start field gets 3000 and the end field is emptied.
        String[] prices = temp.split("～");
        if (prices.length > 1) {
            startPrice.setText(prices[0]);
            endPrice.setText(prices[1]);
        } else {
            startPrice.setText(temp.split("以上")[0]);
            endPrice.setText("");
        }
    }

    @OnClick({R.id.search_rest, R.id.search_confirm, R.id.search_category})
    void onButtonClick(View view) {

        switch (view.getId()) {

            // Reset re-sends the category request, clears price chips and fields, drops the chosen
            // category and marks the next confirm with filterType 1.
            case R.id.search_rest:
                requestSearch();
                priceAdapter.clearSelection();
                startPrice.setText("");
                endPrice.setText("");
                categoryIdText="";
                selectedCategory=null;
                this.filterType = 1;

                break;
            case R.id.search_confirm:

                String startString = startPrice.getText().toString();
                String endString = endPrice.getText().toString();

                // With both price fields empty the category id is sent directly: the chosen
                // category's id, or empty text when that id is null.
                if (selectedCategory != null && TextUtils.isEmpty(startString) && TextUtils.isEmpty(endString)) {
                    listener.onFilterConfirm(true, startString, endString, selectedCategory.categoryId != null ? selectedCategory.categoryId + "" : "", filterType);
                    this.dismiss();
                    LogUtils.debug("MallGoodListActivitysss", "-----第一次进入有没有被调用000000000------>");
                } else if (selectedCategory == null && TextUtils.isEmpty(startString) && TextUtils.isEmpty(endString)) {
                    listener.onFilterConfirm(true, startString, endString, categoryIdText, filterType);
                    this.dismiss();
                    LogUtils.debug("MallGoodListActivitysss", "-----第一次进入有没有被调用1111111111------>");
                } else {

                    // Reached only when at least one price field has text; categoryIdText is
                    // rebuilt from the chosen category, or empty text without one.
                    if (selectedCategory != null) {
                        if (selectedCategory.categoryId != null) {
                            categoryIdText = selectedCategory.categoryId + "";
                        } else {
                            categoryIdText = "";
                        }
                    } else {
                        categoryIdText = "";
                    }

                    if (TextUtils.isEmpty(startPrice.getText())
                            && TextUtils.isEmpty(endPrice.getText())) {

                        if (!TextUtils.isEmpty(categoryIdText)) {
                            listener.onFilterConfirm(true, "", "",categoryIdText,
                                    filterType);
                            categoryIdText="";
                            LogUtils.debug("MallGoodListActivitysss", "-----第二次的值有没有被赋值11111------>" + categoryIdText);
                            this.dismiss();
                        } else {
                            categoryIdText="";
                            listener.onFilterConfirm(true, "", "",categoryIdText,
                                    filterType);
                            this.dismiss();
                            LogUtils.debug("MallGoodListActivitysss", "-----第二次的值有没有被赋值22222------>" + categoryIdText);
                        }
                    } else {
                        // Sends the raw field texts, so either bound may be empty, then clears the
                        // category id, price chips and fields for the next opening.
                        listener.onFilterConfirm(true, startPrice.getText().toString(),
                                endPrice.getText().toString(),
                                categoryIdText,
                                filterType);
                        categoryIdText="";
                        this.dismiss();
                        priceAdapter.clearSelection();
                        startPrice.setText("");
                        endPrice.setText("");
                    }
                    // Only this priced path resets filterType; the two branches above leave it as
                    // it was.
                    filterType = -1;
                    LogUtils.debug("MallGoodListActivitysss", "---------已经到最后的值--------->");
                }
                break;
        }

    }

    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public void setSortField(String sortField) {
        this.sortField = sortField;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void noOp() {

    }
    /**
     * First click shows the category list with the up arrow, the next hides it with the down
     * arrow, alternating from then on.
     */
    @OnClick(R.id.ll_dropdown_category)
    public void searchCategory() {
        if (expanded) {
            search_category.setBackgroundResource(R.mipmap.search_arow_up);
            all_category_listview.setVisibility(View.VISIBLE);
            expanded = false;
        } else {
            search_category.setBackgroundResource(R.mipmap.search_arow_down);
            all_category_listview.setVisibility(View.GONE);
            expanded = true;
        }
    }

}
