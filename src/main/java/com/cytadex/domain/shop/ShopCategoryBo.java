package com.cytadex.domain.shop;

import java.util.List;

/**
 * A goods category of one shop (v1/product/category/self) with its child categories.
 */
public class ShopCategoryBo {

    public Integer id;
    public String name;
    public List<ShopCategoryBo> childrens;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
