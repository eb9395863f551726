/*
 * Banner data holder; sortNo and state are ints that default to 0, and the boxed fields can be
 * null.
 */
package com.cytadex.domain.banner;

public class Banner {
	public Integer id;
	public String linkedImg;
	public String linkedUrl;
	public int sortNo;
	public int state;
	public Integer regionId;
	public Integer partitionId;
	public Integer bannerId;
}
