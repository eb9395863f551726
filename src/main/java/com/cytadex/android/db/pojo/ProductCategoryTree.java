package com.cytadex.android.db.pojo;

import java.util.List;

/**
 * Node of a recursive tree; children holds nodes of this same type, and open is a primitive that
 * defaults to false. Entity mapped to table "PRODUCT_CATEGORY_TREE" (id, parentId, name, isParent,
 * cateStatus, and children as JSON); open is not stored.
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

	public ProductCategoryTree(Integer id, Integer parentId, String name, String isParent, Integer cateStatus) {
		this.id = id;
		this.parentId = parentId;
		this.name = name;
		this.isParent = isParent;
		this.cateStatus = cateStatus;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setChildren(List<ProductCategoryTree> children) {
		this.children = children;
	}
}
