/*
 * Holds the string parameters of a WeChat Pay request, including the signature; all are kept as
 * text, even timestamp.
 */
package com.cytadex.domain.order;

public class WechatPay {

    public String appid;
    public String partnerid;
    public String prepayid;
    public String packages;
    public String noncestr;
    public String timestamp;
    public String sign;
    public String extData;

}
