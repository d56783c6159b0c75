/*
 * Tests the distribution centre and the server's commission rules, for a signed-in member with one
 * seeded downline account, wang. Each member is made able to buy before placing orders. Helpers
 * place orders through the server's order actions, optionally pay them, and mark them finished by
 * editing the status in the store. Commission figures are read back from the server as
 * space-joined strings. List rows are flattened into text, with fields joined by spaces and each
 * row ended by "|", and then matched as regexes. Store edits happen inside synchronized blocks on
 * server.store() or through read().
 */
package com.belnenor.app;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;

import com.belnenor.app.activity.DistriCommActivity;
import com.belnenor.app.activity.DistriDetailedActivity;
import com.belnenor.app.activity.DistributiCommisActivity;
import com.belnenor.app.activity.DistributionCenterActivity;
import com.belnenor.app.activity.DistributorActivity;
import com.belnenor.app.activity.OfflineActivity;
import com.belnenor.server.Store;
import com.belnenor.server.StoreServer;
import com.google.gson.JsonObject;
import com.wufu.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.belnenor.app.TestServer.address;
import static com.belnenor.app.TestServer.api;
import static com.belnenor.app.TestServer.click;
import static com.belnenor.app.TestServer.drag;
import static com.belnenor.app.TestServer.follow;
import static com.belnenor.app.TestServer.launch;
import static com.belnenor.app.TestServer.post;
import static com.belnenor.app.TestServer.read;
import static com.belnenor.app.TestServer.refusal;
import static com.belnenor.app.TestServer.screenText;
import static com.belnenor.app.TestServer.tab;
import static com.belnenor.app.TestServer.text;
import static com.belnenor.app.TestServer.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The distribution centre, commission orders, commission withdrawal and the downline. */
@RunWith(RobolectricTestRunner.class)
public class DistributionTest {

    /**
     * A fixed value that buyer() stores as each buyer's paypassword.
     */
    private static final String PAY_PASSWORD = "e14fcd72fc01736928c70c08a0328de5";

    private StoreServer server;
    /** The signed-in member (the demo user) and 小王, the downline the seed gives them. */
    private Store.Account me, wang;

    @Before
    public void signIn() throws Exception {
        // The server is started first, because signIn and the account lookup both use its store.
        server = TestServer.start();
        me = TestServer.signIn();
        wang = read(() -> server.store().account("13700000001"));
        // wang is made a buyer here so that every test can place orders as him.
        buyer(wang);
    }

    @After
    public void stop() {
        TestServer.stop();
    }

    // ---- jobs

    @Test
    public void centreShowsFiguresAndEachRowOpensItsScreen() throws Exception {
        // At 10%, the finished order gives 18.80 settled, the unpaid one adds 9.90, and the total
        // is 18.80 + 9.90 = 28.70.
        finish(order(wang, "8", true));
        order(wang, "3", false);
        DistributorActivity apply = launch(DistributorActivity.class, new Intent());
        apply.findViewById(R.id.distributor_qscgg).performClick();
        DistributionCenterActivity centre = follow(apply, DistributionCenterActivity.class);
        // 我的线下1人 counts wang as the only downline member.
        waitText(centre, "我的线下1人");
        // 188.00 finished and 99.00 unpaid at 10%
        assertTrue(TestServer.screenText(centre).matches("(?s).*演示用户\n普通分销商\n推荐人：总店\n.*18.80\n.*0.00\n.*"
                + "分销佣金28.70元\n.*分销佣金2笔\n.*提现明细0笔\n.*"));
        int[] rows = {R.id.distri_fxyj_linear, R.id.distri_fxyjb_linear, R.id.distri_txmx_linear, R.id.distri_wdxx_linear};
        Class<?>[] screens = {DistributiCommisActivity.class, DistriCommActivity.class, DistriDetailedActivity.class, OfflineActivity.class};
        for (int i = 0; i < rows.length; i++) {
            // Each tap starts one screen, which getNextStartedActivity consumes before the next
            // tap.
            click(centre, rows[i]);
            assertEquals(screens[i].getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
        }

        // the same figures in the main screen's distribution tab (the last one)
        MainActivity main = TestServer.main();
        // Tab index 4 is the distribution tab of the main screen.
        tab(main, 4);
        waitText(main, "分销佣金28.70元");
        click(main, R.id.distri_wdxx_linear);
        assertEquals(OfflineActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void downlineOrdersShowUnderTheirTabsWithTheTotal() throws Exception {
        // At 10%, the unpaid order gives 9.90 and the paid one gives 8.90.
        String unpaid = order(wang, "3", false), paid = order(wang, "4", true);
        DistriCommActivity comm = follow(centre(R.id.distri_fxyjb_linear), DistriCommActivity.class);
        waitText(comm, "+18.80元");
        // The tabs in order: all (paid row first, then unpaid), unpaid only, paid only, and an
        // empty fourth tab.
        String[] shown = {row(paid, "8.90", "已付款") + row(unpaid, "9.90", "待付款"), row(unpaid, "9.90", "待付款"),
                row(paid, "8.90", "已付款"), ""};
        TabLayout tabs = comm.findViewById(R.id.distri_tab);
        for (int i = 0; i < shown.length; i++) {
            tabs.getTabAt(i).select();
            // The index is copied into an effectively final local so the lambda can use it.
            int tab = i;
            // The test polls because each tab's fragment builds its view and loads its rows later;
            // rows() returns "-" until the view exists.
            TestServer.waitFor(() -> rows(comm, R.id.distri_pager, tab).matches(shown[tab]));
        }
        // The total 18.80 is split into 9.90 under commission_lock for the unpaid order and 8.90
        // under commission_wait for the paid one.
        assertEquals("18.80 9.90 8.90", figure("commission_total", "commission_lock", "commission_wait"));
    }

    @Test
    public void withdrawingTheSettledCommissionLogsAnApplication() throws Exception {
        finish(order(wang, "8", true));
        DistributiCommisActivity commis = follow(centre(R.id.distri_fxyj_linear), DistributiCommisActivity.class);
        TestServer.waitFor(() -> text(commis, R.id.distri_commis_ktxyj).length() > 0);
        // Before withdrawing, the commission, the withdrawable amount and the applied amount read
        // 18.80, 18.80 and 0.00.
        assertEquals("18.80 18.80 0.00", text(commis, R.id.distri_commission, R.id.distri_commis_ktxyj, R.id.distri_commis_ysqyj));
        // 用户须知 opens the settings
        click(commis, R.id.distri_commis_yhxz);
        assertTrue(TestServer.screenText(commis).matches("(?s).*订单完成就可以结算\n.*最低10元.*"));

        click(commis, R.id.distri_commis_wytx);
        // Applying moves the whole withdrawable 18.80 into the applied amount, while the
        // commission figure stays at 18.80.
        TestServer.waitFor(() -> text(commis, R.id.distri_commis_ktxyj).equals("0.00"));
        assertEquals("18.80 18.80", text(commis, R.id.distri_commission, R.id.distri_commis_ysqyj));
        // The application is logged on the server with status "1" and the full 18.80.
        assertEquals("1 18.80", read(() -> server.store().commissionLogs.get(0).get("status").getAsString() + " "
                + server.store().commissionLogs.get(0).get("commission").getAsString()));

        click(commis, R.id.distri_commis_txmx);
        DistriDetailedActivity log = follow(commis, DistriDetailedActivity.class);
        waitText(log, "+18.80元");
        // A log row is an id of CA followed by digits, the amount and applied sum, any time, and
        // the pending status.
        String row = "编号: CA\\d+ \\+18.80 申请佣金: 18.80 实际金额: 18.80 申请时间: .* 待审核\\|";
        // There are five log tabs; the pending application shows only under the first two.
        String[] shown = {row, row, "", "", ""};
        TabLayout tabs = log.findViewById(R.id.distri_deta_tab);
        for (int i = 0; i < shown.length; i++) {
            tabs.getTabAt(i).select();
            int tab = i;
            TestServer.waitFor(() -> rows(log, R.id.distri_deta_pager, tab).matches(shown[tab]));
        }
    }

    @Test
    public void belowTheMinimumTheAppAndTheServerRefuse() throws Exception {
        // At 10%, this finished order leaves only 1.28 to withdraw, below the 10 minimum.
        finish(order(wang, "2", true));
        DistributiCommisActivity commis = follow(centre(R.id.distri_fxyj_linear), DistributiCommisActivity.class);
        TestServer.waitFor(() -> text(commis, R.id.distri_commis_ktxyj).equals("1.28"));
        click(commis, R.id.distri_commis_wytx);
        assertEquals("未达到最低提现金额", ShadowToast.getTextOfLatestToast());
        // The server refuses with the same text when asked directly, and writes no log.
        assertEquals("未达到最低提现金额", refusal(me, "appcommission.apply"));
        assertEquals(0, read(() -> server.store().commissionLogs.size()).intValue());
    }

    @Test
    public void downlineListsTenAPageAndLoadsMore() throws Exception {
        order(wang, "3", true);
        synchronized (server.store()) {
            // d1 joins under wang, while d2 to d11 join directly under the signed-in member. That
            // gives 11 direct downline members with wang, one more than a page holds.
            for (int i = 1; i <= 11; i++) member("d" + i, i == 1 ? wang : me);
        }
        OfflineActivity down = follow(centre(R.id.distri_wdxx_linear), OfflineActivity.class);
        ListView list = down.findViewById(R.id.offline_list);
        // The first page holds 10 members.
        TestServer.waitFor(() -> list.getAdapter().getCount() == 10);
        ScrollView scroll = (ScrollView) list.getParent();
        // The scroll is repeated until the bottom is reached, because the list's height can still
        // change as it lays out.
        TestServer.waitFor(() -> {
            scroll.scrollTo(0, list.getHeight());
            return !scroll.canScrollVertically(1);
        });
        drag(down.findViewById(R.id.mSmartRefreshLayout), -400);
        TestServer.waitFor(() -> list.getAdapter().getCount() == 11);
        // newest first: 小王 (the seed's) is last, with the commission of his paid 99.00 order and his own member d1
        assertTrue(rows(list).endsWith("小王 成为分销商时间" + wang.agenttime + " +9.90 1个成员|"));
        // d11 comes first, with the join day that member() built from its id.
        assertTrue(rows(list).startsWith("会员d11 成为分销商时间2024-06-11 +0.00 0个成员|"));
    }

    // ---- rules

    @Test
    public void levelTwoEarnsFivePercentAndInvalidApplicationsGiveBack() throws Exception {
        Store.Account d1;
        synchronized (server.store()) {
            // d1 joins under wang, so the signed-in member is d1's second-level agent.
            d1 = member("d1", wang);
        }
        buyer(d1);
        finish(order(d1, "8", true));
        // Both of d1's orders are paid; only the first is finished.
        order(d1, "3", true);
        // an order in after-sale (status 4) earns nothing
        synchronized (server.store()) {
            // Puts the store's order at index 1 into status 4.
            server.store().orders.get(1).addProperty("status", "4");
        }
        // Only the finished order counts: 5% of 188.00 is 9.40, all of it settled.
        assertEquals("9.40 9.40 0.00", figure("commission_total", "commission_ok", "commission_wait"));
        // The signed-in member's agent reads 总店, and wang's agent is the signed-in member.
        assertEquals("总店 演示用户", post(me, "appcommission.index").getAsJsonObject("data").get("agentname").getAsString()
                + " " + post(wang, "appcommission.index").getAsJsonObject("data").get("agentname").getAsString());
        assertEquals("二级", post(me, "appcommission.order.get_list", "status", "all", "page", "1").getAsJsonObject("data")
                .getAsJsonArray("list").get(0).getAsJsonObject().get("level").getAsString());
        // 9.40 is below the 10 minimum.
        assertEquals("未达到最低提现金额", refusal(me, "appcommission.apply"));

        // This further finished order raises the settled commission to 73.40, enough to apply.
        finish(order(d1, "9", true));
        api(me, "appcommission.apply");
        // The application moves all 73.40 from the settled figure to the applied figure.
        assertEquals("0.00 73.40", figure("commission_ok", "commission_apply"));
        synchronized (server.store()) {
            // Status -1 marks the application invalid.
            server.store().commissionLogs.get(0).addProperty("status", "-1");
        }
        // Once invalid, the 73.40 goes back to settled, leaves applied, and shows under failed.
        assertEquals("73.40 0.00 73.40", figure("commission_ok", "commission_apply", "commission_fail"));
    }

    // ---- helpers

    /** A new member invited by agent (call under the store's lock). */
    private Store.Account member(String id, Store.Account agent) {
        // Only the fields the server's downline and commission answers use are set.
        Store.Account a = new Store.Account();
        a.id = id;
        // The account is keyed by mobile in accounts, so each id needs a distinct mobile.
        a.mobile = "m-" + id;
        a.nickname = "会员" + id;
        a.agentid = agent.id;
        // The day comes from the id's digits after its first character; for example, d11 gives day
        // 11.
        a.agenttime = "2024-06-" + id.substring(1);
        server.store().accounts.put(a.mobile, a);
        return a;
    }

    /** Gives the member a session, an address, a pay password and money to buy with. */
    private void buyer(Store.Account a) {
        synchronized (server.store()) {
            // Each token is unique because it is built from the account id.
            a.token = "buyer-" + a.id;
            a.paypassword = PAY_PASSWORD;
            a.credit2 = "5000.00";
        }
        // The address is added after the lock is released, through the address helper.
        address(a, a.nickname);
    }

    /** The member orders one of the goods through the server's order actions, paid with the balance or not; its ordersn. */
    private String order(Store.Account a, String goods, boolean pay) throws Exception {
        // One unit of the goods, with an empty option string.
        String id = TestServer.order(a, goods, "", 1);
        if (pay) {
            TestServer.pay(a, id);
        }
        return read(() -> {
            // Maps the order id to its ordersn, and fails the test if no order has that id.
            for (JsonObject o : server.store().orders) if (o.get("id").getAsString().equals(id)) return o.get("ordersn").getAsString();
            throw new AssertionError(id);
        });
    }

    /** The order is received: finished (status 3). */
    private void finish(String ordersn) {
        synchronized (server.store()) {
            // Every order with that ordersn becomes status 3.
            for (JsonObject o : server.store().orders) if (o.get("ordersn").getAsString().equals(ordersn)) o.addProperty("status", "3");
        }
    }

    /** The signed-in member's commission figures, as the server answers them. */
    private String figure(String... keys) throws Exception {
        // The withdraw action's data.member object carries all the commission figures.
        JsonObject m = post(me, "appcommission.withdraw").getAsJsonObject("data").getAsJsonObject("member");
        List<String> out = new ArrayList<>();
        for (String k : keys) out.add(m.get(k).getAsString());
        return String.join(" ", out);
    }

    /** A commission order row as DistriCommFragment shows it (a pattern). */
    private static String row(String ordersn, String commission, String status) {
        // The parentheses and the plus sign are escaped, and the time is matched as any run of
        // digits, dashes, colons and spaces.
        return "订单号： " + ordersn + " \\(一级\\) [-0-9: ]+ \\+" + commission + " " + status + "\\|";
    }

    /** The centre, loaded, with one of its rows tapped. */
    private static DistributionCenterActivity centre(int row) {
        // Waits for the centre to load before tapping; the caller then follows the screen the tap
        // started.
        DistributionCenterActivity centre = launch(DistributionCenterActivity.class, new Intent());
        waitText(centre, "我的线下");
        click(centre, row);
        return centre;
    }

    /** The rows one tab of a pager shows. */
    private static String rows(Activity a, int pager, int tab) {
        // Takes the tab's fragment from the pager's adapter. Its view is null until it has been
        // created.
        View page = ((FragmentPagerAdapter) ((ViewPager) a.findViewById(pager)).getAdapter()).getItem(tab).getView();
        // Returns "-" while there is no view, so a waiting caller keeps polling.
        return page == null ? "-" : rows((ListView) page.findViewById(R.id.districomm_list));
    }

    /** Each row of a list as the user sees it: its texts joined by spaces, then "|". */
    private static String rows(ListView list) {
        StringBuilder out = new StringBuilder();
        // A list with no adapter gives "".
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            // Each row is built with getView and no recycled view, so rows off screen are included
            // too.
            out.append(screenText(list.getAdapter().getView(i, null, list)).trim().replace('\n', ' ')).append('|');
        }
        return out.toString();
    }
}
