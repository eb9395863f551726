/*
 * Holds a state value and its description as two public, mutable strings.
 */
package com.cytadex.domain.pay;

/**
 * 交易状态类
 */
public class TradeState {

	public String state;
	
	public String stateDesc;
}
