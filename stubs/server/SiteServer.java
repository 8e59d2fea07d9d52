// Stand-in for the health site's server: the app's four calls, answered in JSON.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

public class SiteServer {
    public static final String SITE = "https://www.healthsite.example";
    private static final String[] REQUIRED = {"DeviceOs", "DeviceOsVersion", "DeviceId", "UserVersionName", "ServiceType"};
    private HttpServer server;
    private String minVersion;
    private String notice;
    // User token per account, push token per device id
    private final Map<String, String> accounts = new HashMap<>();
    private final Map<String, String> deviceTokens = new HashMap<>();

    public SiteServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized void setMinVersion(String version) {
        minVersion = version;
    }

    public synchronized void setNotice(String message) {
        notice = message;
    }

    // The push token stored for a device, or null
    public synchronized String deviceToken(String deviceId) {
        return deviceTokens.get(deviceId);
    }

    // The user token of an account, issued on first use
    public synchronized String userToken(String account) {
        return accounts.computeIfAbsent(account, a -> UUID.randomUUID().toString());
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, String> f = fields(exchange);
        Map<String, Object> reply = new HashMap<>();
        int status = 200;
        switch (exchange.getRequestURI().getPath()) {
            case "/checkPortalApp" -> {
                String[] answer = check(f);
                reply.put("code", answer[0]);
                reply.put("message", answer[1]);
            }
            case "/resultLoginFromApp" -> {
                if (f.containsKey("error")) {
                    reply.put("error", f.get("error"));
                } else {
                    reply.put("token", userToken(f.get("loginType") + ":" + f.getOrDefault("email", f.get("id"))));
                    reply.put("url", SITE + "/contul-meu");
                }
            }
            case "/saveFCMToken" -> {
                boolean saved = accounts.containsValue(f.get("UserToken")) && !f.getOrDefault("DeviceToken", "").isEmpty();
                if (saved) {
                    deviceTokens.put(f.get("DeviceId"), f.get("DeviceToken"));
                }
                reply.put("success", saved);
            }
            case "/deleteFCMToken" -> reply.put("success", deviceTokens.remove(f.get("DeviceId")) != null);
            default -> {
                status = 404;
                reply.put("error", "Not found");
            }
        }
        byte[] out = new JSONObject(reply).toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(out);
        }
    }

    // Code "1" for a missing field, "2" below the minimum version, "1" with the notice, else "0"
    private String[] check(Map<String, String> f) {
        for (String name : REQUIRED) {
            if (!f.containsKey(name)) {
                return new String[]{"1", "Missing " + name};
            }
        }
        if (minVersion != null && compare(f.get("UserVersionName"), minVersion) < 0) {
            return new String[]{"2", "Please update the app to version " + minVersion + "."};
        }
        return notice != null ? new String[]{"1", notice} : new String[]{"0", ""};
    }

    // Compares dotted versions part by part as numbers
    static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    // The parts of a multipart body: "\r\n--BOUNDARY\r\n", headers with name="k", a blank line, the value;
    // it ends with "\r\n--BOUNDARY--", and a body without that end has no fields
    private static Map<String, String> fields(HttpExchange exchange) throws IOException {
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> fields = new HashMap<>();
        int at = type.indexOf("boundary=");
        if (at < 0) {
            return fields;
        }
        String delimiter = "\r\n--" + type.substring(at + 9);
        int end = body.indexOf(delimiter + "--");
        if (end < 0) {
            return fields;
        }
        for (String part : body.substring(0, end).split(Pattern.quote(delimiter + "\r\n"))) {
            int name = part.indexOf("name=\"");
            int value = part.indexOf("\r\n\r\n");
            if (name >= 0 && value > name) {
                fields.put(part.substring(name + 6, part.indexOf('"', name + 6)), part.substring(value + 4));
            }
        }
        return fields;
    }
}
