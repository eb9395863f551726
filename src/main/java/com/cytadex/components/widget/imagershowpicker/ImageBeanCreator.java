/*
 * Rebuilds an ImageBean from the one string ImageBean writes, and makes typed arrays for
 * Parcelable lists.
 */
package com.cytadex.components.widget.imagershowpicker;

import android.os.Parcel;
import android.os.Parcelable;

class ImageBeanCreator implements Parcelable.Creator<ImageBean> {
    @Override
    public ImageBean createFromParcel(Parcel source) {
        return new ImageBean(source.readString());
    }

    @Override
    public ImageBean[] newArray(int size) {
        return new ImageBean[size];
    }
}
