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

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import com.belnenor.server.Store.Account;
import com.belnenor.server.StoreServer.Refusal;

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

    private DistributionActions() {
    }

    static void register(StoreServer server) {
        Store st = server.store();

        // → {member{avatar, nickname, commission_*, ordercount0, applycount, downcount}, levelname, agentname}
        server.action("appcommission.index", q -> {
            Account a = q.user(), agent = st.accountById(a.agentid);
            int down = down(st, a).size();
            JsonObject m = figures(st, a);
            m.addProperty("avatar", a.avatar);
            m.addProperty("nickname", a.nickname);
            m.addProperty("ordercount0", rows(st, a).size());
            m.addProperty("applycount", Store.mine(st.commissionLogs, a).size());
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
            String id = st.nextId(), now = Store.now();
            st.commissionLogs.add(o("id", id, "applyno", "CA" + now.replaceAll("\\D", "") + id, "userId", a.id,
                    "commission", ok, "deductionmoney", ok, "dealtime", now, "status", "1"));
            return o("id", id);
        });

        // {status all | 0 | 1 | 3, page}, newest first → {comtotal (all the member's commission), list[{ordersn, level,
        // createtime, commission, status (text)}]}
        server.action("appcommission.order.get_list", q -> {
            List<JsonObject> rows = rows(st, q.user()), list = new ArrayList<>();
            String want = q.p("status");
            for (JsonObject r : rows) {
                int i = ORDER.indexOf(s(r, "status"));
                if (want.equals("all") || want.equals(TAB.get(i))) {
                    JsonObject row = pick(r, "ordersn", "level", "createtime", "commission");
                    row.addProperty("status", ORDER_TEXT.get(i));
                    list.add(0, row);
                }
            }
            return o("comtotal", sum(rows, r -> true), "list", q.page(list));
        });

        // {status 0 all | 1 | 2 | 3 | -1, page}, newest first → {commissioncount (applied for, not invalid), list[{applyno,
        // commission, deductionmoney, dealtime, statusstr}]}
        server.action("appcommission.log.get_list", q -> {
            List<JsonObject> applied = Store.mine(st.commissionLogs, q.user()), list = new ArrayList<>();
            for (JsonObject l : applied) {
                if (!q.p("status").equals("0") && !q.p("status").equals(s(l, "status"))) continue;
                JsonObject row = pick(l, "applyno", "commission", "deductionmoney", "dealtime");
                row.addProperty("statusstr", APPLY_TEXT.get(APPLY.indexOf(s(l, "status"))));
                list.add(row);
            }
            return o("commissioncount", sum(applied, l -> !s(l, "status").equals("-1")), "list", q.page(list));
        });

        // {page} → the level-1 downline, newest first: {list[{avatar, nickname, agenttime, commission_total (what they
        // and their own downline earned this member), agentcount (their own level-1 downline)}]}
        server.action("appcommission.down.get_list", q -> {
            Account a = q.user();
            List<JsonObject> rows = rows(st, a), list = new ArrayList<>();
            for (Account d : down(st, a)) {
                list.add(0, o("avatar", d.avatar, "nickname", d.nickname, "agenttime", d.agenttime,
                        "commission_total", sum(rows, r -> s(r, "via").equals(d.id)), "agentcount", down(st, d).size()));
            }
            return o("list", q.page(list));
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

    /** The member's commission figures as appcommission.withdraw and .index answer them. */
    static JsonObject figures(Store st, Account a) {
        List<JsonObject> rows = rows(st, a), applied = Store.mine(st.commissionLogs, a);
        BigDecimal[] by = new BigDecimal[4];
        for (int i = 0; i < 4; i++) {
            String status = APPLY.get(i);
            by[i] = sum(applied, l -> s(l, "status").equals(status));
        }
        BigDecimal settled = sum(rows, r -> s(r, "status").equals("3"));
        return o("commission_total", sum(rows, r -> true), "commission_ok", settled.subtract(by[0]).subtract(by[1]).subtract(by[2]),
                "commission_apply", by[0], "commission_check", by[1], "commission_pay", by[2], "commission_fail", by[3],
                "commission_wait", sum(rows, r -> s(r, "status").matches("[12]")), "commission_lock", sum(rows, r -> s(r, "status").equals("0")));
    }

    /** The commission of the rows that pass the test, summed. */
    static BigDecimal sum(List<JsonObject> rows, Predicate<JsonObject> test) {
        BigDecimal sum = BigDecimal.ZERO.setScale(2);
        for (JsonObject r : rows) if (test.test(r)) sum = sum.add(new BigDecimal(s(r, "commission")));
        return sum;
    }
}
