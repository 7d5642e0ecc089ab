/*
 * Gson target for the current weather answer. Fields match JSON keys by name, and the sys object
 * is read into SunTimes.
 */
package api.current;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CurrentWeatherResponse {
    private long dt;
    private String name;
    private Main main;
    private List<WeatherCondition> weather;
    private SunTimes sys;
    private Wind wind;

    public long getDt() { return dt; }
    public String getName() { return name; }
    public Main getMain() { return main; }
    public List<WeatherCondition> getWeather() { return weather; }
    public SunTimes getSys() { return sys; }
    public Wind getWind() { return wind; }

    public static class Main {
        /**
         * The JSON key temp is read into value, so getValue returns the temperature.
         */
        @SerializedName("temp")
        private double value;

        public double getValue() { return value; }
    }

    public static class Wind {
        private double speed;

        public double getSpeed() { return speed; }
    }
}
