package app.vpn.client;

import android.text.TextUtils;

import com.anchorfree.sdk.r_2;
import com.anchorfree.sdk.s_2;

import java.util.HashMap;
import java.util.Objects;

// Task continuation for the API client, selected by caseIndex.
public final class TokenContinuation implements o2.h_2 {
    public final int caseIndex;
    public final o_2 client;

    public TokenContinuation(final o_2 client, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.client = client;
    }

    @Override
    public final Object a(final o2.j_2 task) {
        switch (caseIndex) {
            case 0: {
                final o_2 client = this.client;
                // A login result is required, and a missing one throws NullPointerException before
                // anything is stored.
                final x2.f_2 f_2 = (x2.f_2)task.l();
                Objects.requireNonNull(f_2);
                final String a = f_2.a();
                final com.anchorfree.sdk.a_2 tokenStorage = (com.anchorfree.sdk.a_2)client.d;
                final r_2.a_2 prefsEditor = tokenStorage.a.b();
                final String suffix = tokenStorage.b;
                // With suffix "b" the key becomes "com.anchorfree.hydrasdk.KEY_ACCESS_TOKEN.b". An
                // empty or null suffix uses the bare key.
                final String tmp = !TextUtils.isEmpty(suffix)
                        ? String.format("%s.%s", "com.anchorfree.hydrasdk.KEY_ACCESS_TOKEN", suffix)
                        : "com.anchorfree.hydrasdk.KEY_ACCESS_TOKEN";
                final s_2.b_2 editor = (s_2.b_2)prefsEditor;
                editor.c(tmp, a);
                editor.a();
                ((com.anchorfree.sdk.j_2)client.e).d();
                // The login result is passed on unchanged.
                return (x2.f_2)task.l();
            }
            case 1: {
                final o_2 client = this.client;
                Objects.requireNonNull(client);
                final HashMap<String, String> map = new HashMap<>();
                final String accessToken = (String)task.l();
                Objects.requireNonNull(accessToken);
                map.put("access_token", accessToken);
                return client.b("/user/remainingTraffic", map, x2.e.class);
            }
            // Any caseIndex other than 0 or 1 requests the remote config.
            default: {
                final o_2 client = this.client;
                Objects.requireNonNull(client);
                final HashMap<String, String> map = new HashMap<>();
                final String accessToken = (String)task.l();
                Objects.requireNonNull(accessToken);
                map.put("access_token", accessToken);
                map.put("carrier_id", client.c.getCarrierId());
                map.put("device_type", "android");
                final androidx.lifecycle.o_2 completion = new androidx.lifecycle.o_2(3);
                final String baseUrl = ((r3.g_2)client.h).c();
                client.a.c(baseUrl, "/user/remoteConfig", map, new o_2.a_2<>(client.h, baseUrl, completion, null));
                return (o2.j_2)completion.m;
            }
        }
    }
}
