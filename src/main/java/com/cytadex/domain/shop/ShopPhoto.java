/*
 * Holds a photo group's id, name, description, picture count and state.
 */
package com.cytadex.domain.shop;

public class ShopPhoto {
    public Integer id;
    public String name;
    public String description;//描述
    public Integer count;//图片数量
    public Integer state;
}
