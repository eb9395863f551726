/*
 * Base activity that builds its presenter in onCreate, attaches itself as the view on every
 * onResume and detaches it in onDestroy.
 */
package com.cytadex.android.mvp.base;

import android.os.Bundle;

import com.cytadex.android.UDuiActivity;

public abstract class BaseMvpActivity<V ,T extends BasePresenter<V>> extends UDuiActivity {
    public T presenter;


    public abstract T createPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The cast to V is unchecked, so subclasses are expected to implement V.
        presenter.attachView((V)this);
    }

    @Override
    protected void onDestroy() {
        // Detaches before super.onDestroy so the presenter drops its activity reference first.
        presenter.detachView();
        super.onDestroy();
    }
}
