/*
 * Holds a view reference that becomes null again after detachView.
 */
package com.cytadex.android.mvp.base;

public abstract class BasePresenter<T> {
    public T view;

    public void attachView(T view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }
}
