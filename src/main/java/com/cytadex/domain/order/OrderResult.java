/*
 * Holds two order numbers and a state; both number getters return an empty string instead of null,
 * and state has no getter.
 */
package com.cytadex.domain.order;

public class OrderResult {

    public String uduiOrderNo;
    public String paymentOrderNo;
    public String state;

    public String getPaymentOrderNo() {
        return paymentOrderNo == null ? "" : paymentOrderNo;
    }

    public String getUduiOrderNo() {
        return uduiOrderNo == null ? "" : uduiOrderNo;
    }
}
