/*
 * Store server stand-in: the product page (goods, spec picker, reviews, intro/pack texts), favourites,
 * product views (footprints), shops and followed shops, and the global (rebate) store.
 */
package com.belnenor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.belnenor.server.Store.Account;
import com.belnenor.server.StoreServer.Refusal;
import com.belnenor.server.StoreServer.Req;

import static com.belnenor.server.Store.o;
import static com.belnenor.server.Store.pick;
import static com.belnenor.server.Store.s;

final class ProductActions {

    /** The global store's root category and its three home sections (冻品, 红酒, 海鲜). */
    static final String GLOBAL = "2";
    static final String[] SECTIONS = {"222", "211", "221"};

    private ProductActions() {
    }

    static void register(StoreServer server) {
        Store st = server.store();

        // {userId, token (both "" signed out), goodsId} → {goodsMessage, merchMessage, discounts{manjian[]},
        // shoppingCars, focus, total, proportion, comments[first 2]}; a signed-in view is recorded as a footprint.
        server.action("category.goodsOfGoods", q -> {
            Account a = q.userOrNull();
            JsonObject g = st.goodsById(q.p("goodsId"));
            JsonArray thumbs = new JsonArray();
            thumbs.add(s(g, "thumb"));
            JsonObject m = pick(g, "id", "title", "marketprice", "productprice", "city", "sales");
            m.add("thumb_url", thumbs);
            m.addProperty("specs", String.valueOf(g.getAsJsonArray("specs").size()));
            m.addProperty("is_member_goods", "0");
            if (s(g, "isrebate").equals("1")) {
                // a rebate sale runs from the goods' first rush hour (in no rush slot: the day's start) to midnight;
                // the rebate a week longer
                int first = g.has("points") ? 24 : 0;
                if (g.has("points")) for (JsonElement p : g.getAsJsonArray("points")) first = Math.min(first, p.getAsInt());
                m.addProperty("progress", BrowseActions.progress(g));
                m.addProperty("timenow", String.valueOf(System.currentTimeMillis() / 1000));
                m.addProperty("timestart", String.valueOf(BrowseActions.at(first)));
                m.addProperty("timeend", String.valueOf(BrowseActions.at(24)));
                m.addProperty("rebatesTime", String.valueOf(BrowseActions.at(8 * 24)));
            }
            int cart = 0;
            boolean focus = false;
            if (a != null) {
                cart = a.cart.stream().mapToInt(l -> l.total).sum();
                focus = find(st.favorites, a.id, "goodsid", s(g, "id")) != null;
                String today = LocalDate.now().toString();
                st.views.removeIf(v -> s(v, "userId").equals(a.id) && s(v, "goodsid").equals(s(g, "id")) && s(v, "date").equals(today));
                st.views.add(o("userId", a.id, "goodsid", s(g, "id"), "date", today));
            }
            List<JsonObject> comments = comments(st, s(g, "id"));
            JsonArray first = new JsonArray();
            comments.stream().limit(2).forEach(first::add);
            return o("goodsMessage", m, "merchMessage", merch(st, s(g, "merchid"), null), "discounts", o("manjian", g.get("discounts")),
                    "shoppingCars", cart, "focus", focus ? "1" : "0", "total", comments.size(), "proportion", proportion(comments),
                    "comments", first);
        });

        // {goodsid, page} → {comments[], total, proportion}, newest first
        server.action("category.goodsOfComment", q -> {
            List<JsonObject> comments = comments(st, s(st.goodsById(q.p("goodsid")), "id"));
            return o("comments", q.page(comments), "total", comments.size(), "proportion", proportion(comments));
        });

        // {goodsId} → data = the intro HTML; {goodsId} → {pack}
        server.action("category.goodsOfIntro", q -> s(st.goodsById(q.p("goodsId")), "intro"));
        server.action("category.goodsOfPackSale", q -> {
            st.goodsById(q.p("goodsId"));
            return o("pack", st.text("packSale"));
        });

        // {id} → {specs[{id, title, items[{id, title}]}], options[{id, specs, marketprice}], goods{thumb, marketprice}}
        server.action("goods.get_picker", q -> {
            JsonObject g = st.goodsById(q.p("id"));
            JsonArray options = new JsonArray();
            for (JsonElement e : g.getAsJsonArray("options")) options.add(pick(e.getAsJsonObject(), "id", "specs", "marketprice"));
            return o("specs", g.get("specs"), "options", options, "goods", pick(g, "thumb", "marketprice"));
        });

        // {goodsid} → {status: "1" collected now, "0" not}
        server.action("member.favorite.toggleCollect", q -> {
            Account a = q.user();
            return toggle(st, st.favorites, a, "goodsid", s(st.goodsById(q.p("goodsid")), "id"));
        });

        // {page} → {collections[{id (goods), collectid, title, thumb, marketprice, cates, isrebate}]}, newest first
        server.action("member.favorite.getCollectList", q -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : Store.mine(st.favorites, q.user())) {
                JsonObject c = card(st, st.goods.get(s(f, "goodsid")));
                c.addProperty("collectid", s(f, "id"));
                out.add(c);
            }
            return o("collections", q.page(out));
        });

        // {ids = "collectid,collectid"}
        server.action("member.favorite.removeCollect", q -> {
            Account a = q.user();
            List<String> ids = ids(q);
            st.favorites.removeIf(f -> s(f, "userId").equals(a.id) && ids.contains(s(f, "id")));
            return new JsonObject();
        });

        // {page} → {history[{date, list[{goodsid, isrebate, title, thumb, marketprice, cates}]}]}, newest day first
        server.action("member.history.historyList", q -> {
            List<JsonObject> days = new ArrayList<>();
            JsonObject day = null;
            for (JsonObject v : Store.mine(st.views, q.user())) {
                if (day == null || !s(day, "date").equals(s(v, "date"))) {
                    day = o("date", s(v, "date"), "list", new JsonArray());
                    days.add(day);
                }
                JsonObject c = card(st, st.goods.get(s(v, "goodsid")));
                c.add("goodsid", c.remove("id"));
                day.getAsJsonArray("list").add(c);
            }
            return o("history", q.page(days));
        });

        server.action("member.history.clearHistory", q -> {
            Account a = q.user();
            st.views.removeIf(v -> s(v, "userId").equals(a.id));
            return new JsonObject();
        });

        // {merchId, userId, token} → {merchMessage{merchname, logo, follow_num, goods_num, status "1" followed}}
        server.action("merch.merchHead", q -> o("merchMessage", merch(st, q.p("merchId"), q.userOrNull())));

        // {merchId, userId, token} → {status: "1" followed now, "0" not}
        server.action("merch.merchFollow", q -> {
            Account a = q.user();
            shopGoods(st, q.p("merchId"));
            return toggle(st, st.follows, a, "merchid", q.p("merchId"));
        });

        // {merchId, page} → {goods[best sellers first], advs[{thumb} of the top three]}; merchGoods: {goods[]} in catalogue order
        server.action("merch.merchIndex", q -> {
            List<JsonObject> list = shopGoods(st, q.p("merchId"));
            list.sort((x, y) -> y.get("sales").getAsInt() - x.get("sales").getAsInt());
            JsonArray advs = new JsonArray();
            for (JsonObject g : list.subList(0, Math.min(3, list.size()))) advs.add(pick(g, "thumb"));
            return o("goods", cells(list, q), "advs", advs);
        });
        server.action("merch.merchGoods", q -> o("goods", cells(shopGoods(st, q.p("merchId")), q)));

        // {page} → {merchs[{followid, merchname, logo}]}, newest first
        server.action("merch.followMerchList", q -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : Store.mine(st.follows, q.user())) {
                out.add(o("followid", s(f, "id"), "merchname", s(st.merchants.get(s(f, "merchid")), "merchname"),
                        "logo", s(st.merchants.get(s(f, "merchid")), "logo")));
            }
            return o("merchs", q.page(out));
        });

        // {ids = "followid,followid"} (the app sends no session with it)
        server.action("merch.removeFollow", q -> {
            List<String> ids = ids(q);
            st.follows.removeIf(f -> ids.contains(s(f, "id")));
            return new JsonObject();
        });

        // {cates (category id; absent = the whole global store)} → {advs[{thumb} of its goods]}
        server.action("world.getAdvs", q -> {
            JsonArray advs = new JsonArray();
            for (JsonObject g : st.goodsUnder(q.p("cates").isEmpty() ? GLOBAL : q.p("cates"))) advs.add(pick(g, "thumb"));
            return o("advs", advs);
        });

        // → {navs[{id, name, thumb}] = the global leaf categories, dongpin[]/hongjiu[]/shuichan[] = their goods,
        // banners[{thumb}] = the three sections' pictures}
        server.action("world.index", q -> {
            JsonArray navs = new JsonArray();
            for (JsonObject c : st.categories.values()) {
                if (!c.has("children") && st.under(s(c, "id"), GLOBAL)) navs.add(pick(c, "id", "name", "thumb"));
            }
            JsonObject out = o("navs", navs, "banners", new JsonArray());
            String[] keys = {"dongpin", "hongjiu", "shuichan"};
            for (int i = 0; i < keys.length; i++) {
                out.add(keys[i], cells(st.goodsUnder(SECTIONS[i]), q));
                out.getAsJsonArray("banners").add(pick(st.categories.get(SECTIONS[i]), "thumb"));
            }
            return out;
        });

        // {categoryId, page} → {goods[{id, thumb, title, marketprice, city, ...}]}
        server.action("world.getGoods", q -> o("goods", cells(st.goodsUnder(q.p("categoryId")), q)));
    }

    /** The shop card: {id, merchname, logo, follow_num, goods_num}, plus status "1"/"0" when a member is given. */
    static JsonObject merch(Store st, String id, Account a) {
        int goods = shopGoods(st, id).size(), follows = 0;
        for (JsonObject f : st.follows) if (s(f, "merchid").equals(id)) follows++;
        JsonObject out = pick(st.merchants.get(id), "id", "merchname", "logo");
        out.addProperty("follow_num", String.valueOf(follows));
        out.addProperty("goods_num", String.valueOf(goods));
        if (a != null) out.addProperty("status", find(st.follows, a.id, "merchid", id) != null ? "1" : "0");
        return out;
    }

    static List<JsonObject> shopGoods(Store st, String merchId) {
        if (!st.merchants.containsKey(merchId)) throw new Refusal("1", "店铺不存在");
        return st.goodsWhere(g -> s(g, "merchid").equals(merchId));
    }

    /** The page asked for of goods cells: {id, thumb, title, subtitle, marketprice, city, isrebate}. */
    static JsonArray cells(List<JsonObject> goods, Req q) {
        JsonArray out = new JsonArray();
        for (JsonElement g : q.page(goods)) {
            out.add(pick(g.getAsJsonObject(), "id", "thumb", "title", "subtitle", "marketprice", "city", "isrebate"));
        }
        return out;
    }

    /** A goods row of the collection and footprint lists; cates = its channel (宴食汇/全球购/宴视界). */
    static JsonObject card(Store st, JsonObject g) {
        JsonObject c = pick(g, "id", "title", "thumb", "marketprice", "isrebate");
        c.addProperty("cates", s(st.top(s(g, "cate")), "name"));
        return c;
    }

    static List<JsonObject> comments(Store st, String goodsId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : st.comments) if (s(c, "goodsid").equals(goodsId)) out.add(c);
        Collections.reverse(out);
        return out;
    }

    /** Share of reviews with 4 stars or more, e.g. "83%". */
    static String proportion(List<JsonObject> comments) {
        int good = 0;
        for (JsonObject c : comments) if (Float.parseFloat(s(c, "level")) >= 4) good++;
        return (comments.isEmpty() ? 100 : good * 100 / comments.size()) + "%";
    }

    static JsonObject find(List<JsonObject> records, String userId, String key, String value) {
        for (JsonObject r : records) if (s(r, "userId").equals(userId) && s(r, key).equals(value)) return r;
        return null;
    }

    /** Adds the member's record {id, userId, key: value} to the list, or removes it when there → {status "1" there now, "0" not}. */
    static JsonObject toggle(Store st, List<JsonObject> records, Account a, String key, String value) {
        JsonObject r = find(records, a.id, key, value);
        if (r != null) records.remove(r);
        else records.add(o("id", st.nextId(), "userId", a.id, key, value));
        return o("status", r == null ? "1" : "0");
    }

    static List<String> ids(Req q) {
        return Arrays.asList(q.need("ids", "请选择要删除的内容").split(","));
    }
}
