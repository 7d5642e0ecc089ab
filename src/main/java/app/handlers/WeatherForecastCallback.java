/*
 * Sorts a list of timed forecast entries into per-day lists on ActivityWeatherNew and builds the
 * forecast tabs from them. Each entry becomes an HourlyItem with its time, Celsius temperature and
 * icon. The item goes into one of five activity lists, chosen by how many days after today the
 * entry falls. After the loop the loading layout is hidden. When a ViewPager exists, a pager
 * adapter with a Today tab, four weekday tabs and a More tab is attached and linked to the
 * TabLayout.
 */
package app.handlers;

import android.text.Html;
import android.view.View;
import android.widget.Toast;

import com.dranolin.currentmobiletrackerlocation.Activity.ActivityWeatherNew;
import com.dranolin.currentmobiletrackerlocation.AdUtil.MyApp;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Objects;

import api.forecastlist.ForecastListResponse;
import app.adapters.ForecastPagerAdapter;
import app.models.HourlyItem;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import weather.ForecastFragment;
import weather.MoreFragment;

public class WeatherForecastCallback implements Callback<ForecastListResponse> {
    public final ActivityWeatherNew activity;
    public WeatherForecastCallback(ActivityWeatherNew awn) {
        this.activity = awn;
    }

    @Override
    public void onResponse(Call<ForecastListResponse> call, Response<ForecastListResponse> response) {

        if (response.isSuccessful()) {

            if (response.body() != null) {
                ForecastListResponse weatherResponse = response.body();

                // Every entry needs a main block and at least one weather element, because the
                // fields below read index 0 without checks.
                for (int i = 0; i < weatherResponse.getList().size(); i++) {

                    long originalDt = Long.parseLong(String.valueOf(weatherResponse.getList().get(i).getDt()));
                    long desiredDt = originalDt * 1000;
                    String primaryDate = MyApp.primaryKey;
                    // lastQuery and temperatureLabel are activity fields overwritten on each pass,
                    // so after the loop they hold the last entry's values.
                    activity.lastQuery = new SimpleDateFormat("MMM dd,yyyy").format(Long.valueOf(desiredDt));


                    activity.temperatureLabel = MyApp.kelvinToCelsius(String.valueOf(weatherResponse.getList().get(i).getMain().getTemp())) + "°c";


                    int id = weatherResponse.getList().get(i).getWeather().get(0).getId();
                    // Sunrise and sunset come from the city, not from the entry, so every icon
                    // uses the same day/night boundaries; both are scaled from seconds to
                    // milliseconds.
                    long sunrise = weatherResponse.getCity().getSunrise();
                    long sunset = weatherResponse.getCity().getSunset();
                    String iconHtml = MyApp.weatherIcon(id, sunrise * 1000L, sunset * 1000L);
                    String icon = Html.fromHtml(iconHtml).toString();

                    long timeDt = weatherResponse.getList().get(i).getDt() ;
                    String timeformat= "hh:mm a" ;
                    // Formats the entry time on the 12-hour clock with AM/PM, so 15:00 becomes
                    // 03:00 PM.
                    String forecastTime = new SimpleDateFormat(timeformat).format(Long.valueOf(timeDt * 1000));
                    Objects.requireNonNull(weatherResponse.getList().get(i).getWeather().get(0));

                    HourlyItem hourlyItem = new HourlyItem();
                    hourlyItem.temperature = activity.temperatureLabel;
                    hourlyItem.icon = icon;
                    hourlyItem.time = forecastTime;

                    Calendar today = Calendar.getInstance();
                    Calendar forecastCal = Calendar.getInstance();
                    // Appending three zeros to the seconds string is the same as multiplying by
                    // 1000, so 1700 becomes 1700000 ms.
                    String unixTimestamp = weatherResponse.getList().get(i).getDt() + "000";
                    forecastCal.setTimeInMillis(Long.parseLong(unixTimestamp));

                    int todayDayOfYear = today.get(Calendar.DAY_OF_YEAR);
                    // A day in a later year is shifted by the length of today's year, so the
                    // comparison keeps working across a year boundary. On day 365 of a 365-day
                    // year, day 1 of the next year gives 1 + 1 × 365 = 366, which is today + 1.
                    int forecastDayOfYear = forecastCal.get(Calendar.DAY_OF_YEAR) + (forecastCal.get(Calendar.YEAR) - today.get(Calendar.YEAR)) * today.getActualMaximum(Calendar.DAY_OF_YEAR);

                    // Sort the entry into the list of its day, up to four days ahead
                    if (forecastDayOfYear == todayDayOfYear) {
                        // temperatureItems holds today's entries, pressureItems tomorrow's,
                        // humidityItems the third day's, dailyItems the fourth's and hourlyItems
                        // the fifth's. An entry earlier than today or more than four days ahead is
                        // added nowhere.
                        activity.temperatureItems.add(hourlyItem);
                    } else if (forecastDayOfYear == todayDayOfYear + 1) {
                        activity.pressureItems.add(hourlyItem);
                    } else if (forecastDayOfYear == todayDayOfYear + 2) {
                        activity.humidityItems.add(hourlyItem);
                    } else if (forecastDayOfYear == todayDayOfYear + 3) {
                        activity.dailyItems.add(hourlyItem);
                    } else if (forecastDayOfYear == todayDayOfYear + 4) {
                        activity.hourlyItems.add(hourlyItem);
                    }
                }


                //Hide Background Locker after Fetching Data
                activity.backgroundLayout.setVisibility(View.GONE);

                //  Initialize TabLayout and ViewPager
                if (activity.viewPager != null) {
                    // The pattern E gives the short weekday name in the default locale.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("E");

                    Calendar calendar = Calendar.getInstance();
                    // The calendar starts at today's midnight and each of the five steps adds one
                    // day, so Days[0] is today and Days[4] is four days on. Days[0] is never used,
                    // because the first tab is titled Today.
                    calendar.set(Calendar.HOUR_OF_DAY, 0);
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MILLISECOND, 0);

                    String[] Days = new String[5];
                    for (int index = 0; index < 5; index++) {
                        String dayName = dateFormat.format(calendar.getTime());
                        Days[index] = dayName;
                        calendar.add(Calendar.DATE, 1);
                    }


                    // The adapter's fragments and titles lists are filled in parallel below, and
                    // each title's index must match its fragment's.
                    ForecastPagerAdapter pagerAdapter = new ForecastPagerAdapter(activity.getSupportFragmentManager());

                    // Tabs are added when any day's list has entries (late in the evening today's
                    // may be empty). All five day tabs are then added even if some lists are empty.
                    if (activity.temperatureItems != null && activity.temperatureItems.size() + activity.pressureItems.size() + activity.humidityItems.size() + activity.dailyItems.size() + activity.hourlyItems.size() != 0) {
                        // status is true for all five day fragments; only the first argument
                        // differs from tab to tab, running from isToday to isFifth.
                        boolean status = true;
                        String title;

                        //Today
                        title = "Today";
                        ForecastFragment forecastFragment = ForecastFragment.newInstance("isToday", status);
                        pagerAdapter.fragments.add(forecastFragment);
                        pagerAdapter.titles.add(title);

                        //Tomorrow
                        title = Days[1];
                        ForecastFragment forecastAdapter1 = ForecastFragment.newInstance("isTomorrow", status);
                        pagerAdapter.fragments.add(forecastAdapter1);
                        pagerAdapter.titles.add(title);

                        //Third day
                        title = Days[2];
                        ForecastFragment forecastAdapter2 = ForecastFragment.newInstance("isThird", status);
                        pagerAdapter.fragments.add(forecastAdapter2);
                        pagerAdapter.titles.add(title);

                        //Fourth day
                        title = Days[3];
                        ForecastFragment forecastAdapter3 = ForecastFragment.newInstance("isFourth", status);
                        pagerAdapter.fragments.add(forecastAdapter3);
                        pagerAdapter.titles.add(title);

                        //Fifth day
                        title = Days[4];
                        ForecastFragment forecastAdapter4 = ForecastFragment.newInstance("isFifth", status);
                        pagerAdapter.fragments.add(forecastAdapter4);
                        pagerAdapter.titles.add(title);

                        //More
                        title = "More";
                        MoreFragment moreFragment = new MoreFragment();
                        pagerAdapter.fragments.add(moreFragment);
                        pagerAdapter.titles.add(title);
                    }

                    // The adapter is attached even when no tabs were added, which leaves the pager
                    // and the tab strip empty.
                    activity.viewPager.setAdapter(pagerAdapter);
                    activity.tabLayout.setupWithViewPager(activity.viewPager);
                }

            }
        } else {
            // The exception carries the status code, so the toast in onFailure shows text such as
            // HTTP 404.
            onFailure(call, new IllegalStateException("HTTP " + response.code()));
        }
    }

    @Override
    public void onFailure(Call<ForecastListResponse> call, Throwable t) {

        //Hide Background Locker after Fetching Data
        activity.backgroundLayout.setVisibility(View.GONE);
        Toast.makeText(activity,  t.getMessage() , Toast.LENGTH_SHORT).show();
    }

}
