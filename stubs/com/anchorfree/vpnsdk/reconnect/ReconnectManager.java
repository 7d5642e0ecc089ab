// Stand-in for the VPN SDK's reconnect manager: whether a pending reconnect was cancelled.
package com.anchorfree.vpnsdk.reconnect;

public class ReconnectManager {
    public volatile boolean cancelled = true;
}
