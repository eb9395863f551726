/*
 * Rebuilds a ShopImage from a Parcel by reading name and then linkedUrl, the order writeToParcel
 * writes them in; reordering either side swaps the two fields.
 */
package com.cytadex.domain.shop;

import android.os.Parcel;
import android.os.Parcelable;

class ShopImageCreator implements Parcelable.Creator<ShopImage> {
    @Override
    public ShopImage createFromParcel(Parcel source) {
        ShopImage image = new ShopImage();
        image.name = source.readString();
        image.linkedUrl = source.readString();
        return image;
    }

    @Override
    public ShopImage[] newArray(int size) {
        return new ShopImage[size];
    }
}
