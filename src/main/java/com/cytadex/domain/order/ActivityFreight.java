/*
 * Groups activity, product, user, address and env ids with a product count and vouchers, all as
 * boxed Integers.
 */
package com.cytadex.domain.order;

public class ActivityFreight {
    public Integer vouchers;
    public Integer activityId;
    public Integer productCount;
    public Integer productId;
    public Integer userId;
    public Integer userAddressId;
    public Integer envId;// 环境ID
}
