/*
 * One callback object serves three listener interfaces, and kind decides how target is cast and
 * used. onResult passes an Integer result to the HydraClient executor as a ClientUpdateTask.
 * codeAt returns a code from the array held in target. onDismiss opens the next activity from the
 * activity or listener held in target. Callers must pair each kind with the matching target type,
 * or the casts throw ClassCastException.
 */
package hydra;

import android.content.Intent;

import ads.AdHelper;

import binder.ShapeEntry;
import binder.ShapeTable;
import binder.ViewHolderBinder;

import com.dranolin.currentmobiletrackerlocation.Activity.ActivityCompassCategory;
import com.dranolin.currentmobiletrackerlocation.Activity.ActivityConnectToVPN;
import com.dranolin.currentmobiletrackerlocation.Activity.ActivityLiveAddress;
import com.dranolin.currentmobiletrackerlocation.Activity.ActivityShareAddress;
import com.dranolin.currentmobiletrackerlocation.Activity.CompassActivity;
import com.dranolin.currentmobiletrackerlocation.Activity.HomeActivity;
import com.dranolin.currentmobiletrackerlocation.Activity.MainActivity;

import core.ArrayUtils;
import core.HydraConstants;

import lookup.ShapeKey;

import routes.RouteRecord;

import routing.RouteEntry;

import tasks.TaskCallback;

// callbacks listener
public final class ListenerDispatcher
        implements TaskCallback,
        AdHelper.DismissListener,
        ViewHolderBinder.BinderListener {
    /**
     * onDismiss has branches for kinds 1 to 3 and codeAt for kinds 5 to 7. Any other value falls
     * to the default branch of each.
     */
    public final int kind;
    public final Object target;

    public ListenerDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onResult(Object value) {
        final HydraClient client = (HydraClient) this.target;

        // Unboxing throws NullPointerException for a null result and ClassCastException for a
        // non-Integer.
        final int intValue = (Integer) (value);
        // The update runs on the client's executor, not on the thread that delivered the result.
        client.executor.execute(
                new ClientUpdateTask(client, intValue)
        );
    }

    @Override
    public int codeAt(int i) {
        // For example, kind 5 reads entries[i].code from a ShapeEntry array. Any kind other than
        // 5, 6 or 7 treats target as a RouteEntry array. An index outside the array throws
        // ArrayIndexOutOfBoundsException.
        switch (kind) {
            case 5:
                ShapeEntry[] entries = (ShapeEntry[]) this.target;
                ShapeKey[] keys = ShapeTable.KEYS;

                return entries[i].code;
            case 6:

                RouteRecord[] records = (RouteRecord[]) this.target;
                HydraConstants.ConstantsKey key = HydraConstants.DEFAULT_KEY;
                return records[i].code;
            case 7:
                int[] values = (int[]) this.target;
                HydraConstants.ConstantsKey key1 = HydraConstants.DEFAULT_KEY;
                // For a plain int array, the value comes from ArrayUtils.valueAt called with the
                // index and the fixed argument 2, then cast to int.
                return (int) ArrayUtils.valueAt(i, 2, values);
            default:

                RouteEntry[] routeEntries = (RouteEntry[]) this.target;
                HydraConstants.ConstantsKey key2 = HydraConstants.DEFAULT_KEY;
                return routeEntries[i].code;
        }
    }

    @Override
    public void onDismiss() {
        // Kind 1 opens CompassActivity with the boolean extra isTelescope set to true.
        if (kind == 1) {
            final ActivityCompassCategory listener = (ActivityCompassCategory) this.target;
            final Intent intent = new Intent(listener.activity, CompassActivity.class);
            intent.putExtra("isTelescope", true);
            listener.startActivity(intent);
        } else if (kind == 2) {
            ((ActivityConnectToVPN) this.target).goToGetStart();
        } else if (kind == 3) {
            final ActivityLiveAddress listener = (ActivityLiveAddress) this.target;
            final Intent intent = new Intent(listener.activity, ActivityShareAddress.class);
            // Passes the selected address and the latitude and longitude texts under the keys
            // address, lat and lang.
            intent.putExtra("address", listener.selectedAddress);
            intent.putExtra("lat", listener.latitudeText);
            intent.putExtra("lang", listener.longitudeText);
            listener.startActivity(intent);
        } else {
            // Every kind other than 1, 2 and 3 expects a HomeActivity.OpenMainListener and starts
            // MainActivity from its outer activity.
            final HomeActivity.OpenMainListener listener = (HomeActivity.OpenMainListener) this.target;
            final Intent intent = new Intent(listener.outer, MainActivity.class);
            listener.outer.startActivity(intent);
        }
    }
}
