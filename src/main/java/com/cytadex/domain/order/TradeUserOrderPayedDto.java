/*
 * Holds an order's totals next to how much money and how many vouchers are paid and still
 * outstanding; money uses BigDecimal, vouchers Integer.
 */
package com.cytadex.domain.order;

import java.math.BigDecimal;

public class TradeUserOrderPayedDto {
    public String orderNo;
    public Long userId;
    public Long linksOrderId;
    public Integer totalVouchers;
    public BigDecimal totalPay;
    public BigDecimal amountPayed;
    public Integer voucherPayed;
    public BigDecimal amountRest;
    public Integer voucherRest;
}
