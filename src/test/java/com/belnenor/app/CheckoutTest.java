/*
 * Drives the cart, checkout, payment, address and coupon screens under Robolectric against a local
 * StoreServer started before each test, then checks both what the screens show and what the
 * server's Store holds. Each test signs in one member with one address, seeds the Store directly
 * or through TestServer helpers such as cart and api, launches activities and clicks their views.
 * Server replies arrive asynchronously, so the tests wait with waitText, waitToast or waitFor
 * before asserting, and read Store values through read. The rules tests call server actions
 * directly to check totals and refusals with no screen.
 */
package com.belnenor.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.belnenor.app.activity.AddressActivity;
import com.belnenor.app.activity.CouponActivity;
import com.belnenor.app.activity.DetailedActivity;
import com.belnenor.app.activity.InvoiceActivity;
import com.belnenor.app.activity.LeavingActivity;
import com.belnenor.app.activity.ManageAddressActivity;
import com.belnenor.app.activity.MyOrderActivity;
import com.belnenor.app.activity.OrderDetailsActivity;
import com.belnenor.app.activity.OrderLjgmActivity;
import com.belnenor.app.activity.OrderZFActivity;
import com.belnenor.app.activity.SelectAddressActivity;
import com.belnenor.app.activity.ShoppingCartActivity;
import com.belnenor.app.application.AppContext;
import com.belnenor.app.bean.FeastBean;
import com.belnenor.app.bean.shop.GoodsBean;
import com.belnenor.app.utils.PreferencesUtil;
import com.belnenor.app.wxapi.WXPayEntryActivity;
import com.belnenor.server.Store;
import com.belnenor.server.StoreServer;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.wufu.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.belnenor.app.TestServer.address;
import static com.belnenor.app.TestServer.api;
import static com.belnenor.app.TestServer.cart;
import static com.belnenor.app.TestServer.click;
import static com.belnenor.app.TestServer.follow;
import static com.belnenor.app.TestServer.launch;
import static com.belnenor.app.TestServer.payBy;
import static com.belnenor.app.TestServer.payWithPassword;
import static com.belnenor.app.TestServer.read;
import static com.belnenor.app.TestServer.refusal;
import static com.belnenor.app.TestServer.row;
import static com.belnenor.app.TestServer.type;
import static com.belnenor.app.TestServer.waitText;
import static com.belnenor.app.TestServer.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Cart, checkout and payment, addresses and coupons. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

    /**
     * Started afresh in signIn for every test, so each test sees only the data it seeds plus what
     * TestServer.start and signIn provide.
     */
    private StoreServer server;
    /**
     * The signed-in member; tests change its beans, balance, cart, coupons and addresses inside
     * synchronized blocks on the store.
     */
    private Store.Account me;

    /**
     * Runs before each test: starts the server, signs in and gives the member one address, which
     * checkout screens then show and orders use.
     */
    @Before
    public void signIn() throws Exception {
        server = TestServer.start();
        me = TestServer.signIn();
        address(me, "张三");
    }

    /**
     * Clears the Alipay paid flag as well as stopping the server, so a test that set it to true
     * cannot make a later test's Alipay payment succeed.
     */
    @After
    public void stop() {
        PayTask.setPaidForTest(false);
        TestServer.stop();
    }

    // ---- jobs

    @Test
    public void cartCountsSelectsAndDeletes() throws Exception {
        // Three cart lines (goods 1 with option 101, goods 2 twice, goods 6 once) spread over two
        // shop groups; the assertion on the screen text checks the grouping order.
        cart(me, "1", "101", 1);
        cart(me, "2", "", 2);
        cart(me, "6", "", 1);
        // The running server reads the same Store objects, so the test takes the store's monitor
        // while changing them; here a spec entry is removed from goods 1 before the cart loads,
        // and the apple row must still show the weight 5斤.
        synchronized (server.store()) {
            server.store().goods.get("1").getAsJsonArray("specs").remove(1);
        }
        ShoppingCartActivity host = launch(ShoppingCartActivity.class, new Intent());
        waitText(host, "￥154.50");
        assertTrue(TestServer.screenText(row(host, "红富士苹果")).contains("重量\n5斤"));
        assertTrue(TestServer.screenText(host).matches("(?s).*商城自营.*红富士苹果.*有机西兰花.*全球购旗舰店.*德国小麦啤酒.*"));

        // Adding one broccoli moves the total from 154.50 to 167.30, so one costs 12.80 and the
        // line goes from 2 to 3 on the server.
        row(host, "有机西兰花").findViewById(R.id.id_iv_add).performClick();
        waitText(host, "￥167.30");
        assertEquals(3, read(() -> line("c2").total).intValue());
        // Unticking the beer line drops the total by 99.00 to 68.30; ticking its shop group puts
        // it back to 167.30.
        row(host, "德国小麦啤酒500ml×12").findViewById(R.id.id_cb_select_child).performClick();
        waitText(host, "￥68.30");
        row(host, "全球购旗舰店").findViewById(R.id.id_cb_select_parent).performClick();
        waitText(host, "￥167.30");
        // Everything is ticked at this point, so the select-all box unticks every line and the
        // total becomes 0.00; checking out with nothing ticked only shows a toast and starts no
        // activity.
        host.findViewById(R.id.id_cb_select_all).performClick();
        waitText(host, "￥0.00");
        host.findViewById(R.id.id_tv_totalCount_jiesuan).performClick();
        assertEquals("请选择要结算的商品", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(host).getNextStartedActivity());

        // edit mode: pick one line and delete it
        host.findViewById(R.id.id_cb_select_all).performClick();
        waitText(host, "￥167.30");
        host.findViewById(R.id.shopping_title_bj).performClick();
        // the total is hidden in edit mode, yet still follows the reload
        TestServer.waitFor(() -> "￥0.00".contentEquals(((TextView) host.findViewById(R.id.id_tv_totalPrice)).getText()));
        row(host, "红富士苹果").findViewById(R.id.id_cb_select_child).performClick();
        TestServer.waitFor(() -> {
            // the line the reloaded list shows (a tap ticks the box before the server answers)
            View apple = row(host, "红富士苹果");
            AdapterView<?> list = (AdapterView<?>) apple.getParent();
            return ((GoodsBean) list.getItemAtPosition(list.getPositionForView(apple))).isChecked();
        });
        // Only the apple line is ticked, so deleting leaves the cart with c2 and c6.
        host.findViewById(R.id.id_tv_totalCount_jiesuan).performClick();
        waitToast("购物车删除成功!");
        assertEquals("[c2, c6]", read(() -> ids(me.cart)));

        // signed out: 去登录, and 随便逛逛 leaves the cart screen for the home tab
        PreferencesUtil.remove(host, "token");
        // Without a token the cart screen shows its sign-in panel instead of the list.
        ShoppingCartActivity out = launch(ShoppingCartActivity.class, new Intent());
        TestServer.waitFor(() -> out.findViewById(R.id.tab_shopp_linear).isShown());
        assertTrue(TestServer.screenText(out).contains("去登录"));
        out.findViewById(R.id.tab_shopp_sygg).performClick();
        Intent home = shadowOf(out).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The home screen is started with the extra shop set to "1".
        assertEquals("1", home.getStringExtra("shop"));
    }

    /**
     * Cart checkout end to end: two lines, 500 beans, a coupon, a message and an invoice choice,
     * then the order the server stores.
     */
    @Test
    public void cartOrderKeepsLinesAddressCouponBeansAndMessage() throws Exception {
        // Goods 5 option 503 twice plus goods 1 option 101 once total 365.90.
        cart(me, "5", "503", 2);
        cart(me, "1", "101", 1);
        synchronized (server.store()) {
            me.beans = 500;
        }
        ShoppingCartActivity cart = launch(ShoppingCartActivity.class, new Intent());
        waitText(cart, "￥365.90");
        cart.findViewById(R.id.id_tv_totalCount_jiesuan).performClick();
        OrderZFActivity zf = follow(cart, OrderZFActivity.class);
        // the beans (500 = ¥5) already count in the total shown
        waitText(zf, "￥360.90");
        assertTrue(TestServer.screenText(zf).matches("(?s).*张三.*13800000001.*全部3件.*可用优惠券2张.*"));

        click(zf, R.id.member_yhj);
        Dialog sheet = ShadowDialog.getLatestDialog();
        ListView coupons = sheet.findViewById(R.id.member_yhq_list);
        TestServer.waitFor(() -> coupons.getAdapter().getCount() == 2);
        // Position 1 is the second of the two coupons, the 300-minus-50 one; the goods total of
        // 365.90 is above its 300.00.
        coupons.performItemClick(null, 1, 1);
        sheet.findViewById(R.id.member_yhq_qd).performClick();
        assertTrue(TestServer.screenText(zf).contains("全球购满300减50 ￥300.00-50.00优惠券"));

        click(zf, R.id.member_ly);
        Intent ask = shadowOf(zf).getNextStartedActivity();
        // The message screen is launched from the intent the order screen asked for, and its
        // result is fed back with receiveResult, since Robolectric does not carry results between
        // activities by itself.
        LeavingActivity leaving = launch(LeavingActivity.class, ask);
        leaving.findViewById(R.id.leaving_fbly).performClick();
        // An empty message is refused with a toast before any result is set.
        assertEquals("留言不能为空", ShadowToast.getTextOfLatestToast());
        type(leaving, R.id.leaving_edit, "请周末送货");
        leaving.findViewById(R.id.leaving_fbly).performClick();
        shadowOf(zf).receiveResult(ask, Activity.RESULT_OK, shadowOf(leaving).getResultIntent());
        assertEquals("请周末送货", ((TextView) zf.findViewById(R.id.member_ly_text)).getText().toString());

        click(zf, R.id.member_qbsp);
        // The goods list screen shows both shop groups with the wine's 2018 option and its
        // quantity x2.
        DetailedActivity goods = follow(zf, DetailedActivity.class);
        assertTrue(TestServer.screenText(goods).matches("(?s).*全球购旗舰店.*法国波尔多干红.*2018.*x2.*商城自营.*红富士苹果.*"));
        click(zf, R.id.member_fp);
        follow(zf, InvoiceActivity.class).findViewById(R.id.invoice_zzsfp).performClick();

        // the default way to pay is WeChat: with no WeChat app nothing is paid
        click(zf, R.id.member_qjs);
        // With WeChat as the payment the app cannot pay, yet the order has already been submitted
        // and stays unpaid (status 0).
        waitToast("用户未安装微信");
        JsonObject order = read(() -> server.store().orders.get(0).deepCopy());
        assertEquals("0", order.get("status").getAsString());
        assertEquals("张三", order.getAsJsonObject("address").get("realname").getAsString());
        assertEquals("请周末送货", order.get("remark").getAsString());
        // 365.90 goods minus 50.00 coupon minus 5.00 from beans gives the stored price 310.90.
        assertEquals("365.90 50.00 5.00 310.90", order.get("goodsprice").getAsString() + " " + order.get("couponprice").getAsString()
                + " " + order.get("deductprice").getAsString() + " " + order.get("price").getAsString());
        assertEquals("5/503x2 1/101x1", lines(order));
        // Submitting empties the cart, spends all 500 beans and marks the chosen coupon as used
        // (status 1).
        assertEquals("[]", read(() -> ids(me.cart)));
        assertEquals(0, read(() -> me.beans).intValue());
        assertEquals(1, read(() -> me.coupons.get(1).status()).intValue());
        // Option index 2 of goods 5 is the one checked for stock after the order takes two.
        assertEquals("13", read(() -> server.store().goods.get("5").getAsJsonArray("options").get(2).getAsJsonObject()
                .get("stock").getAsString()));
    }

    @Test
    public void buyNowPaysWithBalance() throws Exception {
        // Buy-now for goods 1 option 102, two of them: 2 × 27.90 = 55.80.
        OrderLjgmActivity ljgm = buyNow("1", "102", "2");
        waitText(ljgm, "￥55.80");
        payBy(ljgm, R.id.member_check_yezf);
        // Balance payment asks for the pay password; the correct one is 123456.
        payWithPassword(ljgm, R.id.member_qjs, "123456");
        TestServer.waitFor(ljgm::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // After paying, the app opens the order list on tab "1"; the balance left is 44.20, so
        // 55.80 was taken.
        assertEquals("1", orderListTab(ljgm));
        JsonObject order = read(() -> server.store().orders.get(0).deepCopy());
        assertEquals("1 credit 55.80 1/102x2", order.get("status").getAsString() + " " + order.get("paytype").getAsString()
                + " " + order.get("price").getAsString() + " " + lines(order));
        assertEquals("44.20", read(() -> me.credit2));
    }

    @Test
    public void balanceRefusesWrongPasswordAndShortBalance() throws Exception {
        // A balance of 10.00 is below the 12.80 the next order costs.
        synchronized (server.store()) {
            me.credit2 = "10.00";
        }
        OrderLjgmActivity wrong = buyNow("2", "", "1");
        waitText(wrong, "￥12.80");
        payBy(wrong, R.id.member_check_yezf);
        // A wrong password closes the screen with 密码错误 and opens the unpaid tab, leaving the order
        // unpaid.
        payWithPassword(wrong, R.id.member_qjs, "654321");
        TestServer.waitFor(wrong::isFinishing);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("0", orderListTab(wrong));

        // A second buy-now with the right password fails on the short balance: the balance stays
        // 10.00 and both orders stay at status 0.
        OrderLjgmActivity poor = buyNow("2", "", "1");
        waitText(poor, "￥12.80");
        payBy(poor, R.id.member_check_yezf);
        payWithPassword(poor, R.id.member_qjs, "123456");
        waitToast("余额不足");
        assertEquals("10.00", read(() -> me.credit2));
        assertEquals("0 0", read(() -> server.store().orders.get(0).get("status").getAsString() + " "
                + server.store().orders.get(1).get("status").getAsString()));
    }

    @Test
    public void alipayPaysOnlyWhenTheStandInSaysPaidAndWechatResultDoesNotCrash() throws Exception {
        // One of goods 3 at 99.00 goes through the cart order screen paid by Alipay.
        cart(me, "3", "", 1);
        OrderZFActivity zf = launch(OrderZFActivity.class, new Intent());
        waitText(zf, "￥99.00");
        payBy(zf, R.id.member_check_zfb);
        click(zf, R.id.member_qjs);
        // the stand-in answers unpaid (6001): the app shows the unpaid orders
        TestServer.waitFor(zf::isFinishing);
        assertEquals("0", orderListTab(zf));
        assertEquals("0", read(() -> server.store().orders.get(0).get("status").getAsString()));

        // With the flag set, the same Alipay path reports success, and the second order is stored
        // as paid with paytype alipay.
        PayTask.setPaidForTest(true);
        OrderLjgmActivity ljgm = buyNow("3", "", "1");
        waitText(ljgm, "￥99.00");
        payBy(ljgm, R.id.member_check_zfb);
        click(ljgm, R.id.member_qjs);
        TestServer.waitFor(ljgm::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1 alipay", read(() -> server.store().orders.get(1).get("status").getAsString() + " "
                + server.store().orders.get(1).get("paytype").getAsString()));

        // WeChat's answer for the order-details screen: no payment reached the server, so it refuses
        String unpaid = read(() -> server.store().orders.get(0).get("id").getAsString());
        launch(OrderDetailsActivity.class, new Intent().putExtra("id", unpaid).putExtra("goodsid", "3").putExtra("optionid", ""));
        // Sets the WeChat type id that the app's WXPayEntryActivity reads before it handles the
        // answer.
        AppContext.getInstance().setWxtypeid("4");
        PayResp ok = new PayResp();
        ok.errCode = 0;
        launch(WXPayEntryActivity.class, new Intent()).onResp(ok);
        // The server refuses with 订单不存在 and the order's status stays 0.
        waitToast("订单不存在");
        assertEquals("0", read(() -> server.store().orders.get(0).get("status").getAsString()));
    }

    @Test
    public void addressesAddEditDefaultDeleteAndPickForOrder() throws Exception {
        // A cart order screen is built through a controller so the test can pause and resume it
        // later and see it pick up the changed address.
        cart(me, "2", "", 1);
        ActivityController<OrderZFActivity> zfc = Robolectric.buildActivity(OrderZFActivity.class).setup();
        OrderZFActivity zf = zfc.get();
        waitText(zf, "张三");
        click(zf, R.id.member_shdz);
        SelectAddressActivity select = follow(zf, SelectAddressActivity.class);
        waitText(select, "张三");
        // The right-hand title button leads from picking an address to managing them; the manage
        // screen also gets a controller for reloads.
        select.findViewById(R.id.common_right_tv).performClick();
        Intent toManage = shadowOf(select).getNextStartedActivity();
        ActivityController<ManageAddressActivity> mc = Robolectric.buildActivity(ManageAddressActivity.class, toManage).setup();
        ManageAddressActivity manage = mc.get();
        waitText(manage, "张三");

        click(manage, R.id.manager_address_text);
        AddressActivity add = follow(manage, AddressActivity.class);
        type(add, R.id.address_name, "李四");
        // Ten digits is refused as a bad phone number; eleven passes and the next check is the
        // missing region.
        type(add, R.id.address_phone, "1391234567");
        click(add, R.id.address_bcdz);
        assertEquals("手机格式不正确，请重新输入手机号", ShadowToast.getTextOfLatestToast());
        type(add, R.id.address_phone, "13912345678");
        click(add, R.id.address_bcdz);
        assertEquals("地址不能为空，请输入地址", ShadowToast.getTextOfLatestToast());
        click(add, R.id.address_linear_select);
        // Confirming the region picker with what it shows; the field then reads province, city and
        // area joined by two spaces, matched against the stored address.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        String region = ((TextView) add.findViewById(R.id.address_adds)).getText().toString();
        type(add, R.id.address_xxdz, "中山路1号");
        click(add, R.id.address_bcdz);
        TestServer.waitFor(add::isFinishing);
        assertEquals("添加地址成功!", ShadowToast.getTextOfLatestToast());
        Store.Address li = read(() -> me.addresses.get(1));
        assertEquals(region, li.province + "  " + li.city + "  " + li.area);

        // Pausing and resuming the manage screen, then waiting for the new name, shows the list
        // after it reloads from the server.
        mc.pause().resume();
        waitText(manage, "李四");
        row(manage, "李四").findViewById(R.id.address_man_item__bj).performClick();
        AddressActivity edit = follow(manage, AddressActivity.class);
        type(edit, R.id.address_xxdz, "中山路2号");
        click(edit, R.id.address_bcdz);
        waitToast("修改地址成功!");
        mc.pause().resume();
        waitText(manage, "中山路2号");
        // Setting the new address as default and deleting the first one leaves one address, which
        // the order screen then shows once resumed.
        row(manage, "李四").findViewById(R.id.address_man_item_szmrdz).performClick();
        waitToast("设置成功!");
        TestServer.waitFor(() -> read(() -> li.isdefault));
        row(manage, "张三").findViewById(R.id.address_man_item_sc).performClick();
        waitToast("删除成功!");
        assertEquals(1, read(() -> me.addresses.size()).intValue());

        // back on the order: the chosen (default) address
        zfc.pause().resume();
        waitText(zf, "中山路2号");
        assertTrue(TestServer.screenText(zf).contains("李四"));

        // from a list with no default, a new address added as default stays the default when the list reloads
        row(manage, "李四").findViewById(R.id.address_man_item_sc).performClick();
        TestServer.waitFor(() -> read(() -> me.addresses.isEmpty()));
        addAddress(manage, "王五", false);
        mc.pause().resume();
        waitText(manage, "王五");
        addAddress(manage, "赵六", true);
        mc.pause().resume();
        waitText(manage, "赵六");
        // Lets pending replies finish before the Store is read for the default address.
        TestServer.settle();
        assertEquals("赵六", read(() -> me.addresses.stream().filter(x -> x.isdefault).findFirst().get().realname));
    }

    /** Adds an address from the address list's 添加新地址, with 设为默认 ticked or not. */
    private static void addAddress(ManageAddressActivity manage, String name, boolean asDefault) throws Exception {
        // a reply still on its way (the list's reload) would show its loading dialog over the region picker
        TestServer.settle();
        click(manage, R.id.manager_address_text);
        AddressActivity add = follow(manage, AddressActivity.class);
        type(add, R.id.address_name, name);
        type(add, R.id.address_phone, "13912345678");
        click(add, R.id.address_linear_select);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        type(add, R.id.address_xxdz, "中山路3号");
        if (asDefault) click(add, R.id.address_mrdz);
        click(add, R.id.address_bcdz);
        TestServer.waitFor(add::isFinishing);
    }

    /**
     * Moves the member's coupons into three states so each tab of the coupon screen has a
     * different list.
     */
    @Test
    public void couponTabsListByState() throws Exception {
        synchronized (server.store()) {
            // Giving the second coupon an order id puts it in the used tab.
            me.coupons.get(1).orderid = "7";
            Store.Coupon old = new Store.Coupon();
            old.id = "k3";
            old.couponname = "春节满50减5";
            old.enough = "50.00";
            old.deduct = "5.00";
            old.limitcate = "";
            // An end time one day (86400000 ms) in the past puts the new coupon in the expired
            // tab.
            old.endtime = System.currentTimeMillis() - 86400000L;
            me.coupons.add(old);
        }
        CouponActivity coupons = launch(CouponActivity.class, new Intent());
        TabLayout tabs = coupons.findViewById(R.id.coupon_tab);
        // 全部, 未使用, 已使用, 已过期
        String[] shown = {"新人满99减10 全球购满300减50 春节满50减5", "新人满99减10", "全球购满300减50", "春节满50减5"};
        // Selects each tab in turn and waits for its list, since each tab's fragment loads its own
        // reply.
        for (int i = 0; i < 4; i++) {
            tabs.getTabAt(i).select();
            int tab = i;
            TestServer.waitFor(() -> couponNames(coupons, tab).equals(shown[tab]));
        }
    }

    // ---- rules

    @Test
    public void serverTotalsWithCouponAndBeans() throws Exception {
        // 250 beans are worth 2.50, at the rate of 100 beans to 1.00 that the other tests also
        // show.
        synchronized (server.store()) {
            me.beans = 250;
        }
        // Three of goods 6 cost 297.00; the preview takes off the 2.50 from beans only, giving
        // 294.50, and counts one usable coupon.
        JsonObject preview = api(me, "order.createm", "type", "2", "id", "6", "optionid", "", "total", "3").getAsJsonObject();
        assertEquals("294.50 1", preview.get("realprice").getAsString() + " " + preview.get("couponcount").getAsString());
        String global = read(() -> me.coupons.get(1).id), welcome = read(() -> me.coupons.get(0).id);
        // The 300-minus-50 coupon is refused, as 297.00 is below the 300.00 in its name; the
        // welcome coupon then gives 297.00 − 10.00 − 2.50 = 284.50.
        assertEquals("该优惠券不可用", refusal(me, "order.createm.submit", "addressid", "a1", "couponid", global, "type", "2",
                "id", "6", "optionid", "", "total", "3"));
        api(me, "order.createm.submit", "addressid", "a1", "couponid", welcome, "type", "2", "id", "6", "optionid", "", "total", "3");
        assertEquals("297.00 10.00 250 2.50 284.50", read(() -> {
            JsonObject o = server.store().orders.get(0);
            return o.get("goodsprice").getAsString() + " " + o.get("couponprice").getAsString() + " " + o.get("deductbeans").getAsString()
                    + " " + o.get("deductprice").getAsString() + " " + o.get("price").getAsString();
        }));
        // The submitted order uses all 250 beans and marks the welcome coupon used.
        assertEquals("0 1", read(() -> me.beans + " " + me.coupons.get(0).status()));
        // beans pay at most the whole order
        synchronized (server.store()) {
            // 100000 beans on one goods 2 at 12.80 would pay more than the order, yet the price
            // comes out as 0.00, not below it.
            me.beans = 100000;
        }
        assertEquals("0.00", api(me, "order.createm", "type", "2", "id", "2", "optionid", "", "total", "1").getAsJsonObject()
                .get("realprice").getAsString());
    }

    @Test
    public void buyingMoreThanTheStockIsRefused() throws Exception {
        // Two of goods 10 option 1003 exceed its stock: the buy-now screen shows the refusal and
        // no order is stored.
        buyNow("10", "1003", "2");
        waitToast("婚宴专业音响库存不足");
        assertEquals(0, read(() -> server.store().orders.size()).intValue());
    }

    @Test
    public void anotherMembersAddressIsRefused() throws Exception {
        // A second account whose address o1 the signed-in member does not own.
        synchronized (server.store()) {
            Store.Account other = new Store.Account();
            other.id = "u2";
            other.mobile = "13900000000";
            server.store().accounts.put(other.mobile, other);
            Store.Address theirs = new Store.Address();
            theirs.id = "o1";
            other.addresses.add(theirs);
        }
        // Ordering to, deleting and setting as default another member's address are all refused
        // with 收货地址不存在, and no order is made.
        assertEquals("收货地址不存在", refusal(me, "order.createm.submit", "addressid", "o1", "type", "2", "id", "2",
                "optionid", "", "total", "1"));
        assertEquals("收货地址不存在", refusal(me, "addressm.delete", "id", "o1"));
        assertEquals("收货地址不存在", refusal(me, "addressm.setDefault", "id", "o1"));
        assertEquals(0, read(() -> server.store().orders.size()).intValue());
    }

    // ---- helpers

    private Store.CartLine line(String id) {
        // The member's cart line with the given id; a missing id fails the test with that id as
        // the message.
        for (Store.CartLine l : me.cart) if (l.id.equals(id)) return l;
        throw new AssertionError(id);
    }

    /**
     * Cart line ids in cart order, as a list's toString, e.g. "[c2, c6]".
     */
    private static String ids(List<Store.CartLine> cart) {
        List<String> ids = new ArrayList<>();
        for (Store.CartLine l : cart) ids.add(l.id);
        return ids.toString();
    }

    /**
     * Each goods of an order as goodsid/optionid x total, joined by single spaces: goods 5 option
     * 503 twice and goods 1 option 101 once give "5/503x2 1/101x1".
     */
    private static String lines(JsonObject order) {
        StringBuilder out = new StringBuilder();
        order.getAsJsonArray("goods").forEach(g -> out.append(out.length() > 0 ? " " : "")
                .append(g.getAsJsonObject().get("goodsid").getAsString()).append('/')
                .append(g.getAsJsonObject().get("optionid").getAsString()).append('x')
                .append(g.getAsJsonObject().get("total").getAsString()));
        return out.toString();
    }

    /**
     * Launches the buy-now order screen for one goods, option and quantity; an empty optionid
     * means goods without options.
     */
    private static OrderLjgmActivity buyNow(String id, String optionid, String total) {
        return launch(OrderLjgmActivity.class, new Intent().putExtra("id", id).putExtra("optionid", optionid).putExtra("total", total));
    }

    /**
     * The coupon names a tab lists, joined by spaces; an empty string while the tab's list has no
     * adapter yet, which lets waitFor keep polling.
     */
    private static String couponNames(Activity coupons, int tab) {
        ViewPager pager = coupons.findViewById(R.id.coupon_pager);
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
        ListView list = page.findViewById(R.id.coupon_list);
        List<String> names = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            names.add(((FeastBean) list.getAdapter().getItem(i)).getCouponname());
        }
        return String.join(" ", names);
    }

    /** The tab of MyOrderActivity the order screen went to ("0" 待付款, "1" 待发货). */
    private static String orderListTab(Activity order) {
        // Asserts the next started activity is the order list and returns its position extra.
        Intent next = shadowOf(order).getNextStartedActivity();
        assertEquals(MyOrderActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("position");
    }
}
