// Stand-in for the VPN partner API server (login, countries, remaining traffic, credentials) on 127.0.0.1:18085.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

public class VpnPartnerServer {
    public static final int PORT = 18085;
    private static HttpServer server;
    private static final Map<String, String> carriers = new LinkedHashMap<>();
    private static final List<String[]> servers = new ArrayList<>();
    private static final Map<String, String[]> sessions = new ConcurrentHashMap<>();
    private static final byte[] secret = new byte[32];

    public static synchronized void start() {
        if (server != null) return;
        try {
            load();
            new SecureRandom().nextBytes(secret);
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
            server.createContext("/user/", VpnPartnerServer::handle);
            server.start();
        } catch (IOException e) {
            throw new IllegalStateException("VPN partner API stand-in cannot start", e);
        }
    }

    private static void load() throws IOException {
        byte[] data = Files.readAllBytes(Paths.get(System.getProperty("stubs.dir", "stubs"), "server", "vpn_partner.csv"));
        for (String line : new String(data, StandardCharsets.UTF_8).split("\n")) {
            String[] cells = line.trim().split(",");
            if (cells[0].equals("carrier") && cells.length == 3) carriers.put(cells[1], cells[2]);
            if (cells[0].equals("server") && cells.length == 4) servers.add(new String[]{cells[1], cells[2], " " + cells[3] + " "});
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        if ("POST".equals(exchange.getRequestMethod())) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            exchange.getRequestBody().transferTo(body);
            params.putAll(parse(body.toString("UTF-8")));
        }
        String path = exchange.getRequestURI().getPath();
        int code = 200;
        String json;
        String[] session = sessions.get(params.getOrDefault("access_token", ""));
        if (path.equals("/user/login")) {
            String carrier = params.getOrDefault("carrier_id", "");
            String device = params.getOrDefault("device_id", "");
            if (!"anonymous".equals(params.get("auth_method"))) {
                code = 400;
                json = error("UNSUPPORTED_AUTH_METHOD", "only anonymous login is served");
            } else if (!carriers.containsKey(carrier) || device.isEmpty()) {
                code = 401;
                json = error("NOT_AUTHORIZED", "unknown carrier or missing device id");
            } else {
                String token = hash(carrier + ":" + device);
                sessions.put(token, new String[]{carrier, device});
                json = "{\"result\":\"OK\",\"access_token\":" + quote(token) + ",\"subscriber\":{\"carrier_id\":"
                        + quote(carrier) + ",\"device_id\":" + quote(device) + "}}";
            }
        } else if (session == null) {
            code = 401;
            json = error("NOT_AUTHORIZED", "missing or unknown access_token");
        } else if (path.equals("/user/countries")) {
            Map<String, Integer> counts = new TreeMap<>();
            for (String[] row : matching(null, params.get("type"))) counts.merge(row[0], 1, Integer::sum);
            StringBuilder list = new StringBuilder();
            for (Map.Entry<String, Integer> entry : counts.entrySet()) {
                if (list.length() > 0) list.append(',');
                list.append("{\"country\":").append(quote(entry.getKey())).append(",\"servers\":").append(entry.getValue()).append('}');
            }
            json = "{\"result\":\"OK\",\"countries\":[" + list + "]}";
        } else if (path.equals("/user/remainingTraffic")) {
            String limit = carriers.get(session[0]);
            boolean unlimited = "unlimited".equals(limit);
            json = "{\"result\":\"OK\",\"is_unlimited\":" + unlimited + ",\"traffic_limit\":" + (unlimited ? 0 : Long.parseLong(limit))
                    + ",\"traffic_used\":0}";
        } else if (path.equals("/user/provide")) {
            String country = params.getOrDefault("country", "");
            List<String[]> rows = matching(country, params.get("type"));
            if (rows.isEmpty()) {
                code = 404;
                json = error("SERVER_UNAVAILABLE", "no server for country '" + country + "'");
            } else {
                long expire = System.currentTimeMillis() + 3600_000L;
                StringBuilder list = new StringBuilder();
                for (String[] row : rows) {
                    if (list.length() > 0) list.append(',');
                    list.append("{\"address\":").append(quote(row[1])).append(",\"country\":").append(quote(row[0])).append('}');
                }
                String token = params.get("access_token");
                json = "{\"result\":\"OK\",\"username\":" + quote(hash("user:" + token).substring(0, 16))
                        + ",\"password\":" + quote(hash("pass:" + token + ":" + country + ":" + expire).substring(0, 24))
                        + ",\"expire_time\":" + expire + ",\"country\":" + quote(rows.get(0)[0]) + ",\"servers\":[" + list + "]}";
            }
        } else {
            code = 404;
            json = error("NOT_FOUND", path);
        }
        byte[] out = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    private static List<String[]> matching(String country, String type) {
        List<String[]> rows = new ArrayList<>();
        for (String[] row : servers) {
            if ((country == null || country.isEmpty() || row[0].equalsIgnoreCase(country))
                    && (type == null || type.isEmpty() || row[2].contains(" " + type + " "))) rows.add(row);
        }
        return rows;
    }

    private static Map<String, String> parse(String query) throws IOException {
        Map<String, String> map = new LinkedHashMap<>();
        if (query == null || query.isEmpty()) return map;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return map;
    }

    private static String hash(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(secret);
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String error(String result, String message) {
        return "{\"result\":" + quote(result) + ",\"error\":" + quote(message) + "}";
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
