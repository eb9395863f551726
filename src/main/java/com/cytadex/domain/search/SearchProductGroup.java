/*
 * Bundles category and region filter lists with one SearchProductPageDto page of product results.
 */
package com.cytadex.domain.search;

import java.util.List;

public class SearchProductGroup {

    public List<CategoryDtoListProduct> categoryDtoList;
    public List<RegionDtoListProduct> regionDtoList;
    public SearchProductPageDto pageDto;


}
