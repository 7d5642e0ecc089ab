/*
 * Once an ad is dismissed, opens turn-by-turn navigation to the place held by
 * ActivityShowMobileLocOnMap. It uses locationName if set, otherwise countryName, otherwise an
 * empty query.
 */
package app.handlers;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import ads.AdHelper;

import com.dranolin.currentmobiletrackerlocation.Activity.ActivityShowMobileLocOnMap;

public class MapNavigationListener implements AdHelper.DismissListener {
    public final ActivityShowMobileLocOnMap activity;

    public MapNavigationListener(ActivityShowMobileLocOnMap activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        try {
            String destination = "";
            if (activity.locationName != null && !activity.locationName.isEmpty()) {
                destination = activity.locationName;
            } else if (activity.countryName != null && !activity.countryName.isEmpty()) {
                destination = activity.countryName;
            }
            Intent intent = new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("google.navigation:q=" + destination)
            );
            // Setting the package sends the intent only to that maps app; if the app is not
            // installed, startActivity throws ActivityNotFoundException, which is caught below.
            intent.setPackage("com.google.android.apps.maps");
            activity.startActivity(intent);
        } catch (Exception e) {
            // The toast uses the activity's activity field as its context.
            Toast.makeText(activity.activity, "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
        }

    }
}
