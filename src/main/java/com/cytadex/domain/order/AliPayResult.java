/*
 * Wraps one payInfo string; this class does not parse the structure sketched below.
 */
package com.cytadex.domain.order;

public class AliPayResult {

    /**
     * payInfo : {"memo":"","result":"","resultStatus":"","resultStatusDesc":"订单已支付"}
     */

    public String payInfo;
}
