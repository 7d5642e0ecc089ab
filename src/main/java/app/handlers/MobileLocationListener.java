/*
 * Once an ad is dismissed, opens ActivityShowMobileLocOnMap and passes the finder's latest result
 * as intent extras.
 */
package app.handlers;

import android.content.Intent;

import ads.AdHelper;

import com.dranolin.currentmobiletrackerlocation.Activity.ActivityShowMobileLocOnMap;
import com.dranolin.currentmobiletrackerlocation.Activity.MobileFinderActivity;

public class MobileLocationListener implements AdHelper.DismissListener {
    public final MobileFinderActivity activity;
    public MobileLocationListener(MobileFinderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
       Intent intent = new Intent(activity.hostActivity, ActivityShowMobileLocOnMap.class);
        // The receiving screen has to use these same keys: lat, longi, location and country. The
        // values are whatever the last search left; FinderSearchListener resets them to 0.0 and
        // empty strings when a search starts.
        intent.putExtra("lat", activity.latitude);
        intent.putExtra("longi", activity.longitude);
        intent.putExtra("location", activity.currentNumber);
        intent.putExtra("country", activity.fallbackLocation);
        activity.startActivity(intent);
  }
}
