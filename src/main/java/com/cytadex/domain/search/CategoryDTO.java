/*
 * Holds a Serializable top-level category; its childList holds CategorySubDto nodes, which nest
 * further through their own childList.
 */
package com.cytadex.domain.search;

import java.io.Serializable;
import java.util.List;

/**
 * 品类
 */
public class CategoryDTO implements Serializable {

    public Integer categoryParentId;

    public String categoryName;

    public List<CategorySubDto> childList;

    public Integer categoryId;

    public Integer categoryCount;

}
