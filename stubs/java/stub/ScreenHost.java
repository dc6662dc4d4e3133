/*
 * Stand-in for the phone that hosts the app: it starts one screen under Robolectric, with the
 * stand-in server of AppServer running, and prints what the screen shows. Run by the README's
 * start command: mvn test -Dtest=ScreenHost -Dscreen=NAME [-Duser=JSON], where NAME is a screen of
 * com.elvorio.wsy and JSON the signed-in user, as sign-in would store it.
 */
package stub;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elvorio.wsy.MyGlobal;
import com.elvorio.wsy.items.UserItem;
import com.sun.net.httpserver.HttpServer;

import java.io.File;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScreenHost {
    private static final long SETTLE_MS = 10000;

    @Test
    public void show() throws Exception {
        HttpServer server = AppServer.start(Integer.getInteger("http.proxyPort"), new File("stubs"));
        try {
            String user = System.getProperty("user");
            if (user != null) {
                UserItem item = new UserItem();
                item.setPropertys(new JSONObject(user));
                ((MyGlobal) RuntimeEnvironment.getApplication()).user = item;
            }
            Class<? extends Activity> screen = Class.forName("com.elvorio.wsy." + System.getProperty("screen"))
                    .asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            settle(activity);
            StringBuilder out = new StringBuilder("--- " + screen.getSimpleName() + " ---\n");
            describe(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0), out);
            if (ShadowToast.getTextOfLatestToast() != null) {
                out.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
            }
            System.out.print(out);
        } finally {
            server.stop(0);
        }
    }

    /** runs the main thread until no progress shows and every shown picture has loaded, or 10 s pass */
    public static void settle(Activity activity) throws InterruptedException {
        long end = System.currentTimeMillis() + SETTLE_MS;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (settled(activity.getWindow().getDecorView())) {
                return;
            }
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
    }

    private static boolean settled(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return true;
        }
        if (view instanceof ProgressBar || view instanceof ImageView && ((ImageView) view).getDrawable() == null) {
            return false;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (!settled(group.getChildAt(i))) {
                    return false;
                }
            }
        }
        return true;
    }

    private static void describe(View view, StringBuilder out) {
        String name = view.getId() == View.NO_ID ? null : view.getResources().getResourceEntryName(view.getId());
        if (view.getVisibility() != View.VISIBLE) {
            if (name != null) {
                out.append(name).append(": not shown\n");
            }
            return;
        }
        if (view instanceof ListView) {
            ListAdapter adapter = ((ListView) view).getAdapter();
            out.append(name).append(": ").append(adapter.getCount()).append(" rows\n");
            for (int i = 0; i < adapter.getCount(); i++) {
                out.append("row ").append(i).append(":\n");
                describe(adapter.getView(i, null, (ListView) view), out);
            }
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(name == null ? "text" : name).append(": ").append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ImageView) {
            out.append(name).append(": ").append(view.getWidth()).append('x').append(view.getHeight())
                    .append(((ImageView) view).getDrawable() != null ? ", picture loaded\n" : ", no picture\n");
        } else if (view instanceof ViewGroup) {
            if (name != null) {
                out.append(name).append(": shown\n");
            }
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), out);
            }
        }
    }
}
