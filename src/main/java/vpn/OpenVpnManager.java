/*
 * Starts and stops an OpenVPN process together with a management socket session. start first finds
 * a runnable executable, either in the native library directories on API 28 and above or copied
 * out of the assets into the cache directory. It then writes the profile's config to a cache file
 * and builds the command line. Next it calls stop, binds a filesystem local socket for the
 * ManagementSession, and starts the management thread and then the process thread. processThread
 * is shared with stop under processLock, and management holds the session most recently started.
 */
package vpn;

import android.content.Context;
import android.net.LocalServerSocket;
import android.net.LocalSocket;
import android.net.LocalSocketAddress;
import android.os.Build;
import android.text.TextUtils;

import tasks.ServiceHolder;
import app.vpn.tasks.VpnBuilderHolder;

import logging.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import profiles.VpnProfile;

import status.StatusCallback;

import openvpn.ManagementSession;
import openvpn.OpenVpnHelper;
import openvpn.ProcessRunnable;

public class OpenVpnManager implements VpnEngine {

  public static final Logger log = new Logger("OpenVpnApi");

  public final Object processLock = new Object();
  public final Context context;
  public final StatusCallback callback;
  /**
   * Set only once the management thread has started; stop signals sessions only when this is
   * non-null.
   */
  public ManagementSession management;
  public Thread processThread = null;
  public OpenVpnHelper config;

  public OpenVpnManager(Context context, StatusCallback callback, OpenVpnHelper util) {
    this.context = context;
    this.callback = callback;
    config = util;
  }

  @Override
  public String extractField(String key, String input) {

    // Splits on commas and returns the piece at index 2, or null when there are fewer than three
    // pieces; e.g. "a,b,c,d" gives "c", and "a,b," gives null because Java's split drops trailing
    // empty pieces.
    String[] split = input.split(",");

    if (split.length > 2) {
      return split[2];
    }

    return null;
  }

  @Override
  public boolean start(
      final VpnProfile profile,
      final ServiceHolder serviceHolder,
      final VpnBuilderHolder holder,
      final ProcessRunnable.ProcessListener l) {

    OpenVpnHelper.ProcessArgs processArgs = null;

    // Stays null when no executable is found or prepared, which makes start return false before
    // stop is ever called.
    String executablePath = null;
    if (Build.VERSION.SDK_INT >= 28) {
      // From API 28 the executable is looked up in the native library directories
      for (String libraryDir : OpenVpnHelper.getLibraryDirs(context)) {
        File executable = new File(libraryDir, "libovpnexec.so");
        if (executable.exists()) {
          executablePath = executable.getAbsolutePath();
          break;
        }
      }
    } else {
      // Older releases unpack the executable from the assets into the cache directory
      File executable = new File(context.getCacheDir(), "pie_openvpn" + 100308);
      // A cached copy is reused only when it exists and is already executable; otherwise the asset
      // is copied over it again.
      if (executable.exists() && executable.canExecute()) {
        executablePath = executable.getAbsolutePath();
      } else {
        try {
          InputStream in;
          try {
            in = context.getAssets().open("pie_openvpn." + Build.CPU_ABI);
          } catch (IOException e) {
            // When the primary ABI has no asset, the secondary ABI's asset is tried; if that also
            // fails, the outer catch logs it and executablePath stays null.
            OpenVpnHelper.log.warn(null, "Failed getting assets for archicture " + Build.CPU_ABI);
            in = context.getAssets().open("pie_openvpn." + Build.CPU_ABI2);
          }
          try (InputStream asset = in; FileOutputStream out = new FileOutputStream(executable)) {
            // Copies in 4096-byte chunks until read returns -1, and the try-with-resources closes
            // both streams.
            byte[] buffer = new byte[4096];
            int read;
            while ((read = asset.read(buffer)) > 0) {
              out.write(buffer, 0, read);
            }
          }
          // The path is set only when the executable bit was applied. Without it, start returns
          // false.
          if (executable.setExecutable(true)) {
            executablePath = executable.getAbsolutePath();
          } else {
            OpenVpnHelper.log.warn(null, "Failed to make OpenVPN executable");
          }
        } catch (IOException e) {
          OpenVpnHelper.log.warn(e, "");
        }
      }
    }

    if (executablePath != null) {
      File cacheDir = context.getCacheDir();
      String authFile = profile.authFile;
      // For an authFile of "/x/auth" the list becomes [executable, --config, <cache>/android.conf,
      // --auth-user-pass, /x/auth]; an empty or null authFile leaves out the last two entries.
      ArrayList<String> args = new ArrayList<>();
      args.add(executablePath);
      args.add("--config");
      args.add(cacheDir.getAbsolutePath() + File.separator + "android.conf");
      if (!TextUtils.isEmpty(authFile)) {
        args.add("--auth-user-pass");
        args.add(authFile);
      }
      try {
        // Writes to the same path passed after --config; a failed write is only logged, and the
        // arguments are still built.
        FileWriter writer =
            new FileWriter(context.getCacheDir().getAbsolutePath() + File.separator + "android.conf");
        writer.write(profile.config);
        writer.flush();
        writer.close();
      } catch (IOException e) {
        OpenVpnHelper.log.warn(e, "");
      }
      // Directories /a and /b give "/a:/b".
      String libraryPath = TextUtils.join(":", OpenVpnHelper.getLibraryDirs(context));
      processArgs = new OpenVpnHelper.ProcessArgs(args, new HashMap<>(), libraryPath);
    }

    if (processArgs == null) {
      return false;
    }

    stop();

    ManagementCallback managementCallback =
        new ManagementCallback(context, callback, serviceHolder, holder);

    ManagementSession management =
        new ManagementSession(
            context, profile.server, profile.port, managementCallback, l);

    String mgmntParam = context.getCacheDir().getAbsolutePath();
    // Binding is tried at most 8 times, with a 300 ms sleep after each failure, so the waiting
    // adds up to about 2.4 seconds; the loop ends as soon as the socket is bound.
    int i = 0;
    final String managementSocket = "mgmtsocket";
    String socketName =
        mgmntParam + File.separator + managementSocket;

    LocalSocket mgmntLocalSocket = new LocalSocket();
    while (i < 8 && !mgmntLocalSocket.isBound()) {
      try {
        mgmntLocalSocket.bind(new LocalSocketAddress(socketName, LocalSocketAddress.Namespace.FILESYSTEM));
      } catch (IOException e) {
        try {
          Thread.sleep(300);
        } catch (InterruptedException ierr) {
          // Ingore for now
        }
      }
      i++;
    }

    boolean started = false;
    try {
      // An IOException here leaves started false, so neither thread is started and start returns
      // false.
      LocalServerSocket serverSocket =
          new LocalServerSocket(mgmntLocalSocket.getFileDescriptor());
      management.serverSocket = serverSocket;
      started = true;
    } catch (IOException e) {
      ManagementSession.log.warn(e, "");
    }
    if (started) {
      // The management thread is started and recorded before the process thread, and ready is set
      // only after both threads run; runDeferred is called only when the session's deferred flag
      // is set, and state becomes 1 last.
      new Thread(management, "OpenVPNManagementThread").start();
      this.management = management;
      log.debug("started Socket Thread");

      ProcessRunnable processRunnable = new ProcessRunnable(managementCallback, processArgs, l);
      synchronized (processLock) {
        processThread = new Thread(processRunnable, "OpenVPNProcessThread");
        processThread.start();
      }

      management.ready = true;
      if (management.deferred) {
        management.runDeferred();
      }
      management.state = 1;

      return true;
    }

    return false;
  }

  @Override
  public void stop() {
    if (management != null) {
      boolean signalled = false;
      // Every session in the static ManagementSession.sessions collection receives SIGINT and has
      // its socket closed, not only the one held in management.
      for (ManagementSession session : ManagementSession.sessions) {
        session.sendCommand("signal SIGINT\n");
        try {
          LocalSocket socket = session.socket;
          if (socket != null) {
            socket.close();
          }
        } catch (IOException e) {
          // The session is going away anyway
        }
        signalled = true;
      }
      // A single one-second wait follows when at least one session was signalled, not one wait per
      // session.
      if (signalled) {
        try {
          Thread.sleep(1000);
        } catch (InterruptedException e) {
          // We are already stopping
        }
      }
    }
    // The wait happens while holding processLock, so start cannot replace processThread until it
    // ends.
    synchronized (processLock) {
      if (processThread != null) {
        // processThread is interrupted but not cleared, and the one-second wait happens whether or
        // not the thread has ended.
        processThread.interrupt();
        try {
          Thread.sleep(1000);
        } catch (InterruptedException e) {
          // We are already stopping
        }
      }
    }
  }
}
