/*
 * Builds absolute server addresses by joining relative paths onto prefixes derived once from
 * ConfigInfo.SERVER_ADDR, and holds fixed result codes, message codes and a timeout. Resource
 * helpers concatenate onto server_resource_url and API paths onto server_api_baseurl. Portrait
 * helpers add a ts query value from MyUtil.getTodayTimestamp when is_refresh is set.
 */
package org.selrivo.net;

import org.selrivo.ConfigInfo;
import org.selrivo.MyUtil;

public class NetConfiguration {
	public static final String server_url = ConfigInfo.SERVER_ADDR;
	public static final String server_base_url = server_url + "YAChatManage/";
	public static final String server_api_baseurl = server_base_url + "clientAPI/"; 
	public static final String server_api_url = server_base_url + "clientAPI/"; 
	public static final String server_resource_url = server_base_url + "resources/"; 
	public static final String server_resource = server_base_url + "resources/";
	public static final String link_url = ConfigInfo.link_url;
	public static final String redirect_url = ConfigInfo.redirect_url;
	public static final String EMOJI_PATH = "images/large/";
	/**
	 * Not final, so it stays 0 until some code assigns it.
	 */
	public static int VERSION_VALUE;
	public static final String VERSION_NAME = "version";
	public static final String YA_SIGN = "ya_sign";
	public static final String YA_LOCK_KEY = "ya_lock_key";
	
	//定义网络请求超时时间
	public final static long TIMEOUT = 1000 * 10;
	//定义网络返回正常
	public final static int NET_RESULT_OK = 0;
	//定义网络返回服务错误
	public final static int NET_RESULT_ERROR_SERVER = 1;
	//定义网络返回数据错误
	public final static int NET_RESULT_ERROR_CONTENT = 2;
	
	//定义粘贴板功能
	public static final int PasteRefresh = 500;
	//定义长按显示聊天菜单功能
	public static final int ShowActionMenu = 501;
	//在开启多个聊天窗口后，关闭聊天界面后刷新显示界面
	public static final int CloseChatWindow = 502;
	//聊天界面录制视频上传信息
	//定义开始上传视频信息
	public static final int UploadChatVideoStart = 600;
	//定义上传视频进度信息
	public static final int UploadChatVideoProgress = 601;
	//定义取消上传视频信息
	public static final int UploadChatVideoCancel = 602;
	
	//定义打开本地视频界面
	public static final int UploadChatVideo = 14; 
	
	/**
	 * Debug Log
	 */
	public static boolean DEBUGLOG = true;
	
	public static String getPortraitURL(long target_idx, int target_type, boolean is_refresh, int crop_type, int pic_index){
		String portrait_url = "";
		
		long today_time = MyUtil.getTodayTimestamp();
		// Any target_type other than 0 takes the group branch.
		if(target_type == 0){//Contact
			// With is_refresh false the query still ends in "ts=", just with an empty value.
			portrait_url = server_resource_url + "uploads/user/" + target_idx + "/photo.png?ts=" + (is_refresh ? today_time : "");
		}else{//group
			// Groups are spread into folders by id modulo 1000, e.g. 12345 gives folder group345
			// and file group12345.png; a negative id gives a negative remainder in Java.
			long group_folder_index = target_idx%1000;
			portrait_url = server_resource_url + "uploads/group" + group_folder_index + "/group" + target_idx + ".png?ts=" + (is_refresh ? today_time : "");
		}
		return portrait_url;
	}
	
	public static String getImageURL(String image_url){
		return server_resource_url + image_url;
	}
	
	public static String getPhotoURL(String photo_url, int photo_crop, int photo_idx){
		// Only when both arguments are zero is the "_raw" variant requested; otherwise the path is
		// used as given.
		if(photo_crop == 0 && photo_idx == 0){
			return server_resource_url + getRawImagePath(photo_url);
		}else{
			return server_resource_url + photo_url;
		}		
	}
	
	/**
	 * Inserts "_raw" before the last dot, e.g. "a/b.jpg" becomes "a/b_raw.jpg".
	 */
	public static String getRawImagePath(String thumbPath){
		String preImgPath = "";
		if(thumbPath==null||thumbPath.trim().length()==0){
			return preImgPath;
		}
		
		int thumbPathPos = thumbPath.lastIndexOf(".");
		// Covers no dot (-1) and a leading dot (0), e.g. ".png"; both return an empty string.
		if(thumbPathPos<1){
			return preImgPath;
		}
		
		preImgPath = thumbPath.substring(0,thumbPathPos)+"_raw"+thumbPath.substring(thumbPathPos);
		
		return preImgPath;
	}
	
	public static String getMediaURL(String media_url) {
		return server_resource_url + media_url;
	}
	
	public static String getVideoThumbnailURL(String media_url, int crop_type, int pic_index) {
		String thumbnail_url = "";
		if (media_url != null && media_url.trim().length() > 0) {
			// Swaps the extension for .jpg, e.g. "v/clip.mp4" becomes the resource root plus
			// "v/clip.jpg"; null, blank or dotless input yields an empty string.
			int pathpos = media_url.lastIndexOf(".");
			if (pathpos < 1) {
				thumbnail_url = "";
			} else {
				String targetpic = media_url.substring(0, pathpos) + ".jpg";				
				thumbnail_url = server_resource_url + targetpic;
			}
		} else {
			thumbnail_url = "";
		}
		
		return thumbnail_url;
	}
	
	public static String getLocalVideoThumbnail(String media_url) {
		String thumbnail_path = "";
		if (media_url != null && media_url.trim().length() > 0) {
			int pathpos = media_url.lastIndexOf(".");
			if (pathpos < 1) {
				thumbnail_path = "";
			} else {
				// Same extension swap as getVideoThumbnailURL but with no server prefix, so the
				// result stays a local path.
				thumbnail_path = media_url.substring(0, pathpos) + ".jpg";
			}
		} else {
			thumbnail_path = "";
		}
		
		return thumbnail_path;
	}
	
	public static String getAbsoluteUrl(int url_type, String relative_url){
		String full_url = "";
		// Only type 1 is mapped; every other type returns an empty string.
		if(url_type == 1){//API服务器地址
			full_url = server_api_baseurl + relative_url;
		}
		return full_url;
	}
	
	public static String getLargePortraitURL(long target_idx, int target_type, boolean is_refresh, int crop_type, int pic_index){
		String portrait_url = "";
		
		long today_time = MyUtil.getTodayTimestamp();
		if(target_type == 0){//Contact
			// Differs from getPortraitURL only in naming the contact file photo_raw.png; the group
			// branch builds the same address.
			portrait_url = server_resource_url + "uploads/user/" + target_idx + "/photo_raw.png?ts=" + (is_refresh ? today_time : "");
		}else{//group
			long group_folder_index = target_idx%1000;
			portrait_url = server_resource_url + "uploads/group" + group_folder_index + "/group" + target_idx + ".png?ts=" + (is_refresh ? today_time : "");
		}
		return portrait_url;
	}
}
