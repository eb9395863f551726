/*
 * Pairs a nullable Long expiration with a list of Goods items.
 */
package com.cytadex.domain.acts;

import com.cytadex.domain.goods.Goods;

import java.util.List;

public class SkAct {
    public Long expiration;

    public List<Goods> items;
}
