/*
 * Store server stand-in: the signed-in member's actions — the "my" tab, the shopping cart, file upload —
 * and the express page.
 */
package com.belnenor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.belnenor.server.Store.Account;
import com.belnenor.server.Store.CartLine;
import com.belnenor.server.StoreServer.Refusal;
import com.belnenor.server.StoreServer.Req;

import static com.belnenor.server.Store.o;
import static com.belnenor.server.Store.s;

final class MemberActions {

    private MemberActions() {
    }

    static void register(StoreServer server) {
        Store st = server.store();

        // {userId, token}: no userId → {logined:"0"}; else {logined:"1", userInfo{nickname,avatar,credit2,mobile},
        // statics{order_0..order_4 = the member's orders with status 0..4}}
        server.action("member.info.myCenterInformation", q -> {
            Account a = q.userOrNull();
            if (a == null) return o("logined", "0");
            int[] count = new int[5];
            for (JsonObject order : Store.mine(st.orders, a)) {
                if (s(order, "status").matches("[0-4]")) count[Integer.parseInt(s(order, "status"))]++;
            }
            JsonObject statics = new JsonObject();
            for (int i = 0; i < 5; i++) statics.addProperty("order_" + i, String.valueOf(count[i]));
            return o("logined", "1", "statics", statics,
                    "userInfo", o("nickname", a.nickname, "avatar", a.avatar, "credit2", a.credit2, "mobile", a.mobile));
        });

        // data: {ischeckall, merch_list[{merchid, merchname, list[{id (line), goodsid, total, marketprice, productprice,
        // selected, title, thumb, cateName, newOptionTitle, specsItems[{name,value}]}]}]}
        server.action("member.cart.get_shoppingCart", q -> cart(st, q.user()));

        // {goodsid, total, optionid ("" without specs)} → {cartcount}
        server.action("member.cart.addCart", q -> {
            Account a = q.user();
            JsonObject g = st.goodsById(q.p("goodsid"));
            JsonObject option = st.chosenOption(g, q.p("optionid"));
            String optionid = option == null ? "" : s(option, "id");
            CartLine line = null;
            for (CartLine l : a.cart) if (l.goodsid.equals(s(g, "id")) && l.optionid.equals(optionid)) line = l;
            int total = count(q) + (line == null ? 0 : line.total);
            if (total > Store.stock(g, option)) throw new Refusal("1", "库存不足");
            if (line == null) {
                line = new CartLine();
                line.id = st.nextId();
                line.goodsid = s(g, "id");
                line.optionid = optionid;
                a.cart.add(line);
            }
            line.total = total;
            return o("cartcount", a.cart.stream().mapToInt(l -> l.total).sum());
        });

        // {id (line), total = the new quantity}
        server.action("member.cart.updateCount", q -> {
            CartLine line = line(q.user(), q.p("id"));
            JsonObject g = st.goods.get(line.goodsid);
            int total = count(q);
            if (total > Store.stock(g, st.option(g, line.optionid))) throw new Refusal("1", "库存不足");
            line.total = total;
            return new JsonObject();
        });

        // {id = line id | "merch" | "all", select = 1|0, merchid}
        server.action("member.cart.selectCart", q -> {
            Account a = q.user();
            String id = q.p("id");
            boolean select = "1".equals(q.p("select"));
            if (id.equals("all")) {
                for (CartLine l : a.cart) l.selected = select;
            } else if (id.equals("merch")) {
                for (CartLine l : a.cart) if (s(st.goods.get(l.goodsid), "merchid").equals(q.p("merchid"))) l.selected = select;
            } else {
                line(a, id).selected = select;
            }
            return new JsonObject();
        });

        // {ids = "lineId,lineId"}
        server.action("member.cart.removeCart", q -> {
            Account a = q.user();
            List<String> ids = Arrays.asList(q.need("ids", "请选择要删除的商品").split(","));
            a.cart.removeIf(l -> ids.contains(l.id));
            return new JsonObject();
        });

        // multipart {file, comefrom, timestamp, type, userId, token} → {url}
        server.action("file.upload", q -> {
            q.user();
            byte[] file = q.files.get("file");
            if (file == null || file.length == 0) throw new Refusal("1", "请选择上传的文件");
            String name = st.hex(8) + ".jpg";
            st.uploads.put(name, file);
            return o("url", st.baseUrl + "/upload/" + name);
        });

        // GET {orderid, goodsid, optionid, userId, token}
        server.page("express", q -> {
            Account a = st.session(q.p("userId"), q.p("token"));
            for (JsonObject order : a == null ? List.<JsonObject>of() : Store.mine(st.orders, a)) {
                if (s(order, "id").equals(q.p("orderid")) && !s(order, "expresssn").isEmpty()) {
                    return "<h3>物流信息</h3><p>快递公司：" + s(order, "expresscom") + "</p><p>运单号：" + s(order, "expresssn") + "</p>";
                }
            }
            return "<p>暂无物流信息</p>";
        });
    }

    static JsonObject cart(Store st, Account a) {
        Map<String, JsonArray> byMerch = new LinkedHashMap<>();
        boolean all = !a.cart.isEmpty();
        for (CartLine l : a.cart) {
            JsonObject g = st.goods.get(l.goodsid), row = OrderActions.line(st, g, st.option(g, l.optionid), l.total);
            StringBuilder title = new StringBuilder();
            for (JsonElement e : row.getAsJsonArray("specsItems")) title.append(title.length() > 0 ? "+" : "").append(s(e, "value"));
            row.addProperty("id", l.id);
            row.addProperty("selected", l.selected ? "1" : "0");
            row.addProperty("newOptionTitle", title.toString());
            byMerch.computeIfAbsent(s(g, "merchid"), k -> new JsonArray()).add(row);
            all &= l.selected;
        }
        JsonArray merchList = new JsonArray();
        for (Map.Entry<String, JsonArray> e : byMerch.entrySet()) {
            merchList.add(o("merchid", e.getKey(), "merchname", s(st.merchants.get(e.getKey()), "merchname"), "list", e.getValue()));
        }
        return o("ischeckall", all ? "1" : "0", "merch_list", merchList);
    }

    static CartLine line(Account a, String id) {
        for (CartLine l : a.cart) if (l.id.equals(id)) return l;
        throw new Refusal("1", "购物车中没有该商品");
    }

    static int count(Req q) {
        try {
            int n = Integer.parseInt(q.p("total"));
            if (n > 0) return n;
        } catch (NumberFormatException e) {
            // refused below
        }
        throw new Refusal("1", "购买数量不正确");
    }
}
