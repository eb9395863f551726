/*
 * Rebuilds ShopNew objects from a Parcel through ShopNew's protected constructor, which it can
 * reach because it shares the package, and makes typed arrays for the platform.
 */
package com.cytadex.domain.shop;

import android.os.Parcel;
import android.os.Parcelable;

final class ShopNewCreator implements Parcelable.Creator<ShopNew>{

        @Override
        public ShopNew createFromParcel(Parcel parcel) {
            return new ShopNew(parcel);
        }

        @Override
        public ShopNew[] newArray(int size) {
            return new ShopNew[size];
        }
}
