/*
 * A layout that shows one of three child panels (progress, empty or error) and makes itself
 * visible whenever one of them is shown. The children are looked up in onFinishInflate, so the
 * show methods need the view to be inflated from XML that contains those ids. Taps on the empty or
 * error panel reach a registered listener as CLICK_EMPTY or CLICK_ERROR, and hide() hides the
 * whole view.
 */
package com.cytadex.android.views.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytadex.android.R;

public class WebLoadingView extends RelativeLayout implements View.OnClickListener{
    public static final int CLICK_EMPTY = 0;
    public static final int CLICK_ERROR = 1;

    private View progressLayout;
    private LoadingIndicatorView progressBar;
    private TextView progressText;

    private View emptyLayout;
    private TextView emptyText;

    private View errorLayout;
    private TextView errorText;

    /**
     * Single click receiver. It may be null, in which case clicks are dropped.
     */
    private LoadingViewClickListener listener;

    public WebLoadingView(Context context) {
        super(context);
    }

    public WebLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child views exist only after inflation finishes, so the lookups cannot run in the
        // constructors.
        bindViews();
    }

    private void bindViews() {
        progressLayout = findViewById(R.id.progress_layout);
        progressBar = (LoadingIndicatorView) findViewById(R.id.progress_bar);
        progressText = (TextView) findViewById(R.id.progress_text);

        emptyLayout = findViewById(R.id.empty_layout);
        emptyText = (TextView) findViewById(R.id.empty_text);

        errorLayout = findViewById(R.id.error_layout);
        errorText = (TextView) findViewById(R.id.error_text);

        // Only the empty and error panels respond to taps, and the progress panel does not.
        emptyLayout.setOnClickListener(this);
        errorLayout.setOnClickListener(this);
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    public void hide() {
        // Only this view's own visibility changes, and the next show call resets which panel is
        // visible.
        setVisibility(GONE);
    }

    public void showProgress() {
        // Each show method hides the other two panels first, so only one panel is ever left
        // visible.
        emptyLayout.setVisibility(GONE);
        errorLayout.setVisibility(GONE);

        progressLayout.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
    }

    public void showError() {
        progressLayout.setVisibility(GONE);
        emptyLayout.setVisibility(GONE);

        errorLayout.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
        // Fixed default message. The overload taking text shows a caller-supplied one instead.
        errorText.setText("页面出错啦,请点击屏幕刷新");
    }

    public void showError(CharSequence text) {
        progressLayout.setVisibility(GONE);
        emptyLayout.setVisibility(GONE);

        errorLayout.setVisibility(VISIBLE);
        setVisibility(VISIBLE);

        errorText.setText(text);
    }

    public void showEmpty() {
        progressLayout.setVisibility(GONE);
        errorLayout.setVisibility(GONE);

        emptyLayout.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
        // Fixed default text. showEmpty(String) replaces it with the caller's text.
        emptyText.setText("暂无数据");
    }

    public void showEmpty(String text) {
        progressLayout.setVisibility(GONE);
        errorLayout.setVisibility(GONE);

        emptyLayout.setVisibility(VISIBLE);
        setVisibility(VISIBLE);

        emptyText.setText(text);
    }

    @Override
    public void onClick(View v) {
        // Identity checks against the two bound panels decide the click id, and taps from any
        // other view are ignored.
        if (v == emptyLayout) {
            if (listener != null) {
                listener.onLoadingViewClick(CLICK_EMPTY);
            }
        } else if (v == errorLayout) {
            if (listener != null) {
                listener.onLoadingViewClick(CLICK_ERROR);
            }
        }
    }

    public void setOnLoadingViewClickListener(LoadingViewClickListener l) {
        // Replaces any earlier listener, and null stops click reporting.
        this.listener = l;
    }

    public interface LoadingViewClickListener {
        void onLoadingViewClick(int clickId);
    }
}
