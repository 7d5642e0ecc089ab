/*
 * Multi-step forecast answer: a list of Item entries plus the city block, which is read only for
 * sunrise and sunset through SunTimes. Main holds float temperatures, unlike the double used by
 * the current weather answer.
 */
package api.forecastlist;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import api.current.SunTimes;
import api.current.WeatherCondition;

public class ForecastListResponse {
    private List<Item> list;
    private SunTimes city;

    public List<Item> getList() { return list; }
    public SunTimes getCity() { return city; }

    public static class Item {
        private long dt;
        private Main main;
        private List<WeatherCondition> weather;
        private Wind wind;

        public long getDt() { return dt; }
        public Main getMain() { return main; }
        public List<WeatherCondition> getWeather() { return weather; }
        public Wind getWind() { return wind; }
    }

    public static class Main {
        private float temp;
        @SerializedName("feels_like")
        private float feelsLike;
        private int humidity;

        public float getTemp() { return temp; }
        public float getFeelsLike() { return feelsLike; }
        public int getHumidity() { return humidity; }
    }

    public static class Wind {
        /**
         * Wind speed is kept as a String, and Gson reads a JSON number into it as text, so callers
         * must parse it before doing any arithmetic.
         */
        private String speed;

        public String getSpeed() { return speed; }
    }
}
