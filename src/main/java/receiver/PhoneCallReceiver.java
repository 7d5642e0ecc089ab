/*
 * onReceive maps each broadcast to a TelephonyManager call state and hands it to
 * onCallStateChanged. That method compares the new state with the previous one to decide which
 * abstract hook a subclass gets. The outgoing-call broadcast only stores the dialled number for
 * the later off-hook event. State lives in static fields, so it survives between receiver
 * instances within one process, and a process restart resets it to idle.
 */
package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import java.util.Date;

/**
 * Turns the phone-state and outgoing-call broadcasts into call events: incoming/outgoing call
 * started, ended, and missed. State is kept across broadcasts, since each one is a new receiver.
 */
public abstract class PhoneCallReceiver extends BroadcastReceiver {
    /**
     * Starts as idle; the same state seen twice in a row is ignored.
     */
    private static int lastState = TelephonyManager.CALL_STATE_IDLE;
    private static Date callStartTime;
    private static boolean isIncoming;
    private static String savedNumber;
    public SharedPreferences preferences;

    @Override
    public void onReceive(Context context, Intent intent) {
        preferences = context.getSharedPreferences("allow_notify", Context.MODE_PRIVATE);
        // Only stores the dialled number, which the next off-hook event without a ring reports as
        // an outgoing call.
        if (Intent.ACTION_NEW_OUTGOING_CALL.equals(intent.getAction())) {
            savedNumber = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
            return;
        }
        String stateExtra = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        // Null on broadcasts that carry no number.
        String number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
        int state;
        if (TelephonyManager.EXTRA_STATE_RINGING.equals(stateExtra)) {
            state = TelephonyManager.CALL_STATE_RINGING;
        } else if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(stateExtra)) {
            state = TelephonyManager.CALL_STATE_OFFHOOK;
        } else if (TelephonyManager.EXTRA_STATE_IDLE.equals(stateExtra)) {
            state = TelephonyManager.CALL_STATE_IDLE;
        } else {
            // Unknown or missing state text: the broadcast is dropped without touching lastState.
            return;
        }
        onCallStateChanged(context, state, number);
    }

    /** Ringing starts an incoming call; off-hook without ringing starts an outgoing one; idle ends either, or marks a missed call. */
    public void onCallStateChanged(Context context, int state, String number) {
        // A repeat of the previous state is dropped, so a second idle or ringing broadcast fires
        // no hook twice.
        if (state == lastState) {
            return;
        }
        switch (state) {
            case TelephonyManager.CALL_STATE_RINGING:
                isIncoming = true;
                callStartTime = new Date();
                // Overwrites any dialled number saved earlier, so the later hooks report the
                // caller.
                savedNumber = number;
                onIncomingCallStarted(context, number, callStartTime);
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                // Off-hook right after ringing is an answered incoming call: no hook fires, and
                // callStartTime keeps the ring time.
                if (lastState != TelephonyManager.CALL_STATE_RINGING) {
                    isIncoming = false;
                    callStartTime = new Date();
                    onOutgoingCallStarted(context, savedNumber, callStartTime);
                }
                break;
            default:
                // Idle straight after ringing means the call was never answered, e.g. RINGING then
                // IDLE gives onMissedCall with the ring time as start.
                if (lastState == TelephonyManager.CALL_STATE_RINGING) {
                    onMissedCall(context, savedNumber, callStartTime);
                } else if (isIncoming) {
                    onIncomingCallEnded(context, savedNumber, callStartTime, new Date());
                } else {
                    onOutgoingCallEnded(context, savedNumber, callStartTime, new Date());
                }
                break;
        }
        // Updated only for handled states; this value is what the next broadcast is compared
        // against.
        lastState = state;
    }

    public abstract void onIncomingCallStarted(Context context, String number, Date start);

    public abstract void onOutgoingCallStarted(Context context, String number, Date start);

    public abstract void onIncomingCallEnded(Context context, String number, Date start, Date end);

    public abstract void onOutgoingCallEnded(Context context, String number, Date start, Date end);

    public abstract void onMissedCall(Context context, String number, Date start);
}
