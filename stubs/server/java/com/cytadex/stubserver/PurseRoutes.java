// Part of the stand-in for the app's backend (see StubServer), which can't be had here.
package com.cytadex.stubserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The purse (balance, vouchers and their records), pay password, bank card, withdrawals,
 * recharge (cards; Alipay/WeChat answer unpaid), prizes and my activities.
 */
final class PurseRoutes {

    private PurseRoutes() {
    }

    static void register(final StubServer s) {
        final Store st = s.store();

        s.on("GET", "v1/user/purse/get", new StubServer.Route() {
            public JsonObject handle(Call c) {
                JsonObject u = c.user();
                JsonObject p = J.copy(st.purse(u));
                J.put(p, "whetherWithPayPwd", J.has(u, "_payPwd") ? 1 : 0);
                return Call.ok(p);
            }
        });
        s.on("GET", "v1/user/purse", new StubServer.Route() {
            public JsonObject handle(Call c) {
                List<JsonObject> r = new ArrayList<JsonObject>();
                for (JsonObject x : st.where("purseRecords", "_userId", c.userId())) {
                    if (J.b(x, "_cash") == "true".equals(c.s("cash"))) {
                        r.add(0, x);
                    }
                }
                return c.page(r);
            }
        });

        s.on("POST", "v1/user/setPwd", new StubServer.Route() {
            public JsonObject handle(Call c) {
                JsonObject u = c.user();
                if (J.has(u, "_payPwd")) {
                    throw new Call.Fail("32067", "已设置支付密码");
                }
                J.put(u, "_payPwd", c.s("newPwd"));
                return Call.ok(null);
            }
        });
        s.on("POST", "v1/user/updatePwd", new StubServer.Route() {
            public JsonObject handle(Call c) {
                JsonObject u = c.user();
                AuthRoutes.checkPassword(u, "_payPwd", c.s("oldPwd"), "32066", "32063", "32064", 2);
                J.put(u, "_payPwd", c.s("newPwd"));
                return Call.ok(null);
            }
        });
        s.on("POST", "v1/user/findPwd", new StubServer.Route() {
            public JsonObject handle(Call c) {
                JsonObject u = c.user();
                AuthRoutes.checkSms(st, J.s(u, "mobile"), c.s("code"));
                J.put(u, "_payPwd", c.s("newPwd"));
                u.remove("_payPwdLocked");
                return Call.ok(null);
            }
        });

        s.on("GET", "v1/bank", new StubServer.Route() {
            public JsonObject handle(Call c) {
                return Call.ok(st.table("banks"));
            }
        });
        s.on("GET", "v1/user/bankCard/bind", new StubServer.Route() {
            public JsonObject handle(Call c) {
                return Call.ok(card(c));
            }
        });
        s.on("POST", "v1/user/bankCard/bind", new StubServer.Route() {
            public JsonObject handle(Call c) {
                JsonObject u = c.user();
                JsonObject in = c.json();
                if (st.find("bankCards", "_userId", J.l(u, "id")) != null) {
                    // the first card is bound as is; changing it takes an SMS code
                    AuthRoutes.checkSms(st, J.s(u, "mobile"), J.s(in, "smsCode"));
                }
                JsonObject bank = st.get("banks", "id", J.s(in, "bankId"), "请选择银行");
                st.table("bankCards").remove(st.find("bankCards", "_userId", J.l(u, "id")));
                st.table("bankCards").add(J.o("id", st.nextId(), "_userId", J.l(u, "id"), "userId", J.l(u, "id"),
                        "accountName", J.s(in, "accountName"), "accountNo", J.s(in, "accountNo"),
                        "bankId", J.l(bank, "id"), "bankName", J.s(bank, "name"), "isDefault", 1));
                return Call.ok(null);
            }
        });

        s.on("POST", "v1/user/trade/withdrawApply", new StubServer.Route() {
            public JsonObject handle(Call c) {
                JsonObject u = c.user();
                JsonObject card = card(c);
                BigDecimal amount = J.money(new BigDecimal(String.valueOf(c.s("amount"))));
                if (!J.has(u, "_payPwd")) {
                    throw new Call.Fail("32065", "请先设置支付密码");
                }
                AuthRoutes.checkPassword(u, "_payPwd", c.s("payPasswd"), "32060", "32061", "32062", 2);
                if (amount.signum() <= 0 || amount.compareTo(J.d(st.purse(u), "cashAmount")) > 0) {
                    throw new Call.Fail("34001", "可提现金额不足");
                }
                J.put(st.purse(u), "cashAmount", J.d(st.purse(u), "cashAmount").subtract(amount));
                record(st, u, amount.negate(), "提现申请", true);
                JsonObject w = J.o("id", st.nextId(), "_userId", J.l(u, "id"), "amount", amount, "appAmount", amount,
                        "state", 1, "whetherCancel", 1, "createTime", now(), "appTime", now(), "sucTime", "",
                        "remark", c.s("remark"), "dstAccountNo", J.s(card, "accountNo"),
                        "dstBankName", J.s(card, "bankName"), "dstAccountName", J.s(card, "accountName"));
                st.table("withdrawals").add(w);
                return Call.ok(w);
            }
        });
        s.on("GET", "v1/user/trade/withdrawApplyList", new StubServer.Route() {
            public JsonObject handle(Call c) {
                List<JsonObject> r = new ArrayList<JsonObject>();
                for (JsonObject w : st.where("withdrawals", "_userId", c.userId())) {
                    r.add(0, w);
                }
                return c.page(r);
            }
        });
        s.on("GET", "v1/user/trade/withdrawApply/{id}", new StubServer.Route() {
            public JsonObject handle(Call c) {
                return Call.ok(withdrawal(c));
            }
        });
        s.on("PATCH", "v1/user/trade/withdrawApply/{id}", new StubServer.Route() {
            public JsonObject handle(Call c) {
                JsonObject w = withdrawal(c);
                if (J.i(w, "state") != 1) {
                    throw new Call.Fail("34002", "该提现已在处理，不能取消");
                }
                J.put(w, "state", 5);
                J.put(w, "whetherCancel", 0);
                record(st, c.user(), J.d(w, "amount"), "提现取消", true);
                J.put(st.purse(c.user()), "cashAmount", J.d(st.purse(c.user()), "cashAmount").add(J.d(w, "amount")));
                return Call.ok(null);
            }
        });

        // Recharge cards: number and password, once each; the money goes to the balance.
        s.on("GET", "v1/industry/draw/rechargeVoucherII", new StubServer.Route() {
            public JsonObject handle(Call c) {
                JsonObject u = c.user();
                JsonObject card = st.find("rechargeCards", "no", c.s("no"));
                if (card == null || !J.eq(card, "_passwd", c.s("passwd"))) {
                    throw new Call.Fail("35001", "卡号或密码错误");
                }
                if (J.b(card, "_used")) {
                    throw new Call.Fail("35002", "该卡已使用");
                }
                J.put(card, "_used", true);
                record(st, u, J.d(card, "money"), "充值卡充值", true);
                return Call.ok(card);
            }
        });
        s.on("POST", "v1/rechargeAliPay", new StubServer.Route() {
            public JsonObject handle(Call c) {
                c.user();
                BigDecimal fee = J.money(new BigDecimal(String.valueOf(c.s("fee"))));
                String no = OrderRoutes.orderNo(st);
                return Call.ok(J.o("payInfo", payInfo(st, c.i("thirdPayType", 1) == 2, no, fee)));
            }
        });

        s.on("GET", "v1/lottery/envelope/myprizes", new StubServer.Route() {
            public JsonObject handle(Call c) {
                List<JsonObject> r = new ArrayList<JsonObject>();
                for (JsonObject p : st.where("prizes", "_userId", c.userId())) {
                    if (J.eq(p, "_state", c.s("state")) && (c.s("activityCode") == null || J.eq(p, "activityCode", c.s("activityCode")))) {
                        r.add(p);
                    }
                }
                return Call.page(r, c.i("pageNo", 1), 10);
            }
        });
        s.on("GET", "v1/lottery/envelope/product/{activityId}/{envId}", new StubServer.Route() {
            public JsonObject handle(Call c) {
                JsonObject act = st.get("activities", "id", c.s("activityId"), "活动不存在");
                JsonObject prize = null;
                for (JsonObject p : st.where("prizes", "_userId", c.userId())) {
                    prize = J.eq(p, "activityId", c.s("activityId")) && J.eq(p, "envId", c.s("envId")) ? p : prize;
                }
                if (prize == null) {
                    throw new Call.Fail("0052", "红包不存在");
                }
                return Call.ok(J.o("activity", act, "product", GoodsRoutes.detail(c, st.product(J.l(prize, "giftId")))));
            }
        });
        s.on("GET", "v1/lottery/myactivities", new StubServer.Route() {
            public JsonObject handle(Call c) {
                List<JsonObject> r = new ArrayList<JsonObject>();
                for (JsonObject a : st.where("myActivities", "_userId", c.userId())) {
                    if (J.l(a, "_regionId") == 0 || st.areaChain(c.l("areaId", 0)).contains(st.find("areas", "id", J.l(a, "_regionId")))) {
                        r.add(a);
                    }
                }
                return Call.page(r, c.i("pageNo", 1), 10);
            }
        });
    }

    /** Changes the balance (cash; the withdrawable part stays within it) or the vouchers, and writes a purse record. */
    static void record(Store st, JsonObject user, BigDecimal delta, String remark, boolean cash) {
        JsonObject purse = st.purse(user);
        if (cash) {
            J.put(purse, "amount", J.money(J.d(purse, "amount").add(delta)));
            J.put(purse, "cashAmount", J.d(purse, "cashAmount").min(J.d(purse, "amount")));
        } else {
            J.put(purse, "vouchers", J.i(purse, "vouchers") + delta.intValue());
        }
        st.table("purseRecords").add(J.o("_userId", J.l(user, "id"), "_cash", cash, "createTime", System.currentTimeMillis(),
                "tradeType", delta.signum() >= 0 ? 1 : 2, "fee", delta.abs(), "remark", remark));
    }

    /** The pay info a third-party payment starts from; nothing here ever completes it. */
    static String payInfo(Store st, boolean wechat, String no, BigDecimal amount) {
        // The sign in both strings is only this random nonce, not a signature made with a merchant
        // key, so the Alipay and WeChat Pay SDKs, which verify that signature, would reject the
        // payment. This fits the note above that nothing here completes a payment.
        String nonce = Long.toHexString(st.random.nextLong());
        if (wechat) {
            return J.o("appid", J.s(st.settings, "wechatAppId"), "partnerid", "1000000001", "prepayid", "wx" + no,
                    "packages", "Sign=WXPay", "noncestr", nonce, "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                    "sign", nonce.toUpperCase(), "extData", no).toString();
        }
        return "app_id=" + J.s(st.settings, "alipayAppId") + "&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=" + no
                + "&total_amount=" + amount + "&subject=" + no + "&sign=" + nonce;
    }

    private static JsonObject card(Call c) {
        JsonObject card = c.store.find("bankCards", "_userId", c.userId());
        if (card == null) {
            throw new Call.Fail("11022", "请先绑定银行卡");
        }
        return card;
    }

    private static JsonObject withdrawal(Call c) {
        JsonObject w = c.store.get("withdrawals", "id", c.s("id"), "提现记录不存在");
        if (J.l(w, "_userId") != c.userId()) {
            throw new Call.Fail("0052", "提现记录不存在");
        }
        return w;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
