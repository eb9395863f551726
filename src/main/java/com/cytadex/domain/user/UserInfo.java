/*
 * Holds a user's phone, giveTicket value and creation time.
 */
package com.cytadex.domain.user;

public class UserInfo {
    public String phone;
    public Integer giveTicket;
    public Long createTime;
}
