// Stand-in for the VPN SDK's shared Gson holder.
package z3;

import com.google.gson.Gson;

public final class j_2 {
    private static final Gson GSON = new Gson();

    public String i(Object value) {
        return GSON.toJson(value);
    }

    public static Gson b() {
        return GSON;
    }
}
