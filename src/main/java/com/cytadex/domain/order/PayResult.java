/*
 * Wraps a single origOrderNo string.
 */
package com.cytadex.domain.order;

public class PayResult {

    public String origOrderNo;
}
