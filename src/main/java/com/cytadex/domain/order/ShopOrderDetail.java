/*
 * Groups one shop's order products with its vouchers and buyer message.
 */
package com.cytadex.domain.order;

import java.util.List;

public class ShopOrderDetail {
    public List<OrderProduct> orderProductDTOList;
    public Integer shopId;
    public Integer vouchers;
    public String buyerMessage;
}
