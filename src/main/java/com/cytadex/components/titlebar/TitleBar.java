package com.cytadex.components.titlebar;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.cytadex.android.R;

/**
 * The title bar at the top of a screen: back button, title, and as the layout or the screen
 * enables them a search box (with a shop/goods choice), the city, scan, hotline, map and share
 * buttons and text items on the right. Layout attributes: titleName, backEnabled (default true),
 * searchEnabled, searchType (handed to the provider, default -1), locationEnabled, scanEnabled,
 * serviceEnabled. With a TitleBarProvider (the tab fragments) the search box, city, scan and
 * hotline clicks go to the provider; without one the search box takes text.
 */
public class TitleBar extends FrameLayout implements View.OnClickListener {

    /**
     * The actions of the tab fragments' title bars.
     */
    public interface TitleBarProvider {
        void onScanClick(View view);

        void onLocationClick(View view);

        void onSearchBoxClickWithText(View view, int type, String defaultString);

        void onSearchBoxClick(View view, int type);

        void onBackHomeClick(View view);

        void onServiceClick(View view);
    }

    public interface OnCloseClickListener {
        void onClose();
    }

    /**
     * The city label; getCityName is the city shown.
     */
    public static class CityView extends TextView {
        public CityView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public CharSequence getCityName() {
            return getText();
        }
    }

    private LinearLayout backButton;
    private LinearLayout finishLayout;
    private TextView titleText;
    private CityView locationButton;
    private View leftScanButton;
    private RelativeLayout searchLayout;
    private Spinner choiceSpinner;
    private AutoCompleteTextView searchView;
    private View searchButton;
    private View scanButton;
    private View serviceButton;
    private View mapButton;
    private View shareButton;
    private LinearLayout rightLayout;

    private int searchType = -1;
    private CharSequence prompt;
    private TitleBarProvider provider;
    private View.OnClickListener backListener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.title_bar, this, true);
        backButton = (LinearLayout) findViewById(R.id.title_bar_btn_back);
        finishLayout = (LinearLayout) findViewById(R.id.title_bar_btn_finish);
        titleText = (TextView) findViewById(R.id.title_bar_text_name);
        locationButton = (CityView) findViewById(R.id.title_bar_btn_location);
        leftScanButton = findViewById(R.id.title_bar_btn_left_scan);
        searchLayout = (RelativeLayout) findViewById(R.id.title_bar_search_layout);
        choiceSpinner = (Spinner) findViewById(R.id.title_bar_choice_spinner);
        searchView = (AutoCompleteTextView) findViewById(R.id.title_bar_search_view);
        searchButton = findViewById(R.id.title_bar_search_btn);
        scanButton = findViewById(R.id.title_bar_btn_scan);
        serviceButton = findViewById(R.id.title_bar_btn_service);
        mapButton = findViewById(R.id.title_bar_btn_map);
        shareButton = findViewById(R.id.title_bar_btn_share);
        rightLayout = (LinearLayout) findViewById(R.id.title_bar_right_layout);
        prompt = searchView.getHint();

        backButton.setOnClickListener(this);
        locationButton.setOnClickListener(this);
        leftScanButton.setOnClickListener(this);
        scanButton.setOnClickListener(this);
        serviceButton.setOnClickListener(this);
        searchView.setOnClickListener(this);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        setTitleName(a.getString(R.styleable.TitleBar_titleName));
        setBackEnabled(a.getBoolean(R.styleable.TitleBar_backEnabled, true));
        setSearchLayoutEnabled(a.getBoolean(R.styleable.TitleBar_searchEnabled, false));
        searchType = a.getInt(R.styleable.TitleBar_searchType, -1);
        setLocationEnabled(a.getBoolean(R.styleable.TitleBar_locationEnabled, false));
        setScanEnabled(a.getBoolean(R.styleable.TitleBar_scanEnabled, false));
        setServiceEnabled(a.getBoolean(R.styleable.TitleBar_serviceEnabled, false));
        a.recycle();
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            if (backListener != null) {
                backListener.onClick(v);
            } else if (provider != null) {
                provider.onBackHomeClick(v);
            } else if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        } else if (provider == null) {
            return;
        } else if (v == locationButton) {
            provider.onLocationClick(v);
        } else if (v == leftScanButton || v == scanButton) {
            provider.onScanClick(v);
        } else if (v == serviceButton) {
            provider.onServiceClick(v);
        } else if (v == searchView) {
            CharSequence hint = searchView.getHint();
            if (TextUtils.isEmpty(hint) || TextUtils.equals(hint, prompt)) {
                provider.onSearchBoxClick(v, searchType);
            } else {
                provider.onSearchBoxClickWithText(v, searchType, hint.toString());
            }
        }
    }

    /**
     * With a provider the search box only opens the search screen, so it takes no text here.
     */
    public void setTitleBarProvider(TitleBarProvider provider) {
        this.provider = provider;
        searchView.setFocusable(provider == null);
        searchView.setFocusableInTouchMode(provider == null);
    }

    public void setOnBackClickListener(View.OnClickListener listener) {
        this.backListener = listener;
    }

    public void setOnBackClickListener(final OnCloseClickListener listener) {
        setOnBackClickListener(new CloseClickAdapter(listener));
    }

    public void setBackEnabled(boolean enabled) {
        backButton.setVisibility(enabled ? VISIBLE : GONE);
    }

    public void setTitleName(String name) {
        titleText.setText(name);
    }

    public View getBackButton() {
        return backButton;
    }

    /**
     * The "完成" item that stands in for the back button where a screen shows it.
     */
    public LinearLayout getFinishLayout() {
        return finishLayout;
    }

    public void setLocationEnabled(boolean enabled) {
        locationButton.setVisibility(enabled ? VISIBLE : GONE);
    }

    public void setLocationText(String text) {
        locationButton.setText(text);
    }

    public TextView getLocationButton() {
        return locationButton;
    }

    public CityView getCityView() {
        return locationButton;
    }

    public void setLeftScanEnabled(boolean enabled) {
        leftScanButton.setVisibility(enabled ? VISIBLE : GONE);
    }

    public void setScanEnabled(boolean enabled) {
        scanButton.setVisibility(enabled ? VISIBLE : GONE);
    }

    public void setServiceEnabled(boolean enabled) {
        serviceButton.setVisibility(enabled ? VISIBLE : GONE);
    }

    public void setSearchLayoutEnabled(boolean enabled) {
        searchLayout.setVisibility(enabled ? VISIBLE : GONE);
        titleText.setVisibility(enabled ? GONE : VISIBLE);
    }

    public RelativeLayout getSearchLayout() {
        return searchLayout;
    }

    public AutoCompleteTextView getSearchView() {
        return searchView;
    }

    public String getSearchText() {
        return searchView.getText().toString();
    }

    /**
     * The text shown in the empty search box, and handed on when the box is clicked (the layout's
     * prompt is not: it is no keyword).
     */
    public void setSearchInfo(String info) {
        searchView.setHint(info);
    }

    public void setOnSearchClickListener(View.OnClickListener listener) {
        searchButton.setOnClickListener(listener);
        searchButton.setVisibility(VISIBLE);
    }

    /**
     * The shop (0) / goods (1) choice in front of the search box.
     */
    public void setChoiceEnabled(boolean enabled) {
        choiceSpinner.setVisibility(enabled ? VISIBLE : GONE);
    }

    public Spinner getChoiceSpinner() {
        return choiceSpinner;
    }

    public int getChoiceSelectedPosition() {
        return choiceSpinner.getSelectedItemPosition();
    }

    public void setOnMapClickListener(View.OnClickListener listener) {
        mapButton.setOnClickListener(listener);
        mapButton.setVisibility(VISIBLE);
    }

    public void setOnShareClickListener(View.OnClickListener listener) {
        shareButton.setOnClickListener(listener);
        shareButton.setVisibility(VISIBLE);
    }

    /**
     * Adds a text button at the right end, after those already there.
     */
    public void addTextItem(String text, View.OnClickListener listener) {
        TextView item = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.title_bar_text_item, rightLayout, false);
        item.setText(text);
        item.setOnClickListener(listener);
        rightLayout.addView(item);
        rightLayout.setVisibility(VISIBLE);
    }

    public void hideRightView() {
        rightLayout.setVisibility(GONE);
    }
}
