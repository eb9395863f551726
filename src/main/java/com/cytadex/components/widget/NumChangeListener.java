package com.cytadex.components.widget;

/**
 * Told the count of a NumberView each time it changes.
 */
public interface NumChangeListener {
    void onNumChange(int number);
}
