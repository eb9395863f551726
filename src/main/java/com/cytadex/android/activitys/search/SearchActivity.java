package com.cytadex.android.activitys.search;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.util.PrefsHelper;

import rx.android.schedulers.AndroidSchedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Search screen with recent and hot keywords. searchType picks the history store: -1 is mall, 0 is
 * business, 1 is goods. Any other value reads, saves and trims no history.
 */
public class SearchActivity extends UDuiActivity {

    public final static String SEARCH_TYPE_KEY = "SEARCH_TYPE";
    public final static String SEARCH_INFO_DEFAULT_KEY = "SEARCH_INFO_DEFAULT";
    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.id_flowlayout)
    FlowLayout mFlowlayout;

    @BindView(R.id.search_hot_list)
    FlowLayout mSearchHotList;

    @BindView(R.id.rl_search_hot)
    RelativeLayout rlSearchHot;

    @BindView(R.id.rl_search_recent)
    RelativeLayout rlSearchRecent;
    int category = 0;
    /**
     * Stays -1 when the intent has no SEARCH_TYPE extra. Any other value also turns on the
     * category spinner.
     */
    int searchType = -1;
    AutoCompleteTextView searchInput;
    List<String> recentList;
    List<String> hotKeywords;
    private SimpleDateFormat dateFormat;
    /**
     * At most four recent keywords are shown, and trimHistory cuts each store down to four.
     */
    private static final int MAX_RECENT_COUNT = 4;
    public static final String MALL_HISTORY_KEY = "MALL_HISTORY";
    public static final String BUSINESS_HISTORY_KEY = "BUSINESS_HISTORY";
    public static final String GOODS_HISTORY_KEY = "GOODS_HISTORY";
    String defaultSearchInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search);

        titleBar.setOnBackClickListener(new BackClickListener(this));

        searchInput = getTitleBar().getSearchView();

        if (getIntent().hasExtra(SEARCH_TYPE_KEY)) {
            this.searchType = getIntent().getIntExtra(SEARCH_TYPE_KEY, -1);
        }

        if (getIntent().hasExtra(SEARCH_INFO_DEFAULT_KEY)) {
            defaultSearchInfo = getIntent().getStringExtra(SEARCH_INFO_DEFAULT_KEY);
            titleBar.setSearchInfo(defaultSearchInfo);
        }


        // With a type, hot keywords load through the spinner's selection listener. Without one,
        // category 0 loads right away.
        if (searchType != -1) {
            getTitleBar().setChoiceEnabled(true);
            getTitleBar().getChoiceSpinner().setOnItemSelectedListener(new CategorySelectedListener(this));
        } else {
            getTitleBar().setChoiceEnabled(false);
            this.category = 0;
            loadHotKeywords(this.category);
        }

        // History keys are 14-digit timestamps of fixed width, so sorting them as strings gives
        // time order. Resolution is one second, so a second search within the same second
        // overwrites the first under the same key.
        dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");

        // Must exist before loadHistory, because showRecentHistory appends to it.
        recentList = new ArrayList<String>();

        loadHistory();

        populateLabels(recentList, mFlowlayout, false);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        getTitleBar().setOnSearchClickListener(new SearchClickListener(this));
    }

    private void loadHotKeywords(int category) {

        // When offline, only a toast is shown and no request is sent, so the hot list keeps
        // whatever it held before.
        boolean isNet = AppUtils.isNetworkAvailable(getApplicationContext(),false);

        if (!isNet) {

            ToastUtils.showReplacing(getApplicationContext(), "无网络连接");

        } else {

            ApiClient.getInstance().getSearchService().getHotSearch(category).subscribeOn(rx.f.h.e())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HotSearchSubscriber(this));
        }
    }

    @Override
    protected void onRestart() {

        super.onRestart();

        // History may have changed while the screen was stopped. The list is emptied first because
        // showRecentHistory appends instead of replacing.
        if (recentList == null) {

            recentList = new ArrayList<String>();

        } else {
            recentList.clear();
        }

        //填充搜索历史
        loadHistory();

        populateLabels(recentList, mFlowlayout, false);

        // Hot keywords come from a network response and may not have arrived yet.
        if(hotKeywords!=null && mSearchHotList!=null){
            populateLabels(hotKeywords, mSearchHotList, true);
        }
    }

    /**
     * Rebuilds the labels from scratch. Each tag is the label's index. With needLimit, the first
     * three labels are checked and tinted, and no label in the list is clickable.
     */
    final void populateLabels(List<String> data, FlowLayout mFlowLayout, boolean needLimit) {

        mFlowLayout.removeAllViews();

        //添加TextView

        for (int i = 0; i < data.size(); i++) {

            RadioButton mBtn = (RadioButton) getLayoutInflater().inflate(
                    R.layout.search_label_tv, mFlowLayout, false);
            mBtn.setText(data.get(i));
            mBtn.setTag(i);

            if (needLimit) {

                if (i < 3) {
                    mBtn.setChecked(true);
                    mBtn.setClickable(false);
                    mBtn.setTextColor(getResources().getColor(R.color.primary));
                } else {
                    mBtn.setChecked(false);
                    mBtn.setClickable(false);
                }

            }

            final String finalKeyword = mBtn.getText().toString();

            // Each label's listener gets its own keyword text.
            mBtn.setOnClickListener(new HotWordClickListener(this, finalKeyword));

            mFlowLayout.addView(mBtn);
        }

    }

    /**
     * Saves to the store that matches searchType. Types other than -1, 0 and 1 save nothing.
     */
    private void recordSearch(String keyword) {
        if (searchType == -1) {
            saveToHistory(keyword, MALL_HISTORY_KEY);
        } else if (searchType == 0) {
            saveToHistory(keyword, BUSINESS_HISTORY_KEY);
        } else if (searchType == 1) {
            saveToHistory(keyword, GOODS_HISTORY_KEY);
        }
    }

    /**
     * Any entry with the same keyword is removed first, so a repeated search moves to the newest
     * timestamp instead of appearing twice.
     */
    private void saveToHistory(String keyword, String prefsName) {

        Map<String, String> history = PrefsHelper.getAll2(prefsName, this);

        for (Map.Entry<String, String> entry : history.entrySet()) {
            if (keyword.equals(entry.getValue())) {
                PrefsHelper.remove(prefsName, this, entry.getKey());
            }
        }

        PrefsHelper.putValue(prefsName, this, "" + dateFormat.format(new Date()), keyword);
    }

    final void loadHistory() {

        if (searchType == -1) {
            showRecentHistory(MALL_HISTORY_KEY);
        } else if (searchType == 0) {
            showRecentHistory(BUSINESS_HISTORY_KEY);
        } else if (searchType == 1) {
            showRecentHistory(GOODS_HISTORY_KEY);
        }
    }

    /**
     * Appends the newest entries, newest first, up to MAX_RECENT_COUNT. With 6 keys sorted, it
     * adds the values of keys[5], keys[4], keys[3], keys[2].
     */
    private void showRecentHistory(String prefsName) {

        // Stays hidden unless at least one entry is found below.
        rlSearchRecent.setVisibility(View.GONE);
        mFlowlayout.setVisibility(View.GONE);

        Map<String, String> sourceMap = PrefsHelper.getAll2(prefsName, this);

        // keys are timestamps, so the sorted tail holds the newest entries
        Object[] keys = sourceMap.keySet().toArray();
        Arrays.sort(keys);
        int allItems = keys.length;
        int maxItems = MAX_RECENT_COUNT;

        // Fewer entries than the cap: show them all. With 0 keys the loop does nothing.
        if (allItems <= maxItems) {
            maxItems = allItems;
        }

        for (int i = 1; i <= maxItems; i++) {
            recentList.add(sourceMap.get(keys[allItems - i]));
        }

        if (recentList != null && recentList.size() > 0) {
            rlSearchRecent.setVisibility(View.VISIBLE);
            mFlowlayout.setVisibility(View.VISIBLE);
        } else {
            rlSearchRecent.setVisibility(View.GONE);
            mFlowlayout.setVisibility(View.GONE);
        }

    }

    @OnClick(R.id.search_history_delete)
    void onDeleteClick() {
        clearHistory();
    }

    /**
     * Empties the current type's store and hides the recent section. populateLabels with the empty
     * list removes the old labels.
     */
    private void clearHistory() {
        if (searchType == -1) {
            PrefsHelper.clear(MALL_HISTORY_KEY, this);
        } else if (searchType == 0) {
            PrefsHelper.clear(BUSINESS_HISTORY_KEY, this);
        } else if (searchType == 1) {
            PrefsHelper.clear(GOODS_HISTORY_KEY, this);
        }

        if (recentList == null) {
            recentList = new ArrayList<String>();
        } else {
            recentList.clear();
        }
        rlSearchRecent.setVisibility(View.GONE);
        mFlowlayout.setVisibility(View.GONE);
        populateLabels(recentList, mFlowlayout, false);
    }

    private void trimAllHistory() {
        if (searchType == -1) {
            trimHistory(MALL_HISTORY_KEY);
        } else if (searchType == 0) {
            trimHistory(BUSINESS_HISTORY_KEY);
        } else if (searchType == 1) {
            trimHistory(GOODS_HISTORY_KEY);
        }
    }

    /**
     * Deletes the oldest keys beyond MAX_RECENT_COUNT. With 7 sorted keys the loop starts at 7 - 4
     * - 1 = 2 and removes keys[2], keys[1], keys[0].
     */
    private void trimHistory(String prefsName) {
        Map<String, ?> tempMap = PrefsHelper.getAll2(prefsName, this);

        if (tempMap.size() > MAX_RECENT_COUNT) {
            Object[] keys = tempMap.keySet().toArray();
            Arrays.sort(keys);
            int allItems = keys.length;

            for (int i = allItems - MAX_RECENT_COUNT - 1; i > -1; i--) {
                PrefsHelper.remove(this, (String) keys[i]);
            }
        }
    }

    /**
     * Trimming happens only here, so a store can grow past four during a session.
     * showRecentHistory still shows at most four.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        trimAllHistory();
    }

}
