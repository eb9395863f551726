/*
 * Plain data holder for a mall product listing with public fields only; prices are BigDecimal and
 * every numeric field is boxed, so any field left unset stays null.
 */
package com.cytadex.domain.mall;

import java.math.BigDecimal;

public class MallProduct {
	    public Long id;
	    public String prodName;	
	    public BigDecimal sellPrice;	   
	    public String resource; 
	    public String prodImg;	   
	    public Integer stock;
	    public String shopName;	
	    public Integer productType;	    
	    public Long shopId;
	    public BigDecimal origPrice;
	    public Integer vouchers;
	    public Integer  isCollected;
	    public Integer activityId;	//活动ID
	    public Integer soldCount;
}
