package com.cytadex.android.multiple_images_selector;

import com.cytadex.android.multiple_images_selector.models.ImageItem;

/**
 * Listener of image-clicking
 */

public interface ImageListener {
    /**
     * Call this when image clicked.
     */
    void onImageSelected(ImageItem selectedImage);
}
