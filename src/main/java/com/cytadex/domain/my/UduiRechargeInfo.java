/*
 * Plain holder of five string fields, with money kept as text rather than a number.
 */
package com.cytadex.domain.my;

public class UduiRechargeInfo {

    public String actImg;
    public String activityAppLinkId;
    public String appLinkId;
    public String money;
    public String qrcodeURL;
}
