/*
 * Holds one after-sales log step: operator, reason and type codes with their names, memo, a time
 * string, and images.
 */
package com.cytadex.domain.order;

import java.util.List;

public class AfterSaleslog {
    public Integer operatorId;
    public Integer operatorType;
    public Integer afterSalesReason;
    public String afterSalesReasonName;
    public Integer afterSalesType;
    public String afterSalesTypeName;
    public String img;
    public String operatorMemo;
    public String operatorTime;

    public List<String> imgArray;
}
