/*
 * Checks whether a package is installed, and launches a named activity of another package in a new
 * task.
 */
package autostart;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * Opens a phone maker's auto-start settings screen, which lets the app be started in the
 * background on that maker's phones.
 */
public class AutoStartHelper {

    public boolean isPackageInstalled(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for an absent package, and that is
            // turned into false. Flags 0 asks for no extra details.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Starts the given settings activity; throws when it does not exist or may not be started. */
    public void openAutoStartSettings(Context context, String packageName, String activityName) throws Exception {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(packageName, activityName));
        // NEW_TASK lets a Context that is not an Activity, such as the application context, start
        // the activity without a runtime error.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
