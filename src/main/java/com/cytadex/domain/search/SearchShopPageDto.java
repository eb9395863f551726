/*
 * Holds one page of SearchShopModule rows plus paging fields, a success flag, a result code and an
 * error message.
 */
package com.cytadex.domain.search;

import java.util.List;

public class SearchShopPageDto {

    public Integer prePage;

    public Integer totalCount;

    public Integer totalPages;

    public Integer offset;

    public Integer nextPage;

    /**
     * hasNext, hasPre and success are primitive booleans that read false when not set, while the
     * Integer paging fields stay null.
     */
    public boolean hasNext;

    public boolean hasPre;

    public Integer lastId;

    public Integer pageNo;

    public Integer pageSize;

    public boolean success;

    public String resultCode;

    public String errorMessage;

    public List<SearchShopModule> module;

}
