/*
 * Rebuilds a BankCardInfo from a parcel through its protected constructor, which this package can
 * reach, and allocates typed arrays.
 */
package com.cytadex.domain.user;

import android.os.Parcel;
import android.os.Parcelable;

final class BankCardInfoCreator implements Parcelable.Creator<BankCardInfo> {
    @Override
    public BankCardInfo createFromParcel(Parcel source) {
        return new BankCardInfo(source);
    }

    @Override
    public BankCardInfo[] newArray(int size) {
        return new BankCardInfo[size];
    }
}
