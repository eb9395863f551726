package com.cytadex.android;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cytadex.android.views.MainActivity;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.components.titlebar.TitleBarFragment;

/**
 * Fragment base that keeps its inflated root view across view recreation and supports a one-time
 * lazy load.
 */
public abstract class BaseFragment extends TitleBarFragment {
    private static final String TAG = BaseFragment.class.getSimpleName();

    private Unbinder unbinder;

    protected boolean firstLoad = true;

    protected View rootView2 = null;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cached view is returned unless a subclass overrides shouldRecreateView to return
        // true. Either is bound again, since onDestroyView unbinds the fields.
        if (rootView2 == null || shouldRecreateView()) {
            rootView2 = inflater.inflate(initTitleBar(), container, false);
        }
        unbinder = ButterKnife.bind(this, rootView2);
        return rootView2;
    }

    protected abstract int initTitleBar();

    protected void onLazyLoad() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is the binding made by the last onCreateView, so each one is unbound once.
        unbinder.unbind();
    }

    protected boolean shouldRecreateView() {
        return false;
    }

    public MainActivity getMainActivity() {
        // Falls back to getContext() when there is no activity. Either cast requires the host to
        // be a MainActivity.
        return getActivity() != null ? (MainActivity) getActivity() : (MainActivity) getContext();
    }

    @Override
    public TitleBar.TitleBarProvider getTitleBarProvider() {
        return new TitleBarListener(getActivity());
    }

    public void ensureLoaded() {
        // onLazyLoad runs at most once per instance. The flag is cleared before the call, so a
        // nested ensureLoaded does not repeat it.
        if (firstLoad) {
            firstLoad = false;
            onLazyLoad();
        }
    }
}
