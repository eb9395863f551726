/*
 * Plain holder of a delivery company, tracking number, flow status and user id.
 */
package com.cytadex.domain.order;

public class Express {
    public Long companyId;
    public String companyName;
    public String deliveryNo;
    public String flowStat;
    public Integer userId;

}
