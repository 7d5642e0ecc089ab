// Stand-in for the currency rates API (GET latest?base=&symbols=&amount=) on 127.0.0.1:18084.
package server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Converts between the currencies of its data file (units per US dollar): each rate is the amount
 * of that currency worth `amount` (default 1) units of `base` (default USD).
 */
public final class CurrencyServer {
    public static final int PORT = 18084;
    private static HttpServer server;
    private static final Map<String, BigDecimal> perDollar = new LinkedHashMap<>();

    private CurrencyServer() {
    }

    public static synchronized void start() {
        if (server != null) return;
        try {
            for (String line : StandInServers.data("currency.csv")) {
                if (line.startsWith("#") || line.trim().isEmpty()) continue;
                String[] f = line.split(",");
                perDollar.put(f[0], new BigDecimal(f[2].trim()));
            }
            server = StandInServers.serve(PORT, "/", CurrencyServer::handle);
        } catch (IOException e) {
            throw new IllegalStateException("currency stand-in server", e);
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> q = StandInServers.query(exchange.getRequestURI().getRawQuery());
        String base = q.getOrDefault("base", "USD").toUpperCase();
        JsonObject body = new JsonObject();
        int code = 200;
        if (!exchange.getRequestURI().getPath().endsWith("/latest")) {
            code = 404;
            body.addProperty("error", "unknown endpoint");
        } else if (!perDollar.containsKey(base)) {
            code = 400;
            body.addProperty("error", "unknown base currency " + base);
        } else {
            BigDecimal amount = new BigDecimal(q.getOrDefault("amount", "1"));
            JsonObject rates = new JsonObject();
            for (Map.Entry<String, BigDecimal> e : perDollar.entrySet()) {
                if (q.containsKey("symbols") && !("," + q.get("symbols").toUpperCase() + ",").contains("," + e.getKey() + ",")) continue;
                rates.addProperty(e.getKey(), e.getValue().multiply(amount).divide(perDollar.get(base), 6, RoundingMode.HALF_UP).doubleValue());
            }
            body.addProperty("base", base);
            body.addProperty("amount", amount);
            body.addProperty("date", LocalDate.now(ZoneOffset.UTC).toString());
            body.add("rates", rates);
        }
        StandInServers.send(exchange, code, body.toString());
    }
}
