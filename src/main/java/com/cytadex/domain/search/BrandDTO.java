/*
 * Holds a brand's id, name and count as a Serializable entry.
 */
package com.cytadex.domain.search;

import java.io.Serializable;

/**
 * 品牌Bean
 */
public class BrandDTO implements Serializable {
    public Integer brandId;
    public Integer brandCount;
    public String brandName;

}
