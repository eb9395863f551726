/*
 * Runs a local HTTP server on a free loopback port. start() creates it only once, after each route
 * group has added its routes as method, path segments and handler, and it points the JVM's HTTP
 * proxy properties at that port on every call. For an /api/ request, the query and any form body
 * are decoded together. The route chosen has the same method and segment count and matches the
 * most literal segments, with earlier routes winning ties, and its {name} segments are captured as
 * variables. The reply, or the failure reply built from a Call.Fail, is sent as JSON, with
 * Set-Cookie only when the handler replaced the session. Other paths are served from uploads, then
 * data-folder files, then generated QR PNGs, starting from a Range's first byte.
 */
package com.cytadex.stubserver;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's backend, which can't be had here: a small working server on the JDK's
 * HTTP server with an in-memory store seeded from stubs/server/data/seed.json. It listens on a free
 * loopback port and is reached as the JVM's HTTP proxy, so the app's URLs
 * (http://api.mall.example/api/...) stay as they are: /api/ paths are the API, other paths are
 * files from the data folder or uploads (else 404). SMS and image codes are written to its log
 * (stdout and target/stub-server.log, or the file named by -Dstubserver.log).
 */
public final class StubServer implements HttpHandler {

    interface Route {
        JsonObject handle(Call c) throws Exception;
    }

    private static StubServer running;

    private final HttpServer http;
    private final Store store;
    private final List<Object[]> routes = new ArrayList<Object[]>();
    private final PrintStream logFile;

    private StubServer(File dataDir, File log) throws IOException {
        store = new Store(dataDir);
        log.getAbsoluteFile().getParentFile().mkdirs();
        logFile = new PrintStream(new FileOutputStream(log, true), true, "UTF-8");
        AuthRoutes.register(this);
        AddressRoutes.register(this);
        CartRoutes.register(this);
        OrderRoutes.register(this);
        PurseRoutes.register(this);
        GoodsRoutes.register(this);
        ShopRoutes.register(this);
        MiscRoutes.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this);
        http.start();
    }

    /**
     * Starts the server (seeded afresh) unless it runs, points the JVM's HTTP proxy at it and
     * returns its port.
     */
    public static synchronized int start() throws IOException {
        if (running == null) {
            running = new StubServer(new File(System.getProperty("stubserver.data", "stubs/server/data")),
                    new File(System.getProperty("stubserver.log", "target/stub-server.log")));
            running.log("listening on 127.0.0.1:" + running.http.getAddress().getPort());
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(running.http.getAddress().getPort()));
        return running.http.getAddress().getPort();
    }

    /** Stops the server; its store, sessions included, is gone. */
    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running.logFile.close();
            running = null;
        }
    }

    void log(String line) {
        System.out.println("[stub-server] " + line);
        logFile.println(line);
    }

    Store store() {
        return store;
    }

    void on(String method, String path, Route route) {
        routes.add(new Object[]{method, path.split("/"), route});
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String path = uri.getPath();
            byte[] raw = readAll(ex.getRequestBody());
            if (path.startsWith("/api/")) {
                api(ex, path.substring(5), uri.getRawQuery(), raw);
            } else {
                file(ex, path);
            }
        } catch (Exception e) {
            log("error " + ex.getRequestMethod() + " " + ex.getRequestURI() + ": " + e);
            send(ex, 500, "text/plain", String.valueOf(e).getBytes("UTF-8"));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String path, String query, byte[] raw) throws Exception {
        String contentType = ex.getRequestHeaders().getFirst("Content-Type");
        Map<String, String> params = new HashMap<String, String>();
        decodeForm(query, params);
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            decodeForm(new String(raw, "UTF-8"), params);
        }
        Object[] best = null;
        Map<String, String> vars = null;
        int bestScore = -1;
        String[] segs = path.split("/");
        for (Object[] r : routes) {
            String[] p = (String[]) r[1];
            if (!r[0].equals(ex.getRequestMethod()) || p.length != segs.length) {
                continue;
            }
            Map<String, String> v = new HashMap<String, String>();
            int score = 0;
            for (int k = 0; k < p.length && score >= 0; k++) {
                if (p[k].startsWith("{")) {
                    v.put(p[k].substring(1, p[k].length() - 1), URLDecoder.decode(segs[k], "UTF-8"));
                } else if (p[k].equals(segs[k])) {
                    score++;
                } else {
                    score = -1;
                }
            }
            if (score > bestScore) {
                best = r;
                vars = v;
                bestScore = score;
            }
        }
        if (best == null) {
            log("not served: " + ex.getRequestMethod() + " /api/" + path);
            sendJson(ex, 404, Call.fail("404", "not served"), null);
            return;
        }
        Call c = new Call(store, params, vars, raw, contentType, session(ex));
        Store.Session before = c.session;
        JsonObject reply;
        try {
            reply = ((Route) best[2]).handle(c);
        } catch (Call.Fail f) {
            reply = Call.fail(f.code, f.getMessage());
        }
        log(ex.getRequestMethod() + " /api/" + path + (query == null ? "" : "?" + query) + " -> "
                + reply.get("resultCode").getAsString());
        sendJson(ex, 200, reply, c.session != before ? c.session : null);
    }

    private Store.Session session(HttpExchange ex) {
        List<String> cookies = ex.getRequestHeaders().get("Cookie");
        if (cookies != null) {
            for (String header : cookies) {
                for (String cookie : header.split(";")) {
                    String[] kv = cookie.trim().split("=", 2);
                    if (kv.length == 2 && kv[0].equals("JSESSIONID") && store.sessions.containsKey(kv[1])) {
                        return store.sessions.get(kv[1]);
                    }
                }
            }
        }
        return null;
    }

    private void sendJson(HttpExchange ex, int status, JsonObject reply, Store.Session newSession) throws IOException {
        if (newSession != null) {
            ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + newSession.id + "; Path=/");
        }
        send(ex, status, "application/json;charset=UTF-8", J.GSON.toJson(J.pub(reply)).getBytes("UTF-8"));
    }

    /** The QR image of a text: a pickup code, whose address v1/order/QRCode gives (http://static.mall.example/qr/CODE.png), or the invite link. */
    static byte[] qrPng(String code) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 260, 260);
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < m.getWidth(); x++) {
            for (int y = 0; y < m.getHeight(); y++) {
                img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** Uploads, then files of the data folder by path, then pickup QR images (Range honoured); else 404. */
    private void file(HttpExchange ex, String path) throws Exception {
        // The app asks the image server for a size with a suffix ("x.png@800w_400h_90q"): the file is served as it is.
        path = path.contains("@") ? path.substring(0, path.indexOf('@')) : path;
        byte[] bytes = store.uploads.get(path);
        File f = new File(store.dataDir, path);
        if (bytes == null && f.isFile() && !path.contains("..")) {
            bytes = Files.readAllBytes(f.toPath());
        }
        if (bytes == null && path.startsWith("/qr/") && path.endsWith(".png")) {
            bytes = qrPng(path.substring(4, path.length() - 4));
        }
        if (bytes == null) {
            log("404 " + ex.getRequestURI());
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        String range = ex.getRequestHeaders().getFirst("Range");
        int from = 0;
        if (range != null && range.startsWith("bytes=")) {
            from = Math.min(bytes.length, Integer.parseInt(range.substring(6).split("-")[0]));
            ex.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + (bytes.length - 1) + "/" + bytes.length);
        }
        byte[] part = new byte[bytes.length - from];
        System.arraycopy(bytes, from, part, 0, part.length);
        send(ex, range != null ? 206 : 200, path.endsWith(".png") ? "image/png" : "application/octet-stream", part);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            OutputStream out = ex.getResponseBody();
            out.write(body);
            out.close();
        }
    }

    private static void decodeForm(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            String[] kv = pair.split("=", 2);
            into.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
