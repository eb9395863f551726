/*
 * Holds a top-level category with its id, parent id, name and count, plus a list of
 * CategoryDtoSubList children.
 */
package com.cytadex.domain.samecity;

import java.util.List;

/**
 * 品类
 */
public class CategoryDtoList {

    public Integer categoryParentId;

    public String categoryName;

    public List<CategoryDtoSubList> childList;

    public Integer categoryId;

    public Integer categoryCount;
}
