// Starts every stand-in server on 127.0.0.1 (config, weather, number lookup, currency, VPN partner API)
// and holds the plumbing they share: their data files, the listening socket, query parsing and replies.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StandInServers {
    private StandInServers() {
    }

    public static void startAll() {
        ConfigServer.start();
        WeatherServer.start();
        NumberLookupServer.start();
        CurrencyServer.start();
        VpnPartnerServer.start();
    }

    /** The lines of a data file in stubs/server (or under -Dstubs.dir). */
    static List<String> data(String file) throws IOException {
        return Files.readAllLines(Paths.get(System.getProperty("stubs.dir", "stubs"), "server", file));
    }

    /** Listens on the port unless this JVM already does: Robolectric loads these classes once per sandbox. */
    static HttpServer serve(int port, String path, HttpHandler handler) throws IOException {
        if (System.getProperties().putIfAbsent("standin.port." + port, path) != null) return null;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(path, handler);
        server.start();
        return server;
    }

    static Map<String, String> query(String raw) throws IOException {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw != null) for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) map.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
        return map;
    }

    static void send(HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
