/*
 * Limits a text field to decimal numbers with at most two fraction digits and a capped integer
 * part. Android calls filter before each edit. Returning dest.subSequence(dstart, dend) keeps the
 * text being replaced, which rejects the edit; returning an empty string drops the typed text.
 */
package com.cytadex.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DecimalInputFilter implements InputFilter {
	// 限制最大数
	private final int MAX_VALUE_LIMIT = Integer.MAX_VALUE;
	// 小数点后的位数，这里是2
	private final int DECIMAL_DIGITS = 2;

	// 整数部分允许的最大位数
	private int maxLength = 7;

	private static final String ZERO_STRING = "0";

	/**
	 * 小数点
	 */
	private final String DECIMAL_SEPARATOR = ".";

	/**
	 * 只能输入0-9和小数点
	 */
	private Pattern NUMBER_PATTERN = Pattern.compile("([0-9]|\\.)*");


	public DecimalInputFilter() {

	}

	/**
	 * The length covers integer digits, the point and two decimals: length 10 gives maxLength 7,
	 * the same as the default.
	 */
	public DecimalInputFilter(int length) {
		this.maxLength = length - DECIMAL_DIGITS - 1;
	}

	/**
	 * @param source
	 *            要输入的插入的文本
	 * @param start
	 *            source开始截取的位置
	 * @param end
	 *            source结束截取的位置
	 * @param dest
	 *            当前文本
	 * @param dstart
	 *            dest中被替换的开始位置
	 * @param dend
	 *            dest中被替换的结束位置
	 */
	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
			int dend) {
		CharSequence returnStr;

		String sourceStr = source.toString();

		String destStr = dest.toString();

		if (TextUtils.isEmpty(sourceStr)) {
			returnStr = "";
		} else {
			Matcher matcher = NUMBER_PATTERN.matcher(source);
			if (destStr.contains(DECIMAL_SEPARATOR)) {
				/*当前文本已有小数点，
				* 1、如果出入的不是数，返回空文本
				* 2、输入的是数，如果文本长度超过最大长度截取结果
				* 3、计算小数点后的位数，超过指定位数的，返回截取结果
				* */
				if (!matcher.matches()) {
					return "";
				} else {
					if (DECIMAL_SEPARATOR.equals(sourceStr)) {
						return "";
					}
				}

				int index = destStr.indexOf(DECIMAL_SEPARATOR);
				// dcn is the cursor distance past the point: with 12.3 and the cursor at 4, dcn is
				// 2 and one more digit fits; with 12.34 it is 3 and input is refused.
				int dcn = dend - index;
				if ((dstart == maxLength
						&& index == maxLength )) {
					return dest.subSequence(dstart, dend);
				}

				if (dcn > DECIMAL_DIGITS) {
					return dest.subSequence(dstart, dend);
				}
			} else {
				if (!matcher.matches()) {
					return "";

				} else {
					// Typing at the integer limit turns the input into the point plus 00: after
					// 1234567, typing 8 gives 1234567.00.
					if (dstart == maxLength) {
						if(sourceStr.contains(DECIMAL_SEPARATOR)){
							return dest.subSequence(dstart, dend) + sourceStr + "00";
						}
						return dest.subSequence(dstart, dend) + DECIMAL_SEPARATOR + "00";
					}
					if ((DECIMAL_SEPARATOR.equals(sourceStr) || ZERO_STRING
							.equals(sourceStr)) && TextUtils.isEmpty(destStr)) {
						return ZERO_STRING + DECIMAL_SEPARATOR;
					}
				}
			}

			try {
				// Parses dest with source appended at the end, whatever the cursor position; text
				// that cannot be parsed is dropped.
				if (Double.parseDouble(destStr + sourceStr) >= MAX_VALUE_LIMIT) {
					return dest.subSequence(dstart, dend);
				}
			} catch (NumberFormatException e) {
				return "";
			}


			returnStr = dest.subSequence(dstart, dend) + sourceStr;
		}
		return returnStr;
	}

}
