package com.cytadex.components.titlebar;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;

/**
 * Base of the tab fragments whose layout holds a TitleBar (id title_bar): the bar's scan, city,
 * search box and hotline clicks go to the fragment's TitleBarProvider.
 */
public abstract class TitleBarFragment extends Fragment {

    public abstract TitleBar.TitleBarProvider getTitleBarProvider();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TitleBar titleBar = (TitleBar) view.findViewById(R.id.title_bar);
        if (titleBar != null) {
            titleBar.setTitleBarProvider(getTitleBarProvider());
        }
    }

    /**
     * The title bar of this fragment's view; null before the view is made or where the layout has
     * none.
     */
    public TitleBar getTitleBar() {
        View view = getView();
        return view == null ? null : (TitleBar) view.findViewById(R.id.title_bar);
    }

    /**
     * The bar that shows the current city: the title bar.
     */
    public TitleBar getCityBar() {
        return getTitleBar();
    }

    public UDuiActivity getUDuiActivity() {
        return (UDuiActivity) getActivity();
    }
}
