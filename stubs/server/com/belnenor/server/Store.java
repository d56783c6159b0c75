/*
 * State of the store server stand-in (see StoreServer): catalogue, hot words, reviews and accounts seeded from
 * seed.json, plus sessions, SMS codes, carts, orders and uploads, all in memory. Callers on other threads lock this object.
 */
package com.belnenor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class Store {

    public static class Account {
        public String id, mobile, password, nickname, avatar = "", gender = "", credit2 = "0.00", token = "";
        /** Pay password (MD5, "" = not set yet); birthday "y-m-d" and residence "province-city-area" as the profile sends them. */
        public String paypassword = "", birthday = "", residence = "";
        /** VAT-invoice qualification: "-2" none, "0" under review, "-1" refused, "1" passed (mycenter.settings). */
        public String vsiStatus = "-2";
        /** "qq:<openid>" / "wechat:<openid>" bound to this account. */
        public final List<String> oauth = new ArrayList<>();
        public final List<CartLine> cart = new ArrayList<>();
        /** 宴豆: balance, last sign-in day (yyyy-MM-dd), run of days, records {title, datetime, type, bean_num}. */
        public int beans, signDays;
        public String signDate = "";
        public final List<JsonObject> beanLog = new ArrayList<>();
        /** Delivery addresses (addressm.*) and coupons handed to the member (OrderActions). */
        public final List<Address> addresses = new ArrayList<>();
        public final List<Coupon> coupons = new ArrayList<>();
        /** Distribution (DistributionActions): the inviter's id ("" none: this member is no one's downline), since when. */
        public String agentid = "", agenttime = "";

        /** Adds the amount to the balance (a negative one takes it off). */
        void addCredit(BigDecimal amount) {
            credit2 = new BigDecimal(credit2).add(amount).setScale(2).toPlainString();
        }

        /** Adds n beans (a negative n spends them) and logs it under the title: type "1" a gain, "2" a spending. */
        void addBeans(String title, int n) {
            beans += n;
            beanLog.add(o("title", title, "datetime", System.currentTimeMillis() / 1000, "type", n > 0 ? "1" : "2", "bean_num", Math.abs(n)));
        }
    }

    /** A member's delivery address; at most one isdefault. */
    public static class Address {
        public String id, realname, mobile, province, city, area, address;
        public boolean isdefault;
    }

    /** A coupon of a member, made from a seed "coupons" entry: limitcate "" = any goods, else a top category id. */
    public static class Coupon {
        public String id, couponname, enough, deduct, limitcate, orderid = "";
        public long endtime;

        /** 0 usable, 1 used (by order orderid), 2 expired: couponStatus of sale.coupon.my.getCouponList. */
        public int status() {
            return !orderid.isEmpty() ? 1 : System.currentTimeMillis() > endtime ? 2 : 0;
        }
    }

    public static class CartLine {
        public String id, goodsid, optionid;
        public int total;
        public boolean selected = true;
    }

    static class Sms {
        String code;
        long time;
    }

    /** How long an SMS code stays valid. */
    static final long SMS_TTL = 10 * 60 * 1000;

    public final String baseUrl;
    public final JsonObject seed;
    public final Map<String, Account> accounts = new LinkedHashMap<>();
    public final Map<String, JsonObject> goods = new LinkedHashMap<>();
    public final Map<String, JsonObject> categories = new LinkedHashMap<>();
    public final Map<String, JsonObject> merchants = new LinkedHashMap<>();
    /** Orders: JSON objects with at least userId and status ("0".."4" as in userorder.get_list). */
    public final List<JsonObject> orders = new ArrayList<>();
    public final Map<String, byte[]> uploads = new HashMap<>();
    /** Times each search word was searched (seeded from hotWords; BrowseActions). */
    public final Map<String, Integer> searches = new LinkedHashMap<>();
    /** ProductActions: favourites {id, userId, goodsid}, followed shops {id, userId, merchid}, product views
     *  {userId, goodsid, date}, reviews {goodsid, nickname, headimgurl, level, content, createtime, images[]}; newest last. */
    public final List<JsonObject> favorites = new ArrayList<>(), follows = new ArrayList<>(), views = new ArrayList<>(),
            comments = new ArrayList<>();
    /** Balance logs {id, userId, type "0" recharge / "1" withdrawal, money, status, ...} and VAT-invoice qualifications by userId (MoneyActions). */
    public final List<JsonObject> moneyLogs = new ArrayList<>();
    public final Map<String, JsonObject> vsi = new HashMap<>();
    /** Commission withdrawal applications {id, applyno, userId, commission, deductionmoney, dealtime, status} (DistributionActions). */
    public final List<JsonObject> commissionLogs = new ArrayList<>();
    /** Withdrawals are taken from this hour of the day up to (not including) that one. */
    public int withdrawFrom = 0, withdrawTo = 24;
    /** Times the app update package was downloaded. */
    public int downloads;
    final Map<String, String> parent = new HashMap<>();
    final Map<String, Sms> sms = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1;

    Store(String baseUrl) {
        this.baseUrl = baseUrl;
        try {
            String text = new String(StoreServer.read(StoreServer.open("seed.json")), StandardCharsets.UTF_8);
            seed = JsonParser.parseString(text.replace("@/", baseUrl + "/")).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        index(seed.getAsJsonArray("categories"), null);
        for (JsonElement e : seed.getAsJsonArray("goods")) goods.put(s(e, "id"), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("merchants")) merchants.put(s(e, "id"), e.getAsJsonObject());
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("hotWords").entrySet()) searches.put(e.getKey(), e.getValue().getAsInt());
        for (JsonElement e : seed.getAsJsonArray("comments")) comments.add(e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("accounts")) {
            Account a = newAccount(s(e, "mobile"), s(e, "password"));
            a.nickname = s(e, "nickname");
            a.credit2 = s(e, "credit2");
            a.paypassword = s(e, "paypassword");
            if (!s(e, "agent").isEmpty()) {
                a.agentid = account(s(e, "agent")).id;
                a.agenttime = now();
            }
        }
    }

    private void index(JsonArray list, String parentId) {
        if (list == null) return;
        for (JsonElement e : list) {
            categories.put(s(e, "id"), e.getAsJsonObject());
            if (parentId != null) parent.put(s(e, "id"), parentId);
            index(e.getAsJsonObject().getAsJsonArray("children"), s(e, "id"));
        }
    }

    // ---- accounts and sessions

    public Account account(String mobile) {
        return accounts.get(mobile);
    }

    public Account accountById(String id) {
        for (Account a : accounts.values()) if (a.id.equals(id)) return a;
        return null;
    }

    /** A new account; it gets each seed coupon, valid for its "days". */
    Account newAccount(String mobile, String password) {
        Account a = new Account();
        a.id = nextId();
        a.mobile = mobile;
        a.password = password;
        a.nickname = "用户" + mobile.substring(Math.max(0, mobile.length() - 4));
        for (JsonElement e : seed.getAsJsonArray("coupons")) {
            Coupon c = new Coupon();
            c.id = nextId();
            c.couponname = s(e, "couponname");
            c.enough = s(e, "enough");
            c.deduct = s(e, "deduct");
            c.limitcate = s(e, "limitgoodcateids");
            c.endtime = System.currentTimeMillis() + e.getAsJsonObject().get("days").getAsLong() * 86400000L;
            a.coupons.add(c);
        }
        accounts.put(mobile, a);
        return a;
    }

    /** The account of a live session, or null. */
    public Account session(String userId, String token) {
        Account a = accountById(userId);
        return a != null && !token.isEmpty() && token.equals(a.token) ? a : null;
    }

    /** Starts a new session (the earlier token stops working) and answers what the login screens read. */
    JsonObject login(Account a) {
        a.token = hex(16);
        return o("userId", a.id, "token", a.token, "mobile", a.mobile);
    }

    // ---- SMS codes

    void sendSms(String mobile, String purpose) {
        Sms s = new Sms();
        s.code = String.format("%06d", random.nextInt(1000000));
        s.time = System.currentTimeMillis();
        sms.put(mobile + "|" + purpose, s);
        System.out.println("SMS " + mobile + " " + s.code);
    }

    /** Refuses a code that is not the latest one sent for mobile+purpose, or is too old; uses it up otherwise. */
    void useSms(String mobile, String purpose, String code) {
        Sms s = sms.get(mobile + "|" + purpose);
        if (s == null || !s.code.equals(code)) throw new StoreServer.Refusal("1", "验证码错误");
        if (System.currentTimeMillis() - s.time >= SMS_TTL) throw new StoreServer.Refusal("1", "验证码已过期，请重新获取");
        sms.remove(mobile + "|" + purpose);
    }

    // ---- catalogue

    /** The top-level category (宴食汇/全球购/宴视界) a category id lies under. */
    JsonObject top(String categoryId) {
        while (parent.containsKey(categoryId)) categoryId = parent.get(categoryId);
        return categories.get(categoryId);
    }

    boolean under(String categoryId, String ancestor) {
        for (String c = categoryId; c != null; c = parent.get(c)) if (c.equals(ancestor)) return true;
        return false;
    }

    /** The goods; refused when unknown. */
    JsonObject goodsById(String id) {
        JsonObject g = goods.get(id);
        if (g == null) throw new StoreServer.Refusal("1", "商品不存在");
        return g;
    }

    /** The goods that pass the test, in catalogue order. */
    List<JsonObject> goodsWhere(Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : goods.values()) if (test.test(g)) out.add(g);
        return out;
    }

    /** The goods of the category and the ones under it; refused when the category is unknown. */
    List<JsonObject> goodsUnder(String categoryId) {
        if (!categories.containsKey(categoryId)) throw new StoreServer.Refusal("1", "分类不存在");
        return goodsWhere(g -> under(s(g, "cate"), categoryId));
    }

    /** The option of a goods, or null ("" or an unknown id). */
    JsonObject option(JsonObject g, String optionId) {
        for (JsonElement e : g.getAsJsonArray("options")) if (s(e, "id").equals(optionId)) return e.getAsJsonObject();
        return null;
    }

    /** The option chosen to buy: null for a goods without options; refused when the goods has options and none is chosen. */
    JsonObject chosenOption(JsonObject g, String optionId) {
        JsonObject option = option(g, optionId);
        if (option == null && g.getAsJsonArray("options").size() > 0) throw new StoreServer.Refusal("1", "请选择规格");
        return option;
    }

    /** The stock of the option, or of the goods without one; addStock changes it by n. */
    static int stock(JsonObject g, JsonObject option) {
        return Integer.parseInt(s(option != null ? option : g, "stock"));
    }

    static void addStock(JsonObject g, JsonObject option, int n) {
        (option != null ? option : g).addProperty("stock", stock(g, option) + n);
    }

    /** [{name: spec title, value: item title}] of an option's "itemId_itemId" specs. */
    JsonArray specsItems(JsonObject g, JsonObject option) {
        JsonArray out = new JsonArray();
        if (option == null) return out;
        String[] ids = s(option, "specs").split("_");
        JsonArray specs = g.getAsJsonArray("specs");
        for (int i = 0; i < ids.length && i < specs.size(); i++) {
            for (JsonElement item : specs.get(i).getAsJsonObject().getAsJsonArray("items")) {
                if (s(item, "id").equals(ids[i])) out.add(o("name", s(specs.get(i), "title"), "value", s(item, "title")));
            }
        }
        return out;
    }

    String text(String name) {
        JsonElement t = seed.getAsJsonObject("texts").get(name);
        return t == null ? null : t.getAsString();
    }

    // ---- orders and records

    /** The member's order (a null member: anyone's), whatever its status; refused when unknown. */
    JsonObject order(Account a, String id) {
        for (JsonObject order : orders) if (s(order, "id").equals(id) && (a == null || s(order, "userId").equals(a.id))) return order;
        throw new StoreServer.Refusal("1", "订单不存在");
    }

    /** The member's records of a list (userId = the member's id), newest first. */
    static List<JsonObject> mine(List<JsonObject> records, Account a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : records) if (s(r, "userId").equals(a.id)) out.add(0, r);
        return out;
    }

    // ---- helpers

    /** Now as "yyyy-MM-dd HH:mm:ss". */
    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A new id (accounts, cart lines, orders, ...). */
    String nextId() {
        return String.valueOf(nextId++);
    }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    /** A member of a JSON object as a string, "" when absent or null. */
    static String s(JsonElement obj, String key) {
        JsonElement v = obj.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    /** A JSON object of key/value pairs; values other than JSON elements are written as strings. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : new JsonPrimitive(String.valueOf(v)));
        }
        return o;
    }

    /** A copy of some members of a JSON object. */
    static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.add(k, from.has(k) ? from.get(k).deepCopy() : new JsonPrimitive(""));
        return o;
    }
}
