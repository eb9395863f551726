/*
 * Update check result: an upgradeFlag string plus a nested AppUpdateDetail.
 */
package com.cytadex.domain.common;

public class AppUpdate {
    public String upgradeFlag;  //升级标志：y、有升级，n、不升级
    public AppUpdateDetail versionDetailDto; //升级详情
}
