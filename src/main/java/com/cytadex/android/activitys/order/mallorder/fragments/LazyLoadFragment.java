/*
 * Base fragment that calls loadData only once its view exists and it is marked visible to the
 * user. Both onCreateView and setUserVisibleHint try the load, since the visibility hint can
 * arrive before or after the view is created. Subclasses supply the layout id and the load. They
 * may also react in onLazyPause when a loaded page becomes hidden.
 */
package com.cytadex.android.activitys.order.mallorder.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * 懒加载
 */
public abstract class LazyLoadFragment extends Fragment {

    private View rootView;

    protected boolean isViewCreated = false;

    /**
     * Set after every load, not only the first, so a page loads again each time it becomes
     * visible.
     */
    public boolean isDataLoaded = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        // Set before binding and before the load attempt so tryLoadData sees the view as ready.
        isViewCreated = true;
        // Binding happens before tryLoadData so loadData can use the bound views.
        ButterKnife.bind(this, rootView);
        tryLoadData();
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLoadData();
    }

    private void tryLoadData() {
        if (isViewCreated) {
            if (getUserVisibleHint()) {
                loadData();
                isDataLoaded = true;
            } else {
                // Becoming hidden calls onLazyPause only for a page that has loaded since its view
                // was created.
                if (isDataLoaded) {
                    onLazyPause();
                }
            }
        }
    }

    protected View getRootView() {
        return rootView;
    }

    protected abstract int getLayoutId();

    protected abstract void loadData();

    protected void onLazyPause() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting both flags makes the next created view load again once it is visible.
        isViewCreated = false;
        isDataLoaded = false;
    }
}
