/*
 * Holds htmlTitle, htmlText and htmlEnd for a product detail view; each getter returns an empty
 * string in place of null, so callers never receive null.
 */
package com.cytadex.domain.goods;

/**
 * 描    述：商品详情
 */
public class goodDetails {


    private String htmlTitle; // 标题
    private String htmlText; // 文字介绍
    private String htmlEnd; // 结束语

    public String getHtmlTitle() {
        return htmlTitle != null ? htmlTitle : "";
    }

    public String getHtmlText() {
        return htmlText != null ? htmlText : "";
    }

    public String getHtmlEnd() {
        return htmlEnd != null ? htmlEnd : "";
    }
}
