/*
 * Plain field holder for a mall goods listing. It does not implement Request, so it has no
 * convertTo map.
 */
package com.cytadex.api.request.mall;

public class MallGoodListRequest {

    /**
     *  一个查询的条目名称
     */
    public Integer sortValue ;

    /**
     * 一个查询的条目名称 对应档sortValue里面参数
     */
    public String  productName ;

    /**
     * 昇降序
     */
    public  Boolean sortType ;



    /**
     * 默认当前页面
     */
    public  Integer pageNo ;

    /**
     * 默认条目数
     */
    public  Integer pageSize ;

    public  Long  categoryId ;



}
