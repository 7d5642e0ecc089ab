// Stand-in for the Hydra transport's server config: the params string handed to the native start.
package config;

public class ServerConfig {
    public final String params;

    public ServerConfig(String params) {
        this.params = params;
    }
}
