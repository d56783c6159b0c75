package com.belnenor.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belnenor.app.api.RequestManager;
import com.belnenor.app.utils.PreferencesUtil;
import com.belnenor.app.widget.keyboard.VirtualKeyboardView;
import com.belnenor.server.Store;
import com.belnenor.server.StoreServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.wufu.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import butterknife.internal.DebouncingOnClickListener;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared by the tests and the start: the store server stand-in on a free port, and driving the screens against it. */
public final class TestServer {

    private static StoreServer server;
    private static final List<ActivityController<?>> launched = new ArrayList<>();

    private TestServer() {
    }

    /** Starts a server on a free port of 127.0.0.1 and points the app's webServerIp at it. */
    public static StoreServer start() throws Exception {
        server = new StoreServer(0);
        server.start();
        System.setProperty("webServerIp", server.baseUrl());
        // ButterKnife re-enables clicks by a post to the main looper; a test that ended before that post ran
        // (Robolectric drops the queue between tests) would leave every later @OnClick dead in this JVM.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        return server;
    }

    /** Ends a test: the screens launched here leave the foreground (they stop taking EventBus events), the server stops. */
    public static void stop() {
        for (ActivityController<?> c : launched) {
            if (!c.get().isFinishing()) {
                c.pause().stop();
            }
        }
        launched.clear();
        server.stop();
    }

    /** The demo member with a live session, stored the way the login screens store it. */
    public static Store.Account signIn() {
        Store.Account a;
        synchronized (server.store()) {
            a = server.store().account("13800000000");
            a.token = "test-session";
        }
        Context app = RuntimeEnvironment.getApplication();
        PreferencesUtil.put(app, "userId", a.id);
        PreferencesUtil.put(app, "token", a.token);
        PreferencesUtil.put(app, "userphone", a.mobile);
        return a;
    }

    /** Reads the server's state under its lock. */
    public static <T> T read(Supplier<T> what) {
        synchronized (server.store()) {
            return what.get();
        }
    }

    /** Gives the member a default delivery address, "a1" (the one order uses). */
    public static void address(Store.Account a, String name) {
        Store.Address x = new Store.Address();
        x.id = "a1";
        x.realname = name;
        x.mobile = "13800000001";
        x.province = "浙江省";
        x.city = "杭州市";
        x.area = "西湖区";
        x.address = "文三路1号";
        x.isdefault = true;
        synchronized (server.store()) {
            a.addresses.add(x);
        }
    }

    // ---- requests straight to the server

    /** A request signed in as the member; the server's whole answer. */
    public static JsonObject post(Store.Account a, String action, String... fields) throws Exception {
        StringBuilder body = new StringBuilder("i=2&r=" + action + "&userId=" + a.id + "&token=" + a.token);
        for (int i = 0; i < fields.length; i += 2) {
            body.append('&').append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + StoreServer.API).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseString(fetch(c)).getAsJsonObject();
    }

    /** The same, accepted: its data. */
    public static JsonElement api(Store.Account a, String action, String... fields) throws Exception {
        JsonObject reply = post(a, action, fields);
        assertEquals(reply.toString(), "0", reply.get("error").getAsString());
        return reply.get("data");
    }

    /** The same, refused: the server's message. */
    public static String refusal(Store.Account a, String action, String... fields) throws Exception {
        JsonObject reply = post(a, action, fields);
        assertTrue(reply.toString(), !"0".equals(reply.get("error").getAsString()));
        return reply.get("message").getAsString();
    }

    /** The page at the address (one a WebView was pointed at). */
    public static String fetch(String url) throws Exception {
        return fetch((HttpURLConnection) new URL(url).openConnection());
    }

    private static String fetch(HttpURLConnection c) throws Exception {
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Puts a selected line of the goods in the member's cart, with the id "c" + goodsid. */
    public static void cart(Store.Account a, String goodsid, String optionid, int total) {
        synchronized (server.store()) {
            Store.CartLine l = new Store.CartLine();
            l.id = "c" + goodsid;
            l.goodsid = goodsid;
            l.optionid = optionid;
            l.total = total;
            a.cart.add(l);
        }
    }

    /** A buy-now order of the member, to the address "a1", made through the server's checkout action; its id. */
    public static String order(Store.Account a, String goodsid, String optionid, int total) throws Exception {
        return api(a, "order.createm.submit", "addressid", "a1", "type", "2", "id", goodsid, "optionid", optionid,
                "total", String.valueOf(total)).getAsString();
    }

    /** Pays the order with the member's balance and pay password; its id. */
    public static String pay(Store.Account a, String id) throws Exception {
        api(a, "order.payo.complete", "orderid", id, "type", "credit", "pwd", read(() -> a.paypassword));
        return id;
    }

    // ---- the screens

    /** Launches the screen as the system would; it leaves the foreground when the test ends (stop). */
    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        launched.add(c);
        return c.get();
    }

    /** Back to a screen launched here: it pauses and comes to the front again. */
    public static void back(Activity a) {
        for (ActivityController<?> c : launched) {
            if (c.get() == a) c.pause().resume();
        }
    }

    /** Launches the screen the intent names. */
    public static Activity launch(Intent intent) throws ClassNotFoundException {
        return launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /** Waits until the activity starts a screen (system screens, the home tab's permission request, let pass), and launches it. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) throws Exception {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null && next[0].getComponent() != null);
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return expected.cast(launch(next[0]));
    }

    /** The main screen on its home tab, as the app's own "home" links open it. */
    public static MainActivity main() {
        return launch(MainActivity.class, new Intent().putExtra("shop", "1"));
    }

    /** Taps a tab of the main screen's bottom bar (1 categories, 3 my, 4 distribution). */
    public static void tab(MainActivity main, int tab) {
        ((ViewGroup) main.findViewById(R.id.bottom_navigation_bar_container)).getChildAt(tab).performClick();
    }

    /** A tap, the main looper idled before it (ButterKnife drops a second tap until then) and after (what it posted). */
    public static void click(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** A tap on a row of a list or grid. */
    public static void clickItem(AdapterView<?> list, int position) {
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
    }

    /** Presses 确定 on the dialog shown last. */
    public static void confirm() {
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The texts of the TextViews, joined by spaces. */
    public static String text(Activity a, int... ids) {
        List<String> out = new ArrayList<>();
        for (int id : ids) {
            out.add(((TextView) a.findViewById(id)).getText().toString());
        }
        return String.join(" ", out);
    }

    /** The row (a child of an AdapterView) that shows the text, once shown. */
    public static View row(Activity a, String text) {
        waitFor(() -> find(a.getWindow().getDecorView(), text) != null);
        View v = find(a.getWindow().getDecorView(), text);
        while (!(v.getParent() instanceof AdapterView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static View find(View v, String text) {
        if (v.isShown() && v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The pay-method sheet of an order screen: tick one way and confirm. */
    public static void payBy(Activity order, int check) {
        click(order, R.id.member_zffs);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(check).performClick();
        sheet.findViewById(R.id.member_qd).performClick();
    }

    /** Presses the pay button, then types the digits on the pay-password keyboard (keys 1..9 are positions 0..8, 0 is 10). */
    public static void payWithPassword(Activity order, int button, String digits) {
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(order, button);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before);
        AdapterView<?> keys = ((VirtualKeyboardView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.widget_pop_keyboard)).getGridView();
        for (char d : digits.toCharArray()) {
            int position = d == '0' ? 10 : d - '1';
            keys.performItemClick(null, position, position);
        }
    }

    /** Scrolls the list in a pull-to-refresh layout to its end and pulls up there, which loads the next page. */
    public static void pullUp(AbsListView list, View layout) {
        waitFor(() -> {
            list.scrollListBy(list.getHeight());
            return !list.canScrollVertically(1);
        });
        drag(layout, -400);
    }

    /** A finger drag over a pull-to-refresh layout: down (dy > 0) at the top refreshes, up at the bottom loads more. */
    public static void drag(View layout, int dy) {
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f, y = layout.getHeight() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 16 * i, MotionEvent.ACTION_MOVE, x, y + dy * i / 5f, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** Runs the main looper, its clock moving as real time does, until the condition holds; fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for the app");
            }
            LockSupport.parkNanos(20_000_000L);
        }
    }

    /** Waits until every request the app has sent is answered and the answer handled (for screens that load twice). */
    public static void settle() throws Exception {
        Field client = RequestManager.class.getDeclaredField("okHttpClient");
        client.setAccessible(true);
        Dispatcher requests = ((OkHttpClient) client.get(null)).dispatcher();
        waitFor(() -> requests.runningCallsCount() + requests.queuedCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void waitText(Activity a, String text) {
        waitFor(() -> screenText(a).contains(text));
    }

    public static void waitToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The texts of the shown TextViews under the activity's window, in layout order, one string. */
    public static String screenText(Activity activity) {
        return screenText(activity.getWindow().getDecorView());
    }

    /** The same under a view. */
    public static String screenText(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
