// Stand-in for the VPN SDK's OpenVPN helper: native library directories and the process arguments.
package openvpn;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.util.ArrayList;
import java.util.HashMap;

import logging.Logger;

public class OpenVpnHelper {
    public static final Logger log = new Logger("OpenVpnHelper");

    public static String[] getLibraryDirs(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return info.nativeLibraryDir == null ? new String[0] : new String[]{info.nativeLibraryDir};
    }

    public static class ProcessArgs {
        public final ArrayList<String> args;
        public final HashMap<String, String> env;
        public final String libraryPath;

        public ProcessArgs(ArrayList<String> args, HashMap<String, String> env, String libraryPath) {
            this.args = args;
            this.env = env;
            this.libraryPath = libraryPath;
        }
    }
}
