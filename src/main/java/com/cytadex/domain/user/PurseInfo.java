/*
 * Holds wallet totals and voucher counts. Every getter turns a null field into zero, so callers
 * can read amounts without null checks, while the setters store whatever they receive.
 */
package com.cytadex.domain.user;

import java.io.Serializable;
import java.math.BigDecimal;

public class PurseInfo implements Serializable {
    public BigDecimal amount;
    public BigDecimal cashAmount;
    public Integer vouchers;
    public Integer willExpireVoucher;
    public Integer whetherWithPayPwd;

    public BigDecimal getAmount() {
        // Returns a new BigDecimal 0 with scale 0, so equals against 0.00 is false; compare with
        // compareTo instead.
        if (amount == null) return new BigDecimal(0);
        return amount;
    }


    public BigDecimal getCashAmount() {
        if (cashAmount == null) return new BigDecimal(0);
        return cashAmount;
    }

    public Integer getVouchers() {
        if (vouchers == null) return 0;
        return vouchers;
    }

    public Integer getWillExpireVoucher() {
        if (willExpireVoucher == null) return 0;
        return willExpireVoucher;
    }

    /**
     * An absent flag reads as 0, the same as an explicitly sent 0, so the two cannot be told
     * apart.
     */
    public Integer getWhetherWithPayPwd() {
        if (whetherWithPayPwd == null) return 0;
        return whetherWithPayPwd;
    }


    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setCashAmount(BigDecimal cashAmount) {
        this.cashAmount = cashAmount;
    }

    public void setVouchers(Integer vouchers) {
        this.vouchers = vouchers;
    }

    public void setWillExpireVoucher(Integer willExpireVoucher) {
        this.willExpireVoucher = willExpireVoucher;
    }

    public void setWhetherWithPayPwd(Integer whetherWithPayPwd) {
        this.whetherWithPayPwd = whetherWithPayPwd;
    }

}
