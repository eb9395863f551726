/*
 * Read-only model of a special page, with its title, linked URL, banner image URLs, category tabs
 * and a root product block whose module list holds the products shown first. Every field is
 * private and has only a getter, with no setter or constructor, so the fields can be filled only
 * by reflection. Any field left unset reads as null.
 */
package com.cytadex.domain.banner;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * A special page (v1/activity/specialDetail): title, banner image URLs, category tabs and the
 * first page of its products.
 */
public class SpecialDetailBean {

    private String title;
    private String linkedUrl;
    private List<String> bannerList;
    private List<CategoryListBean> categoryList;
    private RootProductsBean rootProducts;

    public String getTitle() {
        return title;
    }

    public String getLinkedUrl() {
        return linkedUrl;
    }

    public List<String> getBannerList() {
        return bannerList;
    }

    public List<CategoryListBean> getCategoryList() {
        return categoryList;
    }

    public RootProductsBean getRootProducts() {
        return rootProducts;
    }

    /** A category tab; handed to its fragment in a Bundle. */
    public static class CategoryListBean implements Serializable {

        /**
         * Primitive longs, so an id missing from the data reads as 0 rather than null.
         */
        private long id;
        private long specId;
        private long partitionId;
        private String name;

        public long getId() {
            return id;
        }

        public long getSpecId() {
            return specId;
        }

        public long getPartitionId() {
            return partitionId;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Wraps the product list of the page's first load; getModule returns the list as held, so it
     * is null when nothing filled it.
     */
    public static class RootProductsBean {

        private List<ModuleBean> module;

        public List<ModuleBean> getModule() {
            return module;
        }

        /** A product of the page (also the rows of v1/activity/spePrpList). */
        public static class ModuleBean {

            /**
             * Boxed types, so a missing id or voucher count reads as null, and a caller unboxing
             * productId, activityId or vouchers must check for that first.
             */
            private Long productId;
            private Long activityId;
            private String productName;
            private String img;
            private String owner;
            /**
             * BigDecimal keeps decimal prices exact where a double would round them.
             */
            private BigDecimal sellPrice;
            private BigDecimal originalPrice;
            private Integer vouchers;
            /** Set by the channel page on the "more" cell it adds after the products. */
            public boolean isLast;

            public Long getProductId() {
                return productId;
            }

            public Long getActivityId() {
                return activityId;
            }

            public String getProductName() {
                return productName;
            }

            public String getImg() {
                return img;
            }

            public String getOwner() {
                return owner;
            }

            public BigDecimal getSellPrice() {
                return sellPrice;
            }

            public BigDecimal getOriginalPrice() {
                return originalPrice;
            }

            public Integer getVouchers() {
                return vouchers;
            }
        }
    }
}
