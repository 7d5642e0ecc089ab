// Stand-in for the VPN partner API server (login, countries, remaining traffic, credentials) on 127.0.0.1:18085.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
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
            server = StandInServers.serve(PORT, "/user/", VpnPartnerServer::handle);
        } catch (IOException e) {
            throw new IllegalStateException("VPN partner API stand-in cannot start", e);
        }
    }

    private static void load() throws IOException {
        for (String line : StandInServers.data("vpn_partner.csv")) {
            String[] cells = line.trim().split(",");
            if (cells[0].equals("carrier") && cells.length == 3) carriers.put(cells[1], cells[2]);
            if (cells[0].equals("server") && cells.length == 4) servers.add(new String[]{cells[1], cells[2], " " + cells[3] + " "});
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = StandInServers.query(exchange.getRequestURI().getRawQuery());
        if ("POST".equals(exchange.getRequestMethod())) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            exchange.getRequestBody().transferTo(body);
            params.putAll(StandInServers.query(body.toString("UTF-8")));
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
        StandInServers.send(exchange, code, json);
    }

    private static List<String[]> matching(String country, String type) {
        List<String[]> rows = new ArrayList<>();
        for (String[] row : servers) {
            if ((country == null || country.isEmpty() || row[0].equalsIgnoreCase(country))
                    && (type == null || type.isEmpty() || row[2].contains(" " + type + " "))) rows.add(row);
        }
        return rows;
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
