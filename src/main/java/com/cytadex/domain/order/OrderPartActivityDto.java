/*
 * Plain holder of an activity's link ids, image, name and title as strings.
 */
package com.cytadex.domain.order;

public class OrderPartActivityDto {

    public String appLinkId;
    public String img;
    public String name;
    public String title;
    public String webLinkId;

}
