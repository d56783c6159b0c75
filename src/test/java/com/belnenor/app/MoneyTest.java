package com.belnenor.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import com.alipay.sdk.app.PayTask;
import com.belnenor.app.activity.AgreementActivity;
import com.belnenor.app.activity.BalanceActivity;
import com.belnenor.app.activity.CardRechargeActivity;
import com.belnenor.app.activity.ExaminResultActivity;
import com.belnenor.app.activity.ExamineActivity;
import com.belnenor.app.activity.LoginActivity;
import com.belnenor.app.activity.MemberCardActivity;
import com.belnenor.app.activity.QualificationActivity;
import com.belnenor.app.activity.SettingActivity;
import com.belnenor.app.activity.WithdrawalDataActivity;
import com.belnenor.server.MoneyActions;
import com.belnenor.server.Store;
import com.belnenor.server.StoreServer;
import com.google.gson.JsonObject;
import com.wufu.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.Calendar;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Balance and withdrawal, the member card and its recharge, the VAT-invoice qualification (issue 11, jobs 2, 4, 5). */
@RunWith(RobolectricTestRunner.class)
public class MoneyTest {

    private StoreServer server;
    private Store.Account me;

    @Before
    public void signIn() throws Exception {
        server = TestServer.start();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_phone_edit)).setText("13800000000");
        ((EditText) login.findViewById(R.id.login_pass_edit)).setText("123456");
        click(login, R.id.login_btn);
        TestServer.waitFor(() -> shadowOf(login).getNextStartedActivity() != null);
        synchronized (server.store()) {
            me = server.store().account("13800000000");
        }
    }

    @After
    public void stop() {
        // lets ButterKnife re-enable clicks even when a test ends early
        shadowOf(Looper.getMainLooper()).idle();
        PayTask.setPaidForTest(false);
        server.stop();
    }

    private static <T extends Activity> T follow(Activity from, Class<T> expected) throws InterruptedException {
        TestServer.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    private static <T extends Activity> T fromMyTab(int cell, Class<T> expected) throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("shop", "1")).setup().get();
        ((ViewGroup) main.findViewById(R.id.bottom_navigation_bar_container)).getChildAt(3).performClick();
        TestServer.waitFor(() -> main.findViewById(R.id.my_grid2) != null
                && ((AdapterView<?>) main.findViewById(R.id.my_grid2)).getAdapter() != null);
        ((AdapterView<?>) main.findViewById(R.id.my_grid2)).performItemClick(null, cell, cell);
        return follow(main, expected);
    }

    /** A tap; the looper is idled first, as ButterKnife drops a second tap until then. */
    private static void click(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void waitToast(String text) throws InterruptedException {
        TestServer.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private String credit() {
        synchronized (server.store()) {
            return me.credit2;
        }
    }

    @Test
    public void withdrawToWechatLowersBalanceAndShowsInLog() throws Exception {
        BalanceActivity balance = fromMyTab(4, BalanceActivity.class);
        TestServer.waitFor(() -> TestServer.screenText(balance).contains("¥100.00"));
        click(balance, R.id.balance_card);
        ListView types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.popup_operate_listview);
        types.performItemClick(null, 0, 0);
        assertTrue(TestServer.screenText(balance).contains("提现到微信钱包"));
        type(balance, R.id.balance_balance_edit, "30");
        click(balance, R.id.balance_tx);
        TestServer.waitFor(balance::isFinishing);
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast());
        assertEquals("70.00", credit());

        WithdrawalDataActivity log = fromMyTab(5, WithdrawalDataActivity.class);
        ((ViewPager) log.findViewById(R.id.withdraw_pager)).setCurrentItem(1);
        TestServer.waitFor(() -> TestServer.screenText(log).contains("提现金额:30.00"));
        String screen = TestServer.screenText(log);
        assertTrue(screen, screen.contains("提现方式:微信钱包，实际金额:30.00元，手续费:0.00元") && screen.contains("审核中"));

        // the next visit shows the new balance and the WeChat payout chosen last time
        BalanceActivity again = Robolectric.buildActivity(BalanceActivity.class).setup().get();
        TestServer.waitFor(() -> TestServer.screenText(again).contains("¥70.00"));
        assertTrue(TestServer.screenText(again).contains("提现到微信钱包"));
    }

    @Test
    public void bankWithdrawalIsRefusedOverBalanceOrOutsideHoursAndTakenOtherwise() throws Exception {
        BalanceActivity balance = Robolectric.buildActivity(BalanceActivity.class).setup().get();
        TestServer.waitFor(() -> TestServer.screenText(balance).contains("¥100.00"));
        type(balance, R.id.balance_name, "张三");
        type(balance, R.id.balance_cardnum1, "6222020200001234567");
        type(balance, R.id.balance_cardnum2, "6222020200001234567");
        type(balance, R.id.balance_balance_edit, "100.01");
        click(balance, R.id.balance_tx);
        waitToast("提现金额超过可用余额");

        synchronized (server.store()) {
            server.store().withdrawFrom = (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 1) % 24;
            server.store().withdrawTo = server.store().withdrawFrom + 1;
        }
        type(balance, R.id.balance_balance_edit, "60");
        click(balance, R.id.balance_tx);
        TestServer.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("当前不在提现时间内"));
        assertEquals("100.00", credit());

        synchronized (server.store()) {
            server.store().withdrawFrom = 0;
            server.store().withdrawTo = 24;
        }
        click(balance, R.id.balance_tx);
        TestServer.waitFor(balance::isFinishing);
        assertEquals("40.00", credit());
        synchronized (server.store()) {
            JsonObject log = server.store().moneyLogs.get(0);
            assertEquals(1, server.store().moneyLogs.size());
            // over the fee-free range (0-50): 1% fee
            assertEquals("3 中国工商银行 6222020200001234567 0.60 59.40", log.get("applytype").getAsString() + " "
                    + log.get("bankname").getAsString() + " " + log.get("bankcard").getAsString() + " "
                    + log.get("deductionmoney").getAsString() + " " + log.get("realmoney").getAsString());
        }
    }

    @Test
    public void memberCardRechargeIsCreditedOnlyWhenPaid() throws Exception {
        MemberCardActivity card = Robolectric.buildActivity(MemberCardActivity.class).setup().get();
        TestServer.waitFor(() -> TestServer.screenText(card).contains("100.00"));
        click(card, R.id.card_ljcz);
        CardRechargeActivity recharge = follow(card, CardRechargeActivity.class);
        TestServer.waitFor(() -> TestServer.screenText(recharge).contains("￥100.00"));

        type(recharge, R.id.recharge_money, "50");
        ((RadioButton) recharge.findViewById(R.id.recharge_wx)).setChecked(true);
        click(recharge, R.id.recharge_btn);
        waitToast("用户未安装微信");
        ((RadioButton) recharge.findViewById(R.id.recharge_zfb)).setChecked(true);
        click(recharge, R.id.recharge_btn);
        waitToast("支付未完成");
        assertEquals("100.00", credit());

        PayTask.setPaidForTest(true);
        click(recharge, R.id.recharge_btn);
        waitToast("充值成功");
        assertTrue(TestServer.screenText(recharge).contains("￥150.00"));
        assertEquals("150.00", credit());
        synchronized (server.store()) {
            assertEquals(3, server.store().moneyLogs.size());
        }
        MemberCardActivity after = Robolectric.buildActivity(MemberCardActivity.class).setup().get();
        TestServer.waitFor(() -> TestServer.screenText(after).contains("150.00"));
        // only the paid recharge is in the recharge log
        WithdrawalDataActivity log = Robolectric.buildActivity(WithdrawalDataActivity.class).setup().get();
        TestServer.waitFor(() -> TestServer.screenText(log).contains("充值金额:50.00"));
        assertTrue(TestServer.screenText(log).contains("成功"));
        assertFalse(TestServer.screenText(log).contains("审核中"));
    }

    @Test
    public void serverRefusesRechargeCompleteWithoutPayment() throws Exception {
        CardRechargeActivity recharge = Robolectric.buildActivity(CardRechargeActivity.class).setup().get();
        type(recharge, R.id.recharge_money, "20");
        ((RadioButton) recharge.findViewById(R.id.recharge_wx)).setChecked(true);
        click(recharge, R.id.recharge_btn);
        waitToast("用户未安装微信");
        // what WXPayEntryActivity would call on a WeChat success the server never saw
        recharge.tradewx();
        waitToast("未查询到支付结果，充值未到账");
        assertEquals("100.00", credit());
    }

    @Test
    public void qualificationIsCheckedSubmittedReviewedAndRouted() throws Exception {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TestServer.waitFor(() -> TestServer.screenText(setting).contains("13800000000"));
        click(setting, R.id.setting_zpzz_linear);
        QualificationActivity form = follow(setting, QualificationActivity.class);

        click(form, R.id.qualifi_xyb);
        assertEquals("单位名称不能为空,请输入单位名称", ShadowToast.getTextOfLatestToast());
        type(form, R.id.qualifi_dwmc, "示例科技有限公司");
        type(form, R.id.qualifi_nsrsbh, "91310000MA1FL0000X");
        type(form, R.id.qualifi_zcdz, "上海市浦东新区世纪大道1号");
        type(form, R.id.qualifi_zcdh, "021-50000000");
        type(form, R.id.qualifi_khyh, "中国工商银行上海分行");
        type(form, R.id.qualifi_yhzh, "1001200300040005000");
        click(form, R.id.qualifi_xyb);
        assertEquals("请同意增票资质确认书", ShadowToast.getTextOfLatestToast());
        synchronized (server.store()) {
            assertNull(server.store().vsi.get(me.id));
        }
        ((CheckBox) form.findViewById(R.id.qualifi_check)).setChecked(true);
        click(form, R.id.qualifi_xyb);
        ExamineActivity examine = follow(form, ExamineActivity.class);
        TestServer.waitFor(() -> TestServer.screenText(examine).contains("91310000MA1FL0000X"));
        assertTrue(TestServer.screenText(examine).contains("示例科技有限公司"));

        // the help page behind the title's "?" icon
        click(form, R.id.common_title_right);
        AgreementActivity help = follow(form, AgreementActivity.class);
        String url = shadowOf((WebView) help.findViewById(R.id.agreem_webview)).getLastLoadedUrl();
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("使用帮助"));
        }

        // settings route by the state the server reports: under review, then (after the review) passed
        SettingActivity pending = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TestServer.waitFor(() -> TestServer.screenText(pending).contains("13800000000"));
        click(pending, R.id.setting_zpzz_linear);
        follow(pending, ExamineActivity.class);
        synchronized (server.store()) {
            MoneyActions.review(server.store());
            assertEquals("1", me.vsiStatus);
        }
        SettingActivity reviewed = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TestServer.waitFor(() -> TestServer.screenText(reviewed).contains("13800000000"));
        click(reviewed, R.id.setting_zpzz_linear);
        ExaminResultActivity result = follow(reviewed, ExaminResultActivity.class);
        TestServer.waitFor(() -> TestServer.screenText(result).contains("审核已通过"));
        assertFalse(TestServer.screenText(result).contains("审核未通过"));
    }

    @Test
    public void reviewRefusesABadTaxpayerNumberAndShowsWhy() throws Exception {
        QualificationActivity form = Robolectric.buildActivity(QualificationActivity.class).setup().get();
        int[] fields = {R.id.qualifi_dwmc, R.id.qualifi_nsrsbh, R.id.qualifi_zcdz, R.id.qualifi_zcdh, R.id.qualifi_khyh, R.id.qualifi_yhzh};
        String[] values = {"示例商贸", "12345", "北京市朝阳区1号", "010-80000000", "中国银行", "6216600000000000"};
        for (int i = 0; i < fields.length; i++) {
            type(form, fields[i], values[i]);
        }
        ((CheckBox) form.findViewById(R.id.qualifi_check)).setChecked(true);
        click(form, R.id.qualifi_xyb);
        follow(form, ExamineActivity.class);
        synchronized (server.store()) {
            MoneyActions.review(server.store());
            assertEquals("-1", me.vsiStatus);
        }
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TestServer.waitFor(() -> TestServer.screenText(setting).contains("13800000000"));
        click(setting, R.id.setting_zpzz_linear);
        ExaminResultActivity result = follow(setting, ExaminResultActivity.class);
        TestServer.waitFor(() -> TestServer.screenText(result).contains("纳税人识别号有误"));
        assertTrue(TestServer.screenText(result).contains("审核未通过"));
    }
}
