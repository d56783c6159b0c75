/*
 * Drives the my-orders tabs, order details, reviews, after-sale requests and logistics screens
 * under Robolectric against a local StoreServer, with 1000.00 balance and one address on the
 * signed-in member. Orders are placed and paid over HTTP with TestServer's order and pay, and
 * moved on with shipped and finished, so each test sets up orders in the states its tab or screen
 * shows. Tests then click rows found by goods title, wait for the asynchronous reloads, and check
 * the stored order, refund and review JSON. The rules test calls the server actions directly to
 * check its refusals.
 */
package com.belnenor.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belnenor.app.activity.CommodityActivity;
import com.belnenor.app.activity.CustomerActivity;
import com.belnenor.app.activity.EvaluateActivity;
import com.belnenor.app.activity.LogisticsActivity;
import com.belnenor.app.activity.ModifyXgActivity;
import com.belnenor.app.activity.MyOrderActivity;
import com.belnenor.app.activity.OrderDetailsActivity;
import com.belnenor.app.activity.RefundsActivity;
import com.belnenor.app.bean.PendPayBean;
import com.belnenor.server.AfterSaleActions;
import com.belnenor.server.Store;
import com.belnenor.server.StoreServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.wufu.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.belnenor.app.TestServer.address;
import static com.belnenor.app.TestServer.api;
import static com.belnenor.app.TestServer.cart;
import static com.belnenor.app.TestServer.click;
import static com.belnenor.app.TestServer.confirm;
import static com.belnenor.app.TestServer.fetch;
import static com.belnenor.app.TestServer.follow;
import static com.belnenor.app.TestServer.launch;
import static com.belnenor.app.TestServer.order;
import static com.belnenor.app.TestServer.pay;
import static com.belnenor.app.TestServer.payBy;
import static com.belnenor.app.TestServer.payWithPassword;
import static com.belnenor.app.TestServer.read;
import static com.belnenor.app.TestServer.refusal;
import static com.belnenor.app.TestServer.row;
import static com.belnenor.app.TestServer.tab;
import static com.belnenor.app.TestServer.type;
import static com.belnenor.app.TestServer.waitText;
import static com.belnenor.app.TestServer.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My orders, order details, reviews, refunds and logistics. Orders are made through the server's own
 * checkout actions over HTTP; the back office's steps are AfterSaleActions.ship / approve / settle.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    /**
     * The list view id of each my-orders tab, indexed by tab: unpaid, paid, shipped, to review,
     * after-sale.
     */
    private static final int[] LISTS = {R.id.pendpay_list, R.id.penddeli_list, R.id.pendrece_list, R.id.pendeval_list, R.id.pendcust_list};

    private StoreServer server;
    private Store.Account me;

    @Before
    public void signIn() throws Exception {
        // A new server and sign-in for each test; the 1000.00 balance lets every test pay by
        // balance.
        server = TestServer.start();
        me = TestServer.signIn();
        synchronized (server.store()) {
            me.credit2 = "1000.00";
        }
        address(me, "张三");
    }

    @After
    public void stop() {
        TestServer.stop();
    }

    // ---- jobs

    @Test
    public void myOrdersOpensOnTheTabChosenInMyAndEachTabListsItsOrders() throws Exception {
        // One order per state: goods 7 cancelled, 6 finished, 4 shipped, 3 paid, 2 unpaid.
        api(me, "userorder.cancel", "orderid", order(me, "7", "", 1));
        finished(pay(me, order(me, "6", "", 1)));
        shipped(pay(me, order(me, "4", "", 1)));
        pay(me, order(me, "3", "", 1));
        order(me, "2", "", 1);
        // Expected titles per tab: tab 0 shows goods 2, 1 goods 3, 2 goods 4, 3 goods 6, and tab 4
        // lists goods 3, 4 and 6; the cancelled goods 7 shows on no tab.
        String[] shown = {"有机西兰花", "东北五常大米10kg", "压榨花生油5L", "德国小麦啤酒500ml×12",
                "东北五常大米10kg 压榨花生油5L 德国小麦啤酒500ml×12"};
        MainActivity main = TestServer.main();
        // Switches the home screen to tab index 3, whose order grid is only filled once its reply
        // arrives.
        tab(main, 3);
        TestServer.waitFor(() -> main.findViewById(R.id.mine_order_gridview) != null
                && ((AdapterView<?>) main.findViewById(R.id.mine_order_gridview)).getAdapter() != null);
        AdapterView<?> grid = main.findViewById(R.id.mine_order_gridview);
        for (int tab = 0; tab < 5; tab++) {
            // Each grid item opens the order list with the matching pager page selected.
            grid.performItemClick(null, tab, tab);
            MyOrderActivity orders = follow(main, MyOrderActivity.class);
            assertEquals(tab, ((ViewPager) orders.findViewById(R.id.myorder_pager)).getCurrentItem());
            int t = tab;
            TestServer.waitFor(() -> titles(orders, t).equals(shown[t]));
        }
        // The whole-orders row opens the list with position "0".
        main.findViewById(R.id.my_order_linear).performClick();
        assertEquals("0", shadowOf(main).getNextStartedActivity().getStringExtra("position"));
    }

    @Test
    public void cancelAnUnpaidOrderThenPayAnotherFromItsDetailsWithTheBalance() throws Exception {
        // Eleven unpaid orders, so the unpaid tab's first page holds the ten newest and the
        // broccoli order arrives only with the second page.
        String broccoli = order(me, "2", "", 2);
        for (int i = 0; i < 9; i++) order(me, "4", "", 1);
        String apple = order(me, "1", "102", 1);
        String nineOils = String.join(" ", Collections.nCopies(9, "压榨花生油5L"));
        MyOrderActivity orders = myOrders(0);
        TestServer.waitFor(() -> titles(orders, 0).equals("红富士苹果 " + nineOils));
        // with the second page loaded, a cancel reloads page 1 without the cancelled order
        View page = page(orders, 0);
        ListView list = page.findViewById(R.id.pendpay_list);
        // Pulls up the list to load the second page.
        TestServer.pullUp(list, page.findViewById(R.id.mSmartRefreshLayout));
        TestServer.waitFor(() -> titles(orders, 0).equals("红富士苹果 " + nineOils + " 有机西兰花"));
        // Scrolls back to the top so the apple row is on screen before it is clicked.
        list.setSelection(0);
        row(orders, "红富士苹果").findViewById(R.id.pendpay_qxdd).performClick();
        // Answers the cancel prompt; the list then reloads page 1, without the apple order and
        // without the page-2 broccoli until scrolled.
        confirm();
        TestServer.waitFor(() -> titles(orders, 0).equals(nineOils + " 有机西兰花"));
        // Scrolls to position 9 so the broccoli row exists as a view to click.
        list.setSelection(9);
        // The cancelled order gets status -1; the stock of goods 1 option index 1 is checked after
        // it.
        assertEquals("-1 30", read(() -> status(apple) + " "
                + server.store().goods.get("1").getAsJsonArray("options").get(1).getAsJsonObject().get("stock").getAsString()));

        row(orders, "有机西兰花").findViewById(R.id.pendpay_ljfk).performClick();
        OrderDetailsActivity details = follow(orders, OrderDetailsActivity.class);
        // Two broccoli at 12.80 each: 25.60.
        waitText(details, "¥ 25.60");
        payBy(details, R.id.member_check_yezf);
        payWithPassword(details, R.id.order_Linear_ljfk, "123456");
        TestServer.waitFor(details::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // A balance payment opens the list on position "1", and 1000.00 − 25.60 leaves 974.40.
        assertEquals("1", shadowOf(details).getNextStartedActivity().getStringExtra("position"));
        assertEquals("1 credit 974.40", read(() -> status(broccoli) + " " + byId(broccoli).get("paytype").getAsString() + " " + me.credit2));
    }

    @Test
    public void detailsShowTheOrderAndAShippedOrderIsReceived() throws Exception {
        // One unpaid wine order, one shipped rice order, then ten newer shipped broccoli orders so
        // the rice order falls to page 2 of the shipped tab.
        String wine = order(me, "5", "503", 2);
        String rice = shipped(pay(me, order(me, "3", "", 1)));
        for (int i = 0; i < 10; i++) shipped(pay(me, order(me, "2", "", 1)));
        MyOrderActivity unpaid = myOrders(0);
        TestServer.waitFor(() -> titles(unpaid, 0).equals("法国波尔多干红"));
        row(unpaid, "法国波尔多干红").findViewById(R.id.pendpay_ljfk).performClick();
        OrderDetailsActivity details = follow(unpaid, OrderDetailsActivity.class);
        // Two of goods 5 option 503: 336.00.
        waitText(details, "¥ 336.00");
        String sn = read(() -> byId(wine).get("ordersn").getAsString());
        String screen = TestServer.screenText(details);
        // The details screen shows the address, the goods with option and quantity, the count, the
        // total and the order number, in that order.
        assertTrue(screen, screen.matches("(?s).*张三.*13800000001.*浙江省 杭州市 西湖区 文三路1号.*法国波尔多干红.*2018.*x 2.*共2件商品.*¥ 336.00.*"
                + sn + ".*"));

        MyOrderActivity shippedTab = myOrders(2);
        String tenBroccoli = String.join(" ", Collections.nCopies(10, "有机西兰花"));
        TestServer.waitFor(() -> titles(shippedTab, 2).equals(tenBroccoli));
        // the oldest order comes with the second page; receiving it reloads page 1 without it
        View page = page(shippedTab, 2);
        ListView list = page.findViewById(R.id.pendrece_list);
        TestServer.pullUp(list, page.findViewById(R.id.mSmartRefreshLayout));
        TestServer.waitFor(() -> titles(shippedTab, 2).equals(tenBroccoli + " 东北五常大米10kg"));
        list.setSelection(10);
        // The rice row's receive button; after confirming, the list reloads page 1 and the rice
        // order, now status 3, leaves the tab.
        row(shippedTab, "东北五常大米10kg").findViewById(R.id.penddeli_item_qdsh).performClick();
        confirm();
        waitToast("确认收货");
        TestServer.waitFor(() -> titles(shippedTab, 2).equals(tenBroccoli));
        assertEquals("3", read(() -> status(rice)));
    }

    @Test
    public void reviewWithStarsTextAndPhotosShowsOnTheProductsReviewsTab() throws Exception {
        // One finished order holding goods 2 and 3 from the cart, so the review tab has one order
        // with two goods rows.
        String order = finished(pay(me, cartOrder("2", "3")));
        MyOrderActivity orders = myOrders(3);
        TestServer.waitFor(() -> titles(orders, 3).equals("有机西兰花 东北五常大米10kg"));
        TextView button = row(orders, "有机西兰花").findViewById(R.id.penddeli_item_lxmj);
        assertEquals("立即评价", button.getText().toString());
        button.performClick();
        EvaluateActivity evaluate = follow(orders, EvaluateActivity.class);

        View stars = evaluate.findViewById(R.id.evaluate_xing);
        long now = SystemClock.uptimeMillis();
        // A touch released at 70% of the star bar's width gives level 4.
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, stars.getWidth() * 0.7f, 1, 0));
        type(evaluate, R.id.evaluate_edit, "很新鲜，下次还买");
        AdapterView<?> photos = evaluate.findViewById(R.id.act_photo_ppv);
        photos.performItemClick(null, 0, 0);
        Intent pick = shadowOf(evaluate).getNextStartedActivity();
        // Two picked photos are returned in ClipData as a gallery picking several would return
        // them; both files' contents must come back from the uploaded image URLs.
        ClipData clip = ClipData.newRawUri("", photo("photo-one"));
        clip.addItem(new ClipData.Item(photo("photo-two")));
        Intent picked = new Intent();
        picked.setClipData(clip);
        shadowOf(evaluate).receiveResult(pick, Activity.RESULT_OK, picked);
        click(evaluate, R.id.evaluate_fbpj);

        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.evaluate_jifen) != null);
        Dialog done = ShadowDialog.getLatestDialog();
        // The dialog after submitting shows the 10 beans earned, which the member's bean count
        // then matches.
        assertEquals("+10", ((TextView) done.findViewById(R.id.evaluate_jifen)).getText().toString());
        done.findViewById(R.id.evaluate_ent).performClick();
        assertTrue(evaluate.isFinishing());
        JsonObject review = read(() -> server.store().comments.get(server.store().comments.size() - 1).deepCopy());
        assertEquals("2 4 很新鲜，下次还买 演示用户", review.get("goodsid").getAsString() + " " + review.get("level").getAsString()
                + " " + review.get("content").getAsString() + " " + review.get("nickname").getAsString());
        List<String> uploaded = new ArrayList<>();
        for (JsonElement url : review.getAsJsonArray("images")) {
            uploaded.add(fetch(url.getAsString()));
        }
        assertEquals(2, uploaded.size());
        assertTrue(uploaded.contains("photo-one") && uploaded.contains("photo-two"));
        // Only the first goods of the order is marked reviewed (commentStatus 1).
        assertEquals("1 10", read(() -> byId(order).getAsJsonArray("goods").get(0).getAsJsonObject().get("commentStatus")
                .getAsString() + " " + me.beans));
        // each goods of the order has its own button: the reviewed one asks for a follow-up
        MyOrderActivity again = myOrders(3);
        waitText(again, "追加评论");
        assertEquals("追加评论 立即评价", button(again, "有机西兰花") + " " + button(again, "东北五常大米10kg"));

        // Opens the reviewed product's page on pager item 2 and waits for one review row to be
        // laid out.
        CommodityActivity product = launch(CommodityActivity.class, new Intent().putExtra("goodsId", "2"));
        ((ViewPager) product.findViewById(R.id.commodity_pager)).setCurrentItem(2);
        TestServer.waitFor(() -> {
            AbsListView list = product.findViewById(R.id.commodity_evalua_list);
            return list != null && list.getAdapter() != null && list.getAdapter().getCount() == 1 && list.getChildCount() == 1;
        });
        assertTrue(TestServer.screenText(product).matches("(?s).*演示用户.*很新鲜，下次还买.*"));
    }

    @Test
    public void returnRequestTakesAnExpressNumberAndIsCreditedWhenSettled() throws Exception {
        // A finished rice order at 99.00 shows on the after-sale tab.
        String rice = finished(pay(me, order(me, "3", "", 1)));
        MyOrderActivity orders = myOrders(4);
        TestServer.waitFor(() -> titles(orders, 4).equals("东北五常大米10kg"));
        row(orders, "东北五常大米10kg").findViewById(R.id.penddeli_item_lxmj).performClick();
        CustomerActivity ask = follow(orders, CustomerActivity.class);
        // The request form is filled in from the member's address once its reply arrives; the test
        // then changes the name.
        TestServer.waitFor(() -> "张三".equals(((EditText) ask.findViewById(R.id.custom_name)).getText().toString()));
        type(ask, R.id.custom_name, "李四");
        // This radio button makes the request type "2"; the order moves to status 4 and the refund
        // to status 0.
        ask.findViewById(R.id.customer_radio_hh).performClick();
        type(ask, R.id.custom_edit, "米袋破了");
        click(ask, R.id.customer_tjsq);
        RefundsActivity state = follow(ask, RefundsActivity.class);
        waitText(state, "米袋破了");
        assertTrue(TestServer.screenText(state).matches("(?s).*东北五常大米10kg.*¥99.00.*x1.*米袋破了.*¥99.00.*"));
        JsonObject refund = read(() -> line(rice).getAsJsonObject("refund").deepCopy());
        assertEquals("2 0 4 浙江省 李四", refund.get("type").getAsString() + " " + refund.get("status").getAsString() + " "
                + read(() -> status(rice)) + " " + refund.get("province").getAsString() + " " + refund.get("realname").getAsString());

        String id = refund.get("id").getAsString();
        // The back office approves the request, after which the tab shows the wait-for-return
        // state and the row leads to the express number screen.
        synchronized (server.store()) {
            AfterSaleActions.approve(server.store(), id);
        }
        MyOrderActivity again = myOrders(4);
        waitText(again, "等待客户退回物品");
        row(again, "东北五常大米10kg").findViewById(R.id.penddeli_item_lxmj).performClick();
        ModifyXgActivity express = follow(again, ModifyXgActivity.class);
        assertTrue(TestServer.screenText(express).contains("审核成功"));
        type(express, R.id.modifyxg_edit, "SF1234567890");
        click(express, R.id.modifyxg_tjsq);
        // Submitting the express number shows a dialog whose button closes the screen; the refund
        // moves to status 6 with that number.
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.modifyxg_cg_wzdl) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.modifyxg_cg_wzdl).performClick();
        assertTrue(express.isFinishing());
        assertEquals("6 SF1234567890", read(() -> {
            JsonObject r = line(rice).getAsJsonObject("refund");
            return r.get("status").getAsString() + " " + r.get("expressage_code").getAsString();
        }));

        // Paying took 99.00 from the balance (901.00 left); settling the refund puts it back to
        // 1000.00.
        assertEquals("901.00", read(() -> me.credit2));
        synchronized (server.store()) {
            AfterSaleActions.settle(server.store(), id);
        }
        assertEquals("1000.00", read(() -> me.credit2));
    }

    @Test
    public void refundRequestUnderReviewIsCancelled() throws Exception {
        // Goods 3 and 4 in one paid cart order take 188.00, leaving 812.00; only the first goods
        // gets a refund request, type 1.
        String rice = pay(me, cartOrder("3", "4"));
        String refundid = api(me, "goodsrefund.refundSubmit", "orderid", rice, "goodsid", "3", "optionid", "", "type", "1",
                "content", "不想要了").getAsJsonObject().get("refundid").getAsString();
        MyOrderActivity orders = myOrders(4);
        waitText(orders, "审核中");
        // The refunded goods row shows the review state, the other still offers a new request.
        assertEquals("审核中 申请售后", button(orders, "东北五常大米10kg") + " " + button(orders, "压榨花生油5L"));
        row(orders, "东北五常大米10kg").findViewById(R.id.penddeli_item_lxmj).performClick();
        RefundsActivity state = follow(orders, RefundsActivity.class);
        waitText(state, "不想要了");
        click(state, R.id.refunds_cxsq);
        confirm();
        // Cancelling sets the refund status to -2, returns the order to status 1, keeps the same
        // refund id and leaves the balance at 812.00.
        TestServer.waitFor(() -> read(() -> line(rice).getAsJsonObject("refund").get("status").getAsString()).equals("-2"));
        assertEquals("1", read(() -> status(rice)));
        assertEquals(refundid, read(() -> line(rice).getAsJsonObject("refund").get("id").getAsString()));
        MyOrderActivity after = myOrders(4);
        waitText(after, "已撤销");
        assertEquals("812.00", read(() -> me.credit2));
    }

    @Test
    public void logisticsPageShowsTheShippedOrdersExpress() throws Exception {
        String rice = shipped(pay(me, order(me, "3", "", 1)));
        MyOrderActivity orders = myOrders(2);
        TestServer.waitFor(() -> titles(orders, 2).equals("东北五常大米10kg"));
        row(orders, "东北五常大米10kg").findViewById(R.id.penddeli_item_lxmj).performClick();
        LogisticsActivity logistics = follow(orders, LogisticsActivity.class);
        // The logistics screen loads a server page for the order; fetching it must show the
        // express company and the order's express number.
        String url = shadowOf((WebView) logistics.findViewById(R.id.logistic_webview)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.baseUrl() + "/app/hg_shop_api.php?i=2&r=silenceurl.express&orderid=" + rice));
        String page = fetch(url);
        assertTrue(page, page.contains("顺丰速运") && page.contains(read(() -> byId(rice).get("expresssn").getAsString())));
    }

    // ---- rules

    @Test
    public void serverRefusesCancellingAPaidOrderAReviewTooManyAndRefundingAnUnpaidOrder() throws Exception {
        // A paid order cannot be cancelled and keeps status 1.
        String paid = pay(me, order(me, "2", "", 1));
        assertEquals("只能取消待付款的订单", refusal(me, "userorder.cancel", "orderid", paid));
        assertEquals("1", read(() -> status(paid)));

        String done = finished(pay(me, order(me, "3", "", 1)));
        // A paid but not finished order cannot be reviewed.
        assertEquals("确认收货后才能评价", refusal(me, "ordercomment.submit", "orderid", paid, "goodsid", "2", "level", "5.0",
                "content", "好", "images", ""));
        api(me, "ordercomment.submit", "orderid", done, "goodsid", "3", "level", "5.0", "content", "好吃", "images", "");
        // A second submit with an empty level is stored as a follow-up appended to the first
        // review's content; a third is refused.
        api(me, "ordercomment.submit", "orderid", done, "goodsid", "3", "level", "", "content", "还会再买", "images", "");
        assertEquals("该商品已评价", refusal(me, "ordercomment.submit", "orderid", done, "goodsid", "3", "level", "5.0",
                "content", "再评一次", "images", ""));
        assertEquals("好吃\n追加评论：还会再买", read(() -> server.store().comments.get(server.store().comments.size() - 1)
                .get("content").getAsString()));

        // An unpaid order cannot get an after-sale request, and no refund object is added to its
        // goods.
        String unpaid = order(me, "4", "", 1);
        assertEquals("订单未付款，不能申请售后", refusal(me, "goodsrefund.refundSubmit", "orderid", unpaid, "goodsid", "4",
                "optionid", "", "type", "1", "content", "不要了"));
        assertTrue(read(() -> !line(unpaid).has("refund")));
    }

    // ---- helpers

    private String shipped(String id) {
        // Runs the back office's ship step on the shared store under its lock and returns the id
        // for chaining.
        synchronized (server.store()) {
            AfterSaleActions.ship(server.store(), id);
        }
        return id;
    }

    /**
     * Ships the order, then has the member confirm receipt through userorder.finish.
     */
    private String finished(String id) throws Exception {
        shipped(id);
        api(me, "userorder.finish", "id", id);
        return id;
    }

    private JsonObject byId(String id) {
        // Finds the stored order with this id; a missing id fails the test with that id.
        for (JsonObject o : server.store().orders) if (o.get("id").getAsString().equals(id)) return o;
        throw new AssertionError(id);
    }

    private String status(String id) {
        return byId(id).get("status").getAsString();
    }

    /** An order of the given goods, one each, through the cart. */
    private String cartOrder(String... goodsids) throws Exception {
        // Puts each goods in the cart once, then an order with an empty goods id orders the cart.
        for (String id : goodsids) cart(me, id, "", 1);
        return order(me, "", "", 1);
    }

    private static String button(Activity a, String title) {
        // The action button text of the row whose goods has this title.
        return ((TextView) row(a, title).findViewById(R.id.penddeli_item_lxmj)).getText().toString();
    }

    private JsonObject line(String id) {
        // The first goods entry of the order, where the tests look for refund and review state.
        return byId(id).getAsJsonArray("goods").get(0).getAsJsonObject();
    }

    private static MyOrderActivity myOrders(int tab) {
        // Opens the order list with its position extra as a string, which selects the pager page.
        return launch(MyOrderActivity.class, new Intent().putExtra("position", String.valueOf(tab)));
    }

    /** The view of a tab of MyOrderActivity; null before its fragment has made it. */
    private static View page(MyOrderActivity orders, int tab) {
        // Asks the adapter for the tab's fragment and returns its view.
        return ((FragmentPagerAdapter) ((ViewPager) orders.findViewById(R.id.myorder_pager)).getAdapter()).getItem(tab).getView();
    }

    /** The goods titles a tab of MyOrderActivity lists, in order. */
    private static String titles(MyOrderActivity orders, int tab) {
        // Empty while the page or its adapter is not ready, so waitFor keeps polling; each order
        // can add several titles.
        View page = page(orders, tab);
        ListView list = page == null ? null : page.findViewById(LISTS[tab]);
        List<String> out = new ArrayList<>();
        for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            for (PendPayBean.GoodsListBean g : ((PendPayBean) list.getAdapter().getItem(i)).getGoodsList()) out.add(g.getTitle());
        }
        return String.join(" ", out);
    }

    /** A photo file as the gallery would hand it over. */
    private static Uri photo(String content) throws Exception {
        // Writes the text into a temp .jpg file and returns a file Uri for it, so the upload can
        // be matched by content.
        File f = File.createTempFile("photo", ".jpg");
        Files.write(f.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return Uri.fromFile(f);
    }
}
