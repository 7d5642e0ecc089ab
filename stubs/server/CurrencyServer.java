// Stand-in for the currency rates API (GET latest?base=&symbols=&amount=) on 127.0.0.1:18084.
package server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.HashMap;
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
            for (String line : Files.readAllLines(Paths.get(System.getProperty("stubs.dir", "stubs"), "server", "currency.csv"))) {
                if (line.startsWith("#") || line.trim().isEmpty()) continue;
                String[] f = line.split(",");
                perDollar.put(f[0], new BigDecimal(f[2].trim()));
            }
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
            server.createContext("/", CurrencyServer::handle);
            server.start();
        } catch (IOException e) {
            throw new IllegalStateException("currency stand-in server", e);
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> q = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) q.put(pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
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
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
