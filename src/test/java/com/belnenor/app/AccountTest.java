/*
 * Robolectric tests that drive the account screens end to end against a StoreServer started before
 * and stopped after every test. The TestServer helpers handle launching, typing, clicking,
 * following the next started activity and waiting for toasts. SMS codes are read straight from the
 * server by phone and purpose. Each test checks the outcome on screen or in the saved preferences,
 * and also in the server's store. Every read of the store holds the store's own monitor.
 */
package com.belnenor.app;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.belnenor.app.activity.AboutUsActivity;
import com.belnenor.app.activity.AgreementActivity;
import com.belnenor.app.activity.BackPassActivity;
import com.belnenor.app.activity.BackPasswordActivity;
import com.belnenor.app.activity.BindingPhoneActivity;
import com.belnenor.app.activity.LoginActivity;
import com.belnenor.app.activity.ModPassActivity;
import com.belnenor.app.activity.PassSuccActivity;
import com.belnenor.app.activity.RegisterActivity;
import com.belnenor.app.activity.SettingActivity;
import com.belnenor.app.activity.UserInformActivity;
import com.belnenor.app.activity.YzmLoginActivity;
import com.belnenor.app.utils.PreferencesUtil;
import com.belnenor.app.widget.MD5Util;
import com.belnenor.server.Store;
import com.belnenor.server.StoreServer;
import com.wufu.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.model.UserInfo;
import cn.jiguang.share.qqmodel.QQ;

import static com.belnenor.app.TestServer.click;
import static com.belnenor.app.TestServer.fetch;
import static com.belnenor.app.TestServer.follow;
import static com.belnenor.app.TestServer.launch;
import static com.belnenor.app.TestServer.text;
import static com.belnenor.app.TestServer.type;
import static com.belnenor.app.TestServer.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account area: sign-up, the sign-ins, password recovery and changes, profile and settings. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Phone of the account the tests expect the server to start with. Its sign-in password and
     * payment password are both 123456.
     */
    private static final String DEMO = "13800000000";
    private StoreServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
        // Clears the QQ user that the QQ test injects, so a QQ sign-in in any later test fails
        // authorisation, as it does at the start of that test.
        JShareInterface.setUser(QQ.Name, null);
    }

    // ---- jobs

    @Test
    public void registerWithTheSmsCodeThenGoToLogin() throws Exception {
        RegisterActivity reg = launch(RegisterActivity.class, new Intent());
        type(reg, R.id.regis_phone_edit, "13900000001");
        click(reg, R.id.regis_hqyzm_text);
        waitToast("验证码发送成功!");
        // The code comes from the server's record for this phone and the register purpose.
        type(reg, R.id.regis_yzm_edit, server.smsCode("13900000001", "register"));
        type(reg, R.id.regis_poss1_edit, "abc123");
        type(reg, R.id.regis_poss2_edit, "abc123");
        click(reg, R.id.register_btn);
        waitToast("注册成功!");
        // Success opens the password sign-in screen. The store keeps the MD5 of the password
        // rather than its text.
        assertEquals(LoginActivity.class.getName(), shadowOf(reg).getNextStartedActivity().getComponent().getClassName());
        synchronized (server.store()) {
            assertEquals(MD5Util.MD5("abc123"), server.store().account("13900000001").password);
        }
    }

    @Test
    public void registerRefusesEmptyOrMismatchedFieldsAndAWrongCode() throws Exception {
        RegisterActivity reg = launch(RegisterActivity.class, new Intent());
        type(reg, R.id.regis_phone_edit, "13900000002");
        click(reg, R.id.register_btn);
        assertEquals("密码不能为空，请输入密码", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.regis_poss1_edit, "abc123");
        type(reg, R.id.regis_poss2_edit, "abc124");
        click(reg, R.id.register_btn);
        assertEquals("两次密码不同，请重新输入", ShadowToast.getTextOfLatestToast());
        click(reg, R.id.regis_hqyzm_text);
        waitToast("验证码发送成功!");
        String code = server.smsCode("13900000002", "register");
        type(reg, R.id.regis_poss2_edit, "abc123");
        // Flips the sixth character between 0 and another digit so the code keeps its length but
        // is surely wrong: 123456 becomes 123450 and 123450 becomes 123451. This needs a code of
        // at least six characters.
        type(reg, R.id.regis_yzm_edit, code.substring(0, 5) + (code.charAt(5) == '0' ? '1' : '0'));
        click(reg, R.id.register_btn);
        waitToast("验证码错误");
        assertNull(shadowOf(reg).getNextStartedActivity());
        synchronized (server.store()) {
            assertNull(server.store().account("13900000002"));
        }
    }

    @Test
    public void passwordSignInStoresTheSessionAndMyTabShowsTheUserAndBalance() throws Exception {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        type(login, R.id.login_phone_edit, DEMO);
        type(login, R.id.login_pass_edit, "123456");
        click(login, R.id.login_btn);
        MainActivity main = follow(login, MainActivity.class);
        synchronized (server.store()) {
            Store.Account a = server.store().account(DEMO);
            assertEquals(a.id, pref("userId"));
            assertEquals(a.token, pref("token"));
        }
        assertEquals(DEMO, pref("userphone"));
        TestServer.tab(main, 3);
        // The My tab may not be filled at once. The test waits until the nickname view exists and
        // shows the demo name, then reads the balance.
        TestServer.waitFor(() -> main.findViewById(R.id.nickname) != null && "演示用户".equals(text(main, R.id.nickname)));
        assertTrue(TestServer.screenText(main).contains("100.00"));
    }

    @Test
    public void passwordSignInRefusesAnEmptyPasswordOnScreen() throws Exception {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        type(login, R.id.login_phone_edit, DEMO);
        click(login, R.id.login_btn);
        assertEquals("密码不能为空，请输入密码", ShadowToast.getTextOfLatestToast());
        // pref returns "" for a missing key, so this shows that no token was saved.
        assertEquals("", pref("token"));
    }

    @Test
    public void smsCodeSignIn() throws Exception {
        YzmLoginActivity yzm = launch(YzmLoginActivity.class, new Intent());
        type(yzm, R.id.login_yzm_phone_edit, DEMO);
        click(yzm, R.id.login_phon_yzm_text);
        waitToast("验证码发送成功!");
        type(yzm, R.id.login_yzm_yzm_edit, server.smsCode(DEMO, "login"));
        click(yzm, R.id.login_yzm_btn);
        follow(yzm, MainActivity.class);
        assertEquals("登录成功!", ShadowToast.getTextOfLatestToast());
        synchronized (server.store()) {
            assertEquals(server.store().account(DEMO).token, pref("token"));
        }
    }

    @Test
    public void forgotPasswordSetsANewOneAndTheOldIsRefused() throws Exception {
        BackPassActivity back = launch(BackPassActivity.class, new Intent());
        type(back, R.id.back_pass_phone_edit, DEMO);
        click(back, R.id.back_pass_hqyzm);
        waitToast("验证码发送成功!");
        // Password recovery uses codes of the forget purpose.
        type(back, R.id.back_pass_yzm_edit, server.smsCode(DEMO, "forget"));
        click(back, R.id.back_pass_xia_btn);
        BackPasswordActivity reset = follow(back, BackPasswordActivity.class);
        type(reset, R.id.backword_pass1_edit, "newpass1");
        type(reset, R.id.backword_pass2_edit, "newpass1");
        click(reset, R.id.back_pass_btn);
        PassSuccActivity done = follow(reset, PassSuccActivity.class);
        click(done, R.id.pass_succ_btn);
        LoginActivity login = follow(done, LoginActivity.class);
        type(login, R.id.login_phone_edit, DEMO);
        type(login, R.id.login_pass_edit, "123456");
        click(login, R.id.login_btn);
        // After the reset, the old password 123456 is refused and still no token is stored, while
        // the new password reaches MainActivity.
        waitToast("账号或密码错误");
        assertEquals("", pref("token"));
        type(login, R.id.login_pass_edit, "newpass1");
        click(login, R.id.login_btn);
        follow(login, MainActivity.class);
    }

    @Test
    public void qqSignInBindsAPhoneOnceThenSignsInDirectly() throws Exception {
        YzmLoginActivity yzm = launch(YzmLoginActivity.class, new Intent());
        // No QQ user is set at this point, so authorisation fails.
        click(yzm, R.id.login_with_qq);
        waitToast("授权失败");
        // Injects a QQ user with openid qq-openid-1 and an avatar served by the test server. Its
        // gender 2 is expected to be saved as "0" below.
        JShareInterface.setUser(QQ.Name, new UserInfo("qq-openid-1", "QQ小友", server.baseUrl() + "/img/red.png", 2, "{}"));
        click(yzm, R.id.login_with_qq);
        BindingPhoneActivity bind = follow(yzm, BindingPhoneActivity.class);
        // An openid with no account leads to the phone-binding screen.
        assertEquals("未绑定手机号码", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.binding_phone_edit, "13900000005");
        click(bind, R.id.binding_yzm_text);
        waitToast("验证码发送成功!");
        // Binding uses a code of the login purpose.
        type(bind, R.id.binding_yzm_edit, server.smsCode("13900000005", "login"));
        click(bind, R.id.binding_btn);
        follow(bind, MainActivity.class);
        String userId;
        synchronized (server.store()) {
            Store.Account a = server.store().account("13900000005");
            // The new account records the QQ binding and takes its nickname from the QQ profile.
            assertEquals("[qq:qq-openid-1]", a.oauth.toString());
            assertEquals("QQ小友", a.nickname);
            assertEquals("0", a.gender);
            userId = a.id;
        }
        assertEquals(userId, pref("userId"));
        // Removing userId forces a fresh sign-in. This time the bound openid goes straight to
        // MainActivity as the same user, with no second binding.
        PreferencesUtil.remove(RuntimeEnvironment.getApplication(), "userId");
        YzmLoginActivity again = launch(YzmLoginActivity.class, new Intent());
        click(again, R.id.login_with_qq);
        follow(again, MainActivity.class);
        assertEquals(userId, pref("userId"));
    }

    @Test
    public void changeTheLoginAndThePaymentPassword() throws Exception {
        TestServer.signIn();
        // The pass extra picks which password the screen changes: "1" is the sign-in password and
        // "2" the payment password. Both start as 123456.
        ModPassActivity login = launch(ModPassActivity.class, new Intent().putExtra("pass", "1"));
        changePassword(login, "123456", "654321");
        waitToast("登录密码修改成功!");
        // A successful change closes the screen.
        assertTrue(login.isFinishing());
        ModPassActivity pay = launch(ModPassActivity.class, new Intent().putExtra("pass", "2"));
        changePassword(pay, "123456", "888888");
        waitToast("支付密码修改成功!");
        synchronized (server.store()) {
            assertEquals(MD5Util.MD5("654321"), server.store().account(DEMO).password);
            assertEquals(MD5Util.MD5("888888"), server.store().account(DEMO).paypassword);
        }
    }

    @Test
    public void aWrongOldPasswordIsRefused() throws Exception {
        TestServer.signIn();
        ModPassActivity pay = launch(ModPassActivity.class, new Intent().putExtra("pass", "2"));
        changePassword(pay, "111111", "888888");
        waitToast("原支付密码错误");
        assertTrue(!pay.isFinishing());
        synchronized (server.store()) {
            assertEquals(MD5Util.MD5("123456"), server.store().account(DEMO).paypassword);
        }
    }

    @Test
    public void editTheProfileAndItComesBackOnReload() throws Exception {
        TestServer.signIn();
        UserInformActivity user = launch(UserInformActivity.class, new Intent());
        waitText(user, R.id.personal_details_nickname, "演示用户");
        // nickname
        click(user, R.id.personal_details_nickname_liner);
        // The nickname screen is started for a result. The test launches it from the same intent
        // and then hands its result back to the profile screen by hand.
        Intent toNick = shadowOf(user).getNextStartedActivityForResult().intent;
        Activity nick = launch(toNick);
        type(nick, R.id.nickname_setting_name, "小明");
        click(nick, R.id.common_right_tv);
        shadowOf(user).receiveResult(toNick, Activity.RESULT_OK, shadowOf(nick).getResultIntent());
        // sex
        click(user, R.id.personal_details_sex_liner);
        Dialog sex = ShadowDialog.getLatestDialog();
        // Choosing 女 and committing is expected to store gender "0".
        sex.findViewById(R.id.personal_sex_nv).performClick();
        sex.findViewById(R.id.personal_sex_commit).performClick();
        // region: the first of each list of area.jsons
        click(user, R.id.personal_details_address_liner);
        // Confirming without changes saves province, city and district joined by hyphens, which is
        // checked below.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // birthday
        click(user, R.id.personal_details_time_liner);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from 0, so 4 is May and the stored birthday is
        // 1990-05-20.
        date.updateDate(1990, 4, 20);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // avatar: from the gallery, then the system crop writes the picture
        click(user, R.id.personal_head_liner);
        // Child 0 of the content frame is the dialog's own layout, and child 1 of that layout is
        // its second row.
        ViewGroup rows = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        rows.getChildAt(1).performClick();
        Intent pick = shadowOf(user).getNextStartedActivityForResult().intent;
        shadowOf(user).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        // Picking an image leads straight to a crop request. Its output extra is the file Uri the
        // crop would write.
        Intent crop = shadowOf(user).getNextStartedActivityForResult().intent;
        // The crop is not carried out here, so the test writes a 36x36 JPEG to that file itself
        // before reporting success.
        ImageIO.write(new BufferedImage(36, 36, BufferedImage.TYPE_INT_RGB), "jpg",
                new File(((Uri) crop.getParcelableExtra("output")).getPath()));
        shadowOf(user).receiveResult(crop, Activity.RESULT_OK, new Intent());
        click(user, R.id.common_right_tv);
        waitToast("修改成功!");
        synchronized (server.store()) {
            Store.Account a = server.store().account(DEMO);
            assertEquals("小明", a.nickname);
            assertEquals("0", a.gender);
            assertEquals("北京市-北京市-东城区", a.residence);
            assertEquals("1990-05-20", a.birthday);
            assertTrue(a.avatar.startsWith(server.baseUrl() + "/upload/"));
            // The avatar URL ends in the stored upload's name, and the upload under that name must
            // hold some bytes.
            assertTrue(server.store().uploads.get(a.avatar.substring(a.avatar.lastIndexOf('/') + 1)).length > 0);
        }
        // a new visit shows the saved values; a sex switched in the dialog but not committed, and saving
        // them untouched, keep them
        UserInformActivity again = launch(UserInformActivity.class, new Intent());
        waitText(again, R.id.personal_details_nickname, "小明");
        click(again, R.id.personal_details_sex_liner);
        Dialog closed = ShadowDialog.getLatestDialog();
        closed.findViewById(R.id.personal_sex_nan).performClick();
        closed.cancel();
        assertEquals("女", text(again, R.id.personal_details_sex));
        assertEquals("北京市-北京市-东城区", text(again, R.id.personal_details_address));
        assertEquals("1990-05-20", text(again, R.id.personal_details_time));
        // Clears the first save's toast so that only this save's toast can end the wait below.
        ShadowToast.reset();
        click(again, R.id.common_right_tv);
        waitToast("修改成功!");
        synchronized (server.store()) {
            assertEquals("0", server.store().account(DEMO).gender);
        }
    }

    @Test
    public void settingsPagesAndSignOut() throws Exception {
        TestServer.signIn();
        SettingActivity settings = launch(SettingActivity.class, new Intent());
        waitText(settings, R.id.setting_phone, DEMO);
        click(settings, R.id.setting_gywm_linear);
        // About us is reached from settings, while the agreement page is opened from the
        // registration screen.
        assertTrue(page(follow(settings, AboutUsActivity.class)).contains("关于我们"));
        RegisterActivity reg = launch(RegisterActivity.class, new Intent());
        click(reg, R.id.register_yhxy_text);
        AgreementActivity agreement = follow(reg, AgreementActivity.class);
        assertEquals("用户协议", text(agreement, R.id.common_title_tv));
        assertTrue(page(agreement).contains("用户协议"));
        click(settings, R.id.setting_tcdl);
        assertEquals("", pref("token"));
        assertEquals("", pref("userId"));
        assertTrue(settings.isFinishing());
        follow(settings, LoginActivity.class);
        // When signed out, the My tab still shows its sections, but the first order cell and grid
        // item 5 each send the user to sign-in.
        MainActivity main = TestServer.main();
        TestServer.tab(main, 3);
        TestServer.waitText(main, "待付款");
        assertTrue(TestServer.screenText(main).contains("余额明细"));
        TestServer.clickItem(main.findViewById(R.id.mine_order_gridview), 0);
        follow(main, LoginActivity.class);
        TestServer.clickItem(main.findViewById(R.id.my_grid2), 5);
        follow(main, LoginActivity.class);
    }

    // ---- helpers

    private void changePassword(Activity a, String old, String password) {
        // The new password is typed twice, once into the field and once into its confirmation.
        type(a, R.id.oldciphe, old);
        type(a, R.id.newciphe, password);
        type(a, R.id.zcnewciphe, password);
        click(a, R.id.mod_pass_btn);
    }

    /** The HTML the activity's WebView was pointed at, fetched from the server. */
    private static String page(Activity a) throws Exception {
        // The WebView only records the URL it was given here, so the page is fetched directly from
        // that URL.
        return fetch(shadowOf((WebView) a.findViewById(R.id.agreem_webview)).getLastLoadedUrl());
    }

    private static void waitText(Activity a, int id, String text) throws Exception {
        // The text is read again on each check, so the wait ends as soon as the view shows the
        // expected string.
        TestServer.waitFor(() -> text.equals(text(a, id)));
    }

    private static String pref(String key) {
        // The default is "", which the sign-out and refusal tests compare against.
        return (String) PreferencesUtil.get(RuntimeEnvironment.getApplication(), key, "");
    }
}
