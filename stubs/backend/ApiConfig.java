// Stand-in for the VPN SDK's partner-API config: who the client is and how it signs in.
package backend;

public class ApiConfig {
    public final ApiConfigBuilder source;

    ApiConfig(ApiConfigBuilder source) {
        this.source = source;
    }
}
