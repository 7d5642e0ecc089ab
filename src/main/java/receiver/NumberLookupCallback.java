/*
 * A Retrofit callback that fills the popup's location text view after a successful lookup; on
 * Android, Retrofit runs onResponse on the main thread, so the view can be set directly.
 */
package receiver;

import com.dranolin.currentmobiletrackerlocation.PhoneState.IdleDialog;

import model.NumberInfo;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the online lookup of the caller's number on the after-call popup: "location,region" and
 * the operator. A failed or empty lookup leaves the popup as it is.
 */
public class NumberLookupCallback implements Callback<NumberInfo> {
    public final IdleDialog dialog;

    public NumberLookupCallback(IdleDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<NumberInfo> call, Response<NumberInfo> response) {
        NumberInfo info = response.body();
        // The service may send the literal text null, so that is treated like a missing location.
        if (!response.isSuccessful() || info == null || info.getLocation() == null || info.getLocation().equalsIgnoreCase("null")) {
            return;
        }
        // Region is appended unchecked, so a missing region shows as the text null, e.g.
        // Paris,null.
        String text = info.getLocation() + "," + info.getRegion();
        if (info.getOperator() != null && !info.getOperator().equalsIgnoreCase("null")) {
            text += " (" + info.getOperator() + ")";
        }
        dialog.contactLocationView.setText(text);
    }

    /**
     * Network errors are ignored, and the popup keeps its earlier text.
     */
    @Override
    public void onFailure(Call<NumberInfo> call, Throwable t) {
    }
}
