package com.cytadex.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's in-memory store, seeded from data/seed.json: every top-level array of the
 * seed becomes a table of JSON records; "settings" holds the server's rules. Members whose names
 * start with "_" stay on the server (passwords, purse, links) and are never sent.
 */
final class Store {

    static final class Session {
        final String id;
        Long userId;
        String imageCode;

        Session(String id) {
            this.id = id;
        }
    }

    final File dataDir;
    final JsonObject settings;
    /** When the server started: the flash sale (settings.flashSale) runs for its hours from then. */
    final long started = System.currentTimeMillis();
    final Map<String, List<JsonObject>> tables = new HashMap<String, List<JsonObject>>();
    final Map<String, Session> sessions = new HashMap<String, Session>();
    /** Last SMS code sent to each phone. */
    final Map<String, String> smsCodes = new HashMap<String, String>();
    /** Uploaded files, and the invite QR codes, by path. */
    final Map<String, byte[]> uploads = new HashMap<String, byte[]>();
    final SecureRandom random = new SecureRandom();
    private long seq = 10000;

    Store(File dataDir) throws java.io.IOException {
        this.dataDir = dataDir;
        JsonObject seed = J.parse(new String(Files.readAllBytes(new File(dataDir, "seed.json").toPath()), "UTF-8"));
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getValue().isJsonArray()) {
                List<JsonObject> t = table(e.getKey());
                for (JsonElement x : e.getValue().getAsJsonArray()) {
                    t.add(x.getAsJsonObject());
                }
            }
        }
        settings = seed.getAsJsonObject("settings");
        // A rule, or a field of one, may be set for a run or a test: -Dstubserver.settings.shipAfterSeconds=0,
        // -Dstubserver.settings.appVersion.version=1.1.0
        for (String name : System.getProperties().stringPropertyNames()) {
            if (name.startsWith("stubserver.settings.")) {
                String key = name.substring("stubserver.settings.".length());
                int dot = key.indexOf('.');
                (dot < 0 ? settings : settings.getAsJsonObject(key.substring(0, dot))).addProperty(key.substring(dot + 1), System.getProperty(name));
            }
        }
    }

    List<JsonObject> table(String name) {
        List<JsonObject> t = tables.get(name);
        if (t == null) {
            t = new ArrayList<JsonObject>();
            tables.put(name, t);
        }
        return t;
    }

    JsonObject find(String table, String key, Object value) {
        for (JsonObject o : table(table)) {
            if (J.eq(o, key, value)) {
                return o;
            }
        }
        return null;
    }

    /** The record, or a refusal with the given message when there is none. */
    JsonObject get(String table, String key, Object value, String missing) {
        JsonObject o = find(table, key, value);
        if (o == null) {
            throw new Call.Fail("0052", missing);
        }
        return o;
    }

    List<JsonObject> where(String table, String key, Object value) {
        List<JsonObject> r = new ArrayList<JsonObject>();
        for (JsonObject o : table(table)) {
            if (J.eq(o, key, value)) {
                r.add(o);
            }
        }
        return r;
    }

    long nextId() {
        return ++seq;
    }

    String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int k = 0; k < n; k++) {
            b.append(random.nextInt(10));
        }
        return b.toString();
    }

    Session newSession() {
        Session s = new Session(Long.toHexString(random.nextLong()).toUpperCase() + Long.toHexString(random.nextLong()).toUpperCase());
        sessions.put(s.id, s);
        return s;
    }

    /** The area and its parents, top first. */
    List<JsonObject> areaChain(long areaId) {
        List<JsonObject> chain = new ArrayList<JsonObject>();
        JsonObject a = find("areas", "id", areaId);
        while (a != null) {
            chain.add(0, a);
            a = J.l(a, "parentId") == 0 ? null : find("areas", "id", J.l(a, "parentId"));
        }
        return chain;
    }

    JsonObject product(long goodsId) {
        return get("products", "goodsId", goodsId, "商品不存在");
    }

    JsonObject shop(long shopId) {
        return get("shops", "id", shopId, "店铺不存在");
    }

    /** The purse of a user (balance, cash, vouchers, pay password). */
    JsonObject purse(JsonObject user) {
        if (!J.has(user, "_purse")) {
            user.add("_purse", J.o("amount", 0, "cashAmount", 0, "vouchers", 0, "willExpireVoucher", 0));
        }
        return user.getAsJsonObject("_purse");
    }
}
