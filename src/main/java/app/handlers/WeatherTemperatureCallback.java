package app.handlers;

import android.view.View;
import android.widget.Toast;

import com.dranolin.currentmobiletrackerlocation.Activity.ActivityWeatherNew;

import api.current.TemperatureResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Writes the response value into uvText.
 */
public class WeatherTemperatureCallback implements Callback<TemperatureResponse> {
    public final ActivityWeatherNew activity;

    public WeatherTemperatureCallback(ActivityWeatherNew awn) {
        this.activity = awn;
    }

    @Override
    public void onResponse(Call<TemperatureResponse> call, Response<TemperatureResponse> response) {
        String msg = String.valueOf(response);
        // Only a success with a body updates uvText. The loading layout is hidden only in
        // onFailure.
        if (response.isSuccessful()) {
            if (response.body() != null) {
                TemperatureResponse weatherResponse = response.body();
                activity.uvText.setText(String.valueOf(weatherResponse.getValue()));

            }

        }
    }
    /**
     * Hides the loading layout and toasts the error message.
     */
    @Override
    public void onFailure(Call<TemperatureResponse> call, Throwable t) {
        activity.backgroundLayout.setVisibility(View.GONE);
        Toast.makeText(activity,  t.getMessage() , Toast.LENGTH_SHORT).show();
    }

}
