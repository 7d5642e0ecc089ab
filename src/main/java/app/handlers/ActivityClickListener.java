/*
 * Dispatches clicks for another set of screens through one listener, switching on the action
 * number given with the activity and casting the stored activity to the type that case needs.
 * Several cases reach a new screen only through an ad call, which gets a listener built from the
 * activity and, where one is chosen, the next intent; the others go back or show a list directly.
 * Action numbers above 5 all take the default case, which expects an STDActivity.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import com.dranolin.currentmobiletrackerlocation.Activity.BankBalanceActivity;
import com.dranolin.currentmobiletrackerlocation.Activity.ContinueActivity;
import com.dranolin.currentmobiletrackerlocation.Activity.First_StartActivity;
import com.dranolin.currentmobiletrackerlocation.Activity.Fourth_StartActivity;
import com.dranolin.currentmobiletrackerlocation.Activity.GetStartActivity;
import com.dranolin.currentmobiletrackerlocation.Activity.HomeActivity;
import com.dranolin.currentmobiletrackerlocation.Activity.ISDActivity;
import com.dranolin.currentmobiletrackerlocation.Activity.LiveLocationInfoActivity;
import com.dranolin.currentmobiletrackerlocation.Activity.MainActivity;
import com.dranolin.currentmobiletrackerlocation.Activity.STDActivity;

import ads.AdHelper;
import app.lottie.AdSettings2;

import java.util.Objects;

public final class ActivityClickListener implements View.OnClickListener {
    public final Object target;
    public final int actionId;

    public ActivityClickListener(androidx.appcompat.app.AppCompatActivity target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                BankBalanceActivity bankBalanceActivity = (BankBalanceActivity) this.target;
                bankBalanceActivity.onBackPressed();
                break;
            case 1:
                ContinueActivity continueActivity = (ContinueActivity) this.target;
                Objects.requireNonNull(continueActivity);
                final Intent intent;
                // A positive intro count starts the intro sequence at its first screen; zero or a
                // negative count skips it and goes straight to MainActivity.
                if (AdSettings2.introScreenCount > 0) {
                    intent = new Intent(continueActivity, First_StartActivity.class);
                } else {
                    intent = new Intent(continueActivity, MainActivity.class);
                }
                AdHelper.showInterstitial(continueActivity, new ContinueIntentListener(continueActivity, intent));
                break;
            case 2:
                Fourth_StartActivity fourthStartActivity = (Fourth_StartActivity) this.target;
                Intent nextIntent;
                // The activity's countrySet flag picks the destination: false leads to
                // HomeActivity, true to MainActivity.
                if (!fourthStartActivity.countrySet) {
                    nextIntent = new Intent(fourthStartActivity, HomeActivity.class);
                } else {
                    nextIntent = new Intent(fourthStartActivity, MainActivity.class);
                }
                AdHelper.showInterstitial(fourthStartActivity, new FourthStartDismissListener(fourthStartActivity, nextIntent));
                break;
            case 3:
                GetStartActivity getStartActivity = (GetStartActivity) this.target;
                Objects.requireNonNull(getStartActivity);
                AdHelper.showInterstitial(getStartActivity, new ContinueDismissListener(getStartActivity));
                break;
            case 4:
                ISDActivity isdActivity = (ISDActivity) this.target;
                // Calls the activity's showList with 0 right away, with no ad in between.
                isdActivity.showList(0);
                break;
            case 5:
                LiveLocationInfoActivity liveLocationInfoActivity = (LiveLocationInfoActivity) this.target;
                liveLocationInfoActivity.onBackPressed();
                break;
            default:
                STDActivity stdActivity = (STDActivity) this.target;
                Objects.requireNonNull(stdActivity);
                // Uses the helper's back-ad call rather than the interstitial one, and its
                // listener is given only the activity.
                AdHelper.showBackAd(stdActivity, new StdDismissListener(stdActivity));
        }

    }
}
