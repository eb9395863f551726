package com.cytadex.domain.user;

// 用户信息
public class User {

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
    public Long birthday;//出生日期
    public Integer regionId;//地区ID
    public String regionIndexId;//regionId的索引
}
