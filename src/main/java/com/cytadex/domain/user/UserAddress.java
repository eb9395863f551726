/*
 * Shipping address that travels between screens in a Parcel. writeToParcel writes the ten fields
 * in one order, and the protected Parcel constructor, reached through UserAddressCreator, reads
 * them back in that same order. Receiver, mobile, regionId, street and isDefault have setters; id,
 * regionFullName, address, createTime and updateTime can only be read.
 */
package com.cytadex.domain.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A shipping address of the user (v1/user/address). isDefault is "1" for the default address.
 * writeToParcel and the Parcel constructor keep the same field order.
 */
public class UserAddress implements Parcelable {

    private Integer id;
    private String receiver;
    private String mobile;
    private Long regionId;
    private String regionFullName;
    private String street;
    private String address;
    private String isDefault;
    private String createTime;
    private String updateTime;

    /**
     * Empty constructor for building an address in code; every field starts null.
     */
    public UserAddress() {
    }

    protected UserAddress(Parcel in) {
        // readValue, paired with writeValue, brings back a null id or region id as null, which
        // readInt or readLong could not do; the class loader resolves the boxed type.
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.receiver = in.readString();
        this.mobile = in.readString();
        this.regionId = (Long) in.readValue(Long.class.getClassLoader());
        this.regionFullName = in.readString();
        this.street = in.readString();
        this.address = in.readString();
        this.isDefault = in.readString();
        this.createTime = in.readString();
        this.updateTime = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the constructor's reads exactly, because a Parcel holds no
        // field names: inserting or moving one line shifts every later field.
        dest.writeValue(this.id);
        dest.writeString(this.receiver);
        dest.writeString(this.mobile);
        dest.writeValue(this.regionId);
        dest.writeString(this.regionFullName);
        dest.writeString(this.street);
        dest.writeString(this.address);
        dest.writeString(this.isDefault);
        dest.writeString(this.createTime);
        dest.writeString(this.updateTime);
    }

    /**
     * Android looks up this public static field named CREATOR when it unparcels an address.
     */
    public static final Parcelable.Creator<UserAddress> CREATOR = new UserAddressCreator();

    public Integer getId() {
        return id;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Long getRegionId() {
        return regionId;
    }

    public void setRegionId(Long regionId) {
        this.regionId = regionId;
    }

    public String getRegionFullName() {
        return regionFullName;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getAddress() {
        return address;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }
}
