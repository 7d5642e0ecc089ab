/*
 * Feeds a list of timed forecast entries into the three charts of ActivityWeatherNew. For each
 * entry it adds the formatted time to the activity's chartLabels. It also appends wind speed,
 * humidity and the feels-like Celsius temperature to local lists, then redraws all three charts
 * through ActivityWeatherNew.setupChart. A failed call hides the loading layout and shows the
 * throwable's message; an unsuccessful status changes nothing.
 */
package app.handlers;

import android.text.Html;
import android.view.View;
import android.widget.Toast;

import com.dranolin.currentmobiletrackerlocation.Activity.ActivityWeatherNew;
import com.dranolin.currentmobiletrackerlocation.AdUtil.MyApp;
import com.dranolin.currentmobiletrackerlocation.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Objects;

import api.forecastlist.ForecastListResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WeatherListCallback implements Callback<ForecastListResponse> {
    public final ActivityWeatherNew activity;
    public WeatherListCallback(ActivityWeatherNew awn) {
        this.activity = awn;
    }

    @Override
    public void onResponse(Call<ForecastListResponse> call, Response<ForecastListResponse> response) {

        if (response.isSuccessful()) {

            // The body is used without a null check, so a successful response must carry one.
            ForecastListResponse weatherResponse = response.body();

            // Lists for storing chart data points
            ArrayList<String> dateData = new ArrayList<>();
            // The value lists are local and start empty for each response, while chartLabels on
            // the activity is appended to and is not cleared here.
            ArrayList<Float> windSpeedData = new ArrayList<>();
            ArrayList<Float> humidityData = new ArrayList<>();
            ArrayList<Float> temperatureData = new ArrayList<>();

            for (int i = 0; i < weatherResponse.getList().size(); i++) {

                String primaryKey = MyApp.primaryKey;
                String query = new SimpleDateFormat("MMM dd,yyyy").format(Long.valueOf(weatherResponse.getList().get(i).getDt() * 1000L));

                ArrayList hourlyItems = ActivityWeatherNew.hourlyItems;
                Objects.requireNonNull(activity);
                long sunrise = weatherResponse.getCity().getSunrise();
                String holoSunrise = String.valueOf(sunrise * 1000L);
                long sunset = weatherResponse.getCity().getSunset();
                String holoSunset = String.valueOf(sunset * 1000L);


                float float_temp = Float.valueOf(weatherResponse.getList().get(i).getMain().getTemp());
                String string_temp = String.valueOf(float_temp);
                String holoTemp = String.valueOf(MyApp.kelvinToCelsius(string_temp));
                Objects.requireNonNull(activity);

                // Wind speed arrives as text and is parsed, so a non-numeric value throws
                // NumberFormatException and stops the loop.
                String holoWind = String.valueOf(Double.parseDouble(weatherResponse.getList().get(i).getWind().getSpeed()));
                Objects.requireNonNull(activity);

                float floatWind = Float.valueOf(weatherResponse.getList().get(i).getWind().getSpeed());


                Objects.requireNonNull(weatherResponse.getList().get(i).getMain());
                Objects.requireNonNull(weatherResponse.getList().get(i).getMain());

                int id = weatherResponse.getList().get(i).getWeather().get(0).getId();
                long sunriseTime = weatherResponse.getCity().getSunrise();
                long sunsetTime = weatherResponse.getCity().getSunset();
                String iconHtml = MyApp.weatherIcon(id, sunriseTime* 1000L, sunsetTime* 1000L);
                String icon = Html.fromHtml(iconHtml).toString();


                long timeDt = weatherResponse.getList().get(i).getDt() ;
                String timeformat= "hh:mm a" ;
                // The 12-hour time with AM/PM becomes both a chart label and a dateData entry.
                String forecastTime = new SimpleDateFormat(timeformat).format(Long.valueOf(timeDt * 1000));
                activity.chartLabels.add(forecastTime);

                if (String.valueOf(weatherResponse.getList().get(i).getDt()).equals(null)) {
                    dateData.add("");
                }
                dateData.add(forecastTime);

                Float windSpeed = Float.valueOf(weatherResponse.getList().get(i).getWind().getSpeed());


                windSpeedData.add(Float.valueOf(weatherResponse.getList().get(i).getWind().getSpeed()));
                // Index i of each value list matches the i-th label this pass adds to chartLabels,
                // provided chartLabels started empty.
                humidityData.add(Float.valueOf(weatherResponse.getList().get(i).getMain().getHumidity()));

                // The temperature chart plots the feels-like value, not the getTemp value
                // converted above.
                temperatureData.add(Float.valueOf(MyApp.kelvinToCelsius(String.valueOf(weatherResponse.getList().get(i).getMain().getFeelsLike()))));

                // setupChart runs for all three charts on every pass with the lists built so far.
                // After n entries each chart has been drawn n times, and the last call shows all n
                // points. Each chart gets its own fade drawable.
                ActivityWeatherNew.setupChart(activity, windSpeedData, activity.mainChart, activity.getResources().getDrawable(R.drawable.fade_color));
                ActivityWeatherNew.setupChart(activity, humidityData, activity.humidityChart, activity.getResources().getDrawable(R.drawable.fade_color1));
                ActivityWeatherNew.setupChart(activity, temperatureData, activity.temperatureChart, activity.getResources().getDrawable(R.drawable.fade_color2));
            }

        }
    }

    @Override
    public void onFailure(Call<ForecastListResponse> call, Throwable t) {

        //Hide Background Locker after Fetching Data
        activity.backgroundLayout.setVisibility(View.GONE);
        Toast.makeText(activity,  t.getMessage() , Toast.LENGTH_SHORT).show();
    }

}
