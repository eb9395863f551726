/*
 * Plain holder for a token, user name, phone number and head-picture URL, each with a getter and
 * setter and no validation.
 */
package com.cytadex.android.activitys.auth.userinfo;

public class AuthUserInfo {
	private String token;
	private String userName;
	private int state;
	private String phone;
    private String headPic;// 用户头像地址
	public String getToken() {
		return token;
	}

	public String getUserName() {
		return userName;
	}

	public String getPhone() {
		return phone;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getHeadPic() {
		return headPic;
	}

	public void setHeadPic(String headPic) {
		this.headPic = headPic;
	}
	
}
