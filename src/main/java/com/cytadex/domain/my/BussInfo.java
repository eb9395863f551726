/*
 * Plain holder for a merchant's id, name and chosen region id.
 */
package com.cytadex.domain.my;

public class BussInfo {
    //商家id
    public Integer id;
    //商家名称
    public String name;
    //所选地区id
    public Integer regionId;
}
