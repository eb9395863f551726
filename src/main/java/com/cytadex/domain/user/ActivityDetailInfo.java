/*
 * Carries one activity's details as received from JSON: pricing and voucher amounts, state, award
 * data, timing and the list of item entries it offers. Gson writes the public fields directly, and
 * RedPackageInfo nests this object under the key activity. Because the item entries are
 * Serializable too, the whole object graph can go through Java serialization. The accessors add no
 * logic of their own, but several getters unbox to int or widen to Object, as the notes below
 * describe.
 */
package com.cytadex.domain.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class ActivityDetailInfo implements Serializable {
    public Integer id; //活动ID
    public Integer parentId; // 父活动ID
    public String name; // 活动名称
    public Integer type; // 活动类型
    public Integer evnId; // 环境ID
    public String envName; // 环境名称
    public BigDecimal price; // 活动金额
    public Integer vouchers; // 活动U券
    public BigDecimal disFee; // 抵扣金额
    public BigDecimal expCost; // 物流费用
    public Integer state; // 活动状态
    /**
     * Both times stay as the raw text received, and nothing in this class parses them, whereas
     * orderExpireTime is held as a number.
     */
    public String awardTime; // 开奖时间
    public String expireTime; // 过期时间
    public Long orderExpireTime; // 订单超时时间
    public String prodOwnerType;
    public Integer awardType; // 奖品类型
    public String awardImg; // 奖品图片
    public BigDecimal cash; // 获得的现金数
    public String awardDesc; // 描述
    public String chanceAppLinkId; // 推广号
    public Integer chancePartitionId; // 抽区所属环境id
    public String chanceAppLinkImg; // 推广号图片
    public String chanceActivityCode; // 商品活动编号

    /**
     * The annotation matches the field name, so renaming the field keeps the JSON key
     * activityItemDtoList unchanged.
     */
    @SerializedName("activityItemDtoList")
    public List<ActivityItemList> activityItemDtoList;

    public Integer getId() {
        return id;
    }

    /**
     * Takes a primitive, so null cannot be set through this method; the value is boxed into the
     * Integer field.
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns Object though the field is Integer, so callers must cast; a null field passes
     * through as null.
     */
    public Object getParentId() {
        return parentId;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    /**
     * Unboxes the Integer field, so it throws NullPointerException when type was never set, for
     * example when the key is absent from the JSON; the same holds for getEvnId, getVouchers,
     * getState and getAwardType.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getEvnId() {
        return evnId;
    }

    public void setEvnId(int evnId) {
        this.evnId = evnId;
    }

    public String getEnvName() {
        return envName;
    }

    public void setEnvName(String envName) {
        this.envName = envName;
    }

    /**
     * Price, deduction and logistics cost are BigDecimal, so amounts keep the exact decimal scale
     * parsed from the JSON.
     */
    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public int getVouchers() {
        return vouchers;
    }

    public void setVouchers(int vouchers) {
        this.vouchers = vouchers;
    }

    /**
     * Returns the BigDecimal as Object; getCash and getOrderExpireTime do the same with their
     * fields.
     */
    public Object getDisFee() {
        return disFee;
    }

    public void setDisFee(BigDecimal disFee) {
        this.disFee = disFee;
    }

    public BigDecimal getExpCost() {
        return expCost;
    }

    public void setExpCost(BigDecimal expCost) {
        this.expCost = expCost;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getAwardTime() {
        return awardTime;
    }

    public void setAwardTime(String awardTime) {
        this.awardTime = awardTime;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public Object getOrderExpireTime() {
        return orderExpireTime;
    }

    public void setOrderExpireTime(Long orderExpireTime) {
        this.orderExpireTime = orderExpireTime;
    }

    public String getProdOwnerType() {
        return prodOwnerType;
    }

    public void setProdOwnerType(String prodOwnerType) {
        this.prodOwnerType = prodOwnerType;
    }

    public int getAwardType() {
        return awardType;
    }

    public void setAwardType(int awardType) {
        this.awardType = awardType;
    }

    public String getAwardImg() {
        return awardImg;
    }

    public void setAwardImg(String awardImg) {
        this.awardImg = awardImg;
    }

    public Object getCash() {
        return cash;
    }

    public void setCash(BigDecimal cash) {
        this.cash = cash;
    }

    public String getAwardDesc() {
        return awardDesc;
    }

    public void setAwardDesc(String awardDesc) {
        this.awardDesc = awardDesc;
    }

    /**
     * These four chance getters also return Object, so each caller casts back to String or
     * Integer.
     */
    public Object getChanceAppLinkId() {
        return chanceAppLinkId;
    }

    public void setChanceAppLinkId(String chanceAppLinkId) {
        this.chanceAppLinkId = chanceAppLinkId;
    }

    public Object getChancePartitionId() {
        return chancePartitionId;
    }

    public void setChancePartitionId(Integer chancePartitionId) {
        this.chancePartitionId = chancePartitionId;
    }

    public Object getChanceAppLinkImg() {
        return chanceAppLinkImg;
    }

    public void setChanceAppLinkImg(String chanceAppLinkImg) {
        this.chanceAppLinkImg = chanceAppLinkImg;
    }

    public Object getChanceActivityCode() {
        return chanceActivityCode;
    }

    public void setChanceActivityCode(String chanceActivityCode) {
        this.chanceActivityCode = chanceActivityCode;
    }
}
