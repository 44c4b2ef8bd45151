// Stand-in for the app's user service (https://user-api.service.example/v1.0.0/) and its
// scanner/partner service (https://scanner-api.service.example/v1.0.0/), which can't be had here:
// one small HTTP server on 127.0.0.1 that serves both under /v1.0.0/, keeps everything in memory
// and does the real work (accounts, SMS codes printed to stdout, sessions, WeChat binding, teams,
// announcements, notices, uploads, web-login QR codes, partners). Request and response field
// names follow the app's own callers in src/main/java (Gson default names).
package backend;

import com.google.gson.*;
import com.sun.net.httpserver.*;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;

public final class BackendServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static volatile BackendServer current;

    /** A failure answered as HTTP 200 with {code, msg, data}. */
    static final class ApiError extends RuntimeException {
        final int code; final transient Object data;
        ApiError(int code, String msg) { this(code, msg, null); }
        ApiError(int code, String msg, Object data) { super(msg); this.code = code; this.data = data; }
    }

    /** One POST call: its JSON body (or multipart fields), caller and store. */
    static final class Call {
        final BackendServer server; final Store st; final JsonObject body; final String token;
        final Store.User user; final Map<String, String> fields = new HashMap<>();
        byte[] file; String fileName;

        Call(BackendServer server, Store st, JsonObject body, String token, Store.User user) {
            this.server = server; this.st = st; this.body = body; this.token = token; this.user = user;
        }

        String str(String key) {
            if (fields.containsKey(key)) return fields.get(key);
            JsonElement e = body.get(key);
            if (e == null || e.isJsonNull()) return null;
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        String need(String key) {
            String v = str(key);
            if (v == null || v.isBlank()) throw new ApiError(0, key + " is required");
            return v.trim();
        }

        int num(String key, int def) {
            String v = str(key);
            if (v == null || v.isBlank()) return def;
            try { return Integer.parseInt(v.trim()); } catch (NumberFormatException e) { throw new ApiError(0, key + " must be a number"); }
        }

        String base() { return server.baseUrl(); }
    }

    interface Handler { Object handle(Call c); }
    private record Route(boolean auth, Handler handler) {}

    private final Map<String, Route> routes = new HashMap<>();
    private volatile Store store = new Store();
    private final Path filesDir;
    private HttpServer http;
    private ExecutorService pool;

    private BackendServer() throws IOException {
        filesDir = Files.createTempDirectory("backend-files");
        UserService.register(this);
        TeamService.register(this);
    }

    void on(String path, boolean auth, Handler h) { routes.put(path, new Route(auth, h)); }

    // ---- lifecycle and test hooks ----

    public static void main(String[] args) throws IOException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8600);
        System.out.println("BackendServer listening on " + s.baseUrl());
        System.out.println("  API base: " + s.baseUrl() + "v1.0.0/   web-login QR: " + s.baseUrl() + "webLoginQr   files in " + s.filesDir);
    }

    /** Starts a server on 127.0.0.1 (port 0 = any free port) with a fresh state. */
    public static BackendServer start(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        BackendServer s = new BackendServer();
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.pool = Executors.newFixedThreadPool(8);
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::exchange);
        s.http.start();
        current = s;
        return s;
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        if (current == this) current = null;
    }

    /** The version appversion/getLatestVersion offers and the oldest one it lets run without updating; read per request. */
    public volatile String latestVersion = TeamService.LATEST_VERSION, minVersion = TeamService.MIN_VERSION;

    /** Shows or hides a mini app in application/getApplicationList (its isShow). */
    public synchronized void showApp(String appId, boolean shown) { TeamService.app(appId).put("isShow", shown ? 1 : 0); }

    /** Drops all state of this instance (accounts, teams, codes, ...); the seed data comes back. */
    public synchronized void resetState() { store = new Store(); }

    /** Resets the most recently started instance. */
    public static void reset() { BackendServer s = current; if (s != null) s.resetState(); }

    /** The last SMS code issued to phone for smsType on the most recently started instance (used or not). */
    public static String lastCode(String phone, int smsType) {
        BackendServer s = current;
        return s == null ? null : s.code(phone, smsType);
    }

    public synchronized String code(String phone, int smsType) {
        Store.Sms sms = store.sms.get(phone + "|" + smsType);
        return sms == null ? null : sms.code;
    }

    /** Issues a web-login QR token; returns the QR content the app scans, e.g. {"qrCodeType":2,"appId":"103","token":"..."}. */
    public synchronized String issueWebLoginQr(String appId) {
        String token = Store.randomHex(16);
        store.webQrs.put(token, new Store.WebQr(token, appId == null || appId.isBlank() ? "103" : appId));
        return GSON.toJson(Store.map("qrCodeType", TeamService.QR_WEB_LOGIN, "appId", store.webQrs.get(token).appId, "token", token));
    }

    public static String webLoginQr(String appId) { return current.issueWebLoginQr(appId); }

    /** A PNG of the QR code for text (as the web login page shows it). */
    public static byte[] qrPng(String text) { return QrCode.png(text, 8); }

    /** Posts a notice (its content the title) to the team named teamName as its owner, as the team's web management does. */
    public static void notice(String teamName, String title) {
        synchronized (current) {
            Store.Team t = current.team(teamName);
            current.store.postNotice(t, t.ownerId, title, title);
        }
    }

    /** The join code of the team named teamName, as its owner's invite page shows it (made there when it has none or it expired). */
    public static String joinCode(String teamName) {
        synchronized (current) {
            Store.Team t = current.team(teamName);
            if (t.joinCode == null || t.codeExpires < System.currentTimeMillis()) TeamService.newCode(current.store, t);
            return t.joinCode;
        }
    }

    /** The partner service's invite link for the team named teamName, as its web page hands it out. */
    public static String partnerLink(String teamName) {
        synchronized (current) { return "https://h5.example/invite?qrCodeType=3&relationId=" + current.team(teamName).teamId; }
    }

    /** The newest team named name. */
    private Store.Team team(String name) {
        Store.Team found = null;
        for (Store.Team t : store.teams.values()) if (t.name.equals(name)) found = t;
        if (found == null) throw new IllegalArgumentException("no team named " + name);
        return found;
    }

    /** The feedback ucFeedback/createFeedback stored, oldest first (each its fields plus feedbackId, userId, createTime). */
    public synchronized List<Map<String, Object>> feedback() { return new ArrayList<>(store.feedback); }

    // ---- HTTP plumbing ----

    private void exchange(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try (ex) {
            if ("GET".equals(ex.getRequestMethod())) { get(ex, path); return; }
            if (!"POST".equals(ex.getRequestMethod())) { send(ex, 405, "text/plain", "POST only".getBytes()); return; }
            Route r = path.startsWith("/v1.0.0/") ? routes.get(path.substring(8)) : null;
            if (r == null) { reply(ex, path, 404, 404, "no such endpoint: " + path, null); return; }
            byte[] raw = ex.getRequestBody().readAllBytes();
            String token = ex.getRequestHeaders().getFirst("token");
            if (token == null) token = ex.getRequestHeaders().getFirst("Authorization");
            if (token != null) token = token.replaceFirst("(?i)^Bearer\\s+", "").trim();
            synchronized (this) {
                Store st = store;
                Store.Session session = token == null ? null : st.sessions.get(token);
                Store.User user = session == null ? null : st.users.get(session.userId);
                if (r.auth && user == null) { reply(ex, path, 401, 401, "token invalid", null); return; }
                try {
                    String ctype = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
                    Call c;
                    if (ctype.toLowerCase().startsWith("multipart/form-data")) {
                        c = new Call(this, st, new JsonObject(), token, user);
                        multipart(c, raw, ctype);
                    } else {
                        String text = new String(raw, StandardCharsets.UTF_8).trim();
                        JsonElement body;
                        try { body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text); }
                        catch (JsonParseException e) { throw new ApiError(0, "the body must be a JSON object"); }
                        if (!body.isJsonObject()) throw new ApiError(0, "the body must be a JSON object");
                        c = new Call(this, st, body.getAsJsonObject(), token, user);
                    }
                    reply(ex, path, 200, 1, "success", r.handler.handle(c));
                } catch (ApiError e) {
                    reply(ex, path, 200, e.code, e.getMessage(), e.data);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply(ex, path, 500, 0, "server error: " + e, null);
        }
    }

    private void reply(HttpExchange ex, String path, int status, int code, String msg, Object data) throws IOException {
        System.out.println(ex.getRequestMethod() + " " + path + " -> " + code + (code == 1 ? "" : " (" + msg + ")"));
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(Store.map("code", code, "msg", msg, "data", data)).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }

    /** multipart/form-data: text parts go to c.fields, the part named "file" to c.file / c.fileName. */
    private static void multipart(Call c, byte[] raw, String ctype) {
        int b = ctype.indexOf("boundary=");
        if (b < 0) throw new ApiError(0, "multipart body without boundary");
        String boundary = "--" + ctype.substring(b + 9).replaceAll("[\";].*$|\"", "").trim();
        String all = new String(raw, StandardCharsets.ISO_8859_1);   // byte-for-byte
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split), content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("(?i)\\bname=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(head);
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (file.find()) {
                c.file = bytes;
                c.fileName = new String(file.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            } else {
                c.fields.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    /** Stores an upload; returns the stored file name. */
    String saveFile(byte[] data, String originalName) throws IOException {
        String ext = originalName == null ? "" : originalName.replaceAll("^.*?(\\.[A-Za-z0-9]{1,5})?$", "$1").toLowerCase();
        String name = Store.randomHex(12) + ext;
        Files.write(filesDir.resolve(name), data);
        return name;
    }

    // ---- GET resources: uploaded files, QR images, icons, applet and invite pages, web-login QR ----

    private void get(HttpExchange ex, String path) throws IOException {
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        if (path.startsWith("/files/")) {
            String name = path.substring(7);
            Path f = filesDir.resolve(name);
            if (!name.matches("[A-Za-z0-9._-]+") || name.startsWith(".") || !Files.isRegularFile(f)) { send(ex, 404, "text/plain", "not found".getBytes()); return; }
            String type = URLConnection.guessContentTypeFromName(name);
            send(ex, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(f));
        } else if (path.equals("/qr")) {
            try { send(ex, 200, "image/png", QrCode.png(q.getOrDefault("text", ""), 8)); }
            catch (IllegalArgumentException e) { send(ex, 400, "text/plain", e.getMessage().getBytes()); }
        } else if (path.startsWith("/icons/") && path.endsWith(".png")) {
            send(ex, 200, "image/png", QrCode.icon(path.substring(7, path.length() - 4)));
        } else if (path.equals("/webLoginQr")) {
            String content = issueWebLoginQr(q.get("appId"));
            String token = JsonParser.parseString(content).getAsJsonObject().get("token").getAsString();
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(Store.map("content", content, "token", token,
                    "qrImage", baseUrl() + "qr?text=" + enc(content), "statusUrl", baseUrl() + "webLoginQr/status?token=" + token)).getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("/webLoginQr/status")) {
            Object status;
            synchronized (this) {
                Store.WebQr w = store.webQrs.get(q.getOrDefault("token", ""));
                status = w == null ? Store.map("status", "unknown")
                        : Store.map("status", w.confirmedBy != null ? "confirmed" : w.scannedBy != null ? "scanned" : "waiting",
                        "userId", w.confirmedBy, "token", w.webToken);
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(status).getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("/applets/") || path.equals("/invite")) {
            String html;
            synchronized (this) { html = path.equals("/invite") ? TeamService.invitePage(store, q) : TeamService.appletPage(path.substring(9)); }
            send(ex, html == null ? 404 : 200, "text/html; charset=utf-8", (html == null ? "not found" : html).getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 404, "text/plain", "not found".getBytes());
        }
    }

    static Map<String, String> query(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null) return m;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    static String enc(String s) { return URLEncoder.encode(s, StandardCharsets.UTF_8); }

    static String html(String s) { return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;"); }
}
