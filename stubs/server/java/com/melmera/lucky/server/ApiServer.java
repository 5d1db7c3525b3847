/*
 * The project's replacement for the app's server (the ApiService paths), written for this project.
 * HTTP on 127.0.0.1; every answer is {"code", "msg", "data"}, code 0 meaning success.
 * homeConfig, templateConfig and aboutUs are read from the editable JSON files of the data folder on
 * each call, with "{base}" replaced by this server's http://127.0.0.1:PORT; /web/* serves data/web/.
 * Users, SMS codes, tokens, devices, notices, forms and feedback live in memory only.
 * Run: java com.melmera.lucky.server.ApiServer [port, 0 = any free] [data folder, default stubs/server/data]
 */
package com.melmera.lucky.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ApiServer {
    /** Last code "sent" to each mobile, as the log shows it; read by lastCode. */
    private static final Map<String, String> SENT = new ConcurrentHashMap<>();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, JsonObject> devices = new HashMap<>();
    private final HttpServer http;
    private final Path data;
    private int nextId = 1;

    private static final class User {
        final int id;
        final String mobile;
        final List<JsonObject> notices = new ArrayList<>();
        final List<JsonObject> forms = new ArrayList<>();
        final List<String> feedback = new ArrayList<>();

        User(int id, String mobile) {
            this.id = id;
            this.mobile = mobile;
        }
    }

    /** A refused request: answered with this code (never 0) and message. */
    private static final class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private ApiServer(int port, Path dataDir) throws IOException {
        data = dataDir.toAbsolutePath().normalize();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // The default executor runs every exchange on one thread, so the maps need no locks.
        http.createContext("/", this::handle);
        http.start();
    }

    public static ApiServer start(int port, Path dataDir) throws IOException {
        return new ApiServer(port, dataDir);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static String lastCode(String mobile) {
        return SENT.get(mobile);
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0,
                Path.of(args.length > 1 ? args[1] : "stubs/server/data"));
        System.out.println("Serving " + server.data + " on " + server.base());
    }

    private String base() {
        return "http://127.0.0.1:" + getPort();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/web/")) {
                Path file = data.resolve(path.substring(1)).normalize();
                if (file.startsWith(data.resolve("web")) && Files.isRegularFile(file)) {
                    send(ex, 200, "text/html;charset=UTF-8", Files.readAllBytes(file));
                } else {
                    send(ex, 404, "text/plain;charset=UTF-8", "Not found".getBytes(StandardCharsets.UTF_8));
                }
                return;
            }
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject out = new JsonObject();
            try {
                JsonObject in = body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
                JsonElement result = answer(path, in, ex.getRequestHeaders().getFirst("Authorization"));
                out.addProperty("code", 0);
                out.addProperty("msg", "success");
                out.add("data", result);
            } catch (Refusal r) {
                out.addProperty("code", r.code);
                out.addProperty("msg", r.getMessage());
                out.add("data", JsonNull.INSTANCE);
            } catch (RuntimeException | IOException e) {
                out.addProperty("code", 500);
                out.addProperty("msg", "服务器错误：" + e);
                out.add("data", JsonNull.INSTANCE);
            }
            send(ex, 200, "application/json;charset=UTF-8", out.toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    private JsonElement answer(String path, JsonObject in, String auth) throws IOException {
        switch (path) {
            case "/api/homeConfig":
            case "/api/templateConfig":
            case "/api/aboutUs":
                return readData(path.substring(5) + ".json");
            case "/api/sendSms": {
                String mobile = str(in, "mobile");
                if (!mobile.matches("\\d{11}")) {
                    throw new Refusal(1, "手机号不正确");
                }
                String code = String.format("%04d", random.nextInt(10000));
                codes.put(mobile, code);
                SENT.put(mobile, code);
                System.out.println("SMS code for " + mobile + ": " + code);
                return JsonNull.INSTANCE;
            }
            case "/api/quickLogin":
                return login(str(in, "mobile"), str(in, "code").trim());
            case "/api/oneClickAuthentication":
                throw new Refusal(1, "一键登录不可用，请使用验证码登录");
            case "/api/toSubmitActive":
                devices.put(str(in, "uuid"), in);
                return JsonNull.INSTANCE;
            default:
                if (path.startsWith("/api/auth/")) {
                    return authorized(path.substring(10), in, auth);
                }
                throw new Refusal(404, "接口不存在：" + path);
        }
    }

    private JsonElement login(String mobile, String code) {
        if (code.isEmpty() || !code.equals(codes.get(mobile))) {
            throw new Refusal(1, "验证码错误");
        }
        codes.remove(mobile);
        User user = users.get(mobile);
        if (user == null) {
            user = new User(nextId++, mobile);
            users.put(mobile, user);
        }
        String accessToken = randomHex();
        tokens.put(accessToken, user);
        notice(user, "登录成功", "您的账号 " + mobile + " 已于 " + now() + " 登录。");
        JsonObject token = new JsonObject();
        token.addProperty("access_token", accessToken);
        // Tokens last until account cancellation or a restart; expires_in is informative only.
        token.addProperty("expires_in", 604800);
        token.addProperty("refresh_token", randomHex());
        token.addProperty("token_type", "Bearer");
        JsonObject login = new JsonObject();
        login.addProperty("mobile", mobile);
        login.add("token", token);
        return login;
    }

    private JsonElement authorized(String call, JsonObject in, String auth) throws IOException {
        User user = auth != null && auth.startsWith("Bearer ") ? tokens.get(auth.substring(7).trim()) : null;
        if (user == null) {
            throw new Refusal(401, "请先登录");
        }
        switch (call) {
            case "noticeLists": {
                // page counts from 0, as MsgActivity sends it: page 0 is the newest `limit` notices.
                int page = Math.max(0, in.has("page") ? in.get("page").getAsInt() : 0);
                int limit = in.has("limit") && in.get("limit").getAsInt() > 0 ? in.get("limit").getAsInt() : 10;
                int total = user.notices.size();
                JsonArray lists = new JsonArray();
                for (int i = page * limit; i < Math.min(total, (page + 1) * limit); i++) {
                    lists.add(user.notices.get(total - 1 - i));
                }
                JsonObject result = new JsonObject();
                result.addProperty("limit", limit);
                result.add("lists", lists);
                result.addProperty("page", page);
                result.addProperty("total", total);
                result.addProperty("total_page", (total + limit - 1) / limit);
                return result;
            }
            case "noticeSetRead": {
                String id = str(in, "id");
                for (JsonObject n : user.notices) {
                    if (n.get("id").getAsString().equals(id)) {
                        n.addProperty("notice_status", 1);
                        n.addProperty("update_time", now());
                        return JsonNull.INSTANCE;
                    }
                }
                throw new Refusal(1, "消息不存在");
            }
            case "toSubmitFeedBack": {
                String content = str(in, "content");
                if (content.isBlank()) {
                    throw new Refusal(1, "请输入反馈内容");
                }
                user.feedback.add(content);
                notice(user, "反馈已收到", "感谢您的反馈，我们会尽快处理。");
                return JsonNull.INSTANCE;
            }
            case "toSubmitForm":
                return submitForm(user, in);
            case "accountCancellation":
                users.remove(user.mobile);
                tokens.values().removeIf(u -> u == user);
                return JsonNull.INSTANCE;
            default:
                throw new Refusal(404, "接口不存在：/api/auth/" + call);
        }
    }

    /** Checks the page's is_required fields against extra_data (sent as a JSON string), then keeps the form. */
    private JsonElement submitForm(User user, JsonObject in) throws IOException {
        String name = str(in, "template_page");
        JsonObject pages = readData("templateConfig.json").getAsJsonObject();
        if (name.isEmpty() || !pages.has(name) || !pages.get(name).isJsonObject()) {
            throw new Refusal(1, "表单页面不存在");
        }
        JsonObject page = pages.getAsJsonObject(name);
        JsonElement raw = in.get("extra_data");
        JsonObject extra = raw == null || raw.isJsonNull() ? new JsonObject()
                : raw.isJsonObject() ? raw.getAsJsonObject() : JsonParser.parseString(raw.getAsString()).getAsJsonObject();
        JsonElement fields = page.get("form_elements");
        if (fields != null && fields.isJsonArray()) {
            for (JsonElement f : fields.getAsJsonArray()) {
                JsonObject field = f.getAsJsonObject();
                if (field.has("is_required") && field.get("is_required").getAsInt() == 1
                        && str(extra, str(field, "name")).isBlank()) {
                    throw new Refusal(1, "请填写" + str(field, "title"));
                }
            }
        }
        JsonObject form = new JsonObject();
        form.addProperty("template_page", name);
        form.add("extra_data", extra);
        form.addProperty("create_time", now());
        user.forms.add(form);
        notice(user, "表单已提交", "您提交的「" + str(page, "title") + "」已收到，我们会尽快与您联系。");
        return JsonNull.INSTANCE;
    }

    private JsonElement readData(String file) throws IOException {
        return JsonParser.parseString(Files.readString(data.resolve(file)).replace("{base}", base()));
    }

    private void notice(User user, String title, String content) {
        JsonObject n = new JsonObject();
        n.addProperty("create_time", now());
        n.addProperty("id", String.valueOf(nextId++));
        n.addProperty("member_id", user.id);
        n.addProperty("notice_content", content);
        // 2 = unread, 1 = read, as MsgActivity draws them.
        n.addProperty("notice_status", 2);
        n.addProperty("notice_title", title);
        n.addProperty("update_time", now());
        user.notices.add(n);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private String randomHex() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x));
        }
        return s.toString();
    }
}
