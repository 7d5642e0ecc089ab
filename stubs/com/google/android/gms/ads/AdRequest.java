// Stand-in for Google Mobile Ads' AdRequest (targeting and timeout of one ad request).
package com.google.android.gms.ads;

public class AdRequest {
    private final int httpTimeoutMillis;

    AdRequest(Builder builder) {
        this.httpTimeoutMillis = builder.httpTimeoutMillis;
    }

    public int getHttpTimeoutMillis() {
        return httpTimeoutMillis;
    }

    public static class Builder {
        int httpTimeoutMillis = 60000;

        public Builder setHttpTimeoutMillis(int millis) {
            httpTimeoutMillis = millis;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
