/*
 * Bundles category and brand filter lists with one SearchPageDTO page of ShopGood results.
 */
package com.cytadex.domain.search;

import java.util.List;

public class SearchGood {

	public List<CategoryDTO> categoryDtoList;

	public List<BrandDTO> brandDtoList;

	public SearchPageDTO pageDto;
}
