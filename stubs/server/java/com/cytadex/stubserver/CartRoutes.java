// Part of the stand-in for the app's backend (see StubServer), which can't be had here.
package com.cytadex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The cart: add, count, spec, delete, buy-limit check; and the product rules orders share. */
final class CartRoutes {

    private CartRoutes() {
    }

    static void register(StubServer s) {
        final Store st = s.store();

        s.on("GET", "v1/cart", new StubServer.Route() {
            public JsonObject handle(Call c) {
                Map<Long, JsonObject> sellers = new LinkedHashMap<Long, JsonObject>();
                List<JsonObject> failed = new ArrayList<JsonObject>();
                for (JsonObject item : st.where("carts", "_userId", c.userId())) {
                    JsonObject dto = dto(st, item);
                    if (J.has(dto, "invalidReason")) {
                        failed.add(dto);
                        continue;
                    }
                    long sellerId = J.l(dto, "sellerId");
                    if (!sellers.containsKey(sellerId)) {
                        sellers.put(sellerId, J.o("sellerId", sellerId, "sellerType", J.i(dto, "sellerType"),
                                "sellerName", J.s(dto, "sellerName"), "shoppingCartDtoList", new JsonArray()));
                    }
                    sellers.get(sellerId).getAsJsonArray("shoppingCartDtoList").add(dto);
                }
                return Call.ok(J.o("cartBySellerList", new ArrayList<JsonObject>(sellers.values()),
                        "failureProductList", failed));
            }
        });
        s.on("GET", "v1/cart/count", new StubServer.Route() {
            public JsonObject handle(Call c) {
                int n = 0;
                for (JsonObject item : st.where("carts", "_userId", c.userId())) {
                    n += J.i(item, "productCount");
                }
                return Call.ok(n);
            }
        });
        s.on("POST", "v1/cart", new StubServer.Route() {
            public JsonObject handle(Call c) {
                long userId = c.userId();
                JsonObject in = c.json();
                JsonObject p = st.product(J.l(in, "productId"));
                long specId = J.l(in, "productSpecId");
                if (!J.list(p, "skus").isEmpty() && sku(p, specId) == null) {
                    throw new Call.Fail("21001", "请选择商品规格");
                }
                JsonObject item = null;
                for (JsonObject x : st.where("carts", "_userId", userId)) {
                    if (J.l(x, "productId") == J.l(p, "goodsId") && J.l(x, "productSpecId") == specId) {
                        item = x;
                    }
                }
                int count = Math.max(1, J.i(in, "productCount")) + (item == null ? 0 : J.i(item, "productCount"));
                checkCount(st, userId, p, sku(p, specId), count);
                if (item == null) {
                    item = J.o("id", st.nextId(), "_userId", userId, "productId", J.l(p, "goodsId"),
                            "productSpecId", specId, "activityId", p.get("activityId"));
                    st.table("carts").add(item);
                }
                J.put(item, "productCount", count);
                return Call.ok(null);
            }
        });
        s.on("PUT", "v1/cart/{cartId}", new StubServer.Route() {
            public JsonObject handle(Call c) {
                JsonObject item = item(c, c.s("cartId"));
                JsonObject p = st.product(J.l(item, "productId"));
                checkCount(st, c.userId(), p, sku(p, J.l(item, "productSpecId")), c.i("count", 1));
                J.put(item, "productCount", c.i("count", 1));
                return Call.ok(null);
            }
        });
        s.on("PUT", "v1/cart/modifyProductCountBatch", new StubServer.Route() {
            public JsonObject handle(Call c) {
                for (JsonObject x : c.jsonList()) {
                    JsonObject item = item(c, J.s(x, "cartId"));
                    JsonObject p = st.product(J.l(item, "productId"));
                    checkCount(st, c.userId(), p, sku(p, J.l(item, "productSpecId")), J.i(x, "productCount"));
                    J.put(item, "productCount", Math.max(1, J.i(x, "productCount")));
                }
                return Call.ok(null);
            }
        });
        s.on("PUT", "v1/cart/productSpec/{cartId}", new StubServer.Route() {
            public JsonObject handle(Call c) {
                JsonObject item = item(c, c.s("cartId"));
                JsonObject p = st.product(J.l(item, "productId"));
                JsonObject sku = sku(p, c.l("productSpecId", 0));
                if (sku == null) {
                    throw new Call.Fail("21001", "请选择商品规格");
                }
                checkCount(st, c.userId(), p, sku, J.i(item, "productCount"));
                J.put(item, "productSpecId", J.l(sku, "id"));
                return Call.ok(null);
            }
        });
        s.on("DELETE", "v1/cart", new StubServer.Route() {
            public JsonObject handle(Call c) {
                for (String id : String.valueOf(c.s("carIds")).split(",")) {
                    if (!id.trim().isEmpty()) {
                        st.table("carts").remove(item(c, id.trim()));
                    }
                }
                return Call.ok(null);
            }
        });
        // Items over what may be bought (stock, per-order and per-user limits), and activities
        // whose items together pass the activity's limit.
        s.on("GET", "v1/cart/checkBuyLimit", new StubServer.Route() {
            public JsonObject handle(Call c) {
                long userId = c.userId();
                List<JsonObject> single = new ArrayList<JsonObject>();
                Map<Long, JsonObject> multi = new LinkedHashMap<Long, JsonObject>();
                for (String id : String.valueOf(c.s("carIds")).split(",")) {
                    if (id.trim().isEmpty()) {
                        continue;
                    }
                    JsonObject item = item(c, id.trim());
                    JsonObject p = st.product(J.l(item, "productId"));
                    JsonObject sku = sku(p, J.l(item, "productSpecId"));
                    JsonObject dto = dto(st, item);
                    JsonObject stock = J.o("id", J.l(item, "id"), "productId", J.l(p, "goodsId"),
                            "productSpecId", J.l(item, "productSpecId"), "activityId", p.get("activityId"),
                            "productCount", J.i(item, "productCount"), "inventory", canBuy(st, userId, p, sku),
                            "productName", J.s(p, "name"), "productSpecName", dto.get("productSpecName"),
                            "productImg", J.s(p, "thumImage"), "origPrice", dto.get("origPrice"),
                            "sellerPrice", dto.get("sellerPrice"), "vouchers", dto.get("vouchers"));
                    if (J.i(item, "productCount") > J.i(stock, "inventory")) {
                        single.add(stock);
                    }
                    JsonObject act = J.has(p, "activityId") ? st.find("activities", "id", J.s(p, "activityId")) : null;
                    if (act != null && J.has(act, "_limit")) {
                        long aid = J.l(act, "id");
                        if (!multi.containsKey(aid)) {
                            multi.put(aid, J.o("activityId", aid, "activityName", J.s(act, "name"),
                                    "activityProductCount", 0, "inventory", J.i(act, "_limit"),
                                    "shoppingCartStockDtoLists", new JsonArray()));
                        }
                        JsonObject g = multi.get(aid);
                        J.put(g, "activityProductCount", J.i(g, "activityProductCount") + J.i(item, "productCount"));
                        g.getAsJsonArray("shoppingCartStockDtoLists").add(stock);
                    }
                }
                List<JsonObject> over = new ArrayList<JsonObject>();
                for (JsonObject g : multi.values()) {
                    if (J.i(g, "activityProductCount") > J.i(g, "inventory")) {
                        over.add(g);
                    }
                }
                return Call.ok(J.o("multiLimitList", over, "singleLimitList", single));
            }
        });
    }

    private static JsonObject item(Call c, String id) {
        JsonObject item = c.store.get("carts", "id", id, "购物车中没有该商品");
        if (J.l(item, "_userId") != c.userId()) {
            throw new Call.Fail("0052", "购物车中没有该商品");
        }
        return item;
    }

    /** A cart line as ShopCarBean's ShoppingCartDtoListBean. */
    static JsonObject dto(Store st, JsonObject item) {
        JsonObject p = st.product(J.l(item, "productId"));
        JsonObject sku = sku(p, J.l(item, "productSpecId"));
        JsonObject shop = st.find("shops", "id", J.s(p, "shopId"));
        JsonObject act = J.has(p, "activityId") ? st.find("activities", "id", J.s(p, "activityId")) : null;
        List<JsonObject> skus = new ArrayList<JsonObject>();
        for (JsonObject k : J.list(p, "skus")) {
            skus.add(J.o("id", k.get("id"), "productId", k.get("productId"), "stock", k.get("stock"),
                    "origPrice", k.get("oldPrice"), "inPrice", k.get("inPrice"), "sellPrice", k.get("price"),
                    "vouchers", k.get("vouchers"), "name", k.get("name"), "feature", k.get("feature"), "imgs", k.get("imgs")));
        }
        String invalid = J.i(p, "status") != 1 ? "商品已下架" : stock(p, sku) <= 0 ? "商品已售罄" : null;
        return J.o("id", J.l(item, "id"), "userId", J.l(item, "_userId"), "sellerId", J.l(p, "shopId"),
                "sellerName", shop == null ? null : J.s(shop, "name"), "sellerType", J.i(p, "ownerType"),
                "productId", J.l(p, "goodsId"), "productName", J.s(p, "name"), "productImg", J.s(p, "thumImage"),
                "productSpecId", J.l(item, "productSpecId"), "productSpecName", sku == null ? null : J.s(sku, "name"),
                "activityId", p.get("activityId"), "activityName", act == null ? null : J.s(act, "name"),
                "origPrice", (sku == null ? p : sku).get("oldPrice"), "sellerPrice", price(p, sku),
                "vouchers", vouchers(p, sku), "inventory", stock(p, sku), "productCount", J.i(item, "productCount"),
                "status", String.valueOf(J.i(p, "status")), "invalidReason", invalid, "expireTime", null,
                "envId", null, "feature", p.get("feature"), "skus", skus, "jdFeature", p.get("jdFeature"),
                "jdSkus", p.get("jdSkus"));
    }

    static JsonObject sku(JsonObject p, long specId) {
        for (JsonObject k : J.list(p, "skus")) {
            if (J.l(k, "id") == specId) {
                return k;
            }
        }
        return null;
    }

    static BigDecimal price(JsonObject p, JsonObject sku) {
        return J.d(sku == null ? p : sku, "price");
    }

    static int vouchers(JsonObject p, JsonObject sku) {
        return J.i(sku == null ? p : sku, "vouchers");
    }

    static int stock(JsonObject p, JsonObject sku) {
        return J.i(sku == null ? p : sku, "stock");
    }

    /** How many the user may buy now: stock, then the per-order and per-user limits. */
    static int canBuy(Store st, long userId, JsonObject p, JsonObject sku) {
        int n = stock(p, sku);
        if (J.i(p, "maxCanBuyCount") > 0) {
            n = Math.min(n, J.i(p, "maxCanBuyCount"));
        }
        if (J.i(p, "userMaxCanBuyCount") > 0) {
            int bought = 0;
            for (JsonObject o : st.where("orders", "_userId", userId)) {
                if (!String.valueOf(J.s(o, "state")).startsWith("TRADE_CLOSED")) {
                    for (JsonObject d : J.list(o, "orderItemList")) {
                        bought += J.l(d, "productId") == J.l(p, "goodsId") ? J.i(d, "count") : 0;
                    }
                }
            }
            n = Math.min(n, Math.max(0, J.i(p, "userMaxCanBuyCount") - bought));
        }
        return n;
    }

    static void checkCount(Store st, long userId, JsonObject p, JsonObject sku, int count) {
        if (J.i(p, "status") != 1) {
            throw new Call.Fail("21002", "商品已下架");
        }
        if (count > stock(p, sku)) {
            throw new Call.Fail("21003", "库存不足，仅剩" + stock(p, sku) + "件");
        }
        if (count > canBuy(st, userId, p, sku)) {
            throw new Call.Fail("21004", "超出限购数量，最多可买" + canBuy(st, userId, p, sku) + "件");
        }
    }
}
