package com.cytadex.components.widget;

/**
 * Told the count of a ShopCarNumberView each time it changes.
 */
public interface ShopCarNumChangeListener {
    void onNumChange(int number);
}
