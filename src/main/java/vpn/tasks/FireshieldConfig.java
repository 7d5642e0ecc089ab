/*
 * Wraps a JSON object and exposes its services array as a list of strings, next to a shared
 * logger.
 */
package vpn.tasks;

import java.util.LinkedList;
import java.util.List;

import logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class FireshieldConfig {

    public static class ServicesConfig {
        public final JSONObject json;

        public ServicesConfig(JSONObject json) {
            this.json = json;
        }

        public List<String> getServices() {
            List<String> services = new LinkedList<>();
            JSONArray array = this.json.optJSONArray("services");
            // A missing services key, or one that is not an array, yields an empty list; each
            // element is added as its string form.
            for (int i = 0; array != null && i < array.length(); i++) {
                services.add(array.optString(i));
            }
            return services;
        }
    }

    public static final Logger logger = new Logger("FireshieldConfigProvider");


}
