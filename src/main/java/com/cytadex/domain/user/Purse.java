/*
 * Holds one purse record: creation time, trade type, fee and remark.
 */
package com.cytadex.domain.user;

import java.math.BigDecimal;

public class Purse {
    public Long createTime;
    public Integer tradeType;
    public BigDecimal fee;
    public String remark;
}
