/*
 * Groups per-shop order details with one receiver address id.
 */
package com.cytadex.domain.order;

import java.util.List;

public class ProductFreight {
    public List<ShopOrderDetail> shopOrderDetailList;
    public Integer receiverAddressId;
}
