/*
 * Serializable product record carrying listing, price, stock, shop, shipping, countdown and spec
 * data, with SKUs in skus and jdSkus, spec groups in feature and jdFeature, and recommendations in
 * productRecommendDtoList. Most getters replace null with a default: 0 for counts and amounts, -1
 * for goodsId, shopId and ownerType, an empty string for text and a new zero BigDecimal for
 * prices. A few getters, such as getThumImage, getImgs, getFeight and getUserMaxCanBuyCount,
 * return the field unchanged, so their callers must handle null themselves.
 */
package com.cytadex.domain.goods;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 描    述：product实体类
 */
public class Product implements Serializable {
    /**
     * getGoodsId returns -1 when this is null, so a missing id reads as -1 rather than failing.
     */
    public Long goodsId; // 商品Id
    public String name; // 名称
    public String subName; // 英文名称
    /**
     * The three price fields are read through getters that return a new zero BigDecimal when null,
     * so an unset price shows as 0 and arithmetic on it does not throw.
     */
    public BigDecimal oldPrice; // 原价价
    public BigDecimal price; // 售价
    public BigDecimal inPrice; // 进价
    public Integer sold; // 已卖多少件
    public Integer stock; // 库存数量
    public String thumImage;// 缩略图 完整路径
    public Integer shopId;
    /**
     * getOwnerType returns -1 when this is null; prodOwnerType below is documented with the same 1
     * and 2 codes, but its getter returns null unchanged.
     */
    public Integer ownerType; // 1自营 2 京东
    public String resource; // 来源
    public String psId; //京东商品id 或者商家对应的商品id
    public Double distance; // 与用户距离
    public Integer vouchers; // 面值
    public String shopName; // 商家名称
    public String shopSummary; // 商家业务
    public String buyRuleDesc; // 商家业务
    public Integer shopAvgPrice; // 人均消费
    public String shopTag; // 商家标签
    public Integer shopScore; // 商家评分
    public String shopTel; //商家电话
    public String shopAddress; // 商家地址
    public String detailUrl; // 商详地址
    public List<String> imgs; //商品 图片
    /**
     * getFeight returns this as is, so null reaches callers and, per the field note, means no
     * freight charge; feightDetailed follows the same null rule.
     */
    public Double feight; // 运费 null表示免运费
    public String feightDetailed; // 不同运费组成的成分, null表示免运费
    /**
     * getCountStartTime and getCountDownTime return 0L when null; only countDownTime has a setter
     * here, so countStartTime is written through the public field.
     */
    public Long countStartTime; // 开始时间
    public Long countDownTime; // 倒计时
    /**
     * Each Skusdata entry carries its own price, stock and feature string; the product-level price
     * and stock are separate fields and nothing here derives them from these entries.
     */
    public List<Skusdata> skus; //sku结构
    public String isCollected; // 是否已被关注  y是 n否
    public Integer status; // 1正常 2 下架

    public Double getFeight() {
        return feight;
    }
    /**
     * number defaults differently on read and write: if it was never set, getNumber returns 1, but
     * after setNumber(null) the field holds 0, so getNumber then returns 0.
     */
    public Integer number; // 购买数量
    public Integer getNumber() {
        return number != null ? number : 1;
    }

    public void setNumber(Integer number) {
        this.number = number != null ? number : 0;
    }

    public Integer activityId; //活动id
    public Integer maxCanBuyCount; // 单次最多购买份数
    // 产品所属平台 1自营 2 京东
    public Integer prodOwnerType;
    public Integer userMaxCanBuyCount; // 用户限购数量
    public Integer remainNum; //当前库存
    public List<Feature> feature; //商品规格
    public String shopShortName; //商家简称
    
    
    public List<ProductRecommend> productRecommendDtoList;//商品推荐列表
    public List<Feature> jdFeature; //京东商品规格
    public List<Skusdata> jdSkus; //京东sku
    /**
     * featureStr is a plain string kept alongside the feature and jdFeature lists; nothing in this
     * class builds it from them.
     */
    public String featureStr ; //规格集合

    public void setProdOwnerType(Integer prodOwnerType) {
        this.prodOwnerType = prodOwnerType;
    }

    public String getShopShortName() {
        return shopShortName;
    }
    public Long getCountStartTime() {
        return countStartTime != null ? countStartTime : 0L;
    }

    public Long getCountDownTime() {
        return countDownTime != null ? countDownTime : 0L;
    }

    public Long getGoodsId() {
        return goodsId != null ? goodsId : -1L;
    }

    public String getName() {
        return name != null ? name : "";
    }

    public String getSubName() {
        return subName != null ? subName : "";
    }

    public BigDecimal getOldPrice() {
        return oldPrice != null ? oldPrice : new BigDecimal(0.0);
    }

    public BigDecimal getPrice() {
        return price != null ? price : new BigDecimal(0.0);
    }

    public BigDecimal getInPrice() {
        return inPrice != null ? inPrice : new BigDecimal(0.0);
    }

    public void setInPrice(BigDecimal inPrice) {
        this.inPrice = inPrice;
    }

    public Integer getSold() {
        return sold != null ? sold : 0;
    }

    public Integer getStock() {
        return stock != null ? stock : 0;
    }

    /**
     * Unlike most getters here, this returns null when thumImage is unset.
     */
    public String getThumImage() {
        return thumImage;
    }

    public Integer getShopId() {
        return shopId != null ? shopId : -1;
    }

    public Integer getOwnerType() {
        return ownerType != null ? ownerType : -1;
    }

    public String getResource() {
        return resource != null ? resource : "";
    }

    public String getPsId() {
        return psId != null ? psId : "";
    }

    public Double getDistance() {
        return distance != null ? distance : 0.0;
    }

    public Integer getVouchers() {
        return vouchers != null ? vouchers : 0;
    }

    public String getShopName() {
        return shopName != null ? shopName : "";
    }

    public String getShopSummary() {
        return shopSummary != null ? shopSummary : "";
    }

    public Integer getShopAvgPrice() {
        return shopAvgPrice != null ? shopAvgPrice : 0;
    }

    public String getShopTag() {
        return shopTag != null ? shopTag : "";
    }

    public Integer getShopScore() {
        return shopScore != null ? shopScore : 0;
    }

    public String getShopTel() {
        return shopTel != null ? shopTel : "";
    }

    public String getShopAddress() {
        return shopAddress != null ? shopAddress : "";
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public String getIsCollected() {
        return isCollected != null ? isCollected : "";
    }

    public Integer getStatus() {
        return status != null ? status : 0;
    }

    public Integer getActivityId() {
        return activityId != null ? activityId : 0;
    }

    public String getBuyRuleDesc() {
        return buyRuleDesc != null ? buyRuleDesc: "";
    }

    public Integer getMaxCanBuyCount() {
        return maxCanBuyCount != null ? maxCanBuyCount : 0;
    }

    /**
     * Returns the boxed field unchanged, so assigning a null result to an int throws
     * NullPointerException on unboxing.
     */
    public Integer getUserMaxCanBuyCount() {
        return userMaxCanBuyCount;
    } 
    public void setMaxCanBuyCount(Integer maxCanBuyCount) {
        this.maxCanBuyCount = maxCanBuyCount;
    }

    public Integer getProdOwnerType() {
        return prodOwnerType;
    }

    public void setCountDownTime(Long countDownTime) {
        this.countDownTime = countDownTime;
    }

    @Override
    public String toString() {
        // Prints raw fields rather than getter values, so unset fields appear as null; inPrice,
        // countStartTime, userMaxCanBuyCount, shopShortName, productRecommendDtoList, jdFeature
        // and jdSkus are not printed.
        return "Product{" +
                "goodsId=" + goodsId +
                ", name='" + name + '\'' +
                ", subName='" + subName + '\'' +
                ", oldPrice=" + oldPrice +
                ", price=" + price +
                ", sold=" + sold +
                ", stock=" + stock +
                ", thumImage='" + thumImage + '\'' +
                ", shopId=" + shopId +
                ", ownerType=" + ownerType +
                ", resource='" + resource + '\'' +
                ", psId='" + psId + '\'' +
                ", distance=" + distance +
                ", vouchers=" + vouchers +
                ", shopName='" + shopName + '\'' +
                ", shopSummary='" + shopSummary + '\'' +
                ", shopAvgPrice=" + shopAvgPrice +
                ", shopTag='" + shopTag + '\'' +
                ", shopScore=" + shopScore +
                ", shopTel='" + shopTel + '\'' +
                ", shopAddress='" + shopAddress + '\'' +
                ", detailUrl='" + detailUrl + '\'' +
                ", imgs=" + imgs +
                ", feight=" + feight +
                ", feightDetailed='" + feightDetailed + '\'' +
                ", countDownTime=" + countDownTime +
                ", isCollected='" + isCollected + '\'' +
                ", status=" + status +
                ", number=" + number +
                ", activityId=" + activityId +
                ", buyRuleDesc='" + buyRuleDesc + '\'' +
                ", maxCanBuyCount=" + maxCanBuyCount +
                ", prodOwnerType=" + prodOwnerType +
                ", remainNum=" + remainNum +
                ", feature=" + feature +
                ", skus=" + skus +
                ", featureStr='" + featureStr + '\'' +
                '}';
    }

}
