// Stand-in for the VPN SDK's OpenVPN process runner: starts the executable and waits for it to end.
package openvpn;

import vpn.ManagementCallback;

public class ProcessRunnable implements Runnable {
    public final ManagementCallback callback;
    public final OpenVpnHelper.ProcessArgs args;
    public final ProcessListener listener;

    public ProcessRunnable(ManagementCallback callback, OpenVpnHelper.ProcessArgs args, ProcessListener listener) {
        this.callback = callback;
        this.args = args;
        this.listener = listener;
    }

    @Override
    public void run() {
        int exit = -1;
        try {
            ProcessBuilder builder = new ProcessBuilder(args.args).redirectErrorStream(true);
            builder.environment().putAll(args.env);
            builder.environment().put("LD_LIBRARY_PATH", args.libraryPath);
            exit = builder.start().waitFor();
        } catch (Exception e) {
            OpenVpnHelper.log.warn(e, "");
        }
        callback.onStatus("NOPROCESS", "exit " + exit);
        if (listener != null) listener.onProcessExit(exit);
    }

    public interface ProcessListener {
        void onProcessExit(int exitCode);
    }
}
