// Stand-in for the VPN service's remote traffic observer.
package com.anchorfree.vpnsdk.vpnservice;

import android.os.IInterface;

public interface TrafficObserver extends IInterface {
    void onTraffic(long sent, long received);
}
