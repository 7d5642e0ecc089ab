// Stand-in for the VPN SDK's settings of the unified SDK (saved as JSON).
package com.anchorfree.sdk;

public class UnifiedSDKConfig {
    public final boolean idleOnPause;
    public final String mode;

    public UnifiedSDKConfig(boolean idleOnPause, String mode) {
        this.idleOnPause = idleOnPause;
        this.mode = mode;
    }
}
