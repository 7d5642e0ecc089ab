/*
 * Caches one credentials object tagged with the country it was stored for. A lookup for any other
 * country misses.
 */
package app.vpn.client;

/**
 * Keeps the last VPN credentials that the partner API provided, with the country they were asked for.
 */
public class CredentialsRepository extends com.anchorfree.sdk.j_2 {
    private volatile Object credentials;
    private volatile String country;

    public void store(String country, Object credentials) {
        this.country = country;
        this.credentials = credentials;
    }

    @Override
    public void d() {
        super.d();
        // Runs the superclass reset first, then drops the credentials. The country remains, but
        // get() finds nothing for it.
        credentials = null;
    }

    public Object get(String country) {
        return country != null && country.equals(this.country) ? credentials : null;
    }
}
