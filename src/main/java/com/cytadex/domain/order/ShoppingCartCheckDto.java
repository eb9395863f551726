/*
 * Splits cart limit results into two lists: per-activity checks, each with its own
 * ShoppingCartStock list, and single-product stock entries.
 */
package com.cytadex.domain.order;

import java.util.List;

public class ShoppingCartCheckDto {

    public List<ShoppingCartActivityCheckDto> multiLimitList;
    public List<ShoppingCartStock> singleLimitList;

    /**
     * Static nested class, so it can be created without an enclosing ShoppingCartCheckDto.
     */
    public static class ShoppingCartActivityCheckDto {
        public Integer activityId;
        public String activityName;
        public Integer activityProductCount;
        public Integer inventory;
        public List<ShoppingCartStock> shoppingCartStockDtoLists;
    }
}
