/*
 * Groups a code, a base64 image string imgSrc and validateCode.
 */
package com.cytadex.domain.common;

public class ImageResult {
    public String code; // 编码
    public String imgSrc; // base64码
    public String validateCode; //验证码
}
