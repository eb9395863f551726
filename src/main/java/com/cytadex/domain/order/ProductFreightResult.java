/*
 * Holds one shop's freight amount. getShopId unboxes shopId into an int, so it throws
 * NullPointerException when shopId was never set, while getFreight returns zero for a missing
 * amount.
 */
package com.cytadex.domain.order;

import java.math.BigDecimal;

public class ProductFreightResult {
    private Integer shopId;  //商家id
    private BigDecimal freight;//运费金额

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public BigDecimal getFreight() {
        return freight != null ?  freight : new BigDecimal(0.0);
    }

    public void setFreight(BigDecimal freight) {
        this.freight = freight;
    }
}
