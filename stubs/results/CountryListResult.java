// Stand-in for the VPN SDK's country list (AvailableCountries; also responses.ServerListResponse, x2.a_2).
package results;

import java.util.List;

import servers.ServerCountry;

public class CountryListResult {
    private final List<ServerCountry> countries;

    public CountryListResult(List<ServerCountry> countries) {
        this.countries = countries;
    }

    public List<ServerCountry> getCountries() {
        return countries;
    }
}
