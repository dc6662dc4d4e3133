/*
 * Holds build-wide constants: shop page and redirect prefixes, the server root, the channel id,
 * the display name and the platform id.
 */
package org.selrivo;

public final class ConfigInfo {
	
	public static final String link_url = "https://shop.vendor.example/weixinpl/mshop/";
	/**
	 * The prefix ends with an open query parameter, so the target address is appended directly.
	 */
	public static final String redirect_url = "https://shop.vendor.example/weixinpl/common_shop/jiushop/forward.php?redirect_url=";
	
	// 正式服务器用
	public static final String SERVER_ADDR = "http://app.vendor.example:80/";
	
	// 腾讯应用宝用
	public static final String YYB_CHANNELID = ""; 
	
	// 应用标题用
	public static final String APP_NAME = "演示应用";
	
	// 平台ID用
	public static final String platformId = "41";
}
