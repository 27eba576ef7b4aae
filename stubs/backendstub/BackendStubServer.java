// Stand-in for the app's own backend server (app info, device activation, ECPM, nature channel, statistics and crash
// upload, login, WeChat/Alipay authorisation and binding), which can't be had: a small JDK com.sun.net.httpserver
// server on 127.0.0.1 that answers the app's POST JSON requests from what they send (the "phead" field included),
// keeps its state in memory and remembers every request (path and body) for whoever checks them.
package backendstub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BackendStubServer {

    /** One request the server got. */
    public static final class RecordedRequest {
        public final String path;
        public final String body;

        RecordedRequest(String path, String body) {
            this.path = path;
            this.body = body;
        }

        @Override
        public String toString() {
            return path + " " + body;
        }
    }

    private static final String KEY_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private final List<RecordedRequest> requests = new ArrayList<>();
    private final Map<String, Integer> activationCounts = new HashMap<>();
    private final Map<String, String> userIds = new HashMap<>();
    private final Map<String, String> cryptoKeys = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int statisticsCount;
    private HttpServer server;
    private String baseUrl;

    /** Starts a server and points the app's host setting (system property vipgift.host) at it. */
    public static BackendStubServer startForApp() {
        BackendStubServer stub = new BackendStubServer();
        System.setProperty("vipgift.host", stub.start());
        return stub;
    }

    /** Starts on 127.0.0.1 on a free port; returns the base URL (no trailing slash). */
    public synchronized String start() {
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", this::handle);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        return baseUrl;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public synchronized List<RecordedRequest> getRequests() {
        return new ArrayList<>(requests);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = read(exchange.getRequestBody());
        int status = 200;
        JSONObject reply;
        synchronized (this) {
            requests.add(new RecordedRequest(path, body));
            reply = answer(path, parse(body));
        }
        if (reply == null) {
            status = 404;
            reply = new JSONObject();
            reply.put("code", 404);
            reply.put("msg", "unknown path " + path);
        }
        byte[] bytes = reply.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JSONObject answer(String path, JSONObject request) {
        Object pheadValue = request.get("phead");
        JSONObject phead = pheadValue instanceof JSONObject ? (JSONObject) pheadValue
                : parse(pheadValue == null ? null : pheadValue.toString());
        String deviceId = str(phead, "deviceId");
        String pheadChannel = str(phead, "channel");
        JSONObject reply = new JSONObject();
        reply.put("code", 200);
        switch (path) {
            case "/api/app/info":
                reply.put("url", baseUrl + "/page/main?channel=" + URLEncoder.encode(pheadChannel, StandardCharsets.UTF_8));
                break;
            case "/api/device/activate": {
                String channel = request.containsKey("channel") ? str(request, "channel") : pheadChannel;
                int count = activationCounts.merge(deviceId, 1, Integer::sum);
                reply.put("activityChannel", channel);
                reply.put("nature", channel.isEmpty());
                reply.put("attributionCount", count);
                break;
            }
            case "/api/ecpm/upload":
            case "/api/crash/upload":
                break;
            case "/api/channel/nature":
                reply.put("nature", pheadChannel.isEmpty());
                break;
            case "/api/statistics/upload":
                statisticsCount++;
                reply.put("received", statisticsCount);
                break;
            case "/api/account/login": {
                String userId = userIds.get(deviceId);
                if (userId == null) {
                    userId = String.valueOf(10001 + userIds.size());
                    userIds.put(deviceId, userId);
                    cryptoKeys.put(userId, newKey());
                }
                reply.put("userId", userId);
                reply.put("cryptoKey", cryptoKeys.get(userId));
                break;
            }
            case "/api/account/authorize": {
                String type = str(request, "type");
                boolean bound = !str(request, "code").isEmpty();
                reply.put("status", bound ? 1 : 0);
                reply.put("msg", bound ? "bound " + type : "no " + type + " authorisation code");
                break;
            }
            case "/api/ali/loginSign": {
                String sign = "target_id=" + deviceId + "&sign=" + sha256(deviceId);
                reply.put("sign", URLEncoder.encode(sign, StandardCharsets.UTF_8));
                break;
            }
            case "/api/ali/authBinding":
                reply.put("aliUserId", str(request, "aliUserId"));
                break;
            default:
                return null;
        }
        return reply;
    }

    private String newKey() {
        StringBuilder key = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            key.append(KEY_CHARS.charAt(random.nextInt(KEY_CHARS.length())));
        }
        return key.toString();
    }

    private static String sha256(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String str(JSONObject json, String key) {
        String value = json.getString(key);
        return value == null ? "" : value;
    }

    private static JSONObject parse(String body) {
        if (body == null || body.trim().isEmpty()) {
            return new JSONObject();
        }
        try {
            JSONObject json = JSON.parseObject(body);
            return json == null ? new JSONObject() : json;
        } catch (RuntimeException e) {
            return new JSONObject();
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toString(StandardCharsets.UTF_8);
    }
}
