/*
 * Holds a shop's audit status and audit memo, its circle name, an invite shop id and a nested Shop
 * record.
 */
package com.cytadex.domain.shop;

public class ShopNewStatus {
    /**
     * auditStatus：门店的审核状态
     * auditMemo：审核意见
     */
    public Integer auditStatus;
    public String auditMemo;
    public String circleName;
    public Integer inviteShopId;
    public Shop shopDto;
}
