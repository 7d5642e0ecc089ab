// Stand-in for the VPN SDK's session settings (SessionConfig and its builder b_2).
package com.anchorfree.sdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SessionConfig {
    private final String reason;
    private final String transport;
    private final String country;
    private final List<String> transportFallbacks;
    private final List<Object> rules;
    private final java.util.Map<String, Object> extras = new java.util.HashMap<>();

    SessionConfig(b_2 builder) {
        this.reason = builder.d;
        this.transport = builder.i;
        this.country = builder.country;
        this.transportFallbacks = Collections.unmodifiableList(new ArrayList<>(builder.o));
        this.rules = Collections.unmodifiableList(new ArrayList<>(builder.b));
    }

    private final policy.AppPolicyInfo appPolicy = new policy.AppPolicyInfo();

    public policy.AppPolicyInfo getAppPolicy() {
        return appPolicy;
    }

    public java.util.Map<String, Object> getExtras() {
        return extras;
    }

    public static SessionConfig empty() {
        return new b_2().a();
    }

    public boolean isKeepVpnOnReconnect() {
        return Boolean.TRUE.equals(extras.get("keep_vpn_on_reconnect"));
    }

    public String getReason() {
        return reason;
    }

    public String getTransport() {
        return transport;
    }

    public String getCountry() {
        return country;
    }

    public List<String> getTransportFallbacks() {
        return transportFallbacks;
    }

    @Override
    public String toString() {
        return "SessionConfig{reason='" + reason + "', transport='" + transport + "', country='" + country
                + "', fallbacks=" + transportFallbacks + ", rules=" + rules.size() + '}';
    }

    /**
     * Only the country has a setter here, so reason, transport, fallbacks and rules change only by
     * writing the public fields; left alone they give reason "m_other", transport "hydra" and
     * empty lists.
     */
    public static class b_2 {
        public String d = "m_other";
        public final List<String> o = new ArrayList<>();
        public String i = "hydra";
        public final List<Object> b = new ArrayList<>();
        String country = "";

        public b_2 b(String country) {
            this.country = country;
            return this;
        }

        public SessionConfig a() {
            return new SessionConfig(this);
        }
    }
}
