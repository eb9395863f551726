/*
 * Plain data holder for one search hit; every field is an object type, so unset ones stay null.
 */
package com.cytadex.domain.mall;

import java.math.BigDecimal;

public class SearchProduct {
	public String productIcon;
	public Integer productId;
	public String productName;
	public BigDecimal productSellPrice;
	public BigDecimal productVoucher;
	public Integer productSellCount;
}
