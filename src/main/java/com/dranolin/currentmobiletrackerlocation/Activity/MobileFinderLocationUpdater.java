package com.dranolin.currentmobiletrackerlocation.Activity;

/**
 * title goes to the operator text. location goes to the location text and to currentNumber, and is
 * then geocoded with fallbackLocation fixed to "India".
 */
public class MobileFinderLocationUpdater implements Runnable {
    public final String title;
    public final String location;
    public final MobileFinderActivity.LookupTask parent;

    public MobileFinderLocationUpdater(MobileFinderActivity.LookupTask lookupTask, final String subject, final String info)
    {
        this.parent = lookupTask;
        this.title = subject;
        this.location = info;
    }

    @Override
    public void run() {
        parent.outer.operatorText.setText(this.title);
        parent.outer.locationText.setText(this.location);
        parent.outer.currentNumber = this.location;
        parent.outer.fallbackLocation = "India";
        MobileFinderActivity.geocodeAddress(parent.outer, parent.outer.currentNumber);
    }

}
