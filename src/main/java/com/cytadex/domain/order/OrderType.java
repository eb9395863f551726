/*
 * Holds four order counts in private boxed fields. Each getter returns an int and maps a count
 * that was never set to 0. Each setter takes an int, so once a count is set it cannot be put back
 * to null.
 */
package com.cytadex.domain.order;

public class OrderType {

	//待付款
	private Integer waitBuyerPayCount;
	
	//待发货
	private Integer waitSellerSendGoodsCount;

	// 待收货
	private Integer waitBuyerConfirmGoodsCount;

	// 待评论
	private Integer waitBuyerCommentCount;

	/**
	 * Example: a fresh instance returns 0 here; after setWaitBuyerPayCount(3) it returns 3.
	 */
	public int getWaitBuyerPayCount() {
		return waitBuyerPayCount != null ? waitBuyerPayCount : 0;
	}

	public void setWaitBuyerPayCount(int waitBuyerPayCount) {
		this.waitBuyerPayCount = waitBuyerPayCount;
	}

	public int getWaitSellerSendGoodsCount() {
		return waitSellerSendGoodsCount != null ? waitSellerSendGoodsCount : 0;
	}

	public void setWaitSellerSendGoodsCount(int waitSellerSendGoodsCount) {
		this.waitSellerSendGoodsCount = waitSellerSendGoodsCount;
	}

	public int getWaitBuyerConfirmGoodsCount() {
		return waitBuyerConfirmGoodsCount != null ? waitBuyerConfirmGoodsCount : 0;
	}

	public void setWaitBuyerConfirmGoodsCount(int waitBuyerConfirmGoodsCount) {
		this.waitBuyerConfirmGoodsCount = waitBuyerConfirmGoodsCount;
	}

	public int getWaitBuyerCommentCount() {
		return waitBuyerCommentCount != null ? waitBuyerCommentCount : 0;
	}

	public void setWaitBuyerCommentCount(int waitBuyerCommentCount) {
		this.waitBuyerCommentCount = waitBuyerCommentCount;
	}
}
