/*
 * Stand-in for the store's backend: the one PHP script (/app/hg_shop_api.php) that answers every action
 * the app sends. The real server can't be had, so this small HTTP server serves the same wire format from
 * its own in-memory state (Store, seeded from seed.json). Used in-process by the tests and by the start.
 */
package com.belnenor.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StoreServer {

    /** One action of the API (the value of field r): returns what goes under "data". */
    public interface Action {
        Object run(Req q);
    }

    /** A refused request: answered as {"error":code,"message":message}. */
    public static class Refusal extends RuntimeException {
        public final String code;

        public Refusal(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** The fields of one request (query, form or multipart) and its uploaded files. */
    public static class Req {
        public final Map<String, String> fields = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        private final Store store;

        Req(Store store) {
            this.store = store;
        }

        /** The trimmed field, "" when absent. */
        public String p(String key) {
            String v = fields.get(key);
            return v == null ? "" : v.trim();
        }

        /** The field; refused with the message when it is empty. */
        public String need(String key, String message) {
            String v = p(key);
            if (v.isEmpty()) throw new Refusal("1", message);
            return v;
        }

        /** The account whose session userId+token name; error 3 when they match none. */
        public Store.Account user() {
            Store.Account a = store.session(p("userId"), p("token"));
            if (a == null) throw new Refusal("3", "登录失效，请重新登录");
            return a;
        }

        /** The account of the session sent, null when no userId is sent (signed out). */
        public Store.Account userOrNull() {
            return p("userId").isEmpty() ? null : user();
        }

        /** The rows of the page asked for (field page, from 1; absent = 1), PAGE rows a page; [] past the end. */
        public JsonArray page(Iterable<? extends JsonElement> rows) {
            int page;
            try {
                page = Math.max(1, Integer.parseInt(p("page")));
            } catch (NumberFormatException e) {
                page = 1;
            }
            JsonArray out = new JsonArray();
            int i = 0;
            for (JsonElement r : rows) if (i++ >= (page - 1) * PAGE && out.size() < PAGE) out.add(r);
            return out;
        }
    }

    public static final String API = "/app/hg_shop_api.php";
    /** Rows a page of a list: the app's refresh bases count a page as 10 rows. */
    static final int PAGE = 10;

    private final Map<String, Action> actions = new HashMap<>();
    private final Map<String, Function<Req, String>> pages = new HashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer http;
    private final Store store;

    /** Binds 127.0.0.1:port (0 = a free port) and loads the seed; start() begins serving. */
    public StoreServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        store = new Store(baseUrl());
        AccountActions.register(this);
        ShopActions.register(this);
        MemberActions.register(this);
        OrderActions.register(this);
        AfterSaleActions.register(this);
        BrowseActions.register(this);
        ProductActions.register(this);
        MoneyActions.register(this);
        MoreActions.register(this);
        DistributionActions.register(this);
    }

    public void start() {
        http.start();
        System.out.println("StoreServer listening on " + baseUrl());
    }

    public void stop() {
        http.stop(0);
    }

    /** What the app's webServerIp must be set to. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** The server's state; lock it (synchronized (server.store())) while reading it from another thread. */
    public Store store() {
        return store;
    }

    /** The SMS code currently valid for the mobile and purpose (register, login, forget), or null. */
    public String smsCode(String mobile, String purpose) {
        synchronized (store) {
            Store.Sms s = store.sms.get(mobile + "|" + purpose);
            return s == null ? null : s.code;
        }
    }

    void action(String name, Action a) {
        actions.put(name, a);
    }

    void page(String name, Function<Req, String> p) {
        pages.put(name, p);
    }

    /** A file of this package (seed.json, an img/ picture) from the class path. */
    static InputStream open(String name) throws IOException {
        InputStream in = StoreServer.class.getResourceAsStream(name);
        if (in == null) throw new FileNotFoundException(name);
        return in;
    }

    static byte[] read(InputStream in) throws IOException {
        try (InputStream i = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            for (int n; (n = i.read(b)) > 0; ) out.write(b, 0, n);
            return out.toByteArray();
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.matches("/img/[a-z]+\\.png")) {
                byte[] png;
                try {
                    png = read(open(path.substring(1)));
                } catch (IOException e) {
                    send(ex, 404, "text/plain", new byte[0]);
                    return;
                }
                send(ex, 200, "image/png", png);
            } else if (path.startsWith("/upload/")) {
                byte[] b;
                synchronized (store) {
                    b = store.uploads.get(path.substring(8));
                }
                send(ex, b == null ? 404 : 200, "image/jpeg", b == null ? new byte[0] : b);
            } else if (path.equals(MoreActions.APK)) {
                byte[] apk;
                synchronized (store) {
                    apk = MoreActions.apk(store);
                }
                send(ex, 200, "application/vnd.android.package-archive", apk);
            } else if (path.equals(API)) {
                api(ex);
            } else {
                send(ex, 404, "text/plain", new byte[0]);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex) throws IOException {
        Req q = new Req(store);
        form(ex.getRequestURI().getRawQuery(), q);
        byte[] body = read(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/form-data")) multipart(body, type, q);
        else form(new String(body, StandardCharsets.UTF_8), q);
        String r = q.p("r");
        if (r.startsWith("silenceurl.")) {
            Function<Req, String> p = pages.get(r.substring(11));
            String html;
            synchronized (store) {
                html = p != null ? p.apply(q) : store.text(r.substring(11));
            }
            String doc = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                    + "</head><body>" + (html == null ? "<p>页面不存在</p>" : html) + "</body></html>";
            send(ex, html == null ? 404 : 200, "text/html; charset=utf-8", doc.getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonObject reply = new JsonObject();
        synchronized (store) {
            try {
                if (!"2".equals(q.p("i"))) throw new Refusal("1", "参数错误");
                Action a = actions.get(r);
                if (a == null) throw new Refusal("1", "接口不存在");
                reply.addProperty("error", "0");
                reply.add("data", gson.toJsonTree(a.run(q)));
            } catch (Refusal f) {
                reply = new JsonObject();
                reply.addProperty("error", f.code);
                reply.addProperty("message", f.getMessage());
            }
        }
        System.out.println("API " + r + " -> " + reply.get("error").getAsString());
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void form(String text, Req q) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            q.fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    /** Splits a multipart/form-data body: parts with a filename go to files, the others to fields. */
    private static void multipart(byte[] body, String type, Req q) {
        String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            String content = part.substring(head + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            Matcher name = NAME.matcher(headers);
            if (!name.find()) continue;
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (FILENAME.matcher(headers).find()) q.files.put(name.group(1), bytes);
            else q.fields.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** Runs the server on the port given (default: a free one) until the process is ended. */
    public static void main(String[] args) throws IOException {
        new StoreServer(args.length > 0 ? Integer.parseInt(args[0]) : 0).start();
    }
}
