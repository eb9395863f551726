// Part of the stand-in for the app's backend (see StubServer), which can't be had here.
package com.cytadex.stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Start-up and home: init, version check, homepage, freight strategy, nav menus, banners, special
 * pages, flash sale, lottery checks; uploads, click tracking and error reports.
 */
final class MiscRoutes {

    private MiscRoutes() {
    }

    static void register(StubServer s) {
        final Store st = s.store();

        s.on("GET", "v1/other/init", new StubServer.Route() {
            public JsonObject handle(Call c) {
                JsonObject user = c.session == null || c.session.userId == null ? null : c.user();
                StringBuilder hot = new StringBuilder();
                for (com.google.gson.JsonElement w : J.arr(st.settings, "hotSearch")) {
                    hot.append(hot.length() > 0 ? "," : "").append(w.getAsString());
                }
                return Call.ok(J.o("user", user, "areaUpdateTime", st.settings.get("areaUpdateTime"),
                        "typeUpdateTime", st.settings.get("typeUpdateTime"), "hotSearch", hot.toString()));
            }
        });
        s.on("GET", "v1/version/c", new StubServer.Route() {
            public JsonObject handle(Call c) {
                JsonObject latest = J.obj(st.settings, "appVersion");
                boolean newer = compareVersions(J.s(latest, "version"), String.valueOf(c.s("currVersion"))) > 0;
                return Call.ok(J.o("upgradeFlag", newer ? J.s(st.settings, "upgradeFlag") : "none", "versionDetailDto", latest));
            }
        });
        // The newest homepage, when the data holds a newer one than the app's.
        s.on("GET", "v1/mallHome/toDownloadUrl", new StubServer.Route() {
            public JsonObject handle(Call c) {
                JsonObject home = J.obj(st.settings, "homepage");
                return Call.ok(home != null && compareVersions(J.s(home, "version"), String.valueOf(c.s("version"))) > 0
                        ? J.s(home, "url") : null);
            }
        });
        s.on("GET", "v1/logistics/packageStrategy", new StubServer.Route() {
            public JsonObject handle(Call c) {
                return Call.ok(J.i(st.settings, "freeFreightFrom"));
            }
        });
        s.on("GET", "v1/mallHome/1stFloorConfig", new StubServer.Route() {
            public JsonObject handle(Call c) {
                return Call.ok(J.obj(st.settings, "firstFloor"));
            }
        });
        s.on("GET", "v1/navmenu/getNavMenu", new StubServer.Route() {
            public JsonObject handle(Call c) {
                List<JsonObject> r = new ArrayList<JsonObject>();
                for (JsonObject m : st.table("navMenus")) {
                    if (J.l(m, "regionId") <= 0 || J.l(m, "regionId") == c.l("areaId", 0)) {
                        r.add(m);
                    }
                }
                return Call.ok(r);
            }
        });
        // Banner groups by link id (trimmed), type and region (-1: any region).
        s.on("GET", "v1/navmenu/getBannerList", new StubServer.Route() {
            public JsonObject handle(Call c) {
                List<JsonObject> r = new ArrayList<JsonObject>();
                for (JsonObject g : st.table("banners")) {
                    if (J.eq(g, "appLinkId", String.valueOf(c.s("appLinkId")).trim()) && J.eq(g, "_type", c.s("type"))
                            && (c.l("regionId", -1) == -1 || J.l(g, "regionId") <= 0 || J.l(g, "regionId") == c.l("regionId", -1))) {
                        r.add(g);
                    }
                }
                return Call.ok(r);
            }
        });
        s.on("GET", "v1/activity/specialDetail", new StubServer.Route() {
            public JsonObject handle(Call c) {
                JsonObject sp = st.get("specials", "appLinkId", c.s("appLinkId"), "专题不存在");
                List<JsonObject> all = new ArrayList<JsonObject>();
                for (JsonObject cat : J.list(sp, "categoryList")) {
                    all.addAll(specialProducts(c, sp, cat));
                }
                JsonObject r = J.copy(sp);
                r.add("rootProducts", Call.page(all, 1, c.i("rootProPageSize", 10)));
                return Call.ok(r);
            }
        });
        s.on("GET", "v1/activity/spePrpList", new StubServer.Route() {
            public JsonObject handle(Call c) {
                JsonObject sp = st.get("specials", "id", c.s("activityId"), "专题不存在");
                for (JsonObject cat : J.list(sp, "categoryList")) {
                    // a category names its special as specId; activitySpecCategoryId is the category's own id
                    if (J.eq(cat, "id", c.s("activitySpecCategoryId"))) {
                        return c.page(specialProducts(c, sp, cat));
                    }
                }
                return c.page(new ArrayList<JsonObject>());
            }
        });
        s.on("GET", "v1/act/sk", new StubServer.Route() {
            public JsonObject handle(Call c) {
                JsonObject sk = J.obj(st.settings, "flashSale");
                List<JsonObject> items = new ArrayList<JsonObject>();
                for (com.google.gson.JsonElement id : J.arr(sk, "productIds")) {
                    JsonObject p = st.product(id.getAsLong());
                    items.add(J.o("product", GoodsRoutes.detail(c, p), "shop", st.shop(J.l(p, "shopId")), "shopTel", J.s(st.shop(J.l(p, "shopId")), "telephone")));
                }
                return Call.ok(J.o("expiration", st.started + J.l(sk, "hours") * 3600000L, "items", items));
            }
        });
        // Draw chances of a campaign for the user (none when logged out); the draw itself is on the web.
        s.on("GET", "v1/lottery/check/{activityCode}", new StubServer.Route() {
            public JsonObject handle(Call c) {
                JsonObject act = st.get("activities", "code", c.s("activityCode"), "活动不存在");
                int chances = c.session == null || c.session.userId == null ? 0 : J.i(act, "_chances");
                return Call.ok(J.o("remainChangce", chances, "type", act.get("type"), "canLottery", chances > 0));
            }
        });
        s.on("GET", "v1/lottery/getActivityById/{activityId}", new StubServer.Route() {
            public JsonObject handle(Call c) {
                JsonObject act = st.get("activities", "id", c.s("activityId"), "活动不存在");
                int chances = c.session == null || c.session.userId == null ? 0 : J.i(act, "_chances");
                return Call.ok(J.o("remainChangce", chances, "type", act.get("type"), "canLottery", J.i(act, "state") == 1));
            }
        });

        s.on("POST", "v1/files", new StubServer.Route() {
            public JsonObject handle(Call c) {
                return Call.ok(saveUploads(c));
            }
        });
        s.on("GET", "v1/tongji/track", new StubServer.Route() {
            public JsonObject handle(Call c) {
                st.table("tracking").add(J.o("eventCode", c.s("eventCode"), "fm", c.s("fm"), "linkId", c.s("linkId"),
                        "time", System.currentTimeMillis()));
                return Call.ok(null);
            }
        });
        s.on("POST", "v1/report/errorMsg", new StubServer.Route() {
            public JsonObject handle(Call c) {
                st.table("errorReports").add(c.json());
                return Call.ok(null);
            }
        });
    }

    /** The special page's goods of one category, as its ModuleBean rows. */
    private static List<JsonObject> specialProducts(Call c, JsonObject special, JsonObject category) {
        List<JsonObject> r = new ArrayList<JsonObject>();
        for (com.google.gson.JsonElement id : J.arr(category, "_productIds")) {
            JsonObject p = c.store.product(id.getAsLong());
            r.add(J.o("productId", J.l(p, "goodsId"), "activityId", J.l(special, "id"), "productName", J.s(p, "name"),
                    "img", J.s(p, "thumImage"), "sellPrice", p.get("price"), "originalPrice", p.get("oldPrice"),
                    "vouchers", J.i(p, "vouchers"), "owner", "jDong".equals(J.s(p, "resource")) ? "京东" : "自营"));
        }
        return r;
    }

    /** Stores the multipart's files; returns their URLs (served back by the file handler). */
    static List<String> saveUploads(Call c) {
        List<String> urls = new ArrayList<String>();
        String boundary = "--" + c.contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        try {
            String body = new String(c.raw, "ISO-8859-1");
            for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
                int head = part.indexOf("\r\n\r\n");
                if (head < 0 || !part.substring(0, head).contains("filename=")) {
                    continue;
                }
                String path = "/upload/" + c.store.nextId() + ".jpg";
                c.store.uploads.put(path, part.substring(head + 4, part.length() - 2).getBytes("ISO-8859-1"));
                urls.add("http://static.mall.example" + path);
            }
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return urls;
    }

    /** Compares dotted versions ("1.2.10" > "1.2.9"). */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int k = 0; k < Math.max(x.length, y.length); k++) {
            int d = Integer.parseInt("0" + (k < x.length ? x[k].replaceAll("\\D", "") : ""))
                    - Integer.parseInt("0" + (k < y.length ? y[k].replaceAll("\\D", "") : ""));
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }
}
