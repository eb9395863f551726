/*
 * Holds one page of ShopGood results plus paging fields, a success flag, a result code and an
 * error message.
 */
package com.cytadex.domain.search;

import java.util.List;

public class SearchPageDTO {

	public Integer prePage;

	public Integer totalCount;

	public List<ShopGood> module;

	public Integer totalPages;

	public Integer offset;

	public Integer nextPage;

	/**
	 * The three boolean flags read false when not set, unlike the Integer fields, which stay null.
	 */
	public boolean hasNext;

	public boolean hasPre;

	public Integer lastId;

	public Integer pageNo;

	public boolean success;
	public String errorMessage;

	public String resultCode;

	public Integer pageSize;


}
