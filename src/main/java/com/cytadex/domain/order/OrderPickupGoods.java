/*
 * Holds one pickup record: ids, pickup code and image, a use flag and times. It is Serializable,
 * so it does not block serializing the Order that holds it.
 */
package com.cytadex.domain.order;

import java.io.Serializable;

public class OrderPickupGoods implements Serializable {

    public Long id;
    public Integer orderId;
    public Long useTime;
    public String pickupImg;   //二维码图片
    public String pickupNo;
    public Boolean isUse;     //提货否
    public Long expireTime;    //提货过期时间
    public Long userId;
    public Long shopId;
}
