/*
 * Holds a logistics company's id and name.
 */
package com.cytadex.domain.order;

public class TradeLogisticsCompany {
    public Integer id;
    public String name; //	快递公司名称
}
