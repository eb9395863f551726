package com.cytadex.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/** JSON helpers of the stand-in server: the store keeps every record as a Gson JsonObject. */
final class J {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private J() {
    }

    /** An object from key/value pairs. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], el(kv[i + 1]));
        }
        return o;
    }

    static JsonElement el(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        }
        if (v instanceof JsonElement) {
            return (JsonElement) v;
        }
        if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        }
        if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        }
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) {
                a.add(el(x));
            }
            return a;
        }
        return new JsonPrimitive(v.toString());
    }

    static void put(JsonObject o, String k, Object v) {
        o.add(k, el(v));
    }

    static JsonObject parse(String s) {
        return s == null || s.trim().isEmpty() ? new JsonObject() : GSON.fromJson(s, JsonObject.class);
    }

    static JsonObject copy(JsonObject o) {
        return GSON.fromJson(o.toString(), JsonObject.class);
    }

    static boolean has(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull();
    }

    static String s(JsonObject o, String k) {
        if (!has(o, k)) {
            return null;
        }
        JsonElement e = o.get(k);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long l(JsonObject o, String k) {
        return has(o, k) ? new BigDecimal(s(o, k)).longValue() : 0L;
    }

    static int i(JsonObject o, String k) {
        return (int) l(o, k);
    }

    static BigDecimal d(JsonObject o, String k) {
        return has(o, k) ? new BigDecimal(s(o, k)) : BigDecimal.ZERO;
    }

    static boolean b(JsonObject o, String k) {
        return has(o, k) && o.get(k).getAsBoolean();
    }

    static JsonObject obj(JsonObject o, String k) {
        return has(o, k) ? o.getAsJsonObject(k) : null;
    }

    /** The objects of an array member (an empty list when it is absent). */
    static List<JsonObject> list(JsonObject o, String k) {
        List<JsonObject> r = new ArrayList<JsonObject>();
        if (has(o, k)) {
            for (JsonElement e : o.getAsJsonArray(k)) {
                r.add(e.getAsJsonObject());
            }
        }
        return r;
    }

    static JsonArray arr(JsonObject o, String k) {
        if (!has(o, k)) {
            o.add(k, new JsonArray());
        }
        return o.getAsJsonArray(k);
    }

    /** Same value as text: "7" matches 7 and 7.0 does not. */
    static boolean eq(JsonObject o, String k, Object v) {
        return v != null && v.toString().equals(s(o, k));
    }

    /** Copies the record without its private members (names starting with "_"), deeply. */
    static JsonElement pub(JsonElement e) {
        if (e != null && e.isJsonObject()) {
            JsonObject r = new JsonObject();
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                if (!m.getKey().startsWith("_")) {
                    r.add(m.getKey(), pub(m.getValue()));
                }
            }
            return r;
        }
        if (e != null && e.isJsonArray()) {
            JsonArray r = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) {
                r.add(pub(x));
            }
            return r;
        }
        return e;
    }

    static BigDecimal money(BigDecimal v) {
        return v.setScale(2, BigDecimal.ROUND_HALF_UP);
    }
}
