/*
 * Text watcher for MobileFinderActivity that hides the show-on-map text as soon as the input text
 * changes. The before and after callbacks do nothing.
 */
package app.handlers;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.dranolin.currentmobiletrackerlocation.Activity.MobileFinderActivity;

public class MobileFinderTextWatcher implements TextWatcher {
    public final MobileFinderActivity activity;

    public MobileFinderTextWatcher(MobileFinderActivity activity) { this.activity = activity; }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Acts only while the text is visible. Once hidden, it stays hidden until the activity
        // shows it again.
        if (activity.showOnMapText.getVisibility() == View.VISIBLE) {
            activity.showOnMapText.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
