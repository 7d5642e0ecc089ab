package app.handlers;

import android.view.View;
import android.widget.Toast;

import com.dranolin.currentmobiletrackerlocation.Activity.ActivityWeatherNew;

import api.status.WeatherStatusItem;
import api.status.WeatherStatusResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the air quality index from the response in airPollutionText.
 */
public class WeatherConditionCallback implements Callback<WeatherStatusResponse> {
    public final ActivityWeatherNew activity;
    public WeatherConditionCallback(ActivityWeatherNew awn) {
        this.activity = awn;
    }

    @Override
    public void onResponse(Call<WeatherStatusResponse> call, Response<WeatherStatusResponse> response) {
        String msg = String.valueOf(response);
        if (response.isSuccessful()) {
            if (response.body() != null) {
                WeatherStatusResponse weatherResponse = response.body();

                // Only the first list entry is read. An empty list throws
                // IndexOutOfBoundsException. The index is shown as a bare number.
                activity.airPollutionText.setText(String.valueOf(((WeatherStatusItem) weatherResponse.getList().get(0)).getMain().getAqi()));

            }

        }
    }
    /**
     * Hides the loading layout and toasts the error message.
     */
    @Override
    public void onFailure(Call<WeatherStatusResponse> call, Throwable t) {
        activity.backgroundLayout.setVisibility(View.GONE);
        Toast.makeText(activity,  t.getMessage() , Toast.LENGTH_SHORT).show();
    }

}
