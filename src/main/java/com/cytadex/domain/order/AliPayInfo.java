/*
 * Wraps a single string field, payInfo, with no logic.
 */
package com.cytadex.domain.order;

public class AliPayInfo {

    public String payInfo;
}
