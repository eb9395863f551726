/*
 * Carries the fields used to create a new shop and moves them between Android components as a
 * Parcelable. writeToParcel writes the fields in one fixed order, and the Parcel constructor reads
 * them back in exactly that order, so both lists must change together. Boxed numbers go through
 * writeValue and readValue so that null survives the trip, and strings through writeString and
 * readString. CREATOR, built by ShopNewCreator, is the field the platform reads to rebuild
 * instances.
 */
package com.cytadex.domain.shop;

import android.os.Parcel;
import android.os.Parcelable;

/**门店新建用的模型类
 */
public class ShopNew implements Parcelable{
    public String street;// 店铺街道
    public Integer classId;//行业id
    public String contact;//联系人
    public String mobile;//联系人手机
    public String name;//商店名
    public String telephone;//商店座机号码
    public String certImg;//商店认证图片
    public Double lat;//纬度
    public Double lng;//经度
    public Long ownerId;
    public Long regionId;//地区id
    public Integer shopId;//门店id
    public Integer circleId;//商圈id
    public String circleName;//商圈名称
   public Integer invitationShopId;//被邀请门店id


    public  ShopNew(){

    }


    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order, from classId to invitationShopId, is the parcel layout; adding or moving a
        // field here without the same change in ShopNew(Parcel) shifts every later read.
        dest.writeValue(this.classId);
        dest.writeString(this.contact);
        dest.writeValue(this.lat);
        dest.writeValue(this.lng);
        dest.writeString(this.mobile);
        dest.writeString(this.name);
        dest.writeValue(this.ownerId);
        dest.writeValue(this.regionId);
        dest.writeString(this.telephone);
        dest.writeString(this.street);
        dest.writeValue(this.shopId);
        dest.writeValue(this.circleId);
        dest.writeString(this.circleName);
        dest.writeString(this.certImg);
        dest.writeValue(this.invitationShopId);
    }

    protected ShopNew(Parcel in) {
        // readValue returns the boxed value or null; the cast relies on writeValue having written
        // the same type, and a type change on only one side throws ClassCastException.
        this.classId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.contact = in.readString();
        this.lat = (Double) in.readValue(Double.class.getClassLoader());
        this.lng = (Double) in.readValue(Double.class.getClassLoader());
        this.mobile = in.readString();
        this.name = in.readString();
        this.ownerId = (Long) in.readValue(Long.class.getClassLoader());
        this.regionId = (Long) in.readValue(Long.class.getClassLoader());
        this.telephone = in.readString();
        this.street = in.readString();
        this.shopId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.circleId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.circleName = in.readString();
        this.certImg = in.readString();
        this.invitationShopId = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<ShopNew> CREATOR = new ShopNewCreator();
}
