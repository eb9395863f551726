/*
 * Public-field holder whose getRemainChangce turns a null remainChangce into 0; the other fields
 * stay nullable.
 */
package com.cytadex.domain.acts;

public class Lottery {
    public Integer remainChangce;
    public Integer type;
    public Boolean canLottery;

    public Integer getRemainChangce() {
        return remainChangce == null ? 0 : remainChangce;
    }
}
