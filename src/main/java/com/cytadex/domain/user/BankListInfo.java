/*
 * Holds one bank's numeric id and its name.
 */
package com.cytadex.domain.user;

public class BankListInfo {
    public Integer id;
    public String name;
}
