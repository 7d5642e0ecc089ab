/*
 * Retrofit callback for the air pollution request, tied to one ActivityWeatherNew whose public
 * views it writes to directly, so it must run on the main thread. The loading layout is hidden
 * only on failure.
 */
package app.handlers;

import android.view.View;
import android.widget.Toast;

import com.dranolin.currentmobiletrackerlocation.Activity.ActivityWeatherNew;

import api.airpollution.AirPollutionResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the air quality index from the response in airPollutionText.
 */
public class AirPollutionCallback implements Callback<AirPollutionResponse> {
    public final ActivityWeatherNew activity;
    public AirPollutionCallback(ActivityWeatherNew activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<AirPollutionResponse> call, Response<AirPollutionResponse> response) {
        // A non-2xx answer or an empty body does nothing: the text does not change, no toast
        // appears and backgroundLayout stays as it was.
        if (response.isSuccessful()) {
            if (response.body() != null) {
                AirPollutionResponse weatherResponse = response.body();

                // Only the first list entry is read. An empty list throws
                // IndexOutOfBoundsException. The index is shown as a bare number.
                activity.airPollutionText.setText(String.valueOf(weatherResponse.getList().get(0).getMain().getAqi()));

            }

        }
    }
    /**
     * Hides the loading layout and toasts the error message.
     */
    @Override
    public void onFailure(Call<AirPollutionResponse> call, Throwable t) {
        activity.backgroundLayout.setVisibility(View.GONE);
        Toast.makeText(activity,  t.getMessage() , Toast.LENGTH_SHORT).show();
    }

}
