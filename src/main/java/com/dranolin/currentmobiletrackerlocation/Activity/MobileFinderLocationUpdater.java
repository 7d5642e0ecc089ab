package com.dranolin.currentmobiletrackerlocation.Activity;

/**
 * operator goes to the operator text. location goes to the location text and to currentNumber, and is
 * then geocoded with fallbackLocation fixed to "India".
 */
public class MobileFinderLocationUpdater implements Runnable {
    public final String operator;
    public final String location;
    public final MobileFinderActivity.LookupTask parent;

    public MobileFinderLocationUpdater(MobileFinderActivity.LookupTask lookupTask, final String operator, final String location)
    {
        this.parent = lookupTask;
        this.operator = operator;
        this.location = location;
    }

    @Override
    public void run() {
        parent.outer.operatorText.setText(this.operator);
        parent.outer.locationText.setText(this.location);
        parent.outer.currentNumber = this.location;
        parent.outer.fallbackLocation = "India";
        MobileFinderActivity.geocodeAddress(parent.outer, parent.outer.currentNumber);
    }

}
