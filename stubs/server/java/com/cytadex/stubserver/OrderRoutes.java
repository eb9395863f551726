// Part of the stand-in for the app's backend (see StubServer), which can't be had here.
package com.cytadex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Orders from the cart or one goods, their states (cancel, pay, ship, confirm, evaluate), freight
 * and area checks, shop bills, payment, express trace and after-sales.
 */
final class OrderRoutes {

    private OrderRoutes() {
    }

    static final String WAIT_PAY = "WAIT_BUYER_PAY";
    static final String WAIT_SEND = "WAIT_SELLER_SEND_GOODS";
    static final String WAIT_CONFIRM = "WAIT_BUYER_CONFIRM_GOODS";
    static final String FINISHED = "TRADE_FINISHED";
    static final String CLOSED = "TRADE_CLOSED_BY_UDUI";

    static void register(final StubServer s) {
        final Store st = s.store();

        // 1: the next order needs an image code (the user already has that many unpaid orders).
        s.on("GET", "v1/order/check", new StubServer.Route() {
            public JsonObject handle(Call c) {
                return Call.ok(imageCodeNeeded(c) ? 1 : 0);
            }
        });
        StubServer.Route create = new StubServer.Route() {
            public JsonObject handle(Call c) {
                JsonObject in = c.json();
                List<JsonObject[]> lines = new ArrayList<JsonObject[]>();
                List<JsonObject> shops = J.list(in, "shopOrderDetailList");
                for (JsonObject shop : shops) {
                    for (JsonObject p : J.list(shop, "orderProductDTOList")) {
                        lines.add(new JsonObject[]{shop, p});
                    }
                }
                return create(c, in, lines);
            }
        };
        s.on("POST", "v1/order", create);
        s.on("POST", "v1/order/create", create);
        s.on("POST", "v1/order/activity", new StubServer.Route() {
            public JsonObject handle(Call c) {
                JsonObject in = c.json();
                JsonObject p = st.product(J.l(in, "productId"));
                JsonObject shop = J.o("shopId", J.l(p, "shopId"), "vouchers", 0, "buyerMessage", J.s(in, "buyerMessage"));
                JsonObject line = J.o("productId", J.l(p, "goodsId"), "skuId", in.get("skuId"),
                        "productCount", in.get("productCount"), "activityId", in.get("activityId"));
                List<JsonObject[]> lines = new ArrayList<JsonObject[]>();
                lines.add(new JsonObject[]{shop, line});
                return create(c, in, lines);
            }
        });
        s.on("GET", "v1/order", new StubServer.Route() {
            public JsonObject handle(Call c) {
                List<JsonObject> r = new ArrayList<JsonObject>();
                for (JsonObject o : st.where("orders", "_userId", c.userId())) {
                    ship(st, o);
                    if ((c.s("orderState") == null || J.eq(o, "state", c.s("orderState")))
                            && (c.s("orderNo") == null || J.eq(o, "no", c.s("orderNo")))) {
                        r.add(0, o);
                    }
                }
                return c.page(r);
            }
        });
        s.on("GET", "v1/order/{orderNo}", new StubServer.Route() {
            public JsonObject handle(Call c) {
                for (JsonObject b : st.where("bills", "_userId", c.userId())) {
                    if (J.eq(b, "orderNo", c.s("orderNo"))) {
                        return Call.ok(billOrder(b));
                    }
                }
                return Call.ok(order(c, c.s("orderNo")));
            }
        });
        s.on("GET", "v1/order/statisticOrderCount", new StubServer.Route() {
            public JsonObject handle(Call c) {
                int[] n = new int[4];
                for (JsonObject o : st.where("orders", "_userId", c.userId())) {
                    ship(st, o);
                    String state = J.s(o, "state");
                    n[0] += WAIT_PAY.equals(state) ? 1 : 0;
                    n[1] += WAIT_SEND.equals(state) ? 1 : 0;
                    n[2] += WAIT_CONFIRM.equals(state) ? 1 : 0;
                    n[3] += FINISHED.equals(state) && !J.b(o, "evaluateState") ? 1 : 0;
                }
                return Call.ok(J.o("waitBuyerPayCount", n[0], "waitSellerSendGoodsCount", n[1],
                        "waitBuyerConfirmGoodsCount", n[2], "waitBuyerCommentCount", n[3]));
            }
        });
        s.on("PATCH", "v1/order/{orderNo}/cancel", new StubServer.Route() {
            public JsonObject handle(Call c) {
                JsonObject o = order(c, c.s("orderNo"));
                if (!WAIT_PAY.equals(J.s(o, "state"))) {
                    throw new Call.Fail("31001", "订单状态已改变，不能取消");
                }
                close(st, o);
                return Call.ok(null);
            }
        });
        s.on("PATCH", "v1/order/{orderNo}/finish", new StubServer.Route() {
            public JsonObject handle(Call c) {
                JsonObject o = order(c, c.s("orderNo"));
                if (!WAIT_CONFIRM.equals(J.s(o, "state"))) {
                    throw new Call.Fail("31002", "订单还未发货");
                }
                setState(o, FINISHED, "finishedTime");
                return Call.ok(null);
            }
        });
        // Sharing a paid order gives its vouchers back once.
        s.on("POST", "v1/order/shareGivingVoucher/{orderNo}", new StubServer.Route() {
            public JsonObject handle(Call c) {
                JsonObject o = order(c, c.s("orderNo"));
                if (WAIT_PAY.equals(J.s(o, "state")) || J.s(o, "state").startsWith("TRADE_CLOSED")) {
                    throw new Call.Fail("31003", "订单未支付");
                }
                if (J.i(o, "shareTimes") > 0) {
                    throw new Call.Fail("31004", "该订单已分享过");
                }
                J.put(o, "shareTimes", 1);
                int gift = J.i(st.settings, "shareVouchers");
                PurseRoutes.record(st, c.user(), new BigDecimal(gift), "分享订单赠券", false);
                return Call.ok(gift);
            }
        });
        s.on("GET", "v1/order/payInfo/{orderNo}", new StubServer.Route() {
            public JsonObject handle(Call c) {
                JsonObject o = payable(c, c.s("orderNo"));
                boolean paid = !WAIT_PAY.equals(J.s(o, "state"));
                BigDecimal total = J.d(o, "totalPay");
                int vouchers = J.i(o, "totalVouchers");
                return Call.ok(J.o("orderNo", c.s("orderNo"), "userId", c.userId(), "linksOrderId", J.l(o, "id"),
                        "totalPay", total, "totalVouchers", vouchers, "amountPayed", paid ? total : BigDecimal.ZERO,
                        "voucherPayed", paid ? vouchers : 0, "amountRest", paid ? BigDecimal.ZERO : total,
                        "voucherRest", paid ? 0 : vouchers));
            }
        });
        s.on("GET", "v1/order/QRCode", new StubServer.Route() {
            public JsonObject handle(Call c) {
                for (JsonObject o : st.where("orders", "_userId", c.userId())) {
                    if (J.eq(o, "id", c.s("orderId")) && J.has(o, "userOrderPickupGoods")) {
                        return Call.ok("http://static.mall.example/qr/" + J.s(J.obj(o, "userOrderPickupGoods"), "pickupNo") + ".png");
                    }
                }
                return Call.ok(null);
            }
        });
        s.on("GET", "v1/order/activity/{orderNo}", new StubServer.Route() {
            public JsonObject handle(Call c) {
                JsonObject o = order(c, c.s("orderNo"));
                return Call.ok(WAIT_PAY.equals(J.s(o, "state")) ? null : J.obj(st.settings, "paidOrderActivity"));
            }
        });

        // Freight: per shop, the dearest item's freight unless the shop's sum reaches the
        // packageStrategy threshold (-1: all free).
        s.on("POST", "v1/logistics/getFreight", new StubServer.Route() {
            public JsonObject handle(Call c) {
                List<JsonObject> r = new ArrayList<JsonObject>();
                for (JsonObject shop : J.list(c.json(), "shopOrderDetailList")) {
                    BigDecimal sum = BigDecimal.ZERO;
                    List<JsonObject> products = new ArrayList<JsonObject>();
                    for (JsonObject line : J.list(shop, "orderProductDTOList")) {
                        JsonObject p = st.product(J.l(line, "productId"));
                        JsonObject sku = CartRoutes.sku(p, J.l(line, "skuId"));
                        sum = sum.add(CartRoutes.price(p, sku).add(new BigDecimal(CartRoutes.vouchers(p, sku)))
                                .multiply(new BigDecimal(Math.max(1, J.i(line, "productCount")))));
                        products.add(p);
                    }
                    r.add(J.o("shopId", J.l(shop, "shopId"), "freight", freight(st, products, sum)));
                }
                return Call.ok(r);
            }
        });
        s.on("POST", "v1/logistics/checkProductAreaLimit", new StubServer.Route() {
            public JsonObject handle(Call c) {
                JsonObject in = c.json();
                long region = J.l(in, "regionId");
                JsonObject address = J.has(in, "userAddressId") ? st.find("addresses", "id", J.s(in, "userAddressId")) : null;
                if (address != null) {
                    region = J.l(address, "regionId");
                }
                List<JsonObject> r = new ArrayList<JsonObject>();
                for (JsonObject line : J.list(in, "prodctList")) {
                    JsonObject p = st.product(J.l(line, "productId"));
                    r.add(J.o("productId", J.l(p, "goodsId"), "skuId", line.get("skuId"), "num", line.get("num"),
                            "isAreaRestrict", restricted(st, p, region),
                            "remainNum", CartRoutes.stock(p, CartRoutes.sku(p, J.l(line, "skuId")))));
                }
                return Call.ok(r);
            }
        });
        // The located city (by name) against the goods' delivery areas.
        s.on("POST", "v1/logistics/checkJdProductAreaLimit", new StubServer.Route() {
            public JsonObject handle(Call c) {
                JsonObject in = c.json();
                String city = J.s(in, "regionCity");
                String county = J.s(in, "regionCounty");
                JsonObject area = county == null ? null : st.find("areas", "name", county);
                if (area == null && city != null) {
                    area = st.find("areas", "name", city);
                }
                if (area == null) {
                    return Call.ok(J.o("result", null, "dingWeiCanShu", null));
                }
                boolean none = false;
                for (JsonObject line : J.list(in, "prodctList")) {
                    none |= restricted(st, st.product(J.l(line, "productId")), J.l(area, "id"));
                }
                String place = city + (county == null ? "" : county);
                return Call.ok(J.o("result", place + (none ? " 无货" : " 有货"), "dingWeiCanShu", place));
            }
        });

        // Shop bills (pay a shop directly): vouchers at the shop's rate on the discountable part.
        s.on("POST", "v1/order/pay", new StubServer.Route() {
            public JsonObject handle(Call c) {
                JsonObject user = c.user();
                JsonObject in = c.json();
                checkImageCode(c, J.s(in, "imgCode"));
                JsonObject shop = st.shop(J.l(in, "shopId"));
                BigDecimal pay = J.money(J.d(in, "totalPay"));
                int vouchers = J.i(in, "vouchers");
                BigDecimal discountable = pay.add(new BigDecimal(vouchers)).subtract(J.d(in, "noDisPartFee"));
                if (vouchers > discountable.multiply(J.d(shop, "voucherRate")).intValue()) {
                    throw new Call.Fail("31005", "优券超出可抵扣数量");
                }
                if (vouchers > J.i(st.purse(user), "vouchers")) {
                    throw new Call.Fail("31006", "优券不足");
                }
                String no = orderNo(st);
                st.table("bills").add(J.o("id", st.nextId(), "_userId", J.l(user, "id"), "orderNo", no,
                        "state", WAIT_PAY, "createTime", System.currentTimeMillis(), "totalPay", pay,
                        "totalVouchers", vouchers, "totalDisFee", new BigDecimal(vouchers), "noDisPartFee", J.d(in, "noDisPartFee"),
                        "shopId", J.l(shop, "id"), "shopName", J.s(shop, "name"), "paymentChannel", null,
                        "paymentTime", null, "paymentOrderNo", null, "account", null));
                return Call.ok(J.o("uduiOrderNo", no, "paymentOrderNo", null, "state", WAIT_PAY));
            }
        });
        s.on("GET", "v1/order/offline", new StubServer.Route() {
            public JsonObject handle(Call c) {
                List<JsonObject> r = new ArrayList<JsonObject>();
                for (JsonObject b : st.where("bills", "_userId", c.userId())) {
                    if (c.s("orderState") == null || J.eq(b, "state", c.s("orderState"))) {
                        r.add(0, b);
                    }
                }
                return c.page(r);
            }
        });

        // Pay modes: 4 balance; 1 Alipay, 2 WeChat; 6 balance + Alipay, 5 balance + WeChat. Only the
        // balance pays here: Alipay and WeChat get their pay info, and nothing marks the order paid.
        s.on("POST", "v1/orderAliPay", new StubServer.Route() {
            public JsonObject handle(Call c) {
                JsonObject user = c.user();
                JsonObject o = payable(c, c.s("orderNo"));
                if (!WAIT_PAY.equals(J.s(o, "state"))) {
                    throw new Call.Fail("32001", "订单不是待付款状态");
                }
                int mode = c.i("payMode", 0);
                JsonObject purse = st.purse(user);
                BigDecimal total = J.d(o, "totalPay");
                if (mode == 4 || mode == 5 || mode == 6) {
                    if (!J.has(user, "_payPwd")) {
                        throw new Call.Fail("32065", "请先设置支付密码");
                    }
                    AuthRoutes.checkPassword(user, "_payPwd", c.s("payPasswd"), "32060", "32061", "32062", 2);
                }
                if (mode != 4) {
                    BigDecimal rest = mode == 1 || mode == 2 ? total : total.subtract(J.d(purse, "amount")).max(BigDecimal.ZERO);
                    return Call.ok(J.o("payInfo", PurseRoutes.payInfo(st, mode == 2 || mode == 5, c.s("orderNo"), rest)));
                }
                if (J.d(purse, "amount").compareTo(total) < 0) {
                    throw new Call.Fail("32002", "余额不足");
                }
                if (J.i(purse, "vouchers") < J.i(o, "totalVouchers")) {
                    throw new Call.Fail("32003", "优券不足");
                }
                PurseRoutes.record(st, user, total.negate(), "订单支付 " + c.s("orderNo"), true);
                if (J.i(o, "totalVouchers") > 0) {
                    PurseRoutes.record(st, user, new BigDecimal(-J.i(o, "totalVouchers")), "订单抵扣 " + c.s("orderNo"), false);
                }
                paid(st, o, "余额");
                s.log("order " + c.s("orderNo") + " paid from balance: " + total);
                return Call.ok(J.o("payInfo", null));
            }
        });

        s.on("GET", "v1/order/{orderNo}/express/{expressId}", new StubServer.Route() {
            public JsonObject handle(Call c) {
                JsonObject o = order(c, c.s("orderNo"));
                if (!J.has(o, "deliveryTime")) {
                    throw new Call.Fail("31007", "订单还未发货");
                }
                JsonArray trace = new JsonArray();
                String[] steps = {"卖家已发货", "快件已揽收", "快件已到达转运中心", "快件正在派送中"};
                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                for (int k = 0; k < steps.length; k++) {
                    long t = J.l(o, "deliveryTime") + k * 3600000L;
                    if (t <= System.currentTimeMillis()) {
                        trace.add(J.o("context", steps[k], "time", f.format(new Date(t))));
                    }
                }
                JsonObject company = J.obj(st.settings, "express");
                return Call.ok(J.o("companyId", company.get("id"), "companyName", company.get("name"),
                        "deliveryNo", J.s(o, "_deliveryNo"), "flowStat", trace.toString(), "userId", c.userId()));
            }
        });

        s.on("POST", "v1/order/afterSales", new StubServer.Route() {
            public JsonObject handle(Call c) {
                JsonObject in = c.json();
                JsonObject[] found = item(c, J.l(in, "orderItemId"));
                JsonObject o = found[0];
                JsonObject d = found[1];
                if (WAIT_PAY.equals(J.s(o, "state")) || J.s(o, "state").startsWith("TRADE_CLOSED")) {
                    throw new Call.Fail("33001", "该订单不能申请售后");
                }
                if (J.has(d, "itemRefundStatus") && !"CLOSED".equals(J.s(d, "itemRefundStatus"))) {
                    throw new Call.Fail("33002", "该商品已在售后中");
                }
                long now = System.currentTimeMillis();
                List<String> imgs = new ArrayList<String>();
                for (String img : String.valueOf(J.s(in, "img")).split(",")) {
                    if (img.startsWith("http")) {
                        imgs.add(img);
                    }
                }
                JsonObject log = J.o("operatorId", c.userId(), "operatorType", 2, "afterSalesReason", in.get("afterSalesReason"),
                        "afterSalesReasonName", J.s(J.obj(st.settings, "afterSalesReasons"), J.s(in, "afterSalesReason")),
                        "afterSalesType", in.get("type"), "afterSalesTypeName", J.s(J.obj(st.settings, "afterSalesTypes"), J.s(in, "type")),
                        "img", J.s(in, "img"), "imgArray", imgs,
                        "operatorMemo", J.s(in, "memo"), "operatorTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(now)));
                st.table("afterSales").add(J.o("id", st.nextId(), "_userId", c.userId(), "orderId", J.l(o, "id"),
                        "orderNo", J.s(o, "no"), "no", orderNo(st), "itemId", J.l(d, "id"), "userId", c.userId(),
                        "sellerId", o.get("sellerId"), "sellerName", o.get("sellerName"), "sellerType", o.get("sellerType"),
                        "type", in.get("type"), "afterSalesType", in.get("type"), "afterSalesReason", in.get("afterSalesReason"),
                        "meno", J.s(in, "memo"), "productName", d.get("productName"), "productImgUrl", d.get("productImgUrl"),
                        "productIMG", d.get("productImgUrl"), "productSpecFeachure", d.get("productSpecFeachure"),
                        "productCount", d.get("count"), "count", d.get("count"), "unitPayPrice", d.get("unitPayPrice"),
                        "totalPay", d.get("totalPay"), "totalVouchers", d.get("totalVouchers"), "totalRefundMoney", d.get("totalPay"),
                        "refundStatus", "WAIT_SELLER_AGREE", "refundStatusName", "等待卖家同意", "receiverName", o.get("receiverName"),
                        "receiverMobile", o.get("receiverMobile"), "createTime", now, "createOrderTime", o.get("createTime"),
                        "updateTime", now, "cityFlag", o.get("cityFlag"), "resource", o.get("resource"), "afterSalesLog", J.el(java.util.Collections.singletonList(log))));
                J.put(d, "itemRefundStatus", "WAIT_SELLER_AGREE");
                J.put(d, "afterSalesType", in.get("type"));
                return Call.ok(null);
            }
        });
        s.on("GET", "v1/order/afterSales", new StubServer.Route() {
            public JsonObject handle(Call c) {
                List<JsonObject> r = new ArrayList<JsonObject>();
                for (JsonObject a : st.where("afterSales", "_userId", c.userId())) {
                    answer(c, a);
                    r.add(0, a);
                }
                return c.page(r);
            }
        });
        s.on("GET", "v1/order/afterSales/{orderItemId}", new StubServer.Route() {
            public JsonObject handle(Call c) {
                JsonObject d = item(c, c.l("orderItemId", 0))[1];
                JsonObject last = null;
                for (JsonObject a : st.where("afterSales", "itemId", J.l(d, "id"))) {
                    last = a;
                }
                if (last == null) {
                    throw new Call.Fail("33003", "售后单不存在");
                }
                answer(c, last);
                return Call.ok(last);
            }
        });
        // The buyer sends the goods of an agreed return back.
        s.on("POST", "v1/order/afterSales/return", new StubServer.Route() {
            public JsonObject handle(Call c) {
                JsonObject in = c.json();
                JsonObject a = st.find("afterSales", "id", J.l(in, "afterSalesId"));
                if (a == null || J.l(a, "_userId") != c.userId()) {
                    throw new Call.Fail("33003", "售后单不存在");
                }
                if (!"WAIT_BUYER_RETURN_GOODS".equals(J.s(a, "refundStatus"))) {
                    throw new Call.Fail("33004", "当前状态不能寄回商品");
                }
                if (J.s(in, "deliveryNo") == null || J.s(in, "deliveryNo").isEmpty()) {
                    throw new Call.Fail("33005", "请填写快递单号");
                }
                refundState(c, a, "WAIT_SELLER_CONFIRM_GOODS", "等待卖家收货", 2, "寄回商品",
                        J.s(in, "deliveryCompanyName") + " " + J.s(in, "deliveryNo"));
                return Call.ok(null);
            }
        });
        s.on("GET", "v1/logistics/companies", new StubServer.Route() {
            public JsonObject handle(Call c) {
                return Call.ok(st.settings.get("expressCompanies"));
            }
        });
        s.on("PATCH", "v1/order/afterSales/{orderItemId}/cancel", new StubServer.Route() {
            public JsonObject handle(Call c) {
                JsonObject d = item(c, c.l("orderItemId", 0))[1];
                for (JsonObject a : st.where("afterSales", "itemId", J.l(d, "id"))) {
                    if (!"CLOSED".equals(J.s(a, "refundStatus"))) {
                        J.put(a, "refundStatus", "CLOSED");
                        J.put(a, "refundStatusName", "售后已关闭");
                        J.put(a, "updateTime", System.currentTimeMillis());
                    }
                }
                J.put(d, "itemRefundStatus", "CLOSED");
                return Call.ok(null);
            }
        });
    }

    /** Builds and stores an order (a parent with one child order per shop when several shops). */
    static JsonObject create(Call c, JsonObject in, List<JsonObject[]> lines) {
        Store st = c.store;
        JsonObject user = c.user();
        long userId = J.l(user, "id");
        checkImageCode(c, J.s(in, "imgCode"));
        JsonObject address = st.find("addresses", "id", J.s(in, "receiverAddressId"));
        // City goods are picked up at the shop: the buyer's phone stands for an address.
        boolean pickup = address == null && J.s(in, "receiverMobile") != null;
        if (!pickup && (address == null || J.l(address, "_userId") != userId)) {
            throw new Call.Fail("31010", "请选择收货地址");
        }
        if (lines.isEmpty()) {
            throw new Call.Fail("31011", "请选择商品");
        }
        long now = System.currentTimeMillis();
        List<JsonObject> children = new ArrayList<JsonObject>();
        int vouchersUsed = 0;
        for (int k = 0; k < lines.size(); k++) {
            JsonObject shopIn = lines.get(k)[0];
            JsonObject line = lines.get(k)[1];
            JsonObject p = st.product(J.l(line, "productId"));
            JsonObject sku = CartRoutes.sku(p, J.l(line, "skuId"));
            if (!J.list(p, "skus").isEmpty() && sku == null) {
                throw new Call.Fail("21001", "请选择商品规格");
            }
            int count = Math.max(1, J.i(line, "productCount"));
            CartRoutes.checkCount(st, userId, p, sku, count);
            if (pickup && !"CITY".equals(J.s(p, "resource"))) {
                throw new Call.Fail("31010", "请选择收货地址");
            }
            if (!pickup && restricted(st, p, J.l(address, "regionId"))) {
                throw new Call.Fail("31012", J.s(p, "name") + " 在该地区无货");
            }
            JsonObject o = null;
            for (JsonObject x : children) {
                o = J.l(x, "sellerId") == J.l(p, "shopId") ? x : o;
            }
            if (o == null) {
                JsonObject shop = st.shop(J.l(p, "shopId"));
                o = J.o("id", st.nextId(), "no", orderNo(st), "_userId", userId, "userId", String.valueOf(userId),
                        "type", 1, "cityFlag", "CITY".equals(J.s(p, "resource")) ? 4 : 0, "nestFlag", 2, "resource", J.s(p, "resource"),
                        "sellerId", J.l(shop, "id"), "sellerName", J.s(shop, "name"), "sellerType", J.i(p, "ownerType"),
                        "orderShopDto", J.o("id", J.l(shop, "id"), "type", 1, "name", J.s(shop, "name"),
                                "contact", shop.get("contact"), "mobile", shop.get("mobile"),
                                "telephone", shop.get("telephone"), "address", shop.get("street")),
                        "state", WAIT_PAY, "createTime", now, "updateTime", now,
                        "expireTime", now + J.l(st.settings, "orderPayMinutes") * 60000L,
                        "buyerMessage", J.s(shopIn, "buyerMessage"), "_vouchersAsked", J.i(shopIn, "vouchers"),
                        "receiverName", J.s(address, "receiver"), "receiverMobile", pickup ? J.s(in, "receiverMobile") : J.s(address, "mobile"),
                        "receiverPhone", pickup ? J.s(in, "receiverMobile") : J.s(address, "mobile"), "receiverArea", J.s(address, "regionFullName"),
                        "receiverAddress", J.s(address, "address"), "orderSource", "10000", "evaluateState", false,
                        "shareTimes", 0, "invoiceTitle", J.s(line, "invoiceTitle"), "orderItemList", new JsonArray());
                children.add(o);
            }
            // a won red-packet goods (the line names its envelope) sells at the activity's price
            JsonObject envelope = J.has(line, "envId") ? st.find("activities", "id", J.s(line, "activityId")) : null;
            BigDecimal unit = envelope != null ? J.d(envelope, "price") : CartRoutes.price(p, sku);
            int unitVouchers = envelope != null ? J.i(envelope, "vouchers") : CartRoutes.vouchers(p, sku);
            o.getAsJsonArray("orderItemList").add(J.o("id", st.nextId(), "orderNo", J.s(o, "no"), "userId", userId,
                    "productId", J.l(p, "goodsId"), "productSpecId", sku == null ? null : J.l(sku, "id"),
                    "productName", J.s(p, "name"), "productSpecFeachure", sku == null ? null : J.s(sku, "feature"),
                    "productImgUrl", J.s(p, "thumImage"), "count", count, "unitOrigPrice", (sku == null ? p : sku).get("oldPrice"),
                    "unitSellerPrice", unit, "unitPayPrice", unit, "unitInPrice", (sku == null ? p : sku).get("inPrice"),
                    "unitVouchers", unitVouchers, "totalVouchers", unitVouchers * count,
                    "totalPay", J.money(unit.add(new BigDecimal(unitVouchers)).multiply(new BigDecimal(count))),
                    "activityId", p.get("activityId"), "ownerType", p.get("ownerType"), "itemState", WAIT_PAY,
                    "isAfterSales", false, "evaluateState", false, "_cartId", line.get("shoppingCartId")));
        }
        for (JsonObject o : children) {
            BigDecimal goods = BigDecimal.ZERO;
            int maxVouchers = 0;
            int count = 0;
            List<JsonObject> products = new ArrayList<JsonObject>();
            for (JsonObject d : J.list(o, "orderItemList")) {
                goods = goods.add(J.d(d, "totalPay"));
                maxVouchers += J.i(d, "totalVouchers");
                count += J.i(d, "count");
                products.add(st.product(J.l(d, "productId")));
            }
            int used = Math.min(J.i(o, "_vouchersAsked"), maxVouchers);
            vouchersUsed += used;
            BigDecimal freight = freight(st, products, goods);
            J.put(o, "totalSellerPrice", J.money(goods));
            J.put(o, "totalDeliveryFee", freight);
            J.put(o, "totalVouchers", used);
            J.put(o, "totalDisFee", new BigDecimal(used));
            // As the submit screen promises: the goods' worth in vouchers when none are used.
            J.put(o, "givingVouchers", used > 0 ? 0 : goods.intValue());
            J.put(o, "totalCount", count);
            J.put(o, "totalPay", J.money(goods.subtract(new BigDecimal(used)).add(freight)));
        }
        if (vouchersUsed > J.i(st.purse(user), "vouchers")) {
            throw new Call.Fail("31013", "优券不足");
        }
        JsonObject order = children.get(0);
        if (children.size() > 1) {
            order = J.copy(children.get(0));
            J.put(order, "id", st.nextId());
            J.put(order, "no", orderNo(st));
            J.put(order, "nestFlag", 1);
            J.put(order, "sellerName", null);
            BigDecimal[] sums = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
            JsonArray items = new JsonArray();
            for (JsonObject o : children) {
                sums[0] = sums[0].add(J.d(o, "totalPay"));
                sums[1] = sums[1].add(J.d(o, "totalSellerPrice"));
                sums[2] = sums[2].add(J.d(o, "totalDeliveryFee"));
                items.addAll(o.getAsJsonArray("orderItemList"));
            }
            J.put(order, "totalPay", sums[0]);
            J.put(order, "totalSellerPrice", sums[1]);
            J.put(order, "totalDeliveryFee", sums[2]);
            J.put(order, "totalVouchers", vouchersUsed);
            J.put(order, "orderItemList", items);
            J.put(order, "childOrderList", children);
        }
        // Stock is taken now and given back if the order closes unpaid; cart lines are used up.
        for (JsonObject d : J.list(order, "orderItemList")) {
            JsonObject p = st.product(J.l(d, "productId"));
            JsonObject sku = CartRoutes.sku(p, J.l(d, "productSpecId"));
            takeStock(p, sku, J.i(d, "count"));
            st.table("carts").remove(st.find("carts", "id", J.s(d, "_cartId")));
        }
        st.table("orders").add(order);
        return Call.ok(J.o("uduiOrderNo", J.s(order, "no"), "paymentOrderNo", null, "state", WAIT_PAY));
    }

    static String orderNo(Store st) {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + st.nextId();
    }

    static boolean imageCodeNeeded(Call c) {
        int unpaid = 0;
        for (JsonObject o : c.store.where("orders", "_userId", c.userId())) {
            unpaid += WAIT_PAY.equals(J.s(o, "state")) ? 1 : 0;
        }
        return unpaid >= J.i(c.store.settings, "orderImageCodeFromUnpaid");
    }

    static void checkImageCode(Call c, String given) {
        if (imageCodeNeeded(c)) {
            String expected = c.session.imageCode;
            c.session.imageCode = null;
            if (expected == null || !expected.equalsIgnoreCase(String.valueOf(given))) {
                throw new Call.Fail("42005", "图形验证码错误");
            }
        }
    }

    static BigDecimal freight(Store st, List<JsonObject> products, BigDecimal goodsSum) {
        int threshold = J.i(st.settings, "freeFreightFrom");
        BigDecimal f = BigDecimal.ZERO;
        for (JsonObject p : products) {
            f = f.max(J.d(p, "feight"));
        }
        return J.money(threshold == -1 || threshold > 0 && goodsSum.compareTo(new BigDecimal(threshold)) >= 0 ? BigDecimal.ZERO : f);
    }

    /** True when the region, or one above it, is among the goods' undeliverable areas. */
    static boolean restricted(Store st, JsonObject p, long regionId) {
        for (JsonObject a : st.areaChain(regionId)) {
            for (com.google.gson.JsonElement id : J.arr(p, "_areaLimit")) {
                if (id.getAsLong() == J.l(a, "id")) {
                    return true;
                }
            }
        }
        return false;
    }

    static void takeStock(JsonObject p, JsonObject sku, int n) {
        J.put(p, "stock", J.i(p, "stock") - n);
        J.put(p, "sold", J.i(p, "sold") + n);
        if (sku != null) {
            J.put(sku, "stock", J.i(sku, "stock") - n);
        }
    }

    static JsonObject order(Call c, String no) {
        for (JsonObject o : c.store.where("orders", "_userId", c.userId())) {
            if (J.eq(o, "no", no)) {
                ship(c.store, o);
                return o;
            }
        }
        throw new Call.Fail("0052", "订单不存在");
    }

    /** An order or a shop bill of the user; unpaid ones past their time are closed first. */
    static JsonObject payable(Call c, String no) {
        for (JsonObject b : c.store.where("bills", "_userId", c.userId())) {
            if (J.eq(b, "orderNo", no)) {
                return b;
            }
        }
        JsonObject o = order(c, no);
        if (WAIT_PAY.equals(J.s(o, "state")) && J.l(o, "expireTime") < System.currentTimeMillis()) {
            close(c.store, o);
        }
        return o;
    }

    /** The order and its line holding the item id. */
    static JsonObject[] item(Call c, long itemId) {
        for (JsonObject o : c.store.where("orders", "_userId", c.userId())) {
            for (JsonObject d : J.list(o, "orderItemList")) {
                if (J.l(d, "id") == itemId) {
                    return new JsonObject[]{o, d};
                }
            }
        }
        throw new Call.Fail("0052", "订单商品不存在");
    }

    static void setState(JsonObject o, String state, String timeKey) {
        long now = System.currentTimeMillis();
        J.put(o, "state", state);
        J.put(o, "updateTime", now);
        if (timeKey != null) {
            J.put(o, timeKey, now);
        }
        for (JsonObject d : J.list(o, "orderItemList")) {
            J.put(d, "itemState", state);
            J.put(d, "isAfterSales", !WAIT_PAY.equals(state) && !state.startsWith("TRADE_CLOSED"));
        }
        for (JsonObject child : J.list(o, "childOrderList")) {
            setState(child, state, timeKey);
        }
    }

    static void close(Store st, JsonObject o) {
        setState(o, CLOSED, null);
        for (JsonObject d : J.list(o, "orderItemList")) {
            JsonObject p = st.product(J.l(d, "productId"));
            takeStock(p, CartRoutes.sku(p, J.l(d, "productSpecId")), -J.i(d, "count"));
        }
    }

    /** Marks an order (or a shop bill) paid; city orders get a pickup code. */
    static void paid(Store st, JsonObject o, String channel) {
        if (J.has(o, "orderNo")) {
            J.put(o, "state", FINISHED);
            J.put(o, "paymentTime", System.currentTimeMillis());
            J.put(o, "paymentChannel", channel);
            return;
        }
        setState(o, WAIT_SEND, "paymentTime");
        J.put(o, "paymentChannelDto", J.o("paymentChannel", channel, "paymentOrderNo", null, "account", null));
        if (J.i(o, "cityFlag") == 4) {
            J.put(o, "userOrderPickupGoods", J.o("id", st.nextId(), "orderId", J.l(o, "id"), "pickupNo", st.digits(8),
                    "isUse", false, "userId", J.l(o, "_userId"), "shopId", J.l(o, "sellerId"),
                    "expireTime", System.currentTimeMillis() + 30L * 24 * 3600000L));
        }
    }

    /**
     * The seller answers an after-sales application settings.sellerAnswerSeconds after its last
     * change: a refund is paid back to the balance, a return is agreed and, once the goods are back,
     * refunded.
     */
    static void answer(Call c, JsonObject a) {
        if (J.l(a, "updateTime") + J.l(c.store.settings, "sellerAnswerSeconds") * 1000L > System.currentTimeMillis()) {
            return;
        }
        String status = J.s(a, "refundStatus");
        if ("WAIT_SELLER_AGREE".equals(status) && J.i(a, "type") == 2) {
            refundState(c, a, "WAIT_BUYER_RETURN_GOODS", "等待买家退货", 1, "同意退货", "请寄回商品");
        } else if ("WAIT_SELLER_AGREE".equals(status) || "WAIT_SELLER_CONFIRM_GOODS".equals(status)) {
            refundState(c, a, "SUCCESS", "退款成功", 1, "同意退款", "退款已退回余额");
            PurseRoutes.record(c.store, c.user(), J.d(a, "totalRefundMoney"), "售后退款 " + J.s(a, "orderNo"), true);
        }
    }

    static void refundState(Call c, JsonObject a, String status, String name, int operatorType, String typeName, String memo) {
        long now = System.currentTimeMillis();
        J.put(a, "refundStatus", status);
        J.put(a, "refundStatusName", name);
        J.put(a, "updateTime", now);
        J.arr(a, "afterSalesLog").add(J.o("operatorId", operatorType == 2 ? c.userId() : J.l(a, "sellerId"),
                "operatorType", operatorType, "afterSalesTypeName", typeName, "operatorMemo", memo,
                "operatorTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(now))));
        J.put(item(c, J.l(a, "itemId"))[1], "itemRefundStatus", status);
    }

    /** A shop bill in the order form that the bill detail screen reads. */
    static JsonObject billOrder(JsonObject b) {
        JsonObject pay = J.s(b, "paymentChannel") == null ? null
                : J.o("paymentChannel", J.s(b, "paymentChannel"), "paymentOrderNo", J.s(b, "paymentOrderNo"), "account", J.s(b, "account"));
        return J.o("id", J.l(b, "id"), "no", J.s(b, "orderNo"), "state", J.s(b, "state"), "resource", "CITY",
                "createTime", b.get("createTime"), "paymentTime", b.get("paymentTime"), "totalPay", b.get("totalPay"),
                "totalSellerPrice", b.get("totalPay"), "totalVouchers", b.get("totalVouchers"), "givingVouchers", 0,
                "orderShopDto", J.o("id", J.l(b, "shopId"), "name", J.s(b, "shopName")), "paymentChannelDto", pay,
                "orderItemList", J.el(java.util.Collections.singletonList(J.o("noDisPartFee", b.get("noDisPartFee")))));
    }

    /** The seller ships a paid mall order after settings.shipAfterSeconds (city orders are picked up). */
    static void ship(Store st, JsonObject o) {
        if (WAIT_SEND.equals(J.s(o, "state")) && J.i(o, "cityFlag") == 0
                && J.l(o, "paymentTime") + J.l(st.settings, "shipAfterSeconds") * 1000L <= System.currentTimeMillis()) {
            setState(o, WAIT_CONFIRM, "deliveryTime");
            J.put(o, "_deliveryNo", st.digits(12));
            for (JsonObject d : J.list(o, "orderItemList")) {
                J.put(d, "deliveryNo", J.s(o, "_deliveryNo"));
                J.put(d, "orderDeliveryId", J.l(J.obj(st.settings, "express"), "id"));
            }
        }
    }
}
