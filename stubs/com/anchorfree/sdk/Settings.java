// Stand-in for the VPN SDK's settings: the executor its jobs run on and the configured transports.
package com.anchorfree.sdk;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import vpn.tasks.TransportConfig;

public class Settings {
    public Executor executor = Executors.newSingleThreadExecutor();
    public final List<TransportConfig> transports = new CopyOnWriteArrayList<>();
}
