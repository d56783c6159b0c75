/*
 * Drives the money screens end to end under Robolectric against the store server. Each test signs
 * in, moves through activities with TestServer's launch, click, type and follow helpers, and then
 * checks two things: the toasts and screen text, and the Store's own fields (credit2, moneyLogs,
 * vsi, vsiStatus). The signed-in account starts with a credit of 100.00, and every balance
 * assertion is measured from that. Each direct read or change of the store holds the store's
 * monitor. The Alipay paid flag is a static switch on PayTask, so teardown clears it before the
 * server stops.
 */
package com.belnenor.app;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;

import com.alipay.sdk.app.PayTask;
import com.belnenor.app.activity.AgreementActivity;
import com.belnenor.app.activity.BalanceActivity;
import com.belnenor.app.activity.CardRechargeActivity;
import com.belnenor.app.activity.ExaminResultActivity;
import com.belnenor.app.activity.ExamineActivity;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import static com.belnenor.app.TestServer.click;
import static com.belnenor.app.TestServer.fetch;
import static com.belnenor.app.TestServer.follow;
import static com.belnenor.app.TestServer.launch;
import static com.belnenor.app.TestServer.read;
import static com.belnenor.app.TestServer.tab;
import static com.belnenor.app.TestServer.type;
import static com.belnenor.app.TestServer.waitText;
import static com.belnenor.app.TestServer.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Balance and withdrawal, the member card and its recharge, the VAT-invoice qualification. */
@RunWith(RobolectricTestRunner.class)
public class MoneyTest {

    /**
     * Set before every test. Tests reach the Store through it to move the withdrawal hours, run
     * the review or inspect the logs.
     */
    private StoreServer server;
    /**
     * The account signIn returned. credit() reads its credit2 through TestServer.read, and
     * vsiStatus is read under the store lock.
     */
    private Store.Account me;

    /**
     * Runs before every test: starts the server, then signs in, and keeps both for the test body.
     */
    @Before
    public void signIn() throws Exception {
        server = TestServer.start();
        me = TestServer.signIn();
    }

    @After
    public void stop() {
        // The paid flag is static, so a test that turned it on would otherwise leave every later
        // Alipay payment succeeding.
        PayTask.setPaidForTest(false);
        TestServer.stop();
    }

    /**
     * Switches the main screen to tab index 3 and clicks the grid cell at the given position. It
     * returns the activity that click starts, cast to the expected class. In these tests cell 4
     * opens BalanceActivity and cell 5 opens WithdrawalDataActivity.
     */
    private static <T extends Activity> T fromMyTab(int cell, Class<T> expected) throws Exception {
        MainActivity main = TestServer.main();
        tab(main, 3);
        // The grid gets its adapter only after it fills, and an item click without an adapter has
        // nothing to dispatch, so the wait covers both the view and its adapter.
        TestServer.waitFor(() -> main.findViewById(R.id.my_grid2) != null
                && ((AdapterView<?>) main.findViewById(R.id.my_grid2)).getAdapter() != null);
        ((AdapterView<?>) main.findViewById(R.id.my_grid2)).performItemClick(null, cell, cell);
        return follow(main, expected);
    }

    /** The VAT-invoice row of the settings, once they have loaded: the screen the qualification's state routes to. */
    private static <T extends Activity> T fromSettings(Class<T> expected) throws Exception {
        SettingActivity setting = launch(SettingActivity.class, new Intent());
        // The phone number shows only once settings have loaded, so the row is clicked after the
        // state it routes by is known.
        waitText(setting, "13800000000");
        click(setting, R.id.setting_zpzz_linear);
        return follow(setting, expected);
    }

    /** Types the qualification form's six fields. */
    private static void fill(QualificationActivity form, String... values) {
        // Needs at least six values, taken in this order; fewer throws
        // ArrayIndexOutOfBoundsException, and extra values are ignored.
        int[] fields = {R.id.qualifi_dwmc, R.id.qualifi_nsrsbh, R.id.qualifi_zcdz, R.id.qualifi_zcdh, R.id.qualifi_khyh, R.id.qualifi_yhzh};
        for (int i = 0; i < fields.length; i++) {
            type(form, fields[i], values[i]);
        }
    }

    /**
     * Returns the balance as the two-decimal string the assertions compare, for example "70.00"
     * after withdrawing 30 from 100.00.
     */
    private String credit() {
        return read(() -> me.credit2);
    }

    @Test
    public void withdrawToWechatLowersBalanceAndShowsInLog() throws Exception {
        // Cell 4 of the my tab opens the balance screen, which first shows ¥100.00.
        BalanceActivity balance = fromMyTab(4, BalanceActivity.class);
        waitText(balance, "¥100.00");
        click(balance, R.id.balance_card);
        // Clicking the card row opens a popup list of payout types. Item 0 is the WeChat wallet,
        // as the screen text then confirms.
        ListView types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.popup_operate_listview);
        types.performItemClick(null, 0, 0);
        assertTrue(TestServer.screenText(balance).contains("提现到微信钱包"));
        type(balance, R.id.balance_balance_edit, ".");
        // The amount ends as 30. With no fee, 100.00 - 30 = 70.00 is the credit expected below.
        type(balance, R.id.balance_balance_edit, "30");
        click(balance, R.id.balance_tx);
        // A successful withdrawal finishes the activity. Waiting on that, rather than on the toast
        // alone, makes sure the server's answer was handled before the balance is read.
        TestServer.waitFor(balance::isFinishing);
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast());
        assertEquals("70.00", credit());

        // Cell 5 opens the money log. Page 1 of its pager lists this withdrawal at 30.00 with a
        // 0.00 fee, still pending.
        WithdrawalDataActivity log = fromMyTab(5, WithdrawalDataActivity.class);
        ((ViewPager) log.findViewById(R.id.withdraw_pager)).setCurrentItem(1);
        waitText(log, "提现金额:30.00");
        String screen = TestServer.screenText(log);
        assertTrue(screen, screen.contains("提现方式:微信钱包，实际金额:30.00元，手续费:0.00元") && screen.contains("审核中"));

        // the next visit shows the new balance and the WeChat payout chosen last time
        BalanceActivity again = launch(BalanceActivity.class, new Intent());
        waitText(again, "¥70.00");
        assertTrue(TestServer.screenText(again).contains("提现到微信钱包"));
    }

    @Test
    public void bankWithdrawalIsRefusedOverBalanceOrOutsideHoursAndTakenOtherwise() throws Exception {
        BalanceActivity balance = launch(BalanceActivity.class, new Intent());
        waitText(balance, "¥100.00");
        type(balance, R.id.balance_name, "张三");
        type(balance, R.id.balance_cardnum1, "6222020200001234567");
        type(balance, R.id.balance_cardnum2, "6222020200001234567");
        // A lone dot is refused as below the minimum.
        type(balance, R.id.balance_balance_edit, ".");
        click(balance, R.id.balance_tx);
        waitToast("提现金额不能小于最低金额");
        // 100.01 is one cent over the 100.00 balance.
        type(balance, R.id.balance_balance_edit, "100.01");
        click(balance, R.id.balance_tx);
        waitToast("提现金额超过可用余额");

        synchronized (server.store()) {
            // Sets a one-hour window that starts next hour, wrapping with % 24, so the current
            // hour always falls outside it. At 23:xx the window is 0 to 1; at 22:xx it is 23 to
            // 24.
            server.store().withdrawFrom = (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 1) % 24;
            server.store().withdrawTo = server.store().withdrawFrom + 1;
        }
        type(balance, R.id.balance_balance_edit, "60");
        click(balance, R.id.balance_tx);
        // String.valueOf avoids a null before any new toast arrives. Only the start of the refusal
        // text is checked.
        TestServer.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("当前不在提现时间内"));
        // The refused attempt leaves the balance untouched.
        assertEquals("100.00", credit());

        synchronized (server.store()) {
            // 0 to 24 spans every hour, so the same 60 is now accepted.
            server.store().withdrawFrom = 0;
            server.store().withdrawTo = 24;
        }
        click(balance, R.id.balance_tx);
        TestServer.waitFor(balance::isFinishing);
        // 100.00 - 60 = 40.00: the balance drops by the whole amount, and the fee comes out of the
        // payout.
        assertEquals("40.00", credit());
        synchronized (server.store()) {
            JsonObject log = server.store().moneyLogs.get(0);
            // Exactly one log entry, so neither refused attempt was recorded. 60 × 1% = 0.60 is
            // deducted and 59.40 is paid out.
            assertEquals(1, server.store().moneyLogs.size());
            // over the fee-free range (0-50): 1% fee
            assertEquals("3 中国工商银行 6222020200001234567 0.60 59.40", log.get("applytype").getAsString() + " "
                    + log.get("bankname").getAsString() + " " + log.get("bankcard").getAsString() + " "
                    + log.get("deductionmoney").getAsString() + " " + log.get("realmoney").getAsString());
        }
    }

    @Test
    public void memberCardRechargeIsCreditedOnlyWhenPaid() throws Exception {
        // The card screen and the recharge screen both start at the 100.00 balance.
        MemberCardActivity card = launch(MemberCardActivity.class, new Intent());
        waitText(card, "100.00");
        click(card, R.id.card_ljcz);
        CardRechargeActivity recharge = follow(card, CardRechargeActivity.class);
        waitText(recharge, "￥100.00");

        type(recharge, R.id.recharge_money, "50");
        ((RadioButton) recharge.findViewById(R.id.recharge_wx)).setChecked(true);
        click(recharge, R.id.recharge_btn);
        // Choosing WeChat ends at the not-installed toast, and nothing is charged.
        waitToast("用户未安装微信");
        ((RadioButton) recharge.findViewById(R.id.recharge_zfb)).setChecked(true);
        click(recharge, R.id.recharge_btn);
        // Alipay without the paid flag ends as an unfinished payment, and credit stays at 100.00.
        waitToast("支付未完成");
        assertEquals("100.00", credit());

        // With the flag on, the same Alipay click completes: 100.00 + 50 = 150.00.
        PayTask.setPaidForTest(true);
        click(recharge, R.id.recharge_btn);
        waitToast("充值成功");
        assertTrue(TestServer.screenText(recharge).contains("￥150.00"));
        assertEquals("150.00", credit());
        synchronized (server.store()) {
            // moneyLogs holds three entries after the three attempts, while the recharge log
            // screen below lists the paid one as successful and shows no pending entry.
            assertEquals(3, server.store().moneyLogs.size());
        }
        MemberCardActivity after = launch(MemberCardActivity.class, new Intent());
        waitText(after, "150.00");
        // only the paid recharge is in the recharge log
        WithdrawalDataActivity log = launch(WithdrawalDataActivity.class, new Intent());
        waitText(log, "充值金额:50.00");
        assertTrue(TestServer.screenText(log).contains("成功"));
        assertFalse(TestServer.screenText(log).contains("审核中"));
    }

    @Test
    public void serverRefusesRechargeCompleteWithoutPayment() throws Exception {
        // Launched directly, without passing through the card screen.
        CardRechargeActivity recharge = launch(CardRechargeActivity.class, new Intent());
        type(recharge, R.id.recharge_money, "20");
        ((RadioButton) recharge.findViewById(R.id.recharge_wx)).setChecked(true);
        click(recharge, R.id.recharge_btn);
        waitToast("用户未安装微信");
        // what WXPayEntryActivity would call on a WeChat success the server never saw
        recharge.tradewx();
        // The server has no payment on record, so the completion is refused and the balance stays
        // at 100.00.
        waitToast("未查询到支付结果，充值未到账");
        assertEquals("100.00", credit());
    }

    @Test
    public void qualificationIsCheckedSubmittedReviewedAndRouted() throws Exception {
        QualificationActivity form = fromSettings(QualificationActivity.class);

        // With an empty form, the check on the first field fires first.
        click(form, R.id.qualifi_xyb);
        assertEquals("单位名称不能为空,请输入单位名称", ShadowToast.getTextOfLatestToast());
        fill(form, "示例科技有限公司", "91310000MA1FL0000X", "上海市浦东新区世纪大道1号", "021-50000000", "中国工商银行上海分行",
                "1001200300040005000");
        click(form, R.id.qualifi_xyb);
        // Every field is filled but the agreement box is unchecked, so the form is refused and
        // nothing is stored in vsi for this account.
        assertEquals("请同意增票资质确认书", ShadowToast.getTextOfLatestToast());
        synchronized (server.store()) {
            assertNull(server.store().vsi.get(me.id));
        }
        ((CheckBox) form.findViewById(R.id.qualifi_check)).setChecked(true);
        click(form, R.id.qualifi_xyb);
        // With the box checked, submitting opens the review-waiting screen, which shows the
        // submitted taxpayer number and unit name.
        ExamineActivity examine = follow(form, ExamineActivity.class);
        waitText(examine, "91310000MA1FL0000X");
        assertTrue(TestServer.screenText(examine).contains("示例科技有限公司"));

        // the help page behind the title's "?" icon
        click(form, R.id.common_title_right);
        AgreementActivity help = follow(form, AgreementActivity.class);
        // fetch downloads the page the WebView last loaded, which must contain the help title.
        assertTrue(fetch(shadowOf((WebView) help.findViewById(R.id.agreem_webview)).getLastLoadedUrl()).contains("使用帮助"));

        // settings route by the state the server reports: under review, then (after the review) passed
        fromSettings(ExamineActivity.class);
        synchronized (server.store()) {
            // Running the review sets this account's vsiStatus to "1". After that, settings route
            // to the result screen showing the pass.
            MoneyActions.review(server.store());
            assertEquals("1", me.vsiStatus);
        }
        ExaminResultActivity result = fromSettings(ExaminResultActivity.class);
        waitText(result, "审核已通过");
        assertFalse(TestServer.screenText(result).contains("审核未通过"));
    }

    @Test
    public void reviewRefusesABadTaxpayerNumberAndShowsWhy() throws Exception {
        QualificationActivity form = launch(QualificationActivity.class, new Intent());
        // The taxpayer number "12345" is what the review rejects, setting vsiStatus to "-1". The
        // result screen then shows the failed state and the reason.
        fill(form, "示例商贸", "12345", "北京市朝阳区1号", "010-80000000", "中国银行", "6216600000000000");
        ((CheckBox) form.findViewById(R.id.qualifi_check)).setChecked(true);
        click(form, R.id.qualifi_xyb);
        follow(form, ExamineActivity.class);
        synchronized (server.store()) {
            MoneyActions.review(server.store());
            assertEquals("-1", me.vsiStatus);
        }
        ExaminResultActivity result = fromSettings(ExaminResultActivity.class);
        waitText(result, "纳税人识别号有误");
        assertTrue(TestServer.screenText(result).contains("审核未通过"));
    }
}
