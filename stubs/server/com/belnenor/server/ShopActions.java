/*
 * Store server stand-in: the catalogue actions (home page, recommendations, categories) and the
 * goods web pages (silenceurl.goodsOf*), all computed from the seeded catalogue in Store.
 */
package com.belnenor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalTime;
import java.util.Map;

import static com.belnenor.server.Store.o;
import static com.belnenor.server.Store.pick;
import static com.belnenor.server.Store.s;

final class ShopActions {

    private ShopActions() {
    }

    static void register(StoreServer server) {
        Store st = server.store();
        JsonObject home = st.seed.getAsJsonObject("home");

        // data: advs[{thumb}], navs[{icon,navname,url=category id}], swipers[goods of the running rush slot],
        // nowHour, nowTime, endTime (epoch seconds; the slot ends when the next one starts), categorySwipers[{thumb,name}]
        server.action("shop.indexFirst", q -> {
            JsonArray advs = new JsonArray();
            for (JsonElement t : home.getAsJsonArray("advs")) advs.add(o("thumb", t.getAsString()));
            JsonArray navs = new JsonArray();
            for (JsonElement id : home.getAsJsonArray("navs")) {
                JsonObject c = st.categories.get(id.getAsString());
                navs.add(o("icon", s(c, "thumb"), "navname", s(c, "name"), "url", s(c, "id")));
            }
            JsonArray cats = new JsonArray();
            for (JsonElement id : home.getAsJsonArray("categorySwipers")) {
                cats.add(pick(st.categories.get(id.getAsString()), "id", "thumb", "name"));
            }
            int point = BrowseActions.current(st, LocalTime.now().getHour());
            JsonArray swipers = new JsonArray();
            for (JsonObject g : BrowseActions.slotGoods(st, String.valueOf(point))) {
                swipers.add(pick(g, "id", "thumb", "title", "marketprice", "productprice", "isrebate"));
            }
            return o("advs", advs, "navs", navs, "swipers", swipers, "nowHour", point, "nowTime", System.currentTimeMillis() / 1000,
                    "endTime", BrowseActions.at(BrowseActions.next(st, point)), "categorySwipers", cats);
        });

        // data: [{name, advimg, titleimg, goods[{id,isrebate,thumb,title,discounts[]}]}], one per top category
        server.action("shop.indexSecond", q -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : st.seed.getAsJsonArray("categories")) {
                JsonObject c = pick(e.getAsJsonObject(), "name", "advimg", "titleimg");
                JsonArray list = new JsonArray();
                for (JsonObject g : st.goodsUnder(s(e, "id"))) {
                    if (list.size() < 4) list.add(pick(g, "id", "isrebate", "thumb", "title", "discounts"));
                }
                c.add("goods", list);
                out.add(c);
            }
            return out;
        });

        // {page (absent = 1)} → data.recomments[{id,thumb,title,marketprice,productprice,isrebate}], StoreServer.PAGE a page
        server.action("shop.recomment", q -> {
            JsonArray list = new JsonArray();
            for (JsonElement g : q.page(st.goods.values())) {
                list.add(pick(g.getAsJsonObject(), "id", "thumb", "title", "marketprice", "productprice", "isrebate"));
            }
            return o("recomments", list);
        });

        // data: [{id, name, thumb, children[{id, name, thumb, children[{id, name, thumb}]}]}]
        server.action("category.index", q -> st.seed.getAsJsonArray("categories"));

        server.page("goodsOfIntro", q -> {
            JsonObject g = st.goods.get(q.p("goodsid"));
            return g == null ? null : "<img src=\"" + s(g, "thumb") + "\" style=\"width:100%\">" + s(g, "intro");
        });
        server.page("goodsOfParam", q -> {
            JsonObject g = st.goods.get(q.p("goodsid"));
            if (g == null) return null;
            StringBuilder sb = new StringBuilder("<table border=\"1\" cellpadding=\"6\" style=\"width:100%;border-collapse:collapse\">");
            for (Map.Entry<String, JsonElement> p : g.getAsJsonObject("params").entrySet()) {
                sb.append("<tr><td>").append(p.getKey()).append("</td><td>").append(p.getValue().getAsString()).append("</td></tr>");
            }
            return sb.append("</table>").toString();
        });
        server.page("goodsOfPackSale", q -> st.goods.containsKey(q.p("goodsid")) ? st.text("packSale") : null);
    }
}
