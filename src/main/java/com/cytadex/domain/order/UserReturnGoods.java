/*
 * Holds a return shipment's company, tracking number and the after-sales id it belongs to.
 */
package com.cytadex.domain.order;

public class UserReturnGoods {
    public Integer deliveryCompanyId;
    public String deliveryCompanyName;
    public String deliveryNo;

    public Integer afterSalesId;
}
