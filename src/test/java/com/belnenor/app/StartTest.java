package com.belnenor.app;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.belnenor.app.activity.GuideActivity;
import com.belnenor.app.activity.LoginActivity;
import com.belnenor.app.activity.WelcomeActivity;
import com.belnenor.app.activity.global.GlobalCommodityActivity;
import com.belnenor.app.api.CallBack;
import com.belnenor.app.api.ConstManage;
import com.belnenor.app.api.RequestManager;
import com.belnenor.server.StoreServer;
import com.google.gson.JsonElement;
import com.wufu.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launch, the four main tabs, and the server's answers every signed-in job rests on. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static StoreServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static <T extends Activity> T follow(Activity from, Class<T> expected) throws InterruptedException {
        Intent[] started = new Intent[1];
        // system screens (the permission request of the home tab) are passed over
        TestServer.waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null
                && started[0].getComponent() != null);
        Intent next = started[0];
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    private static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("shop", "1")).setup().get();
    }

    private static void clickTab(MainActivity main, int tab) {
        ViewGroup bar = main.findViewById(R.id.bottom_navigation_bar_container);
        bar.getChildAt(tab).performClick();
    }

    @Test
    public void firstLaunchShowsGuideThenHomeFilledFromServer() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        GuideActivity guide = follow(welcome, GuideActivity.class);
        guide.findViewById(R.id.mButton).performClick();
        MainActivity main = follow(guide, MainActivity.class);
        TestServer.waitFor(() -> main.findViewById(R.id.grid_wntjitem_text) != null);
        String screen = TestServer.screenText(main);
        synchronized (server.store()) {
            for (JsonElement nav : server.store().seed.getAsJsonObject("home").getAsJsonArray("navs")) {
                assertTrue(screen.contains(server.store().categories.get(nav.getAsString()).get("name").getAsString()));
            }
            assertTrue(screen.contains(server.store().goods.values().iterator().next().get("title").getAsString()));
        }
        // the guide is shown once: the next launch goes straight to the main screen
        follow(Robolectric.buildActivity(WelcomeActivity.class).setup().get(), MainActivity.class);
    }

    /** The global product page's menu goes home: the main screen it opens shows the home tab, not a blank. */
    @Test
    public void homeFromTheGlobalProductMenuShowsTheHomeTab() throws Exception {
        GlobalCommodityActivity product = Robolectric.buildActivity(GlobalCommodityActivity.class,
                new Intent().putExtra("goodsId", "5")).setup().get();
        product.findViewById(R.id.commodity_right).performClick();
        ListView menu = shadowOf(product.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popup_operate_listview);
        shadowOf(menu).performItemClick(1);
        MainActivity main = follow(product, MainActivity.class);
        TestServer.waitFor(() -> main.findViewById(R.id.grid_wntjitem_text) != null);
    }

    @Test
    public void categoryTabShowsTheServersTree() throws Exception {
        MainActivity main = main();
        clickTab(main, 1);
        List<String> names = new ArrayList<>();
        synchronized (server.store()) {
            for (JsonElement top : server.store().seed.getAsJsonArray("categories")) {
                names.add(top.getAsJsonObject().get("name").getAsString());
            }
        }
        TestServer.waitFor(() -> TestServer.screenText(main).contains(names.get(names.size() - 1)));
        for (String name : names) {
            assertTrue(TestServer.screenText(main).contains(name));
        }
    }

    @Test
    public void signedInMyTabShowsNicknameAndBalance() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_phone_edit)).setText("13800000000");
        ((EditText) login.findViewById(R.id.login_pass_edit)).setText("123456");
        login.findViewById(R.id.login_btn).performClick();
        follow(login, MainActivity.class);
        MainActivity main = main();
        clickTab(main, 3);
        TestServer.waitFor(() -> TestServer.screenText(main).contains("演示用户"));
        assertTrue(TestServer.screenText(main).contains("100.00"));
    }

    /** What RequestManager hands the screen: the server's message on a refusal, "登录失效" on a stale session. */
    @Test
    public void serverRefusalsReachTheScreensCallback() throws Exception {
        ConstManage c = new ConstManage();
        assertEquals("账号或密码错误", call(form(c.LOGIN, "account", "13800000000", "password", "wrong")));
        String mobile = "13900000001";
        assertEquals("ok", call(form(c.SMS_REGISTER, "mobile", mobile)));
        String code = server.smsCode(mobile, "register");
        String wrong = code.equals("000000") ? "111111" : "000000";
        String refused = call(form(c.REGISTER, "mobile", mobile, "password", "a", "repassword", "a", "verifyCode", wrong));
        assertTrue(refused, refused.contains("验证码"));
        assertEquals("ok", call(form(c.REGISTER, "mobile", mobile, "password", "a", "repassword", "a", "verifyCode", code)));

        String userId;
        synchronized (server.store()) {
            userId = server.store().account("13800000000").id;
        }
        assertEquals("ok", call(form(c.LOGIN, "account", "13800000000", "password", "e10adc3949ba59abbe56e057f20f883e")));
        String stale;
        synchronized (server.store()) {
            stale = server.store().account("13800000000").token;
        }
        assertEquals("ok", call(form(c.LOGIN, "account", "13800000000", "password", "e10adc3949ba59abbe56e057f20f883e")));
        assertEquals("登录失效", call(form(c.MYCENTERINFOR, "userId", userId, "token", stale)));
    }

    private static Map<String, String> form(String action, String... fields) {
        Map<String, String> map = new HashMap<>();
        map.put("i", "2");
        map.put("r", action);
        for (int i = 0; i < fields.length; i += 2) {
            map.put(fields[i], fields[i + 1]);
        }
        return map;
    }

    /** "ok" when the screen's onSuccess is called, else the text its onFailure gets. */
    private static String call(Map<String, String> params) throws InterruptedException {
        String[] answer = new String[1];
        RequestManager.post(true, (short) 1, new ConstManage().TOTAL, params, new CallBack() {
            @Override
            public void onSuccess(short reqCode, Object result) {
                answer[0] = "ok";
            }

            @Override
            public void onNoData(short reqCode) {
                answer[0] = "no data";
            }

            @Override
            public void onFailure(short reqCode, String msg) {
                answer[0] = msg;
            }
        });
        TestServer.waitFor(() -> answer[0] != null);
        return answer[0];
    }
}
