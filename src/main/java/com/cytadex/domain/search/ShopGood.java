/*
 * Holds one product row of a search page as public fields with matching setters. Each setter only
 * assigns, with no checks or conversion, so setting a field through its setter or directly has the
 * same effect. getActivityId is the one method that shapes a value: it maps a null activityId to
 * 0.
 */
package com.cytadex.domain.search;

import java.math.BigDecimal;

public class ShopGood {

	public Integer productType;
	public Integer prodStatus;
	public String shopAddress;
	public String prodResource;
	public String shopName;
	public Integer prodSoldCount;
	public String prodName;
	public Integer prodId;
	public BigDecimal prodSpecOrigPrice;
	public BigDecimal prodSpecPrice;
	public Integer shopId;
	public String prodImg;
	public Integer specId;
	public BigDecimal userDistance;
	public Integer tradeCircleId;
	public Integer specVouchers;
	/**
	 * Code that reads this field directly sees null when it is unset; getActivityId returns 0
	 * instead.
	 */
	public Integer activityId;

	/**
	 * Like every setter below, this one only assigns, so passing null clears the field.
	 */
	public void setProductType(Integer productType) {
		this.productType = productType;
	}

	public void setProdId(Integer prodId) {
		this.prodId = prodId;
	}

	public void setShopId(Integer shopId) {
		this.shopId = shopId;
	}

	public void setProdSpecPrice(BigDecimal prodSpecPrice) {
		this.prodSpecPrice = prodSpecPrice;
	}

	public void setSpecId(Integer specId) {
		this.specId = specId;
	}

	public void setProdSpecOrigPrice(BigDecimal prodSpecOrigPrice) {
		this.prodSpecOrigPrice = prodSpecOrigPrice;
	}

	public void setUserDistance(BigDecimal userDistance) {
		this.userDistance = userDistance;
	}

	public void setTradeCircleId(Integer tradeCircleId) {
		this.tradeCircleId = tradeCircleId;
	}

	public void setProdStatus(Integer prodStatus) {
		this.prodStatus = prodStatus;
	}

	public void setProdSoldCount(Integer prodSoldCount) {
		this.prodSoldCount = prodSoldCount;
	}

	public void setSpecVouchers(Integer specVouchers) {
		this.specVouchers = specVouchers;
	}

	public void setShopAddress(String shopAddress) {
		this.shopAddress = shopAddress;
	}

	public void setProdImg(String prodImg) {
		this.prodImg = prodImg;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public void setProdName(String prodName) {
		this.prodName = prodName;
	}

	public void setActivityId(Integer activityId) {
		this.activityId = activityId;
	}

	public void setProdResource(String prodResource) {
		this.prodResource = prodResource;
	}

	/**
	 * 活动商品非0，未设置时为0
	 */
	public Integer getActivityId() {
		// Example: a row built without setActivityId returns 0, and after setActivityId(12) it
		// returns 12; the field itself still holds null in the first case, and unboxing it
		// directly would throw.
		return activityId != null ? activityId : 0;
	}
}
