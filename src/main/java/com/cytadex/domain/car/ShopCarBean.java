/*
 * Models a shopping cart reply: success, resultCode and errorMessage give the outcome, and module
 * holds a CarBean with two lists. cartBySellerList groups cart lines by seller, each
 * CartBySellerListBean owning a list of ShoppingCartDtoListBean lines, and each line may carry
 * feature lists and ProductSpecListBean spec options; failureProductList holds further lines of
 * that same type. Many getters swap null for 0, 0L, an empty string or a zero BigDecimal so
 * reading code can skip null checks, while others return raw values. The selection and edit flags
 * are plain state set by callers, and no code here keeps seller flags and line flags in step.
 */
package com.cytadex.domain.car;

import com.cytadex.domain.goods.Feature;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 购物车列表实体
 */
public class ShopCarBean implements Serializable {

    /**
     * Envelope fields: success, resultCode and errorMessage describe the outcome and module
     * carries the cart data, and nothing here checks that module is set when success is true.
     */
    private boolean success;
    private String resultCode;
    private String errorMessage;
    private CarBean module;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    /**
     * Declared to return Object though the field is a String, so callers must cast it or call
     * toString to use it as text, and a missing message comes back as null.
     */
    public Object getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * Returns the stored CarBean itself, or null if none was set; every cart read starts here and
     * then goes down through getCartBySellerList or getFailureProductList.
     */
    public CarBean getModule() {
        return module;
    }

    public void setModule(CarBean module) {
        this.module = module;
    }

    /**
     * Holds the cart body: cartBySellerList groups lines by seller, and failureProductList is a
     * separate flat list of lines of the same ShoppingCartDtoListBean type used inside the seller
     * groups.
     */
    public static class CarBean implements Serializable {
        private ArrayList<CartBySellerListBean> cartBySellerList;
        private ArrayList<CartBySellerListBean.ShoppingCartDtoListBean> failureProductList;

        /**
         * CarBean has no setters, so both lists stay null unless something writes the private
         * fields directly; the getters hand back the lists themselves, so adding or removing
         * entries through them changes this bean.
         */
        public ArrayList<CartBySellerListBean> getCartBySellerList() {
            return cartBySellerList;
        }

        public ArrayList<CartBySellerListBean.ShoppingCartDtoListBean> getFailureProductList() {
            return failureProductList;
        }

        /**
         * Flat record of one cart line with public fields; each getter turns null into a default
         * (0 for numbers, an empty string for text, a new zero BigDecimal for prices), so a record
         * with no data reads as 0 items at price 0 instead of throwing.
         */
        public static class FailureProductListBean implements Serializable {

            public Integer id;
            public Integer userId;
            public Integer sellerId;
            public Integer productId;
            public Integer activityId;
            public String activityName;
            public Integer productCount;
            public BigDecimal origPrice;
            public String status;
            public Integer vouchers;
            public String expireTime;
            public String sellerName;
            public Integer productSpecId;
            public String productSpecName;
            public Integer inventory;
            public String invalidReason;
            public String productName;
            public String productImg;
            public BigDecimal sellerPrice;
            public Integer sellerType;

            /**
             * A null id reads as 0, so a 0 from this getter cannot tell an unset id apart from a
             * real id of 0.
             */
            public Integer getId() {
                return id == null ? 0 : id;
            }

            public Integer getUserId() {
                return userId == null ? 0 : userId;
            }

            public Integer getSellerType() {
                return sellerType == null ? 0 : sellerType;
            }

            public String getSellerName() {
                return sellerName == null ? "" : sellerName;
            }

            /**
             * The default is applied on read, not on write: after setSellerName(null) the field
             * holds null, yet getSellerName still returns an empty string.
             */
            public void setSellerName(String sellerName) {
                this.sellerName = sellerName;
            }

            public Integer getSellerId() {
                return sellerId == null ? 0 : sellerId;
            }

            public Integer getProductId() {
                return productId == null ? 0 : productId;
            }

            public Integer getProductSpecId() {
                return productSpecId == null ? 0 : productSpecId;
            }

            public String getProductSpecName() {
                return productSpecName == null ? "" : productSpecName;
            }


            public Integer getActivityId() {
                return activityId == null ? 0 : activityId;
            }

            public String getActivityName() {
                return activityName == null ? "" : activityName;
            }

            public String getProductName() {
                return productName == null ? "" : productName;
            }

            public String getProductImg() {
                return productImg == null ? "" : productImg;
            }

            public Integer getProductCount() {
                return productCount == null ? 0 : productCount;
            }

            /**
             * Each call builds a fresh zero from the double 0.0, which has scale 0;
             * BigDecimal.equals is scale-sensitive, so a server price of 0.00 is not equal to this
             * zero while compareTo returns 0, and prices should be compared with compareTo.
             */
            public BigDecimal getOrigPrice() {
                return origPrice == null ? new BigDecimal(0.0) : origPrice;
            }

            public BigDecimal getSellerPrice() {
                return sellerPrice == null ? new BigDecimal(0.0) : sellerPrice;
            }

            public Integer getVouchers() {
                return vouchers == null ? 0 : vouchers;
            }

            public String getExpireTime() {
                return expireTime == null ? "" : expireTime;
            }


            public String getStatus() {
                return status == null ? "" : status;
            }

            public Integer getInventory() {
                return inventory == null ? 0 : inventory;
            }

            public String getInvalidReason() {
                return invalidReason == null ? "" : invalidReason;
            }

            public void setInvalidReason(String invalidReason) {
                this.invalidReason = invalidReason;
            }

        }

        /**
         * One seller's group in the cart: seller identity, its shoppingCartDtoList of lines, and
         * two boolean flags that start false and change only through the setters or direct field
         * writes.
         */
        public static class CartBySellerListBean implements Serializable {
            private Integer sellerId;
            private Integer sellerType;
            private String sellerName;

            /**
             * These two flags are public and also wrapped by isBeginEdit/setBeginEdit and
             * isChoosed/setChoosed, so a direct field write and a setter call change the same
             * value.
             */
            public boolean isBeginEdit;//是否开始编辑了
            public boolean isChoosed;//是否选中该商家

            public void setSellerType(Integer sellerType) {
                this.sellerType = sellerType;
            }

            public void setSellerName(String sellerName) {
                this.sellerName = sellerName;
            }

            public void setSellerId(Integer sellerId) {
                this.sellerId = sellerId;
            }

            public boolean isBeginEdit() {
                return isBeginEdit;
            }

            public void setBeginEdit(boolean beginEdit) {
                isBeginEdit = beginEdit;
            }

            /**
             * Choosing a seller here does not touch the isChoosed flags of its shoppingCartDtoList
             * lines; callers must keep seller and line selection in step themselves.
             */
            public boolean isChoosed() {
                return isChoosed;
            }

            public void setChoosed(boolean choosed) {
                isChoosed = choosed;
            }

            /**
             * Lines for this seller; null until setShoppingCartDtoList is called or the field is
             * filled directly, and getShoppingCartDtoList returns this same list object.
             */
            private ArrayList<ShoppingCartDtoListBean> shoppingCartDtoList;

            /**
             * Seller getters turn null into 0 or an empty string, so a group with no seller data
             * reads as seller 0 with a blank name.
             */
            public Integer getSellerType() {
                return sellerType == null ? 0 : sellerType;
            }

            public String getSellerName() {
                return sellerName == null ? "" : sellerName;
            }

            public Integer getSellerId() {
                return sellerId == null ? 0 : sellerId;
            }

            public ArrayList<ShoppingCartDtoListBean> getShoppingCartDtoList() {
                return shoppingCartDtoList;
            }

            public void setShoppingCartDtoList(ArrayList<ShoppingCartDtoListBean> shoppingCartDtoList) {
                this.shoppingCartDtoList = shoppingCartDtoList;
            }

            /**
             * One line in the cart. Many getters replace null with a default, but getId,
             * getProductSpecId, getInvalidReason and the four list getters return raw values, so
             * callers must null-check those.
             */
            public static class ShoppingCartDtoListBean implements Serializable {
                private Integer sellerId;
                private Long productId;
                private String productName;
                private String productSpecName;
                private Integer activityId;
                private String activityName;
                private BigDecimal origPrice;
                private BigDecimal sellerPrice;
                private Integer inventory;
                private Integer vouchers;
                private Integer productCount;
                private String status;
                private Integer userId;
                private String expireTime;
                private String sellerName;
                private String invalidReason;
                private Integer productSpecId;
                private Integer id;
                private String productImg;
                /**
                 * A plain int, so it starts at 0 and, unlike the boxed fields, can never be null;
                 * getIsFirst returns it unchanged.
                 */
                private int isFirst;//是否是第一个
                private boolean isFailure;//是否是失效的
                private Integer sellerType;
                /**
                 * Protected, so besides the accessors, subclasses and classes in this package can
                 * also write it directly.
                 */
                protected boolean isShopSelected; //标记 是否是单个商铺选中

                /**
                 * Public fields with no defaults, so each may be null; skus and jdSkus hold
                 * ProductSpecListBean entries, and the feature/skus pair and the jdFeature/jdSkus
                 * pair are kept apart and never merged here.
                 */
                public Integer envId;
                public List<Feature> feature;
                public List<ProductSpecListBean> skus;//sku键类型

                public List<Feature> jdFeature;
                public List<ProductSpecListBean> jdSkus;//sku键类型

                /**
                 * Independent of isShopSelected: setting one leaves the other unchanged.
                 */
                protected boolean isChoosed; //是否选中了该item;是否要结算；

                public boolean isFailure() {
                    return isFailure;
                }

                public void setFailure(boolean failure) {
                    isFailure = failure;
                }

                public void setProductSpecName(String productSpecName) {
                    this.productSpecName = productSpecName;
                }


                public void setIsFirst(int isFirst) {
                    this.isFirst = isFirst;
                }

                public int getIsFirst() {
                    return isFirst;
                }

                public boolean isShopSelected() {
                    return isShopSelected;
                }

                public void setShopSelected(boolean shopSelected) {
                    isShopSelected = shopSelected;
                }

                public boolean isChoosed() {
                    return isChoosed;
                }

                public void setChoosed(boolean choosed) {
                    isChoosed = choosed;
                }

                /**
                 * Returned without a default, so an unset id gives null, and unboxing that into an
                 * int throws NullPointerException.
                 */
                public Integer getId() {
                    return id;
                }

                public Integer getUserId() {
                    return userId == null ? 0 : userId;
                }

                public Integer getSellerType() {
                    return sellerType == null ? 0 : sellerType;
                }

                public String getSellerName() {
                    return sellerName == null ? "" : sellerName;
                }

                public Integer getSellerId() {
                    return sellerId == null ? 0 : sellerId;
                }

                /**
                 * A null productId reads as 0L; this is a Long while ProductSpecListBean.productId
                 * is an Integer, and Long.equals(Integer) is false even for equal numbers such as
                 * 5 and 5, so compare via longValue.
                 */
                public Long getProductId() {
                    return productId == null ? 0L : productId;
                }

                public Integer getProductSpecId() {
                    return productSpecId;
                }

                public String getProductSpecName() {
                    return productSpecName == null ? "" : productSpecName;
                }


                public Integer getActivityId() {
                    return activityId == null ? 0 : activityId;
                }

                public String getActivityName() {
                    return activityName == null ? "" : activityName;
                }

                public String getProductName() {
                    return productName == null ? "" : productName;
                }

                public String getProductImg() {
                    return productImg == null ? "" : productImg;
                }

                public void setProductImg(String productImg) {
                    this.productImg = productImg;
                }

                public Integer getProductCount() {
                    return productCount == null ? 0 : productCount;
                }

                /**
                 * Takes an int and autoboxes it, so this setter cannot store null, and the count
                 * set here reads back unchanged through getProductCount.
                 */
                public void setProductCount(int productCount) {
                    this.productCount = productCount;
                }

                public BigDecimal getOrigPrice() {
                    return origPrice == null ? new BigDecimal(0.0) : origPrice;
                }

                public BigDecimal getSellerPrice() {
                    return sellerPrice == null ? new BigDecimal(0.0) : sellerPrice;
                }

                public void setSellerPrice(BigDecimal sellerPrice) {
                    this.sellerPrice = sellerPrice;
                }

                public Integer getVouchers() {
                    return vouchers == null ? 0 : vouchers;
                }

                public void setVouchers(Integer vouchers) {
                    this.vouchers = vouchers;
                }

                public String getExpireTime() {
                    return expireTime == null ? "" : expireTime;
                }


                public String getStatus() {
                    return status == null ? "" : status;
                }

                public Integer getInventory() {
                    return inventory == null ? 0 : inventory;
                }

                public List<Feature> getFeature() {
                    return feature;
                }

                public List<ProductSpecListBean> getSkus() {
                    return skus;
                }

                /**
                 * Unlike FailureProductListBean.getInvalidReason, a missing reason comes back as
                 * null, not as an empty string.
                 */
                public String getInvalidReason() {
                    return invalidReason;
                }

                public void setInvalidReason(String invalidReason) {
                    this.invalidReason = invalidReason;
                }

                public List<Feature> getJdFeature() {
                    return jdFeature;
                }

                public List<ProductSpecListBean> getJdSkus() {
                    return jdSkus;
                }

                /**
                 * Both setters accept null; after that, getProductId reads 0L but getProductSpecId
                 * reads null.
                 */
                public void setProductId(Long productId) {
                    this.productId = productId;
                }

                /**
                 * Writes the public envId field, so this setter and direct assignment have the
                 * same effect.
                 */
                public void setEnvId(Integer envId) {
                    this.envId = envId;
                }

                public void setProductName(String productName) {
                    this.productName = productName;
                }

                public void setActivityId(Integer activityId) {
                    this.activityId = activityId;
                }

                public void setProductSpecId(Integer productSpecId) {
                    this.productSpecId = productSpecId;
                }


                /**
                 * One selectable spec option of a product with stock, three prices, vouchers,
                 * name, feature text, weight, volume and images; its getters pass values through
                 * with no null defaults, unlike the cart line getters.
                 */
                public static class ProductSpecListBean implements Serializable {

                    private Integer id;
                    private Integer productId;
                    private Integer stock;
                    private BigDecimal origPrice;//原价
                    private BigDecimal inPrice;//进价
                    private BigDecimal sellPrice;//售价
                    private Integer vouchers;//折扣卷
                    private String name;
                    private String feature;
                    private Double weight;//重量
                    private Double volume;//容量

                    /**
                     * getImgs returns the stored list and setImgs stores the given list, so caller
                     * and bean share one list object.
                     */
                    private List<String> imgs;//商品图片

                    public Integer getId() {
                        return id;
                    }

                    public void setId(Integer id) {
                        this.id = id;
                    }

                    public Integer getProductId() {
                        return productId;
                    }

                    public void setProductId(Integer productId) {
                        this.productId = productId;
                    }

                    public Integer getStock() {
                        return stock;
                    }

                    public void setStock(Integer stock) {
                        this.stock = stock;
                    }

                    public BigDecimal getOrigPrice() {
                        return origPrice;
                    }

                    public void setOrigPrice(BigDecimal origPrice) {
                        this.origPrice = origPrice;
                    }

                    public BigDecimal getInPrice() {
                        return inPrice;
                    }

                    public void setInPrice(BigDecimal inPrice) {
                        this.inPrice = inPrice;
                    }

                    public BigDecimal getSellPrice() {
                        return sellPrice;
                    }

                    public void setSellPrice(BigDecimal sellPrice) {
                        this.sellPrice = sellPrice;
                    }

                    public Integer getVouchers() {
                        return vouchers;
                    }

                    public void setVouchers(Integer vouchers) {
                        this.vouchers = vouchers;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getFeature() {
                        return feature;
                    }

                    public void setFeature(String feature) {
                        this.feature = feature;
                    }

                    public List<String> getImgs() {
                        return imgs;
                    }

                    public void setImgs(List<String> imgs) {
                        this.imgs = imgs;
                    }

                }
            }
        }

    }
}
