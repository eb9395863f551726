/*
 * Holds one bank card record and lets Android pass it between components as a Parcelable, writing
 * and reading every field in one fixed order.
 */
package com.cytadex.domain.user;

import android.os.Parcel;
import android.os.Parcelable;

public class BankCardInfo implements Parcelable {
    public Long id;
    public String accountName;
    public String accountNo;
    public int bankId;
    public int isDefault;
    public int userId;
    public String bankName;
    public String smsCode;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue keeps a null id, and the constructor reads it back with readValue at the same
        // position.
        dest.writeValue(this.id);
        dest.writeString(this.accountName);
        dest.writeString(this.accountNo);
        dest.writeInt(this.bankId);
        dest.writeInt(this.isDefault);
        dest.writeInt(this.userId);
        dest.writeString(this.bankName);
        dest.writeString(this.smsCode);
    }

    public BankCardInfo() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so adding a field means
     * changing both methods in step.
     */
    protected BankCardInfo(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.accountName = in.readString();
        this.accountNo = in.readString();
        this.bankId = in.readInt();
        this.isDefault = in.readInt();
        this.userId = in.readInt();
        this.bankName = in.readString();
        this.smsCode = in.readString();
    }

    public static final Parcelable.Creator<BankCardInfo> CREATOR = new BankCardInfoCreator();
}
