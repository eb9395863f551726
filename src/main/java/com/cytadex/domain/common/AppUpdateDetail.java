/*
 * Public-field holder for an update's version, download URL and description.
 */
package com.cytadex.domain.common;

public class AppUpdateDetail {
    public String version; // 版本号
    public String downLoadURL;  //下载地址
    public String desc;     //升级描述
}
