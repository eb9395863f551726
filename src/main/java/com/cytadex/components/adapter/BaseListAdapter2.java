package com.cytadex.components.adapter;

import android.content.Context;

/**
 * A BaseListAdapter that pages: setPaging records the page the server sent (pageNo of
 * totalPages), getNextPage is the page to ask for next, getIndexPage is 0 until the first page
 * came, and resetPaging starts over from page 1.
 */
public abstract class BaseListAdapter2<T> extends BaseListAdapter<T> {

    private static final int PAGE_SIZE = 10;

    private int pageNo = 0;
    private int totalPages = 0;

    public BaseListAdapter2(Context context) {
        super(context);
    }

    public void setPaging(Integer pageNo, Integer totalPages) {
        this.pageNo = pageNo == null ? 0 : pageNo;
        this.totalPages = totalPages == null ? 0 : totalPages;
    }

    public int getIndexPage() {
        return pageNo;
    }

    public int getNextPage() {
        return pageNo + 1;
    }

    public int getPageSize() {
        return PAGE_SIZE;
    }

    public boolean hasMoreItems() {
        return pageNo < totalPages;
    }

    public void resetPaging() {
        pageNo = 0;
        totalPages = 0;
    }
}
