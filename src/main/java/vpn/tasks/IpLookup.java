package vpn.tasks;

import java.util.HashMap;

import org.json.JSONObject;

public class IpLookup {
    public final w2.e networkLayer;
    public IpInfo ipInfo = null;

    public static class IpInfo {
        public final int version;

        /**
         * Only the version is kept; the address string is not stored.
         */
        public IpInfo(String address, int version) {
            this.version = version;
        }
    }

    public IpLookup(w2.e networkLayer) {
        this.networkLayer = networkLayer;
    }

    public o2.j_2<IpInfo> lookup() {
        // Success is delivered through e() and failure through h(), so every path below must call
        // exactly one of them.
        androidx.lifecycle.o_2 completion = new androidx.lifecycle.o_2(3);
        w2.e layer = this.networkLayer;
        HashMap<String, String> hashMap = new HashMap<>();
        t2.a_2 callback = new t2.a_2() {

            @Override
            public void a(r2.a_2 call, Object obj) {
                u2.b_2 response = (u2.b_2) obj;
                try {
                    // The body must be JSON with a string "ip". Any parse failure, including a
                    // missing key, is wrapped in IllegalArgumentException.
                    String string = new JSONObject(response.m).getString("ip");
                    b9.g0_2 address = new b9.g0_2(string, b9.g0_2.q);
                    address.p();
                    b9.s_2 parsed = address.p.r();
                    // 4 for IPv4, 6 for IPv6, 0 otherwise
                    if (parsed.b0()) {
                        completion.e(new IpInfo(string, 4));
                    } else if (parsed.c0()) {
                        completion.e(new IpInfo(string, 6));
                    } else {
                        completion.e(new IpInfo(string, 0));
                    }
                } catch (Throwable th) {
                    completion.h(new IllegalArgumentException(th));
                }
            }

            @Override
            public void b(z2.d_2 error) {
                completion.h(error);
            }
        };
        ka.s_2 url = layer.f("https://api64.ipify.org/?format=json", "", hashMap);
        // When no URL is built, the callback fails at once, so the returned task still completes.
        if (url != null) {
            ka.z_2.a_2 requestBuilder = new ka.z_2.a_2();
            requestBuilder.f(url);
            requestBuilder.c("GET", null);
            layer.g(requestBuilder.a(), callback);
        } else {
            callback.b(new z2.a_2());
        }
        // The continuation runs on o2.j_2.i.
        return ((o2.j_2) completion.m).e(new w2.c_2(this, 4), o2.j_2.i, null);
    }
}
