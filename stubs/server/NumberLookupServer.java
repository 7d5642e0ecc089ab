// Stand-in for the number-lookup API (GET lookup?access_key=&number=+CCNNN) on 127.0.0.1:18083.
package server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Splits the number into the longest known dialling code and the national number, then finds the
 * longest operator prefix of that country in its data file. A known country without a matching
 * prefix answers with operator and location null; a missing access key gets 401.
 */
public final class NumberLookupServer {
    public static final int PORT = 18083;
    private static HttpServer server;
    private static final Map<String, String> countries = new HashMap<>();
    private static final List<String[]> prefixes = new ArrayList<>();

    private NumberLookupServer() {
    }

    public static synchronized void start() {
        if (server != null) return;
        try {
            for (String line : StandInServers.data("number_lookup.csv")) {
                if (line.startsWith("#") || line.trim().isEmpty()) continue;
                String[] f = line.split(",");
                if (f[0].equals("C")) countries.put(f[1], f[2]);
                else prefixes.add(f);
            }
            server = StandInServers.serve(PORT, "/", NumberLookupServer::handle);
        } catch (IOException e) {
            throw new IllegalStateException("number-lookup stand-in server", e);
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> q = StandInServers.query(exchange.getRequestURI().getRawQuery());
        String digits = q.getOrDefault("number", "").replaceAll("[^0-9]", "");
        JsonObject body = new JsonObject();
        int code = 200;
        if (!exchange.getRequestURI().getPath().endsWith("/lookup")) {
            code = 404;
            body.addProperty("error", "unknown endpoint");
        } else if (q.getOrDefault("access_key", "").isEmpty()) {
            code = 401;
            body.addProperty("error", "missing access_key");
        } else {
            String dial = null;
            for (int n = Math.min(3, digits.length()); n > 0 && dial == null; n--) {
                if (countries.containsKey(digits.substring(0, n))) dial = digits.substring(0, n);
            }
            String[] best = null;
            if (dial != null) {
                String national = digits.substring(dial.length());
                for (String[] p : prefixes) {
                    if (p[1].equals(dial) && national.startsWith(p[2]) && (best == null || p[2].length() > best[2].length())) best = p;
                }
            }
            body.addProperty("number", digits);
            body.addProperty("valid", dial != null);
            body.addProperty("operator", best == null ? null : best[3]);
            body.addProperty("location", best == null ? null : best[4]);
            body.addProperty("region", best == null ? null : best[5]);
            body.addProperty("country", dial == null ? null : countries.get(dial));
        }
        StandInServers.send(exchange, code, body.toString());
    }
}
