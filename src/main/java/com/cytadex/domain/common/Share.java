package com.cytadex.domain.common;

/**
 * 描    述：分享bean
 */

public class Share {
    public String text;   //分享的文本
    public String imageurl;  //分享的图片连接
    public String title;  //分享的标题
    public String url;   //分享的目的url
    public String iamgepath; //分享的本地图片路径
    /**
     * imageRsid is a primitive int, so it is 0 when unset, unlike the string fields, which stay
     * null.
     */
    public int imageRsid;
}
