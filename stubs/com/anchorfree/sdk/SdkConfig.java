// Stand-in for the VPN SDK's config: a JSON parser and reading the transport choice saved in a Bundle.
package com.anchorfree.sdk;

import android.os.Bundle;

import com.google.gson.Gson;

import vpn.tasks.TransportFactories;

public class SdkConfig {
    public final Parser parser = new Parser();

    public TransportFactories read(Bundle bundle) {
        return new TransportFactories(new TransportFactories.Params(bundle.getString("extra:transport", "")));
    }

    public static class Parser {
        private final Gson gson = new Gson();

        public <T> T parse(String json, Class<T> type) {
            return gson.fromJson(json, type);
        }
    }
}
