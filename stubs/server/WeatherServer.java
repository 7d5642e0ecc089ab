// Stand-in for the OpenWeatherMap 2.5 API (weather, uvi, air_pollution, forecast, forecast/daily) on 127.0.0.1:18082.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Computes the weather of the place in its data file nearest to lat/lon (or named by q) for the
 * requested time: sun times from the solar position, temperatures from the place's climate and
 * the hour of day, conditions drawn per 6-hour block from the place's usual ones.
 */
public final class WeatherServer {
    public static final int PORT = 18082;
    private static HttpServer server;
    private static final Map<Integer, String[]> conditions = new HashMap<>();
    private static final List<String[]> places = new ArrayList<>();

    private WeatherServer() {
    }

    public static synchronized void start() {
        if (server != null) return;
        try {
            for (String line : StandInServers.data("weather.csv")) {
                String[] f = line.split(",");
                if (line.startsWith("C,")) conditions.put(Integer.parseInt(f[1]), new String[]{f[2], f[3]});
                else if (line.startsWith("P,")) places.add(f);
            }
            server = StandInServers.serve(PORT, "/", WeatherServer::handle);
        } catch (IOException e) {
            throw new IllegalStateException("weather stand-in server", e);
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> q = StandInServers.query(exchange.getRequestURI().getRawQuery());
        String path = exchange.getRequestURI().getPath();
        int code = 200;
        JsonObject body;
        String[] place = q.containsKey("q") ? byName(q.get("q")) : null;
        if (q.get("appid") == null || q.get("appid").isEmpty()) {
            code = 401;
            body = error(401, "Invalid API key.");
        } else if (place == null && !(q.containsKey("lat") && q.containsKey("lon"))) {
            code = q.containsKey("q") ? 404 : 400;
            body = error(code, q.containsKey("q") ? "city not found" : "Nothing to geocode");
        } else {
            // Only the q, lat, lon, appid and cnt parameters are read. A request by id or zip gets
            // 400, and units or lang change nothing here. OpenWeatherMap answers by city id or zip
            // code, and returns Celsius or Fahrenheit for units=metric or imperial.
            double lat = place != null ? Double.parseDouble(place[3]) : Double.parseDouble(q.get("lat"));
            double lon = place != null ? Double.parseDouble(place[4]) : Double.parseDouble(q.get("lon"));
            if (place == null) place = nearest(lat, lon);
            long now = System.currentTimeMillis() / 1000 / 60 * 60;
            if (path.endsWith("/forecast/daily")) body = daily(place, lat, lon, now, count(q, 7, 16));
            else if (path.endsWith("/forecast")) body = forecast(place, lat, lon, now, count(q, 40, 40));
            else if (path.endsWith("/weather")) body = current(place, lat, lon, now);
            else if (path.endsWith("/uvi")) body = uvi(place, lat, lon, now);
            else if (path.endsWith("/air_pollution")) body = airPollution(place, lat, lon, now);
            else {
                code = 404;
                body = error(404, "Internal error");
            }
        }
        StandInServers.send(exchange, code, body.toString());
    }

    private static int count(Map<String, String> q, int def, int max) {
        return q.containsKey("cnt") ? Math.max(1, Math.min(max, Integer.parseInt(q.get("cnt")))) : def;
    }

    private static JsonObject error(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("cod", String.valueOf(code));
        o.addProperty("message", message);
        return o;
    }

    private static String[] byName(String name) {
        // Only the part before the first comma is matched, ignoring case, so a state or country
        // code after it is ignored. OpenWeatherMap uses that code to choose among cities with the
        // same name.
        String city = name.split(",")[0].trim();
        for (String[] p : places) if (p[1].equalsIgnoreCase(city)) return p;
        return null;
    }

    private static String[] nearest(double lat, double lon) {
        String[] best = null;
        double bestKm = Double.MAX_VALUE;
        for (String[] p : places) {
            double la = Math.toRadians(Double.parseDouble(p[3])), lo = Math.toRadians(Double.parseDouble(p[4]));
            double a = Math.pow(Math.sin((la - Math.toRadians(lat)) / 2), 2)
                    + Math.cos(la) * Math.cos(Math.toRadians(lat)) * Math.pow(Math.sin((lo - Math.toRadians(lon)) / 2), 2);
            double km = 12742 * Math.asin(Math.sqrt(a));
            if (km < bestKm) {
                bestKm = km;
                best = p;
            }
        }
        return best;
    }

    private static double num(String[] p, int i) {
        return Double.parseDouble(p[i]);
    }

    private static int conditionId(String[] p, long t) {
        String[] ids = p[11].trim().split(" ");
        return Integer.parseInt(ids[new Random(p[1].hashCode() * 1_000_003L + Math.floorDiv(t, 21600)).nextInt(ids.length)]);
    }

    private static JsonArray weather(int id) {
        // Each weather entry gets only id, main and description. OpenWeatherMap also gives an icon
        // code with every weather entry.
        JsonObject w = new JsonObject();
        w.addProperty("id", id);
        w.addProperty("main", conditions.get(id)[0]);
        w.addProperty("description", conditions.get(id)[1]);
        JsonArray a = new JsonArray();
        a.add(w);
        return a;
    }

    private static double solarHour(long t, double lon) {
        return ((t % 86400) / 3600.0 + lon / 15 + 48) % 24;
    }

    private static double declination(long t) {
        int doy = LocalDate.ofEpochDay(Math.floorDiv(t, 86400)).getDayOfYear();
        return Math.toRadians(23.44) * Math.sin(2 * Math.PI * (284 + doy) / 365.0);
    }

    /** Local solar noon (epoch seconds) of the day holding t at longitude lon. */
    private static long solarNoon(long t, double lon) {
        long offset = Math.round(lon / 15 * 3600);
        return Math.floorDiv(t + offset, 86400) * 86400 - offset + 43200;
    }

    /** Sunrise (0) or sunset (1) in epoch seconds of the local day holding t. */
    private static long sun(long t, double lat, double lon, int which) {
        long noon = solarNoon(t, lon);
        double cos = -Math.tan(Math.toRadians(lat)) * Math.tan(declination(noon));
        long halfDay = Math.round(Math.toDegrees(Math.acos(Math.max(-1, Math.min(1, cos)))) / 15 * 3600);
        return which == 0 ? noon - halfDay : noon + halfDay;
    }

    private static int clouds(int id) {
        String main = conditions.get(id)[0];
        return main.equals("Clear") ? 5 : main.equals("Clouds") ? (id == 801 ? 20 : 70) : main.equals("Mist") || main.equals("Haze") ? 40 : 90;
    }

    private static double temperature(String[] p, double lat, double lon, long t) {
        int doy = LocalDate.ofEpochDay(Math.floorDiv(t, 86400)).getDayOfYear();
        double season = Math.cos(2 * Math.PI * (doy - 196) / 365.25) * (lat >= 0 ? 1 : -1);
        double daily = Math.cos(2 * Math.PI * (solarHour(t, lon) - 15) / 24);
        int c = clouds(conditionId(p, t));
        return round(num(p, 5) + num(p, 6) * season + num(p, 7) * daily * (1 - c / 200.0), 2);
    }

    private static int humidity(String[] p, double lon, long t) {
        double daily = Math.cos(2 * Math.PI * (solarHour(t, lon) - 15) / 24);
        double h = num(p, 8) - 12 * daily + (clouds(conditionId(p, t)) >= 90 ? 15 : 0);
        return (int) Math.max(5, Math.min(100, Math.round(h)));
    }

    private static double wind(String[] p, long t) {
        return round(num(p, 9) * (0.6 + 0.8 * new Random(p[1].hashCode() + Math.floorDiv(t, 10800)).nextDouble()), 2);
    }

    /** Apparent temperature (Steadman) from air temperature, humidity and wind. */
    private static double feelsLike(double kelvin, int humidity, double wind) {
        double c = kelvin - 273.15;
        double vapour = humidity / 100.0 * 6.105 * Math.exp(17.27 * c / (237.7 + c));
        return round(c + 0.33 * vapour - 0.7 * wind - 4 + 273.15, 2);
    }

    private static int pressure(String[] p, long t) {
        return (int) Math.round(1013 + 6 * Math.cos(2 * Math.PI * t / (5 * 86400.0) + p[1].length())
                - (clouds(conditionId(p, t)) >= 90 ? 7 : 0));
    }

    private static double round(double v, int digits) {
        double f = Math.pow(10, digits);
        return Math.round(v * f) / f;
    }

    private static JsonObject coord(double lat, double lon) {
        JsonObject c = new JsonObject();
        c.addProperty("lon", round(lon, 4));
        c.addProperty("lat", round(lat, 4));
        return c;
    }

    private static JsonObject main(String[] p, double lat, double lon, long t) {
        // The block has temp, feels_like, pressure and humidity only. OpenWeatherMap's main block
        // also carries temp_min and temp_max for current weather and for forecast entries.
        JsonObject m = new JsonObject();
        double temp = temperature(p, lat, lon, t);
        int hum = humidity(p, lon, t);
        m.addProperty("temp", temp);
        m.addProperty("feels_like", feelsLike(temp, hum, wind(p, t)));
        m.addProperty("pressure", pressure(p, t));
        m.addProperty("humidity", hum);
        return m;
    }

    private static JsonObject windObject(String[] p, long t) {
        JsonObject w = new JsonObject();
        w.addProperty("speed", wind(p, t));
        return w;
    }

    private static JsonObject cloudsObject(int id) {
        JsonObject c = new JsonObject();
        c.addProperty("all", clouds(id));
        return c;
    }

    private static JsonObject current(String[] p, double lat, double lon, long t) {
        int id = conditionId(p, t);
        // Current weather here has no id, timezone, visibility or base fields, all of which
        // OpenWeatherMap includes in its current weather reply.
        JsonObject o = new JsonObject();
        o.add("coord", coord(lat, lon));
        o.add("weather", weather(id));
        o.add("main", main(p, lat, lon, t));
        o.add("wind", windObject(p, t));
        o.add("clouds", cloudsObject(id));
        o.addProperty("dt", t);
        JsonObject sys = new JsonObject();
        sys.addProperty("country", p[2]);
        sys.addProperty("sunrise", sun(t, lat, lon, 0));
        sys.addProperty("sunset", sun(t, lat, lon, 1));
        o.add("sys", sys);
        o.addProperty("name", p[1]);
        o.addProperty("cod", 200);
        return o;
    }

    private static JsonObject uvi(String[] p, double lat, double lon, long t) {
        double h = Math.toRadians((solarHour(t, lon) - 12) * 15), d = declination(t), phi = Math.toRadians(lat);
        double sinElevation = Math.sin(phi) * Math.sin(d) + Math.cos(phi) * Math.cos(d) * Math.cos(h);
        double uv = sinElevation <= 0 ? 0 : 12.5 * Math.pow(sinElevation, 2.5) * (1 - 0.6 * clouds(conditionId(p, t)) / 100.0);
        JsonObject o = new JsonObject();
        o.addProperty("lat", round(lat, 4));
        o.addProperty("lon", round(lon, 4));
        o.addProperty("date_iso", Instant.ofEpochSecond(t).toString());
        o.addProperty("date", t);
        o.addProperty("value", round(uv, 2));
        return o;
    }

    private static JsonObject airPollution(String[] p, double lat, double lon, long t) {
        int aqi = (int) Math.max(1, Math.min(5, num(p, 10) + (wind(p, t) < 2 ? 1 : 0) - (clouds(conditionId(p, t)) >= 90 ? 1 : 0)));
        JsonObject item = new JsonObject();
        item.addProperty("dt", t);
        JsonObject m = new JsonObject();
        m.addProperty("aqi", aqi);
        item.add("main", m);
        // Only pm2_5 is reported. OpenWeatherMap's air pollution components also list co, no, no2,
        // o3, so2, pm10 and nh3.
        JsonObject components = new JsonObject();
        components.addProperty("pm2_5", round(aqi * 12.5 - 5, 2));
        item.add("components", components);
        JsonArray list = new JsonArray();
        list.add(item);
        JsonObject o = new JsonObject();
        o.add("coord", coord(lat, lon));
        o.add("list", list);
        return o;
    }

    private static JsonObject city(String[] p, double lat, double lon, long t) {
        JsonObject c = new JsonObject();
        c.addProperty("name", p[1]);
        c.add("coord", coord(lat, lon));
        c.addProperty("country", p[2]);
        c.addProperty("sunrise", sun(t, lat, lon, 0));
        c.addProperty("sunset", sun(t, lat, lon, 1));
        return c;
    }

    private static JsonObject forecast(String[] p, double lat, double lon, long now, int cnt) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < cnt; i++) {
            // Entries start at the current minute and step three hours from there.
            // OpenWeatherMap's five-day forecast entries fall on whole three-hour UTC marks, such
            // as 12:00:00 and 15:00:00.
            long t = now + i * 10800L;
            int id = conditionId(p, t);
            JsonObject e = new JsonObject();
            e.addProperty("dt", t);
            e.add("main", main(p, lat, lon, t));
            e.add("weather", weather(id));
            e.add("clouds", cloudsObject(id));
            e.add("wind", windObject(p, t));
            e.addProperty("dt_txt", Instant.ofEpochSecond(t).atOffset(ZoneOffset.UTC).toLocalDateTime().toString().replace('T', ' '));
            list.add(e);
        }
        JsonObject o = new JsonObject();
        o.addProperty("cod", "200");
        o.addProperty("cnt", cnt);
        o.add("list", list);
        o.add("city", city(p, lat, lon, now));
        return o;
    }

    private static JsonObject daily(String[] p, double lat, double lon, long now, int cnt) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < cnt; i++) {
            long noon = solarNoon(now, lon) + i * 86400L;
            int id = conditionId(p, noon);
            JsonObject temp = new JsonObject();
            double min = Double.MAX_VALUE, max = -Double.MAX_VALUE;
            for (int h = 0; h < 24; h++) {
                double v = temperature(p, lat, lon, noon + (h - 12) * 3600L);
                min = Math.min(min, v);
                max = Math.max(max, v);
            }
            temp.addProperty("day", temperature(p, lat, lon, noon + 3600));
            temp.addProperty("min", min);
            temp.addProperty("max", max);
            temp.addProperty("night", temperature(p, lat, lon, noon + 11 * 3600));
            temp.addProperty("eve", temperature(p, lat, lon, noon + 7 * 3600));
            temp.addProperty("morn", temperature(p, lat, lon, noon - 5 * 3600));
            JsonObject e = new JsonObject();
            e.addProperty("dt", noon);
            e.addProperty("sunrise", sun(noon, lat, lon, 0));
            e.addProperty("sunset", sun(noon, lat, lon, 1));
            e.add("temp", temp);
            e.addProperty("pressure", pressure(p, noon));
            e.addProperty("humidity", humidity(p, lon, noon));
            e.add("weather", weather(id));
            e.addProperty("speed", wind(p, noon));
            e.addProperty("clouds", clouds(id));
            list.add(e);
        }
        JsonObject o = new JsonObject();
        o.add("city", city(p, lat, lon, now));
        o.addProperty("cod", "200");
        o.addProperty("cnt", cnt);
        o.add("list", list);
        return o;
    }
}
