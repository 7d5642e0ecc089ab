package app.handlers;

import com.dranolin.currentmobiletrackerlocation.Activity.ActivityWeatherNew;

public class WeatherAxisFormatter extends p5.c_2 {
    public final ActivityWeatherNew activity;

    public WeatherAxisFormatter(ActivityWeatherNew activity) {
        this.activity = activity;
    }

    @Override
    public String a(float value, n5.a_2 axis) {
        // Truncates the axis value to an index into chartLabels; an out-of-range index throws.
        return activity.chartLabels.get((int) value);
    }
}
