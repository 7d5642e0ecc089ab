/*
 * Axis formatter for the weather chart that truncates each x value to an int and uses it as an
 * index into the activity's chartLabels, so 2.9 reads entry 2.
 */
package app.handlers;

import com.dranolin.currentmobiletrackerlocation.Activity.ActivityWeatherNew;

public class WeatherAxisFormatter extends com.github.mikephil.charting.formatter.ValueFormatter {
    public final ActivityWeatherNew activity;

    public WeatherAxisFormatter(ActivityWeatherNew activity) {
        this.activity = activity;
    }

    @Override
    public String getAxisLabel(float value, com.github.mikephil.charting.components.AxisBase axis) {
        return activity.chartLabels.get((int) value);
    }
}
