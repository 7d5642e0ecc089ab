/*
 * Shows a finished number lookup on the lookup task's activity. It reveals the detail panel, then
 * fills the number, location and operator views. It touches views, so it must run on the main
 * thread.
 */
package com.dranolin.currentmobiletrackerlocation.Activity;

import android.view.View;

public class LocationTextUpdater implements Runnable
{

    public final String secondValue;
    public final String firstValue;
    public final ActivityFindMobileNumber.NumberLookupTask parent;

    public LocationTextUpdater(ActivityFindMobileNumber.NumberLookupTask lookupTask, final String left, final String right)
    {
        this.parent = lookupTask;
        // The constructor's left argument becomes the location text and right becomes the operator
        // text, as run shows.
        this.firstValue = left;
        this.secondValue = right;
    }

    @Override
    public void run() {
        this.parent.outer.cl_detail.setVisibility(View.VISIBLE);
        // The number shown is read from the input field when run executes, not captured with the
        // lookup result.
        this.parent.outer.number_name.setText(this.parent.outer.eTPNumber.getText().toString());
        this.parent.outer.number_location.setText(this.firstValue);
        this.parent.outer.number_operator.setText(this.secondValue);
    }

}
