/*
 * Holds one category that nests itself through childList, letting product and shop search results
 * carry category trees of any depth.
 */
package com.cytadex.domain.search;

import java.util.List;

public class CategoryDtoListSubProduct {
    /**
     * 品类
     */

    public Integer categoryParentId;

    public String categoryName;

    public List<CategoryDtoListSubProduct> childList;

    public Integer categoryId;

    public Integer categoryCount;

}
