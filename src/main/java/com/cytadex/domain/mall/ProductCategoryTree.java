package com.cytadex.domain.mall;

import java.util.List;

/**
 * Node of a recursive tree; children holds nodes of this same type, and open is a primitive that
 * defaults to false.
 */
public class ProductCategoryTree {
	public Integer id;
	public Integer parentId;
	public String name;
	public String isParent;
	public Integer cateStatus;
	public List<ProductCategoryTree> children;
	public boolean open;
	
	public ProductCategoryTree(){
		
	}
}
