/*
 * Declares every Retrofit endpoint the app calls as a relative path, so the host each call reaches
 * depends on the base URL of the Retrofit that creates the service. Each method returns an
 * unstarted Call, and nothing is sent until it is enqueued or executed. The weather endpoints take
 * coordinates as doubles and the key as appid.
 */
package api;

import java.util.Map;

import ads.AdConfigResponse;
import model.NumberInfo;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Query;

import api.current.CurrentWeatherResponse;
import api.current.UvIndexResponse;
import api.forecast.ForecastResponse;
import api.forecastlist.ForecastListResponse;
import api.airpollution.AirPollutionResponse;
import models.CurrencyResponse;

/**
 * The app's Retrofit service.
 */
public interface WeatherApi {

    /** Remote ad/VPN config: app key, package, visit type (1 first run, 2 first of the day, 3 again), signing-cert SHA-1. */
    @GET("config")
    Call<AdConfigResponse> fetchAdConfig(@Query("key") String key, @Query("package") String packageName, @Query("visit") int visitType, @Query("signature") String signature);

    /** Number lookup: query "access_key" and "number" (with "+" and country code). */
    @GET("lookup")
    Call<NumberInfo> lookupNumber(@QueryMap Map<String, String> query);

    @GET("weather")
    Call<CurrentWeatherResponse> getCurrentWeather(@Query("lat") double lat, @Query("lon") double lon, @Query("appid") String appid);

    @GET("uvi")
    Call<UvIndexResponse> getUvIndex(@Query("lat") double lat, @Query("lon") double lon, @Query("appid") String appid);

    @GET("air_pollution")
    Call<AirPollutionResponse> getAirPollution(@Query("lat") double lat, @Query("lon") double lon, @Query("appid") String appid);

    @GET("forecast")
    Call<ForecastListResponse> getWeatherForecast(@Query("lat") double lat, @Query("lon") double lon, @Query("appid") String appid);

    /**
     * Same forecast path as getWeatherForecast with an extra cnt query parameter, so both parse
     * into ForecastListResponse.
     */
    @GET("forecast")
    Call<ForecastListResponse> getWeatherList(@Query("lat") double lat, @Query("lon") double lon, @Query("cnt") int cnt, @Query("appid") String appid);

    @GET("forecast/daily")
    Call<ForecastResponse> getDailyForecast(@Query("lat") double lat, @Query("lon") double lon, @Query("cnt") int cnt, @Query("appid") String appid);

    /**
     * Takes no parameters, so everything the rates request needs must come from the base URL.
     */
    @GET("latest")
    Call<CurrencyResponse> getRates();
}
