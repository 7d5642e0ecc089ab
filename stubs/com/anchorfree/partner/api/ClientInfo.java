// Stand-in for the VPN SDK's partner-API client settings (ClientInfo).
package com.anchorfree.partner.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClientInfo {
    private final String carrierId;
    private final List<String> urls;

    ClientInfo(String carrierId, List<String> urls) {
        this.carrierId = carrierId;
        this.urls = Collections.unmodifiableList(new ArrayList<>(urls));
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getCarrierId() {
        return carrierId;
    }

    public String getBaseUrl() {
        return urls.isEmpty() ? null : urls.get(0);
    }

    public List<String> getUrls() {
        return urls;
    }

    public Map<String, String> asMap() {
        Map<String, String> map = new HashMap<>();
        map.put("carrier_id", carrierId);
        return map;
    }

    @Override
    public String toString() {
        return "ClientInfo{carrierId='" + carrierId + "', urls=" + urls + '}';
    }

    public static class Builder {
        public String a;
        public final List<String> b = new ArrayList<>();

        public ClientInfo a() {
            return new ClientInfo(a, b);
        }
    }
}
