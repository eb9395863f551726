/*
 * Holds one cart line's product, spec, activity, count, inventory, names, image, prices and
 * vouchers in private fields behind getters and setters. Only getId substitutes a default: it
 * returns 0L for a null id, while every other getter returns the stored value, which may be null.
 * Callers that unbox getProductCount or getInventory into int must handle null themselves.
 */
package com.cytadex.domain.order;

import java.math.BigDecimal;

public class ShoppingCartStock {

	private Long id;
	
	private Integer productId;
	
	private Integer productSpecId;
	
	private Integer activityId;
	
	private Integer productCount;

	private Integer inventory;

	private String productName;

	private String productSpecName;

	private String productImg;

	private BigDecimal origPrice;

	private BigDecimal sellerPrice;

	private Integer vouchers;

	/**
	 * Example: with no id set this returns 0L, so a missing id cannot be told apart from a real id
	 * of 0.
	 */
	public Long getId() {
		return id != null ? id : 0L;
	}

	public Integer getProductId() {
		return productId;
	}

	public Integer getProductSpecId() {
		return productSpecId;
	}

	public Integer getActivityId() {
		return activityId;
	}

	public Integer getProductCount() {
		return productCount;
	}

	/**
	 * setId(null) is accepted, and getId then falls back to 0L again.
	 */
	public void setId(Long id) {
		this.id = id;
	}

	public void setProductId(Integer productId) {
		this.productId = productId;
	}

	public void setProductSpecId(Integer productSpecId) {
		this.productSpecId = productSpecId;
	}

	public void setActivityId(Integer activityId) {
		this.activityId = activityId;
	}

	public void setProductCount(Integer productCount) {
		this.productCount = productCount;
	}

	public void setInventory(Integer inventory) {
		this.inventory = inventory;
	}

	/**
	 * Returns null when inventory was never set; there is no default here.
	 */
	public Integer getInventory() {
		return inventory;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getProductSpecName() {
		return productSpecName;
	}

	public void setProductSpecName(String productSpecName) {
		this.productSpecName = productSpecName;
	}

	public String getProductImg() {
		return productImg;
	}

	public void setProductImg(String productImg) {
		this.productImg = productImg;
	}

	public BigDecimal getOrigPrice() {
		return origPrice;
	}

	public void setOrigPrice(BigDecimal origPrice) {
		this.origPrice = origPrice;
	}

	public BigDecimal getSellerPrice() {
		return sellerPrice;
	}

	public void setSellerPrice(BigDecimal sellerPrice) {
		this.sellerPrice = sellerPrice;
	}

	public Integer getVouchers() {
		return vouchers;
	}

	public void setVouchers(Integer vouchers) {
		this.vouchers = vouchers;
	}

}
