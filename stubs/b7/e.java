// Stand-in for the app's obfuscated util class: P looks encoded keys up in b7/keys.properties (no decoding); u/f0/k0 give the three VPN transports.
package b7;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Properties;

import transports.TransportFactory;
import vpn.tasks.TransportConfig;

public class e {
    private static Properties settings;

    /** The setting given for this encoded key, or null when the file has none for it. */
    public static synchronized String P(String encoded) {
        if (settings == null) {
            settings = new Properties();
            try (Reader reader = Files.newBufferedReader(Paths.get(System.getProperty("stubs.dir", "stubs"), "b7", "keys.properties"), StandardCharsets.UTF_8)) {
                settings.load(reader);
            } catch (IOException ignored) {
            }
        }
        return settings.getProperty(encoded);
    }

    public static TransportConfig u() {
        return TransportFactory.primaryTransport();
    }

    public static TransportConfig f0() {
        return TransportFactory.secondaryTransport();
    }

    public static TransportConfig k0() {
        return TransportFactory.tertiaryTransport();
    }
}
