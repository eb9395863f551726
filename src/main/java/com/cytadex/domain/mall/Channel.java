package com.cytadex.domain.mall;

/**
 * A recommended channel (v1/channel/getChannelInfo): linkedType says what linkedId or linkedUrl
 * opens, as for a nav menu.
 */
public class Channel {

    private Long id;
    private String name;
    private String image;
    private Short linkedType;
    private Long linkedId;
    private String linkedUrl;
    private Long regionId;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public Short getLinkedType() {
        return linkedType;
    }

    public Long getLinkedId() {
        return linkedId;
    }

    public String getLinkedUrl() {
        return linkedUrl;
    }

    public Long getRegionId() {
        return regionId;
    }
}
