package com.cytadex.domain.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Backs UserAddress.CREATOR, which Android uses to rebuild addresses from a Parcel.
 */
final class UserAddressCreator implements Parcelable.Creator<UserAddress> {
    @Override
    public UserAddress createFromParcel(Parcel source) {
        return new UserAddress(source);
    }

    @Override
    public UserAddress[] newArray(int size) {
        return new UserAddress[size];
    }
}
