/*
 * Retrofit callback for the UV request, tied to one ActivityWeatherNew whose public uvText and
 * backgroundLayout it updates directly. The value is a double passed through String.valueOf, so a
 * reading of 5 is shown as 5.0.
 */
package app.handlers;

import android.view.View;
import android.widget.Toast;

import com.dranolin.currentmobiletrackerlocation.Activity.ActivityWeatherNew;

import api.current.UvIndexResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Writes the response value into uvText.
 */
public class UvIndexCallback implements Callback<UvIndexResponse> {
    /**
     * Keeps a strong reference to the activity for as long as the call is pending.
     */
    public final ActivityWeatherNew activity;

    public UvIndexCallback(ActivityWeatherNew activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<UvIndexResponse> call, Response<UvIndexResponse> response) {
        // Only a success with a body updates uvText. The loading layout is hidden only in
        // onFailure.
        if (response.isSuccessful()) {
            if (response.body() != null) {
                UvIndexResponse weatherResponse = response.body();
                activity.uvText.setText(String.valueOf(weatherResponse.getValue()));

            }

        }
    }
    /**
     * Hides the loading layout and toasts the error message.
     */
    @Override
    public void onFailure(Call<UvIndexResponse> call, Throwable t) {
        activity.backgroundLayout.setVisibility(View.GONE);
        Toast.makeText(activity,  t.getMessage() , Toast.LENGTH_SHORT).show();
    }

}
