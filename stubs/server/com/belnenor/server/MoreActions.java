/*
 * Store server stand-in: beans (宴豆) with the daily sign-in, the news articles, and the app update
 * package (a small stand-in file served at APK).
 */
package com.belnenor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import com.belnenor.server.Store.Account;
import com.belnenor.server.StoreServer.Refusal;

import static com.belnenor.server.Store.o;
import static com.belnenor.server.Store.pick;
import static com.belnenor.server.Store.s;

final class MoreActions {

    static final String APK = "/download/update.apk";
    /** Beans a daily sign-in gives. */
    static final int SIGN_BEANS = 10;

    private MoreActions() {
    }

    static void register(StoreServer server) {
        Store st = server.store();

        // {userId, token} → data = the bean balance
        server.action("bean.index", q -> String.valueOf(q.user().beans));

        // {userId, token} → {signed: "1" when signed in today, days: the run of days still going}
        server.action("bean.signActive", q -> {
            Account a = q.user();
            return o("signed", LocalDate.now().toString().equals(a.signDate) ? "1" : "0", "days", run(a));
        });

        // {userId, token}: once a day → {days, bean_num}; the beans rise by bean_num
        server.action("bean.signIn", q -> {
            Account a = q.user();
            if (LocalDate.now().toString().equals(a.signDate)) throw new Refusal("1", "今日已签到，明天再来吧");
            a.signDays = run(a) + 1;
            a.signDate = LocalDate.now().toString();
            a.addBeans("每日签到", SIGN_BEANS);
            return o("days", a.signDays, "bean_num", SIGN_BEANS);
        });

        // {userId, token, type: "all" | "1" gains | "2" spendings, page} → {list[{title, datetime, type, bean_num}]}, newest first
        server.action("bean.tradeDetail", q -> {
            Account a = q.user();
            List<JsonObject> rows = new ArrayList<>();
            for (int i = a.beanLog.size() - 1; i >= 0; i--) {
                JsonObject r = a.beanLog.get(i);
                if (q.p("type").equals("all") || s(r, "type").equals(q.p("type"))) rows.add(r);
            }
            return o("list", q.page(rows));
        });

        // {} → {category[{id, category_name}]}
        server.action("article.article_category", q -> o("category", st.seed.getAsJsonArray("articleCategories")));

        // {category_id, page} → {articles[{id, article_title, resp_desc, article_date_v, article_readnum_v, resp_img}]}, newest first
        server.action("article.articles", q -> o("articles", q.page(articles(st, q.need("category_id", "请选择栏目"), ""))));

        // {category_id, article_id} → {article_detail{article_title, article_content, article_date_v, article_readnum_v},
        // articles[the other articles of its category]}; each view counts one read
        server.action("article.articles_detail", q -> {
            for (JsonElement e : st.seed.getAsJsonArray("articles")) {
                JsonObject a = e.getAsJsonObject();
                if (!s(a, "id").equals(q.p("article_id"))) continue;
                a.addProperty("article_readnum_v", String.valueOf(Integer.parseInt(s(a, "article_readnum_v")) + 1));
                return o("article_detail", pick(a, "article_title", "article_content", "article_date_v", "article_readnum_v"),
                        "articles", articles(st, s(a, "category_id"), s(a, "id")));
            }
            throw new Refusal("1", "文章不存在");
        });
    }

    /** The run of sign-in days, 0 once a day was missed. */
    static int run(Account a) {
        LocalDate today = LocalDate.now();
        return a.signDate.equals(today.toString()) || a.signDate.equals(today.minusDays(1).toString()) ? a.signDays : 0;
    }

    /** The list rows of an article category, newest first, without the one given. */
    static JsonArray articles(Store st, String categoryId, String except) {
        JsonArray out = new JsonArray();
        JsonArray all = st.seed.getAsJsonArray("articles");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject a = all.get(i).getAsJsonObject();
            if (s(a, "category_id").equals(categoryId) && !s(a, "id").equals(except)) {
                out.add(pick(a, "id", "article_title", "resp_desc", "article_date_v", "article_readnum_v", "resp_img"));
            }
        }
        return out;
    }

    /** The update package: a small stand-in file naming the version; each download is counted. */
    static byte[] apk(Store st) {
        st.downloads++;
        return "商城 1.0 安装包（替身）".getBytes(StandardCharsets.UTF_8);
    }
}
