/*
 * Holds one award record: creation time, commissions and consume amounts.
 */
package com.cytadex.domain.user;

public class Award {
    public Long createTime;
    public Double commissions;
    public Double consume;
}
