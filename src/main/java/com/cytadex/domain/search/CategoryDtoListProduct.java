/*
 * Holds a top-level category used by product and shop search groups, with
 * CategoryDtoListSubProduct children, an id, a name and a count.
 */
package com.cytadex.domain.search;

import java.util.List;

public class CategoryDtoListProduct {
    /**
     * 品类
     */

    public Integer categoryParentId;

    public String categoryName;

    public List<CategoryDtoListSubProduct> childList;

    public Integer categoryId;

    public Integer categoryCount;

}
