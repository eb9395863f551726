/*
 * Groups one page of goods with a region list and a category list, the latter typed as
 * search.CategoryDTO.
 */
package com.cytadex.domain.samecity;

import com.cytadex.domain.search.CategoryDTO;

import java.util.List;

/**
 * 同城页面数据bean
 */
public class SameCity {

    public PageDto pageDto;

    public List<RegionDtoList> regionDtoList;

    public List<CategoryDTO> categoryDtoList;

}
