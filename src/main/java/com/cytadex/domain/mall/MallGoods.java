/*
 * Pairs one MallProduct with the Shop that offers it, as two public fields.
 */
package com.cytadex.domain.mall;

import com.cytadex.domain.shop.Shop;

public class MallGoods {
	public MallProduct product;
	public Shop shop;
	
	public MallGoods(){
		
	}
}
