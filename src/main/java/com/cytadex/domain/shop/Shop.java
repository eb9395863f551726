/*
 * Holds a shop record, mostly as public fields, with getters that for some fields return a default
 * in place of null and for others return the raw value. Gson fills shopId from the JSON key id.
 * voucherSupport is the one private field; other code reads it through getVoucherSupport, while
 * Gson can still set it by reflection. hotGoods carries the shop's Product entries.
 */
package com.cytadex.domain.shop;

import com.google.gson.annotations.SerializedName;
import com.cytadex.domain.goods.Product;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class Shop implements Serializable {

    @SerializedName("id")
    public Long shopId;
    public Long classLinkId;
    public String contact;
    public String createTime;
    public String fax;
    public Integer grade;
    public String indexId;
    public Double lat;
    public Double lng;
    public String logo;
    public String mobile;
    public String name;
    public Long ownerId;
    public Long parentId;
    public String qq;
    public Long regionId;
    public String regionIndexId;
    public BigDecimal rent;
    public String rentBDate;
    public String rentEDate;
    public String certImg;
    public String scope;
    public Integer state;
    public String telephone;
    public Short type;
    public Long updateTime;
    public Integer hot;
    public BigDecimal rebateRate;
    public Integer score;
    public Integer avgprice;
    public String street;
    public String reminder;
    public Integer soldCount;
    public String closeTime;
    public String openTime;
    public Long circleId;
    public String qrCodeImg;
    public String regionName;
    public String ownerName;
    public String shopOpenTime;
    public Float distance;
    public Integer pictuerNumber;
    public Integer indexNumber;
    /**
     * This is the only private field, so it is the only value that must be read through its
     * getter.
     */
    private Integer voucherSupport;
    public Float voucherRate;
    public Integer indexValue;
    public Integer isCollected;
    public String industry;
    public List<Product> hotGoods;

    /**
     * Returns the list itself, so adding to or removing from the result changes this shop's list.
     */
    public List<Product> getHotGoods() {
        return hotGoods;
    }

    public Integer getIsCollected() {
        return isCollected;
    }

    public Integer getVoucherSupport() {
        return voucherSupport;
    }

    public Integer getIndexValue() {
        return indexValue;
    }

    public Float getVoucherRate() {
        return voucherRate;
    }

    public String getIndustry() {
        return industry;
    }

    public Integer getPictuerNumber() {
        return pictuerNumber;
    }

    public Float getDistance() {
        return distance;
    }

    public String getShopOpenTime() {
        return shopOpenTime;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getQrCodeImg() {
        return qrCodeImg;
    }

    public Long getCircleId() {
        return circleId;
    }

    public Integer getSoldCount() {
        return soldCount;
    }

    public String getStreet() {
        return street;
    }

    public String getOpenTime() {
        return openTime;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public Integer getIndexNumber() {
        return indexNumber;
    }

    public String getReminder() {
        return reminder;
    }

    /**
     * 获取单店的门店id
     */
    public Long getShopId() {
        // The ternary's type is long, so a set id is unboxed and reboxed, and an unset id reads as
        // -2, for example when JSON lacks the id key.
        return shopId != null ? shopId : -2;

    }

    public Long getClassLinkId() {
        // An unset classLinkId reads as 0; the int literal widens to long as in getShopId.
        return classLinkId != null ? classLinkId : 0;
    }

    public String getContact() {
        // Returns an empty string when unset, as getFax and getName also do, so callers may call
        // string methods on the result without a null check.
        return contact != null ? contact : "";
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFax() {
        return fax != null ? fax : "";
    }

    public Integer getGrade() {
        // An unset grade reads as 0 rather than null.
        return grade != null ? grade : 0;
    }

    public String getIndexId() {
        return indexId;
    }

    public Double getLat() {
        // lat and lng have no default and return null when unset, so unboxing either into double
        // throws NullPointerException.
        return lat;
    }

    public Double getLng() {
        return lng;
    }

    public String getLogo() {
        return logo;
    }

    public String getMobile() {
        // An unset mobile returns the fixed fallback literal instead of null; an empty string that
        // was set is returned unchanged.
        return mobile != null ? mobile : "4000000000";
    }

    public String getName() {
        return name != null ? name : "";
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public Long getParentId() {
        return parentId;
    }

    public String getQq() {
        return qq;
    }

    public Long getRegionId() {
        return regionId;
    }

    public String getRegionIndexId() {
        return regionIndexId;
    }

    public BigDecimal getRent() {
        return rent;
    }

    public String getRentBDate() {
        return rentBDate;
    }

    public String getRentEDate() {
        return rentEDate;
    }

    public String getCertImg() {
        return certImg;
    }

    public String getScope() {
        return scope;
    }

    public Integer getState() {
        // state, type, score and the other getters below return the raw field, which may be null.
        return state;
    }

    public String getTelephone() {
        return telephone;
    }

    public Short getType() {
        return type;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public Integer getHot() {
        return hot;
    }

    public BigDecimal getRebateRate() {
        return rebateRate;
    }

    public Integer getScore() {
        return score;
    }

    public Integer getAvgprice() {
        return avgprice;
    }
}
