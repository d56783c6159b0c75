/*
 * Exercises the beans wallet and daily sign-in, the news lists, the message centre tabs, the
 * acoustic and seckill screens, and the in-app update download under Robolectric against the store
 * server. Each test gets its own server, started before it and stopped after it. Only the tests
 * that need an account sign in. Checks go both to what the screens show and, under the store's
 * monitor, to the Store's own fields. The list and titles helpers read the news pager's page
 * fragments and return null or "" while a page has no view, so they can be polled inside waitFor.
 */
package com.belnenor.app;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.belnenor.app.activity.*;
import com.belnenor.app.bean.AcousticSwitchBean;
import com.belnenor.app.bean.FlashItemBean;
import com.belnenor.app.fragment.TabFragment_News;
import com.belnenor.server.Store;
import com.belnenor.server.StoreServer;
import com.google.gson.JsonElement;
import com.wufu.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.LocalDate;

import static com.belnenor.app.TestServer.click;
import static com.belnenor.app.TestServer.clickItem;
import static com.belnenor.app.TestServer.follow;
import static com.belnenor.app.TestServer.launch;
import static com.belnenor.app.TestServer.screenText;
import static com.belnenor.app.TestServer.waitText;
import static com.belnenor.app.TestServer.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Beans and the daily sign-in, news, the message centre, the acoustic chain and seckill, the app update. */
@RunWith(RobolectricTestRunner.class)
public class MoreTest {

    private StoreServer server;
    /**
     * Robolectric's application, used to resolve the declared activities and to capture the
     * intents the app starts.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        server = TestServer.start();
    }

    @After
    public void stopServer() {
        TestServer.stop();
    }

    @Test
    public void beansSignInOnceThenShownInBalanceAndTradeDetail() throws Exception {
        Store.Account a = TestServer.signIn();
        // Built with a controller rather than launch so the test can pause and resume it later, as
        // on returning from the sign-in screen.
        ActivityController<BeanFeastActivity> controller = Robolectric.buildActivity(BeanFeastActivity.class).setup();
        BeanFeastActivity feast = controller.get();
        TextView num = feast.findViewById(R.id.beanfeast_num);
        // contentEquals compares the CharSequence from getText directly. A new account starts at 0
        // beans.
        TestServer.waitFor(() -> "0".contentEquals(num.getText()));

        click(feast, R.id.feast_qdld);
        SignActivity sign = follow(feast, SignActivity.class);
        // The run reads 0 before the first sign-in. One press then gives 10 beans and a run of 1.
        waitText(sign, "已连续签到0天");
        click(sign, R.id.sign_btn);
        waitText(sign, "今日已签到");
        assertTrue(screenText(sign).contains("已连续签到1天"));
        assertEquals("签到成功，获得10宴豆", ShadowToast.getTextOfLatestToast());
        synchronized (server.store()) {
            assertEquals(10, a.beans);
            // LocalDate.toString gives yyyy-MM-dd, the form signDate is compared in.
            assertEquals(LocalDate.now().toString(), a.signDate);
        }

        controller.pause().resume(); // back from the sign-in screen: the balance and records reload
        // Both the bean count and the new income record must appear after the reload.
        TestServer.waitFor(() -> "10".contentEquals(num.getText()) && screenText(feast).contains("每日签到"));
        assertTrue(screenText(feast).contains("+ 10"));

        click(feast, R.id.feast_qbmx);
        AllDetailActivity detail = follow(feast, AllDetailActivity.class);
        waitText(detail, "每日签到");
        ((TabLayout) detail.findViewById(R.id.alldetail_tab)).getTabAt(2).select(); // 支出: none yet
        // Polled, because switching tabs reloads the list. The expense tab must not show the
        // sign-in income.
        TestServer.waitFor(() -> !screenText(detail).contains("每日签到"));
    }

    @Test
    public void signInRunGoesOnFromYesterdayAndASecondSignInTheSameDayIsRefused() throws Exception {
        Store.Account a = TestServer.signIn();
        synchronized (server.store()) {
            // Yesterday's date with a run of 3 means today's sign-in continues the run to 4
            // instead of restarting it.
            a.signDate = LocalDate.now().minusDays(1).toString();
            a.signDays = 3;
        }
        SignActivity sign = launch(SignActivity.class, new Intent());
        waitText(sign, "已连续签到3天");
        click(sign, R.id.sign_btn);
        waitText(sign, "已连续签到4天");
        click(sign, R.id.sign_btn);
        // A second press the same day is refused: beans stay at 10 from a single award, the run
        // stays at 4, and the bean log has one entry.
        waitToast("今日已签到，明天再来吧");
        synchronized (server.store()) {
            assertEquals(10, a.beans);
            assertEquals(4, a.signDays);
            assertEquals(1, a.beanLog.size());
        }
    }

    @Test
    public void newsTabsListTheirCategoryAndAnArticleOpensWithItsReadCounted() throws Exception {
        NewsFlashActivity news = launch(NewsFlashActivity.class, new Intent());
        TabLayout tabs = news.findViewById(R.id.news_flash_tab);
        ViewPager pager = news.findViewById(R.id.news_flash_pager);
        // titles returns "" while a page has no list yet, so this polls until two tabs exist and
        // both lists hold the seeded titles in order.
        TestServer.waitFor(() -> tabs.getTabCount() == 2 && titles(pager, 0).equals("生鲜当日达|全球购新品上架|")
                && titles(pager, 1).equals("整点抢购规则|"));
        assertEquals("商城快讯", tabs.getTabAt(0).getText());
        assertEquals("活动公告", tabs.getTabAt(1).getText());
        tabs.getTabAt(1).select();
        // Selecting a tab moves the pager to the same index.
        assertEquals(1, pager.getCurrentItem());
        tabs.getTabAt(0).select();

        // Opens the first article. Its detail shows the title, the read count 87 and the other
        // list entry's title, and its WebView body is loaded from data.
        clickItem(list(pager, 0), 0);
        InformDetailsActivity detail = follow(news, InformDetailsActivity.class);
        waitText(detail, "生鲜当日达");
        String screen = screenText(detail);
        assertTrue(screen.contains("87") && screen.contains("全球购新品上架"));
        WebView body = detail.findViewById(R.id.inform_webview);
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("12点前下单"));
        // The seeded article with id "2" reads 87 in the store, the same number the detail shows.
        synchronized (server.store()) {
            for (JsonElement e : server.store().seed.getAsJsonArray("articles")) {
                if (e.getAsJsonObject().get("id").getAsString().equals("2")) {
                    assertEquals("87", e.getAsJsonObject().get("article_readnum_v").getAsString());
                }
            }
        }
    }

    /**
     * Returns null whenever the fragment from getItem has no view yet.
     */
    private static ListView list(ViewPager pager, int page) {
        View view = ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView();
        return view == null ? null : view.findViewById(R.id.flash_list);
    }

    private static String titles(ViewPager pager, int page) {
        // Returns "" rather than null so callers can use equals while pages load.
        if (pager.getAdapter() == null || list(pager, page) == null) return "";
        StringBuilder out = new StringBuilder();
        ListView list = list(pager, page);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each title is followed by '|'. Two items give "A|B|", and the trailing bar is part
            // of the expected text.
            out.append(((FlashItemBean) list.getAdapter().getItem(i)).getArticle_title()).append('|');
        }
        return out.toString();
    }

    @Test
    public void messageGridOpensTheMessageCentreAndTheChatTabShowsConversations() throws Exception {
        MainActivity host = launch(MainActivity.class, new Intent());
        // Adds the news tab fragment straight into the main screen's content container. commitNow
        // makes its views exist before the wait starts.
        host.getSupportFragmentManager().beginTransaction().add(R.id.bottom_nav_content, new TabFragment_News()).commitNow();
        waitText(host, "暂无会话");
        assertEquals("消息", ((TabLayout) host.findViewById(R.id.news_tab)).getTabAt(0).getText());

        // Grid position 1 opens the message centre.
        clickItem(host.findViewById(R.id.news_grid), 1);
        MessageRecordActivity record = follow(host, MessageRecordActivity.class);
        TabLayout tabs = record.findViewById(R.id.messaget_tab);
        ViewPager pager = record.findViewById(R.id.messaget_pager);
        String[] titles = {"消息", "物流", "通知", "优惠", "新闻"};
        assertEquals(titles.length, tabs.getTabCount());
        // Walking from the last tab to the first means each select is a real change of page, so
        // even the check at index 0 follows a move from 1.
        for (int i = titles.length - 1; i >= 0; i--) {
            tabs.getTabAt(i).select();
            assertEquals(titles[i], tabs.getTabAt(i).getText());
            assertEquals(i, pager.getCurrentItem());
        }
    }

    @Test
    public void acousticChainAndSeckillOpenFromTheHostAndEachLinkOpensTheNext() throws Exception {
        for (Class<?> c : new Class<?>[]{AcousticActivity.class, SeckillActivity.class}) {
            // resolveActivity returns null for a class the manifest does not declare, so both
            // activities must be declared.
            assertTrue(app.getPackageManager().resolveActivity(new Intent(app, c), 0) != null);
        }
        // Seckill only has to open without failing.
        launch(SeckillActivity.class, new Intent());
        AcousticActivity start = launch(AcousticActivity.class, new Intent());
        click(start, R.id.acoustic_ljjr);
        AcousticSQActivity apply = follow(start, AcousticSQActivity.class);
        click(apply, R.id.acoustic_hzjs_text);
        follow(apply, AcousticHZJSActivity.class);
        click(apply, R.id.acoustic_qrtj);
        AcousticSHZActivity review = follow(apply, AcousticSHZActivity.class);
        click(review, R.id.acoustic_jrsgd);
        AcousticListActivity list = follow(review, AcousticListActivity.class);
        assertTrue(screenText(list).contains("婚礼方案") && screenText(list).contains("婚礼喜帖"));
        click(list, R.id.acoustic_ljcz);
        follow(list, AcousticShoppActivity.class);
        clickItem(list.findViewById(R.id.acoustic_list), 2);
        // List position 2 opens a room, and a dialog is already showing when it arrives.
        AcousticRoomActivity room = follow(list, AcousticRoomActivity.class);

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        click(room, R.id.switchzong); // the master switch turns every device on
        TestServer.waitFor(() -> true);
        ListView devices = room.findViewById(R.id.acoustic_switch_list);
        // Four devices: each bean is flagged on, and the first row's switch is checked on screen.
        assertEquals(4, devices.getAdapter().getCount());
        for (int i = 0; i < devices.getAdapter().getCount(); i++) {
            assertTrue(((AcousticSwitchBean) devices.getAdapter().getItem(i)).isChick());
        }
        assertTrue(((Switch) devices.getChildAt(0).findViewById(R.id.acoustic_switch_list_swith)).isChecked());
    }

    @Test
    public void appUpdateDialogDownloadsFromTheGivenUrlAndOpensTheInstaller() throws Exception {
        // A URL on the test server. Its download counter later shows the app fetched the file
        // exactly once.
        String url = server.baseUrl() + "/download/update.apk";
        // TYPE "1" together with a URL makes the main screen open the update dialog.
        launch(MainActivity.class, new Intent().putExtra("TYPE", "1").putExtra("URL", url));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().contains("修复以前的bug"));

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button starts the download. This waits until the installer intent has been
        // started.
        TestServer.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The package is handed to the installer as a content URI under the app's file provider
        // authority.
        assertEquals("com.wufu.fileprovider", install.getData().getAuthority());
        File apk = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update.apk");
        // The download lands as update.apk in the app's external Downloads folder and must not be
        // empty.
        assertTrue(apk.length() > 0);
        synchronized (server.store()) {
            assertEquals(1, server.store().downloads);
        }
    }
}
