// Part of the stand-in for the app's backend (see StubServer), which can't be had here.
package com.cytadex.stubserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** Goods: detail, lists with sorting, filters and paging, categories, favourites and comments. */
final class GoodsRoutes {

    private GoodsRoutes() {
    }

    static void register(StubServer s) {
        final Store st = s.store();

        s.on("GET", "v1/goods/{goodsId}", new StubServer.Route() {
            public JsonObject handle(Call c) {
                JsonObject p = st.product(c.l("goodsId", 0));
                JsonObject shop = st.shop(J.l(p, "shopId"));
                return Call.ok(J.o("product", detail(c, p), "shop", ShopRoutes.shop(c, shop), "shopTel", J.s(shop, "telephone")));
            }
        });
        s.on("GET", "v1/goods/crude/{goodsId}", new StubServer.Route() {
            public JsonObject handle(Call c) {
                return Call.ok(detail(c, st.product(c.l("goodsId", 0))));
            }
        });
        s.on("GET", "v1/goods/newtext/{goodsId}", new StubServer.Route() {
            public JsonObject handle(Call c) {
                return Call.ok(J.obj(st.product(c.l("goodsId", 0)), "_text"));
            }
        });
        s.on("GET", "v1/product/category/tree", new StubServer.Route() {
            public JsonObject handle(Call c) {
                return Call.ok(J.o("id", 0, "parentId", null, "name", "全部分类", "isParent", "y", "cateStatus", 1,
                        "children", st.table("categories")));
            }
        });

        // Mall goods, best sellers first.
        StubServer.Route hot = new StubServer.Route() {
            public JsonObject handle(Call c) {
                List<JsonObject> r = new ArrayList<JsonObject>();
                for (JsonObject p : sorted(products(st, false), "sold", false)) {
                    r.add(mallRow(c, p));
                }
                return Call.page(r, 1, 10);
            }
        };
        s.on("GET", "v1/product/hotSaleProducts", hot);
        s.on("POST", "v1/search/mallProduct", new StubServer.Route() {
            public JsonObject handle(Call c) {
                List<JsonObject> r = new ArrayList<JsonObject>();
                for (JsonObject p : sortByCode(search(c, products(st, false)), c.s("sortType"))) {
                    r.add(mallRow(c, p));
                }
                return c.page(r);
            }
        });

        // Same-city goods of the area: home, hot lists (with filters and sorts), a shop's goods,
        // and goods for my vouchers.
        s.on("GET", "v1/city/sale/home/hot", new StubServer.Route() {
            public JsonObject handle(Call c) {
                return cityPage(c, sorted(cityProducts(c), "sold", false));
            }
        });
        StubServer.Route cityList = new StubServer.Route() {
            public JsonObject handle(Call c) {
                List<JsonObject> r = new ArrayList<JsonObject>();
                // The city hot list's category is a shop class (its shop's), a shop's list's a goods category.
                String shopClass = c.s("shopId") == null ? c.params.remove("categoryId") : null;
                for (JsonObject p : search(c, c.s("shopId") != null ? st.where("products", "shopId", c.s("shopId")) : cityProducts(c))) {
                    if (J.i(p, "status") == 1 && ShopRoutes.inTrade(c, st.shop(J.l(p, "shopId")))
                            && (shopClass == null || Long.parseLong(shopClass) <= 0
                            || ShopRoutes.inClass(st.table("shopClasses"), J.l(st.shop(J.l(p, "shopId")), "classLinkId"), Long.parseLong(shopClass), false))) {
                        r.add(p);
                    }
                }
                if ("1".equals(c.s("isShopAllHot"))) {
                    r = sorted(r, "sold", false);
                }
                r = sortByFlags(c, r);
                return cityPage(c, r);
            }
        };
        s.on("GET", "v1/city/sale/hot", cityList);
        s.on("GET", "v1/city/shop/sale", cityList);
        s.on("GET", "v1/city/sale/recmd", new StubServer.Route() {
            public JsonObject handle(Call c) {
                List<JsonObject> r = new ArrayList<JsonObject>();
                for (JsonObject p : search(c, cityProducts(c))) {
                    int v = J.i(p, "vouchers");
                    if (v >= c.i("voucherPriceStart", 0) && v <= c.i("voucherPriceEnd", Integer.MAX_VALUE)) {
                        r.add(p);
                    }
                }
                r = sortByFlag(r, "vouchers", c.s("deduceSort"));
                return cityPage(c, sortByFlags(c, r));
            }
        });

        s.on("POST", "v1/product/collectProduct", new StubServer.Route() {
            public JsonObject handle(Call c) {
                st.product(c.l("productId", 0));
                collect(c, "product", c.s("productId"));
                return Call.ok(null);
            }
        });
        s.on("DELETE", "v1/product/relinquishProduct", new StubServer.Route() {
            public JsonObject handle(Call c) {
                uncollect(c, "product", c.s("productId"));
                return Call.ok(null);
            }
        });
        s.on("DELETE", "v1/product/relinquishProduct/batch", new StubServer.Route() {
            public JsonObject handle(Call c) {
                for (String id : String.valueOf(c.s("productIds")).split(",")) {
                    uncollect(c, "product", id.trim());
                }
                return Call.ok(null);
            }
        });
        s.on("GET", "v1/product/collectList", new StubServer.Route() {
            public JsonObject handle(Call c) {
                List<JsonObject> r = new ArrayList<JsonObject>();
                for (JsonObject x : collects(c, "product")) {
                    JsonObject p = st.product(J.l(x, "_refId"));
                    JsonObject shop = st.shop(J.l(p, "shopId"));
                    r.add(J.o("id", J.l(x, "id"), "productId", J.l(p, "goodsId"), "productImg", J.s(p, "thumImage"),
                            "productIntro", J.s(p, "subName"), "productType", J.i(p, "ownerType"), "productName", J.s(p, "name"),
                            "shopName", J.s(shop, "name"), "voucher", J.i(p, "vouchers"), "shopId", J.l(p, "shopId"),
                            "soldNum", J.i(p, "sold"), "origPrice", p.get("oldPrice"), "sellPrice", p.get("price")));
                }
                return c.page(r);
            }
        });

        s.on("POST", "v1/comment/commentCount", new StubServer.Route() {
            public JsonObject handle(Call c) {
                List<JsonObject> all = st.where("comments", "productId", c.s("productId"));
                return Call.ok(J.o("evaluateList", all.isEmpty() ? null : all.get(all.size() - 1), "count", all.size()));
            }
        });
        s.on("POST", "v1/comment/listByProductId", new StubServer.Route() {
            public JsonObject handle(Call c) {
                List<JsonObject> r = new ArrayList<JsonObject>();
                for (JsonObject e : st.where("comments", "productId", c.s("productId"))) {
                    r.add(0, e);
                }
                return c.page(r);
            }
        });
        // Reviews of a finished order's lines; the order is evaluated once all its lines are.
        s.on("POST", "v1/comment/add", new StubServer.Route() {
            public JsonObject handle(Call c) {
                JsonObject user = c.user();
                for (JsonObject e : c.jsonList()) {
                    JsonObject[] found = OrderRoutes.item(c, J.l(e, "orderItemId"));
                    if (!OrderRoutes.FINISHED.equals(J.s(found[0], "state"))) {
                        throw new Call.Fail("36001", "交易完成后才能评价");
                    }
                    if (J.b(found[1], "evaluateState")) {
                        throw new Call.Fail("36002", "该商品已评价");
                    }
                    J.put(found[1], "evaluateState", true);
                    J.put(found[1], "memo", J.s(e, "memo"));
                    JsonObject d = found[1];
                    st.table("comments").add(J.o("id", st.nextId(), "createTime", System.currentTimeMillis(),
                            "userId", J.l(user, "id"), "userName", J.s(user, "userName"), "nickName", J.s(user, "nickname"),
                            "userImg", J.s(user, "headPic"), "grade", J.i(e, "grade"), "memo", J.s(e, "memo"),
                            "orderItemId", J.l(d, "id"), "orderNo", J.s(found[0], "no"), "productId", J.l(d, "productId"),
                            "productName", d.get("productName"), "productImgUrl", d.get("productImgUrl"),
                            "productSpecId", d.get("productSpecId"), "productSpecFeachure", d.get("productSpecFeachure"),
                            "totalPay", d.get("totalPay"), "totalVouchers", d.get("totalVouchers"), "showInUser", 1));
                    boolean all = true;
                    for (JsonObject x : J.list(found[0], "orderItemList")) {
                        all &= J.b(x, "evaluateState");
                    }
                    J.put(found[0], "evaluateState", all);
                }
                return Call.ok(null);
            }
        });
    }

    /** Goods on sale: same-city ("CITY") goods or the mall's. */
    static List<JsonObject> products(Store st, boolean city) {
        List<JsonObject> r = new ArrayList<JsonObject>();
        for (JsonObject p : st.table("products")) {
            if (J.i(p, "status") == 1 && "CITY".equals(J.s(p, "resource")) == city) {
                r.add(p);
            }
        }
        return r;
    }

    /** Same-city goods of shops in the request's area (areaId, or the whole list without one). */
    static List<JsonObject> cityProducts(Call c) {
        List<JsonObject> r = new ArrayList<JsonObject>();
        for (JsonObject p : products(c.store, true)) {
            if (ShopRoutes.inArea(c, c.store.shop(J.l(p, "shopId")))) {
                r.add(p);
            }
        }
        return r;
    }

    /** Filters: searchStr/keywords, categoryId (any level), brandId/brandName, price and voucher ranges (a maxPrice of 0, what the mall search sends unset, sets no maximum). */
    static List<JsonObject> search(Call c, List<JsonObject> in) {
        String word = c.s("searchStr") != null ? c.s("searchStr") : c.s("keywords");
        List<JsonObject> r = new ArrayList<JsonObject>();
        for (JsonObject p : in) {
            JsonObject brand = c.store.find("brands", "id", J.s(p, "_brandId"));
            if ((word == null || text(c.store, p, brand).contains(word))
                    && (c.l("categoryId", 0) <= 0 || inCategory(c.store, J.l(p, "_categoryId"), c.l("categoryId", 0)))
                    && (c.s("brandId") == null || J.eq(p, "_brandId", c.s("brandId")))
                    && (c.s("brandName") == null || brand != null && J.eq(brand, "name", c.s("brandName")))
                    && J.d(p, "price").compareTo(new BigDecimal(c.l("minPrice", 0))) >= 0
                    && (c.l("maxPrice", 0) <= 0 || J.d(p, "price").compareTo(new BigDecimal(c.l("maxPrice", 0))) <= 0)
                    && J.i(p, "vouchers") >= c.i("minVouchers", 0) && J.i(p, "vouchers") <= c.i("maxVouchers", Integer.MAX_VALUE)) {
                r.add(p);
            }
        }
        return r;
    }

    /** What a search word is looked for in: name, subtitle, categories and brand. */
    static String text(Store st, JsonObject p, JsonObject brand) {
        StringBuilder b = new StringBuilder(J.s(p, "name")).append(' ').append(J.s(p, "subName"));
        for (JsonObject n = node(st.table("categories"), J.l(p, "_categoryId")); n != null; n = node(st.table("categories"), J.l(n, "parentId"))) {
            b.append(' ').append(J.s(n, "name"));
        }
        return b.append(' ').append(brand == null ? "" : J.s(brand, "name")).toString();
    }

    /** True when the category is the wanted one or lies below it. */
    static boolean inCategory(Store st, long categoryId, long wanted) {
        for (JsonObject n = node(st.table("categories"), categoryId); n != null; n = node(st.table("categories"), J.l(n, "parentId"))) {
            if (J.l(n, "id") == wanted) {
                return true;
            }
        }
        return false;
    }

    static JsonObject node(List<JsonObject> nodes, long id) {
        for (JsonObject n : nodes) {
            JsonObject hit = J.l(n, "id") == id ? n : node(J.list(n, "children"), id);
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }

    static List<JsonObject> sorted(List<JsonObject> in, final String key, final boolean asc) {
        List<JsonObject> r = new ArrayList<JsonObject>(in);
        Collections.sort(r, new Comparator<JsonObject>() {
            public int compare(JsonObject a, JsonObject b) {
                return (asc ? 1 : -1) * J.d(a, key).compareTo(J.d(b, key));
            }
        });
        return r;
    }

    /** Mall sort codes: 0/1 as listed, 2/3 vouchers, 4/5 sold, 6/7 price; even up, odd down. */
    static List<JsonObject> sortByCode(List<JsonObject> in, String code) {
        int k = code == null ? 0 : Integer.parseInt(code);
        String[] keys = {"goodsId", "vouchers", "sold", "price"};
        return k < 2 ? in : sorted(in, keys[Math.min(k / 2, 3)], k % 2 == 0);
    }

    /** A sort flag: 1 up, 2 down, else as it is. */
    static List<JsonObject> sortByFlag(List<JsonObject> in, String key, String flag) {
        return "1".equals(flag) || "2".equals(flag) ? sorted(in, key, "1".equals(flag)) : in;
    }

    /** A shop's goods list sends every flag, "2" for the one picked (newest: isNewGoods 1), so those go last. */
    static List<JsonObject> sortByFlags(Call c, List<JsonObject> r) {
        for (String flag : new String[] {"1", "2"}) {
            r = flag.equals(c.s("soldSort")) ? sortByFlag(r, "sold", flag) : r;
            r = flag.equals(c.s("priceSort")) ? sortByFlag(r, "price", flag) : r;
        }
        r = "1".equals(c.s("isNewGoods")) ? sorted(r, "goodsId", false) : r;
        if (c.s("distanceSort") != null) {
            r = sorted(withDistance(c, r), "distance", true);
        }
        return r;
    }

    /** Copies of the goods with their shop's distance from the request's lng/lat (or lon/lat). */
    static List<JsonObject> withDistance(Call c, List<JsonObject> in) {
        List<JsonObject> r = new ArrayList<JsonObject>();
        for (JsonObject p : in) {
            JsonObject x = J.copy(p);
            J.put(x, "distance", ShopRoutes.distance(c, c.store.shop(J.l(p, "shopId"))));
            r.add(x);
        }
        return r;
    }

    private static JsonObject cityPage(Call c, List<JsonObject> r) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject p : withDistance(c, r)) {
            out.add(detail(c, p));
        }
        return c.page(out);
    }

    /** The goods as Product, with the user's favourite mark and its shop's name, phone and address. */
    static JsonObject detail(Call c, JsonObject p) {
        JsonObject shop = c.store.find("shops", "id", J.s(p, "shopId"));
        JsonObject r = J.copy(p);
        // "1" collected, "0" not, null without a session (the detail screens send that user to login)
        J.put(r, "isCollected", c.session == null || c.session.userId == null ? null : collected(c, "product", J.s(p, "goodsId")) ? "1" : "0");
        J.put(r, "remainNum", J.i(p, "stock"));
        // a flash-sale goods counts down to the end of the sale (v1/act/sk's expiration)
        JsonObject sk = J.obj(c.store.settings, "flashSale");
        for (com.google.gson.JsonElement id : J.arr(sk, "productIds")) {
            if (id.getAsLong() == J.l(p, "goodsId")) {
                J.put(r, "countDownTime", c.store.started + J.l(sk, "hours") * 3600000L - System.currentTimeMillis());
            }
        }
        for (JsonObject sku : J.list(r, "skus")) {
            J.put(sku, "proName", J.s(p, "name"));
        }
        // "为您推荐": the shop's other goods on sale
        List<JsonObject> recommend = new ArrayList<JsonObject>();
        for (JsonObject o : c.store.where("products", "shopId", J.l(p, "shopId"))) {
            if (J.i(o, "status") == 1 && J.l(o, "goodsId") != J.l(p, "goodsId")) {
                recommend.add(J.o("producId", J.l(o, "goodsId"), "name", J.s(o, "name"), "imagePath", J.s(o, "thumImage"), "price", o.get("price")));
            }
        }
        J.put(r, "productRecommendDtoList", recommend);
        if (shop != null) {
            J.put(r, "shopName", J.s(shop, "name"));
            J.put(r, "shopTel", J.s(shop, "telephone"));
            J.put(r, "shopAddress", J.s(shop, "street"));
            J.put(r, "shopScore", J.i(shop, "score"));
            J.put(r, "shopAvgPrice", J.i(shop, "avgprice"));
        }
        return r;
    }

    static JsonObject mallRow(Call c, JsonObject p) {
        JsonObject shop = c.store.find("shops", "id", J.s(p, "shopId"));
        return J.o("id", J.l(p, "goodsId"), "prodName", J.s(p, "name"), "sellPrice", p.get("price"),
                "origPrice", p.get("oldPrice"), "resource", J.s(p, "resource"), "prodImg", J.s(p, "thumImage"),
                "stock", J.i(p, "stock"), "shopName", shop == null ? null : J.s(shop, "name"), "productType", J.i(p, "ownerType"),
                "shopId", J.l(p, "shopId"), "vouchers", J.i(p, "vouchers"), "soldCount", J.i(p, "sold"),
                "isCollected", collected(c, "product", J.s(p, "goodsId")) ? 1 : 0, "activityId", p.get("activityId"));
    }

    /** A search hit (ShopGood, SearchProductModule and GoodsObj share these names). */
    static JsonObject searchRow(Call c, JsonObject p) {
        JsonObject shop = c.store.shop(J.l(p, "shopId"));
        List<JsonObject> skus = J.list(p, "skus");
        return J.o("prodId", J.l(p, "goodsId"), "prodName", J.s(p, "name"), "prodImg", J.s(p, "thumImage"),
                "prodSpecPrice", p.get("price"), "prodSpecOrigPrice", p.get("oldPrice"), "specVouchers", J.i(p, "vouchers"),
                "specId", skus.isEmpty() ? null : J.l(skus.get(0), "id"), "prodSoldCount", J.i(p, "sold"),
                "prodStatus", J.i(p, "status"), "prodResource", J.s(p, "resource"), "productType", J.i(p, "ownerType"),
                "shopId", J.l(shop, "id"), "shopName", J.s(shop, "name"), "shopAddress", J.s(shop, "street"),
                "tradeCircleId", shop.get("circleId"), "userDistance", ShopRoutes.distance(c, shop),
                "activityId", p.get("activityId"));
    }

    static boolean collected(Call c, String kind, String id) {
        if (c.session == null || c.session.userId == null) {
            return false;
        }
        for (JsonObject x : collects(c, kind)) {
            if (J.eq(x, "_refId", id)) {
                return true;
            }
        }
        return false;
    }

    static List<JsonObject> collects(Call c, String kind) {
        List<JsonObject> r = new ArrayList<JsonObject>();
        for (JsonObject x : c.store.where("collects", "_userId", c.userId())) {
            if (J.eq(x, "_kind", kind)) {
                r.add(0, x);
            }
        }
        return r;
    }

    static void collect(Call c, String kind, String id) {
        if (collected(c, kind, id)) {
            throw new Call.Fail("37001", "已收藏");
        }
        c.store.table("collects").add(J.o("id", c.store.nextId(), "_userId", c.userId(), "_kind", kind, "_refId", id));
    }

    static void uncollect(Call c, String kind, String id) {
        for (JsonObject x : collects(c, kind)) {
            if (J.eq(x, "_refId", id)) {
                c.store.table("collects").remove(x);
            }
        }
    }
}
