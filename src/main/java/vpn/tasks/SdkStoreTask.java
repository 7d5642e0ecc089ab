/*
 * A Callable that looks up one key in the SDK store's values map each time it runs.
 */
package vpn.tasks;

import java.util.concurrent.Callable;

/**
 * Reads a stored SDK value: kind 2 the last start config, any other kind the last start client.
 */
public final class SdkStoreTask implements Callable<Object> {
    public final com.anchorfree.sdk.j0_2 sdk;
    public final int kind;

    public SdkStoreTask(com.anchorfree.sdk.j0_2 sdk, int kind) {
        this.sdk = sdk;
        this.kind = kind;
    }

    @Override
    public Object call() {
        // Any kind other than 2, e.g. 0 or 1, reads the client key.
        return sdk.d.values.get(kind == 2 ? "sdk:config:last-start" : "sdk:config:last-start:client");
    }
}
