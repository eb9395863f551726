/*
 * The activity collects ImagesLoader's items with toList, so onNext receives the whole list once,
 * on the main thread, and replaces the grid's items with it.
 */
package com.cytadex.android.multiple_images_selector;

import com.cytadex.android.multiple_images_selector.models.ImageItem;
import com.cytadex.api.LogSubscriber;

import java.util.List;

/**
 * Shows the pictures that ImagesLoader found, the camera item first.
 */
class ImagesListSubscriber extends LogSubscriber<List<ImageItem>> {
    final ImagesGridAdapter adapter;

    ImagesListSubscriber(ImagesGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onNext(List<ImageItem> images) {
        adapter.setItems(images);
    }
}
