/*
 * Tree node of shop classes in which childList nests further ShopClass nodes; every field is
 * public, but only id and name have setters.
 */
package com.cytadex.domain.shop;

import java.util.List;

/**
 * A shop class (v1/shop/shopClass) with its child classes.
 */
public class ShopClass {

    public Long id;
    public String name;
    public Long categoryId;
    public String categoryName;
    /**
     * Null at a leaf unless the data sends an empty list; getChildList returns it as held.
     */
    public List<ShopClass> childList;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ShopClass> getChildList() {
        return childList;
    }
}
