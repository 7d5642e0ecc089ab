package app.handlers;

import android.app.Dialog;

import com.dranolin.currentmobiletrackerlocation.Activity.ActivityConnectToVPN;

import listeners.VpnDialogListener;

/**
 * Holds the activity and dialog passed to it, as a VpnDialogListener.
 */
public class VpnDialogCallback implements VpnDialogListener {
    public final ActivityConnectToVPN activity;
    public final Dialog dialog;

    public VpnDialogCallback(ActivityConnectToVPN activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /** The pick becomes the activity's server country for the next connect; the list closes. */
    @Override
    public void onCountrySelected(String countryCode) {
        activity.selectedCode = countryCode;
        dialog.dismiss();
    }
}
