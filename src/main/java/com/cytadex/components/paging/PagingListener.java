package com.cytadex.components.paging;

/**
 * Asked for the next page when a paging list is scrolled to its end while more pages remain.
 */
public interface PagingListener {
    void loadNextPage();
}
