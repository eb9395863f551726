/*
 * Bundles one SearchShopPageDto page with category and region filter lists for shop search.
 */
package com.cytadex.domain.search;

import java.util.List;

public class SearchShopGroup {

    public SearchShopPageDto pageDto;
    public List<CategoryDtoListProduct> categoryDtoList;
    public List<RegionDtoListProduct> regionDtoList;


}
