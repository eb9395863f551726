/*
 * Holds one withdrawal record; id is a primitive int, so an absent id reads as 0.
 */
package com.cytadex.domain.order;

import java.math.BigDecimal;

public class WithdrawRecordList {
	public BigDecimal amount;
	//1,表示提现申请中 2,提现申请通过，转账中3转账成功 4转账失败(除去定义是这四个，否则为错误或者没有解释)
	public Integer state;
	public String createTime;
	public int id;
}
