// Stand-in for Audience Network's AdSettings (test devices).
package com.facebook.ads;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class AdSettings {
    private static final Set<String> testDevices = new LinkedHashSet<>();

    /**
     * Here the ids are only kept in a private set that nothing reads, whereas Audience Network
     * serves test ads to these devices.
     */
    public static void addTestDevices(Collection<String> deviceIdHashes) {
        testDevices.addAll(deviceIdHashes);
    }
}
