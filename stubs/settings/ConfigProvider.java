// Stand-in for the VPN SDK's probe config source.
package settings;

public class ConfigProvider {
    public final String configJson;

    public ConfigProvider(String configJson) {
        this.configJson = configJson;
    }
}
