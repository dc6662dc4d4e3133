package com.elvorio.wsy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvorio.wsy.items.UserItem;
import com.sun.net.httpserver.HttpServer;

import java.io.File;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.selrivo.MyUtil;

import stub.AppServer;
import stub.ScreenHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyQRActivityTest {
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start(Integer.getInteger("http.proxyPort"), new File("stubs"));
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private myQRActivity open(String userJson) throws Exception {
        MyGlobal global = (MyGlobal) RuntimeEnvironment.getApplication();
        global.user = new UserItem();
        global.user.setPropertys(new JSONObject(userJson));
        myQRActivity activity = Robolectric.buildActivity(myQRActivity.class).setup().get();
        ScreenHost.settle(activity);
        return activity;
    }

    @Test
    public void userWithWeixinSeesPortraitAndBothSquareCodes() throws Exception {
        myQRActivity activity = open("{\"userIdx\":1001,\"userName\":\"张三\",\"weixin\":\"zhangsan\","
                + "\"weixinQR\":\"http://app.vendor.example:80/YAChatManage/resources/uploads/user/1001/weixin_qr.png\"}");
        assertEquals("张三", ((TextView) activity.findViewById(R.id.tvName)).getText());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llWeixin).getVisibility());
        int side = (activity.myglobal.SCR_WIDTH - MyUtil.convertDipToPixels(activity, 40)) / 2;
        for (int id : new int[] {R.id.iv_photo, R.id.ivQR1, R.id.ivQR2}) {
            assertNotNull(((ImageView) activity.findViewById(id)).getDrawable());
        }
        for (int id : new int[] {R.id.ivQR1, R.id.ivQR2}) {
            assertEquals(side, activity.findViewById(id).getWidth());
            assertEquals(side, activity.findViewById(id).getHeight());
        }
    }

    @Test
    public void userWithoutWeixinHasNoWeixinRowAndBackFinishes() throws Exception {
        myQRActivity activity = open("{\"userIdx\":1001,\"userName\":\"张三\"}");
        assertEquals(View.GONE, activity.findViewById(R.id.llWeixin).getVisibility());
        assertNull(((ImageView) activity.findViewById(R.id.ivQR1)).getDrawable());
        assertNotNull(((ImageView) activity.findViewById(R.id.ivQR2)).getDrawable());

        activity.findViewById(R.id.btnBack).performClick();
        assertTrue(activity.isFinishing());
    }
}
