package com.belnenor.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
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
import com.belnenor.app.utils.PreferencesUtil;
import com.belnenor.app.widget.keyboard.VirtualKeyboardView;
import com.belnenor.server.AfterSaleActions;
import com.belnenor.server.Store;
import com.belnenor.server.StoreServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.wufu.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My orders, order details, reviews, refunds and logistics (issue 10). Orders are made through the server's own
 * checkout actions over HTTP; the back office's steps are AfterSaleActions.ship / approve / settle.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    private static final int[] LISTS = {R.id.pendpay_list, R.id.penddeli_list, R.id.pendrece_list, R.id.pendeval_list, R.id.pendcust_list};

    private StoreServer server;
    private Store.Account me;

    @Before
    public void signIn() throws Exception {
        server = TestServer.start();
        synchronized (server.store()) {
            me = server.store().account("13800000000");
            me.token = "orders-session";
            me.credit2 = "1000.00";
            Store.Address x = new Store.Address();
            x.id = "a1";
            x.realname = "张三";
            x.mobile = "13800000001";
            x.province = "浙江省";
            x.city = "杭州市";
            x.area = "西湖区";
            x.address = "文三路1号";
            x.isdefault = true;
            me.addresses.add(x);
        }
        Context app = RuntimeEnvironment.getApplication();
        PreferencesUtil.put(app, "userId", me.id);
        PreferencesUtil.put(app, "token", me.token);
        PreferencesUtil.put(app, "userphone", me.mobile);
    }

    @After
    public void stop() {
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    // ---- jobs

    @Test
    public void myOrdersOpensOnTheTabChosenInMyAndEachTabListsItsOrders() throws Exception {
        order("7", "", 1);
        api("userorder.cancel", "orderid", read(() -> server.store().orders.get(0).get("id").getAsString()));
        finished(paid(order("6", "", 1)));
        shipped(paid(order("4", "", 1)));
        paid(order("3", "", 1));
        order("2", "", 1);
        String[] shown = {"有机西兰花", "东北五常大米10kg", "压榨花生油5L", "德国小麦啤酒500ml×12",
                "东北五常大米10kg 压榨花生油5L 德国小麦啤酒500ml×12"};
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("shop", "1")).setup().get();
        ((ViewGroup) main.findViewById(R.id.bottom_navigation_bar_container)).getChildAt(3).performClick();
        TestServer.waitFor(() -> main.findViewById(R.id.mine_order_gridview) != null
                && ((AdapterView<?>) main.findViewById(R.id.mine_order_gridview)).getAdapter() != null);
        AdapterView<?> grid = main.findViewById(R.id.mine_order_gridview);
        for (int tab = 0; tab < 5; tab++) {
            grid.performItemClick(null, tab, tab);
            MyOrderActivity orders = follow(main, MyOrderActivity.class);
            assertEquals(tab, ((ViewPager) orders.findViewById(R.id.myorder_pager)).getCurrentItem());
            int t = tab;
            TestServer.waitFor(() -> titles(orders, t).equals(shown[t]));
        }
        main.findViewById(R.id.my_order_linear).performClick();
        assertEquals("0", shadowOf(main).getNextStartedActivity().getStringExtra("position"));
    }

    @Test
    public void cancelAnUnpaidOrderThenPayAnotherFromItsDetailsWithTheBalance() throws Exception {
        String broccoli = order("2", "", 2), apple = order("1", "102", 1);
        MyOrderActivity orders = myOrders(0);
        TestServer.waitFor(() -> titles(orders, 0).equals("红富士苹果 有机西兰花"));
        row(orders, "红富士苹果").findViewById(R.id.pendpay_qxdd).performClick();
        confirm();
        TestServer.waitFor(() -> titles(orders, 0).equals("有机西兰花"));
        assertEquals("-1 30", read(() -> status(apple) + " "
                + server.store().goods.get("1").getAsJsonArray("options").get(1).getAsJsonObject().get("stock").getAsString()));

        row(orders, "有机西兰花").findViewById(R.id.pendpay_ljfk).performClick();
        OrderDetailsActivity details = follow(orders, OrderDetailsActivity.class);
        waitText(details, "¥ 25.60");
        click(details, R.id.member_zffs);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.member_check_yezf).performClick();
        sheet.findViewById(R.id.member_qd).performClick();
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(details, R.id.order_Linear_ljfk);
        TestServer.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before);
        AdapterView<?> keys = ((VirtualKeyboardView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.widget_pop_keyboard)).getGridView();
        for (int key : new int[]{0, 1, 2, 3, 4, 5}) keys.performItemClick(null, key, key);
        TestServer.waitFor(details::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", shadowOf(details).getNextStartedActivity().getStringExtra("position"));
        assertEquals("1 credit 974.40", read(() -> status(broccoli) + " " + order(broccoli).get("paytype").getAsString() + " " + me.credit2));
    }

    @Test
    public void detailsShowTheOrderAndAShippedOrderIsReceived() throws Exception {
        String wine = order("5", "503", 2);
        String rice = shipped(paid(order("3", "", 1)));
        MyOrderActivity unpaid = myOrders(0);
        TestServer.waitFor(() -> titles(unpaid, 0).equals("法国波尔多干红"));
        row(unpaid, "法国波尔多干红").findViewById(R.id.pendpay_ljfk).performClick();
        OrderDetailsActivity details = follow(unpaid, OrderDetailsActivity.class);
        waitText(details, "¥ 336.00");
        String sn = read(() -> order(wine).get("ordersn").getAsString());
        String screen = TestServer.screenText(details);
        assertTrue(screen, screen.matches("(?s).*张三.*13800000001.*浙江省 杭州市 西湖区 文三路1号.*法国波尔多干红.*2018.*x 2.*共2件商品.*¥ 336.00.*"
                + sn + ".*"));

        MyOrderActivity shippedTab = myOrders(2);
        TestServer.waitFor(() -> titles(shippedTab, 2).equals("东北五常大米10kg"));
        row(shippedTab, "东北五常大米10kg").findViewById(R.id.penddeli_item_qdsh).performClick();
        confirm();
        waitToast("确认收货");
        TestServer.waitFor(() -> titles(shippedTab, 2).isEmpty());
        assertEquals("3", read(() -> status(rice)));
    }

    @Test
    public void reviewWithStarsTextAndPhotosShowsOnTheProductsReviewsTab() throws Exception {
        String order = finished(paid(order("2", "", 1)));
        MyOrderActivity orders = myOrders(3);
        TestServer.waitFor(() -> titles(orders, 3).equals("有机西兰花"));
        TextView button = row(orders, "有机西兰花").findViewById(R.id.penddeli_item_lxmj);
        assertEquals("立即评价", button.getText().toString());
        button.performClick();
        EvaluateActivity evaluate = follow(orders, EvaluateActivity.class);

        View stars = evaluate.findViewById(R.id.evaluate_xing);
        long now = SystemClock.uptimeMillis();
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, stars.getWidth() * 0.7f, 1, 0));
        ((EditText) evaluate.findViewById(R.id.evaluate_edit)).setText("很新鲜，下次还买");
        AdapterView<?> photos = evaluate.findViewById(R.id.act_photo_ppv);
        photos.performItemClick(null, 0, 0);
        Intent pick = shadowOf(evaluate).getNextStartedActivity();
        byte[][] bytes = {"photo-one".getBytes(StandardCharsets.UTF_8), "photo-two".getBytes(StandardCharsets.UTF_8)};
        ClipData clip = ClipData.newRawUri("", photo(bytes[0]));
        clip.addItem(new ClipData.Item(photo(bytes[1])));
        Intent picked = new Intent();
        picked.setClipData(clip);
        shadowOf(evaluate).receiveResult(pick, Activity.RESULT_OK, picked);
        click(evaluate, R.id.evaluate_fbpj);

        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.evaluate_jifen) != null);
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("+10", ((TextView) done.findViewById(R.id.evaluate_jifen)).getText().toString());
        done.findViewById(R.id.evaluate_ent).performClick();
        assertTrue(evaluate.isFinishing());
        JsonObject review = read(() -> server.store().comments.get(server.store().comments.size() - 1).deepCopy());
        assertEquals("2 4 很新鲜，下次还买 演示用户", review.get("goodsid").getAsString() + " " + review.get("level").getAsString()
                + " " + review.get("content").getAsString() + " " + review.get("nickname").getAsString());
        List<byte[]> uploaded = new ArrayList<>();
        for (JsonElement url : review.getAsJsonArray("images")) {
            try (InputStream in = new URL(url.getAsString()).openStream()) {
                uploaded.add(in.readAllBytes());
            }
        }
        assertEquals(2, uploaded.size());
        assertTrue(uploaded.stream().anyMatch(b -> new String(b, StandardCharsets.UTF_8).equals("photo-one")));
        assertTrue(uploaded.stream().anyMatch(b -> new String(b, StandardCharsets.UTF_8).equals("photo-two")));
        assertEquals("1 10", read(() -> order(order).getAsJsonArray("goods").get(0).getAsJsonObject().get("commentStatus")
                .getAsString() + " " + me.beans));

        CommodityActivity product = Robolectric.buildActivity(CommodityActivity.class,
                new Intent().putExtra("goodsId", "2")).setup().get();
        ((ViewPager) product.findViewById(R.id.commodity_pager)).setCurrentItem(2);
        TestServer.waitFor(() -> {
            AbsListView list = product.findViewById(R.id.commodity_evalua_list);
            return list != null && list.getAdapter() != null && list.getAdapter().getCount() == 1 && list.getChildCount() == 1;
        });
        assertTrue(TestServer.screenText(product).matches("(?s).*演示用户.*很新鲜，下次还买.*"));
    }

    @Test
    public void returnRequestTakesAnExpressNumberAndIsCreditedWhenSettled() throws Exception {
        String rice = finished(paid(order("3", "", 1)));
        MyOrderActivity orders = myOrders(4);
        TestServer.waitFor(() -> titles(orders, 4).equals("东北五常大米10kg"));
        row(orders, "东北五常大米10kg").findViewById(R.id.penddeli_item_lxmj).performClick();
        CustomerActivity ask = follow(orders, CustomerActivity.class);
        TestServer.waitFor(() -> "张三".equals(((EditText) ask.findViewById(R.id.custom_name)).getText().toString()));
        ask.findViewById(R.id.customer_radio_hh).performClick();
        ((EditText) ask.findViewById(R.id.custom_edit)).setText("米袋破了");
        click(ask, R.id.customer_tjsq);
        RefundsActivity state = follow(ask, RefundsActivity.class);
        waitText(state, "米袋破了");
        assertTrue(TestServer.screenText(state).matches("(?s).*东北五常大米10kg.*¥99.00.*x1.*米袋破了.*¥99.00.*"));
        JsonObject refund = read(() -> line(rice).getAsJsonObject("refund").deepCopy());
        assertEquals("2 0 4 浙江省", refund.get("type").getAsString() + " " + refund.get("status").getAsString() + " "
                + read(() -> status(rice)) + " " + refund.get("province").getAsString());

        String id = refund.get("id").getAsString();
        synchronized (server.store()) {
            AfterSaleActions.approve(server.store(), id);
        }
        MyOrderActivity again = myOrders(4);
        TestServer.waitFor(() -> TestServer.screenText(again).contains("等待客户退回物品"));
        row(again, "东北五常大米10kg").findViewById(R.id.penddeli_item_lxmj).performClick();
        ModifyXgActivity express = follow(again, ModifyXgActivity.class);
        assertTrue(TestServer.screenText(express).contains("审核成功"));
        ((EditText) express.findViewById(R.id.modifyxg_edit)).setText("SF1234567890");
        click(express, R.id.modifyxg_tjsq);
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.modifyxg_cg_wzdl) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.modifyxg_cg_wzdl).performClick();
        assertTrue(express.isFinishing());
        assertEquals("6 SF1234567890", read(() -> {
            JsonObject r = line(rice).getAsJsonObject("refund");
            return r.get("status").getAsString() + " " + r.get("expressage_code").getAsString();
        }));

        assertEquals("901.00", read(() -> me.credit2));
        synchronized (server.store()) {
            AfterSaleActions.settle(server.store(), id);
        }
        assertEquals("1000.00", read(() -> me.credit2));
    }

    @Test
    public void refundRequestUnderReviewIsCancelled() throws Exception {
        String rice = paid(order("3", "", 1));
        String refundid = api("goodsrefund.refundSubmit", "orderid", rice, "goodsid", "3", "optionid", "", "type", "1",
                "content", "不想要了").getAsJsonObject().get("refundid").getAsString();
        MyOrderActivity orders = myOrders(4);
        TestServer.waitFor(() -> TestServer.screenText(orders).contains("审核中"));
        row(orders, "东北五常大米10kg").findViewById(R.id.penddeli_item_lxmj).performClick();
        RefundsActivity state = follow(orders, RefundsActivity.class);
        waitText(state, "不想要了");
        click(state, R.id.refunds_cxsq);
        confirm();
        TestServer.waitFor(() -> read(() -> line(rice).getAsJsonObject("refund").get("status").getAsString()).equals("-2"));
        assertEquals("1", read(() -> status(rice)));
        assertEquals(refundid, read(() -> line(rice).getAsJsonObject("refund").get("id").getAsString()));
        MyOrderActivity after = myOrders(4);
        TestServer.waitFor(() -> TestServer.screenText(after).contains("已撤销"));
        assertEquals("901.00", read(() -> me.credit2));
    }

    @Test
    public void logisticsPageShowsTheShippedOrdersExpress() throws Exception {
        String rice = shipped(paid(order("3", "", 1)));
        MyOrderActivity orders = myOrders(2);
        TestServer.waitFor(() -> titles(orders, 2).equals("东北五常大米10kg"));
        row(orders, "东北五常大米10kg").findViewById(R.id.penddeli_item_lxmj).performClick();
        LogisticsActivity logistics = follow(orders, LogisticsActivity.class);
        String url = shadowOf((WebView) logistics.findViewById(R.id.logistic_webview)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.baseUrl() + "/app/hg_shop_api.php?i=2&r=silenceurl.express&orderid=" + rice));
        String page;
        try (InputStream in = new URL(url).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(page, page.contains("顺丰速运") && page.contains(read(() -> order(rice).get("expresssn").getAsString())));
    }

    // ---- rules

    @Test
    public void serverRefusesCancellingAPaidOrderAReviewTooManyAndRefundingAnUnpaidOrder() throws Exception {
        String paid = paid(order("2", "", 1));
        assertEquals("只能取消待付款的订单", refusal("userorder.cancel", "orderid", paid));
        assertEquals("1", read(() -> status(paid)));

        String done = finished(paid(order("3", "", 1)));
        assertEquals("确认收货后才能评价", refusal("ordercomment.submit", "orderid", paid, "goodsid", "2", "level", "5.0",
                "content", "好", "images", ""));
        api("ordercomment.submit", "orderid", done, "goodsid", "3", "level", "5.0", "content", "好吃", "images", "");
        api("ordercomment.submit", "orderid", done, "goodsid", "3", "level", "", "content", "还会再买", "images", "");
        assertEquals("该商品已评价", refusal("ordercomment.submit", "orderid", done, "goodsid", "3", "level", "5.0",
                "content", "再评一次", "images", ""));
        assertEquals("好吃\n追加评论：还会再买", read(() -> server.store().comments.get(server.store().comments.size() - 1)
                .get("content").getAsString()));

        String unpaid = order("4", "", 1);
        assertEquals("订单未付款，不能申请售后", refusal("goodsrefund.refundSubmit", "orderid", unpaid, "goodsid", "4",
                "optionid", "", "type", "1", "content", "不要了"));
        assertTrue(read(() -> !line(unpaid).has("refund")));
    }

    // ---- helpers

    private <T> T read(Supplier<T> what) {
        synchronized (server.store()) {
            return what.get();
        }
    }

    /** A buy-now order made through the server's checkout action; its id. */
    private String order(String goodsid, String optionid, int total) throws Exception {
        return api("order.createm.submit", "addressid", "a1", "couponid", "", "fromcart", "0", "remark", "", "type", "2",
                "id", goodsid, "optionid", optionid, "total", String.valueOf(total)).getAsString();
    }

    private String paid(String id) throws Exception {
        api("order.payo.complete", "orderid", id, "type", "credit", "pwd", read(() -> me.paypassword), "alidata", "", "goodsType", "2");
        return id;
    }

    private String shipped(String id) {
        synchronized (server.store()) {
            AfterSaleActions.ship(server.store(), id);
        }
        return id;
    }

    private String finished(String id) throws Exception {
        shipped(id);
        api("userorder.finish", "id", id);
        return id;
    }

    private JsonObject order(String id) {
        for (JsonObject o : server.store().orders) if (o.get("id").getAsString().equals(id)) return o;
        throw new AssertionError(id);
    }

    private String status(String id) {
        return order(id).get("status").getAsString();
    }

    private JsonObject line(String id) {
        return order(id).getAsJsonArray("goods").get(0).getAsJsonObject();
    }

    private static MyOrderActivity myOrders(int tab) {
        return Robolectric.buildActivity(MyOrderActivity.class, new Intent().putExtra("position", String.valueOf(tab))).setup().get();
    }

    /** The goods titles a tab of MyOrderActivity lists, in order. */
    private static String titles(MyOrderActivity orders, int tab) {
        ViewPager pager = orders.findViewById(R.id.myorder_pager);
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
        ListView list = page == null ? null : page.findViewById(LISTS[tab]);
        List<String> out = new ArrayList<>();
        for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            for (PendPayBean.GoodsListBean g : ((PendPayBean) list.getAdapter().getItem(i)).getGoodsList()) out.add(g.getTitle());
        }
        return String.join(" ", out);
    }

    /** A photo file as the gallery would hand it over. */
    private static Uri photo(byte[] bytes) throws Exception {
        File f = File.createTempFile("photo", ".jpg");
        Files.write(f.toPath(), bytes);
        return Uri.fromFile(f);
    }

    /** Presses 确定 on the PromptDialog shown last. */
    private static void confirm() {
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean clickText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v.performClick();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (clickText(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    private static <T extends Activity> T follow(Activity from, Class<T> expected) throws InterruptedException {
        TestServer.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** A tap; the looper is idled first, as ButterKnife drops a second tap until then. */
    private static void click(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
    }

    private static void waitText(Activity a, String text) throws InterruptedException {
        TestServer.waitFor(() -> TestServer.screenText(a).contains(text));
    }

    private static void waitToast(String text) throws InterruptedException {
        TestServer.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The goods row (a child of the nested goods list) that shows the text. */
    private static View row(Activity a, String text) throws InterruptedException {
        TestServer.waitFor(() -> find(a.getWindow().getDecorView(), text) != null);
        View v = find(a.getWindow().getDecorView(), text);
        while (!(v.getParent() instanceof AdapterView)) v = (View) v.getParent();
        return v;
    }

    private static View find(View v, String text) {
        if (v.isShown() && v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** A signed-in request straight to the server; its data. */
    private JsonElement api(String action, String... fields) throws Exception {
        JsonObject reply = post(action, fields);
        assertEquals(reply.toString(), "0", reply.get("error").getAsString());
        return reply.get("data");
    }

    private String refusal(String action, String... fields) throws Exception {
        JsonObject reply = post(action, fields);
        assertTrue(reply.toString(), !"0".equals(reply.get("error").getAsString()));
        return reply.get("message").getAsString();
    }

    private JsonObject post(String action, String... fields) throws Exception {
        StringBuilder body = new StringBuilder("i=2&r=" + action + "&userId=" + me.id + "&token=" + me.token);
        for (int i = 0; i < fields.length; i += 2) {
            body.append('&').append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + StoreServer.API).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
