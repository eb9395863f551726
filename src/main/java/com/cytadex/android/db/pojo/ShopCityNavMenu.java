/*
 * Plain mutable data holder for one navigation menu entry: an id, a link described by type, linked
 * id, name and URL, an image, a parent id and a show-top flag, each read and written through its
 * own getter and setter with no checks.
 */
package com.cytadex.android.db.pojo;

/**
 * 商场城市菜单
 */

public class ShopCityNavMenu  {

    private Long id;
    /**
     * SuperMarketActivity.onNavMenuSelected chooses its target screen from this value, unboxing it
     * for each comparison, so it must not be null there.
     */
    private Short linkedType;
    private Long linkedId;
    private String linkedName;
    private String linkedUrl;
    private String image;

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    private Long parentId;

    public Short getShowTop() {
        return showTop;
    }

    public void setShowTop(Short showTop) {
        this.showTop = showTop;
    }

    private Short showTop;

    /**
     * Leaves every field null; callers fill it through the setters.
     */
    public ShopCityNavMenu() {
    }

    public ShopCityNavMenu(Long id) {
        this.id = id;
    }

    /**
     * Assigns each argument to the field of the same name, in parameter order, with no checks.
     */
    public ShopCityNavMenu(Long id, Short linkedType, Long linkedId, String linkedName, String linkedUrl, String image, Long parentId, Short showTop) {
        this.id = id;
        this.linkedType = linkedType;
        this.linkedId = linkedId;
        this.linkedName = linkedName;
        this.linkedUrl = linkedUrl;
        this.image = image;
        this.parentId = parentId;
        this.showTop = showTop;
    }

    public Long getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public Long getLinkedId() {
        return linkedId;
    }

    public String getLinkedName() {
        return linkedName;
    }

    public Short getLinkedType() {
        return linkedType;
    }

    public String getLinkedUrl() {
        return linkedUrl;
    }


    public void setId(Long id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLinkedId(Long linkedId) {
        this.linkedId = linkedId;
    }

    public void setLinkedName(String linkedName) {
        this.linkedName = linkedName;
    }

    public void setLinkedType(Short linkedType) {
        this.linkedType = linkedType;
    }

    public void setLinkedUrl(String linkedUrl) {
        this.linkedUrl = linkedUrl;
    }


}
