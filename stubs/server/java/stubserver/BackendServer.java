/*
 * STAND-IN for the app's backend, NOT the real server. It serves every path of
 * com.obrador.lib_network.http.ApiUrl under /app/api/ from an in-memory copy of
 * stubs/server/data.json, so tests and the Robolectric launcher can run the app on 127.0.0.1.
 * Answers are {code, msg, data}: "000000" success, "001009" not logged in, "999999" refused.
 * The other version's client (header appType 1) gets "002000" for success, and money in fen.
 * Money is held and answered in yuan (as Convert.doubleToYuan / toYuan(Double) show it); the
 * withdrawal amount that serviceFee and submitApply take is in fen (Convert.toFen). Uploaded and seeded files
 * are served under /files/.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * All request handling runs under this instance's monitor, so the JSON tree and the maps below
 * change one request at a time. Changes stay in memory and are never written back to data.json, so
 * each new instance starts again from the file.
 */
public final class BackendServer {
    /**
     * exchange picks OLD_OK over OK when the request header appType is "1". REFUSED is the code
     * both for handler refusals (HTTP 200) and for the 404, 405 and 500 answers.
     */
    static final String OK = "000000", OLD_OK = "002000", NOT_LOGGED_IN = "001009", REFUSED = "999999", API = "/app/api/";
    /**
     * serializeNulls keeps "data": null in refusals. disableHtmlEscaping keeps characters such as
     * = and & unescaped inside strings like the auth parameter string.
     */
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    /**
     * DAY and TIME are zero-padded and fixed-width, so inRange, the newest-first sorts and the
     * announcement window can compare these strings as text and still get date order.
     */
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final List<String> ACTIVE_WITHDRAWAL = List.of("0", "1", "2", "5");

    /**
     * It may be 0, in which case the socket gets a free port and port() reports the real one once
     * start() has run.
     */
    private final int requestedPort;
    /**
     * The whole data.json tree. prepare and the handlers change it in place, and list() hands out
     * the same objects rather than copies.
     */
    private final JsonObject data;
    /**
     * Fixed when the instance is built, so day offsets, "yesterday" and the today checks on bills
     * stay on the start day. pushAnnouncement and submitApply read the live clock instead.
     */
    private final LocalDate today = LocalDate.now();
    /**
     * Name to bytes. It is seeded from the base64 "files" object of data.json, added to by
     * uploads, and served under /files/.
     */
    private final Map<String, byte[]> files = new HashMap<>();
    /**
     * sendCode replaces the entry and checkCode never removes it, so a code keeps working until a
     * new one is sent for the same phone and purpose.
     */
    private final Map<String, String> codes = new HashMap<>();        // phone|purpose -> last code
    /**
     * Tokens never expire. verifyNewPhone and loginOut remove every token of one user at once.
     */
    private final Map<String, Long> tokens = new HashMap<>();          // token -> userId
    /**
     * getAuthParameter fills it and saveAuth removes it. A second getAuthParameter call replaces
     * the earlier target.
     */
    private final Map<Long, JsonObject> pendingAuth = new HashMap<>(); // userId -> {payType, targetId}
    private final Set<String> verified = new HashSet<>();             // "forget|phone", "oldPhone|userId"
    /**
     * Keyed by the path after /app/api/. route() overwrites, so a path registered twice keeps its
     * last handler.
     */
    private final Map<String, Route> routes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private HttpServer server;

    /**
     * Returns the value that goes under "data" in a success answer.
     */
    private interface Handler { JsonElement handle(Call c) throws Exception; }
    /**
     * The method must match exactly. When auth is true, a request without a token that maps to an
     * existing user is answered NOT_LOGGED_IN before the handler runs.
     */
    private record Route(String method, boolean auth, Handler handler) {}
    /**
     * Handlers throw this to answer REFUSED with the message at HTTP 200. Any other exception
     * becomes HTTP 500.
     */
    private static final class Refused extends RuntimeException {
        private static final long serialVersionUID = 1L;
        Refused(String m) { super(m); }
    }

    /** One request: query parameters, JSON body (or raw multipart bytes), and the logged-in user. */
    private static final class Call {
        /**
         * In s(), a query parameter wins over a body field of the same name.
         */
        final Map<String, String> query = new HashMap<>();
        /**
         * Starts empty, so s() returns "" for every field a request leaves out.
         */
        JsonObject body = new JsonObject();
        /**
         * Set only for multipart requests. The body then stays an empty object.
         */
        byte[] raw;
        String contentType;
        /**
         * Null on an open route called without a valid token.
         */
        JsonObject user;
        boolean old; // the other version's client: answers in its codes and units

        /**
         * A missing key gives "". A JSON number or boolean comes back as its text, and an object
         * or array comes back as JSON text.
         */
        String s(String key) {
            if (query.containsKey(key)) return query.get(key);
            return str(body, key);
        }
        /**
         * Needs user to be set, which holds on auth routes only.
         */
        long uid() { return user.get("userId").getAsLong(); }
    }

    /**
     * The order matters: prepare works on the loaded tree, and the handlers read it. Nothing
     * listens until start() is called.
     */
    public BackendServer(int port) {
        this.requestedPort = port;
        this.data = load();
        prepare();
        registerRoutes();
    }

    /**
     * Binds to the loopback address only. A failed bind becomes an IllegalStateException.
     */
    public synchronized BackendServer start() {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind 127.0.0.1:" + requestedPort, e);
        }
        // One context takes every path, and exchange dispatches from there.
        server.createContext("/", this::exchange);
        server.start();
        return this;
    }

    public int port() { return server == null ? requestedPort : server.getAddress().getPort(); }
    public String host() { return "http://127.0.0.1:" + port(); }
    public String baseUrl() { return host() + API; }
    public void stop() { if (server != null) server.stop(0); }
    public JsonObject data() { return data; }
    /**
     * Tests read the last code sent for a phone and purpose ("login", "register", "forget",
     * "oldPhone", "newPhone" or "withdraw"). The result is null if none was sent.
     */
    public synchronized String smsCode(String phone, String purpose) { return codes.get(phone + "|" + purpose); }

    /**
     * Each call issues a new token and leaves earlier ones valid. The phone may also match a
     * user's account field.
     */
    public synchronized String tokenOf(String phone) {
        JsonObject u = userByPhone(phone);
        if (u == null) throw new IllegalArgumentException("no user with phone " + phone);
        return issueToken(u);
    }

    /**
     * The port comes from the first argument, default 8089. After printing each user's password
     * and a fresh token, join() blocks forever so the process keeps serving.
     */
    public static void main(String[] args) throws Exception {
        BackendServer s = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8089).start();
        System.out.println("Backend stand-in (not the real server) at " + s.baseUrl());
        for (JsonObject u : s.list("users"))
            System.out.println("  user " + str(u, "phone") + " password '" + str(u, "password") + "' token " + s.tokenOf(str(u, "phone")));
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ data loading

    private static JsonObject load() {
        // A /data.json on the class path wins. Otherwise the file is read relative to the working
        // directory.
        try (InputStream in = BackendServer.class.getResourceAsStream("/data.json")) {
            String text = in != null ? new String(in.readAllBytes(), StandardCharsets.UTF_8)
                    : Files.readString(Path.of("stubs/server/data.json"), StandardCharsets.UTF_8);
            return JsonParser.parseString(text).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("no /data.json on the class path and no stubs/server/data.json under " + Path.of("").toAbsolutePath(), e);
        }
    }

    /** Turns day offsets into dates, order rows into objects, and fills defaults. */
    private void prepare() {
        // "files" is removed from the tree, so data() and the answers never carry the base64 text.
        JsonObject files64 = data.remove("files").getAsJsonObject();
        files64.entrySet().forEach(e -> files.put(e.getKey(), Base64.getDecoder().decode(e.getValue().getAsString())));
        // Uploads start empty on each run. Their count numbers the upload names.
        data.add("uploads", new JsonArray());
        JsonObject defaults = data.getAsJsonObject("storeDefaults");
        for (JsonObject s : list("stores"))
            defaults.entrySet().forEach(e -> { if (!s.has(e.getKey())) s.add(e.getKey(), e.getValue().deepCopy()); });
        JsonArray columns = data.getAsJsonArray("orderColumns"), orders = new JsonArray();
        for (JsonElement row : data.getAsJsonArray("orders")) {
            JsonObject o = new JsonObject();
            // A row is an array read by position against orderColumns. A row shorter than the
            // column list throws and the server does not start.
            for (int i = 0; i < columns.size(); i++) o.add(columns.get(i).getAsString(), row.getAsJsonArray().get(i));
            JsonObject store = store(o.get("storeId").getAsLong());
            // An order is "line" when its deviceId is one of its store's lines. It is "device"
            // otherwise, including when the store is not found.
            boolean line = store != null && find(store.getAsJsonArray("lines"), "deviceId", str(o, "deviceId")) != null;
            o.addProperty("kind", line ? "line" : "device");
            // For example, daysAgo 0 gives today's date, a space and the row's time, which is the
            // TIME layout the other code parses and compares.
            o.addProperty("payDate", day(o.get("daysAgo").getAsInt()) + " " + str(o, "time"));
            orders.add(o);
        }
        data.add("orders", orders);
        for (JsonObject r : list("cashRecords")) {
            r.addProperty("applyDate", day(r.get("daysAgo").getAsInt()) + " " + str(r, "time"));
            // Type 1 is a withdrawal and any other type an adjustment. Only labels the row lacks
            // are filled.
            boolean withdrawal = r.get("type").getAsInt() == 1;
            putIfAbsent(r, "billType", withdrawal ? "提现" : "调账");
            putIfAbsent(r, "title", withdrawal ? "提现" : "调账");
            putIfAbsent(r, "accountType", payLabel(str(r, "payType")));
        }
        for (JsonObject a : list("announcements")) {
            String start = day(a.get("startDaysAgo").getAsInt()) + " 00:00:00";
            a.addProperty("startTime", start);
            // day() with a negated offset gives a future date, so the window runs from the start
            // of the day startDaysAgo back to the end of the day endDaysAhead ahead.
            a.addProperty("endTime", day(-a.get("endDaysAhead").getAsInt()) + " 23:59:59");
            for (String k : List.of("announceTime", "createTime", "updateTime")) putIfAbsent(a, k, start);
            // The state default of 1 is what pushAnnouncement requires to show the announcement.
            for (String k : List.of("announceUser", "createUser", "updateUser", "frequency", "pushType", "state", "type")) putIfAbsent(a, k, 1);
            putIfAbsent(a, "delFlag", 0);
            putIfAbsent(a, "remark", "");
            putIfAbsent(a, "scope", "2");
        }
    }

    // ------------------------------------------------------------------ HTTP plumbing

    private void exchange(HttpExchange ex) throws IOException {
        // The try-with-resources closes the exchange on every return path below.
        try (ex) {
            String path = ex.getRequestURI().getPath();
            // "/files/" is seven characters long, and the rest of the path is the file name.
            if (path.startsWith("/files/")) { serveFile(ex, path.substring(7)); return; }
            // getPath has no query string, so the lookup uses the bare path.
            Route route = path.startsWith(API) ? routes.get(path.substring(API.length())) : null;
            if (route == null) { send(ex, 404, reply(REFUSED, "接口不存在: " + path, null)); return; }
            // The method must match exactly, so for example HEAD on a GET route gets 405.
            if (!route.method.equals(ex.getRequestMethod())) { send(ex, 405, reply(REFUSED, "请求方法不支持: " + ex.getRequestMethod(), null)); return; }
            Call c = new Call();
            parseQuery(ex.getRequestURI().getRawQuery(), c.query);
            // The body is read before taking the lock. A missing Content-Type becomes the text
            // "null", so contains() below cannot fail.
            byte[] bytes = ex.getRequestBody().readAllBytes();
            c.contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            c.old = "1".equals(ex.getRequestHeaders().getFirst("appType"));
            JsonObject answer;
            // Parsing, the token lookup and the handler all run under this lock, and serveFile
            // reads files under the same one.
            synchronized (this) {
                try {
                    // Multipart bytes are kept raw for filePart. Any other non-empty body must be
                    // JSON, or parseBody refuses it.
                    if (c.contentType.contains("multipart/")) c.raw = bytes;
                    else if (bytes.length > 0) c.body = parseBody(new String(bytes, StandardCharsets.UTF_8));
                    String token = ex.getRequestHeaders().getFirst("token");
                    Long uid = token == null ? null : tokens.get(token);
                    // A token that is unknown, or whose user no longer exists, is treated as no
                    // token, so open routes still run.
                    c.user = uid == null ? null : user(uid);
                    // A missing login is answered at HTTP 200 with its own code, like a refusal.
                    if (route.auth && c.user == null) answer = reply(NOT_LOGGED_IN, "登录已失效，请重新登录", null);
                    else answer = reply(c.old ? OLD_OK : OK, "操作成功", route.handler.handle(c));
                } catch (Refused r) {
                    answer = reply(REFUSED, r.getMessage(), null);
                } catch (Exception e) {
                    e.printStackTrace();
                    // The 500 is sent while the lock is still held. The return then skips the log
                    // line, and the exchange is still closed.
                    send(ex, 500, reply(REFUSED, "服务器内部错误: " + e, null));
                    return;
                }
            }
            // The message is logged only when the code is not a success code.
            System.out.println("[stub-backend] " + ex.getRequestMethod() + " " + path + " -> " + answer.get("code").getAsString()
                    + (answer.get("code").getAsString().matches(OK + "|" + OLD_OK) ? "" : " " + answer.get("msg").getAsString()));
            send(ex, 200, answer);
        }
    }

    private static JsonObject reply(String code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        // data becomes JSON null rather than being left out, so every answer has all three keys.
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    /** Writes the answer; every "/files/..." string becomes a full URL of this server. */
    private void send(HttpExchange ex, int status, JsonObject answer) throws IOException {
        byte[] out = GSON.toJson(answer).replace("\"/files/", "\"" + host() + "/files/").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] bytes;
        // The name is URL-decoded before lookup, so an encoded name finds the file stored under
        // the plain name.
        synchronized (this) { bytes = files.get(URLDecoder.decode(name, StandardCharsets.UTF_8)); }
        // -1 sends the status with no body. Unknown names and methods other than GET both get 404.
        if (bytes == null || !ex.getRequestMethod().equals("GET")) { ex.sendResponseHeaders(404, -1); return; }
        String lower = name.toLowerCase();
        // The type comes from the name's extension only, for example .JPEG gives image/jpeg.
        // Unknown extensions give octet-stream.
        ex.getResponseHeaders().set("Content-Type", lower.endsWith(".png") ? "image/png" : lower.matches(".*\\.jpe?g") ? "image/jpeg"
                : lower.endsWith(".gif") ? "image/gif" : lower.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    /**
     * A pair without '=' maps to "". A repeated key keeps its last value, and URLDecoder turns '+'
     * into a space.
     */
    private static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static JsonObject parseBody(String text) {
        try {
            JsonElement e = JsonParser.parseString(text);
            // Valid JSON that is not an object, such as an array, is treated as an empty body
            // instead of being refused.
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            throw new Refused("请求格式错误");
        }
    }

    // ------------------------------------------------------------------ small helpers

    static String str(JsonObject o, String key) {
        // A null object and a missing or null key all give "", so callers cannot tell an absent
        // field from an empty one.
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static double num(JsonObject o, String key) {
        String s = str(o, key);
        // "" counts as 0. Text that is not a number throws NumberFormatException, which becomes a
        // 500.
        return s.isEmpty() ? 0 : Double.parseDouble(s);
    }

    /**
     * BigDecimal.valueOf uses the double's shortest decimal text, so 1.005 rounds half-up to 1.01
     * instead of falling to 1.00.
     */
    private static double money(double v) { return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).doubleValue(); }
    /** Yuan as the other version's fen string. */
    static String fen(double yuan) { return BigDecimal.valueOf(yuan).movePointRight(2).setScale(0, RoundingMode.HALF_UP).toPlainString(); }
    /**
     * Like money but as text with exactly two decimals, for example 5 gives "5.00".
     */
    private static String money2(double v) { return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).toPlainString(); }
    private static void putIfAbsent(JsonObject o, String k, Object v) {
        if (o.has(k)) return;
        // Numbers stay numeric. Anything else, including booleans, is stored as its string.
        if (v instanceof Number) o.addProperty(k, (Number) v); else o.addProperty(k, String.valueOf(v));
    }
    private static String payLabel(String payType) { return "1".equals(payType) ? "微信" : "2".equals(payType) ? "支付宝" : "3".equals(payType) ? "银行卡" : ""; }
    private static Refused refuse(String msg) { return new Refused(msg); }

    /**
     * A negative offset gives a future day.
     */
    private String day(int daysAgo) { return today.minusDays(daysAgo).format(DAY); }
    /**
     * Slashes become dashes and only the first ten characters are kept, so a full timestamp
     * compares as its day.
     */
    private static String normDate(String d) { d = d.trim().replace('/', '-'); return d.length() > 10 ? d.substring(0, 10) : d; }

    /** date "yyyy-MM-dd..." within [start, end]; an empty bound is no bound. */
    private static boolean inRange(String date, String start, String end) {
        String d = normDate(date), s = normDate(start), e = normDate(end);
        // Both bounds are inclusive at day level, so an end bound covers its whole day. The text
        // comparison holds only for zero-padded dates.
        return (s.isEmpty() || d.compareTo(s) >= 0) && (e.isEmpty() || d.compareTo(e) <= 0);
    }

    List<JsonObject> list(String key) {
        List<JsonObject> out = new ArrayList<>();
        // A new list over the same objects. Changing an object changes the data, while adding to
        // the list does not.
        data.getAsJsonArray(key).forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    private static JsonObject find(JsonArray array, String key, String value) {
        // Values are compared as text, so a numeric 5 matches "5". The first match wins.
        for (JsonElement e : array) if (str(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        return null;
    }

    private static JsonArray array(List<JsonObject> items) { JsonArray a = new JsonArray(); items.forEach(a::add); return a; }
    private JsonObject user(long id) { return find(data.getAsJsonArray("users"), "userId", String.valueOf(id)); }
    private JsonObject store(long id) { return find(data.getAsJsonArray("stores"), "storeId", String.valueOf(id)); }

    private JsonObject userByPhone(String phone) {
        // The first user whose phone or account equals the argument is returned.
        for (JsonObject u : list("users")) if (str(u, "phone").equals(phone) || str(u, "account").equals(phone)) return u;
        return null;
    }

    private List<JsonObject> storesOf(JsonObject u) {
        return list("stores").stream().filter(s -> str(s, "userId").equals(str(u, "userId"))).toList();
    }

    private JsonObject ownStore(Call c, String storeId) {
        for (JsonObject s : storesOf(c.user)) if (str(s, "storeId").equals(storeId)) return s;
        // A store owned by another user gets the same refusal as one that does not exist.
        throw refuse("店铺不存在");
    }

    /** Orders of the user's stores, newest first, that pass the filter. */
    private List<JsonObject> ordersOf(JsonObject u, Predicate<JsonObject> filter) {
        Set<String> ids = new HashSet<>();
        storesOf(u).forEach(s -> ids.add(str(s, "storeId")));
        // Newest first by payDate text, which TIME keeps in date order.
        return list("orders").stream().filter(o -> ids.contains(str(o, "storeId")) && filter.test(o))
                .sorted(Comparator.comparing((JsonObject o) -> str(o, "payDate")).reversed()).toList();
    }

    private static double sum(List<JsonObject> orders, String type) {
        // Type "1" orders are payments and "2" are refunds. The sum is rounded once after adding.
        return money(orders.stream().filter(o -> str(o, "type").equals(type)).mapToDouble(o -> num(o, "money")).sum());
    }
    private static int count(List<JsonObject> orders, String type) { return (int) orders.stream().filter(o -> str(o, "type").equals(type)).count(); }

    /** A page of the list: body "page" is either {page, per_page} or a number (with "per_page" beside it). */
    private static JsonObject page(List<JsonObject> all, Call c) {
        JsonElement p = c.body.get("page");
        JsonObject pb = p != null && p.isJsonObject() ? p.getAsJsonObject() : c.body;
        // This writes the query values into the request's body object, so oldPage and later reads
        // see them too.
        for (String k : List.of("page", "per_page")) if (c.query.containsKey(k)) pb.addProperty(k, c.query.get(k)); // the old client's query
        // A non-numeric page or per_page throws and becomes a 500.
        int page = (int) num(pb, "page"), per = (int) num(pb, "per_page");
        if (page < 1) page = 1;
        if (per < 1) per = 10;
        int from = Math.min((page - 1) * per, all.size()), to = Math.min(from + per, all.size());
        JsonObject o = new JsonObject();
        o.add("list", array(all.subList(from, to)));
        o.addProperty("total", all.size());
        o.addProperty("totalPages", (all.size() + per - 1) / per);
        return o;
    }

    private String issueToken(JsonObject u) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder t = new StringBuilder("tk");
        // "tk" followed by 32 hex digits from 16 random bytes.
        for (byte x : b) t.append(String.format("%02x", x));
        tokens.put(t.toString(), u.get("userId").getAsLong());
        return t.toString();
    }

    private void sendCode(String phone, String purpose) {
        // Six digits, zero-padded, for example 42 becomes "000042". The code goes to standard
        // output, not to a phone.
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone + "|" + purpose, code);
        System.out.println("[stub-backend SMS] to " + phone + " (" + purpose + "): your code is " + code);
    }

    private void checkCode(String phone, String purpose, String code) {
        if (code.isEmpty()) throw refuse("请输入验证码");
        // A code that matched is left in place, so it can be used again.
        if (!code.equals(codes.get(phone + "|" + purpose))) throw refuse("验证码错误");
    }

    private static void checkPasswords(String password, String confirm) {
        if (password.isEmpty()) throw refuse("请输入密码");
        if (!password.equals(confirm)) throw refuse("两次输入的密码不一致");
    }

    private static void checkUserId(Call c) {
        String id = c.s("userId"); // "null" (no cached user in the app) or empty: the token decides
        // Only a value made of digits that differs from the token's user is refused.
        if (id.matches("\\d+") && !id.equals(str(c.user, "userId"))) throw refuse("用户信息不匹配");
    }

    private static String phoneArg(Call c, String key) {
        String phone = c.s(key).trim();
        if (phone.isEmpty()) throw refuse("请输入手机号");
        return phone;
    }

    private JsonObject userBean(JsonObject u, String token) {
        JsonObject b = u.deepCopy();
        // The caller gets a copy without the password, business and wallet objects. hasPwd below
        // still reflects whether a password is set.
        for (String k : List.of("password", "business", "wallet")) b.remove(k);
        for (String k : List.of("account", "area", "cardNo", "createTime", "email", "name", "nickName", "remarks", "sex")) putIfAbsent(b, k, "");
        putIfAbsent(b, "msgAreaCode", "+86");
        putIfAbsent(b, "appVersion", "3.1.1");
        putIfAbsent(b, "delFlag", 0);
        b.addProperty("hasPwd", str(u, "password").isEmpty() ? 0 : 1);
        b.addProperty("token", token);
        return b;
    }

    /** Balances of a user: lifetime earnings, adjustments and withdrawals in their states. */
    private JsonObject balances(JsonObject u) {
        JsonObject w = u.getAsJsonObject("wallet");
        List<JsonObject> orders = ordersOf(u, o -> true);
        double earnTotal = money(num(w, "earnedBefore") + sum(orders, "1") - sum(orders, "2"));
        double adjust = 0, pending = 0, audit = 0, paid = 0;
        for (JsonObject r : list("cashRecords")) {
            if (!str(r, "userId").equals(str(u, "userId"))) continue;
            String state = str(r, "state");
            // Adjustments count unless their state is "3" or "4". Withdrawals in states other than
            // 0, 1, 2 or 5 count nowhere.
            if (str(r, "type").equals("2")) { if (!state.equals("4") && !state.equals("3")) adjust += num(r, "money"); }
            else if (state.equals("0")) pending += num(r, "money");
            else if (state.equals("1") || state.equals("5")) audit += num(r, "money");
            else if (state.equals("2")) paid += num(r, "money");
        }
        double freeze = num(w, "freezeMoney");
        JsonObject b = new JsonObject();
        b.addProperty("earnTotal", earnTotal);
        b.addProperty("unChargeOff", money(pending));
        b.addProperty("withdrawAuditMoney", money(audit));
        b.addProperty("withdrawMoney", money(paid));
        b.addProperty("freezeMoney", money(freeze));
        // takeOut is everything withdrawn or on its way out: pending, in audit and paid.
        b.addProperty("takeOut", money(pending + audit + paid));
        b.addProperty("usableMoney", money(earnTotal + adjust - pending - audit - paid - freeze));
        return b;
    }

    // ------------------------------------------------------------------ endpoints

    private void route(String method, String path, boolean auth, Handler h) { routes.put(path, new Route(method, auth, h)); }

    /**
     * Old routes go in first. route() overwrites, so a later registration of the same path would
     * replace one of them.
     */
    private void registerRoutes() {
        oldAccountRoutes();
        oldBillRoutes();
        oldStoreRoutes();
        oldCashRoutes();
        // ---- log in, register, passwords
        route("POST", "userLogin/toLogin", false, c -> {
            String account = c.s("account").trim(), password = c.s("password");
            if (account.isEmpty()) throw refuse("请输入登录账号");
            JsonObject u = userByPhone(account);
            if (u == null) throw refuse("该账号未注册");
            // A password, when given, decides the login. Without one, the login code is checked
            // instead.
            if (!password.isEmpty()) {
                if (str(u, "password").isEmpty()) throw refuse("该账号未设置密码，请使用验证码登录");
                if (!password.equals(str(u, "password"))) throw refuse("账号或密码错误");
            } else checkCode(str(u, "phone"), "login", c.s("code"));
            // Each login adds a new token and leaves older ones valid.
            return userBean(u, issueToken(u));
        });
        route("GET", "userInfo/loginMsgCode", false, c -> {
            String phone = phoneArg(c, "phone");
            JsonObject u = userByPhone(phone);
            if (u == null) throw refuse("该手机号未注册");
            // The code is filed under the stored phone, matching the lookup in toLogin.
            sendCode(str(u, "phone"), "login");
            return new JsonPrimitive("验证码已发送");
        });
        route("GET", "userLogin/userRegisterSendCode", false, c -> {
            String phone = phoneArg(c, "account");
            if (userByPhone(phone) != null) throw refuse("该手机号已注册");
            sendCode(phone, "register");
            return new JsonPrimitive("验证码已发送");
        });
        route("POST", "userLogin/userRegister", false, c -> {
            String phone = phoneArg(c, "account"), name = c.s("name").trim();
            if (name.isEmpty()) throw refuse("请输入商户名称");
            if (userByPhone(phone) != null) throw refuse("该手机号已注册");
            checkCode(phone, "register", c.s("code"));
            checkPasswords(c.s("password"), c.s("confirmPassword"));
            // The new id is the largest existing userId plus one, or 1001 when there are no users.
            long userId = list("users").stream().mapToLong(u -> u.get("userId").getAsLong()).max().orElse(1000) + 1;
            JsonObject u = new JsonObject(), b = new JsonObject(), w = new JsonObject();
            u.addProperty("userId", userId);
            u.addProperty("phone", phone);
            u.addProperty("account", phone);
            u.addProperty("password", c.s("password"));
            u.addProperty("name", name);
            u.addProperty("nickName", name);
            // userType defaults to 2 unless the request sends digits.
            u.addProperty("userType", c.s("userType").matches("\\d+") ? Integer.parseInt(c.s("userType")) : 2);
            u.addProperty("createTime", LocalDateTime.now().format(TIME));
            // The business id and code are derived from userId plus 1000.
            b.addProperty("id", userId + 1000);
            b.addProperty("businessCode", "B" + (userId + 1000));
            b.addProperty("businessName", name);
            b.addProperty("licenseType", 1);
            for (String k : List.of("businessLicense", "cardFront", "cardReverse", "head")) b.addProperty(k, "");
            b.addProperty("showReward", 0);
            b.addProperty("showBill", 1);
            b.addProperty("cashSwitch", 1);
            w.addProperty("earnedBefore", 0);
            w.addProperty("freezeMoney", 0);
            w.add("accounts", new JsonArray());
            u.add("business", b);
            u.add("wallet", w);
            data.getAsJsonArray("users").add(u);
            return new JsonPrimitive("注册成功");
        });
        route("GET", "userInfo/sendForgetPasswordCode", false, c -> {
            JsonObject u = userByPhone(phoneArg(c, "phone"));
            if (u == null) throw refuse("该手机号未注册");
            sendCode(str(u, "phone"), "forget");
            return new JsonPrimitive("验证码已发送");
        });
        route("GET", "userInfo/verifyPasswordCode", false, c -> {
            String phone = phoneArg(c, "phone");
            if (userByPhone(phone) == null) throw refuse("该手机号未注册");
            checkCode(phone, "forget", c.s("code"));
            // The marker lets forgetPassword run once for this phone.
            verified.add("forget|" + phone);
            return new JsonPrimitive("验证成功");
        });
        route("POST", "userInfo/forgetPassword", false, c -> {
            String phone = phoneArg(c, "phone");
            JsonObject u = userByPhone(phone);
            if (u == null) throw refuse("该手机号未注册");
            // The password is changed only after the marker from verifyPasswordCode is found.
            if (!verified.contains("forget|" + phone)) throw refuse("请先验证手机验证码");
            checkPasswords(c.s("password"), c.s("confirmPassword"));
            u.addProperty("password", c.s("password"));
            // A refusal above leaves the marker, so the user can retry without a new code.
            verified.remove("forget|" + phone);
            return new JsonPrimitive("密码修改成功");
        });
        route("POST", "userInfo/setPassword", true, c -> {
            // No SMS code is needed here: the token and a matching phone are enough.
            if (!c.s("phone").equals(str(c.user, "phone"))) throw refuse("手机号与当前账号不一致");
            checkPasswords(c.s("password"), c.s("confirmPassword"));
            c.user.addProperty("password", c.s("password"));
            return new JsonPrimitive("密码设置成功");
        });

        // ---- business info and phone change
        route("GET", "businessInfo/getBusinessInfoByBusApp", true, c -> {
            checkUserId(c);
            JsonObject b = c.user.getAsJsonObject("business").deepCopy();
            b.addProperty("businessId", b.get("id").getAsLong());
            b.addProperty("userId", c.uid());
            b.addProperty("userType", c.user.get("userType").getAsInt());
            b.addProperty("businessPhone", str(c.user, "phone"));
            // licenseType 2 gives one label, and every other value gives the other.
            b.addProperty("licenseName", b.get("licenseType").getAsInt() == 2 ? "企业" : "个人");
            for (String k : List.of("createTime", "updateTime", "remarks")) putIfAbsent(b, k, "");
            for (String k : List.of("businessReward", "businessRegionCode", "businessSharedType", "delFlag")) putIfAbsent(b, k, 0);
            putIfAbsent(b, "isOpen", 1);
            b.addProperty("createUser", c.uid());
            b.addProperty("updateUser", c.uid());
            return b;
        });
        route("POST", "businessInfo/editBusinessEditInfo", true, c -> {
            String type = c.s("licenseTypeCode"), name = c.s("businessName").trim();
            // Only type "1" or "2" is accepted, and it is stored as a number.
            if (!type.equals("1") && !type.equals("2")) throw refuse("请选择商户主体类型");
            if (name.isEmpty()) throw refuse("商户名称不能为空");
            JsonObject b = c.user.getAsJsonObject("business");
            b.addProperty("licenseType", Integer.parseInt(type));
            b.addProperty("businessName", name);
            return new JsonPrimitive("修改成功");
        });
        // Changing the phone takes four calls in order: code to the old phone, verify it (which
        // sets a marker), code to the new phone, then verifyNewPhone.
        route("POST", "userInfo/sendMsgToOldPhone", true, c -> {
            checkUserId(c);
            String phone = phoneArg(c, "oldPhone");
            if (!phone.equals(str(c.user, "phone"))) throw refuse("原手机号不正确");
            sendCode(phone, "oldPhone");
            return new JsonPrimitive("验证码已发送");
        });
        route("POST", "userInfo/verifyOldPhone", true, c -> {
            checkUserId(c);
            String phone = phoneArg(c, "oldPhone");
            if (!phone.equals(str(c.user, "phone"))) throw refuse("原手机号不正确");
            checkCode(phone, "oldPhone", c.s("code"));
            verified.add("oldPhone|" + c.uid());
            return new JsonPrimitive("验证成功");
        });
        route("POST", "userInfo/sendMsgToNewPhone", true, c -> {
            checkUserId(c);
            String phone = phoneArg(c, "newPhone");
            if (phone.equals(str(c.user, "phone"))) throw refuse("新手机号不能与原手机号相同");
            if (userByPhone(phone) != null) throw refuse("该手机号已被注册");
            sendCode(phone, "newPhone");
            return new JsonPrimitive("验证码已发送");
        });
        route("POST", "userInfo/verifyNewPhone", true, c -> {
            checkUserId(c);
            String phone = phoneArg(c, "newPhone");
            // This marker is set by verifyOldPhone and removed below.
            if (!verified.contains("oldPhone|" + c.uid())) throw refuse("请先验证原手机号");
            if (userByPhone(phone) != null) throw refuse("该手机号已被注册");
            checkCode(phone, "newPhone", c.s("code"));
            c.user.addProperty("phone", phone);
            c.user.addProperty("account", phone);
            verified.remove("oldPhone|" + c.uid());
            // This removes the caller's current token too, so the next authenticated request gets
            // NOT_LOGGED_IN.
            tokens.values().removeIf(id -> id == c.uid()); // the app logs in again with the new phone
            return new JsonPrimitive("手机号修改成功");
        });

        // ---- home and stores
        route("POST", "firstPageBusiness/selectFirstPageBusiness", true, c -> {
            // payDate starts with "yyyy-MM" for the month test, and with day(1) for yesterday.
            String month = today.format(DateTimeFormatter.ofPattern("yyyy-MM")), yesterday = day(1);
            List<JsonObject> m = ordersOf(c.user, o -> str(o, "payDate").startsWith(month));
            List<JsonObject> y = ordersOf(c.user, o -> str(o, "payDate").startsWith(yesterday));
            JsonObject bal = balances(c.user), b = new JsonObject();
            int on = 0, off = 0;
            for (JsonObject s : storesOf(c.user))
                for (JsonElement d : s.getAsJsonArray("devices")) { if (num(d.getAsJsonObject(), "state") == 1) on++; else off++; }
            b.add("earnTotal", bal.get("earnTotal"));
            b.addProperty("earnMonth", money(sum(m, "1") - sum(m, "2")));
            b.addProperty("earnYesterday", money(sum(y, "1") - sum(y, "2")));
            // takeIn repeats earnTotal, and surplus is the usable balance.
            b.add("takeIn", bal.get("earnTotal"));
            b.add("takeOut", bal.get("takeOut"));
            b.add("surplus", bal.get("usableMoney"));
            b.addProperty("onLineDev", on);
            b.addProperty("offLineDev", off);
            b.addProperty("cashSwitch", c.user.getAsJsonObject("business").get("cashSwitch").getAsInt());
            return b;
        });
        route("GET", "reportForBusiness/storeHome", true, c -> {
            // Splits the user's orders by the kind set in prepare, then counts payments and
            // refunds in each.
            List<JsonObject> dev = ordersOf(c.user, o -> str(o, "kind").equals("device")), line = ordersOf(c.user, o -> str(o, "kind").equals("line"));
            JsonObject b = new JsonObject();
            b.addProperty("deviceOrderNum", count(dev, "1"));
            b.addProperty("deviceRefundOrderNum", count(dev, "2"));
            b.addProperty("lineOrderNum", count(line, "1"));
            b.addProperty("lineRefundOrderNum", count(line, "2"));
            return b;
        });
        // One row per owned store, with device, line and payment counts, paged by page().
        route("POST", "reportForBusiness/storeHomeInfo", true, c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject s : storesOf(c.user)) {
                JsonObject r = new JsonObject();
                JsonArray devices = s.getAsJsonArray("devices");
                r.add("id", s.get("storeId"));
                r.add("storeId", s.get("storeId"));
                r.add("storeName", s.get("storeName"));
                r.add("storeCode", s.get("storeCode"));
                r.addProperty("deviceNum", devices.size());
                int offline = 0;
                for (JsonElement d : devices) if (num(d.getAsJsonObject(), "state") != 1) offline++;
                r.addProperty("offLineDeviceNum", offline);
                r.addProperty("lineNum", s.getAsJsonArray("lines").size());
                // Counts payments only across the store's orders.
                r.addProperty("orderNum", count(ordersOf(c.user, o -> str(o, "storeId").equals(str(s, "storeId"))), "1"));
                r.addProperty("isChecked", false);
                rows.add(r);
            }
            return page(rows, c);
        });
        route("GET", "reportForBusiness/storeHomeDeviceInfo", true, c -> {
            // Returns every device of the store unpaged, after ownStore has checked that the
            // caller owns it.
            JsonObject s = ownStore(c, c.s("storeId"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : s.getAsJsonArray("devices")) rows.add(deviceRow(c, s, e.getAsJsonObject()));
            return array(rows);
        });
        route("POST", "businessAppStoreInfo/selectLineOrderDetails", true, c -> {
            JsonObject s = ownStore(c, c.s("storeId"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : s.getAsJsonArray("lines")) {
                JsonObject r = deviceRow(c, s, e.getAsJsonObject());
                r.add("deviceTypeName", e.getAsJsonObject().get("deviceTypeName"));
                // successCount repeats orderNum, the line's payment count.
                r.addProperty("successCount", r.get("orderNum").getAsInt());
                rows.add(r);
            }
            return page(rows, c);
        });
        route("GET", "storeOperate/getStore", true, c -> {
            // This route reads the store id from the "id" parameter. The answer is a copy, so
            // removing the fields below leaves the stored store intact.
            JsonObject s = ownStore(c, c.s("id")).deepCopy(), b = c.user.getAsJsonObject("business");
            for (String k : List.of("devices", "lines", "userId")) s.remove(k);
            s.add("businessId", b.get("id"));
            s.add("businessName", b.get("businessName"));
            s.addProperty("businessPhone", str(c.user, "phone"));
            s.add("businessReward", b.get("businessReward"));
            s.add("licenseType", b.get("licenseType"));
            return s;
        });
        route("POST", "businessAppStoreInfo/editBusinessEditStoreInfo", true, c -> {
            JsonObject s = ownStore(c, c.s("storeId"));
            String image = c.s("storeImage").trim();
            if (image.isEmpty()) throw refuse("请先上传门头照片");
            // A URL of this server is stored as its relative /files/ path, so send() rewrites it
            // for whatever host serves it later. Any other URL is stored as given.
            s.addProperty("storeImage", image.startsWith(host() + "/files/") ? image.substring(host().length()) : image);
            return new JsonPrimitive("修改成功");
        });
        route("POST", "reportForBusiness/getStoreIncome", true, c -> page(storeIncomes(c), c));
        // Totals are taken over every matching store, not one page.
        route("POST", "reportForBusiness/getAllStoreIncome", true, c -> {
            double income = 0, refund = 0;
            int n = 0;
            for (JsonObject r : storeIncomes(c)) { income += num(r, "storeIncome"); refund += num(r, "storeRefundMoney"); n += (int) num(r, "storeOrderNum"); }
            JsonObject b = new JsonObject();
            b.addProperty("myIncome", money(income));
            b.addProperty("refundMoney", money(refund));
            b.addProperty("successOrderNum", n);
            return b;
        });

        // ---- bills
        route("POST", "reportBusinessDayBill/selectBusinessBillList", true, c -> {
            String start = c.s("startDate"), end = c.s("endDate");
            // Reverse key order lists days newest first.
            TreeMap<String, List<JsonObject>> byDay = new TreeMap<>(Comparator.reverseOrder());
            for (JsonObject o : ordersOf(c.user, o -> inRange(str(o, "payDate"), start, end)))
                byDay.computeIfAbsent(str(o, "payDate").substring(0, 10), k -> new ArrayList<>()).add(o);
            List<JsonObject> rows = new ArrayList<>();
            byDay.forEach((d, os) -> {
                JsonObject b = bill(os, d);
                // A day's bill is dated the next day. Today's bill has no date yet.
                b.addProperty("outBillDate", d.equals(today.format(DAY)) ? "" : LocalDate.parse(d).plusDays(1).format(DAY));
                rows.add(b);
            });
            return page(rows, c);
        });
        route("POST", "reportBusinessDayBill/selectBusinessBillStatistical", true, c -> {
            String start = c.s("startDate"), end = c.s("endDate");
            // The label is "start~end", or "" when neither bound is given.
            JsonObject b = bill(ordersOf(c.user, o -> inRange(str(o, "payDate"), start, end)), start.isEmpty() && end.isEmpty() ? "" : start + "~" + end);
            b.addProperty("outBillDate", "");
            return b;
        });
        route("POST", "reportBusinessDayBill/selectBusinessOrder", true, c -> {
            String billDate = c.s("billDate"), orderId = c.s("orderId").trim(), type = c.s("type");
            List<JsonObject> rows = new ArrayList<>();
            // Each empty filter matches everything. billDate is compared as a day prefix and
            // orderId as a substring.
            for (JsonObject o : ordersOf(c.user, o -> (billDate.isEmpty() || str(o, "payDate").startsWith(normDate(billDate)))
                    && (orderId.isEmpty() || str(o, "orderId").contains(orderId)) && (type.isEmpty() || str(o, "type").equals(type))
                    && inRange(str(o, "payDate"), c.s("payDateStart"), c.s("payDateEnd")))) {
                JsonObject r = new JsonObject();
                for (String k : List.of("orderId", "money", "payDate", "type", "storeId", "deviceId")) r.add(k, o.get(k));
                rows.add(r);
            }
            return page(rows, c);
        });

        // ---- cash out
        route("GET", "financeWithdrawDetails/index", true, c -> {
            JsonObject bal = balances(c.user), setup = data.getAsJsonObject("withdrawSetup"), b = new JsonObject();
            for (String k : List.of("usableMoney", "unChargeOff", "withdrawAuditMoney", "withdrawMoney", "freezeMoney")) b.add(k, bal.get(k));
            // totalMoney leaves out money already paid, so with the balances example it is
            // 70+20+10+15 = 115.
            double usable = num(bal, "usableMoney"), total = usable + num(bal, "unChargeOff") + num(bal, "withdrawAuditMoney") + num(bal, "freezeMoney");
            b.addProperty("totalMoney", money(total));
            b.addProperty("accountBalance", money(total));
            b.add("minWithdrawMoney", setup.get("minWithdrawMoney"));
            b.addProperty("serviceValue", rateText());
            b.add("list", c.user.getAsJsonObject("wallet").getAsJsonArray("accounts").deepCopy());
            b.addProperty("relationType", 1);
            // The latest applyDate among the user's withdrawals, or "" when there are none.
            b.addProperty("lastEpDate", list("cashRecords").stream().filter(r -> str(r, "userId").equals(str(c.user, "userId")) && str(r, "type").equals("1"))
                    .map(r -> str(r, "applyDate")).max(String::compareTo).orElse(""));
            boolean open = c.user.getAsJsonObject("business").get("cashSwitch").getAsInt() == 1;
            b.addProperty("submitApplyButtonState", open);
            b.addProperty("submitApplyButtonHideMsg", open ? "" : "提现功能暂未开放");
            // The old client gets these fields as fen strings.
            return c.old ? inFen(b, "usableMoney", "unChargeOff", "withdrawAuditMoney", "withdrawMoney", "freezeMoney", "totalMoney", "accountBalance", "minWithdrawMoney") : b;
        });
        route("GET", "financeWithdrawDetails/serviceFee", true, c -> {
            // amount refuses values that are not positive. For example, "1000" fen becomes 10.0
            // yuan.
            double m = amount(c.s("money")) / 100; // the app sends fen
            // With feeRate 0.01 and 10 yuan, the fee is 0.10 and realMoney is "9.90".
            double fee = money(m * num(data.getAsJsonObject("withdrawSetup"), "feeRate"));
            JsonObject b = new JsonObject();
            b.addProperty("serviceMoney", money2(fee));
            b.addProperty("realMoney", money2(m - fee));
            b.addProperty("serviceValue", rateText());
            return c.old ? inFen(b, "serviceMoney", "realMoney") : b;
        });
        route("GET", "financeWithdrawDetails/sendValidCode", true, c -> {
            String phone = phoneArg(c, "phone");
            if (!phone.equals(str(c.user, "phone"))) throw refuse("手机号与当前账号不一致");
            sendCode(phone, "withdraw");
            return new JsonPrimitive("验证码已发送");
        });
        route("GET", "financeWithdrawDetails/getAuthParameter", true, c -> {
            String payType = c.s("payType");
            // payType must be "1", "2" or "3", and the withdraw code must have been sent to the
            // user's own phone.
            if (!payType.matches("[123]")) throw refuse("不支持的授权方式");
            checkCode(str(c.user, "phone"), "withdraw", c.s("validCode"));
            String target = "T" + System.currentTimeMillis() + random.nextInt(1000);
            JsonObject pending = new JsonObject();
            pending.addProperty("payType", payType);
            pending.addProperty("targetId", target);
            // Stored for saveAuth. A second call replaces the first target.
            pendingAuth.put(c.uid(), pending);
            // Each text returned embeds the new target id, which links it to this pending entry.
            return new JsonPrimitive(payType.equals("2")
                    ? "apiname=com.alipay.account.auth&app_id=2021000000000000&app_name=mc&auth_type=AUTHACCOUNT&biz_type=openservice"
                      + "&method=alipay.open.auth.sdk.code.get&pid=2088000000000000&product_id=APP_FAST_LOGIN&scope=kuaijie"
                      + "&sign_type=RSA2&target_id=" + target + "&sign=stand-in"
                    : payType.equals("3") ? "bank&state=" + target
                    : "appid=wx0000000000000000&scope=snsapi_userinfo&state=" + target);
        });
        route("POST", "financeWithdrawDetails/saveAuth", true, c -> {
            JsonObject pending = pendingAuth.get(c.uid());
            boolean bank = c.s("payType").equals("3"); // a bank card is bound by its details
            // A bank card can be bound without a pending entry. The other types need one from
            // getAuthParameter.
            if (pending == null && !bank) throw refuse("授权已失效，请重新验证手机号");
            String code = c.s("authCode").isEmpty() ? c.s("code") : c.s("authCode");
            String openId = bank ? c.s("bankCard") : c.s("openId").isEmpty() ? c.s("alipayOpenId") : c.s("openId");
            // Without a payType in the request, the pending entry's type is used.
            String payType = c.s("payType").isEmpty() ? str(pending, "payType") : c.s("payType");
            if (code.isEmpty() && !bank) throw refuse("授权码不能为空");
            if (!payType.matches("[123]")) throw refuse("不支持的授权方式");
            if (bank && (openId.isEmpty() || c.s("name").isEmpty())) throw refuse("请填写完整的银行卡信息");
            // Without an openId, one is made from the auth code, for example code "abc" with
            // payType 1 gives "o_wx_abc".
            if (openId.isEmpty()) openId = (payType.equals("1") ? "o_wx_" : "o_ali_") + code;
            JsonArray accounts = c.user.getAsJsonObject("wallet").getAsJsonArray("accounts");
            // A user keeps at most one account per payType, so binding again replaces the old
            // account.
            for (int i = accounts.size() - 1; i >= 0; i--) if (str(accounts.get(i).getAsJsonObject(), "payType").equals(payType)) accounts.remove(i);
            int next = 1 + list("users").stream().mapToInt(u -> u.getAsJsonObject("wallet").getAsJsonArray("accounts").size()).sum();
            String id;
            // Ids start after the count of all users' accounts, and any id already in use is
            // skipped.
            do id = "PA" + next++; while (accountById(id) != null);
            JsonObject a = new JsonObject();
            a.addProperty("payAccountId", id);
            a.addProperty("payType", Integer.parseInt(payType));
            a.addProperty("nickName", bank ? c.s("name") : str(c.user, "name"));
            a.addProperty("openId", openId);
            a.addProperty("payHead", bank ? "" : "/files/head.png");
            a.addProperty("phone", bank ? c.s("phone") : str(c.user, "phone"));
            if (bank) a.addProperty("idCard", c.s("idCard"));
            accounts.add(a);
            pendingAuth.remove(c.uid());
            return new JsonPrimitive("授权成功");
        });
        route("POST", "financeWithdrawDetails/submitApply", true, c -> {
            // min is in yuan, while money arrives in fen. The checks run in order: switch,
            // minimum, balance, then bound account.
            double m = amount(c.s("money")) / 100, min = num(data.getAsJsonObject("withdrawSetup"), "minWithdrawMoney");
            if (c.user.getAsJsonObject("business").get("cashSwitch").getAsInt() != 1) throw refuse("提现功能暂未开放");
            if (m < min) throw refuse("提现金额不能低于最小提现金额" + money2(min) + "元");
            if (m > num(balances(c.user), "usableMoney")) throw refuse("可提现余额不足");
            JsonObject account = find(c.user.getAsJsonObject("wallet").getAsJsonArray("accounts"), "payAccountId", c.s("payAccountId"));
            if (account == null) throw refuse("请先绑定提现账户");
            double fee = money(m * num(data.getAsJsonObject("withdrawSetup"), "feeRate"));
            JsonObject r = new JsonObject();
            // The record id is the largest existing id plus one, or 1 when there are none.
            r.addProperty("id", list("cashRecords").stream().mapToLong(x -> x.get("id").getAsLong()).max().orElse(0) + 1);
            r.addProperty("userId", c.uid());
            r.addProperty("type", 1);
            r.addProperty("money", money(m));
            r.addProperty("rateMoney", fee);
            r.addProperty("serviceMoney", fee);
            r.addProperty("realMoney", money(m - fee));
            // State "0" counts as pending in balances, so usableMoney drops at once.
            r.addProperty("state", "0");
            r.addProperty("payType", str(account, "payType"));
            r.addProperty("payAccountId", str(account, "payAccountId"));
            r.addProperty("accountInfo", payLabel(str(account, "payType")) + "(" + str(account, "nickName") + ")");
            r.addProperty("accountType", payLabel(str(account, "payType")));
            r.addProperty("applyDate", LocalDateTime.now().format(TIME));
            r.addProperty("billType", "提现");
            r.addProperty("title", "提现");
            r.addProperty("remarks", "");
            data.getAsJsonArray("cashRecords").add(r);
            return new JsonPrimitive("提现申请已提交");
        });
        route("POST", "financeWithdrawDetails/getWithdrawalRcordList", true, c -> {
            String state = c.s("state"), type = c.s("type");
            List<JsonObject> rows = list("cashRecords").stream().filter(r -> str(r, "userId").equals(str(c.user, "userId"))
                            && (state.isEmpty() || str(r, "state").equals(state)) && (type.isEmpty() || str(r, "type").equals(type))
                            && inRange(str(r, "applyDate"), c.s("applyStart"), c.s("applyEnd")))
                    .sorted(Comparator.comparing((JsonObject r) -> str(r, "applyDate")).reversed()).toList();
            // Converts copies, so the stored amounts stay in yuan.
            if (c.old) rows = rows.stream().map(r -> inFen(r.deepCopy(), "money", "rateMoney", "serviceMoney", "realMoney")).toList();
            return page(rows, c);
        });

        // ---- misc
        route("POST", "upload/uploadImg", true, c -> {
            Object[] part = filePart(c.raw, c.contentType);
            if (part == null || ((byte[]) part[1]).length == 0) throw refuse("请选择上传文件");
            // Only letters, digits, dots, underscores and dashes are kept, for example "my
            // photo.JPG" becomes "myphoto.JPG".
            String clean = ((String) part[0]).replaceAll("[^A-Za-z0-9._-]", "");
            // The "up" number is one more than the uploads so far, which keeps names distinct
            // within a run. A name that cleans down to nothing becomes image.jpg.
            String name = "up" + (data.getAsJsonArray("uploads").size() + 1) + "-" + (clean.isEmpty() ? "image.jpg" : clean);
            files.put(name, (byte[]) part[1]);
            JsonObject u = new JsonObject();
            u.addProperty("name", name);
            u.addProperty("size", ((byte[]) part[1]).length);
            u.addProperty("userId", c.uid());
            data.getAsJsonArray("uploads").add(u);
            // Returns the absolute URL, while the store edit routes keep only the relative part.
            return new JsonPrimitive(host() + "/files/" + name);
        });
        route("GET", "warningAnnouncement/pushAnnouncement", true, c -> {
            String now = LocalDateTime.now().format(TIME);
            // Uses the live time in TIME layout, so the window compares as text, both ends
            // inclusive.
            return array(list("announcements").stream().filter(a -> num(a, "state") == 1
                    && str(a, "startTime").compareTo(now) <= 0 && str(a, "endTime").compareTo(now) >= 0).toList());
        });
        route("POST", "articleVersion/getNewVersion", false, c -> data.getAsJsonObject("version").deepCopy());
        route("GET", "sysDict/dicts", false, c -> {
            if (c.s("codes").isBlank()) throw refuse("请传入字典编码");
            // Announcements come back in data.json order, not in the order the codes were
            // requested.
            List<String> wanted = Arrays.asList(c.s("codes").split(","));
            JsonArray out = new JsonArray();
            for (JsonObject d : list("dicts")) {
                if (!wanted.contains(str(d, "dictCode"))) continue;
                JsonObject b = new JsonObject();
                for (String k : List.of("id", "dictCode", "dictName")) b.add(k, d.get(k));
                // The counter is shared by the whole tree, so item ids run 1, 2, 3 depth-first
                // within each dictionary.
                b.add("dicts", dictItems(d.getAsJsonArray("items"), str(d, "id"), 0, new int[] {0}));
                if (c.old) { // the other version's names: a group's code, an item's key and title, a payload's code and name
                    b.add("code", d.get("dictCode"));
                    for (JsonElement e : b.getAsJsonArray("dicts")) {
                        JsonObject item = e.getAsJsonObject(), payload = item.getAsJsonObject("payload");
                        item.add("key", payload.get("itemValue"));
                        item.add("title", payload.get("itemText"));
                        payload.add("code", payload.get("itemValue"));
                        payload.add("name", payload.get("itemText"));
                    }
                }
                out.add(b);
            }
            return out;
        });
    }

    // ------------------------------------------------------------------ the other version's own routes (appType 1)

    /** Old password reset and phone change. */
    private void oldAccountRoutes() {
        route("POST", "userInfo/forgetPass", false, c -> { // one step: the "forget" code and the new password
            // One call checks the "forget" code and sets the password. Unlike forgetPassword, it
            // needs no confirmation field and no prior verify step.
            JsonObject u = userByPhone(phoneArg(c, "phoneNum"));
            if (u == null) throw refuse("该手机号未注册");
            checkCode(str(u, "phone"), "forget", c.s("code"));
            if (c.s("password").isEmpty()) throw refuse("请输入密码");
            u.addProperty("password", c.s("password"));
            return new JsonPrimitive("密码修改成功");
        });
        route("GET", "userInfo/postAgentEmpSms", true, c -> { // the current phone, or a new one
            String phone = phoneArg(c, "phone");
            // The caller's own phone gets an "oldPhone" code. Any other phone must be unregistered
            // and gets a "newPhone" code.
            if (phone.equals(str(c.user, "phone"))) { sendCode(phone, "oldPhone"); return new JsonPrimitive("验证码已发送"); }
            if (userByPhone(phone) != null) throw refuse("该手机号已被注册");
            sendCode(phone, "newPhone");
            return new JsonPrimitive("验证码已发送");
        });
        route("POST", "userInfo/postoldPhone", true, c -> {
            String phone = phoneArg(c, "phone");
            if (!phone.equals(str(c.user, "phone"))) throw refuse("原手机号不正确");
            checkCode(phone, "oldPhone", c.s("code"));
            // The 16 hex digits are returned to the client and must come back as "token" to
            // postAgentEmp, together with the user id.
            String token = String.format("%016x", random.nextLong());
            verified.add("changeToken|" + c.uid() + "|" + token);
            return new JsonPrimitive(token);
        });
        route("POST", "userInfo/postAgentEmp", true, c -> {
            String phone = phoneArg(c, "phone");
            if (!verified.contains("changeToken|" + c.uid() + "|" + c.s("token"))) throw refuse("请先验证原手机号");
            if (userByPhone(phone) != null) throw refuse("该手机号已被注册");
            checkCode(phone, "newPhone", c.s("code"));
            c.user.addProperty("phone", phone);
            c.user.addProperty("account", phone);
            // Unlike verifyNewPhone, this leaves the user's login tokens valid.
            verified.remove("changeToken|" + c.uid() + "|" + c.s("token"));
            return new JsonPrimitive("手机号修改成功");
        });
        route("POST", "userLogin/loginOut", true, c -> {
            // Every token of the user is dropped, not only the one sent.
            tokens.values().removeIf(id -> id == c.uid());
            return new JsonPrimitive("退出成功");
        });
    }

    // ---- (old account routes end)

    /** Old bill list, bill detail and order detail. */
    private void oldBillRoutes() {
        route("GET", "reportBusinessDayBill/getBillList", true, c -> {
            String start = c.s("startDate"), end = c.s("endDate");
            List<JsonObject> all = ordersOf(c.user, o -> inRange(str(o, "payDate"), start, end));
            TreeMap<String, List<JsonObject>> byDay = new TreeMap<>(Comparator.reverseOrder());
            // Groups orders by their payDate day, with the newest day first.
            for (JsonObject o : all) byDay.computeIfAbsent(str(o, "payDate").substring(0, 10), k -> new ArrayList<>()).add(o);
            List<JsonObject> rows = new ArrayList<>();
            byDay.forEach((d, os) -> {
                JsonObject r = new JsonObject();
                r.addProperty("reportTime", d);
                // The old layout names the next-day bill date createTime. It is empty for today.
                r.addProperty("createTime", d.equals(today.format(DAY)) ? "" : LocalDate.parse(d).plusDays(1).format(DAY));
                r.addProperty("incomeMoney", fen(sum(os, "1")));
                r.addProperty("refundMoney", fen(sum(os, "2")));
                r.addProperty("userEarn", fen(sum(os, "1") - sum(os, "2")));
                r.addProperty("userBaseEarn", fen(sum(os, "1") - sum(os, "2")));
                rows.add(r);
            });
            // pageResult holds one page of days, while the totals below cover every day in range.
            JsonObject b = new JsonObject(), pageResult = oldPage(rows, c);
            b.addProperty("incomeMoney", fen(sum(all, "1")));
            b.addProperty("refundMoney", fen(sum(all, "2")));
            b.addProperty("earnMoney", fen(sum(all, "1") - sum(all, "2")));
            b.addProperty("baseMoney", fen(sum(all, "1") - sum(all, "2")));
            b.addProperty("showBill", str(c.user.getAsJsonObject("business"), "showBill"));
            b.add("pageResult", pageResult);
            return b;
        });
        route("GET", "reportBusinessDayBill/pageBillDetails", true, c -> {
            checkUserId(c);
            // An empty billDate matches every order, since any payDate starts with "".
            String billDate = normDate(c.s("billDate")), orderId = c.s("orderId").trim(), type = c.s("type");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : ordersOf(c.user, o -> str(o, "payDate").startsWith(billDate)
                    && (orderId.isEmpty() || str(o, "orderId").contains(orderId)) && (type.isEmpty() || str(o, "type").equals(type)))) {
                JsonObject r = new JsonObject();
                r.add("orderId", o.get("orderId"));
                r.add("type", o.get("type"));
                r.addProperty("userRewardMoney", fen(num(o, "money")));
                r.addProperty("orderRewardMoney", fen(num(o, "money")));
                r.addProperty("rewardTime", str(o, "payDate"));
                r.addProperty("payTime", str(o, "payDate"));
                r.addProperty("deviceType", deviceTypeCode(o));
                r.addProperty("userId", c.uid());
                rows.add(r);
            }
            return oldPage(rows, c);
        });
        route("GET", "orders/getOrdersDetail", true, c -> {
            List<JsonObject> os = ordersOf(c.user, o -> str(o, "orderId").equals(c.s("orderId")));
            // The order must have a payment. Refunds with the same orderId still count toward
            // refundMoney below.
            JsonObject o = os.stream().filter(x -> str(x, "type").equals("1")).findFirst().orElseThrow(() -> refuse("订单不存在"));
            JsonObject store = store(o.get("storeId").getAsLong()), more = orderDetails(str(o, "orderId"));
            JsonObject line = find(store.getAsJsonArray("lines"), "deviceId", str(o, "deviceId"));
            // payDate must parse in the TIME layout, which prepare guarantees for seeded orders.
            LocalDateTime paid = LocalDateTime.parse(str(o, "payDate"), TIME);
            int minutes = (int) num(more, "rentMinutes");
            JsonObject b = new JsonObject();
            b.add("orderid", o.get("orderId"));
            for (String k : List.of("tradeNo", "orderPlace", "userId", "depositType", "rentSlot", "returnSlot", "termianid")) b.addProperty(k, str(more, k));
            // The rent start is payDate minus rentMinutes. For example, 135 minutes gives
            // "2小时15分钟".
            b.addProperty("rentTime", paid.minusMinutes(minutes).format(TIME));
            if (line == null) b.addProperty("overTimeStr", str(o, "payDate")); // a charging line is bought, not returned
            b.addProperty("payTime", str(o, "payDate"));
            b.addProperty("rentHour", minutes / 60 + "小时" + minutes % 60 + "分钟");
            b.addProperty("storeName", str(store, "storeName"));
            b.addProperty("returnStoreName", str(store, "storeName"));
            b.addProperty("rentaddress", str(store, "storeArea") + str(store, "storeAddress"));
            b.addProperty("returnaddress", str(store, "storeArea") + str(store, "storeAddress"));
            b.add("rentDeviceId", o.get("deviceId"));
            b.add("returnDeviceId", o.get("deviceId"));
            b.addProperty("deviceType", deviceTypeCode(o));
            b.addProperty("packageName", line == null ? "" : str(line, "deviceTypeName") + "套餐");
            b.addProperty("realMoney", fen(num(o, "money")));
            b.addProperty("discountMoney", "0");
            b.addProperty("refundMoney", fen(sum(os, "2")));
            b.addProperty("myEarnings", fen(sum(os, "1") - sum(os, "2")));
            b.addProperty("storePrice", fen(num(store, "storePrice")));
            // "60" when the store's price unit name is 小时, otherwise "30".
            b.addProperty("storePriceType", "小时".equals(str(store, "storePriceTypeName")) ? "60" : "30");
            b.addProperty("orderstate", "2");
            return b;
        });
    }

    /** page() with the old page fields. */
    private static JsonObject oldPage(List<JsonObject> rows, Call c) {
        // pageIndex and pageSize echo the request's text as sent, or "" when it is absent.
        JsonObject p = page(rows, c);
        p.addProperty("pageIndex", c.s("page"));
        p.addProperty("pageSize", c.s("per_page"));
        return p;
    }

    /** An order's device type code in the DEVICE_NAME dictionary (a line's own code, a device's by its name). */
    private String deviceTypeCode(JsonObject order) {
        JsonObject store = store(order.get("storeId").getAsLong());
        JsonObject line = find(store.getAsJsonArray("lines"), "deviceId", str(order, "deviceId"));
        JsonObject device = line != null ? line : find(store.getAsJsonArray("devices"), "deviceId", str(order, "deviceId"));
        // The device type text is looked up in DEVICE_NAME, and the text itself is returned when
        // there is no entry.
        return dictValue("DEVICE_NAME", str(device, "deviceType"));
    }

    /** The old order page's fields of an order: data.json orderDetails over its "default" entry. */
    private JsonObject orderDetails(String orderId) {
        JsonObject all = data.getAsJsonObject("orderDetails"), d = all.getAsJsonObject("default").deepCopy();
        // Keys in an order's own entry override the defaults. An order without an entry gets its
        // digits appended to the default tradeNo, for example "A12B3" adds "123".
        if (all.has(orderId)) all.getAsJsonObject(orderId).entrySet().forEach(e -> d.add(e.getKey(), e.getValue()));
        else d.addProperty("tradeNo", str(d, "tradeNo") + orderId.replaceAll("\\D", ""));
        return d;
    }

    // ---- (old bill routes end)

    /** Old store detail, photo and charging lines. */
    private void oldStoreRoutes() {
        route("GET", "storeOperate/getStoreDetail", true, c -> { // the old screen sends the store's id as businessId
            // storeId wins. businessId is read only when storeId is empty.
            JsonObject s = ownStore(c, c.s("storeId").isEmpty() ? c.s("businessId") : c.s("storeId")), b = new JsonObject();
            for (String k : List.of("storeCode", "storeName", "storeStartDate", "storeEndDate", "createTime", "shareStatus",
                    "storePersonName", "storePhone", "storeImage")) b.addProperty(k, str(s, k));
            b.addProperty("storeSate", str(s, "state"));
            b.addProperty("storeRegionStr", str(s, "storeArea"));
            b.addProperty("storeStreetAddress", str(s, "storeAddress"));
            // Splits before a final run of digits and 号. An address without one stays whole, and
            // the number is then "".
            String[] street = str(s, "storeAddress").split("(?=\\d+号$)", 2); // 科技园南路8号 → 科技园南路, 8号
            b.addProperty("storeStreetScene", street[0]);
            b.addProperty("storeStreetNumber", street.length > 1 ? street[1] : "");
            b.addProperty("storeTypeStr", str(s, "storeType"));
            b.addProperty("isChain", str(s, "storeChain"));
            // Each price is turned into a fen string.
            for (String k : List.of("storePrice", "storeMaxPrice", "storeExpense")) b.addProperty(k, fen(num(s, k)));
            b.addProperty("storePriceTypeStr", str(s, "storePriceTypeName"));
            b.addProperty("deployTime", str(s, "signingTime"));
            b.addProperty("storePersonType", dictValue("STORE_PERSON_TYPE", str(s, "storePerson")));
            b.add("name", c.user.getAsJsonObject("business").get("businessName"));
            b.addProperty("phone", str(c.user, "phone"));
            return b;
        });
        route("POST", "storeOperate/postFile", true, c -> { // the upload becomes the store's image
            JsonObject s = ownStore(c, c.s("storeId"));
            // Reuses the upload handler with the same Call, so the same multipart checks and
            // naming apply. Only the path from /files/ on is stored.
            String url = routes.get("upload/uploadImg").handler.handle(c).getAsString();
            s.addProperty("storeImage", url.substring(host().length()));
            return new JsonPrimitive("修改成功");
        });
        route("GET", "businessAppStoreInfo/getDeployedDetailList", true, c -> { // deviceType: codes "1,2,"; empty is all
            JsonObject s = ownStore(c, c.s("storeId"));
            // split drops trailing empty strings, so "1,2," gives ["1", "2"].
            List<String> types = Arrays.asList(c.s("deviceType").split(","));
            List<JsonObject> rows = new ArrayList<>();
            for (String kind : List.of("devices", "lines"))
                for (JsonElement e : s.getAsJsonArray(kind)) {
                    String code = dictValue("DEVICE_NAME", str(e.getAsJsonObject(), "deviceType"));
                    // An empty deviceType parameter keeps every device and line.
                    if (!c.s("deviceType").isEmpty() && !types.contains(code)) continue;
                    JsonObject r = deviceRow(c, s, e.getAsJsonObject());
                    r.addProperty("deviceType", code);
                    r.addProperty("successOrder", str(r, "orderNum"));
                    rows.add(r);
                }
            return page(rows, c);
        });
    }

    /** The value of the item of dictionary {@code code} whose text is {@code text}; the text itself when none. */
    private String dictValue(String code, String text) {
        for (JsonObject d : list("dicts")) {
            // Only the dictionary with the given code is searched, matched on the item's text.
            JsonObject item = str(d, "dictCode").equals(code) ? find(d.getAsJsonArray("items"), "text", text) : null;
            if (item != null) return str(item, "value");
        }
        return text;
    }

    // ---- (old store routes end)

    /** Old cash out: bank card binding and unbinding. */
    private void oldCashRoutes() {
        route("POST", "financeWithdrawDetails/cancelAuth", true, c -> {
            JsonArray accounts = c.user.getAsJsonObject("wallet").getAsJsonArray("accounts");
            int before = accounts.size();
            // Removes every account of the requested payType. The answer is refused only when none
            // was removed.
            for (int i = accounts.size() - 1; i >= 0; i--) if (str(accounts.get(i).getAsJsonObject(), "payType").equals(c.s("payType"))) accounts.remove(i);
            if (accounts.size() == before) throw refuse("未绑定该提现账户");
            return new JsonPrimitive("解除绑定成功");
        });
    }

    /** The named money fields of o, in yuan, as the old client's fen strings. */
    private static JsonObject inFen(JsonObject o, String... keys) {
        // Changes o in place. Keys that are missing or null are left alone.
        for (String k : keys) if (o.has(k) && !o.get(k).isJsonNull()) o.addProperty(k, fen(num(o, k)));
        return o;
    }

    // ---- (old cash routes end)

    private JsonObject deviceRow(Call c, JsonObject store, JsonObject device) {
        // Counts orders of the device across all the user's stores, matched by deviceId.
        List<JsonObject> os = ordersOf(c.user, o -> str(o, "deviceId").equals(str(device, "deviceId")));
        JsonObject r = new JsonObject();
        r.add("deviceId", device.get("deviceId"));
        r.addProperty("deviceType", str(device, "deviceType"));
        r.addProperty("createTime", device.has("createTime") ? str(device, "createTime") : str(store, "createTime"));
        r.addProperty("orderNum", count(os, "1"));
        r.addProperty("refundOrderNum", count(os, "2"));
        r.addProperty("state", (int) num(device, "state"));
        r.addProperty("storeId", str(store, "storeId"));
        return r;
    }

    /** Per store (name filter "storeName", dates "startDate".."endDate"): income, refunds, successful orders. */
    private List<JsonObject> storeIncomes(Call c) {
        String name = c.s("storeName").trim(), start = c.s("startDate"), end = c.s("endDate");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : storesOf(c.user)) {
            // The name filter is a substring match. An empty filter keeps every store.
            if (!name.isEmpty() && !str(s, "storeName").contains(name)) continue;
            List<JsonObject> os = ordersOf(c.user, o -> str(o, "storeId").equals(str(s, "storeId")) && inRange(str(o, "payDate"), start, end));
            JsonObject r = new JsonObject();
            r.add("storeId", s.get("storeId"));
            r.add("storeName", s.get("storeName"));
            r.addProperty("phone", str(s, "storePhone"));
            r.addProperty("storeIncome", sum(os, "1"));
            r.addProperty("storeRefundMoney", sum(os, "2"));
            r.addProperty("storeOrderNum", count(os, "1"));
            rows.add(r);
        }
        return rows;
    }

    /**
     * billDate is only a label. The totals come from the orders given, with earnBillTotal equal to
     * payments minus refunds.
     */
    private JsonObject bill(List<JsonObject> orders, String billDate) {
        JsonObject b = new JsonObject();
        double in = sum(orders, "1"), out = sum(orders, "2");
        b.addProperty("billDate", billDate);
        b.addProperty("earnTotal", in);
        b.addProperty("refundTotal", out);
        b.addProperty("earnBillTotal", money(in - out));
        b.addProperty("showBill", 1);
        return b;
    }

    /**
     * Builds the nested item tree. Each item gets the next id from ids[0], its parent's id (0 at
     * the top), and its config as a list of code and value pairs.
     */
    private JsonArray dictItems(JsonArray items, String dictId, int parentId, int[] ids) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject(), payload = new JsonObject(), d = new JsonObject();
            int id = ++ids[0];
            payload.addProperty("id", id);
            payload.addProperty("dictId", dictId);
            payload.addProperty("parentId", parentId);
            payload.add("itemText", item.get("text"));
            payload.add("itemValue", item.get("value"));
            JsonArray configs = new JsonArray();
            if (item.has("config")) item.getAsJsonObject("config").entrySet().forEach(k -> {
                JsonObject vo = new JsonObject();
                vo.addProperty("configCode", k.getKey());
                vo.add("configValue", k.getValue());
                configs.add(vo);
            });
            payload.add("dicDeviceVo", configs);
            d.add("payload", payload);
            d.add("children", item.has("children") ? dictItems(item.getAsJsonArray("children"), dictId, id, ids) : new JsonArray());
            out.add(d);
        }
        return out;
    }

    /**
     * Searches every user's accounts, which keeps new payAccountIds unique across users.
     */
    private JsonObject accountById(String id) {
        for (JsonObject u : list("users")) {
            JsonObject a = find(u.getAsJsonObject("wallet").getAsJsonArray("accounts"), "payAccountId", id);
            if (a != null) return a;
        }
        return null;
    }

    private String rateText() {
        // For example, feeRate 0.01 gives 1.0, shown as "1%".
        return BigDecimal.valueOf(num(data.getAsJsonObject("withdrawSetup"), "feeRate") * 100).stripTrailingZeros().toPlainString() + "%";
    }

    private static double amount(String text) {
        try {
            double m = Double.parseDouble(text.trim());
            // Only positive, finite numbers pass, rounded to two decimals. NaN fails the
            // comparison and is refused.
            if (m > 0 && !Double.isInfinite(m)) return money(m);
        } catch (NumberFormatException ignored) { /* refused below */ }
        throw refuse("请输入正确的提现金额");
    }

    /** {filename, bytes} of the multipart part named "file", or null. */
    private static Object[] filePart(byte[] raw, String contentType) {
        if (raw == null || raw.length == 0) return null;
        // Accepts the boundary with or without quotes.
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
        String boundary = m.find() ? m.group(1) : null;
        if (boundary == null) { // no boundary in the header: take it from the first line
            String head = new String(raw, 0, Math.min(raw.length, 200), StandardCharsets.ISO_8859_1);
            if (!head.startsWith("--") || head.indexOf("\r\n") < 0) return null;
            boundary = head.substring(2, head.indexOf("\r\n"));
        }
        byte[] delim = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        // Putting CRLF first lets the opening boundary match the same "\r\n--boundary" delimiter
        // as the later ones.
        byte[] data = new byte[raw.length + 2];
        data[0] = '\r';
        data[1] = '\n';
        System.arraycopy(raw, 0, data, 2, raw.length);
        int pos = indexOf(data, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            // "--" right after a delimiter is the closing boundary, so no part named file exists.
            if (start + 1 >= data.length || (data[start] == '-' && data[start + 1] == '-')) return null;
            int headerEnd = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = headerEnd < 0 ? -1 : indexOf(data, delim, headerEnd + 4);
            if (next < 0) return null;
            // Headers are decoded as UTF-8, so non-ASCII file names come through.
            String headers = new String(data, start, headerEnd - start, StandardCharsets.UTF_8);
            // The ';' before name keeps filename= from matching. The match ignores case and spans
            // lines.
            if (headers.matches("(?is).*;\\s*name=\"file\".*")) {
                Matcher f = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
                // The content runs from after the blank line up to the CRLF that starts the next
                // delimiter.
                return new Object[] {f.find() ? f.group(1) : "", Arrays.copyOfRange(data, headerEnd + 4, next)};
            }
            pos = next;
        }
        return null;
    }

    /**
     * A plain scan that returns -1 when the needle is absent or longer than what is left.
     */
    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
