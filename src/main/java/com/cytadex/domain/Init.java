/*
 * Public-field holder for a User, two nullable Long values and hotSearch text.
 */
package com.cytadex.domain;

import com.cytadex.android.db.pojo.User;

public class Init {
    public User user;
    public Long areaUpdateTime;
    public Long typeUpdateTime;
    public String hotSearch;
}
