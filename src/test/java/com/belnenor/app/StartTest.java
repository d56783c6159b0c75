package com.belnenor.app;

import android.content.Intent;
import android.widget.ListView;

import com.belnenor.app.activity.GuideActivity;
import com.belnenor.app.activity.WelcomeActivity;
import com.belnenor.app.activity.global.GlobalCommodityActivity;
import com.belnenor.app.api.CallBack;
import com.belnenor.app.api.ConstManage;
import com.belnenor.app.api.RequestManager;
import com.belnenor.server.Store;
import com.belnenor.server.StoreServer;
import com.google.gson.JsonElement;
import com.wufu.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import static com.belnenor.app.TestServer.follow;
import static com.belnenor.app.TestServer.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The launch, the way home, and the session every signed-in job rests on (the category tab is driven in BrowseTest,
 * the signed-in my tab in AccountTest).
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private StoreServer server;

    @Before
    public void startServer() throws Exception {
        // A fresh server per test, so the guide and session state start from the seed each time.
        server = TestServer.start();
    }

    @After
    public void stopServer() {
        TestServer.stop();
    }

    @Test
    public void firstLaunchShowsGuideThenHomeFilledFromServer() throws Exception {
        WelcomeActivity welcome = launch(WelcomeActivity.class, new Intent());
        GuideActivity guide = follow(welcome, GuideActivity.class);
        // The guide leaves only through its button.
        guide.findViewById(R.id.mButton).performClick();
        MainActivity main = follow(guide, MainActivity.class);
        TestServer.waitFor(() -> main.findViewById(R.id.grid_wntjitem_text) != null);
        String screen = TestServer.screenText(main);
        synchronized (server.store()) {
            // Every category the home seed lists as a nav must show by name on the home tab.
            for (JsonElement nav : server.store().seed.getAsJsonObject("home").getAsJsonArray("navs")) {
                assertTrue(screen.contains(server.store().categories.get(nav.getAsString()).get("name").getAsString()));
            }
            // The first goods in the store's iteration order must also be on screen.
            assertTrue(screen.contains(server.store().goods.values().iterator().next().get("title").getAsString()));
        }
        // the guide is shown once: the next launch goes straight to the main screen
        follow(launch(WelcomeActivity.class, new Intent()), MainActivity.class);
    }

    /** The global product page's menu goes home: the main screen it opens shows the home tab, not a blank. */
    @Test
    public void homeFromTheGlobalProductMenuShowsTheHomeTab() throws Exception {
        GlobalCommodityActivity product = launch(GlobalCommodityActivity.class, new Intent().putExtra("goodsId", "5"));
        // Opens the popup menu. Item 1 of it goes home.
        product.findViewById(R.id.commodity_right).performClick();
        ListView menu = shadowOf(product.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popup_operate_listview);
        shadowOf(menu).performItemClick(1);
        MainActivity main = follow(product, MainActivity.class);
        TestServer.waitFor(() -> main.findViewById(R.id.grid_wntjitem_text) != null);
    }

    /** A new sign-in ends the earlier session: what RequestManager hands the screen for it is "登录失效". */
    @Test
    public void anEndedSessionReachesTheScreenAsLoginExpired() throws Exception {
        Store.Account me = TestServer.signIn();
        // The first session's token is kept so it can be sent after the second sign-in ends that
        // session.
        String stale = me.token;
        ConstManage c = new ConstManage();
        // A second sign-in to the same account ends the session holding the stale token.
        assertEquals("ok", call(c.LOGIN, "account", me.mobile, "password", "e14fcd72fc01736928c70c08a0328de5"));
        assertEquals("登录失效", call(c.MYCENTERINFOR, "userId", me.id, "token", stale));
    }

    /** "ok" when the screen's onSuccess is called, else the text its onFailure gets. */
    private static String call(String action, String... fields) {
        Map<String, String> params = new HashMap<>();
        // i=2 and r=action make the same query parameters as the shop API URLs the product pages
        // load.
        params.put("i", "2");
        params.put("r", action);
        for (int i = 0; i < fields.length; i += 2) {
            params.put(fields[i], fields[i + 1]);
        }
        // A one-slot array, because the callback can only capture effectively final locals.
        String[] answer = new String[1];
        // Request code 1 is handed back to each callback and not checked here.
        RequestManager.post(true, (short) 1, new ConstManage().TOTAL, params, new CallBack() {
            @Override
            public void onSuccess(short reqCode, Object result) {
                answer[0] = "ok";
            }

            @Override
            public void onNoData(short reqCode) {
                // Kept distinct from "ok" and from any failure text, so each outcome returns its
                // own answer.
                answer[0] = "no data";
            }

            @Override
            public void onFailure(short reqCode, String msg) {
                answer[0] = msg;
            }
        });
        // Waits until any one of the three callbacks has run.
        TestServer.waitFor(() -> answer[0] != null);
        return answer[0];
    }
}
