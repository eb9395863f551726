/*
 * Holds one category that nests itself through childList, so a category tree built from it can
 * reach any depth.
 */
package com.cytadex.domain.samecity;

import java.util.List;

/**
 * 品类
 */
public class CategoryDtoSubList {
	
    public Integer categoryParentId;

    public String categoryName;

    public List<CategoryDtoSubList> childList;

    public Integer categoryId;

    public Integer categoryCount;

}
