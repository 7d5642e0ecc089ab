/*
 * Writes "Try Again" into both the operator and location views of the LookupTask's activity. It
 * must run on the main thread.
 */
package com.dranolin.currentmobiletrackerlocation.Activity;

public class TryAgainUpdater implements Runnable {
    public final MobileFinderActivity.LookupTask parent;

    public TryAgainUpdater(MobileFinderActivity.LookupTask lookupTask)
    {
        parent = lookupTask;
    }

    @Override
    public void run() {
        parent.outer.operatorText.setText("Try Again");
        parent.outer.locationText.setText("Try Again");
    }
}
