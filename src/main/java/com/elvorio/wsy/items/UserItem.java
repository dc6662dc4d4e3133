package com.elvorio.wsy.items;

import org.json.JSONObject;

public class UserItem {
	private long userIdx;
	private String userName = "";
	private String weixin = "";
	private String weixinQR = "";

	public void setPropertys(JSONObject jObj) {
		userIdx = jObj.optLong("userIdx");
		userName = jObj.optString("userName");
		weixin = jObj.optString("weixin");
		weixinQR = jObj.optString("weixinQR");
	}

	public long getUserIdx() {
		return userIdx;
	}

	public String getUserName() {
		return userName;
	}

	public String getWeixin() {
		return weixin;
	}

	public String getWeixinQR() {
		return weixinQR;
	}
}
