/*
 * Robolectric tests that drive the browsing screens: the home page, category lists, search, QR
 * scanning and the hourly and per-category rush sales. A StoreServer is started before each test
 * and stopped after it. Each test launches activities through the TestServer helpers and waits for
 * the server-fed adapters to fill. It then checks the visible text, and checks which activity and
 * extras a tap would start by reading the shadow's next started intent. Reads and edits of
 * server.store() are made while holding its monitor lock, or through read(). Several expectations
 * depend on the current hour, mapped onto the 0, 10, 15 and 20 o'clock sale slots.
 */
package com.belnenor.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belnenor.app.activity.CaptureActivity;
import com.belnenor.app.activity.CaptxmActivity;
import com.belnenor.app.activity.CommodityActivity;
import com.belnenor.app.activity.RushToBuyActivity;
import com.belnenor.app.activity.SearchActivity;
import com.belnenor.app.activity.ShoppHomeActivity;
import com.belnenor.app.activity.TypelistActivity;
import com.belnenor.app.activity.URLActivity;
import com.belnenor.app.activity.URLDataActivity;
import com.belnenor.app.activity.VarietiesRushActivity;
import com.belnenor.app.activity.VarietiesRushListActivity;
import com.belnenor.app.activity.global.GlobalCommodityActivity;
import com.belnenor.app.adapter.FragmentAdapter;
import com.belnenor.server.StoreServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.wufu.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.belnenor.app.TestServer.clickItem;
import static com.belnenor.app.TestServer.drag;
import static com.belnenor.app.TestServer.launch;
import static com.belnenor.app.TestServer.main;
import static com.belnenor.app.TestServer.read;
import static com.belnenor.app.TestServer.waitText;
import static com.belnenor.app.TestServer.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home, categories, search, scanning and the rush sales, driven through the screens against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    /**
     * Set by startServer before every test; title() and the store checks read through it.
     */
    private StoreServer server;

    @Before
    public void startServer() throws Exception {
        // Each test starts its own server here, and stopServer ends it, so every start is paired
        // with a stop.
        server = TestServer.start();
    }

    @After
    public void stopServer() {
        TestServer.stop();
    }

    /** The screen the activity started last: its class and goodsId/categoryId/merchId extras. */
    private static Intent started(Activity from, Class<?> expected) {
        // Robolectric's getNextStartedActivity removes the intent it returns from the shadow's
        // queue, so each call consumes one started screen. Calls must therefore follow the order
        // of the taps.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    private String title(String goodsId) {
        // Titles are read from the server's current goods map rather than written into the tests,
        // so assertions follow any edit a test makes to the catalogue.
        return read(() -> server.store().goods.get(goodsId).get("title").getAsString());
    }

    private static int count(View list) {
        // Uses the adapter's count rather than the child count, so rows scrolled off screen are
        // counted too.
        return ((AdapterView<?>) list).getAdapter().getCount();
    }

    @Test
    public void homeSectionsComeFromTheServerReloadPageAndOpenTheirScreens() throws Exception {
        MainActivity main = main();
        AdapterView<?> recommended = main.findViewById(R.id.host_index_wntjgrid);
        // Page 1 of the recommended goods is 10 rows. The test also waits for the first item's
        // text view so the grid has laid out before its text is read.
        TestServer.waitFor(() -> main.findViewById(R.id.grid_wntjitem_text) != null && count(recommended) == 10);
        String screen = TestServer.screenText(main);
        // nav grid, category swiper, the second-level sections (goods 9) and the recommended goods (1-10)
        for (String shown : new String[]{"生鲜果蔬", "水产冻品", "婚庆设备", title("9"), title("1"), title("10")}) {
            assertTrue(shown, screen.contains(shown));
        }
        // Picks the sale slot that has started. For example, hour 16 gives slot 15, hour 9 gives
        // slot 0, and hour 22 gives slot 20.
        int hour = LocalTime.now().getHour(), slot = hour >= 20 ? 20 : hour >= 15 ? 15 : hour >= 10 ? 10 : 0;
        assertTrue(screen.contains(slot + "点场"));
        assertTrue(((TextView) main.findViewById(R.id.center_text)).getText().length() > 0);
        // Goods 12 is neither in the sections nor among the first 10 recommended, so it must not
        // be on screen before any load-more.
        assertFalse(screen.contains(title("12")));
        // the banner: one indicator dot per ad of the server's home page
        ViewGroup dots = (ViewGroup) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(1);
        synchronized (server.store()) {
            assertEquals(server.store().seed.getAsJsonObject("home").getAsJsonArray("advs").size(), dots.getChildCount());
        }

        // load-more: at the bottom a pull-up appends the next page, 10 rows a page; the short page ends the list
        ScrollView scroll = main.findViewById(R.id.mScrollView);
        // The content is scrolled to its bottom first, because only a pull-up at the end of the
        // list reaches the load-more footer. A negative drag is a pull-up.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        drag(main.findViewById(R.id.mSmartRefreshLayout), -400);
        // The second page has 5 rows, so 10 + 5 = 15. A page shorter than 10 marks the end.
        TestServer.waitFor(() -> count(recommended) == 15);
        TestServer.waitFor(() -> TestServer.screenText(main).contains(title("15")));
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        drag(main.findViewById(R.id.mSmartRefreshLayout), -400);
        // A third pull-up gets nothing back, so the footer's end text shows and the count stays at
        // 15.
        waitText(main, "没有更多数据了");
        assertEquals(15, count(recommended));
        // Row 0 is still goods 1, which proves pages are appended rather than replacing the list.
        assertEquals(title("1"), ((TextView) recommended.getChildAt(0).findViewById(R.id.grid_wntjitem_text)).getText());

        // pull-to-refresh at the top reloads page 1 from the server's current catalogue
        synchronized (server.store()) {
            // Renames goods 2 on the server, so that seeing the new title proves the refresh
            // really reloaded from the server.
            server.store().goods.get("2").addProperty("title", "有机西兰花（新季）");
        }
        scroll.scrollTo(0, 0);
        // A positive drag at the top of the scroll view is a pull-down, which triggers the
        // refresh.
        drag(main.findViewById(R.id.mSmartRefreshLayout), 400);
        // The count falls back from 15 to 10, because the refresh replaces every loaded page with
        // page 1.
        TestServer.waitFor(() -> count(recommended) == 10 && TestServer.screenText(main).contains("有机西兰花（新季）"));

        clickItem(recommended, 0);
        assertEquals("1", started(main, CommodityActivity.class).getStringExtra("goodsId"));
        // Goods 5 opens GlobalCommodityActivity while goods 1 opens CommodityActivity, so the
        // detail screen chosen depends on the goods.
        clickItem(recommended, 4);
        assertEquals("5", started(main, GlobalCommodityActivity.class).getStringExtra("goodsId"));
        clickItem(main.findViewById(R.id.host_index_grid), 0);
        // The first nav entry carries categoryId 11.
        assertEquals("11", started(main, TypelistActivity.class).getStringExtra("categoryId"));
        main.findViewById(R.id.countDown_linear).performClick();
        started(main, RushToBuyActivity.class);
        clickItem(main.findViewById(R.id.center2_grid), 0);
        started(main, VarietiesRushActivity.class);
    }

    /** A user who stays on the home page until the sale slot ends and then refreshes sees the countdown run again. */
    @Test
    public void homeCountdownRestartsAfterTheSlotEnds() throws Exception {
        // Adds a rush point one hour after the current hour, so the home countdown targets the
        // start of the next hour. At hour 9, for example, it adds "10".
        synchronized (server.store()) {
            server.store().seed.getAsJsonArray("rushPoints").add(String.valueOf(LocalTime.now().getHour() + 1));
        }
        MainActivity main = main();
        TextView[] clock = {main.findViewById(R.id.countDown_hour2), main.findViewById(R.id.countDown_minute2),
                main.findViewById(R.id.countDown_second2)};
        TestServer.waitFor(() -> clock[2].getText().length() > 0);
        // Advances the main looper's clock by 61 minutes, past that start, so the countdown has
        // run down to zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(61));
        assertEquals("00:00:00", clock[0].getText() + ":" + clock[1].getText() + ":" + clock[2].getText());
        ((ScrollView) main.findViewById(R.id.mScrollView)).scrollTo(0, 0);
        drag(main.findViewById(R.id.mSmartRefreshLayout), 400);
        // After the pull-down refresh, the countdown shows a time that is not all zeros, so the
        // refresh reloaded the slot.
        TestServer.waitFor(() -> !"000000".equals("" + clock[0].getText() + clock[1].getText() + clock[2].getText()));
    }

    @Test
    public void homeNavAndCategoryTreeLeadToTheCategorysGoods() throws Exception {
        MainActivity main = main();
        // The nav grid has 5 entries; the test waits for them to be laid out before tapping.
        TestServer.waitFor(() -> ((AdapterView<?>) main.findViewById(R.id.host_index_grid)).getChildCount() == 5);
        clickItem(main.findViewById(R.id.host_index_grid), 0);
        TypelistActivity fromHome = launch(TypelistActivity.class, started(main, TypelistActivity.class));
        // Category 11 lists 2 goods, one of which is goods 1.
        TestServer.waitFor(() -> count(fromHome.findViewById(R.id.typelist_list)) == 2);
        assertTrue(TestServer.screenText(fromHome).contains(title("1")));
        clickItem(fromHome.findViewById(R.id.typelist_list), 0);
        assertEquals("1", started(fromHome, CommodityActivity.class).getStringExtra("goodsId"));

        // the category tab: the server's whole first level
        TestServer.tab(main, 1);
        List<String> names = new ArrayList<>();
        synchronized (server.store()) {
            for (JsonElement top : server.store().seed.getAsJsonArray("categories")) {
                names.add(top.getAsJsonObject().get("name").getAsString());
            }
        }
        // Waits until every first-level category name from the seed is on screen.
        TestServer.waitFor(() -> names.stream().allMatch(TestServer.screenText(main)::contains));
        // Tapping the second first-level entry fills the right panel with its sub-categories, one
        // of them titled 进口酒水.
        clickItem(main.findViewById(R.id.type_list_left), 1);
        waitText(main, "进口酒水");
        // The right list's first row holds a grid of that sub-category's children. Their taps open
        // category lists.
        GridView wines = ((ViewGroup) ((AdapterView<?>) main.findViewById(R.id.type_list_right)).getChildAt(0))
                .findViewById(R.id.type_list_right_grid);
        TestServer.waitFor(() -> wines.getChildCount() == 2);
        clickItem(wines, 0);
        Intent toList = started(main, TypelistActivity.class);
        // The first child of that grid is category 211.
        assertEquals("211", toList.getStringExtra("categoryId"));

        TypelistActivity list = launch(TypelistActivity.class, toList);
        // Category 211 lists 4 goods, including goods 5, 11 and 12 but not goods 6.
        TestServer.waitFor(() -> count(list.findViewById(R.id.typelist_list)) == 4);
        String screen = TestServer.screenText(list);
        for (String id : new String[]{"5", "11", "12"}) {
            assertTrue(screen.contains(title(id)));
        }
        assertFalse(screen.contains(title("6")));
        clickItem(list.findViewById(R.id.typelist_list), 0);
        assertEquals("5", started(list, GlobalCommodityActivity.class).getStringExtra("goodsId"));
    }

    @Test
    public void categoryGoodsComePageByPage() throws Exception {
        // Opens the list for category 2 directly, with no other extras.
        TypelistActivity list = launch(TypelistActivity.class, new Intent().putExtra("categoryId", "2"));
        AbsListView goods = list.findViewById(R.id.typelist_list);
        // Category 2 has 9 goods. That is fewer than the 10-row page, so page 1 is also the last.
        TestServer.waitFor(() -> count(goods) == 9);
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            ids.add(((com.belnenor.app.bean.SearchCommBean) goods.getItemAtPosition(i)).getId());
        }
        // The exact ids and their order are checked, not just the count.
        assertEquals("[5, 6, 7, 8, 11, 12, 13, 14, 15]", ids.toString());
        // a short page ends the list: a pull-up brings nothing more
        goods.setSelection(8);
        TestServer.waitFor(() -> !goods.canScrollVertically(1));
        drag(list.findViewById(R.id.mSmartRefreshLayout), -400);
        waitText(list, "没有更多数据了");
        // The pull-up leaves the list at 9 rows.
        assertEquals(9, count(goods));
    }

    @Test
    public void searchHotWordsHistoryAndGoodsResults() throws Exception {
        SearchActivity search = launch(SearchActivity.class, new Intent());
        ViewGroup tags = search.findViewById(R.id.search_flow);
        // The hot words load asynchronously, so the test waits for at least one tag before
        // counting.
        TestServer.waitFor(() -> tags.getChildCount() > 0);
        int wine, apple;
        synchronized (server.store()) {
            // At most 8 hot words are shown, and here there is one per server search key up to
            // that cap. For example, 12 keys give 8 tags and 5 keys give 5.
            assertEquals(Math.min(8, server.store().searches.size()), tags.getChildCount());
            // These counts are kept so the test can later check that each search was counted once.
            wine = server.store().searches.get("红酒");
            apple = server.store().searches.get("苹果");
        }
        assertEquals("红酒", ((TextView) tags.getChildAt(0)).getText());

        // Tapping a tag runs a search for it, which gives 4 goods, goods 15 among them.
        tags.getChildAt(0).performClick();
        AdapterView<?> results = search.findViewById(R.id.search_commodity_list);
        TestServer.waitFor(() -> results.getAdapter() != null && count(results) == 4);
        assertTrue(TestServer.screenText(search).contains(title("15")));
        EditText box = search.findViewById(R.id.search_editview);
        box.setText("苹果");
        // Goods 1's title shows as soon as the text is typed, before the send action.
        TestServer.waitFor(() -> TestServer.screenText(search).contains(title("1")));
        // The send action submits the box, which narrows the results to the single apple match.
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        TestServer.waitFor(() -> count(results) == 1);
        search.findViewById(R.id.search_type).performClick();
        clickItem(search.findViewById(R.id.search_commodity_list), 0);
        assertEquals("1", started(search, CommodityActivity.class).getStringExtra("goodsId"));
        // Both the tag tap and the submitted search raised their server counts by exactly 1.
        synchronized (server.store()) {
            assertEquals(wine + 1, (int) server.store().searches.get("红酒"));
            assertEquals(apple + 1, (int) server.store().searches.get("苹果"));
        }

        // the history is kept on the device, shown again on the next visit, and cleared on request
        SearchActivity again = launch(SearchActivity.class, new Intent());
        AdapterView<?> history = again.findViewById(R.id.search_history_list);
        assertEquals(2, count(history));
        TestServer.waitFor(() -> history.getChildAt(0) != null);
        // Deleting row 0 removes 红酒 and leaves only 苹果.
        history.getChildAt(0).findViewById(R.id.history_list_item_dele).performClick();
        assertEquals(1, count(history));
        TestServer.waitFor(() -> history.getChildCount() == 1);
        assertEquals("苹果", ((TextView) history.getChildAt(0).findViewById(R.id.history_list_item_text)).getText());
        // search_delect empties the whole history at once.
        again.findViewById(R.id.search_delect).performClick();
        assertEquals(0, count(history));
    }

    @Test
    public void searchShopsOpensTheShop() throws Exception {
        SearchActivity search = launch(SearchActivity.class, new Intent());
        // One tap switches the search type from goods to 店铺.
        search.findViewById(R.id.search_type).performClick();
        assertEquals("店铺", ((TextView) search.findViewById(R.id.search_type)).getText());
        EditText box = search.findViewById(R.id.search_editview);
        box.setText("全球购");
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        AdapterView<?> results = search.findViewById(R.id.search_commodity_list);
        // The test waits for the child count as well as the adapter count, so the row view exists
        // before its title is read.
        TestServer.waitFor(() -> count(results) == 1 && results.getChildCount() == 1);
        assertEquals("全球购旗舰店", ((TextView) results.getChildAt(0).findViewById(R.id.search_shop_title)).getText());
        clickItem(search.findViewById(R.id.search_commodity_list), 0);
        // The shop row opens the shop screen with merchId 2.
        assertEquals("2", started(search, ShoppHomeActivity.class).getStringExtra("merchId"));
    }

    @Test
    public void searchWithNoHitsShowsNoData() throws Exception {
        SearchActivity search = launch(SearchActivity.class, new Intent());
        EditText box = search.findViewById(R.id.search_editview);
        box.setText("榴莲");
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // A search with no hits shows the 暂无数据 toast and leaves the list empty.
        waitToast("暂无数据");
        assertEquals(0, count(search.findViewById(R.id.search_commodity_list)));
        synchronized (server.store()) {
            // A search with no hits is still counted; a word never searched before starts at 1.
            assertEquals(1, (int) server.store().searches.get("榴莲"));
        }
    }

    @Test
    public void emptySearchIsRefusedWithoutLeavingTheLoadingDialog() throws Exception {
        SearchActivity search = launch(SearchActivity.class, new Intent());
        TestServer.waitFor(() -> ((ViewGroup) search.findViewById(R.id.search_flow)).getChildCount() > 0);
        int searches;
        synchronized (server.store()) {
            searches = server.store().searches.size();
        }
        ((EditText) search.findViewById(R.id.search_editview)).onEditorAction(EditorInfo.IME_ACTION_SEND);
        // The refusal is a toast asking for a keyword.
        assertEquals("请输入搜索关键词", ShadowToast.getTextOfLatestToast());
        // The loading dialog must not stay open after the refusal.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The number of server search keys is unchanged, so no request reached the server.
        synchronized (server.store()) {
            assertEquals(searches, server.store().searches.size());
        }
    }

    /** A QR code frame: the luminance plane holds the code (black modules dark), the chroma half is grey. */
    private static byte[] frame(String text, int size) throws Exception {
        // The UTF-8 hint lets non-ASCII text such as the member-code string be encoded.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size,
                Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        // A frame of size² luminance bytes followed by size²/2 chroma bytes. For 240 that is 57600
        // + 28800 = 86400 bytes.
        byte[] yuv = new byte[size * size * 3 / 2];
        for (int i = 0; i < yuv.length; i++) {
            // In the luminance plane, byte i is pixel (i % size, i / size), set to 0 where the QR
            // module is dark and 200 elsewhere. Every chroma byte is 200 as well.
            yuv[i] = i < size * size && code.get(i % size, i / size) ? 0 : (byte) 200;
        }
        return yuv;
    }

    private static Intent scan(MainActivity main, String text) throws Exception {
        // The index_city_layout tap starts the capture screen. Its intent is the request the
        // result is delivered against.
        main.findViewById(R.id.index_city_layout).performClick();
        Intent request = started(main, CaptureActivity.class);
        CaptureActivity capture = launch(CaptureActivity.class, request);
        // A frame with no code in it must not decode. This also checks that decode reports failure
        // rather than throwing.
        assertFalse(capture.decode(new byte[240 * 240 * 3 / 2], 240, 240));
        assertTrue(capture.decode(frame(text, 240), 240, 240));
        // A successful decode finishes the capture screen with a result.
        assertTrue(capture.isFinishing());
        // Hands the capture result to the main screen as onActivityResult. Main then starts the
        // screen that matches the decoded text, which is returned next.
        shadowOf(main).receiveResult(request, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void scanOpensWebAddressesAndShowsOtherTextAndTheKeypadTypesACode() throws Exception {
        MainActivity main = main();
        // Text that is a web address opens URLActivity, which loads that address in its WebView.
        Intent web = scan(main, "https://www.example.com/goods?id=5");
        assertEquals(URLActivity.class.getName(), web.getComponent().getClassName());
        URLActivity page = launch(URLActivity.class, web);
        assertEquals("https://www.example.com/goods?id=5", shadowOf((android.webkit.WebView) page.findViewById(R.id.url_webview)).getLastLoadedUrl());

        // Text that is not a web address opens URLDataActivity, which shows the raw text.
        Intent text = scan(main, "会员码 8866-2021");
        assertEquals(URLDataActivity.class.getName(), text.getComponent().getClassName());
        assertTrue(TestServer.screenText(launch(URLDataActivity.class, text)).contains("会员码 8866-2021"));

        CaptureActivity capture = launch(CaptureActivity.class, new Intent());
        capture.findViewById(R.id.capture_txm).performClick();
        CaptxmActivity keypad = launch(CaptxmActivity.class, started(capture, CaptxmActivity.class));
        GridView keys = keypad.findViewById(R.id.widget_keyboard_grid);
        // Each press passes the grid position as both position and id. These seven presses must
        // leave 60.3 in the box.
        for (int key : new int[]{5, 10, 9, 9, 1, 11, 2}) {
            keys.performItemClick(null, key, key);
        }
        assertEquals("60.3", ((EditText) keypad.findViewById(R.id.cameratxm_edit)).getText().toString());
    }

    private static int rows(View slotPage) {
        // Counts the adapter rows of one slot page's list, including rows that are off screen.
        return count(slotPage.findViewById(R.id.rush_frag_list));
    }

    @Test
    public void hourlyRushShowsSlotsTheirGoodsAndCountdown() throws Exception {
        RushToBuyActivity rush = launch(RushToBuyActivity.class, new Intent());
        ViewPager pager = rush.findViewById(R.id.rush_ViewPager);
        // The pager holds one page for each of the 4 slots.
        TestServer.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);
        // Maps the hour to a slot index. For example, hour 16 gives index 2 (the 15:00 slot) and
        // hour 7 gives index 0.
        int hour = LocalTime.now().getHour(), now = hour >= 20 ? 3 : hour >= 15 ? 2 : hour >= 10 ? 1 : 0;
        String[] times = {"0:00", "10:00", "15:00", "20:00"};
        int[] timeIds = {R.id.rush_time1, R.id.rush_time2, R.id.rush_time3, R.id.rush_time4};
        int[] textIds = {R.id.rush_text1, R.id.rush_text2, R.id.rush_text3, R.id.rush_text4};
        for (int i = 0; i < 4; i++) {
            assertEquals(times[i], ((TextView) rush.findViewById(timeIds[i])).getText());
            // For now = 2, slots 0 and 1 read 持续抢购中, slot 2 reads 抢购中 and slot 3 reads 即将开始.
            assertEquals(i < now ? "持续抢购中" : i == now ? "抢购中" : "即将开始", ((TextView) rush.findViewById(textIds[i])).getText());
        }
        // The pager opens on the slot that is running now.
        assertEquals(now, pager.getCurrentItem());

        // the slot on now: its goods with the share sold, and the time left
        Fragment slot = ((FragmentAdapter) pager.getAdapter()).getItem(now);
        TestServer.waitFor(() -> slot.getView() != null && rows(slot.getView()) == 2);
        View current = slot.getView();
        // The two goods ids that each slot's page lists, in row order, indexed by slot.
        String[][] goods = {{"5", "8"}, {"5", "6"}, {"6", "7"}, {"7", "8"}};
        // the list holds both goods, however many rows fit on the screen
        assertEquals(title(goods[now][1]), ((com.belnenor.app.bean.VarietiesRushListBean)
                ((AdapterView<?>) current.findViewById(R.id.rush_frag_list)).getItemAtPosition(1)).getTitle());
        // The current slot's countdown block is visible.
        assertEquals(View.VISIBLE, current.findViewById(R.id.rush_tobuuy_linear).getVisibility());
        TestServer.waitFor(() -> ((TextView) current.findViewById(R.id.rush_time_ss)).getText().length() > 0);
        JsonObject first;
        synchronized (server.store()) {
            first = server.store().goods.get(goods[now][0]);
        }
        // The share sold is sales × 100 / (sales + stock), using integer division, so it
        // truncates. For example, sales 3 and stock 2 give 300 / 5 = 60.
        int sold = first.get("sales").getAsInt() * 100 / (first.get("sales").getAsInt() + first.get("stock").getAsInt());
        TestServer.waitFor(() -> ((ViewGroup) current.findViewById(R.id.rush_frag_list)).getChildCount() > 0);
        assertEquals("已售" + sold + "%", ((TextView) ((ViewGroup) current.findViewById(R.id.rush_frag_list)).getChildAt(0)
                .findViewById(R.id.variest_seckill_num)).getText());
        ((ViewGroup) current.findViewById(R.id.rush_frag_list)).getChildAt(0).findViewById(R.id.variest_seckill_button).performClick();
        assertEquals(goods[now][0], started(rush, GlobalCommodityActivity.class).getStringExtra("goodsId"));

        // another slot's tab shows that slot's goods; a slot to come counts down to its start, an earlier one does not
        int other = (now + 1) % 4;
        // Taps the tab of that slot; the tab ids are indexed in the same order as the pages.
        rush.findViewById(new int[]{R.id.seckill_tab1, R.id.seckill_tab2, R.id.seckill_tab3, R.id.seckill_tab4}[other]).performClick();
        Fragment page = ((FragmentAdapter) pager.getAdapter()).getItem(other);
        TestServer.waitFor(() -> page.getView() != null && rows(page.getView()) == 2);
        assertEquals(other, pager.getCurrentItem());
        assertEquals(other > now ? View.VISIBLE : View.GONE, page.getView().findViewById(R.id.rush_tobuuy_linear).getVisibility());
    }

    @Test
    public void categoryRushListsCategoriesThenACategorysGoodsOnOnePage() throws Exception {
        VarietiesRushActivity rush = launch(VarietiesRushActivity.class, new Intent());
        AdapterView<?> categories = rush.findViewById(R.id.varieties_list);
        // The category rush lists 3 categories, and the first row must exist before its grid is
        // read.
        TestServer.waitFor(() -> count(categories) == 3 && categories.getChildAt(0) != null);
        GridView wines = categories.getChildAt(0).findViewById(R.id.varieties_grid);
        TestServer.waitFor(() -> wines.getChildCount() == 3);
        // The first goods of the first category shows 已售60%, the share sold worked out as in the
        // hourly rush.
        assertEquals("已售60%", ((TextView) wines.getChildAt(0).findViewById(R.id.varietes_list_grid_num)).getText());
        clickItem(wines, 0);
        assertEquals("5", started(rush, GlobalCommodityActivity.class).getStringExtra("goodsId"));
        // The first category's title link opens the full list and passes the category id, 21, in
        // the extra named position.
        categories.getChildAt(0).findViewById(R.id.varietes_list_title_ckgd).performClick();
        Intent more = started(rush, VarietiesRushListActivity.class);
        assertEquals("21", more.getStringExtra("position"));

        VarietiesRushListActivity list = launch(VarietiesRushListActivity.class, more);
        AbsListView goods = list.findViewById(R.id.varietes_list);
        // All 7 goods of category 21 come on a single page.
        TestServer.waitFor(() -> count(goods) == 7);
        goods.setSelection(6);
        TestServer.waitFor(() -> TestServer.screenText(list).contains(title("15")));
        // Maps adapter position 6 to a child index, because the ListView holds only the visible
        // rows. For example, with the first visible position at 3, the row is child 3.
        View last = goods.getChildAt(6 - goods.getFirstVisiblePosition());
        last.findViewById(R.id.variest_seckill_button).performClick();
        assertEquals("15", started(list, GlobalCommodityActivity.class).getStringExtra("goodsId"));
    }
}
