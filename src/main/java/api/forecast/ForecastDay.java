/*
 * One day of the daily forecast, filled by Gson by field name. The JSON speed key is mapped to
 * windSpeed, and temp is a nested object of day parts rather than a single number.
 */
package api.forecast;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import api.current.WeatherCondition;

public class ForecastDay {
    private long dt;
    private long sunrise;
    private long sunset;
    private DayTemperature temp;
    private int pressure;
    private int humidity;
    private List<WeatherCondition> weather;
    @SerializedName("speed")
    private double windSpeed;
    /**
     * clouds is an int, so a fractional value in the JSON would fail to parse.
     */
    private int clouds;

    public long getDt() { return dt; }
    public long getSunrise() { return sunrise; }
    public long getSunset() { return sunset; }
    public DayTemperature getTemp() { return temp; }
    public int getPressure() { return pressure; }
    public int getHumidity() { return humidity; }
    public List<WeatherCondition> getWeather() { return weather; }
    public double getWindSpeed() { return windSpeed; }
    public int getClouds() { return clouds; }
}
