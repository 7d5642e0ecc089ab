/*
 * Click listener for LocationMainActivity that routes through its openActivity helper. Action 0
 * opens AddressActivity, and any other value, not just 1, opens BankBalanceActivity.
 */
package app.handlers;

import android.view.View;

import com.dranolin.currentmobiletrackerlocation.Activity.AddressActivity;
import com.dranolin.currentmobiletrackerlocation.Activity.BankBalanceActivity;
import com.dranolin.currentmobiletrackerlocation.Activity.LocationMainActivity;

public final class LocationMainClickListener implements View.OnClickListener {
    public final LocationMainActivity activity;
    public final int action;

    /**
     * One class serves both buttons. The caller chooses the target screen through the action value
     * it passes here.
     */
    public LocationMainClickListener(LocationMainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                LocationMainActivity activity = this.activity;
                activity.openActivity(AddressActivity.class);
                break;
            }
            default: {
                LocationMainActivity activity = this.activity;
                activity.openActivity(BankBalanceActivity.class);
                break;
            }
        }
    }
}
