/*
 * An image picked in ImageShowPickerView, known only by its path, which can be passed between
 * components as a Parcelable.
 */
package com.cytadex.components.widget.imagershowpicker;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picked image, by its file path.
 */
public class ImageBean implements ImageShowPickerItem, Parcelable {

    public static final Creator<ImageBean> CREATOR = new ImageBeanCreator();

    private final String path;

    public ImageBean(String path) {
        this.path = path;
    }

    @Override
    public String getImageShowPickerUrl() {
        return path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the path is written; ImageBeanCreator reads it back.
        dest.writeString(path);
    }
}
