// Part of the stand-in for the app's backend (see StubServer), which can't be had here.
package com.cytadex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Shops: detail, hot shops, classes, photos, trade areas, favourites, applying to open one, and
 * the searches that group goods or shops by category and district.
 */
final class ShopRoutes {

    private ShopRoutes() {
    }

    static void register(StubServer s) {
        final Store st = s.store();

        s.on("GET", "v1/shop/{shopId}", new StubServer.Route() {
            public JsonObject handle(Call c) {
                return Call.ok(shop(c, st.shop(c.l("shopId", 0))));
            }
        });
        s.on("GET", "v1/shop/hot", new StubServer.Route() {
            public JsonObject handle(Call c) {
                List<JsonObject> r = new ArrayList<JsonObject>();
                for (JsonObject shop : GoodsRoutes.sorted(st.table("shops"), "soldCount", false)) {
                    if (J.i(shop, "hot") == 1 && inArea(c, shop)) {
                        r.add(shop(c, shop));
                    }
                }
                return c.page(r);
            }
        });
        s.on("GET", "v1/shop/shopClass", new StubServer.Route() {
            public JsonObject handle(Call c) {
                return Call.ok(st.table("shopClasses"));
            }
        });
        s.on("GET", "v1/product/category/self", new StubServer.Route() {
            public JsonObject handle(Call c) {
                // The shop goods list's category button asks once before it knows the shop (id 0): no categories.
                JsonObject shop = st.find("shops", "id", c.s("shopId"));
                return Call.ok(shop == null ? new ArrayList<JsonObject>() : J.list(shop, "_categories"));
            }
        });
        s.on("GET", "v1/shop/{shopId}/photo", new StubServer.Route() {
            public JsonObject handle(Call c) {
                List<JsonObject> r = new ArrayList<JsonObject>();
                for (JsonObject album : J.list(st.shop(c.l("shopId", 0)), "_photos")) {
                    JsonObject a = J.copy(album);
                    J.put(a, "count", J.arr(album, "_images").size());
                    r.add(a);
                }
                return Call.ok(r);
            }
        });
        s.on("GET", "v1/shop/{shopId}/photo/{photoId}", new StubServer.Route() {
            public JsonObject handle(Call c) {
                List<JsonObject> r = new ArrayList<JsonObject>();
                for (JsonObject album : J.list(st.shop(c.l("shopId", 0)), "_photos")) {
                    if (J.eq(album, "id", c.s("photoId"))) {
                        for (com.google.gson.JsonElement url : J.arr(album, "_images")) {
                            r.add(J.o("name", J.s(album, "name"), "linkedUrl", url));
                        }
                    }
                }
                return Call.page(r, c.i("pageNo", 1), 20);
            }
        });
        // Trade areas (business circles) of a district.
        StubServer.Route trades = new StubServer.Route() {
            public JsonObject handle(Call c) {
                List<JsonObject> r = new ArrayList<JsonObject>();
                for (JsonObject t : st.where("trades", "regionId", c.s("id"))) {
                    if (c.s("name") == null || J.s(t, "name").contains(c.s("name"))) {
                        r.add(t);
                    }
                }
                return Call.ok(r);
            }
        };
        s.on("GET", "v1/buss/getBusinessApp", trades);

        s.on("POST", "v1/shop/collect", new StubServer.Route() {
            public JsonObject handle(Call c) {
                st.shop(c.l("shopId", 0));
                GoodsRoutes.collect(c, "shop", c.s("shopId"));
                return Call.ok(null);
            }
        });
        s.on("DELETE", "v1/shop/relinquish", new StubServer.Route() {
            public JsonObject handle(Call c) {
                GoodsRoutes.uncollect(c, "shop", c.s("shopId"));
                return Call.ok(null);
            }
        });
        s.on("DELETE", "v1/shop/relinquish/batch", new StubServer.Route() {
            public JsonObject handle(Call c) {
                for (String id : String.valueOf(c.s("shopIds")).split(",")) {
                    GoodsRoutes.uncollect(c, "shop", id.trim());
                }
                return Call.ok(null);
            }
        });
        s.on("GET", "v1/shop/collectList", new StubServer.Route() {
            public JsonObject handle(Call c) {
                List<JsonObject> r = new ArrayList<JsonObject>();
                for (JsonObject x : GoodsRoutes.collects(c, "shop")) {
                    JsonObject shop = shop(c, st.shop(J.l(x, "_refId")));
                    J.put(shop, "vouchers", String.valueOf(J.s(shop, "voucherRate")));
                    r.add(shop);
                }
                return c.page(r);
            }
        });

        // Applying to open a shop: one application per user, reviewed outside the app.
        StubServer.Route apply = new StubServer.Route() {
            public JsonObject handle(Call c) {
                JsonObject in = c.json();
                JsonObject circle = st.find("trades", "id", J.s(in, "circleId"));
                st.table("shopApplications").remove(st.find("shopApplications", "_userId", c.userId()));
                st.table("shopApplications").add(J.o("_userId", c.userId(), "auditStatus", 1, "auditMemo", null,
                        "circleName", circle == null ? null : J.s(circle, "name"), "inviteShopId", in.get("invitationShopId"), "shopDto", in));
                return Call.ok(null);
            }
        };
        s.on("POST", "v1/shop/addShop", apply);
        s.on("POST", "v1/shop/reApplyShop", apply);
        s.on("GET", "v1/shop/getShopAuditStatus", new StubServer.Route() {
            public JsonObject handle(Call c) {
                return Call.ok(st.find("shopApplications", "_userId", c.userId()));
            }
        });

        s.on("GET", "v1/search/getHotSearch", new StubServer.Route() {
            public JsonObject handle(Call c) {
                return Call.ok(J.arr(st.settings, "hotSearch"));
            }
        });
        // Mall goods with category and brand facets.
        s.on("POST", "v1/search/productGroup", new StubServer.Route() {
            public JsonObject handle(Call c) {
                List<JsonObject> hits = GoodsRoutes.search(c, GoodsRoutes.products(st, false));
                Map<String, JsonObject> brands = new LinkedHashMap<String, JsonObject>();
                List<JsonObject> rows = new ArrayList<JsonObject>();
                for (JsonObject p : GoodsRoutes.sortByCode(hits, c.s("sortType"))) {
                    rows.add(GoodsRoutes.searchRow(c, p));
                    JsonObject b = st.find("brands", "id", J.s(p, "_brandId"));
                    if (b != null) {
                        if (!brands.containsKey(J.s(b, "id"))) {
                            brands.put(J.s(b, "id"), J.o("brandId", J.l(b, "id"), "brandName", J.s(b, "name"), "brandCount", 0));
                        }
                        J.put(brands.get(J.s(b, "id")), "brandCount", J.i(brands.get(J.s(b, "id")), "brandCount") + 1);
                    }
                }
                return Call.ok(J.o("categoryDtoList", categoryFacets(st, hits), "brandDtoList", new ArrayList<JsonObject>(brands.values()),
                        "pageDto", c.page(rows)));
            }
        });
        // Same-city goods with category and district facets.
        s.on("POST", "v1/search/cityProductGroup", new StubServer.Route() {
            public JsonObject handle(Call c) {
                List<JsonObject> hits = new ArrayList<JsonObject>();
                List<JsonObject> shops = new ArrayList<JsonObject>();
                for (JsonObject p : GoodsRoutes.search(c, GoodsRoutes.cityProducts(c))) {
                    if (inTrade(c, st.shop(J.l(p, "shopId")))) {
                        hits.add(p);
                        shops.add(st.shop(J.l(p, "shopId")));
                    }
                }
                List<JsonObject> rows = new ArrayList<JsonObject>();
                for (JsonObject p : sortShops(c, GoodsRoutes.sortByCode(hits, c.s("sortType")))) {
                    rows.add(GoodsRoutes.searchRow(c, p));
                }
                return Call.ok(J.o("categoryDtoList", categoryFacets(st, hits), "regionDtoList", regionFacets(c, shops),
                        "pageDto", c.page(rows)));
            }
        });
        // Same-city shops with class and district facets.
        s.on("POST", "v1/search/cityShopGroup", new StubServer.Route() {
            public JsonObject handle(Call c) {
                List<JsonObject> hits = new ArrayList<JsonObject>();
                String word = c.s("searchStr");
                for (JsonObject shop : st.table("shops")) {
                    if (inArea(c, shop) && inTrade(c, shop) && (word == null || J.s(shop, "name").contains(word))
                            && (c.l("categoryId", 0) <= 0 || inClass(st.table("shopClasses"), J.l(shop, "classLinkId"), c.l("categoryId", 0), false))
                            && (!"1".equals(c.s("discountType")) || J.d(shop, "voucherRate").signum() > 0)) {
                        hits.add(shop);
                    }
                }
                List<JsonObject> rows = new ArrayList<JsonObject>();
                for (JsonObject shop : sortShops(c, hits)) {
                    rows.add(J.o("id", J.l(shop, "id"), "name", J.s(shop, "name"), "logo", J.s(shop, "logo"),
                            "address", J.s(shop, "street"), "lat", shop.get("lat"), "lng", shop.get("lng"),
                            "score", J.i(shop, "score"), "voucherRate", shop.get("voucherRate"), "distance", distance(c, shop)));
                }
                return Call.ok(J.o("categoryDtoList", classFacets(st.table("shopClasses"), hits), "regionDtoList", regionFacets(c, hits),
                        "pageDto", c.page(rows)));
            }
        });
    }

    /** The shop as Shop, with the user's favourite mark (none without a user), its distance and hot goods. */
    static JsonObject shop(Call c, JsonObject shop) {
        JsonObject r = J.copy(shop);
        boolean user = c.session != null && c.session.userId != null;
        J.put(r, "isCollected", !user ? null : GoodsRoutes.collected(c, "shop", J.s(shop, "id")) ? 1 : 0);
        J.put(r, "distance", distance(c, shop));
        J.put(r, "pictuerNumber", 0);
        for (JsonObject album : J.list(shop, "_photos")) {
            J.put(r, "pictuerNumber", J.i(r, "pictuerNumber") + J.arr(album, "_images").size());
        }
        List<JsonObject> hot = new ArrayList<JsonObject>();
        for (JsonObject p : GoodsRoutes.sorted(c.store.where("products", "shopId", J.s(shop, "id")), "sold", false)) {
            if (J.i(p, "status") == 1 && hot.size() < 3) {
                hot.add(p);
            }
        }
        J.put(r, "hotGoods", hot);
        return r;
    }

    /** True without an areaId, or when the shop's district lies in that area. */
    static boolean inArea(Call c, JsonObject shop) {
        long area = c.l("areaId", 0);
        return area <= 0 || c.store.areaChain(J.l(shop, "regionId")).contains(c.store.find("areas", "id", area));
    }

    static boolean inTrade(Call c, JsonObject shop) {
        return c.l("tradeId", 0) <= 0 || J.eq(shop, "circleId", c.s("tradeId"));
    }

    /** Metres from the request's position (lat with lng or lon) to the shop; null without one. */
    static Integer distance(Call c, JsonObject shop) {
        String lng = c.s("lng") != null ? c.s("lng") : c.s("lon");
        if (c.s("lat") == null || lng == null || !J.has(shop, "lat")) {
            return null;
        }
        double la1 = Math.toRadians(Double.parseDouble(c.s("lat")));
        double la2 = Math.toRadians(J.d(shop, "lat").doubleValue());
        double dLng = Math.toRadians(J.d(shop, "lng").doubleValue() - Double.parseDouble(lng));
        double h = Math.pow(Math.sin((la2 - la1) / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(dLng / 2), 2);
        return (int) (2 * 6371000 * Math.asin(Math.sqrt(h)));
    }

    /** Shop sort codes: 2 sold, 3 nearest, 4/5 average price up/down, 6/7 voucher rate, 8/9 score. */
    static List<JsonObject> sortShops(Call c, List<JsonObject> in) {
        int k = c.s("sortType") == null ? 1 : Integer.parseInt(c.s("sortType"));
        if (k == 3) {
            List<JsonObject> r = new ArrayList<JsonObject>();
            for (JsonObject x : in) {
                JsonObject y = J.copy(x);
                J.put(y, "_distance", distance(c, J.has(x, "goodsId") ? c.store.shop(J.l(x, "shopId")) : x));
                r.add(y);
            }
            return GoodsRoutes.sorted(r, "_distance", true);
        }
        String[] keys = {null, null, "soldCount", null, "avgprice", "avgprice", "voucherRate", "voucherRate", "score", "score"};
        return k < keys.length && keys[k] != null && in.size() > 0 && J.has(in.get(0), keys[k])
                ? GoodsRoutes.sorted(in, keys[k], k == 4 || k == 6 || k == 9) : in;
    }

    static boolean inClass(List<JsonObject> classes, long classId, long wanted, boolean under) {
        for (JsonObject n : classes) {
            boolean here = under || J.l(n, "id") == wanted;
            if (here && J.l(n, "id") == classId || inClass(J.list(n, "childList"), classId, wanted, here)) {
                return true;
            }
        }
        return false;
    }

    /** Category facets of the hits: each category with hits below it, with its count. */
    static List<JsonObject> categoryFacets(Store st, List<JsonObject> hits) {
        return facets(st.table("categories"), "children", hits, "_categoryId", st);
    }

    static List<JsonObject> classFacets(List<JsonObject> classes, List<JsonObject> shops) {
        return facets(classes, "childList", shops, "classLinkId", null);
    }

    private static List<JsonObject> facets(List<JsonObject> nodes, String childKey, List<JsonObject> hits, String key, Store st) {
        List<JsonObject> r = new ArrayList<JsonObject>();
        for (JsonObject n : nodes) {
            int count = 0;
            for (JsonObject h : hits) {
                boolean in = st != null ? GoodsRoutes.inCategory(st, J.l(h, key), J.l(n, "id"))
                        : inClass(java.util.Collections.singletonList(n), J.l(h, key), J.l(n, "id"), false);
                count += in ? 1 : 0;
            }
            if (count > 0) {
                r.add(J.o("categoryId", J.l(n, "id"), "categoryName", J.s(n, "name"), "categoryParentId", n.get("parentId"),
                        "categoryCount", count, "childList", facets(J.list(n, childKey), childKey, hits, key, st)));
            }
        }
        return r;
    }

    /** Districts of the area with counts, each with its trade areas. */
    static List<JsonObject> regionFacets(Call c, List<JsonObject> shops) {
        List<JsonObject> r = new ArrayList<JsonObject>();
        for (JsonObject district : c.store.table("areas")) {
            if (J.i(district, "level") != 3 || c.l("areaId", 0) > 0
                    && !c.store.areaChain(J.l(district, "id")).contains(c.store.find("areas", "id", c.l("areaId", 0)))) {
                continue;
            }
            int count = 0;
            JsonArray trades = new JsonArray();
            for (JsonObject t : c.store.where("trades", "regionId", J.s(district, "id"))) {
                int n = 0;
                for (JsonObject shop : shops) {
                    n += J.eq(shop, "circleId", J.s(t, "id")) ? 1 : 0;
                }
                trades.add(J.o("tradeId", J.l(t, "id"), "tradeName", J.s(t, "name"), "tradeCount", n));
            }
            for (JsonObject shop : shops) {
                count += J.eq(shop, "regionId", J.s(district, "id")) ? 1 : 0;
            }
            r.add(J.o("regionId", J.l(district, "id"), "regionName", J.s(district, "name"), "regionCount", count,
                    "tradeDtoList", trades));
        }
        return r;
    }
}
