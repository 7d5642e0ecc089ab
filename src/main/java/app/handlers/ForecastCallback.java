/*
 * Turns a daily forecast response into ForecastItem rows for ActivityTotalForecast. For each day
 * it formats the timestamps, converts the four temperatures, and turns the first weather condition
 * into a label and an icon. The items are appended to the activity's forecastItems, which then
 * back a horizontal RecyclerView, and the first item is shown in detail. A successful call hides
 * the activity's background layout after parsing, and onFailure hides it as well.
 */
package app.handlers;

import android.text.Html;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import api.forecast.DayTemperature;
import api.forecast.ForecastDay;
import api.forecast.ForecastResponse;
import app.adapters.ForecastAdapter;
import app.listeners.ForecastClickListener;
import app.models.ForecastItem;

import com.dranolin.currentmobiletrackerlocation.Activity.ActivityTotalForecast;
import com.dranolin.currentmobiletrackerlocation.AdUtil.MyApp;

import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForecastCallback implements Callback<ForecastResponse> {
    public final ActivityTotalForecast activity;
    public ForecastCallback(ActivityTotalForecast forecast) {
        this.activity = forecast;
    }

    @Override
    public void onResponse(Call<ForecastResponse> call, Response<ForecastResponse> response) {

        // Other status codes are handled as a failure: the loading indicator goes and a toast
        // tells the user.
        if (response.isSuccessful()) {

            if (response.body() != null) {
                ForecastResponse weatherResponse = response.body();

                // Both formatters are built once and reused for every day: one gives the time of
                // day for sun events, the other the calendar date of the day itself.
                SimpleDateFormat formatter = new SimpleDateFormat("hh:mm:a");
                SimpleDateFormat formatter1 = new SimpleDateFormat("MMM dd, yyyy");
                for (ForecastDay forecastDay : weatherResponse.getDays()) {


                    // dt, sunrise and sunset are Unix seconds; multiplying by 1000 gives the
                    // milliseconds Date needs, so 86400 becomes 86,400,000.
                    String date = formatter1.format(new Date(forecastDay.getDt() * 1000L));

                    String sunrise = formatter.format(new Date(forecastDay.getSunrise() * 1000L));
                    String sunset = formatter.format(new Date(forecastDay.getSunset() * 1000L));

                    DayTemperature temp=forecastDay.getTemp();
                    String morning = MyApp.kelvinToCelsius(String.valueOf(temp.getMorn()))+ "°c";
                    String night = MyApp.kelvinToCelsius(String.valueOf(temp.getNight()))+ "°c";
                    String evening = MyApp.kelvinToCelsius(String.valueOf(temp.getEve()))+ "°c";
                    String day = MyApp.kelvinToCelsius(String.valueOf(temp.getDay()))+ "°c";

                    // Each day must have at least one weather entry, and only the first entry's
                    // main label and id are used.
                    String skyCondition = forecastDay.getWeather().get(0).getMain();
                    String pressure = forecastDay.getPressure() + " hPa";
                    String humidity = forecastDay.getHumidity() + "%";
                    String clouds = forecastDay.getClouds() + "%";
                    String windSpeed = forecastDay.getWindSpeed() + " m/s";
                    int weatherCode = forecastDay.getWeather().get(0).getId();
                    long sunriseMillis = forecastDay.getSunrise() * 1000L;
                    long sunsetMillis = forecastDay.getSunset() * 1000L;
                    String weatherIcon = Html.fromHtml(MyApp.weatherIcon(weatherCode, sunriseMillis, sunsetMillis)).toString();

                    // The constructor takes date, condition, night, day, morning and evening, then
                    // wind, pressure, humidity, clouds and icon. This differs from the order the
                    // temperatures are computed in, so keep the arguments matched to ForecastItem.
                    ForecastItem item = new ForecastItem(date,skyCondition,night,day,morning,evening,windSpeed,pressure,humidity,clouds,weatherIcon);

                    // Items are appended without clearing the list first, so it holds whatever the
                    // activity put there earlier plus these days.
                    activity.forecastItems.add(item);
                }

                // Setup adapter and layout manager for forecast items
                if (activity.forecastItems != null && activity.forecastItems.size() != 0) {
                    // The adapter's listener is the activity's activity field cast to
                    // ForecastClickListener; if that object does not implement the interface, this
                    // throws ClassCastException.
                    activity.totalForecastRecyclerView.setAdapter(new ForecastAdapter(activity.activity, activity.forecastItems, (ForecastClickListener) activity.activity));
                    // Orientation 0 is LinearLayoutManager.HORIZONTAL, so the days scroll sideways
                    // and are not reversed.
                    activity.totalForecastRecyclerView.setLayoutManager(new LinearLayoutManager(activity, 0, false));
                    // The first day in the list is shown in the detail area as the default
                    // selection.
                    activity.showForecast(activity.forecastItems.get(0));
                }
            }

            // Hide the loading indicator
            activity.backgroundLayout.setVisibility(View.GONE);

        } else {
            onFailure(call, new IllegalStateException("HTTP " + response.code()));
        }
    }
    @Override
    public void onFailure(Call<ForecastResponse> call, Throwable t) {

        // Hide the loading indicator
        activity.backgroundLayout.setVisibility(View.GONE);
        // The same fixed text appears for every failure, including the HTTP code passed in from
        // onResponse.
        Toast.makeText(activity, "Something went wrong. Please try again !", Toast.LENGTH_SHORT).show();
    }

}
