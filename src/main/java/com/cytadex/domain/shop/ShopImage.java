package com.cytadex.domain.shop;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A photo of a shop's album (v1/shop/{shopId}/photo/{photoId}); handed to the photo viewer in an
 * Intent, so it is Parcelable.
 */
public class ShopImage implements Parcelable {

    public static final Creator<ShopImage> CREATOR = new ShopImageCreator();

    public String name;
    public String linkedUrl;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(linkedUrl);
    }
}
