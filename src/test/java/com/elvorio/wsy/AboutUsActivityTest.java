package com.elvorio.wsy;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.elvorio.wsy.items.UsDetailItem;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.AppServer;
import stub.ScreenHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    private AboutUsActivity open(File stubs) throws Exception {
        if (stubs != null) {
            server = AppServer.start(Integer.getInteger("http.proxyPort"), stubs);
        }
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        ScreenHost.settle(activity);
        return activity;
    }

    private static ListView list(AboutUsActivity activity) {
        return (ListView) activity.findViewById(R.id.detail_us_lv);
    }

    @Test
    public void listsTheEntriesOfThePlatformFromTheServer() throws Exception {
        AboutUsActivity activity = open(new File("stubs"));
        assertEquals("2.13.0", ((TextView) activity.findViewById(R.id.version_code_aboutus_tv)).getText());
        assertEquals(3, list(activity).getAdapter().getCount());
        assertEquals("服务条款", ((UsDetailItem) list(activity).getAdapter().getItem(1)).title);
    }

    @Test
    public void errorsShowAToastAndNoRows() throws Exception {
        File stubs = folder.newFolder();
        new File(stubs, "data").mkdir();
        Files.write(new File(stubs, "data/aboutus.json").toPath(), "{\"7\":[]}".getBytes(StandardCharsets.UTF_8));
        AboutUsActivity activity = open(stubs);
        assertEquals("no about-us entries for platform 41", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list(activity).getAdapter().getCount());

        server.stop(0);
        server = null;
        activity = open(null);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_msg_network),
                ShadowToast.getTextOfLatestToast());
        assertEquals(0, list(activity).getAdapter().getCount());
    }

    @Test
    public void rowsOpenTheShopScreenOrTheWebScreen() throws Exception {
        AboutUsActivity activity = open(new File("stubs"));

        shadowOf(list(activity)).performItemClick(0);
        Intent shop = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebviewTabPageActivity.class.getName(), shop.getComponent().getClassName());
        assertTrue(shop.getBooleanExtra(GlobalConst.WEB_IF_NOHOME, false));
        assertTrue(shop.getBooleanExtra(GlobalConst.WEB_IF_HIDE_TOPRIGHT_ALL, false));
        webviewActivity page = Robolectric.buildActivity(WebviewTabPageActivity.class, shop).setup().get();
        assertEquals("https://shop.example/weixinpl/mshop/about.php?platformId=41",
                shadowOf(page.webView).getLastLoadedUrl());

        shadowOf(list(activity)).performItemClick(1);
        Intent other = shadowOf(activity).getNextStartedActivity();
        assertEquals(webviewActivity.class.getName(), other.getComponent().getClassName());
        assertFalse(other.hasExtra(GlobalConst.WEB_IF_NOHOME));
        page = Robolectric.buildActivity(webviewActivity.class, other).setup().get();
        assertEquals("http://www.example.com/terms.html", shadowOf(page.webView).getLastLoadedUrl());

        page.findViewById(R.id.btnBack).performClick();
        assertTrue(page.isFinishing());
        activity.findViewById(R.id.btnBack).performClick();
        assertTrue(activity.isFinishing());
    }
}
