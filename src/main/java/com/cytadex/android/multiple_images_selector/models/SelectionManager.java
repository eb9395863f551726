/*
 * Holds process-wide static selection state: a list of selected ImageItems and a separate list of
 * selected path strings, distinct from SelectorConfig.selectedPaths. It also defines the shared
 * camera entry that ImagesLoader puts at the head of the lists.
 */
package com.cytadex.android.multiple_images_selector.models;

import com.cytadex.android.multiple_images_selector.SelectorConfig;

import java.util.ArrayList;

/**
 * Manage selected items. All in one place.
 */

public class SelectionManager {
    public static boolean cameraShown = false;

    public static final ArrayList<ImageItem> selectedImages = new ArrayList<>();
    final static public ArrayList<String> selectedPaths = new ArrayList<>();

    /**
     * Sentinel entry with an empty name, SelectorConfig.CAMERA_PATH as its path and a time of 0;
     * this single instance is the one inserted into lists.
     */
    public final static ImageItem CAMERA_ITEM = new ImageItem("", SelectorConfig.CAMERA_PATH, 0);


    public static void clearSelectedImages() {
        selectedImages.clear();
    }

    public static void addSelectedImage(ImageItem image) {
        selectedImages.add(image);
    }

    public static boolean isSelectedPath(String path) {
        return selectedPaths.contains(path);
    }

    /**
     * Adds a path only when absent, so toggling alone never creates duplicates; remove drops the
     * one matching occurrence.
     */
    public static void toggleSelectedPath(String path) {
        if (selectedPaths.contains(path)) {
            selectedPaths.remove(path);
        } else {
            selectedPaths.add(path);
        }
    }

}
