/*
 * Groups fixed flags, integers, result-code strings and order status strings in nested static
 * classes, so callers reference them by qualified name. Nearly every member is a plain
 * compile-time constant; the only code is TradeStatus.getTradeStatusLabels, which maps trade
 * status strings to display labels.
 */
package com.cytadex.util;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * General constants
 *
 */
public class AppConstants {
	/**
	 * As compile-time constants, these values are copied into each caller, so a new value takes
	 * effect only once callers are recompiled.
	 */
	public static final boolean FLAG_ENABLED = true;
	public static final boolean FLAG_B = false;
	public static final boolean FLAG_C = false;
	public static final boolean FLAG_D = false;
	public static final boolean FLAG_E = false;
	public static final boolean FLAG_F = false;
	public static final int INT_VALUE_G = 2;
	public static final int INT_VALUE_H = 14;
	public static final int INT_VALUE_I = 1;
	public static final int INT_VALUE_J = 0;
	public static final int INT_VALUE_K = 0;
	public static final int INT_VALUE_L = 1;

	/**
	 * Business result codes
	 */
	public static class BusinessCodes {

		/**
		 * Each code group uses its own one-letter prefix plus three zero-padded digits, so no
		 * value repeats across groups; incoming codes must match these strings exactly to compare
		 * equal.
		 */
		public static class ReasonCodes {
			public static final String REASON_CODE_1 = "R001";
			public static final String REASON_CODE_2 = "R002";
			public static final String REASON_CODE_3 = "R003";
			public static final String REASON_CODE_4 = "R004";
			public static final String REASON_CODE_5 = "R005";
			public static final String REASON_CODE_6 = "R006";
			public static final String REASON_CODE_7 = "R007";
			public static final String REASON_CODE_8 = "R008";
			public static final String REASON_CODE_9 = "R009";
			public static final String REASON_CODE_10 = "R010";
			public static final String REASON_CODE_11 = "R011";
			public static final String REASON_CODE_12 = "R012";
			public static final String REASON_CODE_13 = "R013";
			public static final String REASON_CODE_14 = "R014";
			public static final String REASON_CODE_15 = "R015";
		}

		public static class ActionCodes {
			public static final String ACTION_CODE_1 = "A001";
			public static final String ACTION_CODE_2 = "A002";
			public static final String ACTION_CODE_3 = "A003";
			public static final String ACTION_CODE_4 = "A004";
			public static final String ACTION_CODE_5 = "A005";
			public static final String ACTION_CODE_6 = "A006";
			public static final String ACTION_CODE_7 = "A007";
			public static final String ACTION_CODE_8 = "A008";
			public static final String ACTION_CODE_9 = "A009";
			public static final String ACTION_CODE_10 = "A010";
		}

		/**
		 * Numbering jumps from HINT_CODE_1 to HINT_CODE_3; no HINT_CODE_2 exists here.
		 */
		public static class HintCodes {
			public static final String HINT_CODE_1 = "H001";
			public static final String HINT_CODE_3 = "H003";
			public static final String HINT_CODE_4 = "H004";
			public static final String HINT_CODE_5 = "H005";
			public static final String HINT_CODE_6 = "H006";
		}

		public static class PaymentCodes {
			public static final String PAYMENT_CODE_1 = "P001";
			public static final String PAYMENT_CODE_2 = "P002";
			public static final String PAYMENT_CODE_3 = "P003";
			public static final String PAYMENT_CODE_4 = "P004";
			public static final String PAYMENT_CODE_5 = "P005";
			public static final String PAYMENT_CODE_6 = "P006";
			public static final String PAYMENT_CODE_7 = "P007";
			public static final String PAYMENT_CODE_8 = "P008";
			public static final String PAYMENT_CODE_9 = "P009";
			public static final String PAYMENT_CODE_10 = "P010";
			public static final String PAYMENT_CODE_11 = "P011";
		}

		public static class TradeCodes {
			public static final String TRADE_CODE_1 = "T001";
			public static final String TRADE_CODE_2 = "T002";
			public static final String TRADE_CODE_3 = "T003";
			public static final String TRADE_CODE_4 = "T004";
			public static final String TRADE_CODE_5 = "T005";
			public static final String TRADE_CODE_6 = "T006";

		}
	}

	/**
	 * Order related constants
	 */
	public static final class OrderStatus {

		/**
		 * WaitStatusValues sits two levels deep, so uses read
		 * OrderStatus.OrderWaitStatuses.WaitStatusValues.NAME.
		 */
		public static final class OrderWaitStatuses {
			public static final class WaitStatusValues{
				/**
				 * Each value equals its constant name without the STATUS_ prefix.
				 */
				public static final String STATUS_WAIT_SELLER_AGREE = "WAIT_SELLER_AGREE";
				public static final String STATUS_WAIT_BUYER_RETURN_GOODS = "WAIT_BUYER_RETURN_GOODS";
				public static final String STATUS_WAIT_SELLER_CONFIRM_GOODS = "WAIT_SELLER_CONFIRM_GOODS";
				public static final String STATUS_SELLER_REFUSE_BUYER = "SELLER_REFUSE_BUYER";
				public static final String STATUS_CLOSED = "CLOSED";
				public static final String STATUS_SUCCESS = "SUCCESS";
			}
		}

		/**
		 * Refund types, goods states and pay flags are small consecutive integers starting at 0 or
		 * 1.
		 */
		public static final class RefundTypes {
			public static final int REFUND_TYPE_1 = 1;
			public static final int REFUND_TYPE_2 = 2;
		}

		public static final class GoodsStates {
			public static final int GOODS_STATE_0 = 0;
			public static final int GOODS_STATE_1 = 1;
			public static final int GOODS_STATE_2 = 2;
		}

		public static final class PayFlags {
			public static final int PAY_FLAG_0 = 0;
			public static final int PAY_FLAG_1 = 1;
		}

		public static final class TradeStatus{
			/**
			 * Each value equals its constant name minus TRADE_STATUS_, except
			 * TRADE_STATUS_TRADE_CLOSED_BY_PLATFORM, whose value differs; compare against the
			 * constant rather than typing the literal.
			 */
			public static final String TRADE_STATUS_WAIT_BUYER_PAY = "WAIT_BUYER_PAY";

			public static final String TRADE_STATUS_SELLER_CONSIGNED_PART = "SELLER_CONSIGNED_PART";

			public static final String TRADE_STATUS_WAIT_SELLER_SEND_GOODS = "WAIT_SELLER_SEND_GOODS";

			public static final String TRADE_STATUS_WAIT_BUYER_CONFIRM_GOODS = "WAIT_BUYER_CONFIRM_GOODS";

			public static final String TRADE_STATUS_TRADE_BUYER_SIGNED = "TRADE_BUYER_SIGNED";

			public static final String TRADE_STATUS_TRADE_FINISHED = "TRADE_FINISHED";

			public static final String TRADE_STATUS_TRADE_CLOSED = "TRADE_CLOSED";

			public static final String TRADE_STATUS_TRADE_CLOSED_BY_PLATFORM = "TRADE_CLOSED_BY_UDUI";

			public static final String TRADE_STATUS_WAIT_SELLER_CONFIRM = "WAIT_SELLER_CONFIRM";

			/**
			 * Builds a new LinkedHashMap on every call, so iteration follows the order of the put
			 * calls and each caller may modify its own copy. The labels are many-to-one: three
			 * statuses map to the awaiting-shipment label and two to the closed label, so the map
			 * cannot be inverted to recover a status.
			 */
			public static Map<String, String> getTradeStatusLabels() {
				Map<String, String> labels = new LinkedHashMap<>();
				// A status absent from this map yields null from get, so callers need a fallback
				// for values not listed here.
				labels.put(TradeStatus.TRADE_STATUS_WAIT_BUYER_PAY, "待付款");
				labels.put(TradeStatus.TRADE_STATUS_SELLER_CONSIGNED_PART, "待发货");
				labels.put(TradeStatus.TRADE_STATUS_WAIT_SELLER_SEND_GOODS, "待发货");
				// Labels are Chinese display text for awaiting payment, awaiting shipment,
				// awaiting receipt, received, trade successful and trade closed.
				labels.put(TradeStatus.TRADE_STATUS_WAIT_BUYER_CONFIRM_GOODS, "待收货");
				labels.put(TradeStatus.TRADE_STATUS_TRADE_BUYER_SIGNED, "已收货");
				labels.put(TradeStatus.TRADE_STATUS_TRADE_FINISHED, "交易成功");
				labels.put(TradeStatus.TRADE_STATUS_TRADE_CLOSED, "交易关闭");
				labels.put(TradeStatus.TRADE_STATUS_TRADE_CLOSED_BY_PLATFORM, "交易关闭");
				labels.put(TradeStatus.TRADE_STATUS_WAIT_SELLER_CONFIRM, "待发货");
				return labels;
			}

		}
	}

	public static final class IntGroups {
		public static final class IntGroupA {
			/**
			 * Values run 1 to 4 with no gap.
			 */
			public static final int MODE_1 = 1;
			public static final int MODE_2 = 2;
			public static final int MODE_3 = 3;
			public static final int MODE_4 = 4;
		}

		public static final class IntGroupB {
			/**
			 * Declared out of numeric order, but the values cover 1 to 6 exactly once each.
			 */
			public static final int OPTION_4 = 4;
			public static final int OPTION_3 = 3;
			public static final int OPTION_1 = 1;
			public static final int OPTION_2 = 2;
			public static final int OPTION_5 = 5;
			public static final int OPTION_6 = 6;
		}
	}
}
