// Part of the stand-in for the app's backend (see StubServer), which can't be had here.
package com.cytadex.stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Areas and the user's shipping addresses (one default). */
final class AddressRoutes {

    private AddressRoutes() {
    }

    static void register(StubServer s) {
        final Store st = s.store();

        // id 0: every area (the app replaces its table); else the area and all below it.
        s.on("GET", "v1/area/getAreaAById", new StubServer.Route() {
            public JsonObject handle(Call c) {
                long id = c.l("id", 0);
                List<JsonObject> r = new ArrayList<JsonObject>();
                for (JsonObject a : st.table("areas")) {
                    for (JsonObject up : st.areaChain(J.l(a, "id"))) {
                        if (id == 0 || J.l(up, "id") == id) {
                            r.add(a);
                            break;
                        }
                    }
                }
                return Call.ok(r);
            }
        });
        // The area itself (a district, or a street, whose district the address editor reads).
        s.on("GET", "v1/area/getArea", new StubServer.Route() {
            public JsonObject handle(Call c) {
                return Call.ok(st.where("areas", "id", c.l("id", 0)));
            }
        });
        // The areas right below one (a district's streets).
        s.on("GET", "v1/area/getStreets", new StubServer.Route() {
            public JsonObject handle(Call c) {
                return Call.ok(st.where("areas", "parentId", c.l("id", 0)));
            }
        });

        s.on("GET", "v1/user/address/shoppingAddressList", new StubServer.Route() {
            public JsonObject handle(Call c) {
                List<JsonObject> r = new ArrayList<JsonObject>();
                for (JsonObject a : st.where("addresses", "_userId", c.userId())) {
                    r.add("1".equals(J.s(a, "isDefault")) ? 0 : r.size(), a);
                }
                return Call.ok(r);
            }
        });
        s.on("GET", "v1/user/address/{id}", new StubServer.Route() {
            public JsonObject handle(Call c) {
                return Call.ok(address(c));
            }
        });
        s.on("POST", "v1/user/address", new StubServer.Route() {
            public JsonObject handle(Call c) {
                long now = System.currentTimeMillis();
                JsonObject a = J.o("id", st.nextId(), "_userId", c.userId(), "createTime", String.valueOf(now));
                st.table("addresses").add(a);
                save(st, a, c.json());
                return Call.ok(null);
            }
        });
        s.on("PUT", "v1/user/address/{id}", new StubServer.Route() {
            public JsonObject handle(Call c) {
                save(st, address(c), c.json());
                return Call.ok(null);
            }
        });
        s.on("DELETE", "v1/user/address/{id}", new StubServer.Route() {
            public JsonObject handle(Call c) {
                JsonObject a = address(c);
                st.table("addresses").remove(a);
                List<JsonObject> rest = st.where("addresses", "_userId", c.userId());
                if ("1".equals(J.s(a, "isDefault")) && !rest.isEmpty()) {
                    J.put(rest.get(rest.size() - 1), "isDefault", "1");
                }
                return Call.ok(null);
            }
        });
    }

    private static JsonObject address(Call c) {
        JsonObject a = c.store.get("addresses", "id", c.s("id"), "地址不存在");
        if (J.l(a, "_userId") != c.userId()) {
            throw new Call.Fail("0052", "地址不存在");
        }
        return a;
    }

    /** Takes the edited fields; the first address, or one marked "1", becomes the only default. */
    private static void save(Store st, JsonObject a, JsonObject in) {
        for (String k : new String[]{"receiver", "mobile", "regionId", "street", "isDefault"}) {
            if (J.has(in, k)) {
                a.add(k, in.get(k));
            }
        }
        List<JsonObject> mine = st.where("addresses", "_userId", J.l(a, "_userId"));
        if (mine.size() == 1 || "1".equals(J.s(a, "isDefault"))) {
            for (JsonObject other : mine) {
                J.put(other, "isDefault", other == a ? "1" : "0");
            }
        } else {
            J.put(a, "isDefault", "0");
        }
        StringBuilder full = new StringBuilder();
        StringBuilder text = new StringBuilder();
        for (JsonObject area : st.areaChain(J.l(a, "regionId"))) {
            full.append(full.length() > 0 ? "_" : "").append(J.s(area, "name"));
            text.append(J.s(area, "name"));
        }
        J.put(a, "regionFullName", full.toString());
        J.put(a, "address", text + (J.s(a, "street") == null ? "" : J.s(a, "street")));
        J.put(a, "updateTime", String.valueOf(System.currentTimeMillis()));
    }
}
