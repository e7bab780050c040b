/*
 * Stand-in for the app's backend (api host) and the outside services the app calls (object storage,
 * IP location, place search, current weather, face id). It cannot be had, so this small server keeps
 * everything in memory and computes each answer from what it was sent.
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

public class StandInServer {

    /** A refused call: becomes {errno, errmsg}. */
    static final class Fail extends Exception {
        final int errno;

        Fail(int errno, String message) {
            super(message);
            this.errno = errno;
        }
    }

    /** One request as the handlers see it. */
    static final class Req {
        String method;
        String path;
        final Map<String, String> params = new HashMap<>();
        byte[] body = new byte[0];
        String contentType = "";
        User user;
        String newToken;

        String param(String key) {
            String v = params.get(key);
            return v == null ? "" : v.trim();
        }

        int intParam(String key) {
            try {
                return Integer.parseInt(param(key));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        double doubleParam(String key) {
            try {
                return Double.parseDouble(param(key));
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }

    /** A full answer (outside hosts and files): status, type, bytes. */
    static final class Raw {
        final int status;
        final String type;
        final byte[] bytes;

        Raw(int status, String type, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
        }
    }

    interface Api {
        Object handle(Req req) throws Fail;
    }

    interface RawHandler {
        Raw handle(Req req) throws IOException;
    }

    static final class User {
        String uid;
        String nickname;
        String avatar = "";
        int face_id;
        String intro = "";
        String mobile;
        String register_time;
        transient Map<String, Object> profile = new LinkedHashMap<>();
        transient int[] push = {1, 1, 1};
        transient String deviceToken;
        transient final List<Map<String, Object>> notices = new ArrayList<>();
        transient final List<String> faceOrders = new ArrayList<>();
        transient int shares;
    }

    static final class Code {
        final String value;
        final String scene;
        final long expires;

        Code(String value, String scene, long expires) {
            this.value = value;
            this.scene = scene;
            this.expires = expires;
        }
    }

    static final Gson gson = new Gson();
    private static final SecureRandom random = new SecureRandom();

    private final int requestedPort;
    private HttpServer server;
    private final Map<String, Api> apis = new HashMap<>();
    private final Map<String, Boolean> needLogin = new HashMap<>();
    private final Map<String, RawHandler> raws = new LinkedHashMap<>();

    final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, String> captchas = new HashMap<>();
    private final Map<String, Code> smsCodes = new HashMap<>();
    private final Map<String, String> faceIds = new HashMap<>();
    private final Map<String, String> lastSms = new HashMap<>();
    private String lastCaptcha;
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> fileTypes = new HashMap<>();
    private final MatchBook matches = new MatchBook(this);
    private final Places places = new Places();
    private int nextUid = 10001;

    public StandInServer() {
        this(0);
    }

    public StandInServer(int port) {
        this.requestedPort = port;
        account();
        matches.register();
        outside();
    }

    // ---------------------------------------------------------------- life cycle and public API

    /** Starts on 127.0.0.1 (a free port unless one was given). */
    public static StandInServer start() throws IOException {
        return new StandInServer().begin();
    }

    public static StandInServer start(int port) throws IOException {
        return new StandInServer(port).begin();
    }

    public StandInServer begin() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", requestedPort), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        log("listening on " + getBaseUrl());
        return this;
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** The last SMS code sent to this mobile (also printed to the log). */
    public synchronized String lastSmsCode(String mobile) {
        return lastSms.get(mobile);
    }

    /** The push device token last uploaded by the user with this mobile, or null. */
    public synchronized String deviceToken(String mobile) {
        for (User u : users.values()) {
            if (mobile.equals(u.mobile)) {
                return u.deviceToken;
            }
        }
        return null;
    }

    /** The answer of the last captcha image handed out (also printed to the log). */
    public synchronized String lastCaptcha() {
        return lastCaptcha;
    }

    public synchronized void setLocation(double lat, double lng, String nation, String province, String city,
                                         String district) {
        places.setLocation(lat, lng, nation, province, city, district);
    }

    /** How many shares the user with this mobile has reported (/record/eventShare). */
    public synchronized int sharesOf(String mobile) {
        for (User user : users.values()) {
            if (mobile.equals(user.mobile)) {
                return user.shares;
            }
        }
        return 0;
    }

    public synchronized void addPlace(String title, String address, double lat, double lng) {
        places.add(title, address, lat, lng, null, null, null);
    }

    /** A system message for the user with this mobile, as the backend sends them (newest first). */
    public synchronized void addNotice(String mobile, String title, String content) {
        notice(userByMobile(mobile), title, content);
    }

    public static void main(String[] args) throws IOException {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.getBaseUrl());
    }

    // ---------------------------------------------------------------- plumbing

    void api(String path, boolean login, Api api) {
        apis.put(path, api);
        needLogin.put(path, login);
    }

    void raw(String prefix, RawHandler handler) {
        raws.put(prefix, handler);
    }

    static void log(String text) {
        System.out.println("[standin] " + text);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            Req req = read(ex);
            Raw out;
            synchronized (this) {
                out = dispatch(req, ex);
            }
            if (req.newToken != null) {
                ex.getResponseHeaders().add("Set-Cookie", "HQ=" + req.newToken + "; Path=/; HttpOnly");
            }
            ex.getResponseHeaders().set("Content-Type", out.type);
            ex.sendResponseHeaders(out.status, out.bytes.length == 0 ? -1 : out.bytes.length);
            if (out.bytes.length > 0) {
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(out.bytes);
                }
            }
        } catch (RuntimeException e) {
            log("error " + ex.getRequestURI() + ": " + e);
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    private Raw dispatch(Req req, HttpExchange ex) throws IOException {
        Api api = apis.get(req.path);
        if (api != null) {
            req.user = sessionUser(ex.getRequestHeaders().getFirst("Cookie"));
            Map<String, Object> envelope = new LinkedHashMap<>();
            try {
                if (needLogin.get(req.path) && req.user == null) {
                    throw new Fail(-1, "请先登录");
                }
                Object data = api.handle(req);
                envelope.put("errno", 0);
                envelope.put("errmsg", "");
                envelope.put("data", data);
            } catch (Fail f) {
                envelope.put("errno", f.errno);
                envelope.put("errmsg", f.getMessage());
            }
            log(req.method + " " + req.path + " " + req.params + " -> " + envelope.get("errno"));
            return json(envelope);
        }
        for (Map.Entry<String, RawHandler> e : raws.entrySet()) {
            if (req.path.startsWith(e.getKey())) {
                log(req.method + " " + req.path);
                return e.getValue().handle(req);
            }
        }
        return new Raw(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
    }

    private Req read(HttpExchange ex) throws IOException {
        Req req = new Req();
        req.method = ex.getRequestMethod();
        req.path = ex.getRequestURI().getRawPath();
        parseQuery(ex.getRequestURI().getRawQuery(), req.params);
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                bytes.write(buf, 0, n);
            }
            req.body = bytes.toByteArray();
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        req.contentType = type == null ? "application/octet-stream" : type;
        if (req.contentType.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(new String(req.body, StandardCharsets.UTF_8), req.params);
        }
        return req;
    }

    private static void parseQuery(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    static Raw json(Object body) {
        return new Raw(200, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            m.put((String) keyValues[i], keyValues[i + 1]);
        }
        return m;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    static String token(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    static String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    static String hash(String algorithm, String text) {
        try {
            byte[] d = MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) {
                sb.append(String.format("%02x", x));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private User sessionUser(String cookieHeader) {
        if (cookieHeader == null) {
            return null;
        }
        for (String part : cookieHeader.split(";")) {
            String[] kv = part.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals("HQ")) {
                String uid = sessions.get(kv[1]);
                return uid == null ? null : users.get(uid);
            }
        }
        return null;
    }

    void notice(User user, String title, String content) {
        user.notices.add(0, map("id", "n" + (user.notices.size() + 1) + "_" + user.uid, "msg_title", title,
                "msg_content", content, "create_time", now(), "read", 0));
    }

    String fileUrl(String key) {
        return getBaseUrl() + "/cos/" + key;
    }

    String imageUrl(String name) {
        return getBaseUrl() + "/static/" + name + ".png";
    }

    // ---------------------------------------------------------------- login and account

    private static boolean isMobile(String mobile) {
        return mobile.matches("1\\d{10}");
    }

    private User userByMobile(String mobile) {
        for (User u : users.values()) {
            if (mobile.equals(u.mobile)) {
                return u;
            }
        }
        return null;
    }

    private void checkSms(String mobile, String scene, String code) throws Fail {
        Code sent = smsCodes.get(mobile + "/" + scene);
        if (sent == null || sent.expires < System.currentTimeMillis() || !sent.value.equals(code)) {
            throw new Fail(1, "短信验证码错误");
        }
        smsCodes.remove(mobile + "/" + scene);
    }

    private Object signIn(Req req, String mobile) {
        User user = userByMobile(mobile);
        if (user == null) {
            user = new User();
            user.uid = String.valueOf(nextUid++);
            user.mobile = mobile;
            user.nickname = "球友" + mobile.substring(mobile.length() - 4);
            user.register_time = now();
            users.put(user.uid, user);
            notice(user, "欢迎加入", "注册成功，创建比赛即可开始直播录制。");
        }
        String t = token(16);
        sessions.put(t, user.uid);
        req.newToken = t;
        return user;
    }

    private void account() {
        api("/login/captcha", false, req -> {
            String answer = digits(4);
            String key = token(8);
            captchas.put(key, answer);
            lastCaptcha = answer;
            log("captcha " + key + " = " + answer);
            return map("captcha_code", key, "code_md5", hash("MD5", answer),
                    "image_base64", Base64.getEncoder().encodeToString(Images.digits(answer)));
        });
        api("/login/send", false, req -> {
            String mobile = req.param("mobile");
            String scene = req.param("scene");
            String answer = captchas.remove(req.param("captcha_code"));
            if (answer == null || !answer.equalsIgnoreCase(req.param("code"))) {
                throw new Fail(1, "图形验证码错误");
            }
            if (!isMobile(mobile)) {
                throw new Fail(1, "手机号格式错误");
            }
            if (scene.equals("logout") || scene.equals("replace_mobile")) {
                if (req.user == null) {
                    throw new Fail(-1, "请先登录");
                }
                User owner = userByMobile(mobile);
                if (scene.equals("logout") && owner != req.user) {
                    throw new Fail(1, "手机号与当前账号不符");
                }
                if (scene.equals("replace_mobile") && owner != null && owner != req.user) {
                    throw new Fail(1, "该手机号已被绑定");
                }
            } else if (!scene.equals("login")) {
                throw new Fail(1, "未知场景");
            }
            String code = digits(6);
            smsCodes.put(mobile + "/" + scene, new Code(code, scene, System.currentTimeMillis() + 5 * 60_000));
            lastSms.put(mobile, code);
            log("SMS to " + mobile + " (" + scene + "): " + code);
            return null;
        });
        api("/login/mobile", false, req -> {
            String mobile = req.param("mobile");
            checkSms(mobile, "login", req.param("sms_code"));
            return signIn(req, mobile);
        });
        api("/login/oneKey", false, req -> {
            String t = req.param("token");
            if (t.isEmpty()) {
                throw new Fail(1, "一键登录失败");
            }
            // The carrier token stands for the phone's number: use it when it carries one.
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("1\\d{10}").matcher(t);
            String mobile = m.find() ? m.group()
                    : "1" + String.format("%010d", Long.parseLong(hash("SHA-1", t + req.param("carrier")).substring(0, 12), 16) % 10_000_000_000L);
            return signIn(req, mobile);
        });
        api("/login/mhDeviceToken", true, req -> {
            req.user.deviceToken = req.param("device_token");
            return null;
        });
        api("/user/getInfo", true, req -> req.user);
        api("/user/getUserInformation", true, req -> {
            Map<String, Object> p = new LinkedHashMap<>();
            Object birthday = req.user.profile.get("birthday");
            p.put("birthday", birthday == null ? "" : birthday + " 00:00:00");
            for (String k : new String[]{"gender", "height", "weight", "ball_age", "foot"}) {
                p.put(k, req.user.profile.getOrDefault(k, 0));
            }
            p.put("position", req.user.profile.getOrDefault("position", ""));
            p.put("intro", req.user.intro);
            return p;
        });
        api("/user/setUserInformation", true, req -> {
            if (!req.param("birthday").isEmpty()) {
                if (!req.param("birthday").matches("\\d{4}-\\d{2}-\\d{2}")) {
                    throw new Fail(1, "生日格式错误");
                }
                req.user.profile.put("birthday", req.param("birthday"));
            }
            for (String k : new String[]{"gender", "height", "weight", "ball_age", "foot"}) {
                if (req.intParam(k) > 0) {
                    req.user.profile.put(k, req.intParam(k));
                }
            }
            if (!req.param("position").isEmpty()) {
                req.user.profile.put("position", req.param("position"));
            }
            if (req.params.containsKey("intro")) {
                req.user.intro = req.param("intro");
            }
            return null;
        });
        api("/user/replaceAvatar", true, req -> {
            if (req.param("avatar_url").isEmpty()) {
                throw new Fail(1, "头像地址为空");
            }
            req.user.avatar = req.param("avatar_url");
            return null;
        });
        api("/user/replaceNickname", true, req -> {
            if (req.param("nickname").isEmpty()) {
                throw new Fail(1, "昵称不能为空");
            }
            req.user.nickname = req.param("nickname");
            return null;
        });
        api("/user/getDefaultAvatarUrl", true, req -> {
            List<String> urls = new ArrayList<>();
            for (int i = 1; i <= 8; i++) {
                urls.add(imageUrl("avatar_" + i));
            }
            List<Object> groups = new ArrayList<>();
            groups.add(map("url", urls));
            return groups;
        });
        api("/user/replaceMobile", true, req -> {
            String newMobile = req.param("new_mobile");
            if (!req.param("old_mobile").equals(req.user.mobile)) {
                throw new Fail(1, "原手机号不正确");
            }
            if (!isMobile(newMobile)) {
                throw new Fail(1, "手机号格式错误");
            }
            if (userByMobile(newMobile) != null) {
                throw new Fail(1, "该手机号已被绑定");
            }
            checkSms(newMobile, "replace_mobile", req.param("sms_code"));
            req.user.mobile = newMobile;
            return null;
        });
        api("/user/applyLogout", true, req -> {
            if (!req.param("mobile").equals(req.user.mobile)) {
                throw new Fail(1, "手机号与当前账号不符");
            }
            checkSms(req.param("mobile"), "logout", req.param("sms_code"));
            users.remove(req.user.uid);
            sessions.values().removeIf(uid -> uid.equals(req.user.uid));
            matches.removeOwner(req.user.uid);
            return null;
        });
        api("/user/getFaceIdInit", true, req -> {
            String order = "order" + token(8);
            req.user.faceOrders.add(order);
            return map("order_no", order, "uid", req.user.uid, "nonce", token(16),
                    "sign_tickets", token(16), "nonce_tickets", token(16));
        });
        api("/user/checkFaceId", true, req -> {
            String order = req.param("order_no");
            if (!req.user.faceOrders.contains(order) || !faceIds.containsKey(order)) {
                throw new Fail(1, "实名认证未通过");
            }
            req.user.face_id = 1;
            notice(req.user, "实名认证", "实名认证已通过。");
            return null;
        });
        api("/record/getNotice", true, req -> {
            int page = Math.max(1, req.intParam("page"));
            int per = 10;
            List<Map<String, Object>> all = req.user.notices;
            int from = Math.min(all.size(), (page - 1) * per);
            return map("current_page", page, "per_page", per, "total", all.size(),
                    "last_page", Math.max(1, (all.size() + per - 1) / per),
                    "data", new ArrayList<>(all.subList(from, Math.min(all.size(), from + per))));
        });
        api("/record/getPushOnOff", true, req -> map("audit_alert", req.user.push[0],
                "open_match", req.user.push[1], "record_finish", req.user.push[2]));
        api("/record/setPushOnOff", true, req -> {
            String[] keys = {"audit_alert", "open_match", "record_finish"};
            int[] values = new int[3];
            for (int i = 0; i < 3; i++) {
                values[i] = req.intParam(keys[i]);
                if (values[i] != 1 && values[i] != 2) {
                    throw new Fail(1, "参数错误");
                }
            }
            req.user.push = values;
            return null;
        });
    }

    // ---------------------------------------------------------------- outside hosts

    private void outside() {
        // A PUT or POST is stored under the path after /cos/ and answered with JSON holding the
        // file's URL; Tencent Cloud COS instead answers an upload with an empty body and an ETag
        // header.
        raw("/cos/", req -> {
            String key = req.path.substring("/cos/".length());
            if (req.method.equals("PUT") || req.method.equals("POST")) {
                synchronized (this) {
                    files.put(key, req.body);
                    fileTypes.put(key, req.contentType);
                }
                return new Raw(200, "application/json", gson.toJson(map("url", fileUrl(key))).getBytes(StandardCharsets.UTF_8));
            }
            byte[] bytes = files.get(key);
            return bytes == null ? new Raw(404, "text/plain", new byte[0]) : new Raw(200, fileTypes.get(key), bytes);
        });
        raw("/static/", req -> {
            String name = req.path.substring("/static/".length()).replace(".png", "");
            return new Raw(200, "image/png", Images.badge(name));
        });
        // This handler, the place search and the weather handler never read a key parameter, so
        // every request is answered; the Tencent location and QWeather services refuse calls that
        // lack a valid key.
        raw("/ws/location/v1/ip", req -> json(places.ipLocation()));
        raw("/ws/place/v1/search", req -> json(places.search(req.param("keyword"), req.doubleParam("lat"), req.doubleParam("lng"),
                Math.max(1, req.intParam("page_index")), req.intParam("page_size") > 0 ? req.intParam("page_size") : 20)));
        raw("/v7/weather/now", req -> json(Weather.now(req.param("location"))));
        // Only orderNo, name and idNo are read from the body, and no sign is verified: any
        // non-empty name and ID number get a faceId hashed from the request. The face verification
        // service checks the signed request before it issues a faceId.
        raw("/api/server/getfaceid", req -> {
            JsonObject in;
            try {
                in = JsonParser.parseString(new String(req.body, StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (RuntimeException e) {
                return json(map("code", "1", "msg", "请求格式错误"));
            }
            String order = in.has("orderNo") ? in.get("orderNo").getAsString() : req.param("orderNo");
            String name = in.has("name") && !in.get("name").isJsonNull() ? in.get("name").getAsString() : "";
            String idNo = in.has("idNo") && !in.get("idNo").isJsonNull() ? in.get("idNo").getAsString() : "";
            if (name.isEmpty() || idNo.isEmpty()) {
                return json(map("code", "1", "msg", "姓名或身份证号为空"));
            }
            String faceId = hash("SHA-1", order + "|" + name + "|" + idNo + "|" + in).substring(0, 32);
            synchronized (this) {
                faceIds.put(order, faceId);
            }
            String seq = token(8);
            return json(map("code", "0", "msg", "", "bizSeqNo", seq, "transactionTime", now(),
                    "result", map("bizSeqNo", seq, "faceId", faceId, "orderNo", order, "success", true,
                            "transactionTime", now())));
        });
    }

    /** Places learned from createEvents. */
    void learnPlace(String title, String address, double lat, double lng, String province, String city,
                    String district) {
        if (lat != 0 && lng != 0 && !title.isEmpty()) {
            places.add(title, address, lat, lng, province, city, district);
        }
    }
}
