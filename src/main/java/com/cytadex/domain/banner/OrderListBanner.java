/*
 * Groups Banner entries in list with a link name, link id, region, partition and state.
 */
package com.cytadex.domain.banner;

import java.util.List;

public class OrderListBanner {
	public Integer id;
	public String appLinkName;
	public String appLinkId;
	public Integer regionId;
	public Integer partitionId;
	public Integer state;
	public List<Banner> list;

}
