/*
 * Groups a user, an address, region details and a list of ProductAreaLimit entries. The four
 * region fields are private with setters only, so code outside this class can write them but
 * cannot read them back.
 */
package com.cytadex.domain.order;

import java.util.List;

public class CheckAreaProduct {
	public Integer userId;
	public Integer userAddressId;
	private Integer regionId;
	private String regionCity;
	private String regionCounty; //	区
	private String regionTown; //街
	public List<ProductAreaLimit> prodctList;

	public void setRegionId(Integer regionId) {
		this.regionId = regionId;
	}

	public void setRegionCity(String regionCity) {
		this.regionCity = regionCity;
	}

	public void setRegionCounty(String regionCounty) {
		this.regionCounty = regionCounty;
	}

	public void setRegionTown(String regionTown) {
		this.regionTown = regionTown;
	}
}
