package com.cytadex.domain.order;

/**
 * type uses the same 1/2 codes as CollectGood.productType.
 */
public class OrderShop implements java.io.Serializable {
    //商家id
    public Long id;  //商家id
    public Integer type;   //1商城商品2团购商品
    public String name;  //商家名称
    public String contact;  //商家联系人
    public String mobile;    //联系人手机
    public String telephone;    //固定电话
    public String address;  //商家地址
}
