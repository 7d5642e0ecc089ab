/*
 * On every country change in the picker, sets the activity's detail layout and show-on-map text to
 * GONE, which also removes the space they take in the layout.
 */
package app.handlers;

import android.view.View;

import com.dranolin.currentmobiletrackerlocation.Activity.MobileFinderActivity;
import com.hbb20.CountryCodePicker;

public class CountryPickerListener implements CountryCodePicker.OnCountryChangeListener {
    public final MobileFinderActivity activity;

    public CountryPickerListener(MobileFinderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCountrySelected() {
        activity.detailLayout.setVisibility(View.GONE);
        activity.showOnMapText.setVisibility(View.GONE);
    }
}
