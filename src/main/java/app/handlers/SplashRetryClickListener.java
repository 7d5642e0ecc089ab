/*
 * Handles the retry button of the splash dialog. With a network connection it fetches the config
 * again and closes the dialog; without one, it shows a toast and the dialog stays open.
 */
package app.handlers;

import android.view.View;
import android.widget.Toast;

import com.dranolin.currentmobiletrackerlocation.Activity.SplashActivity;

public class SplashRetryClickListener implements View.OnClickListener {
    public final SplashActivity activity;
    public SplashRetryClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if(activity.isNetworkConnected()) {
            // fetchConfig is called before dismiss, so the request has already started when the
            // dialog closes.
            activity.fetchConfig();
            activity.retryDialog.dismiss();
        } else {
            Toast.makeText(activity, "Please check internet connection", Toast.LENGTH_SHORT).show();
        }
    }
}
