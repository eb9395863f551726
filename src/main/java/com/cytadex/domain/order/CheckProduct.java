/*
 * Plain data holder pairing user and address ids with product area limits.
 */
package com.cytadex.domain.order;

import java.util.List;

/**
 * 商品检测
 */
public class CheckProduct {
    public Integer userAddressId;
    public Integer userId;
    public List<ProductAreaLimit> prodctList;
}
