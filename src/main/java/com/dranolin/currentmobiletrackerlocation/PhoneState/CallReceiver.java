/*
 * Turns PhoneCallReceiver's call events into dialog activities. When a call starts, incoming or
 * outgoing, IncomingDialog opens two seconds later if the "incoming" or "outgoing" preference is
 * on. An ended incoming call, a missed call and an ended outgoing call open IdleDialog if
 * "afterCallDetails" is on. The preferences object comes from PhoneCallReceiver, and each flag
 * reads as true when unset.
 */
package com.dranolin.currentmobiletrackerlocation.PhoneState;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import java.util.Date;

import receiver.PhoneCallReceiver;

public class CallReceiver extends PhoneCallReceiver {
    /**
     * Every handler shares this field. The delayed tasks read it when they run, not when they are
     * posted, so an event that reassigns it within those two seconds changes which intent starts.
     */
    public Intent callIntent;
    @Override
    public void onCallStateChanged(final Context ctx, int type, String number) {
        super.onCallStateChanged(ctx, type,number);

        // On every state change, after the superclass has handled the event, whatever
        // IncomingDialog is recorded in its static instance field is finished.
        Activity activity = IncomingDialog.instance;
        if (activity != null) {
            activity.finish();
        }

    }

    @Override
    public void onIncomingCallEnded(Context ctx, String number, Date start, Date end) {
        boolean afterCallDetails = preferences.getBoolean("afterCallDetails", true);
        if (afterCallDetails) {
            Activity activity = IncomingDialog.instance;
            if (activity != null) {
                activity.finish();
            }
            callIntent = new Intent(ctx, IdleDialog.class);
            // NEW_TASK lets the activity start from a Context that may not be an Activity.
            // SINGLE_TOP reuses an IdleDialog already on top instead of stacking another.
            callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            callIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            callIntent.putExtra("phone_no",number);
            // The timestamp is taken when the end is reported, so IdleDialog counts from the end
            // of the call.
            callIntent.putExtra("startTime", new Date().getTime());
            ctx.startActivity(callIntent);
        }
    }

    @Override
    public void onIncomingCallStarted(Context ctx, String ph, Date date) {

        boolean incoming_pref = preferences.getBoolean("incoming", true);
        if (incoming_pref==true) {
            callIntent = new Intent(ctx, IncomingDialog.class);
            callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            callIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            callIntent.putExtra("phone_no",ph);
            // The no-argument Handler posts to the calling thread's Looper, so the delayed start
            // runs on that thread.
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    ctx.startActivity(callIntent);

                }
            }, 2000);

        }
    }

    @Override
    public void onMissedCall(Context ctx, String ph, Date date) {
        Activity activity = IncomingDialog.instance;
        if (activity != null) {
            activity.finish();
        }
        boolean afterCallDetails = preferences.getBoolean("afterCallDetails", true);
        if (afterCallDetails) {
            callIntent = new Intent(ctx, IdleDialog.class);
            callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            callIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            callIntent.putExtra("phone_no", ph);

            callIntent.putExtra("startTime", new Date().getTime());
            ctx.startActivity(callIntent);

        }

    }

    @Override
    public void onOutgoingCallEnded(Context ctx, String ph, Date start, Date end) {
        boolean afterCallDetails = preferences.getBoolean("afterCallDetails", true);
        if (afterCallDetails) {

            callIntent = new Intent(ctx, IdleDialog.class);
            callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            callIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            callIntent.putExtra("phone_no",ph);

            // Here startTime is the call's start, so IdleDialog's elapsed text covers the call
            // itself as well as the time since.
            callIntent.putExtra("startTime", start.getTime());
            ctx.startActivity(callIntent);

        }
    }

    @Override
    public void onOutgoingCallStarted(Context ctx, String ph, Date start) {

        boolean outgoing_pref = preferences.getBoolean("outgoing", true);
        if (outgoing_pref==true) {

            // Outgoing calls reuse IncomingDialog, under the separate "outgoing" preference.
            callIntent = new Intent(ctx, IncomingDialog.class);
            callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            callIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            callIntent.putExtra("phone_no",ph);
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    ctx.startActivity(callIntent);

                }
            }, 2000);

        }

    }
}
