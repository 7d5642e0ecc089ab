/*
 * Static helpers that find the current process name, check whether a UID belongs to this app's
 * package, and tell whether the running process is the one named by the vpn_process_name string
 * resource.
 */
package app.vpn.tasks;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class ProcessUtils {
    public static String getProcessName(Context context) {
        int myPid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        if (activityManager != null) {
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
            if (runningAppProcesses != null) {
                // Matches on this process's pid. If the list is null or has no match, the method
                // returns an empty string.
                for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses) {
                    if (runningAppProcessInfo.pid == myPid) {
                        return runningAppProcessInfo.processName;
                    }
                }
            }
        }
        return "";
    }

    public static boolean isOwnPackageUid(Context context, int uid) {
        String[] packagesForUid = context.getPackageManager().getPackagesForUid(uid);
        if (packagesForUid != null) {
            String packageName = context.getPackageName();
            // A shared UID can map to several packages, and any one equal to this package name is
            // enough.
            for (String uidPackage : packagesForUid) {
                if (uidPackage.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isVpnProcess(Context context) {
        String processName = getProcessName(context);
        // getIdentifier returns 0 when the resource is missing, and getString then throws
        // Resources.NotFoundException.
        String vpnProcessName = context.getResources().getString(context.getResources().getIdentifier("vpn_process_name", "string", context.getPackageName()));
        StringBuilder sb = new StringBuilder();
        sb.append(context.getPackageName());
        sb.append(vpnProcessName);
        // Both forms are accepted: with package p and resource value s, a process named p+s or s
        // counts.
        return sb.toString().equals(processName) || vpnProcessName.equals(processName);
    }
}
