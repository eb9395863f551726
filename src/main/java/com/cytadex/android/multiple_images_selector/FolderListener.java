package com.cytadex.android.multiple_images_selector;

import com.cytadex.android.multiple_images_selector.models.FolderItem;

/**
 * Listener of image folder changing
 */

public interface FolderListener {
    /**
     * Call this when a folder is selected.
     */
    void onFolderSelected(FolderItem newFolder);
}
