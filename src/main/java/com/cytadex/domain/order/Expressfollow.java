/*
 * Holds one tracking step as a context text and a time string.
 */
package com.cytadex.domain.order;

public class Expressfollow {
    public String context;
    public String time;
}
