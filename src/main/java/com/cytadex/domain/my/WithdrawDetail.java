/*
 * Holds one withdrawal's state, amount, times and destination bank account; the times are strings
 * and the amount is BigDecimal.
 */
package com.cytadex.domain.my;

import java.math.BigDecimal;

public class WithdrawDetail {
	//交易状态
	public Integer state;
	public BigDecimal appAmount;
	public String appTime;
	//银行账号
	public String dstAccountNo;
	//银行名字
	public String dstBankName;
	//银行当前户名
	public String dstAccountName;
	public String sucTime;
	public Integer whetherCancel;

}
