/*
 * Pairs one Evaluate in evaluateList with an Integer count.
 */
package com.cytadex.domain.common;

/**
 * 描    述：商品评论实体类 
 */
public class ProductEvaluate {
    public Evaluate evaluateList;
    public Integer count;

}
