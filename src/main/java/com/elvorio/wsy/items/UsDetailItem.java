package com.elvorio.wsy.items;

import org.json.JSONObject;

public class UsDetailItem {
	public String title = "";
	public String toUrl = "";

	public void setPropertys(JSONObject jObj) {
		title = jObj.optString("title");
		toUrl = jObj.optString("toUrl");
	}
}
