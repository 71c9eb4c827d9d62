/*
 * Runs a loopback HTTP server that sends each request path, minus its leading slash, to a handler
 * in routes. Each handler runs under the instance lock, so the users, sessions, codes and uploads
 * maps are only touched one request at a time. Every answer is wrapped as code, msg and data: a
 * Refusal supplies its own code and message, a NumberFormatException becomes code 0, and any other
 * RuntimeException becomes HTTP 500. SMS codes are printed to standard output and can also be read
 * through lastCode; register and login each add a new token to sessions. Station calls add each
 * station's great-circle distance from the request's lat/lng and split lists into pages, while
 * /files/ serves only names the server wrote itself.
 */
package stub.api;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.time.LocalDate;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.*;
import static java.nio.charset.StandardCharsets.*;

/**
 * Stand-in for the app's API server (HTTP_BASE_URL). Answers {"code","msg","data"}: code 1 ok,
 * 1001 when the call needs a user and the {@code token} header is missing or unknown, 0 refused.
 * Accounts live in memory, seeded from the data file ({@value #DEFAULT_DATA}, relative to the
 * working directory, unless given), which also holds stations and content; "{base}" in it
 * stands for {@link #baseUrl()}.
 */
public final class ApiServer {
    public static final String DEFAULT_DATA = "stubs/data/api-data.json";
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private interface Api { Object handle(Req r) throws IOException; }

    private static final class Refusal extends RuntimeException {
        final int code;
        Refusal(int code, String msg) { super(msg); this.code = code; }
    }

    static final class User {
        int id, score, cable, cables, volumes, is_authentication, is_plus, level = 1;
        String mobile, password, nickname, avatar, money = "0.00";
        transient LocalDate signedOn;
    }

    private final HttpServer http;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private final String baseUrl;
    private final JsonObject data;
    private final Path files = Files.createTempDirectory("api-stub");
    private final String secret = hex();   // keys the goodToken sign
    private final Map<String, Api> routes = new HashMap<>();
    private final Map<String, User> users = new HashMap<>();        // by mobile
    private final Map<String, User> sessions = new HashMap<>();     // by token
    private final Map<String, String> codes = new HashMap<>();      // "mobile|event" -> SMS code
    private final Map<String, String> uploads = new HashMap<>();    // served file name -> content type

    public static ApiServer start(int port) throws IOException { return start(port, Paths.get(DEFAULT_DATA)); }

    public static ApiServer start(int port, Path dataFile) throws IOException {
        return new ApiServer(port, new String(Files.readAllBytes(dataFile), UTF_8));
    }

    /** Serves on port args[0] (default 8080) until killed. */
    public static void main(String[] args) throws Exception {
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API stand-in listening on " + s.baseUrl());
        Thread.currentThread().join();
    }

    private ApiServer(int port, String text) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://127.0.0.1:" + port() + "/";
        try {
            data = JsonParser.parseString(text.replace("{base}", baseUrl)).getAsJsonObject();
            for (JsonElement e : data.getAsJsonArray("users")) {
                User u = GSON.fromJson(e, User.class);
                users.put(u.mobile, u);
            }
            Files.write(files.resolve("app.apk"), ("Stand-in APK " + data.get("edition")).getBytes(UTF_8));
            uploads.put("app.apk", "application/vnd.android.package-archive");
            javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(100, 100, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", files.resolve("class.png").toFile());
            uploads.put("class.png", "image/png");   // the classes' poster, which their share sends as thumbnail
        } catch (RuntimeException e) {
            stop();
            throw new IOException("bad data file", e);
        }
        route();
        http.createContext("/", this::exchange);
        http.setExecutor(executor);
        http.start();
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return baseUrl; }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
        for (File f : Optional.ofNullable(files.toFile().listFiles()).orElse(new File[0])) f.delete();
        files.toFile().delete();
    }

    /** The last SMS code sent to mobile for event ("" register, "changepwd" reset), or null. */
    public synchronized String lastCode(String mobile, String event) { return codes.get(mobile + "|" + event); }

    private void route() {
        routes.put("send", this::send);
        routes.put("register", this::register);
        routes.put("login", this::login);
        routes.put("reset", this::reset);
        routes.put("goodToken", r -> hex(secret + user(r).id + ":" + r.token));   // the uid for web pages
        routes.put("user", r -> meInfo(user(r)));
        routes.put("profile", this::profile);
        routes.put("upload", this::upload);
        routes.put("sign_in", this::signIn);
        routes.put("chargeList", r -> page(r, near(r)));
        routes.put("mapList", this::near);
        routes.put("topDetail", this::topDetail);
        routes.put("details", r -> pick(station(r), "business", "discount", "price", "remarks"));
        routes.put("terminal", r -> page(r, list(station(r).getAsJsonArray("terminals"))));
        routes.put("device", this::device);
        for (String k : new String[] {"edition", "banner", "page", "goods", "coupon", "service"}) routes.put(k, r -> data.get(k));
        for (String k : new String[] {"activity", "infor", "trend", "classroom"}) routes.put(k, r -> page(r, list(data.getAsJsonArray(k))));
        Comparator<JsonElement> newest = Comparator.comparingLong(e -> -e.getAsJsonObject().get("addtime").getAsLong());
        Comparator<JsonElement> hottest = Comparator.comparingLong(e -> -e.getAsJsonObject().get("praise").getAsLong());
        routes.put("newest", r -> page(r, sorted("community", newest)));
        routes.put("hottest", r -> page(r, sorted("community", hottest.thenComparing(newest))));
    }

    // ---- HTTP ----

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) { serveFile(ex, path.substring(7)); return; }
            Api api = routes.get(path.substring(1));
            if (api == null) { reply(ex, 404, 0, "接口不存在", null); return; }
            int code = 1; String msg; Object out = null;
            try {
                Req r = new Req(ex);
                synchronized (this) { out = api.handle(r); }
                msg = r.msg;
            } catch (Refusal f) { code = f.code; msg = f.getMessage(); }
            catch (NumberFormatException f) { code = 0; msg = "参数格式错误"; }
            reply(ex, 200, code, msg, out);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(ex, 500, 0, "服务器内部错误", null);
        } finally {
            ex.close();
        }
    }

    private static void reply(HttpExchange ex, int status, int code, String msg, Object data) throws IOException {
        byte[] json = GSON.toJson(obj("code", code, "msg", msg, "data", data)).getBytes(UTF_8);
        send(ex, "application/json; charset=utf-8", json, status);
    }

    private static void send(HttpExchange ex, String type, byte[] body, int status) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        String type;
        synchronized (this) { type = uploads.get(name); }   // only names this server wrote
        if (type == null) reply(ex, 404, 0, "文件不存在", null);
        else send(ex, type, Files.readAllBytes(files.resolve(name)), 200);
    }

    /** A request: token header, form fields (urlencoded or multipart body) and the "file" part. */
    private static final class Req {
        final Map<String, String> form = new HashMap<>();
        final String token;
        String msg = "请求成功", fileName, fileType;
        byte[] file;

        Req(HttpExchange ex) throws IOException {
            token = Objects.toString(ex.getRequestHeaders().getFirst("token"), "").trim();
            String type = Objects.toString(ex.getRequestHeaders().getFirst("Content-Type"), "");
            byte[] body = ex.getRequestBody().readAllBytes();
            String boundary = find(type, "(?i)^multipart/form-data;.*boundary=\"?([^\";]+)");
            if (boundary != null) multipart(new String(body, ISO_8859_1), boundary);
            else urlencoded(new String(body, UTF_8));   // the app's other calls are form posts or empty
        }

        private void urlencoded(String s) {
            for (String pair : s.split("&")) {
                if (pair.isEmpty()) continue;
                String[] kv = pair.split("=", 2);
                form.put(URLDecoder.decode(kv[0], UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], UTF_8) : "");
            }
        }

        /** body was decoded as ISO-8859-1 (one char per byte), so parts turn back into bytes losslessly. */
        private void multipart(String body, String boundary) {
            for (String part : ("\r\n" + body).split(Pattern.quote("\r\n--" + boundary))) {
                int head = part.indexOf("\r\n\r\n");
                if (head < 0) continue;                                   // preamble or closing "--"
                String headers = new String(part.substring(0, head).getBytes(ISO_8859_1), UTF_8);
                String name = find(headers, "(?<![A-Za-z])name=\"([^\"]*)\""), content = part.substring(head + 4);
                String filename = find(headers, "filename=\"([^\"]*)\"");
                if (filename == null) form.put(name, new String(content.getBytes(ISO_8859_1), UTF_8));
                else if ("file".equals(name)) {
                    fileName = filename;
                    fileType = Objects.toString(find(headers, "(?im)^content-type:\\s*([^\\s;]+)"), "application/octet-stream");
                    file = content.getBytes(ISO_8859_1);
                }
            }
        }

        String get(String k) { return form.getOrDefault(k, "").trim(); }

        int integer(String k, int def) { return get(k).isEmpty() ? def : Integer.parseInt(get(k)); }

        double coord(String k, double limit) {
            double v = Double.parseDouble(get(k));
            check(Math.abs(v) <= limit, "定位参数无效：" + k);
            return v;
        }
    }

    private static void check(boolean ok, String refusal) { if (!ok) throw new Refusal(0, refusal); }

    private static String find(String s, String regex) {
        Matcher m = Pattern.compile(regex).matcher(s);
        return m.find() ? m.group(1) : null;
    }

    // ---- accounts ----

    private String send(Req r) {
        String mobile = mobile(r), event = r.get("event"), code = String.format("%04d", ThreadLocalRandom.current().nextInt(10000));
        codes.put(mobile + "|" + event, code);
        System.out.println("SMS code for " + mobile + " (" + event + "): " + code);
        r.msg = "发送成功";
        return "发送成功";
    }

    private JsonObject register(Req r) {
        String mobile = mobile(r), password = password(r, "password");
        check(!users.containsKey(mobile), "该手机号已注册");
        useCode(mobile, "", r.get("code"));
        User u = new User();
        u.id = users.values().stream().mapToInt(x -> x.id).max().orElse(0) + 1;
        u.mobile = mobile;
        u.password = password;
        u.nickname = "用户" + mobile.substring(mobile.length() - 4);
        u.avatar = data.get("defaultAvatar").getAsString();
        users.put(mobile, u);
        r.msg = "注册成功";
        return userInfo(u);
    }

    private JsonObject login(Req r) {
        User u = registered(r);
        check(u.password.equals(password(r, "password")), "密码错误");
        r.msg = "登录成功";
        return userInfo(u);
    }

    private Object reset(Req r) {
        User u = registered(r);
        String password = password(r, "newpassword");
        useCode(u.mobile, "changepwd", r.get("captcha"));
        u.password = password;
        sessions.values().removeIf(x -> x == u);   // logins made with the old password end
        r.msg = "密码重置成功";
        return null;
    }

    private static String mobile(Req r) {
        String m = r.get("mobile");
        check(m.matches("\\d{5,15}"), "请输入正确的手机号");
        return m;
    }

    private User registered(Req r) {
        User u = users.get(mobile(r));
        check(u != null, "该手机号未注册");
        return u;
    }

    private static String password(Req r, String field) {
        String p = r.get(field);
        check(!p.isEmpty(), "请输入密码");
        return p;
    }

    /** Checks the SMS code sent for (mobile, event) and uses it up. */
    private void useCode(String mobile, String event, String code) {
        check(!code.isEmpty() && code.equals(codes.get(mobile + "|" + event)), "验证码错误");
        codes.remove(mobile + "|" + event);
    }

    private JsonObject userInfo(User u) {
        String token = hex();
        long now = System.currentTimeMillis() / 1000;
        sessions.put(token, u);
        return obj("id", u.id, "user_id", u.id, "username", u.mobile, "mobile", u.mobile, "nickname", u.nickname,
                "avatar", u.avatar, "score", u.score, "token", token, "createtime", now, "expiretime", now + 2592000,
                "expires_in", 2592000);
    }

    private User user(Req r) {
        User u = sessions.get(r.token);
        if (u == null) throw new Refusal(1001, "请先登录");
        return u;
    }

    private JsonObject meInfo(User u) {
        JsonObject o = GSON.toJsonTree(u).getAsJsonObject();
        o.remove("password");
        o.add("username", o.remove("mobile"));
        o.addProperty("is_sign", LocalDate.now().equals(u.signedOn) ? 1 : 0);
        return o;
    }

    private Object profile(Req r) {
        User u = user(r);
        String nick = r.get("nickname");
        check(!nick.isEmpty() && nick.length() <= 20, "昵称须为1到20个字");
        u.nickname = nick;
        r.msg = "修改成功";
        return null;
    }

    private String upload(Req r) throws IOException {
        User u = user(r);
        check(r.file != null && r.file.length > 0, "请选择要上传的文件");
        String ext = find(r.fileName, "(\\.[A-Za-z0-9]{1,5})$");
        String name = u.id + "-" + hex() + (ext == null ? "" : ext.toLowerCase());
        Files.write(files.resolve(name), r.file);
        uploads.put(name, r.fileType);
        u.avatar = baseUrl + "files/" + name;
        r.msg = "上传成功";
        return u.avatar;
    }

    private int signIn(Req r) {
        User u = user(r);
        if (LocalDate.now().equals(u.signedOn)) { r.msg = "今天已经签到过了"; return 1; }
        int points = data.get("signPoints").getAsInt();
        u.signedOn = LocalDate.now();
        u.score += points;
        r.msg = "签到成功，积分+" + points;
        return 0;
    }

    private static String hex() { return UUID.randomUUID().toString().replace("-", ""); }

    private static String hex(String text) { return UUID.nameUUIDFromBytes(text.getBytes(UTF_8)).toString().replace("-", ""); }

    // ---- stations and content ----

    /** Every station as a ChargeStation with its distance from the request's lat/lng, nearest first. */
    private List<JsonElement> near(Req r) {
        double lat = r.coord("lat", 90), lng = r.coord("lng", 180);
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("stations")) {
            JsonObject s = e.getAsJsonObject(), o = pick(s, "id", "name", "addtime", "category", "price", "remarks", "lat", "lng", "area");
            o.addProperty("distance", distance(lat, lng, s));
            out.add(counts(s, o));
        }
        out.sort(Comparator.comparingInt(o -> o.getAsJsonObject().get("distance").getAsInt()));
        return out;
    }

    private JsonObject topDetail(Req r) {
        JsonObject s = station(r), o = pick(s, "name", "address", "description", "comment_num", "explain", "images", "lat", "lng");
        o.addProperty("distance", distance(r.coord("lat", 90), r.coord("lng", 180), s));
        o.addProperty("charge_num", s.getAsJsonArray("terminals").size());
        return counts(s, o);
    }

    /** quick_* count DC terminals (electr "0"), slow_* AC ones; *_charge all of them, *_num the free ones (type 0). */
    private static JsonObject counts(JsonObject s, JsonObject o) {
        int[] n = new int[4];
        for (JsonElement e : s.getAsJsonArray("terminals")) {
            JsonObject t = e.getAsJsonObject();
            int i = "0".equals(t.get("electr").getAsString()) ? 0 : 2;
            n[i]++;
            if (t.get("type").getAsInt() == 0) n[i + 1]++;
        }
        String[] keys = {"quick_charge", "quick_num", "slow_charge", "slow_num"};
        for (int i = 0; i < 4; i++) o.addProperty(keys[i], n[i]);
        return o;
    }

    /** Great-circle distance in whole metres. */
    private static int distance(double lat, double lng, JsonObject s) {
        double p1 = Math.toRadians(lat), p2 = Math.toRadians(s.get("lat").getAsDouble());
        double dl = Math.toRadians(s.get("lng").getAsDouble() - lng);
        double a = Math.pow(Math.sin((p2 - p1) / 2), 2) + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(dl / 2), 2);
        return (int) Math.round(2 * 6371000 * Math.asin(Math.sqrt(Math.min(1, a))));
    }

    private JsonObject station(Req r) {
        int id = r.integer("id", -1);
        for (JsonElement e : data.getAsJsonArray("stations"))
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        throw new Refusal(0, "充电站不存在");
    }

    private String device(Req r) {
        String no = r.get("device_no");
        for (JsonElement s : data.getAsJsonArray("stations"))
            for (JsonElement t : s.getAsJsonObject().getAsJsonArray("terminals"))
                if (!no.isEmpty() && no.equals(t.getAsJsonObject().get("name").getAsString())) { r.msg = "开锁成功"; return no; }
        throw new Refusal(0, "设备不存在");
    }

    private static List<JsonElement> list(JsonArray a) {
        List<JsonElement> l = new ArrayList<>();
        a.forEach(l::add);
        return l;
    }

    private List<JsonElement> sorted(String key, Comparator<JsonElement> by) {
        List<JsonElement> l = list(data.getAsJsonArray(key));
        l.sort(by);
        return l;
    }

    /** The request's page (1-based, default 1) of pageSize rows (default 10, at most 100). */
    private static List<JsonElement> page(Req r, List<JsonElement> all) {
        int page = Math.max(1, r.integer("page", 1)), size = Math.min(100, Math.max(1, r.integer("pageSize", 10)));
        long from = (long) (page - 1) * size;
        return from >= all.size() ? List.of() : all.subList((int) from, (int) Math.min(all.size(), from + size));
    }

    private static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.add(k, src.get(k));
        return o;
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }
}
