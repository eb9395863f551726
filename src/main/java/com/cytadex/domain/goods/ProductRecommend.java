/*
 * Serializable recommendation entry with producId, name, imagePath and price; Product lists these
 * in productRecommendDtoList.
 */
package com.cytadex.domain.goods;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 描    述：产品推荐
 */
public class ProductRecommend implements Serializable{
    public Integer producId;
    public String name;
    public String imagePath;
    public BigDecimal price;
}
