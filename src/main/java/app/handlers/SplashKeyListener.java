/*
 * Handles keys for the splash retry dialog. The back key dismisses the dialog and closes the app.
 */
package app.handlers;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.dranolin.currentmobiletrackerlocation.Activity.SplashActivity;

public class SplashKeyListener implements DialogInterface.OnKeyListener {
    public final SplashActivity activity;
    public SplashKeyListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activity.retryDialog.dismiss();
            activity.finishAffinity();
        }
        // Returning true for every key marks all key events as handled, so no other key can cancel
        // the dialog.
        return true;
    }
}
