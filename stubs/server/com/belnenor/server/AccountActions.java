/*
 * Store server stand-in: the account actions (SMS codes, register, the logins, passwords, third-party
 * binding, profile, settings). Passwords arrive as MD5 hex from the app and are kept and compared as such.
 */
package com.belnenor.server;

import com.google.gson.JsonObject;

import com.belnenor.server.StoreServer.Refusal;
import com.belnenor.server.StoreServer.Req;
import com.belnenor.server.Store.Account;

final class AccountActions {

    private AccountActions() {
    }

    static void register(StoreServer server) {
        Store st = server.store();

        // sms.register {mobile}; sms.login {mobile, flag=2} (code login and binding); sms.forget {mobile, flag=1}
        server.action("sms.register", q -> {
            String mobile = mobile(q);
            if (st.account(mobile) != null) throw new Refusal("1", "该手机号已注册");
            st.sendSms(mobile, "register");
            return new JsonObject();
        });
        server.action("sms.login", q -> {
            st.sendSms(mobile(q), "login");
            return new JsonObject();
        });
        server.action("sms.forget", q -> {
            String mobile = mobile(q);
            if (st.account(mobile) == null) throw new Refusal("1", "该手机号未注册");
            st.sendSms(mobile, "forget");
            return new JsonObject();
        });

        // {mobile, password, repassword, verifyCode, deviceid}
        server.action("account.register", q -> {
            String mobile = mobile(q);
            String password = passwords(q);
            String code = q.need("verifyCode", "请输入验证码");
            if (st.account(mobile) != null) throw new Refusal("1", "该手机号已注册");
            st.useSms(mobile, "register", code);
            return Store.o("userId", st.newAccount(mobile, password).id);
        });

        // {account, password (MD5), deviceid}
        server.action("account.account_login", q -> {
            Account a = st.account(q.need("account", "请输入手机号"));
            String password = q.need("password", "请输入密码");
            if (a == null || !a.password.equalsIgnoreCase(password)) throw new Refusal("1", "账号或密码错误");
            return st.login(a);
        });

        // {account, password = the SMS code, deviceid}
        server.action("account.verifycode_login", q -> {
            String mobile = q.need("account", "请输入手机号");
            String code = q.need("password", "请输入验证码");
            Account a = st.account(mobile);
            if (a == null) throw new Refusal("1", "该手机号未注册，请先注册");
            st.useSms(mobile, "login", code);
            return st.login(a);
        });

        // {mobile, verifyCode, password, repassword}
        server.action("account.forget_password", q -> {
            String mobile = mobile(q);
            String code = q.need("verifyCode", "请输入验证码");
            String password = passwords(q);
            Account a = st.account(mobile);
            if (a == null) throw new Refusal("1", "该手机号未注册");
            st.useSms(mobile, "forget", code);
            a.password = password;
            return new JsonObject();
        });

        // {userId, token, oldpassword, password, repassword}
        server.action("account.changePassword", q -> {
            Account a = q.user();
            String old = q.need("oldpassword", "请输入原密码");
            String password = passwords(q);
            if (!a.password.equalsIgnoreCase(old)) throw new Refusal("1", "原密码错误");
            a.password = password;
            return new JsonObject();
        });

        // {userId, token, oldpassword, password, repassword}: the pay password; the old one is checked once one is set
        server.action("account.changeCreditPassword", q -> {
            Account a = q.user();
            String old = q.need("oldpassword", "请输入原支付密码");
            String password = passwords(q);
            if (!a.paypassword.isEmpty() && !a.paypassword.equalsIgnoreCase(old)) throw new Refusal("1", "原支付密码错误");
            a.paypassword = password;
            return new JsonObject();
        });

        // {userId, token} → {userInfo{nickname, avatar, gender, birthyear, birthmonth, birthday, province, city, area}}
        server.action("member.info.myInformation", q -> {
            Account a = q.user();
            String[] b = parts(a.birthday), r = parts(a.residence);
            return Store.o("userInfo", Store.o("nickname", a.nickname, "avatar", a.avatar, "gender", a.gender,
                    "birthyear", b[0], "birthmonth", b[1], "birthday", b[2], "province", r[0], "city", r[1], "area", r[2]));
        });

        // {userId, token, avatar ("" = unchanged), nickname, sex (1 男, 0 女, "" not set), residence "p-c-a", birthday "y-m-d"}
        server.action("member.info.submit", q -> {
            Account a = q.user();
            a.nickname = q.need("nickname", "昵称不能为空");
            if (!q.p("avatar").isEmpty()) a.avatar = q.p("avatar");
            if (q.p("sex").matches("[01]?")) a.gender = q.p("sex");
            a.residence = q.p("residence");
            a.birthday = q.p("birthday");
            return new JsonObject();
        });

        // {userId, token} → {mobile, autoname (0 not verified), vsiStatus}
        server.action("mycenter.settings", q -> {
            Account a = q.user();
            return Store.o("mobile", a.mobile, "autoname", "0", "vsiStatus", a.vsiStatus);
        });

        // {thirdOarth = qq|wechat, thirdOpenid, deviceid}: the app needs exactly "未绑定手机号码" to offer binding
        server.action("account.openOauth", q -> {
            String key = oauth(q);
            for (Account a : st.accounts.values()) if (a.oauth.contains(key)) return st.login(a);
            throw new Refusal("1", "未绑定手机号码");
        });

        // {thirdOarth, thirdOpenid, deviceid, mobile, verifyCode, nickname, avatar, gender?}
        server.action("account.bindMobileOauth", q -> {
            String key = oauth(q);
            String mobile = mobile(q);
            st.useSms(mobile, "login", q.need("verifyCode", "请输入验证码"));
            Account a = st.account(mobile);
            if (a == null) {
                a = st.newAccount(mobile, "");
                if (!q.p("nickname").isEmpty()) a.nickname = q.p("nickname");
                a.avatar = q.p("avatar");
                a.gender = q.p("gender");
            }
            if (!a.oauth.contains(key)) a.oauth.add(key);
            return st.login(a);
        });
    }

    static String mobile(Req q) {
        String mobile = q.need("mobile", "请输入手机号");
        if (!mobile.matches("1\\d{10}")) throw new Refusal("1", "手机号格式不正确");
        return mobile;
    }

    /** The third-party account named: "qq:<openid>" / "wechat:<openid>" as Account.oauth holds it. */
    static String oauth(Req q) {
        return q.need("thirdOarth", "参数错误") + ":" + q.need("thirdOpenid", "参数错误");
    }

    /** "a-b-c" as three texts, "" for the missing ones. */
    static String[] parts(String text) {
        String[] p = text.split("-", 3), out = {"", "", ""};
        System.arraycopy(p, 0, out, 0, p.length);
        return out;
    }

    /** The new password (password + repassword, MD5), refused when empty or different. */
    static String passwords(Req q) {
        String password = q.need("password", "请输入密码");
        if (!password.equals(q.p("repassword"))) throw new Refusal("1", "两次密码不一致");
        return password;
    }
}
