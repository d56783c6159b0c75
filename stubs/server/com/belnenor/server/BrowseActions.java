/*
 * Store server stand-in: the browsing actions (search, hot words, suggestions, a category's goods) and the
 * rush sales (rebate.*: the hourly slots and their goods, the category sale), computed from the seeded
 * catalogue, the searches made and the clock.
 */
package com.belnenor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import static com.belnenor.server.Store.o;
import static com.belnenor.server.Store.pick;
import static com.belnenor.server.Store.s;

final class BrowseActions {

    private BrowseActions() {
    }

    static void register(StoreServer server) {
        Store st = server.store();
        for (Map.Entry<String, JsonElement> e : st.seed.getAsJsonObject("hotWords").entrySet()) {
            st.searches.put(e.getKey(), e.getValue().getAsInt());
        }

        // data: [{word_name}], the 8 most searched words first
        server.action("search.hotWords", q -> {
            List<Map.Entry<String, Integer>> words = new ArrayList<>(st.searches.entrySet());
            words.sort((a, b) -> b.getValue() - a.getValue());
            JsonArray out = new JsonArray();
            for (int i = 0; i < words.size() && i < 8; i++) out.add(o("word_name", words.get(i).getKey()));
            return out;
        });

        // {type 1 goods / 2 shops, keywords, merchid ("" = any shop)} → data: [{name}], up to 10 names found
        server.action("search.imSearch", q -> {
            JsonArray out = new JsonArray();
            String k = q.p("keywords");
            if (k.isEmpty()) return out;
            boolean shops = "2".equals(q.p("type"));
            for (JsonObject x : shops ? st.merchants.values() : st.goods.values()) {
                boolean hit = shops ? s(x, "merchname").contains(k)
                        : matches(st, x, k) && (q.p("merchid").isEmpty() || q.p("merchid").equals(s(x, "merchid")));
                if (hit && out.size() < 10) out.add(o("name", s(x, shops ? "merchname" : "title")));
            }
            return out;
        });

        // {type, page, keywords} → data.result[]: type 1 goods (see goods()), type 2 shops {id, merchname, logo}
        // whose name holds the keywords; counts the search for the hot words
        server.action("search.search", q -> {
            String k = q.need("keywords", "请输入搜索关键词");
            st.searches.merge(k, 1, Integer::sum);
            List<JsonObject> found = new ArrayList<>();
            if ("2".equals(q.p("type"))) {
                for (JsonObject m : st.merchants.values()) {
                    if (s(m, "merchname").contains(k)) found.add(pick(m, "id", "merchname", "logo"));
                }
            } else {
                for (JsonObject g : st.goods.values()) if (matches(st, g, k)) found.add(goods(st, g));
            }
            return o("result", page(found, q.page()));
        });

        // {categoryId, page} → data.goods[] (as search results) of the category and the ones under it
        server.action("category.goodsList", q -> {
            String c = category(st, q.p("categoryId"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject g : st.goods.values()) if (st.under(s(g, "cate"), c)) found.add(goods(st, g));
            return o("goods", page(found, q.page()));
        });

        // {cates: rebate_point | rebate_index} → data: [{thumb}]
        server.action("rebate.advs", q -> {
            JsonArray out = new JsonArray();
            JsonArray list = st.seed.getAsJsonObject("rebateAdvs").getAsJsonArray(q.p("cates"));
            if (list != null) for (JsonElement t : list) out.add(o("thumb", t.getAsString()));
            return out;
        });

        // data: [{time (hour), status}] for today's slots; status "1" the slot on now, "-1" an earlier one
        // (its goods still sell), "2" one to come
        server.action("rebate.rebatePoint", q -> {
            JsonArray out = new JsonArray();
            int hour = ZonedDateTime.now().getHour();
            for (JsonElement p : st.seed.getAsJsonArray("rushPoints")) {
                out.add(o("time", p.getAsString(), "status", status(st, p.getAsInt(), hour)));
            }
            return out;
        });

        // {point, page} → data.countDown {promtStatus (the slot's status), nowTime, criticalTime: when the slot
        // starts ("2") or ends ("1"), epoch seconds}, data.goods[] (see sale()) of the slot
        server.action("rebate.pointGoodsList", q -> {
            String point = q.p("point");
            if (!st.seed.getAsJsonArray("rushPoints").contains(new JsonPrimitive(point))) {
                throw new StoreServer.Refusal("1", "抢购场次不存在");
            }
            ZonedDateTime now = ZonedDateTime.now();
            int p = Integer.parseInt(point);
            String status = status(st, p, now.getHour());
            int hour = status.equals("2") ? p : next(st, p);
            long critical = now.toLocalDate().atStartOfDay(now.getZone()).plusHours(hour).toEpochSecond();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject g : st.goods.values()) {
                if (g.has("points") && g.getAsJsonArray("points").contains(new JsonPrimitive(point))) found.add(sale(g));
            }
            return o("countDown", o("promtStatus", status, "nowTime", now.toEpochSecond(), "criticalTime", critical),
                    "goods", page(found, q.page()));
        });

        // data: [{id, titleimg, goods[first 3, see sale()]}], the categories of the home page's category swiper
        server.action("rebate.categoryList", q -> {
            JsonArray out = new JsonArray();
            for (JsonElement id : st.seed.getAsJsonObject("home").getAsJsonArray("categorySwipers")) {
                List<JsonObject> goods = categorySale(st, id.getAsString());
                JsonArray first = new JsonArray();
                for (int i = 0; i < goods.size() && i < 3; i++) first.add(goods.get(i));
                out.add(o("id", id.getAsString(), "titleimg", s(st.categories.get(id.getAsString()), "thumb"), "goods", first));
            }
            return out;
        });

        // {categoryid, page} → data.titleimg, data.goods[] (see sale()) of the category and the ones under it
        server.action("rebate.goodsList", q -> {
            String c = category(st, q.p("categoryid"));
            return o("titleimg", s(st.categories.get(c), "thumb"), "goods", page(categorySale(st, c), q.page()));
        });
    }

    /** A known category id, else refused. */
    static String category(Store st, String id) {
        if (!st.categories.containsKey(id)) throw new StoreServer.Refusal("1", "分类不存在");
        return id;
    }

    /** The keywords are in the goods' title or subtitle, or in the name of its category or one above it. */
    static boolean matches(Store st, JsonObject g, String k) {
        if (s(g, "title").contains(k) || s(g, "subtitle").contains(k)) return true;
        for (String c = s(g, "cate"); c != null; c = st.parent.get(c)) if (s(st.categories.get(c), "name").contains(k)) return true;
        return false;
    }

    /** A goods as a search result: {id, isrebate, thumb, title, cateName (top category), marketprice,
     *  productprice, specsItems (of its first option; [] without options)}. */
    static JsonObject goods(Store st, JsonObject g) {
        JsonObject out = pick(g, "id", "isrebate", "thumb", "title", "marketprice", "productprice");
        out.addProperty("cateName", s(st.top(s(g, "cate")), "name"));
        JsonArray options = g.getAsJsonArray("options");
        out.add("specsItems", st.specsItems(g, options.size() > 0 ? options.get(0).getAsJsonObject() : null));
        return out;
    }

    /** A goods on sale: {goodsid, isrebate, thumb, title, marketprice, progress: % of sales+stock sold}. */
    static JsonObject sale(JsonObject g) {
        JsonObject out = pick(g, "isrebate", "thumb", "title", "marketprice");
        int sales = g.get("sales").getAsInt(), stock = g.get("stock").getAsInt();
        out.addProperty("goodsid", s(g, "id"));
        out.addProperty("progress", String.valueOf(sales + stock == 0 ? 100 : sales * 100 / (sales + stock)));
        return out;
    }

    static List<JsonObject> categorySale(Store st, String c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : st.goods.values()) if (st.under(s(g, "cate"), c)) out.add(sale(g));
        return out;
    }

    /** The page-th ShopActions.PAGE_SIZE items (page from 1); [] past the end. */
    static JsonArray page(Collection<JsonObject> all, int page) {
        JsonArray out = new JsonArray();
        int i = 0, from = (page - 1) * ShopActions.PAGE_SIZE;
        for (JsonObject x : all) {
            if (i >= from && i < from + ShopActions.PAGE_SIZE) out.add(x);
            i++;
        }
        return out;
    }

    /** The status of the slot starting at the hour point, at the hour given (see rebate.rebatePoint). */
    static String status(Store st, int point, int hour) {
        int current = 0;
        for (JsonElement p : st.seed.getAsJsonArray("rushPoints")) if (p.getAsInt() <= hour) current = Math.max(current, p.getAsInt());
        return point == current ? "1" : point < current ? "-1" : "2";
    }

    /** The hour the slot after the one starting at point starts (24 after the last). */
    static int next(Store st, int point) {
        int next = 24;
        for (JsonElement p : st.seed.getAsJsonArray("rushPoints")) if (p.getAsInt() > point) next = Math.min(next, p.getAsInt());
        return next;
    }
}
