package com.elvorio.wsy;

import android.content.Context;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.selrivo.MyUtil;
import org.selrivo.net.NetConfiguration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UtilsMeTest {
    private static final String RES = "http://app.example:80/YAChatManage/resources/";
    private static final String CROP = "http://app.example:80/YAChatManage/clientAPI/getCropImage";
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void settingsAreReadBackWithTheirDefaults() {
        assertEquals("zh", UtilsMe.getLanguage(context));
        assertEquals("{}", UtilsMe.getTabInfoJObj(context));
        assertEquals("", UtilsMe.getAppData(context));

        UtilsMe.setLanguage(context, "en");
        UtilsMe.setTabInfoJObj(context, "{\"tab\":1}");
        UtilsMe.setTabInfoJObj(context, null);
        UtilsMe.setPinTaiMsgCount(context, 12, 3);
        assertEquals("en", UtilsMe.getLanguage(context));
        assertEquals("{\"tab\":1}", UtilsMe.getTabInfoJObj(context));
        assertEquals(3, UtilsMe.getPinTaiMsgCount(context, 12));
        assertEquals(0, UtilsMe.getPinTaiMsgCount(context, 13));
    }

    @Test
    public void handsFreeFriendListKeepsEachIdOnce() {
        UtilsMe.setMiantimoshiYonghu(context, 7, true);
        UtilsMe.setMiantimoshiYonghu(context, 7, true);
        UtilsMe.setMiantimoshiYonghu(context, 9, true);
        assertTrue(UtilsMe.isSetMiantiFalseByUserIdx(context, 7));
        assertFalse(UtilsMe.isSetMiantiFalseByUserIdx(context, 8));

        UtilsMe.setMiantimoshiYonghu(context, 7, false);
        assertFalse(UtilsMe.isSetMiantiFalseByUserIdx(context, 7));
        assertTrue(UtilsMe.isSetMiantiFalseByUserIdx(context, 9));
    }

    @Test
    public void serverAddresses() {
        long today = MyUtil.getTodayTimestamp();
        assertEquals(RES + "a/b.png", UtilsMe.getImgUrl("a/b.png"));
        assertEquals("https://x.example/b.png", UtilsMe.getImgUrl("https://x.example/b.png"));
        assertEquals(CROP + "?url=x.png&w=750&h=410", UtilsMe.getImgCrop("x.png", 750, 410));
        assertEquals("x.png", UtilsMe.getImgCrop("x.png", 0, 410));
        assertEquals(CROP + "?url=x.png&w=80&h=80", UtilsMe.getImgCrop("x.png", 80));
        assertEquals("x.png", UtilsMe.getImgCrop("x.png", 60));
        assertEquals(RES + "uploads/user/5/photo.png", UtilsMe.getUserImg(5, false));
        assertEquals(RES + "uploads/user/5/photo.png?ts=" + today, UtilsMe.getUserImg(5, true));
        assertEquals(CROP + "?url=" + RES + "uploads/user/5/portrait/b.jpg&w=750&h=410",
                UtilsMe.getUserBannerCrop(5, "b.jpg"));
        assertEquals("http://x.example/b.jpg", UtilsMe.getUserBannerURL(5, "http://x.example/b.jpg"));
        assertEquals(RES + "uploads/group2/group7.png", UtilsMe.getGroupImg(7, 2, false));
        assertEquals("http://app.example:80/YAChatManage/clientAPI/checkQRCodeUrl?platformId=41&kind=0&idx=5",
                UtilsMe.getQrcodeUrl(0, 5));

        UtilsMe.setGonggaoInfoJArr(context, "{\"filePath\":\"notice/1.jpg\"}");
        assertEquals(RES + "notice/1.jpg", UtilsMe.getGonggaoImgUrl(context));
        UtilsMe.setGonggaoInfoJArr(context, "{}");
        assertEquals("", UtilsMe.getGonggaoImgUrl(context));
        UtilsMe.setGonggaoInfoJArr(context, "{\"title\":\"t\"}");
        assertEquals("", UtilsMe.getGonggaoImgUrl(context));

        String res = NetConfiguration.server_resource_url;
        assertEquals(res + "uploads/user/5/photo.png?ts=" + today, NetConfiguration.getPortraitURL(5, 0, true, 0, 0));
        assertEquals(res + "uploads/group5/group1005.png?ts=", NetConfiguration.getPortraitURL(1005, 1, false, 0, 0));
        assertEquals(res + "p/a_raw.jpg", NetConfiguration.getPhotoURL("p/a.jpg", 0, 0));
        assertEquals(res + "p/a.jpg", NetConfiguration.getPhotoURL("p/a.jpg", 1, 0));
        assertEquals("", NetConfiguration.getRawImagePath("noext"));
        assertEquals(res + "v/clip.jpg", NetConfiguration.getVideoThumbnailURL("v/clip.mp4", 0, 0));
        assertEquals("", NetConfiguration.getVideoThumbnailURL("", 0, 0));
        assertEquals(NetConfiguration.server_api_url + "getAboutUs", NetConfiguration.getAbsoluteUrl(1, "getAboutUs"));
        assertEquals("", NetConfiguration.getAbsoluteUrl(2, "getAboutUs"));
    }

    @Test
    public void blockMenuBlocksOnlyUrlsThatHoldAPiece() {
        assertFalse(UtilsMe.isBlockUrl(context, "http://x.example/news"));
        UtilsMe.setBlockMenu(context, "shop; game; ");
        assertTrue(UtilsMe.isBlockUrl(context, "http://x.example/game/1"));
        assertFalse(UtilsMe.isBlockUrl(context, "http://x.example/news"));
    }

    @Test
    public void sexAndMaritalStatusLabels() {
        assertEquals("女", UtilsMe.getSex(context, 0));
        assertEquals("男", UtilsMe.getSex(context, 1));
        assertEquals("", UtilsMe.getSex(context, 5));
        assertEquals("单身", UtilsMe.getMarryState(context, 1));
        assertEquals("已婚", UtilsMe.getMarryState(context, 2));
        assertEquals("保密", UtilsMe.getMarryState(context, 9));
    }

    @Test
    public void initStorageMakesTheCacheAndTempFolders() {
        new File(GlobalConst.DIR_TEMP).delete();
        new File(GlobalConst.CACHE_DIR).delete();

        UtilsMe.initStorage();
        assertTrue(new File(GlobalConst.CACHE_DIR).isDirectory());
        assertTrue(new File(GlobalConst.DIR_TEMP).isDirectory());
    }
}
