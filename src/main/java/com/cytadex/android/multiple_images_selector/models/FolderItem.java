/*
 * Holds one image folder: a display name, the path that FolderManager uses as its lookup key, a
 * cover image path, and an ordered list of images that grows through addImage.
 */
package com.cytadex.android.multiple_images_selector.models;

import java.util.ArrayList;

/**
 * Represent an image folder.
 */

public class FolderItem {
    public String coverImagePath;
    public String name;
    public String path;

    public ArrayList<ImageItem> images = new ArrayList<>();

    public FolderItem(String name, String path, String coverImagePath) {
        this.name = name;
        this.path = path;
        this.coverImagePath = coverImagePath;
    }

    public void addImage(ImageItem imageItem) {
        images.add(imageItem);
    }

    /**
     * Returns the count as a decimal string, so 12 images gives "12".
     */
    public String getImageCount() {
        return String.format("%d", images.size());
    }

    @Override
    public String toString() {
        return "FolderItem{" +
                "coverImagePath='" + coverImagePath + '\'' +
                ", name='" + name + '\'' +
                ", path='" + path + '\'' +
                ", numOfImages=" + images.size() +
                '}';
    }
}
