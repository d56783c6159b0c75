/*
 * Store server stand-in: the member's money — balance withdrawal (member.withdrawapp*), the balance logs
 * (member.logapp.get_list), the member card and its recharge (clubcard.userMessage, member.creditrecharge*) —
 * and the VAT-invoice qualification (mycenter.vsiApply / vsiResult). State: Store.moneyLogs, Store.vsi,
 * Account.vsiStatus, Store.withdrawFrom/withdrawTo.
 */
package com.belnenor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import com.belnenor.server.Store.Account;
import com.belnenor.server.StoreServer.Refusal;
import com.belnenor.server.StoreServer.Req;

import static com.belnenor.server.Store.o;
import static com.belnenor.server.Store.pick;
import static com.belnenor.server.Store.s;

public final class MoneyActions {

    /** Least amount a withdrawal may take; the fee in percent, charged outside [FREE_FROM, FREE_TO]. */
    static final BigDecimal MIN = new BigDecimal("1.00"), CHARGE = new BigDecimal("1"),
            FREE_FROM = BigDecimal.ZERO, FREE_TO = new BigDecimal("50.00");
    static final String[] TYPES = {"1", "提现到微信钱包", "2", "提现到支付宝", "3", "提现到银行卡"};
    static final String[] BANKS = {"中国工商银行", "中国建设银行", "中国农业银行", "中国银行"};

    private MoneyActions() {
    }

    static void register(StoreServer server) {
        Store st = server.store();

        // data: {credit, type_array[{type,title}], banklist[{bankname}], withdrawmoney, withdrawcharge, withdrawbegin,
        // withdrawend, last_data{applytype, alipay, realname, bankcard, bankname} (absent before the first withdrawal)}
        server.action("member.withdrawapp", q -> {
            Account a = q.user();
            JsonArray types = new JsonArray();
            for (int i = 0; i < TYPES.length; i += 2) types.add(o("type", TYPES[i], "title", TYPES[i + 1]));
            JsonArray banks = new JsonArray();
            for (String b : BANKS) banks.add(o("bankname", b));
            JsonObject data = o("credit", a.credit2, "type_array", types, "banklist", banks, "withdrawmoney", MIN,
                    "withdrawcharge", CHARGE, "withdrawbegin", FREE_FROM, "withdrawend", FREE_TO);
            for (JsonObject log : Store.mine(st.moneyLogs, a)) {
                if (s(log, "type").equals("1") && !data.has("last_data")) {
                    data.add("last_data", pick(log, "applytype", "alipay", "realname", "bankcard", "bankname"));
                }
            }
            return data;
        });

        // {money, applytype 1 WeChat | 2 Alipay {realname, alipay, alipay1} | 3 bank {realname, bankname, bankcard,
        // bankcard1}}: takes the amount off the balance at once; the log holds it as 审核中 (status 0).
        server.action("member.withdrawapp.submit", q -> {
            Account a = q.user();
            BigDecimal money = money(q);
            int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            if (hour < st.withdrawFrom || hour >= st.withdrawTo) {
                throw new Refusal("1", "当前不在提现时间内，提现时间为每天" + st.withdrawFrom + ":00-" + st.withdrawTo + ":00");
            }
            if (money.compareTo(MIN) < 0) throw new Refusal("1", "提现金额不能小于最低金额" + MIN + "元");
            if (money.compareTo(new BigDecimal(a.credit2)) > 0) throw new Refusal("1", "提现金额超过可用余额");
            String type = q.p("applytype");
            JsonObject log = log(st, a, "1", money);
            log.addProperty("applytype", type);
            if (type.equals("2") || type.equals("3")) log.addProperty("realname", q.need("realname", "请输入真实姓名"));
            if (type.equals("2")) {
                log.addProperty("alipay", same(q, "alipay", "请输入支付宝账号"));
            } else if (type.equals("3")) {
                log.addProperty("bankname", q.need("bankname", "请选择开户银行"));
                log.addProperty("bankcard", same(q, "bankcard", "请输入银行卡号"));
            } else if (!type.equals("1")) {
                throw new Refusal("1", "请选择提现方式");
            }
            log.addProperty("typename", TYPES[Integer.parseInt(type) * 2 - 1].substring(3));
            boolean free = money.compareTo(FREE_FROM) >= 0 && money.compareTo(FREE_TO) <= 0;
            BigDecimal fee = free ? BigDecimal.ZERO.setScale(2) : money.multiply(CHARGE).movePointLeft(2).setScale(2, RoundingMode.HALF_UP);
            log.addProperty("deductionmoney", fee.toPlainString());
            log.addProperty("realmoney", money.subtract(fee).toPlainString());
            a.addCredit(money.negate());
            st.moneyLogs.add(log);
            return o("credit", a.credit2);
        });

        // {type "0" recharges (paid ones) | "1" withdrawals, page}: newest first → {list[{money, createtime, status,
        // realmoney, deductionmoney, typename}]}
        server.action("member.logapp.get_list", q -> {
            String type = q.p("type");
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject log : Store.mine(st.moneyLogs, q.user())) {
                if (s(log, "type").equals(type) && (type.equals("1") || s(log, "status").equals("1"))) {
                    all.add(pick(log, "money", "createtime", "status", "realmoney", "deductionmoney", "typename"));
                }
            }
            return o("list", q.page(all));
        });

        // member card: {credit2, purchase_num = the member's paid orders}
        server.action("clubcard.userMessage", q -> {
            Account a = q.user();
            int n = 0;
            for (JsonObject order : Store.mine(st.orders, a)) if (s(order, "status").matches("[1-4]")) n++;
            return o("credit2", a.credit2, "purchase_num", n);
        });

        server.action("member.creditrecharge", q -> o("credit2", q.user().credit2));

        // {money, type wechat|alipay} → {logid, payinfo}: an unpaid recharge; payinfo is what the pay SDK needs
        // (WeChat: the PayReq fields; Alipay: the order string, naming the recharge's out_trade_no).
        server.action("member.creditrecharge.submit", q -> {
            Account a = q.user();
            BigDecimal money = money(q);
            String type = q.p("type");
            if (!type.equals("wechat") && !type.equals("alipay")) throw new Refusal("1", "请选择支付方式");
            JsonObject log = log(st, a, "0", money);
            String tradeNo = "RC" + s(log, "id") + st.hex(4);
            log.addProperty("tradeno", tradeNo);
            st.moneyLogs.add(log);
            return o("logid", s(log, "id"), "payinfo", OrderActions.payinfo(st, type, tradeNo, s(log, "money"), "会员卡充值"));
        });

        // {logid, type, alidata}: credits the recharge only when its payment is known — for Alipay the SDK's result
        // for this recharge's out_trade_no with code 10000; a WeChat payment is never reported here.
        server.action("member.creditrecharge.complete", q -> {
            Account a = q.user();
            JsonObject log = null;
            for (JsonObject l : Store.mine(st.moneyLogs, a)) if (s(l, "id").equals(q.p("logid")) && s(l, "type").equals("0")) log = l;
            if (log == null) throw new Refusal("1", "充值记录不存在");
            if (s(log, "status").equals("1")) throw new Refusal("1", "该充值已完成");
            if (!q.p("type").equals("alipay") || !OrderActions.paid(q.p("alidata"), s(log, "tradeno"))) {
                throw new Refusal("1", "未查询到支付结果，充值未到账");
            }
            log.addProperty("status", "1");
            a.addCredit(new BigDecimal(s(log, "money")));
            return o("credit2", a.credit2);
        });

        // {companyName, taxpayer, registryAddress, registryPhone, bankName, bankAccount}: waits for review (Account.vsiStatus
        // "0", which mycenter.settings reports)
        server.action("mycenter.vsiApply", q -> {
            Account a = q.user();
            if (a.vsiStatus.equals("0") || a.vsiStatus.equals("1")) throw new Refusal("1", "已提交过增票资质，请勿重复提交");
            st.vsi.put(a.id, o("company_name", q.need("companyName", "请输入单位名称"), "taxpayer", q.need("taxpayer", "请输入纳税人识别号"),
                    "registry_address", q.need("registryAddress", "请输入注册地址"), "registry_phone", q.need("registryPhone", "请输入注册电话"),
                    "bank_name", q.need("bankName", "请输入开户银行"), "bank_account", q.need("bankAccount", "请输入银行账户"),
                    "check_remark", ""));
            a.vsiStatus = "0";
            return new JsonObject();
        });

        // → {company_name, taxpayer, registry_address, registry_phone, bank_name, bank_account, check_remark}
        server.action("mycenter.vsiResult", q -> {
            JsonObject v = st.vsi.get(q.user().id);
            if (v == null) throw new Refusal("1", "您还没有提交增票资质");
            return v;
        });
    }

    /**
     * The review of every qualification waiting (vsiStatus 0), as the store's staff would: passed (1) when the taxpayer
     * number is a 15-, 18- or 20-character code of digits and capitals and the bank account 8 to 30 digits, else
     * refused (-1) with the reason in check_remark. Tests call it as the reviewer.
     */
    public static void review(Store st) {
        for (Account a : st.accounts.values()) {
            if (!a.vsiStatus.equals("0")) continue;
            JsonObject v = st.vsi.get(a.id);
            String remark = !s(v, "taxpayer").matches("[0-9A-Z]{15}|[0-9A-Z]{18}|[0-9A-Z]{20}") ? "纳税人识别号有误"
                    : !s(v, "bank_account").matches("[0-9]{8,30}") ? "银行账户有误" : "";
            a.vsiStatus = remark.isEmpty() ? "1" : "-1";
            v.addProperty("check_remark", remark.isEmpty() ? "审核通过" : remark);
        }
    }

    /** A new log of the member: type "0" recharge / "1" withdrawal, status 0, not yet kept. */
    static JsonObject log(Store st, Account a, String type, BigDecimal money) {
        return o("id", st.nextId(), "userId", a.id, "type", type, "money", money.toPlainString(), "status", "0",
                "createtime", Store.now().substring(0, 16));
    }

    /** The field "money" as a positive amount of yuan with 2 decimals. */
    static BigDecimal money(Req q) {
        try {
            BigDecimal m = new BigDecimal(q.p("money"));
            if (m.signum() > 0 && m.scale() <= 2) return m.setScale(2);
        } catch (NumberFormatException e) {
            // refused below
        }
        throw new Refusal("1", "请输入正确的金额");
    }

    /** The field, which its confirmation field (key + "1") must repeat. */
    static String same(Req q, String key, String message) {
        String v = q.need(key, message);
        if (!v.equals(q.p(key + "1"))) throw new Refusal("1", "两次输入的账号不一致");
        return v;
    }
}
