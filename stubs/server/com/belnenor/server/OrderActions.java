/*
 * Store server stand-in: checkout and payment (order.createm*, order.payo*), the member's delivery addresses
 * (addressm.*) and coupons (sale.coupon.my.getCouponList).
 *
 * An order is one JsonObject in Store.orders, all values strings:
 *   id, ordersn, userId, status ("0" 待付款, "1" 待发货, "2" 待收货, "3" 待评价, "4" after-sale), createtime
 *   ("yyyy-MM-dd HH:mm:ss"), remark (the buyer's message), paytype ("" | credit | alipay | wechat),
 *   address {id, realname, mobile, province, city, area, address} (a copy made at submit), couponid, couponname,
 *   goodsprice (the lines' sum), couponprice, deductbeans (宴豆 spent), deductprice (their worth),
 *   price (paid: goodsprice - couponprice - deductprice),
 *   goods [{goodsid, optionid, merchid, title, thumb, cateName, marketprice, productprice, total, specsItems}].
 * Submitting takes the stock, uses the coupon (Coupon.orderid), spends the beans (logged in beanLog) and, for a cart
 * order, removes the cart's selected lines. AfterSaleActions adds status "-1" (cancelled) and the after-sale keys.
 */
package com.belnenor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.belnenor.server.Store.Account;
import com.belnenor.server.Store.Address;
import com.belnenor.server.Store.CartLine;
import com.belnenor.server.Store.Coupon;
import com.belnenor.server.StoreServer.Refusal;
import com.belnenor.server.StoreServer.Req;

import static com.belnenor.server.Store.o;
import static com.belnenor.server.Store.pick;
import static com.belnenor.server.Store.s;

final class OrderActions {

    /** 宴豆 (Account.beans) worth one yuan: an order's beans pay as much of it as they can, unasked (the app has no switch). */
    static final int BEANS_PER_YUAN = 100;

    private OrderActions() {
    }

    static void register(StoreServer server) {
        Store st = server.store();

        // {type, id, optionid, total} buy now, or {type} (id "" / "0") the cart's selected lines → {goodsThumb[], realprice,
        // address ({…} or ""), goodsCounts, couponcount, goodsList[{shopname, goods[{thumb, cateName, title, marketprice,
        // productprice, total, specsItems}]}]}; realprice is after the beans, before a coupon
        server.action("order.createm", q -> {
            Account a = q.user();
            List<JsonObject> lines = lines(st, a, q);
            JsonArray thumbs = new JsonArray();
            Map<String, JsonArray> byShop = new LinkedHashMap<>();
            int count = 0;
            for (JsonObject l : lines) {
                thumbs.add(s(l, "thumb"));
                count += Integer.parseInt(s(l, "total"));
                byShop.computeIfAbsent(s(l, "merchid"), k -> new JsonArray())
                        .add(pick(l, "thumb", "cateName", "title", "marketprice", "productprice", "total", "specsItems"));
            }
            JsonArray goodsList = new JsonArray();
            for (Map.Entry<String, JsonArray> e : byShop.entrySet()) {
                goodsList.add(o("shopname", s(st.merchants.get(e.getKey()), "merchname"), "goods", e.getValue()));
            }
            BigDecimal goodsprice = sum(lines);
            Address d = defaultAddress(a);
            return o("goodsThumb", thumbs, "realprice", goodsprice.subtract(worth(beans(a, goodsprice))), "address",
                    d == null ? "" : json(d), "goodsCounts", count, "couponcount", usable(st, a, lines).size(), "goodsList", goodsList);
        });

        // {type "0", goodsType, id, total, optionid} (the same lines as order.createm) → {list[{id, couponname, enough, deduct}]}
        server.action("order.createm.getUseCoupon", q -> {
            Account a = q.user();
            JsonArray list = new JsonArray();
            for (Coupon c : usable(st, a, lines(st, a, q))) {
                list.add(o("id", c.id, "couponname", c.couponname, "enough", c.enough, "deduct", c.deduct));
            }
            return o("list", list);
        });

        // {addressid, couponid, fromcart, remark, type, id, total, optionid} → data = the new order's id;
        // {orderid} (an unpaid order paid again from its details) → that id
        server.action("order.createm.submit", q -> {
            Account a = q.user();
            if (!q.p("orderid").isEmpty()) return s(unpaid(st, a, q.p("orderid")), "id");
            List<JsonObject> lines = lines(st, a, q);
            Address address = address(a, q.need("addressid", "请添加收货地址"));
            BigDecimal goodsprice = sum(lines), couponprice = BigDecimal.ZERO.setScale(2);
            Coupon coupon = null;
            if (!q.p("couponid").isEmpty()) {
                for (Coupon c : usable(st, a, lines)) if (c.id.equals(q.p("couponid"))) coupon = c;
                if (coupon == null) throw new Refusal("1", "该优惠券不可用");
                couponprice = new BigDecimal(coupon.deduct).min(goodsprice);
            }
            int beans = beans(a, goodsprice.subtract(couponprice));
            String id = st.nextId();
            JsonArray goods = new JsonArray();
            lines.forEach(goods::add);
            restock(st, goods, -1);
            if (coupon != null) coupon.orderid = id;
            if (beans > 0) a.addBeans("订单抵扣", -beans);
            if (q.p("id").isEmpty() || q.p("id").equals("0")) a.cart.removeIf(c -> c.selected);
            String now = Store.now();
            st.orders.add(o("id", id, "ordersn", "SH" + now.replaceAll("\\D", "") + id,
                    "userId", a.id, "status", "0", "createtime", now, "remark", q.p("remark"), "paytype", "",
                    "address", json(address), "couponid", coupon == null ? "" : coupon.id,
                    "couponname", coupon == null ? "" : coupon.couponname, "goodsprice", goodsprice, "couponprice", couponprice,
                    "deductbeans", beans, "deductprice", worth(beans),
                    "price", goodsprice.subtract(couponprice).subtract(worth(beans)), "goods", goods));
            return id;
        });

        // {orderid, goodsType, type wechat|alipay|credit} → {order{id, ordersn, price}, pay{success "0", payinfo}}: payinfo is
        // WeChat's PayReq fields, or Alipay's order string (out_trade_no = ordersn), or "" for the balance
        server.action("order.payo", q -> {
            JsonObject order = unpaid(st, q.user(), q.p("orderid"));
            String type = q.p("type"), sn = s(order, "ordersn");
            if (!type.matches("wechat|alipay|credit")) throw new Refusal("1", "请选择支付方式");
            return o("order", pick(order, "id", "ordersn", "price"), "pay", o("success", "0",
                    "payinfo", type.equals("credit") ? "" : payinfo(st, type, sn, s(order, "price"), "订单" + sn)));
        });

        // {orderid, type credit|alipay|wechat (absent with alidata: alipay), pwd (MD5 of the pay password), alidata, goodsType}
        // → {order{id, ordersn, status (text)}}: the balance pays at once; Alipay's answer must be a success for this order;
        // no WeChat payment ever reaches the stand-in
        server.action("order.payo.complete", q -> {
            Account a = q.user();
            JsonObject order = unpaid(st, a, q.p("orderid"));
            String type = q.p("type").isEmpty() && !q.p("alidata").isEmpty() ? "alipay" : q.p("type");
            BigDecimal price = new BigDecimal(s(order, "price"));
            if (type.equals("credit")) {
                if (a.paypassword.isEmpty()) throw new Refusal("1", "请先设置支付密码");
                if (!a.paypassword.equalsIgnoreCase(q.p("pwd"))) throw new Refusal("1", "密码错误");
                if (new BigDecimal(a.credit2).compareTo(price) < 0) throw new Refusal("1", "余额不足");
                a.addCredit(price.negate());
            } else if (!type.equals("alipay") || !paid(q.p("alidata"), s(order, "ordersn"))) {
                throw new Refusal("1", "订单未支付");
            }
            order.addProperty("status", "1");
            order.addProperty("paytype", type);
            return o("order", o("id", s(order, "id"), "ordersn", s(order, "ordersn"), "status", "支付成功"));
        });

        // {userId, token} → {address[{id, realname, mobile, province, city, area, address, isdefault}]}, the default first
        // (SelectAddressActivity marks row 0 as the default)
        server.action("addressm.addressList", q -> {
            Account a = q.user();
            Address d = defaultAddress(a);
            JsonArray list = new JsonArray();
            if (d != null) list.add(json(d));
            for (Address x : a.addresses) if (x != d) list.add(json(x));
            return o("address", list);
        });

        // {realname, [id = edit], mobile, province, city, area, address, isdefault "1"|"0"} → {id}
        server.action("addressm.submit", q -> {
            Account a = q.user();
            Address x = q.p("id").isEmpty() ? new Address() : address(a, q.p("id"));
            String realname = q.need("realname", "请输入收货人"), mobile = AccountActions.mobile(q);
            String province = q.need("province", "请选择所在地区"), city = q.need("city", "请选择所在地区"),
                    area = q.need("area", "请选择所在地区"), detail = q.need("address", "请输入详细地址");
            x.realname = realname;
            x.mobile = mobile;
            x.province = province;
            x.city = city;
            x.area = area;
            x.address = detail;
            if (x.id == null) {
                x.id = st.nextId();
                a.addresses.add(x);
            }
            if (q.p("isdefault").equals("1")) {
                for (Address y : a.addresses) y.isdefault = y == x;
            } else {
                x.isdefault = false;
            }
            return o("id", x.id);
        });

        // {id}
        server.action("addressm.delete", q -> {
            Account a = q.user();
            a.addresses.remove(address(a, q.p("id")));
            return new JsonObject();
        });

        // {id}: that address becomes the only default
        server.action("addressm.setDefault", q -> {
            Account a = q.user();
            Address x = address(a, q.p("id"));
            for (Address y : a.addresses) y.isdefault = y == x;
            return new JsonObject();
        });

        // {cate "" | all | unuse | used | past, page} → {coupons[{couponStatus, limitgoodcateids (shown as the title),
        // timestr, couponname, deductMoney}]}, StoreServer.PAGE a page
        server.action("sale.coupon.my.getCouponList", q -> {
            int want = List.of("unuse", "used", "past").indexOf(q.p("cate"));
            List<JsonObject> list = new ArrayList<>();
            for (Coupon c : q.user().coupons) {
                if (want >= 0 && c.status() != want) continue;
                list.add(o("couponStatus", c.status(), "limitgoodcateids", c.limitcate.isEmpty() ? "全场通用"
                        : "限" + s(st.categories.get(c.limitcate), "name") + "商品", "timestr",
                        new SimpleDateFormat("yyyy-MM-dd").format(new Date(c.endtime)), "couponname", c.couponname, "deductMoney", c.deduct));
            }
            return o("coupons", q.page(list));
        });
    }

    /** The goods being ordered: buy-now's one goods (id, optionid, total), else the cart's selected lines; refused short of stock. */
    static List<JsonObject> lines(Store st, Account a, Req q) {
        List<JsonObject> out = new ArrayList<>();
        String id = q.p("id");
        if (!id.isEmpty() && !id.equals("0")) {
            JsonObject g = st.goodsById(id);
            out.add(line(st, g, st.chosenOption(g, q.p("optionid")), MemberActions.count(q)));
        } else {
            for (CartLine c : a.cart) {
                JsonObject g = st.goods.get(c.goodsid);
                if (c.selected) out.add(line(st, g, st.option(g, c.optionid), c.total));
            }
            if (out.isEmpty()) throw new Refusal("1", "请选择要结算的商品");
        }
        for (JsonObject l : out) {
            JsonObject g = st.goods.get(s(l, "goodsid"));
            if (Integer.parseInt(s(l, "total")) > Store.stock(g, st.option(g, s(l, "optionid")))) {
                throw new Refusal("1", s(l, "title") + "库存不足");
            }
        }
        return out;
    }

    /** A goods line as carts and orders show it: {goodsid, optionid, merchid, title, thumb, cateName (top category),
     *  marketprice, productprice (the option's, else the goods'), total, specsItems}. */
    static JsonObject line(Store st, JsonObject g, JsonObject option, int total) {
        JsonObject price = option != null ? option : g;
        return o("goodsid", s(g, "id"), "optionid", option == null ? "" : s(option, "id"), "merchid", s(g, "merchid"),
                "title", s(g, "title"), "thumb", s(g, "thumb"), "cateName", s(st.top(s(g, "cate")), "name"),
                "marketprice", s(price, "marketprice"), "productprice", s(price, "productprice"), "total", total,
                "specsItems", st.specsItems(g, option));
    }

    /** Gives back (n = 1) or takes (n = -1) the stock of order lines. */
    static void restock(Store st, JsonArray lines, int n) {
        for (JsonElement l : lines) {
            JsonObject g = st.goods.get(s(l, "goodsid"));
            Store.addStock(g, st.option(g, s(l, "optionid")), n * Integer.parseInt(s(l, "total")));
        }
    }

    /** marketprice × total of a line. */
    static String amount(JsonObject line) {
        return new BigDecimal(s(line, "marketprice")).multiply(new BigDecimal(s(line, "total"))).setScale(2).toPlainString();
    }

    static BigDecimal sum(List<JsonObject> lines) {
        BigDecimal sum = BigDecimal.ZERO.setScale(2);
        for (JsonObject l : lines) sum = sum.add(new BigDecimal(amount(l)));
        return sum;
    }

    /** The member's coupons usable on the lines: unused, unexpired, and the lines of its category reach its "enough". */
    static List<Coupon> usable(Store st, Account a, List<JsonObject> lines) {
        List<Coupon> out = new ArrayList<>();
        for (Coupon c : a.coupons) {
            List<JsonObject> counted = new ArrayList<>();
            for (JsonObject l : lines) {
                if (c.limitcate.isEmpty() || st.under(s(st.goods.get(s(l, "goodsid")), "cate"), c.limitcate)) counted.add(l);
            }
            if (c.status() == 0 && sum(counted).compareTo(new BigDecimal(c.enough)) >= 0) out.add(c);
        }
        return out;
    }

    /** The beans that pay part of amount: all the member has, up to amount's worth. */
    static int beans(Account a, BigDecimal amount) {
        return (int) Math.min(a.beans, amount.multiply(BigDecimal.valueOf(BEANS_PER_YUAN)).longValue());
    }

    static BigDecimal worth(int beans) {
        return BigDecimal.valueOf(beans).divide(BigDecimal.valueOf(BEANS_PER_YUAN), 2, RoundingMode.DOWN);
    }

    /** The member's order waiting for payment; refused when it is another's, unknown, or no longer unpaid. */
    static JsonObject unpaid(Store st, Account a, String id) {
        JsonObject order = st.order(a, id);
        if (!s(order, "status").equals("0")) throw new Refusal("1", "订单已支付或已关闭");
        return order;
    }

    /** What the pay SDK needs to pay amount under the trade number: WeChat's PayReq fields, or Alipay's order string. */
    static Object payinfo(Store st, String type, String tradeNo, String amount, String subject) {
        if (type.equals("wechat")) {
            // The prepayid and sign here are random hex made by this stub. In WeChat Pay, the
            // prepay id comes from WeChat's own order API, and the sign is computed from these
            // fields with the merchant's key.
            return o("appid", "YOUR_WECHAT_APP_ID", "partnerid", "1000000001", "prepayid", "wx" + st.hex(14), "noncestr", st.hex(8),
                    "timestamp", System.currentTimeMillis() / 1000, "package", "Sign=WXPay", "sign", st.hex(16));
        }
        JsonObject biz = o("out_trade_no", tradeNo, "total_amount", amount, "subject", subject, "product_code", "QUICK_MSECURITY_PAY");
        // Alipay's app payment checks sign as an RSA signature over these parameters, made with
        // the merchant's private key. In this stub, sign is random hex.
        return "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&biz_content="
                + URLEncoder.encode(biz.toString(), StandardCharsets.UTF_8) + "&sign=" + st.hex(16);
    }

    /** Alipay's result as the app passes it on (alidata) says the trade number was paid (code 10000). */
    static boolean paid(String alidata, String tradeNo) {
        try {
            JsonObject r = JsonParser.parseString(alidata).getAsJsonObject().getAsJsonObject("alipay_trade_app_pay_response");
            return r != null && s(r, "code").equals("10000") && s(r, "out_trade_no").equals(tradeNo);
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** The member's own address; another's or an unknown id is refused. */
    static Address address(Account a, String id) {
        for (Address x : a.addresses) if (x.id.equals(id)) return x;
        throw new Refusal("1", "收货地址不存在");
    }

    /** The default address, else the first, else null. */
    static Address defaultAddress(Account a) {
        for (Address x : a.addresses) if (x.isdefault) return x;
        return a.addresses.isEmpty() ? null : a.addresses.get(0);
    }

    static JsonObject json(Address x) {
        return o("id", x.id, "realname", x.realname, "mobile", x.mobile, "province", x.province, "city", x.city,
                "area", x.area, "address", x.address, "isdefault", x.isdefault ? "1" : "0");
    }
}
