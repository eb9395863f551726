/*
 * Plain holder for id, name and regionId, all public boxed fields.
 */
package com.cytadex.domain.common;

public class Buss {
    public Long id;
    public String name;

    public Long regionId;
}
