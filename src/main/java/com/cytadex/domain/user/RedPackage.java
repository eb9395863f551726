/*
 * Describes one won prize entry with its gift, shop, activity, timing and reward amounts, filled
 * through public fields. The getters differ in how they handle a missing value: some text getters
 * return an empty string, several counts and ids return 0, envId and awardType return -1, and the
 * rest pass null through. activityName and activityImg are declared among the getters, but they
 * are ordinary fields.
 */
package com.cytadex.domain.user;

import java.math.BigDecimal;

public class RedPackage {

    public String activityCode; // 活动编号
    public Integer activityId; // 活动ID
    public String prodOwnerType;
    public String giftId; // 奖品ID
    public String giftImg;//商品图片
    public String giftName;//商品名称
    public Integer shopId; // 店铺id
    public String shopName;//店铺名称
    public BigDecimal sellPrice;
    public BigDecimal activityPrice;
    public Integer voucher; // U券数
    public Integer isExchange;//是否已兑换
    public String awardTime;
    public String expireTime;
    public String awardLevelName;//奖品等级
    public Integer envId;//所属环境编号
    public Integer awardType;//奖励类型
    public Integer giftNum;//商品数量
    public Integer ownerType;
    public Integer winVoucher;  // U券
    public Integer winCash;  // 奖励现金
    public Integer awardState;   // 领取状态
    public String awardDesc;   // 奖品描述
    public String chanceActivityCode; // 商品活动编号
    public Integer chanceActivityId; // 中奖活动id
    public Integer chancePartitionId; // 抽区所属环境id
    public Long remainExpireTime; // 剩余对应环境的支付倒计时

    public String getAwardLevelName() {
        return awardLevelName;
    }

    public String getActivityCode() {
        return activityCode;
    }

    /**
     * Returns an empty string instead of null, so callers can use String methods without a null
     * check.
     */
    public String getChanceActivityCode() {
        return null == chanceActivityCode ? "" : chanceActivityCode;
    }


    public Long getRemainExpireTime() {
        // The int 0 and the unboxed field meet as long, so the result is 0L when the countdown is
        // absent.
        return null == remainExpireTime ? 0 : remainExpireTime;
    }

    public Integer getChancePartitionId() {
        return null == chancePartitionId ? 0 : chancePartitionId;
    }

    public Integer getChanceActivityId() {
        return null == chanceActivityId ? 0 : chanceActivityId;
    }


    /**
     * Uses -1 rather than 0 for a missing value, so a real 0 stays distinguishable from an absent
     * one; getAwardType follows the same rule.
     */
    public Integer getEnvId() {
        return null == envId ? -1 : envId;
    }

    public Integer getAwardType() {
        return null == awardType ? -1 : awardType;
    }

    /**
     * Returns the raw field, which may be null. The other getters without a ternary do the same,
     * such as getGiftNum, getAwardState, getVoucher and getIsExchange.
     */
    public String getGiftId() {
        return giftId;
    }

    public String getGiftName() {
        return null == giftName ? "" : giftName;
    }

    public String getGiftImg() {
        return null == giftImg ? "" : giftImg;
    }

    public Integer getGiftNum() {
        return giftNum;
    }


    public String getAwardTime() {
        return null == awardTime ? "" : awardTime;
    }

    public String getExpireTime() {
        return null == expireTime ? "" : expireTime;
    }

    public String getProdOwnerType() {
        return prodOwnerType;
    }

    public String getAwardDesc() {
        return awardDesc;
    }

    public Integer getAwardState() {
        return awardState;
    }

    public String activityName;
    public String activityImg;

    public Integer getActivityId() {
        return activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getActivityImg() {
        return activityImg;
    }

    public Integer getOwnerType() {
        return ownerType;
    }

    /**
     * A missing shop id reads as 0 and a missing shop name as empty text.
     */
    public Integer getShopId() {
        return null == shopId ? 0 : shopId;
    }

    public String getShopName() {
        return null == shopName ? "" : shopName;
    }

    public BigDecimal getSellPrice() {
        return sellPrice;
    }

    public BigDecimal getActivityPrice() {
        return activityPrice;
    }

    public Integer getVoucher() {
        return voucher;
    }

    public Integer getIsExchange() {
        return isExchange;
    }

    /**
     * Both reward getters return 0 when the value is absent, so sums of winVoucher and winCash
     * need no null check.
     */
    public Integer getWinVoucher() {
        return null == winVoucher ? 0 : winVoucher;
    }

    public Integer getWinCash() {
        return null == winCash ? 0 : winCash;
    }

}
