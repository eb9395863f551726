package com.cytadex.domain.shop;

/**
 * A photo of a shop's album (v1/shop/{shopId}/photo/{photoId}).
 */
public class ShopImage {

    public String name;
    public String linkedUrl;
}
