/*
 * Holds the user detail fields to change: nickName and email can only be set, while birthday and
 * sex can also be read back.
 */
package com.cytadex.api.request.user;

/**
 * Body of PUT v1/auth/userDetail: only the fields that are set are sent.
 */
public class UpdateUserInfoRequest {

    private String nickName;
    private String email;
    private String birthday;
    /**
     * Boxed, unlike an int, so the field stays null while it is not set.
     */
    private Integer sex;

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    /**
     * Call only after setSex, because the field is unboxed here.
     */
    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
