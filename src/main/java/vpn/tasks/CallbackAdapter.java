/*
 * Lets one object serve as several unrelated callbacks. It holds an untyped target and an int
 * kind, and each interface method casts the target to the type that method needs. invoke attaches
 * a HydraStateAdapter's four listeners to a service and then passes on the service's current
 * state. createTask builds a bolts chain on its target. codeAt reads an int code from a table, and
 * onDismiss picks an activity action by kind. Each instance must be built with a target whose type
 * matches the methods it will receive, or the cast throws ClassCastException.
 */
package vpn.tasks;

import android.content.Intent;
import android.os.RemoteException;

import com.dranolin.currentmobiletrackerlocation.Activity.ActivityCompassCategory;
import com.dranolin.currentmobiletrackerlocation.Activity.ActivityConnectToVPN;
import com.dranolin.currentmobiletrackerlocation.Activity.CompassActivity;
import com.dranolin.currentmobiletrackerlocation.Activity.OnBoardingActivity;

import ads.AdHelper;

import app.network.TaskContinuation;
import app.vpn.client.ConfigContinuation;

import binder.ShapeEntry;
import binder.ShapeTable;
import binder.ViewHolderBinder;

import lookup.ShapeKey;

import core.ArrayUtils;
import core.HydraConstants;

import java.util.Objects;

public final class CallbackAdapter implements com.anchorfree.sdk.e0_2.a_2, callbacks.RemoteCallback, AdHelper.DismissListener, ViewHolderBinder.BinderListener {

    /**
     * Untyped receiver of every callback. Its runtime type must fit both the method that is called
     * and, for codeAt and onDismiss, the kind.
     */
    public final Object target;
    /**
     * Only codeAt and onDismiss branch on this value; invoke and createTask ignore it.
     */
    public final int kind;

    @Override
    public void invoke(Object o) throws RemoteException {
        hydra.HydraStateAdapter hydraSdkAdapter = (hydra.HydraStateAdapter) this.target;
        com.anchorfree.vpnsdk.vpnservice.f_2 service = (com.anchorfree.vpnsdk.vpnservice.f_2) o;
        // All four listeners are attached before the state is read, so the adapter already holds
        // them when it receives the current state below.
        service.w(hydraSdkAdapter.stateListener);
        service.x(hydraSdkAdapter.trafficListener);
        service.q(hydraSdkAdapter.sessionListener);
        service.k(hydraSdkAdapter.errorListener);
        // The service's current state goes to the adapter directly, so the adapter does not have
        // to wait for a later listener call.
        hydraSdkAdapter.onStateChanged(service.getState());
    }

    /**
     * Chains three steps on the same target and ends with StaticTask.clientTask. Every step
     * runs on IMMEDIATE without a cancel token.
     */
    public bolts.Task createTask() {
        com.anchorfree.sdk.l0_2 bindVpnTask = (com.anchorfree.sdk.l0_2) this.target;
        // A null target fails here with NullPointerException, before any continuation is
        // scheduled.
        Objects.requireNonNull(bindVpnTask);
        // The chain starts from an already completed task, so each step is scheduled as soon as it
        // is attached. The continueWith steps run whatever the previous outcome, while the
        // continueWithTask steps return a task that the chain then waits on.
        return bolts.Task.forResult(new com.anchorfree.sdk.c0_2.a_2())
                .continueWith(new ConfigContinuation(bindVpnTask, 9))
                .continueWithTask(new ActionHandler(bindVpnTask, 4))
                .continueWithTask(new TaskContinuation(bindVpnTask, 9))
                .continueWith(StaticTask.clientTask);
    }

    @Override
    public int codeAt(int index) {


        // Kind 5 reads from a ShapeEntry array. Every other kind treats the target as an int array
        // read through ArrayUtils.
        switch (this.kind) {
            case 5: {
                final ShapeEntry[] entries = (ShapeEntry[]) this.target;
                final ShapeKey[] key = ShapeTable.KEYS;
                // index must lie inside the entries array, or ArrayIndexOutOfBoundsException is
                // thrown.
                return entries[index].code;
            }
            default: {
                final int[] offsets = (int[]) this.target;
                final HydraConstants.ConstantsKey key1 = HydraConstants.DEFAULT_KEY;
                // The long from ArrayUtils.valueAt is narrowed to int, so only its low 32 bits
                // survive.
                return (int) ArrayUtils.valueAt(index, 10, offsets);
            }
        }
    }

    @Override
    public void onDismiss() {
        // Kinds 3 and 2 have their own branches. Any other kind, for example 0 or 1, finishes the
        // activity reached through the FinishCallback's outer field.
        switch (this.kind) {

            default: {
                ((OnBoardingActivity.FinishCallback) this.target).outer.finish();
                return;
            }

            case 3: {
                ((ActivityConnectToVPN) this.target).goToGetStart();
                return;
            }

            case 2: {
                ActivityCompassCategory categoryInterfaceImpl = (ActivityCompassCategory) this.target;
                Objects.requireNonNull(categoryInterfaceImpl);
                // The intent uses the category object's activity field as its context, and the
                // category object itself starts it, with isNight set to true.
                Intent intent = new Intent(categoryInterfaceImpl.activity, CompassActivity.class);
                intent.putExtra("isNight", true);
                categoryInterfaceImpl.startActivity(intent);
                return;
            }

        }
    }

    /**
     * No check is made here, so a target that does not fit its kind only fails when a callback
     * runs.
     */
    public CallbackAdapter(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }
}
