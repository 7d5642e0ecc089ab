/*
 * A Callable that takes a snapshot of the settings' transport list.
 */
package vpn.tasks;

import com.anchorfree.sdk.Settings;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Reads the configured transports from the settings. */
public class ConfiguredTransportsCall implements Callable<List<TransportConfig>> {
    public final Settings settings;
    public final int kind;

    public ConfiguredTransportsCall(Settings settings, int kind) {
        this.settings = settings;
        this.kind = kind;
    }

    @Override
    public List<TransportConfig> call() {
        // Returns a new ArrayList copy on each call, so changes to the result do not reach the
        // settings list.
        return new ArrayList<>(settings.transports);
    }
}
