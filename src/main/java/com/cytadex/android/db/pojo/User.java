/*
 * Holds one user's profile as a serializable object, which callers can read and write through its
 * public fields or through the getters and setters that pass values through unchanged. Only
 * nickname, email, sex and birthday have setters.
 */
package com.cytadex.android.db.pojo;

// 用户信息
public class User implements java.io.Serializable {

    /**
     * Boxed types, so any field may be null when the value is absent.
     */
    public Long userId;//用户ID
    public String userName;//用户名
    public String nickname;//用户昵称
    public String idCard;//身份证
    public String realname;//真实姓名
    public String email;//邮箱
    public String telephone;//固定电话
    public String mobile;//手机号码
    public String qq;//QQ
    public String headPic;//头像图片
    public Short grade;//用户等级
    public Short type;//类型
    public Long tag;//用户标签
    public String feachure;
    public Short sex;//性别
    public String birthday;//出生日期
    public Integer regionId;//地区ID
    public String regionIndexId;//regionId的索引
    /**
     * Unlike the boxed fields around it, this is a primitive int, so it starts at 0 and is never
     * null.
     */
    public int hasRcvNewGift;//是否已领新人礼包
    public String qrCode4UserUrl;//邀请二维码
    public Integer userApplyShopState;//开店申请状态

    /**
     * Returns userId under the name id, so the result is null while userId is unset.
     */
    public Long getId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getRealname() {
        return realname;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getHeadPic() {
        return headPic;
    }

    /**
     * Returns the boxed Short itself, so a caller that unboxes it must check for null first.
     */
    public Short getSex() {
        return sex;
    }

    public void setSex(Short sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    /**
     * Returns the int directly, so callers cannot tell an unset value from a stored 0.
     */
    public int getHasRcvNewGift() {
        return hasRcvNewGift;
    }

    public String getQrCode4UserUrl() {
        return qrCode4UserUrl;
    }
}
