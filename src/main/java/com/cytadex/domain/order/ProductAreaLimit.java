/*
 * Holds one product and sku with a quantity, an area-restriction flag and a remaining count.
 */
package com.cytadex.domain.order;

public class ProductAreaLimit {
	public Long productId;
	public Integer skuId;
	public Integer num;
	public Boolean isAreaRestrict;
	public Integer remainNum;
}
