/*
 * Robolectric tests that drive the app's product, review, shop, global-store and collection
 * screens against a test server, checking both what each screen shows and what the server's Store
 * holds afterwards. Each test gets a freshly started server and its Store, signs in when the flow
 * needs an account, launches activities, taps or drags views and follows the activity each tap
 * starts. The private helpers carry the shared steps: loading a product page until its goods show,
 * finding a fragment by class, opening the spec dialog once it is fully bound and tapping its
 * chips. Every read or write of the Store's lists is done while holding the Store's lock.
 */
package com.belnenor.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.mobileim.ChattingActivity;
import com.belnenor.app.activity.CollectionActivity;
import com.belnenor.app.activity.CommodityActivity;
import com.belnenor.app.activity.LoginActivity;
import com.belnenor.app.activity.OrderLjgmActivity;
import com.belnenor.app.activity.ShoppHomeActivity;
import com.belnenor.app.activity.global.GlobalCommodityActivity;
import com.belnenor.app.activity.global.GlobalCommodityDetailsFragment;
import com.belnenor.app.activity.global.GlobalCommodityDetailsJSFragment;
import com.belnenor.app.activity.global.GlobalCommodityEvaluaFragment;
import com.belnenor.app.activity.global.GlobalIndexActivity;
import com.belnenor.app.activity.global.GlobalShopListActivity;
import com.belnenor.app.fragment.CommodityEvaluaFragment;
import com.belnenor.app.fragment.CommodityInformFragment;
import com.belnenor.server.Store;
import com.belnenor.server.StoreServer;
import com.google.gson.JsonObject;
import com.wufu.R;
import com.yang.base.widgets.photopicker.ShowLargerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static com.belnenor.app.TestServer.click;
import static com.belnenor.app.TestServer.clickItem;
import static com.belnenor.app.TestServer.confirm;
import static com.belnenor.app.TestServer.drag;
import static com.belnenor.app.TestServer.fetch;
import static com.belnenor.app.TestServer.follow;
import static com.belnenor.app.TestServer.launch;
import static com.belnenor.app.TestServer.screenText;
import static com.belnenor.app.TestServer.settle;
import static com.belnenor.app.TestServer.text;
import static com.belnenor.app.TestServer.waitFor;
import static com.belnenor.app.TestServer.waitText;
import static com.belnenor.app.TestServer.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Product pages, the spec dialog, reviews, shops, the global store, and the collection/footprint/followed-shop lists. */
@RunWith(RobolectricTestRunner.class)
public class ProductTest {

    /**
     * Reassigned before every test, so no test sees a server started by an earlier one.
     */
    private StoreServer server;
    /**
     * The server's Store. Tests both seed it (favorites, follows, footprints) and check it after a
     * flow, always inside synchronized (st).
     */
    private Store st;

    /**
     * Runs before each test. The Store is taken from the server only after start has returned.
     */
    @Before
    public void startServer() throws Exception {
        server = TestServer.start();
        st = server.store();
    }

    @After
    public void stopServer() {
        TestServer.stop();
    }

    /** A product page (domestic or global) once its goods have loaded (twice: on create and on resume). */
    private <T extends Activity> T product(Class<T> type, String goodsId) throws Exception {
        // The goods id travels as a string extra, even when it is numeric.
        T page = launch(type, new Intent().putExtra("goodsId", goodsId));
        // A non-empty title proves only that the first load arrived; settle follows so callers
        // assert on the page after both loads.
        waitFor(() -> text(page, R.id.commodity_title).length() > 0);
        settle();
        return page;
    }

    /**
     * Only support-library fragments are searched, so the cast throws ClassCastException if the
     * activity is not a FragmentActivity.
     */
    private static <T extends Fragment> T fragment(Activity a, Class<T> type) {
        return fragment(((FragmentActivity) a).getSupportFragmentManager(), type);
    }

    /**
     * Searches only the fragments the manager holds directly, not their child fragments; nested
     * fragments need a second call on a child manager.
     */
    private static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        // Failing with an AssertionError makes a missing fragment a test failure that names the
        // class, not a null pointer later.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Opens the spec dialog with the button given and waits for the goods' specs. */
    private static Dialog specDialog(Activity page, int button) {
        click(page.findViewById(button));
        // A one-element array because the lambda cannot assign a local variable; it holds the
        // dialog found by the last poll.
        Dialog[] d = new Dialog[1];
        waitFor(() -> {
            // Keeps the last showing dialog that has a spec list, in the order ShadowDialog
            // returns them, so dialogs that were dismissed earlier are skipped by isShowing.
            for (Dialog x : ShadowDialog.getShownDialogs()) {
                if (x.isShowing() && x.findViewById(R.id.addcars_dialog_list) != null) d[0] = x;
            }
            AbsListView groups = d[0] == null ? null : d[0].findViewById(R.id.addcars_dialog_list);
            // Ready only when there are spec groups, every group row is laid out as a child (chip
            // reads rows with getChildAt), and the price text is filled in.
            return groups != null && groups.getCount() > 0 && groups.getChildCount() == groups.getCount()
                    && ((TextView) d[0].findViewById(R.id.addcars_dialog_jg)).getText().length() > 0;
        });
        return d[0];
    }

    /** Taps the chip of one spec group in the dialog. */
    private static void chip(Dialog d, int group, int item) {
        // Relies on specDialog having waited until every group row is a child, so the group
        // position equals the child index.
        AbsListView groups = d.findViewById(R.id.addcars_dialog_list);
        // For example chip(d, 0, 1) taps the second chip in the first group's grid.
        AdapterView<?> grid = groups.getChildAt(group).findViewById(R.id.addcars_dialog_item_grid);
        clickItem(grid, item);
    }

    private static String dialogText(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /**
     * Fails unless the account has exactly one cart line, then returns that line.
     */
    private Store.CartLine cartLine(Store.Account a) {
        synchronized (st) {
            assertEquals(1, a.cart.size());
            return a.cart.get(0);
        }
    }

    /**
     * Pairs alternate arguments as key and value, e.g. record("id", "901", "goodsid", "3") gives
     * {"id":"901","goodsid":"3"}; an odd count throws on the last key.
     */
    private static JsonObject record(String... kv) {
        JsonObject o = new JsonObject();
        // Values are stored as JSON strings, matching the getAsString reads in the assertions.
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }

    @Test
    public void productPageShowsGoodsShopDiscountsRatingAndItsThreeTextPages() throws Exception {
        // Goods 1 is a domestic product; it is also used by the cart, buy and shop tests.
        CommodityActivity page = product(CommodityActivity.class, "1");
        String screen = screenText(page);
        // Each expected text must appear somewhere on screen; the string is the assertion message,
        // so a failure names the missing one.
        for (String s : new String[]{"红富士苹果", "29.90", "烟台", "已销320笔", "商城自营", "满99减10", "评价（12）", "83%", "回购无数次。", "有点酸。"}) {
            assertTrue(s, screen.contains(s));
        }
        CommodityInformFragment inform = fragment(page, CommodityInformFragment.class);
        // The two rows are tapped before the loop reads views from all three detail fragments.
        click(inform.getView().findViewById(R.id.ll_goods_config));
        click(inform.getView().findViewById(R.id.ll_bzsh_config));
        // Three parallel arrays indexed together: the HTML snippet, the fragment and the id of its
        // web view; the spec page uses a different web view id.
        String[] expected = {"精选红富士", "<td>产地</td><td>山东/陕西</td>", "七日内"};
        Fragment[] pages = {inform.jsFragment, inform.ggFragment, inform.shFragment};
        int[] webs = {R.id.commodity_webview, R.id.commodity_details_web, R.id.commodity_webview};
        for (int i = 0; i < 3; i++) {
            String url = shadowOf((WebView) pages[i].getView().findViewById(webs[i])).getLastLoadedUrl();
            // Each page must load the server's silenceurl endpoint for goods 1, and fetching that
            // URL must return the matching snippet.
            assertTrue(url, url.startsWith(server.baseUrl() + "/app/hg_shop_api.php?i=2&r=silenceurl.goodsOf") && url.endsWith("goodsid=1"));
            assertTrue(fetch(url).contains(expected[i]));
        }
    }

    @Test
    public void reviewsTabPagesOnPullUpAndAReviewPhotoOpensLarge() throws Exception {
        CommodityActivity page = product(CommodityActivity.class, "1");
        // Pager item 2 holds the reviews fragment.
        page.commodityPager.setCurrentItem(2);
        CommodityEvaluaFragment reviews = fragment(page, CommodityEvaluaFragment.class);
        AbsListView list = reviews.getView().findViewById(R.id.commodity_evalua_list);
        // The first page of reviews holds ten.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 10);
        // Scrolling to the last row comes first so the upward drag counts as a pull-up at the end
        // of the list.
        list.setSelection(9);
        waitFor(() -> list.getLastVisiblePosition() == 9);
        drag(reviews.getView().findViewById(R.id.mSmartRefreshLayout), -400);
        // The second page adds two, giving twelve, the same count the product page shows on its
        // reviews tab.
        waitFor(() -> list.getAdapter().getCount() == 12);
        assertTrue(screenText(page).contains("没有更多数据了"));

        list.setSelection(0);
        // The row must be laid out again before getChildAt(0) can be read.
        waitFor(() -> list.getFirstVisiblePosition() == 0 && list.getChildCount() > 0);
        assertEquals("秋秋", ((TextView) list.getChildAt(0).findViewById(R.id.comments_user_name)).getText().toString());
        // Taps the second photo (position 1) of the first review.
        clickItem((AdapterView<?>) list.getChildAt(0).findViewById(R.id.comments_image_grid), 1);
        ShowLargerActivity large = follow(page, ShowLargerActivity.class);
        // The viewer gets all three photos of the review, and its position text is the tapped
        // index plus one over the total, 2/3.
        assertEquals(3, large.getIntent().getStringArrayListExtra("TouchImageList").size());
        assertTrue(screenText(large).contains("2/3"));
    }

    @Test
    public void signedOutAddToCartGoesToLoginAndSignedInTheCartGetsTheChosenOptionAndCount() throws Exception {
        CommodityActivity out = product(CommodityActivity.class, "1");
        // Signed out, add to cart opens login instead of the spec dialog.
        click(out.findViewById(R.id.commodity_addcars));
        follow(out, LoginActivity.class);

        // A new page is loaded after signing in; the first one was created signed out.
        Store.Account a = TestServer.signIn();
        CommodityActivity page = product(CommodityActivity.class, "1");
        Dialog d = specDialog(page, R.id.commodity_addcars);
        // Chip 1 of group 0 and chip 0 of group 1 pick the option shown as chosen below, priced at
        // 55.00.
        chip(d, 0, 1);
        chip(d, 1, 0);
        assertEquals("已选: 10斤 山东", dialogText(d, R.id.addcars_dialog_yx));
        assertEquals("¥55.00", dialogText(d, R.id.addcars_dialog_jg));
        // The count starts at 1, so two taps make 3, which is sent as the cart line's total and
        // shown as the cart badge.
        click(d.findViewById(R.id.addcars_dialog_add));
        click(d.findViewById(R.id.addcars_dialog_add));
        click(d.findViewById(R.id.addcars_dialog_qd));
        waitToast("加入购物车成功");
        assertEquals("3", text(page, R.id.commodity_cars_num));
        Store.CartLine line = cartLine(a);
        assertEquals("1", line.goodsid);
        // 103 is the server's option id for this pair of chips.
        assertEquals("103", line.optionid);
        assertEquals(3, line.total);
        // reopened, the dialog shows the count it will send
        assertEquals("3", dialogText(specDialog(page, R.id.commodity_addcars), R.id.addcars_dialog_now));
    }

    @Test
    public void buyNowStartsTheOrderWithTheChosenOptionAndCount() throws Exception {
        TestServer.signIn();
        CommodityActivity page = product(CommodityActivity.class, "1");
        // The same dialog opened from the buy-now button.
        Dialog d = specDialog(page, R.id.commodity_ljgm);
        // Chips (0,0) and (1,1) map to option 102; one tap raises the count from 1 to 2.
        chip(d, 0, 0);
        chip(d, 1, 1);
        click(d.findViewById(R.id.addcars_dialog_add));
        click(d.findViewById(R.id.addcars_dialog_qd));
        OrderLjgmActivity order = follow(page, OrderLjgmActivity.class);
        // The order page receives goods id, option id and count as string extras.
        assertEquals("1", order.getIntent().getStringExtra("id"));
        assertEquals("102", order.getIntent().getStringExtra("optionid"));
        assertEquals("2", order.getIntent().getStringExtra("total"));
        assertTrue(screenText(order).contains("支付订单"));
    }

    @Test
    public void specDialogKeepsTheCountAtLeastOneAndTheServerRefusesAnOptionOutOfStock() throws Exception {
        Store.Account a = TestServer.signIn();
        CommodityActivity page = product(CommodityActivity.class, "1");
        Dialog d = specDialog(page, R.id.commodity_addcars);
        // Reducing from 1 leaves the count at 1.
        click(d.findViewById(R.id.addcars_dialog_reduce));
        assertEquals("1", dialogText(d, R.id.addcars_dialog_now));
        click(d.findViewById(R.id.addcars_dialog_qd));
        // Read straight away with no wait, because this check happens in the dialog before any
        // request.
        assertEquals("请选择商品规格", ShadowToast.getTextOfLatestToast());
        // Chips (0,1) and (1,1) are a valid choice that the server refuses as out of stock.
        chip(d, 0, 1);
        chip(d, 1, 1);
        click(d.findViewById(R.id.addcars_dialog_qd));
        waitToast("库存不足");

        // A fresh dialog after the refusal; chips (0,1) and (1,0) are option 103 from the cart
        // test.
        d = specDialog(page, R.id.commodity_addcars);
        chip(d, 0, 1);
        chip(d, 1, 0);
        // Twenty taps on top of 1 ask for 21, which the server refuses as over that option's
        // stock.
        for (int i = 0; i < 20; i++) click(d.findViewById(R.id.addcars_dialog_add));
        click(d.findViewById(R.id.addcars_dialog_qd));
        waitToast("库存不足");
        // Both refusals leave the cart empty.
        synchronized (st) {
            assertTrue(a.cart.isEmpty());
        }
    }

    @Test
    public void anUnknownGoodsIdIsRefusedAndLeavesNoFootprint() throws Exception {
        TestServer.signIn();
        // Launched directly, not through product, whose wait for a title would never pass.
        CommodityActivity page = launch(CommodityActivity.class, new Intent().putExtra("goodsId", "999"));
        waitToast("商品不存在");
        assertEquals("", text(page, R.id.commodity_title));
        // A refused goods id records no footprint in the Store's views.
        synchronized (st) {
            assertTrue(st.views.isEmpty());
        }
    }

    @Test
    public void collectAndUncollectShowOnThePageAndInTheCollectionList() throws Exception {
        TestServer.signIn();
        // Goods 2 starts uncollected.
        CommodityActivity page = product(CommodityActivity.class, "2");
        assertEquals("收藏", text(page, R.id.commodity_shop_cart));
        click(page.findViewById(R.id.commodity_shop_cart));
        waitFor(() -> "已收藏".equals(text(page, R.id.commodity_shop_cart)));
        // The tap writes exactly one favorite, for goods 2.
        synchronized (st) {
            assertEquals(1, st.favorites.size());
            assertEquals("2", st.favorites.get(0).get("goodsid").getAsString());
        }
        // The collection list, opened while the product page stays open, lists the collected
        // goods.
        CollectionActivity collection = launch(CollectionActivity.class, new Intent());
        waitText(collection, "有机西兰花");

        // A second tap on the same button uncollects and removes the record.
        click(page.findViewById(R.id.commodity_shop_cart));
        waitFor(() -> "收藏".equals(text(page, R.id.commodity_shop_cart)));
        synchronized (st) {
            assertTrue(st.favorites.isEmpty());
        }
    }

    @Test
    public void shopFromTheProductCardFollowsUnfollowsAndItsGoodsOpenTheProduct() throws Exception {
        Store.Account a = TestServer.signIn();
        CommodityActivity page = product(CommodityActivity.class, "1");
        // The shop link sits in the info fragment, not on the activity.
        click(fragment(page, CommodityInformFragment.class).getView().findViewById(R.id.commodity_jdgg));
        ShoppHomeActivity shop = follow(page, ShoppHomeActivity.class);
        assertEquals("1", shop.getIntent().getStringExtra("merchId"));
        waitFor(() -> "商城自营".equals(text(shop, R.id.shopping_name)));
        List<String> ids = new ArrayList<>();
        // Collects the ids of shop 1's goods in the order st.goods.values() iterates; the grid's
        // third item is expected to be the third id here.
        synchronized (st) {
            for (JsonObject g : st.goods.values()) if (g.get("merchid").getAsString().equals("1")) ids.add(g.get("id").getAsString());
        }
        int goods = ids.size();
        assertEquals(String.valueOf(goods), text(shop, R.id.shopping_sp_num));
        // No follower yet.
        assertEquals("0", text(shop, R.id.shopping_gz_num));
        AdapterView<?> home = shop.findViewById(R.id.shop_home_grid);
        // The home grid's first page shows at most ten goods, e.g. twelve goods give ten.
        waitFor(() -> home.getAdapter().getCount() == Math.min(goods, 10));
        assertTrue(screenText(shop).contains("脆甜多汁"));

        // Following raises the shown follower count to 1 and stores one follow under the signed-in
        // account.
        click(shop.findViewById(R.id.shop_dpgz_check));
        waitFor(() -> "已关注".equals(text(shop, R.id.shop_dpgz_check)) && "1".equals(text(shop, R.id.shopping_gz_num)));
        synchronized (st) {
            assertEquals(1, st.follows.size());
            assertEquals(a.id, st.follows.get(0).get("userId").getAsString());
        }
        // A second tap unfollows, back to 0 and an empty follow list.
        click(shop.findViewById(R.id.shop_dpgz_check));
        waitFor(() -> "＋关注".equals(text(shop, R.id.shop_dpgz_check)) && "0".equals(text(shop, R.id.shopping_gz_num)));
        synchronized (st) {
            assertTrue(st.follows.isEmpty());
        }

        ((ViewPager) shop.findViewById(R.id.shop_home_pager)).setCurrentItem(1);
        // The all-goods grid on pager item 1, also paged by ten.
        AdapterView<?> all = shop.findViewById(R.id.shop_whole_grid);
        // More than two children are needed so clickItem can reach position 2.
        waitFor(() -> all.getAdapter().getCount() == Math.min(goods, 10) && all.getChildCount() > 2);
        clickItem(all, 2);
        CommodityActivity third = follow(shop, CommodityActivity.class);
        // The product page opened from the shop gets that goods id.
        assertEquals(ids.get(2), third.getIntent().getStringExtra("goodsId"));

        // back to the first product: its page shows goods 1 again
        TestServer.back(page);
        // Opening another product page must not change what the first one shows.
        settle();
        assertEquals("红富士苹果", text(page, R.id.commodity_title));
    }

    @Test
    public void globalIndexOpensACategoryListThatLoadsMoreAndAGoodsOpensTheGlobalPage() throws Exception {
        GlobalIndexActivity index = launch(GlobalIndexActivity.class, new Intent());
        AdapterView<?> navs = index.findViewById(R.id.global_index_grid);
        AdapterView<?> wines = index.findViewById(R.id.global_jkhj_grid);
        // Both grids are filled by loads, so both counts are waited for.
        waitFor(() -> navs.getAdapter().getCount() > 0 && wines.getAdapter().getCount() > 0);
        assertTrue(screenText(index).contains("法国波尔多干红"));
        int wineCount;
        // Counts goods in category 211, the category the first nav item opens.
        synchronized (st) {
            wineCount = 0;
            for (JsonObject g : st.goods.values()) if (g.get("cate").getAsString().equals("211")) wineCount++;
        }
        // The first nav item's label must be the wine category.
        assertEquals("红酒", ((TextView) navs.getChildAt(0).findViewById(R.id.grid_item_text)).getText().toString());
        clickItem(navs, 0);
        GlobalShopListActivity list = follow(index, GlobalShopListActivity.class);
        AdapterView<?> grid = list.findViewById(R.id.global_type_grid);
        int expected = wineCount;
        // The category list holds every goods of that category, all on its first page.
        waitFor(() -> grid.getAdapter().getCount() == expected);
        assertEquals("红酒", text(list, R.id.global_title_text));
        // The grid sits two levels inside a ScrollView; scrolling past the end puts it at the
        // bottom so the drag is a pull-up.
        ScrollView scroll = (ScrollView) grid.getParent().getParent();
        scroll.scrollTo(0, 100000);
        drag(list.findViewById(R.id.mSmartRefreshLayout), -400);
        // The pull-up finds no more goods, shows the end marker and leaves the count unchanged.
        waitText(list, "没有更多数据了");
        assertEquals(expected, grid.getAdapter().getCount());
        clickItem(grid, 1);
        GlobalCommodityActivity fromList = follow(list, GlobalCommodityActivity.class);
        // Position 1 of the category list is goods 11.
        assertEquals("11", fromList.getIntent().getStringExtra("goodsId"));
        waitFor(() -> "智利赤霞珠干红".equals(text(fromList, R.id.commodity_title)));

        // The first featured wine on the index is goods 5.
        clickItem(wines, 0);
        GlobalCommodityActivity goods = follow(index, GlobalCommodityActivity.class);
        assertEquals("5", goods.getIntent().getStringExtra("goodsId"));
        waitFor(() -> "法国波尔多干红".equals(text(goods, R.id.commodity_title)));

        // back to the page the list opened: it shows its own goods again
        TestServer.back(fromList);
        settle();
        // The page opened from the list keeps its own goods after another global page was opened.
        assertEquals("智利赤霞珠干红", text(fromList, R.id.commodity_title));
    }

    @Test
    public void globalProductShowsTheSaleAndAddsToCartBuysNowAndCollects() throws Exception {
        Store.Account a = TestServer.signIn();
        GlobalCommodityActivity page = product(GlobalCommodityActivity.class, "5");
        String screen = screenText(page);
        // The sale details of goods 5: sold count, progress and price.
        assertTrue(screen.contains("已抢购60件") && screen.contains("60%") && screen.contains("￥298.00"));
        assertTrue(page.findViewById(R.id.commodity_ljgm).isEnabled());

        // Collecting from the global page writes a favorite just as on the domestic page.
        click(page.findViewById(R.id.commodity_shop_cart));
        waitFor(() -> "已收藏".equals(text(page, R.id.commodity_shop_cart)));
        Dialog d = specDialog(page, R.id.commodity_addcars);
        // Chips (0,1) and (1,0) with one tap add option 503 with a count of 2.
        chip(d, 0, 1);
        chip(d, 1, 0);
        click(d.findViewById(R.id.addcars_dialog_add));
        click(d.findViewById(R.id.addcars_dialog_qd));
        waitToast("加入购物车成功");
        assertEquals("503", cartLine(a).optionid);

        // No tap on add here: the expected total 2 is the count left from the add-to-cart dialog,
        // as with the reopened dialog in the cart test.
        d = specDialog(page, R.id.commodity_ljgm);
        // Chips (0,0) and (1,1) map to option 502.
        chip(d, 0, 0);
        chip(d, 1, 1);
        click(d.findViewById(R.id.addcars_dialog_qd));
        OrderLjgmActivity order = follow(page, OrderLjgmActivity.class);
        assertEquals("5", order.getIntent().getStringExtra("id"));
        assertEquals("502", order.getIntent().getStringExtra("optionid"));
        assertEquals("2", order.getIntent().getStringExtra("total"));
        // The favorite from the collect tap refers to goods 5.
        synchronized (st) {
            assertEquals("5", st.favorites.get(0).get("goodsid").getAsString());
        }

        ViewPager tabs = page.findViewById(R.id.commodity_pager);
        tabs.setCurrentItem(1);
        // The intro web view belongs to a child fragment of the details fragment, so the second
        // search uses that fragment's child manager.
        WebView intro = fragment(fragment(page, GlobalCommodityDetailsFragment.class).getChildFragmentManager(),
                GlobalCommodityDetailsJSFragment.class).getView().findViewById(R.id.commodity_webview);
        // The intro is loaded as HTML data with loadDataWithBaseURL, not by URL.
        waitFor(() -> shadowOf(intro).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(intro).getLastLoadDataWithBaseURL().data.contains("波尔多AOC产区"));
        tabs.setCurrentItem(2);
        AbsListView reviews = fragment(page, GlobalCommodityEvaluaFragment.class).getView().findViewById(R.id.commodity_evalua_list);
        // Goods 5 has one review.
        waitFor(() -> reviews.getAdapter() != null && reviews.getAdapter().getCount() == 1);
    }

    @Test
    public void customerServiceButtonsOpenTheChat() throws Exception {
        TestServer.signIn();
        CommodityActivity page = product(CommodityActivity.class, "1");
        // The customer service button opens the chat, whose screen names the shop and agent.
        click(page.findViewById(R.id.commodity_im));
        assertTrue(screenText(follow(page, ChattingActivity.class)).contains("示例店铺:示例客服"));
        // The global page's button opens the same chat activity.
        GlobalCommodityActivity global = product(GlobalCommodityActivity.class, "5");
        click(global.findViewById(R.id.commodity_im));
        follow(global, ChattingActivity.class);
    }

    @Test
    public void collectionListOpensAGoodsAndRemovesTheCheckedOnes() throws Exception {
        Store.Account a = TestServer.signIn();
        synchronized (st) {
            // Seeds favorites for goods 6 to 14 (ids 806 to 814), then goods 3 (901) and goods 5
            // (902): eleven in all.
            for (int g = 6; g <= 14; g++) st.favorites.add(record("id", String.valueOf(800 + g), "userId", a.id, "goodsid", String.valueOf(g)));
            st.favorites.add(record("id", "901", "userId", a.id, "goodsid", "3"));
            st.favorites.add(record("id", "902", "userId", a.id, "goodsid", "5"));
        }
        CollectionActivity page = launch(CollectionActivity.class, new Intent());
        AdapterView<?> list = page.findViewById(R.id.collect_frag_list);
        // The first page shows ten of the eleven, all laid out so rows can be read with
        // getChildAt.
        waitFor(() -> list.getAdapter().getCount() == 10 && list.getChildCount() == 10);
        assertTrue(screenText(page).contains("东北五常大米10kg") && screenText(page).contains("全球购"));
        // Row 0 is goods 5, the last record added, and it opens the global page.
        clickItem(list, 0);
        assertEquals("5", follow(page, GlobalCommodityActivity.class).getIntent().getStringExtra("goodsId"));
        // with the second page loaded, a removal reloads page 1 without the removed goods
        ScrollView scroll = (ScrollView) list.getParent();
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        drag((View) scroll.getParent(), -400);
        waitFor(() -> list.getAdapter().getCount() == 11);
        scroll.scrollTo(0, 0);

        // The title bar's right text switches rows to show their check boxes.
        click(page.findViewById(R.id.common_right_tv));
        waitFor(() -> list.getChildAt(1).findViewById(R.id.collect_item_check).getVisibility() == View.VISIBLE);
        // Row 1 is goods 3, added just before goods 5.
        click(list.getChildAt(1).findViewById(R.id.collect_item_check));
        click(page.findViewById(R.id.collect_remove));
        // After the removal the first page is reloaded with ten.
        waitFor(() -> list.getAdapter().getCount() == 10);
        assertTrue(!screenText(page).contains("东北五常大米10kg"));
        synchronized (st) {
            // With goods 3 at index 9 removed, goods 5 moves from index 10 to 9.
            assertEquals(10, st.favorites.size());
            assertEquals("5", st.favorites.get(9).get("goodsid").getAsString());
        }
    }

    @Test
    public void productViewsShowAsTodaysFootprintsUntilCleared() throws Exception {
        Store.Account a = TestServer.signIn();
        synchronized (st) {
            // Seeds ten footprints for goods 9, one on each of ten earlier days.
            for (int d = 1; d <= 10; d++) st.views.add(record("userId", a.id, "goodsid", "9", "date", "2026-01-" + (10 + d)));
        }
        // Built with a controller so the page can be paused and stopped once goods 1 has loaded.
        ActivityController<CommodityActivity> first = Robolectric.buildActivity(CommodityActivity.class,
                new Intent().putExtra("goodsId", "1")).setup();
        waitFor(() -> text(first.get(), R.id.commodity_title).length() > 0);
        first.pause().stop();
        // Goods 7 on the global page is viewed after goods 1.
        product(GlobalCommodityActivity.class, "7");
        // Position extra "1" opens the collection activity on its footprint tab.
        CollectionActivity page = launch(CollectionActivity.class, new Intent().putExtra("position", "1"));
        ExpandableListView list = page.findViewById(R.id.footprint_list);
        // One group per day: the first page holds ten groups.
        waitFor(() -> list.getExpandableListAdapter().getGroupCount() == 10);
        // Group 0 is today, with goods 7 and goods 1.
        assertEquals(2, list.getExpandableListAdapter().getChildrenCount(0));
        String screen = screenText(page);
        // Today's date is shown, and goods 7, viewed later, comes before goods 1.
        assertTrue(screen.contains(LocalDate.now().toString()) && screen.indexOf("阿根廷红虾2kg") < screen.indexOf("红富士苹果"));
        // with the oldest day loaded by a pull-up, clearing reloads page 1
        TestServer.pullUp(list, (View) list.getParent());
        // The pull-up loads the eleventh group, the oldest seeded day.
        waitFor(() -> list.getExpandableListAdapter().getGroupCount() == 11);

        click(page.findViewById(R.id.common_right_tv));
        // Clearing asks for confirmation; once confirmed the list reloads empty and the Store
        // keeps no footprints.
        confirm();
        waitFor(() -> list.getExpandableListAdapter().getGroupCount() == 0);
        synchronized (st) {
            assertTrue(st.views.isEmpty());
        }
    }

    @Test
    public void followedShopsListAndUnfollowTheCheckedOnes() throws Exception {
        Store.Account a = TestServer.signIn();
        synchronized (st) {
            // Follows of shops 1 and 3 for the signed-in account, in that order.
            st.follows.add(record("id", "801", "userId", a.id, "merchid", "1"));
            st.follows.add(record("id", "802", "userId", a.id, "merchid", "3"));
        }
        CollectionActivity page = launch(CollectionActivity.class, new Intent());
        ((ViewPager) page.findViewById(R.id.collection_pager)).setCurrentItem(2);
        AdapterView<?> list = page.findViewById(R.id.follow_frag_list);
        waitFor(() -> list.getAdapter().getCount() == 2 && list.getChildCount() == 2);
        assertTrue(screenText(page).contains("宴视界婚庆馆"));

        click(page.findViewById(R.id.common_right_tv));
        waitFor(() -> list.getChildAt(0).findViewById(R.id.follow_item_check).getVisibility() == View.VISIBLE);
        // Row 0 is shop 3, the last follow added.
        click(list.getChildAt(0).findViewById(R.id.follow_item_check));
        click(page.findViewById(R.id.follow_remove));
        waitFor(() -> list.getAdapter().getCount() == 1);
        // After the removal only shop 1 remains, both on screen and in the Store.
        assertTrue(screenText(page).contains("商城自营") && !screenText(page).contains("宴视界婚庆馆"));
        synchronized (st) {
            assertEquals(1, st.follows.size());
            assertEquals("1", st.follows.get(0).get("merchid").getAsString());
        }
    }
}
