/*
 * Holds one payment error for the error-report request: the caller fills it through one setter per
 * field, and there is no getter, so the fields can be read back only by reflection.
 */
package com.cytadex.domain;

/**
 * Body of POST v1/report/errorMsg: one payment error of this device.
 */
public class ErrorMessageBody {

    private String event;
    private String errorInfo;
    private String time;
    private String deviceNo;
    private String appVersion;
    /**
     * A primitive int, so a network type that was never set goes out as 0 rather than null, unlike
     * the String fields here.
     */
    private int networkType;
    private String platform;
    private String platformVersion;
    private String terminal;

    public void setEvent(String event) {
        this.event = event;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setNetworkType(int networkType) {
        this.networkType = networkType;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setPlatformVersion(String platformVersion) {
        this.platformVersion = platformVersion;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }
}
