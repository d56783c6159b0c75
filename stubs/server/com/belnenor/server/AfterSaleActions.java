/*
 * Store server stand-in: the member's orders after checkout (userorder.*), reviews (ordercomment.submit) and
 * after-sale (goodsrefund.*), on the orders OrderActions makes. Besides OrderActions' keys an order gets
 * status "-1" (cancelled), prestatus (its status before after-sale turned it "4"), expresscom/expresssn
 * (shipped; MemberActions' express page shows them), and its goods lines get commentStatus ("0" none, "1"
 * reviewed, "2" review added to), comment (the review) and refund {id, refund_code, type "1" 仅退款 / "2" 退货退款 /
 * "3" 换货, status, content, back_price, create_time, realname, mobile, province, city, area, address (the customer's),
 * expressage_code (the goods sent back)}.
 * Refund status: "0" 审核中, "3" 等待客户退回物品, "6" 等待商家收货, "1" 已通过 (settled), "-2" 已撤销.
 * Back-office steps the tests call: ship, approve, settle.
 */
package com.belnenor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.belnenor.server.Store.Account;
import com.belnenor.server.Store.Coupon;
import com.belnenor.server.StoreServer.Refusal;

import static com.belnenor.server.Store.o;
import static com.belnenor.server.Store.pick;
import static com.belnenor.server.Store.s;

public final class AfterSaleActions {

    /** 宴豆 given for a first review (EvaluateActivity shows them as "+N"). */
    static final int COMMENT_BEANS = 10;

    private AfterSaleActions() {
    }

    static void register(StoreServer server) {
        Store st = server.store();

        // {status "0".."3" (an order status) | "4" (every paid order: after-sale can be asked for), page} →
        // {list[{shopname, orderid, merchid, goodsList[…]}]}: one row per shop of an order, newest order first
        server.action("userorder.get_list", q -> {
            String want = q.p("status");
            List<JsonObject> mine = Store.mine(st.orders, q.user());
            mine.removeIf(order -> !(want.equals("4") ? s(order, "status").matches("[1-4]") : s(order, "status").equals(want)));
            JsonArray list = new JsonArray();
            for (JsonElement e : q.page(mine)) {
                JsonObject order = e.getAsJsonObject();
                Map<String, JsonArray> byShop = new LinkedHashMap<>();
                for (JsonElement g : order.getAsJsonArray("goods")) {
                    byShop.computeIfAbsent(s(g, "merchid"), k -> new JsonArray()).add(row(order, g.getAsJsonObject()));
                }
                for (Map.Entry<String, JsonArray> shop : byShop.entrySet()) {
                    list.add(o("shopname", s(st.merchants.get(shop.getKey()), "merchname"), "orderid", s(order, "id"),
                            "merchid", shop.getKey(), "goodsList", shop.getValue()));
                }
            }
            return o("list", list);
        });

        // {orderid}: an unpaid order is closed; its stock, coupon and beans come back
        server.action("userorder.cancel", q -> {
            Account a = q.user();
            JsonObject order = st.order(a, q.p("orderid"));
            if (!s(order, "status").equals("0")) throw new Refusal("1", "只能取消待付款的订单");
            OrderActions.restock(st, order.getAsJsonArray("goods"), 1);
            for (Coupon c : a.coupons) if (c.orderid.equals(s(order, "id"))) c.orderid = "";
            int beans = Integer.parseInt(s(order, "deductbeans"));
            if (beans > 0) a.addBeans("取消订单退回", beans);
            order.addProperty("status", "-1");
            return new JsonObject();
        });

        // {id, goodsid, optionid} → {order{id, ordersn, remark, createtime, billType}, address{…}, coupon{id, couponname}
        // (absent without one), goods[{id, optionid, thumb, cateName, title, marketprice, productprice, total, priceItem,
        // specsItems}]}, the goods asked for first
        server.action("userorder.detail", q -> {
            JsonObject order = st.order(q.user(), q.p("id"));
            List<JsonObject> lines = new ArrayList<>();
            for (JsonElement e : order.getAsJsonArray("goods")) {
                JsonObject g = pick(e.getAsJsonObject(), "optionid", "thumb", "cateName", "title", "marketprice",
                        "productprice", "total", "specsItems");
                g.addProperty("id", s(e, "goodsid"));
                g.addProperty("priceItem", OrderActions.amount(e.getAsJsonObject()));
                boolean asked = s(e, "goodsid").equals(q.p("goodsid")) && s(e, "optionid").equals(q.p("optionid"));
                lines.add(asked ? 0 : lines.size(), g);
            }
            JsonArray goods = new JsonArray();
            lines.forEach(goods::add);
            JsonObject out = o("order", o("id", s(order, "id"), "ordersn", s(order, "ordersn"), "remark", s(order, "remark"),
                    "createtime", s(order, "createtime"), "billType", "不开发票"), "address", order.get("address"), "goods", goods);
            if (!s(order, "couponid").isEmpty()) out.add("coupon", o("id", s(order, "couponid"), "couponname", s(order, "couponname")));
            return out;
        });

        // {id}: a shipped order is received
        server.action("userorder.finish", q -> {
            JsonObject order = st.order(q.user(), q.p("id"));
            if (!s(order, "status").equals("2")) throw new Refusal("1", "订单未发货，不能确认收货");
            order.addProperty("status", "3");
            return new JsonObject();
        });

        // {orderid, goodsid, level (stars, e.g. "4.0"), content, images (urls joined by ",")} → data = beans given.
        // The first review goes to Store.comments (the product's reviews tab); a second one is added to it (追加评论).
        server.action("ordercomment.submit", q -> {
            Account a = q.user();
            JsonObject order = st.order(a, q.p("orderid"));
            if (!s(order, "status").equals("3")) throw new Refusal("1", "确认收货后才能评价");
            JsonObject line = null;
            for (JsonElement e : order.getAsJsonArray("goods")) if (s(e, "goodsid").equals(q.p("goodsid"))) line = e.getAsJsonObject();
            if (line == null) throw new Refusal("1", "订单中没有该商品");
            String content = q.need("content", "请填写评价内容"), done = s(line, "commentStatus");
            JsonArray images = new JsonArray();
            for (String url : q.p("images").split(",")) if (!url.isEmpty()) images.add(url);
            if (done.equals("2")) throw new Refusal("1", "该商品已评价");
            if (done.equals("1")) {
                JsonObject c = (JsonObject) line.get("comment");
                c.addProperty("content", s(c, "content") + "\n追加评论：" + content);
                c.getAsJsonArray("images").addAll(images);
                line.addProperty("commentStatus", "2");
                return 0;
            }
            BigDecimal level;
            try {
                level = new BigDecimal(q.p("level"));
            } catch (NumberFormatException e) {
                level = BigDecimal.ZERO;
            }
            if (level.compareTo(BigDecimal.ONE) < 0 || level.compareTo(BigDecimal.valueOf(5)) > 0) throw new Refusal("1", "请为商品打分");
            JsonObject c = o("goodsid", q.p("goodsid"), "nickname", a.nickname, "headimgurl", a.avatar, "level",
                    level.stripTrailingZeros().toPlainString(), "content", content,
                    "createtime", LocalDate.now().toString(), "images", images);
            st.comments.add(c);
            line.add("comment", c);
            line.addProperty("commentStatus", "1");
            a.addBeans("评价奖励", COMMENT_BEANS);
            return COMMENT_BEANS;
        });

        // {orderid, goodsid} → the order's delivery address {realname, mobile, province, city, area, address}
        server.action("goodsrefund.refundAddress", q -> st.order(q.user(), q.p("orderid")).get("address"));

        // {orderid, goodsid, optionid, type, content, images, realname, mobile, province, city, area, address} → {refundid};
        // the order turns "4" (after-sale) until the request is cancelled
        server.action("goodsrefund.refundSubmit", q -> {
            JsonObject order = st.order(q.user(), q.p("orderid"));
            if (!s(order, "status").matches("[1-4]")) throw new Refusal("1", "订单未付款，不能申请售后");
            JsonObject line = null;
            for (JsonElement e : order.getAsJsonArray("goods")) {
                if (s(e, "goodsid").equals(q.p("goodsid")) && s(e, "optionid").equals(q.p("optionid"))) line = e.getAsJsonObject();
            }
            if (line == null) throw new Refusal("1", "订单中没有该商品");
            if (line.has("refund")) throw new Refusal("1", "该商品已申请售后");
            String type = q.p("type");
            if (!type.matches("[123]")) throw new Refusal("1", "请选择售后类型");
            String content = q.need("content", "请填写问题描述");
            // the line's share of what was paid (coupon and beans spread over the lines); an exchange pays nothing back
            BigDecimal back = type.equals("3") ? BigDecimal.ZERO.setScale(2) : new BigDecimal(OrderActions.amount(line))
                    .multiply(new BigDecimal(s(order, "price"))).divide(new BigDecimal(s(order, "goodsprice")), 2, RoundingMode.DOWN);
            String id = st.nextId();
            JsonObject refund = o("id", id, "refund_code", "TK" + s(order, "ordersn").substring(2) + id, "type", type,
                    "status", "0", "content", content, "back_price", back, "create_time", Store.now());
            for (String k : new String[]{"realname", "mobile", "province", "city", "area", "address"}) refund.addProperty(k, q.p(k));
            line.add("refund", refund);
            if (!s(order, "status").equals("4")) {
                order.addProperty("prestatus", s(order, "status"));
                order.addProperty("status", "4");
            }
            return o("refundid", id);
        });

        // {id} → {goods_thumb, goods_name, goods_price, goods_num, content, back_price, create_time, refund_code, refund_way, status}
        server.action("goodsrefund.refundStatus", q -> {
            JsonObject line = find(st, q.user(), q.p("id"))[1], r = line.getAsJsonObject("refund");
            JsonObject out = pick(r, "content", "back_price", "create_time", "refund_code", "status");
            out.add("goods_thumb", line.get("thumb"));
            out.add("goods_name", line.get("title"));
            out.add("goods_price", line.get("marketprice"));
            out.add("goods_num", line.get("total"));
            out.addProperty("refund_way", s(r, "type").equals("3") ? "换货" : "退回余额");
            return out;
        });

        // {id, expressage_code}: the goods are on their way back to the shop
        server.action("goodsrefund.expressageSubmit", q -> {
            JsonObject r = find(st, q.user(), q.p("id"))[1].getAsJsonObject("refund");
            if (!s(r, "status").equals("3")) throw new Refusal("1", "当前状态不能填写快递单号");
            r.addProperty("expressage_code", q.need("expressage_code", "请输入快递单号"));
            r.addProperty("status", "6");
            return new JsonObject();
        });

        // {id}: a request not yet settled is withdrawn; with no other request open the order leaves after-sale
        server.action("goodsrefund.backout", q -> {
            JsonObject[] found = find(st, q.user(), q.p("id"));
            JsonObject order = found[0], r = found[1].getAsJsonObject("refund");
            if (!s(r, "status").matches("0|3|6")) throw new Refusal("1", "该申请不能撤销");
            r.addProperty("status", "-2");
            boolean open = false;
            for (JsonElement e : order.getAsJsonArray("goods")) {
                JsonObject x = e.getAsJsonObject().getAsJsonObject("refund");
                open |= x != null && !s(x, "status").equals("-2");
            }
            if (!open) order.addProperty("status", s(order, "prestatus"));
            return new JsonObject();
        });
    }

    // ---- back office (tests call these, holding the store's lock)

    /** Ships a paid order: status "1" → "2" (待收货), with an express company and number for the logistics page. */
    public static void ship(Store st, String orderid) {
        JsonObject order = st.order(null, orderid);
        if (!s(order, "status").equals("1")) throw new IllegalStateException("order " + orderid + " is not waiting for shipping");
        order.addProperty("status", "2");
        order.addProperty("expresscom", "顺丰速运");
        order.addProperty("expresssn", "SF" + (1000000000L + Long.parseLong(orderid)));
    }

    /** Accepts a return or exchange under review: "0" → "3" (the customer sends the goods back). */
    public static void approve(Store st, String refundid) {
        JsonObject r = find(st, null, refundid)[1].getAsJsonObject("refund");
        if (!s(r, "status").equals("0") || s(r, "type").equals("1")) throw new IllegalStateException("refund " + refundid);
        r.addProperty("status", "3");
    }

    /** Settles a refund (仅退款 under review, or goods back at the shop): "1", back_price goes to the balance. */
    public static void settle(Store st, String refundid) {
        JsonObject[] found = find(st, null, refundid);
        JsonObject r = found[1].getAsJsonObject("refund");
        if (!(s(r, "type").equals("1") ? s(r, "status").equals("0") : s(r, "status").equals("6"))) {
            throw new IllegalStateException("refund " + refundid);
        }
        r.addProperty("status", "1");
        st.accountById(s(found[0], "userId")).addCredit(new BigDecimal(s(r, "back_price")));
    }

    // ---- helpers

    /** A goods line of an order as the order lists show it. */
    static JsonObject row(JsonObject order, JsonObject g) {
        JsonObject r = g.getAsJsonObject("refund");
        JsonObject out = Store.pick(g, "optionid", "thumb", "title", "cateName", "marketprice", "productprice", "specsItems");
        out.add("id", g.get("goodsid"));
        out.add("orderid", order.get("id"));
        out.add("totalItem", g.get("total"));
        out.addProperty("priceItem", OrderActions.amount(g));
        out.addProperty("commentStatus", g.has("commentStatus") ? s(g, "commentStatus") : "0");
        out.addProperty("refundid", r == null ? "" : s(r, "id"));
        out.addProperty("refundStatus", r == null ? "99" : s(r, "status"));
        out.addProperty("refundType", r == null ? "" : s(r, "type"));
        return out;
    }

    /** {order, goods line} of the refund; a null member = any member's, else refused when not that member's. */
    static JsonObject[] find(Store st, Account a, String refundid) {
        for (JsonObject order : st.orders) {
            if (a != null && !s(order, "userId").equals(a.id)) continue;
            for (JsonElement e : order.getAsJsonArray("goods")) {
                JsonObject r = e.getAsJsonObject().getAsJsonObject("refund");
                if (r != null && s(r, "id").equals(refundid)) return new JsonObject[]{order, e.getAsJsonObject()};
            }
        }
        throw new Refusal("1", "售后申请不存在");
    }
}
