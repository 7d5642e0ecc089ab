/*
 * Offers a single "turn on now" dialog and connects the VPN through the helpers of
 * BaseConnectVpnActivity. initVpnSdk runs before any connect. A tap swaps the button for a loader
 * and calls connectAnonymously: onConnected records AUTO_CONNECT_VPN, and onFinished preloads ads,
 * restores the button and opens GetStartActivity. A user dismiss of the dialog ends the task,
 * while onDestroy detaches that listener before closing the dialog.
 */
package com.dranolin.currentmobiletrackerlocation.Activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import ads.AccessKeyStore;
import ads.AdHelper;

import app.handlers.BaseConnectVpnActivity;


import com.dranolin.currentmobiletrackerlocation.R;

public class ActivityConnectVPNDialog extends BaseConnectVpnActivity {

    public Dialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connect_vpndialog);

        // The SDK must be initialised here, before the tap handler can call connectAnonymously.
        initVpnSdk();

        // activity comes from the base class; the dialog is shown immediately and stays up while
        // the next screen is opened.
        dialog = new Dialog(activity);
        // Outside taps cannot close the dialog. Any other dismiss by the user, such as back, ends
        // the whole task through finishAffinity.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.dialog_connect_to_vpn);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();

        AppCompatButton turnOnNow = dialog.findViewById(R.id.btnTurnOnNow);
        LinearLayout loadingLayout = dialog.findViewById(R.id.llLoading);

        turnOnNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hiding the button before connecting means a second tap cannot start another
                // connect while the first one is running.
                turnOnNow.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.VISIBLE);
                connectAnonymously(new vpn.VpnConnectCallback() {
                    @Override
                    public void onConnected() {
                        // Only the preference is written here; navigation waits for onFinished.
                        AccessKeyStore.editor.putBoolean("AUTO_CONNECT_VPN", true).apply();
                    }

                    @Override
                    public void onFinished() {

                        AdHelper.preloadInterstitial(ActivityConnectVPNDialog.this);
                        AdHelper.preloadAds(ActivityConnectVPNDialog.this);

                        // Back from the next screen finds the button again, not the loader.
                        turnOnNow.setVisibility(View.VISIBLE);
                        loadingLayout.setVisibility(View.GONE);
                        // This activity and its dialog stay underneath, so returning from
                        // GetStartActivity shows the dialog again.
                        startActivity(new Intent(activity, GetStartActivity.class));
                    }
                });
            }
        });

        // Swallows taps while the connection is loading
        loadingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // Any dismiss that reaches this listener closes every activity in the task, which is why
        // onDestroy removes it first.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                finishAffinity();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        // Closing the window with the screen is not the user's dismiss, so the task stays.
        dialog.setOnDismissListener(null);
        // Dismissing before super.onDestroy keeps the dialog window from outliving its activity.
        dialog.dismiss();
        super.onDestroy();
    }
}
