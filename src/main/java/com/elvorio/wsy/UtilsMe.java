/*
 * Static helpers for three jobs: creating the app's cache and temp-image directories, reading and
 * writing small values in one private SharedPreferences file named "preference_wsy", and building
 * image, avatar and QR-code URLs on a fixed server base. Each preference setter opens an editor,
 * puts one key and calls commit(), which writes synchronously, so a getter called right after sees
 * the new value; each getter supplies its own default when the key is absent. Some values are kept
 * as JSON text and parsed with fastjson when read. The URL builders only format strings and can be
 * chained, as getUserBannerCrop does by passing the result of getUserBannerURL to getImgCrop.
 */
package com.elvorio.wsy;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;

import org.selrivo.ConfigInfo;
import org.selrivo.MyUtil;

public class UtilsMe {
    /**
     * 初始化存储空间
     */
    public static void initStorage() {

        // 应用程序缓存文件夹
        File file = new File(GlobalConst.CACHE_DIR);
        // File.mkdir creates only the last path element, so the parent of CACHE_DIR must already
        // exist; its boolean result is ignored, so a failure shows up only later, when files are
        // written here.
        if(!file.exists()) {
            file.mkdir();
        }

        // 临时图片文件夹
        file = new File(GlobalConst.DIR_TEMP);
        // If DIR_TEMP sits under CACHE_DIR, creating the cache folder first is what lets this
        // mkdir succeed.
        if(!file.exists()) {
            file.mkdir();
        }
    }

    /**
     * 保存屏幕宽度
     *
     * @param context
     * @param nW      屏幕宽度
     */
    public static void setScreenW(Context context, int nW) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        // The key must match the one read in getScreenW; commit() finishes the write before
        // returning.
        editor.putInt("my_screen_w_", nW);
        editor.commit();
    }

    /**
     * 获取屏幕宽度
     *
     * @param context
     * @return
     */
    public static int getScreenW(Context context) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
        // Returns 0 until setScreenW has run, so 0 means the width is unknown, not a real
        // measurement.
        int nW = _pref.getInt("my_screen_w_", 0);
        return nW;
    }

    /**
     * 保存屏幕高度
     *
     * @param context
     * @param nH      屏幕高度
     */
    public static void setScreenH(Context context, int nH) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putInt("my_screen_h_", nH);
        editor.commit();
    }

    /**
     * 获取屏幕高度
     *
     * @param context
     * @return
     */
    public static int getScreenH(Context context) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
        int nH = _pref.getInt("my_screen_h_", 0);
        return nH;
    }

    /**
     * 返回性别
     *
     * @return 性别
     */
    public static String getSex(Context context, int nType) {
        // Type 0 maps to label_nv and 1 to label_nan; any other value gives an empty string, so
        // callers can show a blank for an unknown sex.
        if(nType == 0) {
            return context.getResources().getString(R.string.label_nv);
        }
        else if(nType == 1) {
            return context.getResources().getString(R.string.label_nan);
        }

        return "";
    }

    /**
     * 返回婚姻状况
     *
     * @return 婚姻状况
     */
    public static String getMarryState(Context context, int nType) {
        // Types 0, 1 and 2 map to three labels; unlike getSex, an unknown value falls back to the
        // same label as 0 instead of an empty string.
        if(nType == 0) {
            return context.getResources().getString(R.string.label_baomi);
        }
        else if(nType == 1) {
            return context.getResources().getString(R.string.label_danshen);
        }
        else if(nType == 2) {
            return context.getResources().getString(R.string.label_yihun);
        }

        // Reached for any type other than 0, 1 or 2, including negatives.
        return context.getResources().getString(R.string.label_baomi);
    }

    /**
     * 加入或取消用户到免提摸式中的好友列表中
     * @param context
     * @param m_lIdx 用户ID
     * @param bAdd 是否添加 false:删除用户
     */
    public static void setMiantimoshiYonghu(Context context, long m_lIdx, boolean bAdd) {

        // Read-modify-write of one preference string holding a JSON array of user ids; the default
        // "[]" makes the first call start from an empty list.
        try {
            SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
            String strJsonUserList = _pref.getString("_miantiimoshi_user_list", "[]");
            // The cast assumes the stored text parses to an array; anything else throws, is caught
            // below, and the stored list stays unchanged.
            JSONArray jArrUser = (JSONArray) JSONArray.parse(strJsonUserList);

            if (bAdd) {
                // fastjson may hand small numbers back as Integer, so comparisons go through
                // getLongValue rather than equals on the element.
                for (int i = 0; i < jArrUser.size(); i++) {
                    if (m_lIdx == jArrUser.getLongValue(i)) {
                        // Adding an id that is already present returns before any write, so this
                        // method keeps each id at most once.
                        return;
                    }
                }

                jArrUser.add(m_lIdx);
            }
            else {
                for (int i = 0; i < jArrUser.size(); i++) {
                    if (m_lIdx == jArrUser.getLongValue(i)) {
                        // Only the first match is removed; the break is also needed because
                        // remove(i) shifts the later elements down one place.
                        jArrUser.remove(i);
                        break;
                    }
                }
            }

            // Runs after both a real add and a removal; removing an id that is not present
            // rewrites the list unchanged.
            SharedPreferences.Editor editor = _pref.edit();
            editor.putString("_miantiimoshi_user_list", jArrUser.toJSONString());
            editor.commit();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 判断好友是否在免提模式的好友列表中
     * @param context
     * @param m_lIdx 好友ID
     * @return
     */
    public static boolean isSetMiantiFalseByUserIdx(Context context, long m_lIdx) {

        // Scans the list that setMiantimoshiYonghu maintains; an empty, missing or unparsable list
        // gives false.
        boolean bFlag = false;
        try {
            SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
            String strJsonUserList = _pref.getString("_miantiimoshi_user_list", "[]");
            JSONArray jArrUser = (JSONArray) JSONArray.parse(strJsonUserList);
            for(int i = 0; i < jArrUser.size(); i++) {
                if(m_lIdx == jArrUser.getLongValue(i)) {
                    bFlag = true;
                    break;
                }
            }
            return bFlag;
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }

        return bFlag;
    }

    /**
     * 获取图片的完整路径
     *
     * @param strFile 图片服务器相对路径
     * @return 完整路径
     */
    public static String getImgUrl(String strFile) {
        if(strFile.indexOf("http://") >= 0 || strFile.indexOf("https://") >= 0) {
            return strFile;
        }
        // A relative path is appended directly, e.g. "a/b.png" becomes the resources base followed
        // by "a/b.png", so it must not start with a slash to avoid doubling one.
        String URL = String.format("%s%s", "http://app.example:80/YAChatManage/resources/", strFile);
        return URL;
    }

    /**
     * 获取指定尺寸图片完整路径
     *
     * @param strImgUrl 图片地址
     * @param nW      裁剪后图片宽度
     * @param nH      裁剪后图片高度
     * @return
     */
    public static String getImgCrop(String strImgUrl, int nW, int nH) {
        // If either dimension is 0 the URL is returned untouched; otherwise it is wrapped, e.g.
        // ("x.png", 750, 410) gives "...getCropImage?url=x.png&w=750&h=410".
        if(nW != 0 && nH != 0) {
            strImgUrl = String.format("%s?url=%s&w=%d&h=%d",
                    "http://app.example:80/YAChatManage/clientAPI/getCropImage", strImgUrl, nW, nH);
        }
        return strImgUrl;
    }

    /**
     * 获取指定尺寸图片完整路径
     * @param strImgUrl
     * @param nType 类型
     * @return
     */
    public static String getImgCrop(String strImgUrl, int nType) {
        // Maps five GlobalConst size types to square crops of 100, 150, 200, 50 and 80 pixels; any
        // other type returns the URL unchanged.
        if(nType == GlobalConst.IMG_100) {
            strImgUrl = String.format("%s?url=%s&w=%d&h=%d",
                    "http://app.example:80/YAChatManage/clientAPI/getCropImage", strImgUrl, 100, 100);
        }
        else if(nType == GlobalConst.IMG_150) {
            strImgUrl = String.format("%s?url=%s&w=%d&h=%d",
                    "http://app.example:80/YAChatManage/clientAPI/getCropImage", strImgUrl, 150, 150);
        }
        else if(nType == GlobalConst.IMG_200) {
            strImgUrl = String.format("%s?url=%s&w=%d&h=%d",
                    "http://app.example:80/YAChatManage/clientAPI/getCropImage", strImgUrl, 200, 200);
        }
        else if(nType == GlobalConst.IMG_50) {
            strImgUrl = String.format("%s?url=%s&w=%d&h=%d",
                    "http://app.example:80/YAChatManage/clientAPI/getCropImage", strImgUrl, 50, 50);
        }
        else if(nType == GlobalConst.IMG_80) {
            strImgUrl = String.format("%s?url=%s&w=%d&h=%d",
                    "http://app.example:80/YAChatManage/clientAPI/getCropImage", strImgUrl, 80, 80);
        }
        return strImgUrl;
    }

    /**
     * 判断用户是否已登录
     *
     * @param context
     * @return true:已登录,false:未登录
     */
    public static boolean isLogin(Context context) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
        // Defaults to false, so a fresh install, or one whose preferences were cleared, reads as
        // logged out.
        boolean bFlag = _pref.getBoolean("user_is_login", false);
        return bFlag;
    }

    /**
     * 设置用户是否登录的状态
     *
     * @param context 上下文
     * @param bFlag   登录状态
     */
    public static void setIsLogin(Context context, boolean bFlag) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putBoolean("user_is_login", bFlag);
        editor.commit();
    }

    /**
     * 获取平台消息个数
     * @param context
     * @param userId
     * @return
     */
    public static int getPinTaiMsgCount(Context context, long userId) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);

        // The key is the prefix joined with the decimal user id, e.g. user 12 reads
        // "pingtai_msg_count12", so each account keeps its own count in the same file.
        return  _pref.getInt("pingtai_msg_count" + userId, 0);
    }

    /**
     * 设置平台消息个数
     * @param context
     * @param userId
     * @param count
     */
    public static void setPinTaiMsgCount(Context context, long userId, int count) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        // Must build the key exactly as getPinTaiMsgCount does, or the count is written under a
        // different name.
        editor.putInt("pingtai_msg_count" + userId, count);
        editor.commit();
    }

    /**
     * 获取平台消息内容
     * @param context
     * @param userId
     * @return
     */
    public static String getPinTaiMsgContent(Context context, long userId) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);

        // Same per-user key scheme as the count; an empty string is returned when nothing was
        // stored for that user.
        return  _pref.getString("pingtai_msg_content" + userId, "");
    }

    /**
     * 设置平台消息内容
     * @param context
     * @param userId
     * @param content
     */
    public static void setPinTaiMsgContent(Context context, long userId, String content) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        // Writes under the same per-user key that getPinTaiMsgContent reads.
        editor.putString("pingtai_msg_content" + userId, content);
        editor.commit();
    }

    /**
     * 获取用户头像URL
     * @param lUserIdx 用户ID
     * @param bRefresh 是否刷新
     * @return
     */
    public static String getUserImg(long lUserIdx, boolean bRefresh) {
        String strURL = "";
        // Without refresh the URL is fixed for a user, e.g. id 7 gives
        // ".../resources/uploads/user/7/photo.png", so image caches can reuse it.
        if (!bRefresh) {
            strURL = String.format("%suploads/user/%s/photo.png", "http://app.example:80/YAChatManage/resources/",
                    "" + lUserIdx);
        } else {
            // With refresh, the value from MyUtil.getTodayTimestamp() is appended as "?ts=",
            // giving a different URL string that a URL-keyed cache will not match.
            long lTS = MyUtil.getTodayTimestamp();
            strURL = String.format("%suploads/user/%s/photo.png?ts=%s", "http://app.example:80/YAChatManage/resources/",
                    "" + lUserIdx, "" + lTS);
        }

        return strURL;
    }

    /**
     * 获取管理员头像URL
     * @param lAdminIdx 管理员ID
     * @param bRefresh 是否刷新
     * @return
     */
    public static String getAdminImg(long lAdminIdx, boolean bRefresh) {
        String strURL = "";
        // Same scheme as getUserImg but under uploads/manager/<id>/portrait.jpg.
        if (!bRefresh) {
            strURL = String.format("%suploads/manager/%s/portrait.jpg", "http://app.example:80/YAChatManage/resources/",
                    "" + lAdminIdx);
        } else {
            long lTS = MyUtil.getTodayTimestamp();
            strURL = String.format("%suploads/manager/%s/portrait.jpg?ts=%s", "http://app.example:80/YAChatManage/resources/",
                    "" + lAdminIdx, "" + lTS);
        }

        return strURL;
    }

    /**
     * 获取用户头像原图URL
     * @param lUserIdx 用户ID
     * @param bRefresh 是否刷新
     * @return
     */
    public static String getUserImgRaw(long lUserIdx, boolean bRefresh) {
        String strURL = "";
        // Same scheme as getUserImg, pointing at photo_raw.png in the user's folder.
        if(!bRefresh) {
            strURL = String.format("%suploads/user/%s/photo_raw.png", "http://app.example:80/YAChatManage/resources/",
                    "" + lUserIdx);
        }
        else {
            long lTS = MyUtil.getTodayTimestamp();
            strURL = String.format("%suploads/user/%s/photo_raw.png?ts=%s", "http://app.example:80/YAChatManage/resources/",
                    "" + lUserIdx, "" + lTS);
        }

        return strURL;
    }

    /**
     * 获取用户banner图片地址
     * @param lUserIdx 用户ID
     * @param strFilename 用户Banner图片文件名
     * @return
     */
    public static String getUserBannerURL(long lUserIdx, String strFilename) {
        String strURL = "";
        // The inverse of the getImgUrl test: only a bare file name is placed under
        // uploads/user/<id>/portrait/, while a full URL passes through.
        if (strFilename.indexOf("http://") < 0 && strFilename.indexOf("https://") < 0) {
            strURL = String.format("%suploads/user/%s/portrait/%s", "http://app.example:80/YAChatManage/resources/",
                    "" + lUserIdx, strFilename);
        }
        else {
            strURL = strFilename;
        }

        return strURL;
    }

    /**
     * 获取指定尺寸用户banner图片地址
     * @param lUserIdx 用户ID
     * @param strFilename 用户Banner图片文件名
     * @return
     */
    public static String getUserBannerCrop(long lUserIdx, String strFilename) {
        String strURL = UtilsMe.getUserBannerURL(lUserIdx, strFilename);
        // Both sizes are non-zero, so the crop wrapper is always applied, to external URLs as
        // well.
        strURL = UtilsMe.getImgCrop(strURL, 750, 410);
        return strURL;
    }

    /**
     * 获取用户朋友圈背景图片地址
     * @param lUserIdx
     * @param bRefresh
     * @return
     */
    public static String getUserPengyouquanBannerUrl(long lUserIdx, boolean bRefresh) {
        String strURL = "";
        // Same refresh scheme as getUserImg, pointing at photo_action.png in the user's folder.
        if (!bRefresh) {
            strURL = String.format("%suploads/user/%s/photo_action.png", "http://app.example:80/YAChatManage/resources/",
                    "" + lUserIdx);
        } else {
            long lTS = MyUtil.getTodayTimestamp();
            strURL = String.format("%suploads/user/%s/photo_action.png?ts=%s", "http://app.example:80/YAChatManage/resources/",
                    "" + lUserIdx, "" + lTS);
        }

        return strURL;
    }

    /**
     * 获取群头像的URL
     * @param lGroupIdx 群ID
     * @param nType 群类型
     * @param bRefresh 是否刷新
     * @return
     */
    public static String getGroupImg(long lGroupIdx, int nType, boolean bRefresh) {
        String strURL = "";
        if (!bRefresh) {
            // The group type becomes part of the directory name through %d, e.g. type 2 and group
            // 5 give "uploads/group2/group5.png".
            strURL = String.format("%suploads/group%d/group%s.png", "http://app.example:80/YAChatManage/resources/", nType,
                    "" + lGroupIdx);
        } else {
            long lTS = MyUtil.getTodayTimestamp();
            strURL = String.format("%suploads/group%d/group%s.png?ts=%s", "http://app.example:80/YAChatManage/resources/", nType,
                    "" + lGroupIdx, "" + lTS);
        }

        return strURL;
    }

    /**
     * 获取二维码的URL
     * @param nKind 种类:0代表用户二维码
     * @param lIdx 用户或群ID
     * @return
     */
    public static String getQrcodeUrl(int nKind, long lIdx) {
        // The platformId is ConfigInfo.platformId ("41"). myQRActivity builds the same URL by hand
        // with kind=0, so both places must change together.
        String strURL = String.format("%scheckQRCodeUrl?platformId=%s&kind=%d&idx=%s",
                "http://app.example:80/YAChatManage/clientAPI/", ConfigInfo.platformId, nKind, "" + lIdx);
        return strURL;
    }

    /**
     * 设置平台管理员的ID
     * @param context 上下文
     * @param lIdx 平台管理员ID
     */
    public static void setPingtaiAdminIdx(Context context, long lIdx) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        // Read back by getPingtaiAdminIdx; stored apart from the old admin id so the two never
        // overwrite each other.
        editor.putLong("pingtai_admin_idx", lIdx);
        editor.commit();
    }

    /**
     * 获取平台管理员的ID
     * @param context 上下文
     * @return
     */
    public static long getPingtaiAdminIdx(Context context) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
        // Returns 0 until setPingtaiAdminIdx has run.
        long lIdx = _pref.getLong("pingtai_admin_idx", 0);
        return lIdx;
    }

    /**
     * 设置平台旧版管理员的ID
     * @param context 上下文
     * @param lIdx 平台管理员ID
     */
    public static void setPingtaiOldAdminIdx(Context context, long lIdx) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        // Independent key from pingtai_admin_idx; getPingtaiOldAdminIdx returns 0 until this has
        // run.
        editor.putLong("pingtai_old_admin_idx", lIdx);
        editor.commit();
    }

    /**
     * 获取平台旧版管理员的ID
     * @param context 上下文
     * @return
     */
    public static long getPingtaiOldAdminIdx(Context context) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
        long lIdx = _pref.getLong("pingtai_old_admin_idx", 0);
        return lIdx;
    }

    /**
     * 设置选项卡信息JSONObj
     * @param context 上下文
     * @param strInfo JSONObj字符串
     */
    public static void setTabInfoJObj(Context context, String strInfo) {

        // A null argument is ignored, so the last stored value survives it.
        if(strInfo != null) {
            SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = _pref.edit();
            editor.putString("tab_info_jsonobj_info", strInfo);
            editor.commit();
        }
    }

    /**
     * 获取选项卡信息JSONObj
     * @param context 上下文
     * @return
     */
    public static String getTabInfoJObj(Context context) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
        // Defaults to "{}" so callers that parse the result get an empty object rather than a
        // parse failure.
        String strValue = _pref.getString("tab_info_jsonobj_info", "{}");
        return strValue;
    }

    /**
     * 设置公告json信息
     * @param context 上下文
     * @param strInfo 公告信息
     */
    public static void setGonggaoInfoJArr(Context context, String strInfo) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        // There is no null check here; on Android putString with null removes the key, after which
        // getGonggaoInfoJArr returns "{}".
        editor.putString("gonggao_info_json_info", strInfo);
        editor.commit();
    }

    /**
     * 获取公告json信息
     * @param context 上下文
     * @return
     */
    public static String getGonggaoInfoJArr(Context context) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
        // Defaults to "{}", which getGonggaoImgUrl treats as "no announcement".
        String strValue = _pref.getString("gonggao_info_json_info", "{}");
        return strValue;
    }

    /**
     * 获取公告的完整URL地址
     * @param context 上下文
     * @return
     */
    public static String getGonggaoImgUrl(Context context) {
        String strURL = "";

        try {
            String strJsonInfo = getGonggaoInfoJArr(context);
            // Both "" and "{}" skip parsing and yield an empty URL.
            if(!strJsonInfo.equals("") && !strJsonInfo.equals("{}")) {
                JSONObject jObjInfo = JSONObject.parseObject(strJsonInfo);
                // If "filePath" is missing, getString gives null, getImgUrl throws on indexOf, and
                // the catch below leaves the result empty; stored text that is not a JSON object
                // also ends there.
                String strPortrait = jObjInfo.getString("filePath");
                strURL = getImgUrl(strPortrait);
            }
        }
        catch (Exception ex) {
            // 解析失败时返回空地址
        }

        return strURL;
    }

    /**
     * 获取公告保存文件路径
     * @return
     */
    public static String getGonggaoFilePath(boolean bLoading) {
        if(bLoading) {
            // Joined by plain concatenation, so DIR_TEMP must end with a path separator or the
            // file name merges into the folder name.
            return String.format("%s%s", GlobalConst.DIR_TEMP, "gonggao_loading.jpg");
        }

        return String.format("%s%s", GlobalConst.DIR_TEMP, "gonggao.jpg");
    }

    /***
     * 设置屏蔽菜单
     * @param context
     * @param strInfo
     */
    public static void setBlockMenu(Context context, String strInfo) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        // isBlockUrl splits this text on ';', so it is expected as a ';'-separated list rather
        // than JSON despite the key name.
        editor.putString("block_menu_info_json_info", strInfo);
        editor.commit();
    }

    /**
     * 获取屏蔽菜单
     * @param context
     * @return
     */
    public static String getBlockMenu(Context context) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);

        // The "{}" default is what isBlockUrl splits when no block list was stored.
        return _pref.getString("block_menu_info_json_info", "{}");
    }

    /**
     * 设置应用数据
     * @param context
     * @param strInfo
     */
    public static void setAppData(Context context, String strInfo) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putString("appdata_json_info", strInfo);
        editor.commit();
    }

    /**
     * 获取应用数据
     * @param context
     * @return
     */
    public static String getAppData(Context context) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);

        return _pref.getString("appdata_json_info", "");
    }

    /**
     * 判断是否屏蔽URL
     * @param context
     * @param strUrl
     * @return
     */
    public static boolean isBlockUrl(Context context, String strUrl) {

        try {
            String strBlockMenu = UtilsMe.getBlockMenu(context);
            // Each entry is tested as a substring of the URL, e.g. stored "pay; shop" and URL
            // ".../shop/list" match on "shop" after trim.
            String[] lstBlockMenu = strBlockMenu.split(";");
            for (int i = 0; i < lstBlockMenu.length; i++) {
                // The validity check runs on the untrimmed entry and the match on the trimmed one;
                // entries MyUtil.isValid rejects are skipped.
                boolean bFlag = MyUtil.isValid(lstBlockMenu[i]) && strUrl.contains(lstBlockMenu[i].trim());
                if (bFlag) {
                    return true;
                }
            }
        } catch (Exception ex) {
            // A null strUrl throws inside the loop, is caught here, and the method returns false.
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * 设置新朋友角标
     * @param context
     * @param nCnt
     */
    public static void setXinpengyouBadge(Context context, int nCnt) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        // Each badge counter below has its own key and reads as 0 until first set.
        editor.putInt("xinpengyou_badge_cnt", nCnt);
        editor.commit();
    }

    /**
     * 获取新朋友角标
     * @param context
     * @return
     */
    public static int getXinpengyouBadge(Context context) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);

        // Returns 0 until setXinpengyouBadge has run.
        return _pref.getInt("xinpengyou_badge_cnt", 0);
    }

    /**
     * 设置朋友圈角标
     * @param context
     * @param nCnt
     */
    public static void setPengyouquanBadge(Context context, int nCnt) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putInt("pengyouquan_badge_cnt", nCnt);
        editor.commit();
    }

    /**
     * 获取朋友圈角标
     * @param context
     * @return
     */
    public static int getPengyouquanBadge(Context context) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);

        // Returns 0 until setPengyouquanBadge has run.
        return _pref.getInt("pengyouquan_badge_cnt", 0);
    }

    /**
     * 设置发现角标
     * @param context
     * @param nCnt
     */
    public static void setFaxianBadge(Context context, int nCnt) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putInt("faxian_badge_cnt", nCnt);
        editor.commit();
    }

    /**
     * 获取发现角标
     * @param context
     * @return
     */
    public static int getFaxianBadge(Context context) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);

        // Returns 0 until setFaxianBadge has run.
        return _pref.getInt("faxian_badge_cnt", 0);
    }

    /**
     * 设置语言
     * @param context
     * @param strInfo
     */
    public static void setLanguage(Context context, String strInfo) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putString("_app_language", strInfo);
        editor.commit();
    }

    /**
     * 获取语言
     * @param context
     * @return
     */
    public static String getLanguage(Context context) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);

        // "zh" is returned when no language was ever saved.
        return _pref.getString("_app_language", "zh");
    }

    /**
     * 设置开屏页链接
     * @param context
     * @param strInfo
     */
    public static void setSouyePageUrl(Context context, String strInfo) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putString("souye_page_url", strInfo);
        editor.commit();
    }

    /**
     * 获取开屏页链接
     * @param context
     * @return
     */
    public static String getSouyePageUrl(Context context) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);

        // An empty string means no link has been saved.
        return _pref.getString("souye_page_url", "");
    }



}
