// Stand-in for the VPN SDK's server country (Country; also servers.ServerLocation, u2.d_2).
package servers;

import com.google.gson.annotations.SerializedName;

public class ServerCountry {
    @SerializedName("country")
    private final String countryCode;
    private final int servers;

    public ServerCountry(String countryCode, int servers) {
        this.countryCode = countryCode;
        this.servers = servers;
    }

    public String getCountryCode() {
        return countryCode;
    }

    @Override
    public String toString() {
        return "ServerCountry{" + countryCode + ", servers=" + servers + '}';
    }
}
