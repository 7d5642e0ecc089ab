// Starts every stand-in server on 127.0.0.1 (config, weather, number lookup, currency, VPN partner API).
package server;

public final class StandInServers {
    private StandInServers() {
    }

    public static void startAll() {
        ConfigServer.start();
        WeatherServer.start();
        NumberLookupServer.start();
        CurrencyServer.start();
        VpnPartnerServer.start();
    }
}
