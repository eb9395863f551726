/*
 * Holds one page of GoodsObj results in module, with page number, size, totals, neighbour-page
 * numbers and a result code or error message.
 */
package com.cytadex.domain.samecity;

import java.util.List;

/**
 * 同城返回的分页数据
 */
public class PageDto{
    public List<GoodsObj> module;
    public Integer totalPages;
    public String errorMessage;
    public Integer totalCount;
    /**
     * hasPre and hasNext are primitive booleans and read false when not set, while the Integer
     * paging fields stay null.
     */
    public boolean hasPre;
    public Integer prePage;
    public Integer pageNo;
    public Integer pageSize;
    public Integer offset;
    public boolean hasNext;
    public Integer nextPage;
    public Integer lastId;
    public String resultCode;

}
