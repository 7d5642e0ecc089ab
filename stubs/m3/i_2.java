// Stand-in for the VPN SDK's tracker: named instances and the callback told when a track is done.
package m3;

import android.os.Bundle;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class i_2 {
    public static final Map<String, i_2> e = new ConcurrentHashMap<>();

    public interface a_2 {
        void d(Bundle bundle);
    }

    /** The serializer of tracked values. */
    public final Serializer d = new Serializer();

    public static class Serializer {
        private final com.google.gson.Gson gson = new com.google.gson.Gson();

        public String i(j_2 value) {
            return gson.toJson(value);
        }
    }
}
