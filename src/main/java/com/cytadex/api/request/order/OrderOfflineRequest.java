/*
 * Field holder for an offline order. Its monetary amounts, totalPay and noDisPartFee, are
 * BigDecimal, which keeps decimal values exact.
 */
package com.cytadex.api.request.order;

import java.math.BigDecimal;

public class OrderOfflineRequest {
    public String fm;
    public Integer vouchers;
    public String imgCode;
    public BigDecimal totalPay;
    public BigDecimal noDisPartFee;
    public Long shopId;
    public String createIp;
    public Integer activityId;
    public String terminalType;

}
