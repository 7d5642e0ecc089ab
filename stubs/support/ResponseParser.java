// Stand-in for the VPN SDK's partner-API response parser (Gson).
package support;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class ResponseParser {
    private final Gson gson = new Gson();

    public String result(String body) {
        JsonObject json = new JsonParser().parse(body).getAsJsonObject();
        JsonElement result = json.get("result");
        return result == null || result.isJsonNull() ? null : result.getAsString();
    }

    public <T> T parse(String body, Class<T> cls) {
        return gson.fromJson(body, cls);
    }
}
