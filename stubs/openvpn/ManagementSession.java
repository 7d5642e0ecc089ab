// Stand-in for the VPN SDK's OpenVPN management channel: accepts the process on a local socket, sends commands and reads its lines.
package openvpn;

import android.content.Context;
import android.net.LocalServerSocket;
import android.net.LocalSocket;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import logging.Logger;
import vpn.ManagementCallback;

public class ManagementSession implements Runnable {
    public static final Logger log = new Logger("OpenVpnManagement");
    public static final List<ManagementSession> sessions = new CopyOnWriteArrayList<>();
    public final Context context;
    public final String server;
    public final String port;
    public final ManagementCallback callback;
    public final ProcessRunnable.ProcessListener listener;
    public LocalServerSocket serverSocket;
    public LocalSocket socket;
    public volatile boolean ready;
    public volatile boolean deferred;
    public volatile int state;

    public ManagementSession(Context context, String server, String port, ManagementCallback callback, ProcessRunnable.ProcessListener listener) {
        this.context = context;
        this.server = server;
        this.port = port;
        this.callback = callback;
        this.listener = listener;
    }

    @Override
    public void run() {
        sessions.add(this);
        try {
            socket = serverSocket.accept();
            BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            for (String line; (line = reader.readLine()) != null; ) {
                callback.onStatus("MANAGEMENT", line);
            }
        } catch (IOException e) {
            log.warn(e, "");
        } finally {
            sessions.remove(this);
        }
    }

    public void runDeferred() {
        deferred = false;
        sendCommand("hold release\n");
    }

    public boolean sendCommand(String command) {
        try {
            if (socket == null) return false;
            socket.getOutputStream().write(command.getBytes(StandardCharsets.UTF_8));
            socket.getOutputStream().flush();
            return true;
        } catch (IOException e) {
            log.warn(e, "");
            return false;
        }
    }
}
