/*
 * Serializable SKU entry holding price, stock, vouchers, name and feature text for one variant of
 * a product, linked back to it by productId. Getters for id, stock and vouchers return 0 when
 * null, the price getters return a new zero BigDecimal, and name and feature return an empty
 * string, so display code can read them without null checks. getProductId and getProName return
 * the field unchanged.
 */
package com.cytadex.domain.goods;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class Skusdata implements Serializable {
    private Integer id; // skuId
    private BigDecimal oldPrice;// 原价
    /**
     * getFeature returns an empty string when this is null, so an unset feature reads the same as
     * an empty one.
     */
    private String feature ; //Sku特征; 
    private BigDecimal price; // 销售价, 即售价
    private BigDecimal inPrice; // 进货价
    private Integer vouchers; //面值
    private Integer productId; //商品Id
    private String name;//商品名称
    private Integer stock; //库存数量
    public List<String> imgs;
    /**
     * Public, with no setter or getter; per its note, null means no freight charge.
     */
    public String feightDetailed; // 不同运费组成的成分, null表示免运费


    public void setStock(Integer stock) {
        this.stock = stock;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public Integer getId() {
        return id != null ? id : 0;
    }

    public Integer getStock() {
        return stock != null ? stock : 0;
    }

    public BigDecimal getOldPrice() {
        return oldPrice != null ? oldPrice : new BigDecimal(0.0);
    }

    public BigDecimal getPrice() {
        return price != null ? price : new BigDecimal(0.0);
    }

    public BigDecimal getInPrice() {
        return inPrice != null ? inPrice : new BigDecimal(0.0);
    }

    public Integer getVouchers() {

        return vouchers != null ? vouchers : 0;
    }

    public String getName() {
        return name != null ? name : "";
    }


    public String getFeature() {
        return feature != null ? feature : "";
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setOldPrice(BigDecimal oldPrice) {
        this.oldPrice = oldPrice;
    }

    public void setInPrice(BigDecimal inPrice) {
        this.inPrice = inPrice;
    }

    public void setVouchers(Integer vouchers) {
        this.vouchers = vouchers;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public Integer getProductId() {
        return productId;
    }

    /**
     * Primitive int, so it starts at 0 and is never null, unlike the boxed fields above.
     */
    private int jdLimitCount; //限购
    public int getJdLimitCount() {
        return jdLimitCount;
    }

    public void setJdLimitCount(int jdLimitCount) {
        this.jdLimitCount = jdLimitCount;
    }

    /**
     * proName is separate from name: setName and setProName write different fields, and only
     * getName substitutes an empty string for null.
     */
    private String proName;//商品名
    public String getProName() {
        return proName;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }


 }
