/*
 * Handles clicks for several screens with one listener: the constructor stores an activity and an
 * action number, and onClick switches on that number, casts the stored activity to the screen type
 * that case expects and acts on it. The cases go back, share a store link, open the store page,
 * turn typed coordinates into an address through the activity's geocoder, or move on from the
 * second intro screen after an interstitial ad. The number and the activity must match, because a
 * wrong pair fails the cast with a ClassCastException.
 */
package app.handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.location.Address;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.dranolin.currentmobiletrackerlocation.Activity.BankDetailActivity;
import com.dranolin.currentmobiletrackerlocation.Activity.ContinueActivity;
import com.dranolin.currentmobiletrackerlocation.Activity.GetStartActivity;
import com.dranolin.currentmobiletrackerlocation.Activity.ISDActivity;
import com.dranolin.currentmobiletrackerlocation.Activity.LocationByCordActivity;
import com.dranolin.currentmobiletrackerlocation.Activity.MainActivity;
import com.dranolin.currentmobiletrackerlocation.Activity.Second_StartActivity;
import com.dranolin.currentmobiletrackerlocation.Activity.Third_StartActivity;
import com.dranolin.currentmobiletrackerlocation.R;

import ads.AdHelper;
import app.lottie.AdSettings2;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Kept as Object and cast in each case; the constructor only accepts AppCompatActivity
     * instances.
     */
    public final Object target;
    /**
     * Values 0 to 4 select a named case; any other value falls to the default case, which expects
     * a Second_StartActivity.
     */
    public final int actionId;

    public ActionClickListener(androidx.appcompat.app.AppCompatActivity target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                BankDetailActivity bankDetailActivity = (BankDetailActivity) this.target;
                bankDetailActivity.onBackPressed();
                break;
            case 1:
                ContinueActivity continueActivity = (ContinueActivity) this.target;
                Objects.requireNonNull(continueActivity);
                Intent shareIntent = new Intent("android.intent.action.SEND");
                // The link ends with the running package name, so it points at whatever package
                // this build is installed as.
                String shareText = "Please Download " + continueActivity.getString(R.string.app_name) + " for locating number and find name of the caller from the following link\n\nhttps://play.google.com/store/apps/details?id=" + continueActivity.getPackageName();
                shareIntent.putExtra("android.intent.extra.TEXT", shareText);
                shareIntent.setType("text/*");

                // If no app can take the share, the exception is only printed and the click does
                // nothing visible.
                try {
                    continueActivity.startActivity(shareIntent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                GetStartActivity getStartActivity = (GetStartActivity) this.target;
                Objects.requireNonNull(getStartActivity);
                // The market: scheme opens a store app; when no app handles it, the same page is
                // opened as a web address instead, and that second start has no catch of its own.
                try {
                    getStartActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + getStartActivity.getPackageName())));
                } catch (ActivityNotFoundException e) {
                    getStartActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + getStartActivity.getPackageName())));
                }
                break;
            case 3:
                ISDActivity isdActivity = (ISDActivity) this.target;
                isdActivity.onBackPressed();
                break;
            case 4:
                LocationByCordActivity locationActivity = (LocationByCordActivity) this.target;
                // Default text, shown when the geocoder call throws; every other path either
                // replaces it or breaks out before the final toast.
                String message = "Problem while finding location";
                String longitudeText = locationActivity.longitudeInput.getText().toString().trim();
                String latitudeText = locationActivity.latitudeInput.getText().toString().trim();
                // Longitude is checked for emptiness first, so with both fields blank the toast
                // asks for longitude.
                if (TextUtils.isEmpty(longitudeText)) {
                    message = "Please Enter Longitude";
                } else if (TextUtils.isEmpty(latitudeText)) {
                    message = "Please Enter Latitude";
                } else {
                    double longitude = Double.NaN, latitude = Double.NaN;
                    try {
                        latitude = Double.parseDouble(locationActivity.latitudeInput.getText().toString().trim());
                        longitude = Double.parseDouble(locationActivity.longitudeInput.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        // Text that is no number, such as a lone "-" or ".", stays NaN and fails
                        // its range check below; latitude is parsed first, as it is checked first.
                    }
                    // NaN fails both comparisons, so unparsable text lands in the range messages:
                    // latitude "95" or "abc" gives "Enter Correct Latitude", while latitude "45"
                    // with longitude "200" gives "Enter Correct Longitude".
                    if (latitude >= -90.0 && latitude <= 90.0) {
                        if (longitude >= -180.0 && longitude <= 180.0) {
                            try {
                                // Asks for at most one address; the list is stored on the
                                // activity, and only the first line of its first address is shown.
                                List<Address> addresses = locationActivity.geocoder.getFromLocation(latitude, longitude, 1);
                                locationActivity.addressList = addresses;
                                String failureMessage;
                                if (addresses != null && !addresses.isEmpty()) {
                                    locationActivity.addressLayout.setVisibility(android.view.View.VISIBLE);
                                    locationActivity.addressText.setText(locationActivity.addressList.get(0).getAddressLine(0));
                                    // Breaking here skips the toast at the end of the case, so a
                                    // found address shows no message.
                                    break;
                                }

                                failureMessage = "Problem while finding location";
                                Toast.makeText(locationActivity, failureMessage, Toast.LENGTH_SHORT).show();
                                break;
                            } catch (IOException e) {
                                e.printStackTrace();
                                locationActivity.addressLayout.setVisibility(android.view.View.GONE);
                            }
                        } else {
                            message = "Enter Correct Longitude";
                        }
                    } else {
                        message = "Enter Correct Latitude";
                    }
                }

                Toast.makeText(locationActivity, message, Toast.LENGTH_SHORT).show();
                break;
            default:
                Second_StartActivity secondStartActivity = (Second_StartActivity) this.target;
                Objects.requireNonNull(secondStartActivity);
                final Intent intent;
                // A count of 2 makes this the last intro screen, so it goes straight to
                // MainActivity; any other count goes on to the third intro screen.
                if (AdSettings2.introScreenCount == 2) {
                    intent = new Intent(secondStartActivity, MainActivity.class);
                } else {
                    intent = new Intent(secondStartActivity, Third_StartActivity.class);
                }
                // The next screen is not started here: the intent goes, together with the
                // activity, into a listener that is handed to the ad helper's interstitial call.
                AdHelper.showInterstitial(secondStartActivity, new StartIntentListener(secondStartActivity, intent));
        }

    }
}
