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

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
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
            return o("result", q.page(found));
        });

        // {categoryId, page} → data.goods[] (as search results) of the category and the ones under it
        server.action("category.goodsList", q -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject g : st.goodsUnder(q.p("categoryId"))) found.add(goods(st, g));
            return o("goods", q.page(found));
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
            int hour = LocalTime.now().getHour();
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
            int p = Integer.parseInt(point);
            String status = status(st, p, LocalTime.now().getHour());
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject g : slotGoods(st, point)) found.add(sale(g));
            return o("countDown", o("promtStatus", status, "nowTime", System.currentTimeMillis() / 1000,
                    "criticalTime", at(status.equals("2") ? p : next(st, p))), "goods", q.page(found));
        });

        // data: [{id, titleimg, goods[first 3, see sale()]}], the categories of the home page's category swiper
        server.action("rebate.categoryList", q -> {
            JsonArray out = new JsonArray();
            for (JsonElement id : st.seed.getAsJsonObject("home").getAsJsonArray("categorySwipers")) {
                JsonArray first = new JsonArray();
                for (JsonObject g : st.goodsUnder(id.getAsString())) if (first.size() < 3) first.add(sale(g));
                out.add(o("id", id.getAsString(), "titleimg", s(st.categories.get(id.getAsString()), "thumb"), "goods", first));
            }
            return out;
        });

        // {categoryid, page} → data.titleimg, data.goods[] (see sale()) of the category and the ones under it
        server.action("rebate.goodsList", q -> {
            String c = q.p("categoryid");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject g : st.goodsUnder(c)) found.add(sale(g));
            return o("titleimg", s(st.categories.get(c), "thumb"), "goods", q.page(found));
        });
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

    /** A goods on sale: {goodsid, isrebate, thumb, title, marketprice, progress}. */
    static JsonObject sale(JsonObject g) {
        JsonObject out = pick(g, "isrebate", "thumb", "title", "marketprice");
        out.addProperty("goodsid", s(g, "id"));
        out.addProperty("progress", progress(g));
        return out;
    }

    /** The share of sales + stock sold, in percent. */
    static String progress(JsonObject g) {
        int sales = g.get("sales").getAsInt(), stock = g.get("stock").getAsInt();
        return String.valueOf(sales + stock == 0 ? 100 : sales * 100 / (sales + stock));
    }

    /** The goods on sale in the rush slot starting at the hour point. */
    static List<JsonObject> slotGoods(Store st, String point) {
        return st.goodsWhere(g -> g.has("points") && g.getAsJsonArray("points").contains(new JsonPrimitive(point)));
    }

    /** The hour the slot on at the hour given started (the latest rush point not after it). */
    static int current(Store st, int hour) {
        int current = 0;
        for (JsonElement p : st.seed.getAsJsonArray("rushPoints")) if (p.getAsInt() <= hour) current = Math.max(current, p.getAsInt());
        return current;
    }

    /** The status of the slot starting at the hour point, at the hour given (see rebate.rebatePoint). */
    static String status(Store st, int point, int hour) {
        int current = current(st, hour);
        return point == current ? "1" : point < current ? "-1" : "2";
    }

    /** The hour the slot after the one starting at point starts (24 after the last). */
    static int next(Store st, int point) {
        int next = 24;
        for (JsonElement p : st.seed.getAsJsonArray("rushPoints")) if (p.getAsInt() > point) next = Math.min(next, p.getAsInt());
        return next;
    }

    /** Today's midnight plus the hours, in epoch seconds. */
    static long at(int hours) {
        return LocalDate.now().atStartOfDay(ZoneId.systemDefault()).plusHours(hours).toEpochSecond();
    }
}
