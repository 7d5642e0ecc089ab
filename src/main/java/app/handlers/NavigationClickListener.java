/*
 * Another shared click listener that switches on the action number, casts the stored activity and
 * acts: some cases go back, two open other screens, one opens the privacy policy page, and the
 * intro cases pick the next screen and show an interstitial first. Together with the other click
 * listeners, the intro cases walk AdSettings2.introScreenCount screens before MainActivity. Screen
 * N goes to MainActivity when the count equals N and to screen N+1 otherwise, so a count of 2 runs
 * First_StartActivity, Second_StartActivity, MainActivity.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.dranolin.currentmobiletrackerlocation.Activity.AddressActivity;
import com.dranolin.currentmobiletrackerlocation.Activity.CompassActivity;
import com.dranolin.currentmobiletrackerlocation.Activity.First_StartActivity;
import com.dranolin.currentmobiletrackerlocation.Activity.Fourth_StartActivity;
import com.dranolin.currentmobiletrackerlocation.Activity.GetStartActivity;
import com.dranolin.currentmobiletrackerlocation.Activity.LocationByCordActivity;
import com.dranolin.currentmobiletrackerlocation.Activity.LocationMainActivity;
import com.dranolin.currentmobiletrackerlocation.Activity.MainActivity;
import com.dranolin.currentmobiletrackerlocation.Activity.Second_StartActivity;
import com.dranolin.currentmobiletrackerlocation.Activity.Third_StartActivity;
import com.dranolin.currentmobiletrackerlocation.NearByPlaceActivity;
import com.dranolin.currentmobiletrackerlocation.R;

import ads.AdHelper;
import app.lottie.AdSettings2;

import java.util.Objects;

public final class NavigationClickListener implements View.OnClickListener {
    /**
     * Typed as Object; each case casts it to the activity type for its action number, and numbers
     * above 6 expect a NearByPlaceActivity.
     */
    public final Object target;
    public final int actionId;

    public NavigationClickListener(androidx.appcompat.app.AppCompatActivity target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                AddressActivity addressActivity = (AddressActivity) this.target;
                addressActivity.onBackPressed();
                break;
            case 1:
                CompassActivity compassActivity = (CompassActivity) this.target;
                compassActivity.onBackPressed();
                break;
            case 2:
                First_StartActivity firstStartActivity = (First_StartActivity) this.target;
                Objects.requireNonNull(firstStartActivity);
                final Intent intent;
                // A count of 1 makes the first intro screen the last one.
                if (AdSettings2.introScreenCount == 1) {
                    intent = new Intent(firstStartActivity, MainActivity.class);
                } else {
                    intent = new Intent(firstStartActivity, Second_StartActivity.class);
                }
                // The next screen is started through the listener handed to the ad helper, not
                // here.
                AdHelper.showInterstitial(firstStartActivity, new FirstStartDismissListener(firstStartActivity, intent));
                break;
            case 3:
                GetStartActivity getStartActivity = (GetStartActivity) this.target;
                Objects.requireNonNull(getStartActivity);
                // An empty configured URL only shows a toast; nothing is launched.
                if (AdSettings2.privacyPolicyUrl.isEmpty()) {
                    Toast.makeText(getStartActivity, "We cannot open privacy policy at the moment", Toast.LENGTH_SHORT).show();
                } else {
                    String privacyPolicyUrl = AdSettings2.privacyPolicyUrl;
                    try {
                        PackageManager packageManager = getStartActivity.getPackageManager();
                        boolean chromeInstalled = false;

                        try {
                            // Used only to test whether the package is installed: a
                            // NameNotFoundException leaves chromeInstalled false.
                            packageManager.getPackageInfo("com.android.chrome", 1);
                            chromeInstalled = true;
                        } catch (PackageManager.NameNotFoundException e) {
                        }

                        // Custom tab intent, bound to Chrome when it is installed
                        Intent customTabIntent;
                        Bundle extras;
                        // Both branches build the same Custom Tabs view intent, with a null
                        // session binder, a black toolbar colour and the instant-apps flag; only
                        // this branch pins it to the Chrome package, and otherwise the system
                        // picks the handler.
                        if (chromeInstalled) {
                            customTabIntent = new Intent("android.intent.action.VIEW");
                            extras = new Bundle();
                            extras.putBinder("android.support.customtabs.extra.SESSION", null);
                            customTabIntent.putExtras(extras);
                            customTabIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", getStartActivity.getResources().getColor(R.color.black));
                            customTabIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                            customTabIntent.setPackage("com.android.chrome");
                        } else {
                            customTabIntent = new Intent("android.intent.action.VIEW");
                            extras = new Bundle();
                            extras.putBinder("android.support.customtabs.extra.SESSION", null);
                            customTabIntent.putExtras(extras);
                            customTabIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", getStartActivity.getResources().getColor(R.color.black));
                            customTabIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                        }

                        // 268435456 is FLAG_ACTIVITY_NEW_TASK, which the start below needs because
                        // it goes through the application context rather than the activity.
                        customTabIntent.setFlags(268435456);
                        Context applicationContext = getStartActivity.getApplicationContext();
                        customTabIntent.setData(Uri.parse(privacyPolicyUrl));
                        androidx.core.content.ContextCompat.startActivity(applicationContext, customTabIntent, (Bundle) null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 4:
                LocationByCordActivity locationByCordActivity = (LocationByCordActivity) this.target;
                locationByCordActivity.onBackPressed();
                break;
            case 5:
                LocationMainActivity locationMainActivity = (LocationMainActivity) this.target;
                // Hands the target class to the activity's own openActivity method.
                locationMainActivity.openActivity(LocationByCordActivity.class);
                break;
            case 6:
                Third_StartActivity thirdStartActivity = (Third_StartActivity) this.target;
                Objects.requireNonNull(thirdStartActivity);
                final Intent intent2;
                // A count of 3 ends the intro at the third screen; otherwise the fourth screen
                // follows.
                if (AdSettings2.introScreenCount == 3) {
                    intent2 = new Intent(thirdStartActivity, MainActivity.class);
                } else {
                    intent2 = new Intent(thirdStartActivity, Fourth_StartActivity.class);
                }
                AdHelper.showInterstitial(thirdStartActivity, new ThirdStartDismissListener(thirdStartActivity, intent2));
                break;
            default:
                NearByPlaceActivity nearByPlaceActivity = (NearByPlaceActivity) this.target;
                nearByPlaceActivity.onBackPressed();
        }

    }
}
