/*
 * Exposes an isShow flag and showWords text; isShow is an int, so it defaults to 0.
 */
package com.cytadex.domain.common;

public class LFloor {
	private int isShow;
	private String showWords;

	public int getIsShow() {
		return isShow;
	}
	
	public String getShowWords() {
		return showWords;
	}
}
