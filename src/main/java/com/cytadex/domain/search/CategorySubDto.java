/*
 * Holds a child category under CategoryDTO; childList holds the same type, so the tree may nest
 * further.
 */
package com.cytadex.domain.search;

import java.util.List;

/**
 * 品类
 */
public class CategorySubDto {
    public Integer categoryParentId;

    public String categoryName;

    public List<CategorySubDto> childList;

    public Integer categoryId;

    public Integer categoryCount;
}
