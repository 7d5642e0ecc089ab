// Stand-in for the app's remote ad/VPN config server (GET config?key=&package=&visit=&signature=) on 127.0.0.1:18081.
package server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Answers with the config of the app named by "package" in its data file, if "key" is that app's
 * key. Ad unit ids are derived from the package, network and slot. On the very first run
 * (visit=1) no app-open ad is asked for. Unknown app or wrong key: status false.
 */
public final class ConfigServer {
    public static final int PORT = 18081;
    private static HttpServer server;
    private static final Map<String, String[]> apps = new HashMap<>();

    private ConfigServer() {
    }

    public static synchronized void start() {
        if (server != null) return;
        try {
            for (String line : StandInServers.data("config.csv")) {
                if (line.startsWith("#") || line.trim().isEmpty()) continue;
                String[] f = line.split(",", -1);
                apps.put(f[0], f);
            }
            server = StandInServers.serve(PORT, "/", ConfigServer::handle);
        } catch (IOException e) {
            throw new IllegalStateException("config stand-in server", e);
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> q = StandInServers.query(exchange.getRequestURI().getRawQuery());
        JsonObject body = new JsonObject();
        int code = 200;
        String[] app = apps.get(q.getOrDefault("package", ""));
        if (!exchange.getRequestURI().getPath().endsWith("/config")) {
            code = 404;
            body.addProperty("status", false);
            body.addProperty("msg", "unknown endpoint");
        } else if (app == null) {
            body.addProperty("status", false);
            body.addProperty("msg", "unknown app");
        } else if (!app[1].equals(q.get("key"))) {
            body.addProperty("status", false);
            body.addProperty("msg", "invalid key");
        } else {
            int visit = parseInt(q.get("visit"), 3);
            body.addProperty("status", true);
            body.addProperty("msg", visit == 1 ? "welcome" : visit == 2 ? "welcome back" : "ok");
            JsonObject appConfig = new JsonObject();
            appConfig.addProperty("app_status", "live");
            appConfig.addProperty("policy_link", app[7]);
            appConfig.addProperty("app_ad_show_status", Integer.parseInt(app[3]));
            appConfig.addProperty("app_open_start", visit == 1 ? 0 : Integer.parseInt(app[4]));
            appConfig.addProperty("counter_main", Integer.parseInt(app[5]));
            appConfig.addProperty("counter_inner", Integer.parseInt(app[6]));
            appConfig.addProperty("ad_plateform", app[2]);
            body.add("app_config", appConfig);
            JsonObject placeIds = new JsonObject();
            JsonObject admob = units(app[0], "admob", Integer.parseInt(app[8]), "bnr1", "bnr2", "intr1", "intr2", "app_open1", "ntv1", "ntv2");
            admob.addProperty("app_id", "ca-app-pub-" + digits(app[0], "app", 16) + "~" + digits(app[0], "app_id", 10));
            placeIds.add("admob", admob);
            placeIds.add("facebook", units(app[0], "facebook", Integer.parseInt(app[9]), "bnr1", "bnr2", "intr1", "intr2", "ntv1", "ntv2", "ntv_bnr1", "ntv_bnr2"));
            body.add("place_ids", placeIds);
            JsonObject other = new JsonObject();
            other.addProperty("back_ads", Boolean.parseBoolean(app[10]));
            other.addProperty("vpn_url", app[11]);
            other.addProperty("vpn_key", app[12]);
            other.addProperty("vpn_button", Integer.parseInt(app[13]));
            other.addProperty("vpn_status", Integer.parseInt(app[14]));
            other.addProperty("vpn_close_button", Integer.parseInt(app[15]));
            other.addProperty("access_key", app[16]);
            other.addProperty("navigation_mode", Integer.parseInt(app[17]));
            other.addProperty("retry_limit", Integer.parseInt(app[18]));
            other.addProperty("server_code", Integer.parseInt(app[19]));
            body.add("other_config", other);
        }
        StandInServers.send(exchange, code, body.toString());
    }

    /** One network's block: its on/off status and a unit id per slot, derived from package and slot. */
    private static JsonObject units(String pkg, String network, int show, String... slots) {
        JsonObject block = new JsonObject();
        block.addProperty("ad_show_status", show);
        for (String slot : slots) {
            block.addProperty(slot, network.equals("admob")
                    ? "ca-app-pub-" + digits(pkg, "app", 16) + "/" + digits(pkg, slot, 10)
                    : digits(pkg, "fb", 15) + "_" + digits(pkg, slot, 15));
        }
        return block;
    }

    private static String digits(String pkg, String salt, int n) {
        long h = 1125899906842597L;
        for (char c : (pkg + "/" + salt).toCharArray()) h = 31 * h + c;
        String s = "0000000000000000" + Math.abs(h % 10_000_000_000_000_000L);
        return s.substring(s.length() - n);
    }

    private static int parseInt(String s, int fallback) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
