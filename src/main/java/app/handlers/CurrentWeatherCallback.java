/*
 * Fills the current-weather screen of ActivityWeatherNew from a Retrofit response. The date,
 * temperature, description, icon, background image, sun times, wind and place name are written
 * straight into the activity's views, reached through the activity held since construction. A
 * failed call hides the activity's background layout and shows the throwable's message. An
 * unsuccessful status or an empty body leaves every view as it was.
 */
package app.handlers;

import android.text.Html;
import android.view.View;
import android.widget.Toast;

import com.dranolin.currentmobiletrackerlocation.Activity.ActivityWeatherNew;
import com.dranolin.currentmobiletrackerlocation.AdUtil.MyApp;
import com.dranolin.currentmobiletrackerlocation.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import api.current.CurrentWeatherResponse;
import api.current.SunTimes;
import api.current.WeatherCondition;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CurrentWeatherCallback implements Callback<CurrentWeatherResponse> {
    public final ActivityWeatherNew activity;
    public CurrentWeatherCallback(ActivityWeatherNew activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<CurrentWeatherResponse> call, Response<CurrentWeatherResponse> response) {

        if (response.isSuccessful()) {

            if (response.body() != null) {
                // The date below treats getDt() as Unix seconds and multiplies it by 1000 for the
                // milliseconds Date expects, so a dt of 60 becomes 60,000 ms.
                CurrentWeatherResponse weatherResponse = response.body();

                // Format and set current date
                String formattedDate = new SimpleDateFormat("EEEE, MMM dd, yyyy").format(new Date((long) (weatherResponse.getDt() * 1000.0f)));
                activity.timeText.setText(formattedDate);

                // Convert temperature from Kelvin to Celsius
                activity.tempText.setText(MyApp.kelvinToCelsius(String.valueOf(weatherResponse.getMain().getValue())) + "°c");

                // Set weather description
                List<WeatherCondition> weatherList = weatherResponse.getWeather();
                // Only the first weather condition is used here and below; an empty list throws
                // IndexOutOfBoundsException before any later view is updated.
                activity.skyText.setText((weatherList.get(0)).getDescription());

                SunTimes sys = weatherResponse.getSys();

                int weatherId = weatherList.get(0).getId();
                long sunrise = sys.getSunrise();
                long sunset = sys.getSunset();
                // Sunrise and sunset arrive in seconds and are scaled to milliseconds, the same
                // unit as the date above, before MyApp.weatherIcon picks an icon for the condition
                // id.
                String iconHtml = MyApp.weatherIcon(weatherId, sunrise* 1000L, sunset* 1000L);
                // weatherIcon returns HTML; Html.fromHtml parses it, and toString keeps only the
                // resulting text, which the icon view shows.
                activity.weatherIconText.setText(Html.fromHtml(iconHtml).toString());

                // Pick the background image for the weather condition
                String condition = weatherList.get(0).getMain();

                // The match is exact and case-sensitive, so any other value, such as lower-case
                // "rain", keeps the image set before; a null condition makes the switch throw
                // NullPointerException.
                switch (condition) {
                    case "Haze":
                        activity.backgroundImage.setImageResource(R.drawable.haze); break;
                    case "Rain":
                        activity.backgroundImage.setImageResource(R.drawable.rain); break;
                    case "Snow":
                        activity.backgroundImage.setImageResource(R.drawable.snow); break;
                    case "Clear":
                        activity.backgroundImage.setImageResource(R.drawable.clear); break;
                    case "Clouds":
                        activity.backgroundImage.setImageResource(R.drawable.clouds); break;
                    case "Mist":
                        activity.backgroundImage.setImageResource(R.drawable.mist); break;
                    case "Drizzle":
                        activity.backgroundImage.setImageResource(R.drawable.drizzle);
                        break;
                    default:
                        break;
                }

                // hh is the 12-hour clock and a is the AM/PM marker, so 18:05 shows as 06:05:PM.
                SimpleDateFormat sdf = new SimpleDateFormat("hh:mm:a");
                activity.sunriseText.setText(sdf.format(new Date(weatherResponse.getSys().getSunrise() * 1000L)));
                activity.sunsetText.setText(sdf.format(new Date(weatherResponse.getSys().getSunset() * 1000L)));
                activity.windText.setText(weatherResponse.getWind().getSpeed() + "m/s");
                activity.locationText.setText(weatherResponse.getName());
            }
        }
    }

    @Override
    public void onFailure(Call<CurrentWeatherResponse> call, Throwable t) {
        activity.backgroundLayout.setVisibility(View.GONE);
        Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
    }

}
