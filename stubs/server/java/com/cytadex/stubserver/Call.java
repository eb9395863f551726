// Part of the stand-in for the app's backend (see StubServer), which can't be had here.
package com.cytadex.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** One API request as the routes see it, and the reply envelopes the app reads (Response, ResponseObject, ResponseArray). */
final class Call {

    /** A refused request: its code and message go into the reply's resultCode and errorMessage. */
    static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final String NOT_LOGGED_IN = "11001";

    final Store store;
    final Map<String, String> params;
    final Map<String, String> vars;
    final String body;
    final byte[] raw;
    final String contentType;
    Store.Session session;

    Call(Store store, Map<String, String> params, Map<String, String> vars, byte[] raw, String contentType,
         Store.Session session) throws java.io.UnsupportedEncodingException {
        this.store = store;
        this.params = params;
        this.vars = vars;
        this.raw = raw;
        this.body = new String(raw, "UTF-8");
        this.contentType = contentType == null ? "" : contentType;
        this.session = session;
    }

    /** A query, form or path value; null when absent or empty. */
    String s(String k) {
        String v = vars.containsKey(k) ? vars.get(k) : params.get(k);
        return v == null || v.isEmpty() || "null".equals(v) ? null : v;
    }

    long l(String k, long def) {
        String v = s(k);
        return v == null ? def : (long) Double.parseDouble(v);
    }

    int i(String k, int def) {
        return (int) l(k, def);
    }

    JsonObject json() {
        return J.parse(body);
    }

    List<JsonObject> jsonList() {
        List<JsonObject> r = new ArrayList<JsonObject>();
        for (JsonElement e : J.GSON.fromJson(body, com.google.gson.JsonArray.class)) {
            r.add(e.getAsJsonObject());
        }
        return r;
    }

    /** The session, made on first need (the reply then sets its JSESSIONID cookie). */
    Store.Session session() {
        if (session == null) {
            session = store.newSession();
        }
        return session;
    }

    /** The logged-in user; a request without a live session gets the session-gone code. */
    JsonObject user() {
        if (session == null || session.userId == null) {
            throw new Fail(NOT_LOGGED_IN, "登录已失效，请重新登录");
        }
        return store.find("users", "id", session.userId);
    }

    long userId() {
        return J.l(user(), "id");
    }

    static JsonObject ok(Object module) {
        return J.o("success", true, "resultCode", "0000", "errorMessage", "", "module", module);
    }

    static JsonObject fail(String code, String message) {
        return J.o("success", false, "resultCode", code, "errorMessage", message, "module", null);
    }

    /** One page of a list, with the paging keys of ResponseArray. */
    static JsonObject page(List<JsonObject> all, int pageNo, int pageSize) {
        pageNo = Math.max(pageNo, 1);
        pageSize = pageSize > 0 ? pageSize : 10;
        int total = all.size();
        int pages = Math.max(1, (total + pageSize - 1) / pageSize);
        int from = Math.min(total, (pageNo - 1) * pageSize);
        JsonObject r = ok(new ArrayList<JsonObject>(all.subList(from, Math.min(total, from + pageSize))));
        J.put(r, "pageNo", pageNo);
        J.put(r, "pageSize", pageSize);
        J.put(r, "totalCount", total);
        J.put(r, "totalPages", pages);
        J.put(r, "hasNext", pageNo < pages);
        J.put(r, "hasPre", pageNo > 1);
        J.put(r, "nextPage", pageNo < pages ? pageNo + 1 : pages);
        J.put(r, "prePage", pageNo > 1 ? pageNo - 1 : 1);
        J.put(r, "offset", from);
        return r;
    }

    JsonObject page(List<JsonObject> all) {
        return page(all, i("pageNo", 1), i("pageSize", 10));
    }
}
