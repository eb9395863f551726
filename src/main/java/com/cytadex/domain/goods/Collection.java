package com.cytadex.domain.goods;

/**
 * 描    述：收藏bean
 */
public class Collection {

}
