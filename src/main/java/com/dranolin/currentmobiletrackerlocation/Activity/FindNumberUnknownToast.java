/*
 * Shows an "Unknown Location" toast on the lookup task's activity. Toasts must be created on the
 * main thread, so this has to run there.
 */
package com.dranolin.currentmobiletrackerlocation.Activity;

import android.widget.Toast;

public class FindNumberUnknownToast implements Runnable {

    public final ActivityFindMobileNumber.NumberLookupTask parent;

    public FindNumberUnknownToast(ActivityFindMobileNumber.NumberLookupTask lookupTask)
    {
        this.parent = lookupTask;
    }

    @Override
    public void run()
    {
        Toast.makeText(this.parent.outer.activity, "Unknown Location", Toast.LENGTH_SHORT).show();
    }

}
