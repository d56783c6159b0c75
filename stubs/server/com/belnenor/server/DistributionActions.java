/*
 * Store server stand-in: the distribution centre (appcommission.*). Every figure is computed from the state:
 * Account.agentid (whose downline a member is: seed accounts name their inviter's mobile as "agent", tests set it;
 * registration sends no inviter), the downline's orders in Store.orders and the applications in Store.commissionLogs.
 * Rule: a member earns RATES[level - 1] percent of the price of each order of a level-1 (invited by them) or level-2
 * (invited by their level 1) downline member. That commission is 未结算 (lock) while the order is unpaid (status 0),
 * 待收货 (wait) once paid (1, 2) and settled once finished (3); other statuses earn nothing. Settled commission not
 * applied for is 可提现 (ok); an application takes all of it, at least WITHDRAW yuan, and the store's staff move it on
 * (status "1" 待审核 → "2" 待打款 → "3" 已打款, or "-1" 无效, which gives the amount back). No fee: deductionmoney,
 * shown as 实际金额, is the whole amount.
 */
package com.belnenor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import com.belnenor.server.Store.Account;
import com.belnenor.server.StoreServer.Refusal;
import com.belnenor.server.StoreServer.Req;

import static com.belnenor.server.Store.o;
import static com.belnenor.server.Store.pick;
import static com.belnenor.server.Store.s;

final class DistributionActions {

    static final int[] RATES = {10, 5};
    static final String[] LEVELS = {"一级", "二级"};
    /** Least commission an application takes; days after an order is finished before its commission settles. */
    static final BigDecimal WITHDRAW = new BigDecimal("10");
    static final int SETTLE_DAYS = 0;
    /** Order status → the commission tab it shows under ("0" 待付款, "1" 已付款, "3" 已完成) and its text. */
    static final List<String> ORDER = List.of("0", "1", "2", "3"), TAB = List.of("0", "1", "1", "3"),
            ORDER_TEXT = List.of("待付款", "已付款", "已付款", "已完成");
    static final List<String> APPLY = List.of("1", "2", "3", "-1"), APPLY_TEXT = List.of("待审核", "待打款", "已打款", "无效");
    static final int PAGE_SIZE = 10;

    private DistributionActions() {
    }

    static void register(StoreServer server) {
        Store st = server.store();
        for (JsonElement e : st.seed.getAsJsonArray("accounts")) {
            if (s(e, "agent").isEmpty()) continue;
            Account a = st.account(s(e, "mobile"));
            a.agentid = st.account(s(e, "agent")).id;
            a.agenttime = OrderActions.now();
        }

        // → {member{avatar, nickname, commission_*, ordercount0, applycount, downcount}, levelname, agentname}
        server.action("appcommission.index", q -> {
            Account a = q.user(), agent = st.accountById(a.agentid);
            int down = down(st, a).size();
            JsonObject m = figures(st, a);
            m.addProperty("avatar", a.avatar);
            m.addProperty("nickname", a.nickname);
            m.addProperty("ordercount0", rows(st, a).size());
            m.addProperty("applycount", applications(st, a).size());
            m.addProperty("downcount", down);
            return o("member", m, "levelname", down >= 10 ? "高级分销商" : "普通分销商", "agentname", agent == null ? "总店" : agent.nickname);
        });

        // → {member{commission_total, commission_ok, commission_apply, commission_check, commission_fail, commission_pay,
        // commission_wait, commission_lock}, set{settledays, withdraw}}
        server.action("appcommission.withdraw", q -> o("member", figures(st, q.user()),
                "set", o("settledays", SETTLE_DAYS, "withdraw", WITHDRAW)));

        // all the settled commission not yet applied for becomes one application (待审核)
        server.action("appcommission.apply", q -> {
            Account a = q.user();
            BigDecimal ok = new BigDecimal(s(figures(st, a), "commission_ok"));
            if (ok.compareTo(WITHDRAW) < 0) throw new Refusal("1", "未达到最低提现金额");
            String id = st.nextId();
            st.commissionLogs.add(o("id", id, "applyno", "CA" + OrderActions.now().replaceAll("\\D", "") + id, "userId", a.id,
                    "commission", ok, "deductionmoney", ok, "dealtime", OrderActions.now(), "status", "1"));
            return o("id", id);
        });

        // {status all | 0 | 1 | 3, page}, newest first → {comtotal (all the member's commission), list[{ordersn, level,
        // createtime, commission, status (text)}]}
        server.action("appcommission.order.get_list", q -> {
            Account a = q.user();
            String want = q.p("status");
            BigDecimal total = BigDecimal.ZERO.setScale(2);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject r : rows(st, a)) {
                total = total.add(new BigDecimal(s(r, "commission")));
                int i = ORDER.indexOf(s(r, "status"));
                if (want.equals("all") || want.equals(TAB.get(i))) {
                    JsonObject row = pick(r, "ordersn", "level", "createtime", "commission");
                    row.addProperty("status", ORDER_TEXT.get(i));
                    list.add(0, row);
                }
            }
            return o("comtotal", total, "list", page(list, q));
        });

        // {status 0 all | 1 | 2 | 3 | -1, page}, newest first → {commissioncount (applied for, not invalid), list[{applyno,
        // commission, deductionmoney, dealtime, statusstr}]}
        server.action("appcommission.log.get_list", q -> {
            Account a = q.user();
            BigDecimal count = BigDecimal.ZERO.setScale(2);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject l : applications(st, a)) {
                if (!s(l, "status").equals("-1")) count = count.add(new BigDecimal(s(l, "commission")));
                if (!q.p("status").equals("0") && !q.p("status").equals(s(l, "status"))) continue;
                JsonObject row = pick(l, "applyno", "commission", "deductionmoney", "dealtime");
                row.addProperty("statusstr", APPLY_TEXT.get(APPLY.indexOf(s(l, "status"))));
                list.add(0, row);
            }
            return o("commissioncount", count, "list", page(list, q));
        });

        // {page} → the level-1 downline, newest first: {list[{avatar, nickname, agenttime, commission_total (what they
        // and their own downline earned this member), agentcount (their own level-1 downline)}]}
        server.action("appcommission.down.get_list", q -> {
            Account a = q.user();
            List<JsonObject> list = new ArrayList<>();
            for (Account d : down(st, a)) {
                BigDecimal earned = BigDecimal.ZERO.setScale(2);
                for (JsonObject r : rows(st, a)) if (s(r, "via").equals(d.id)) earned = earned.add(new BigDecimal(s(r, "commission")));
                list.add(0, o("avatar", d.avatar, "nickname", d.nickname, "agenttime", d.agenttime, "commission_total", earned,
                        "agentcount", down(st, d).size()));
            }
            return o("list", page(list, q));
        });
    }

    /** The members a member invited. */
    static List<Account> down(Store st, Account a) {
        List<Account> out = new ArrayList<>();
        for (Account d : st.accounts.values()) if (d.agentid.equals(a.id)) out.add(d);
        return out;
    }

    /** The member's commission on each downline order that earns one, oldest first: {ordersn, createtime, status, level,
     *  commission, via (the level-1 member it came through)}. */
    static List<JsonObject> rows(Store st, Account a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject order : st.orders) {
            Account buyer = st.accountById(s(order, "userId"));
            if (buyer == null || !ORDER.contains(s(order, "status"))) continue;
            Account via = buyer;
            int level = 1;
            if (!buyer.agentid.equals(a.id)) {
                via = st.accountById(buyer.agentid);
                level = 2;
                if (via == null || !via.agentid.equals(a.id)) continue;
            }
            BigDecimal c = new BigDecimal(s(order, "price")).multiply(BigDecimal.valueOf(RATES[level - 1]))
                    .movePointLeft(2).setScale(2, RoundingMode.DOWN);
            JsonObject r = pick(order, "ordersn", "createtime", "status");
            r.addProperty("level", LEVELS[level - 1]);
            r.addProperty("commission", c.toPlainString());
            r.addProperty("via", via.id);
            out.add(r);
        }
        return out;
    }

    static List<JsonObject> applications(Store st, Account a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : st.commissionLogs) if (s(l, "userId").equals(a.id)) out.add(l);
        return out;
    }

    /** The member's commission figures as appcommission.withdraw and .index answer them. */
    static JsonObject figures(Store st, Account a) {
        BigDecimal[] by = new BigDecimal[4], applied = new BigDecimal[4];
        for (int i = 0; i < 4; i++) by[i] = applied[i] = BigDecimal.ZERO.setScale(2);
        for (JsonObject r : rows(st, a)) {
            int i = ORDER.indexOf(s(r, "status"));
            by[i] = by[i].add(new BigDecimal(s(r, "commission")));
        }
        for (JsonObject l : applications(st, a)) {
            int i = APPLY.indexOf(s(l, "status"));
            applied[i] = applied[i].add(new BigDecimal(s(l, "commission")));
        }
        BigDecimal lock = by[0], wait = by[1].add(by[2]), settled = by[3];
        return o("commission_total", lock.add(wait).add(settled), "commission_ok", settled.subtract(applied[0]).subtract(applied[1])
                .subtract(applied[2]), "commission_apply", applied[0], "commission_check", applied[1], "commission_pay", applied[2],
                "commission_fail", applied[3], "commission_wait", wait, "commission_lock", lock);
    }

    /** One page (PAGE_SIZE rows) of a list. */
    static JsonArray page(List<JsonObject> list, Req q) {
        JsonArray out = new JsonArray();
        for (int i = (q.page() - 1) * PAGE_SIZE; i < list.size() && out.size() < PAGE_SIZE; i++) out.add(list.get(i));
        return out;
    }
}
