/*
 * Starts a phone-number lookup for MobileFinderActivity once an ad is dismissed. It clears the
 * previous result and shows a searching state. Then it either runs the activity's local LookupTask
 * or sends the number to the API with LocationLookupCallback, depending on whether an access key
 * is stored.
 */
package app.handlers;

import android.view.View;

import com.dranolin.currentmobiletrackerlocation.Activity.LocationLookupCallback;
import com.dranolin.currentmobiletrackerlocation.Activity.MobileFinderActivity;

import ads.AccessKeyStore;
import ads.AdHelper;
import api.ApiClient;
import api.WeatherApi;

import java.util.HashMap;
import java.util.Objects;

public class FinderSearchListener implements AdHelper.DismissListener {
    public final MobileFinderActivity activity;
    public FinderSearchListener(MobileFinderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        // The old coordinates and names are cleared first, so the map screen cannot pick up values
        // from an earlier search while this one is pending.
        activity.latitude = 0.0;
        activity.longitude = 0.0;
        activity.currentNumber = "";
        activity.fallbackLocation = "";

        activity.detailLayout.setVisibility(View.VISIBLE);
        activity.showOnMapText.setVisibility(View.GONE);

        String phoneInput = activity.phoneNumberInput.getText().toString();
        Objects.requireNonNull(activity);
        activity.locationText.setText("Searching");
        activity.operatorText.setText("Searching");

        // The lookup uses the picker's full number with its plus prefix, not the raw text read
        // from the input above.
        String input = Objects.requireNonNull(activity).countryCodePicker.getFullNumberWithPlus();

        // Without an access key the lookup runs as a local task instead of the API
        String key = AccessKeyStore.getAccessKey();
        Objects.requireNonNull(activity);

        if (key == null || key.isEmpty()) {
            activity.new LookupTask().execute(input);
        } else {
            WeatherApi api = ApiClient.getInstance().create(WeatherApi.class);
            HashMap<String, String> map = new HashMap<>();
            map.put("access_key", AccessKeyStore.getAccessKey());
            map.put("number", input);

            // The request runs asynchronously; LocationLookupCallback gets the reply together with
            // the number that was sent.
            api.lookupNumber(map)
                    .enqueue(new LocationLookupCallback(activity, input));
        }
    }
}
