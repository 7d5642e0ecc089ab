/*
 * Serves as both the clear and the back button for the currency search: a non-empty search field
 * is emptied, and a click on an empty field leaves the screen through onBackPressed.
 */
package app.handlers;

import android.view.View;

import com.dranolin.currentmobiletrackerlocation.Activity.CurrencyActivity;

public class CurrencyClearClickListener implements View.OnClickListener {
    public final CurrencyActivity activity;

    public CurrencyClearClickListener(CurrencyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.searchInput.getText().toString().isEmpty()) {
            activity.onBackPressed();
        } else {
            activity.searchInput.setText("");
        }
    }
}
