/*
 * Click handler shared by two dialogs. It closes the dialog and then shows an ad. The action code
 * decides which activity type the stored object is cast to. It also decides which code
 * VpnCallbackAdapter receives: 8 for ActivityConnectToVPN and 10 for GetStartActivity.
 */
package app.handlers;

import android.app.Dialog;
import android.view.View;

import ads.AdHelper;

import androidx.appcompat.app.AppCompatActivity;

import com.dranolin.currentmobiletrackerlocation.Activity.ActivityConnectToVPN;
import com.dranolin.currentmobiletrackerlocation.Activity.GetStartActivity;

import java.util.Objects;

import vpn.tasks.VpnCallbackAdapter;

public final class DialogActionClickListener implements View.OnClickListener {
    public final Dialog dialog;
    /**
     * Stored as Object and cast in onClick. Action 0 therefore needs an ActivityConnectToVPN and
     * any other value needs a GetStartActivity, or the cast throws ClassCastException.
     */
    public final Object activity;
    public final int action;

    public DialogActionClickListener(AppCompatActivity activity, Dialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                ActivityConnectToVPN activity = (ActivityConnectToVPN) this.activity;
                Dialog dialog = this.dialog;
                Objects.requireNonNull(activity);
                dialog.dismiss();
                AdHelper.showAd(activity, new VpnCallbackAdapter(activity, 8));
                break;
            }
            default: {
                GetStartActivity getStartActivity = (GetStartActivity) this.activity;
                Dialog dialog1 = this.dialog;
                Objects.requireNonNull(getStartActivity);
                dialog1.dismiss();
                AdHelper.showAd(getStartActivity, new VpnCallbackAdapter(getStartActivity, 10));
                break;
            }
        }
    }
}
