package com.cytadex.android.common;

import com.cytadex.util.AppConstants;

/**
 * 订单状态判断工具类。
 */
public final class OrderStatusUtils {

    /**
     * 获取订单状态的中文描述。
     *
     * - WAIT_SELLER_SEND_GOODS + indicator=4 → "未使用"
     * - TRADE_FINISHED + indicator=5 → "已使用"
     * - WAIT_SELLER_SEND_GOODS + indicator=6 → "未使用"
     * - TRADE_FINISHED + indicator=7 → "未使用"
     * - 其他 → 走 TradeStatus 标签映射
     *
     * @param tradeStatus  交易状态码（如 "WAIT_BUYER_PAY"）
     * @param indicator    订单状态指示符（4/5/6/7 有特殊处理）
     * @return 中文状态描述
     */
    public static String getStatusText(String tradeStatus, int indicator) {
        // Only these four status and indicator pairs override the label. TRADE_FINISHED with 7
        // also reads "未使用"; only TRADE_FINISHED with 5 gives "已使用".
        if ("WAIT_SELLER_SEND_GOODS".equals(tradeStatus) && indicator == 4) {
            return "未使用";
        } else if ("TRADE_FINISHED".equals(tradeStatus) && indicator == 5) {
            return "已使用";
        } else if ("WAIT_SELLER_SEND_GOODS".equals(tradeStatus) && indicator == 6) {
            return "未使用";
        } else if ("TRADE_FINISHED".equals(tradeStatus) && indicator == 7) {
            return "未使用";
        } else {
            // Any other pair, and a null status, is looked up by status alone. The indicator plays
            // no part in this lookup.
            return AppConstants.OrderStatus.TradeStatus.getTradeStatusLabels().get(tradeStatus);
        }
    }

    /**
     * 判断订单是否待付款。
     */
    public static boolean isWaitBuyerPay(String status) {
        // Putting the constant first on equals makes a null status return false instead of
        // throwing.
        return "WAIT_BUYER_PAY".equals(status);
    }

    /**
     * 判断订单是否处于"待付款"或"已被关闭(TRADE_CLOSED_BY_UDUI)"状态。
     */
    public static boolean isUnpaidOrClosed(String status) {
        return "WAIT_BUYER_PAY".equals(status) || "TRADE_CLOSED_BY_UDUI".equals(status);
    }

    /**
     * 判断订单是否交易完成。
     */
    public static boolean isTradeFinished(String status) {
        return "TRADE_FINISHED".equals(status);
    }
}
