/*
 * Shows an "Unknown Location" toast on the LookupTask's host activity. It must run on the main
 * thread.
 */
package com.dranolin.currentmobiletrackerlocation.Activity;

import android.widget.Toast;

public class MobileFinderUnknownToast implements Runnable {

    public final MobileFinderActivity.LookupTask parent;

    public MobileFinderUnknownToast(MobileFinderActivity.LookupTask lookupTask)
    {
        parent = lookupTask;
    }

    @Override
    public void run()
    {
        Toast.makeText(this.parent.outer.hostActivity, "Unknown Location", Toast.LENGTH_SHORT).show();

    }
}
