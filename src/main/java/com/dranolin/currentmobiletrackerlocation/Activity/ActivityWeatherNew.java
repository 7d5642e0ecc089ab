/*
 * Builds the current-weather screen for the device's position. After fine-location permission is
 * confirmed, requestLocation takes one fix and fires five independent weather requests: current
 * conditions, UV index, air pollution, forecast and a list. Each request is handled by its own
 * callback object, which receives this activity. The views and LineCharts found in onCreate, the
 * chartLabels list and the static HourlyItem lists are exposed as public fields. setupChart turns
 * a list of float values plus chartLabels into a filled, non-interactive, smoothed line chart.
 * Back presses finish the activity only after a back ad is dismissed.
 */
package com.dranolin.currentmobiletrackerlocation.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.PermissionChecker;
import androidx.viewpager.widget.ViewPager;

import com.flaviofaria.kenburnsview.KenBurnsView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.android.material.tabs.TabLayout;
import com.dranolin.currentmobiletrackerlocation.AdUtil.MyApp;
import com.dranolin.currentmobiletrackerlocation.R;

import java.util.ArrayList;

import ads.AdHelper;
import api.ApiClient;
import api.WeatherApi;
import app.handlers.CurrentWeatherCallback;
import app.handlers.WeatherAxisFormatter;
import app.handlers.WeatherBackClickListener;
import app.handlers.AirPollutionCallback;
import app.handlers.WeatherForecastCallback;
import app.handlers.WeatherListCallback;
import app.handlers.UvIndexCallback;
import location.LocationCallback;
import location.LocationHelper;
import app.models.HourlyItem;
import web.UrlHelper;

public class ActivityWeatherNew extends AppCompatActivity {
    public Activity activity;
    public double latitude, longitude;
    /**
     * Makes sure the five requests are sent only for the first location delivered to this
     * instance.
     */
    public boolean locationRequested = false;
    public TextView timeText, locationText, weatherIconText, tempText, sunriseText,
            windText, sunsetText, uvText, airPollutionText, skyText;

    public LineChart mainChart,humidityChart,temperatureChart;
    /**
     * Read by setupChart, which draws nothing while this list is empty and needs at least as many
     * labels as values.
     */
    public ArrayList<String> chartLabels = new ArrayList<>();
    public RelativeLayout backgroundLayout;
    public KenBurnsView backgroundImage;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * These lists are static, so they outlive a single instance. onCreate replaces all five with
     * new empty lists each time the activity is created.
     */
    public static ArrayList<HourlyItem> hourlyItems, dailyItems, humidityItems, temperatureItems, pressureItems;

    public String temperatureLabel, lastQuery;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weather_new);

        activity = this;

        backgroundImage  = findViewById(R.id.animate_image);
        timeText         = findViewById(R.id.time);
        locationText     = findViewById(R.id.location);
        tempText         = findViewById(R.id.temp);
        weatherIconText  = findViewById(R.id.text_icon);
        sunriseText      = findViewById(R.id.c_sunrise);
        windText         = findViewById(R.id.c_wind);
        sunsetText       = findViewById(R.id.c_sunset);
        uvText           = findViewById(R.id.today_uv);
        airPollutionText = findViewById(R.id.tv_air_pollution);
        tabLayout        = findViewById(R.id.tabLayout);
        viewPager        = findViewById(R.id.viewPager);
        skyText          = findViewById(R.id.sky);
        mainChart        = findViewById(R.id.lineChart);
        humidityChart   = findViewById(R.id.humidity_chart);
        temperatureChart = findViewById(R.id.temperature_chart);
        backgroundLayout = findViewById(R.id.rl_bg_change);

        hourlyItems      = new ArrayList<>();
        temperatureItems = new ArrayList<>();
        humidityItems    = new ArrayList<>();
        dailyItems       = new ArrayList<>();
        pressureItems    = new ArrayList<>();

        // The icon text view uses the bundled weather-icons font, so its text appears as weather
        // glyphs.
        Typeface weatherFont = Typeface.createFromAsset(getAssets(), "Fonts/weathericons-regular-webfont.ttf");
        weatherIconText.setTypeface(weatherFont);

        ImageView backButton = findViewById(R.id.img_backweather);
        backButton.setOnClickListener(new WeatherBackClickListener(this));


        // Unlike the forecast screen, this branch does not return after asking for permission, so
        // the ad and base-URL setup below still run. requestLocation then follows from
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && PermissionChecker.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PermissionChecker.PERMISSION_GRANTED) {

            requestPermissions(
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    1);
        } else {
            requestLocation();
        }
        AdHelper.showBottomNativeAd(activity);

        try {

            // Handed to UrlHelper. Any exception from it is printed and the screen carries on.
            String baseUrl = "https://api.openweathermap.org/data/2.5/";
            UrlHelper.setUrl(baseUrl);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @SuppressLint("MissingPermission")
    public final void requestLocation() {
        LocationHelper.getLocation(this, new LocationCallback() {
            @Override
            public void onLocation(Location location) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                if (!locationRequested) {
                    locationRequested = true;

                    // Each request builds its own service from ApiClient.getClient and is queued
                    // on its own, so responses can arrive in any order and a failure in one does
                    // not stop the others.
                    ApiClient.getClient(MyApp.signingKey)
                            .create(WeatherApi.class)
                            .getCurrentWeather(latitude, longitude, MyApp.signatureKey)
                            .enqueue(new CurrentWeatherCallback(ActivityWeatherNew.this));

                    ApiClient.getClient(MyApp.signingKey)
                            .create(WeatherApi.class)
                            .getUvIndex(latitude, longitude, MyApp.signatureKey)
                            .enqueue(new UvIndexCallback(ActivityWeatherNew.this));

                    ApiClient.getClient(MyApp.signingKey)
                            .create(WeatherApi.class)
                            .getAirPollution(latitude, longitude, MyApp.signatureKey)
                            .enqueue(new AirPollutionCallback(ActivityWeatherNew.this));

                    ApiClient.getClient(MyApp.signingKey)
                            .create(WeatherApi.class)
                            .getWeatherForecast(latitude, longitude, MyApp.signatureKey)
                            .enqueue(new WeatherForecastCallback(ActivityWeatherNew.this));

                    ApiClient.getClient(MyApp.signingKey)
                            .create(WeatherApi.class)
                            .getWeatherList(latitude, longitude, 5, MyApp.signatureKey)
                            .enqueue(new WeatherListCallback(ActivityWeatherNew.this));
                }

            }

            @Override
            public void onError(Exception e) {
                Toast.makeText(activity, "Error while getting Live Location info", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        AdHelper.showBackAd(this, new AdHelper.DismissListener() {
            @Override
            public void onDismiss() {
                ActivityWeatherNew.super.onBackPressed();
            }
        });
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Compares directly with PermissionChecker.PERMISSION_GRANTED. Request code 1 matches the
        // request made in onCreate.
        if (requestCode == 1 &&
                grantResults.length > 0 &&
                grantResults[0] == PermissionChecker.PERMISSION_GRANTED) {

            requestLocation();
        }
    }
    /**
     * The method is static, so callers must pass the activity whose chartLabels supply the axis.
     * Each value is plotted at its list index, so values.get(i) lands at x = i.
     */
    public static void setupChart(ActivityWeatherNew activity, ArrayList<Float> values, LineChart chart, Drawable fillDrawable) {

        // Empty values or missing labels leave the chart untouched, so it keeps whatever it showed
        // before.
        if (values.isEmpty()) return;
        if (activity.chartLabels == null || activity.chartLabels.isEmpty()) return;

        ArrayList<Entry> entries = new ArrayList<>();

        // Because of the get call below, a values list longer than chartLabels throws
        // IndexOutOfBoundsException before any data reaches the chart.
        for (int i = 0; i < values.size(); i++) {
            // every value needs a matching label
            activity.chartLabels.get(i);
            entries.add(new Entry(i, values.get(i)));
        }
        // The dataset label is never shown because the legend is disabled further down.
        LineDataSet dataSet = new LineDataSet(entries,"abc");

        dataSet.setDrawFilled(true);
        // CUBIC_BEZIER smooths the line between points, and the fill drawable is painted beneath
        // it.
        dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        dataSet.setFillDrawable(fillDrawable);


        chart.getAxisLeft().setDrawGridLines(false);
        chart.getXAxis().setDrawGridLines(false);

        LineData lineData = new LineData(dataSet);

        // Touch, drag and zoom gestures are all turned off, so the chart is display-only.
        chart.setTouchEnabled(false);
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);
        chart.setPinchZoom(false);
        chart.setDrawGridBackground(false);
        chart.setData(lineData);
        dataSet.setValueTextColor(Color.WHITE);
        dataSet.setValueTextSize(16); // value text size

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setAxisLineColor(activity.getResources().getColor(R.color.white));
        xAxis.setTextColor(activity.getResources().getColor(R.color.white)); // the color of the axes numbers

        // The label count is the number of labels minus one, capped at 25 and raised to at least
        // 2. For example, 10 labels give 9, 40 labels give 39 which is capped to 25, and 2 labels
        // give 1 which is raised to 2.
        int drawLabelsCount = activity.chartLabels.size() - 1 > 25 ? 25 : activity.chartLabels.size() - 1;
        xAxis.setLabelCount(drawLabelsCount < 2 ? 2 : drawLabelsCount);
        // WeatherAxisFormatter is built with the activity and supplies the x-axis label text.
        xAxis.setValueFormatter(new WeatherAxisFormatter(activity));

        Legend legend = chart.getLegend();
        legend.setEnabled(false);

        Description description = chart.getDescription();
        description.setEnabled(false);

        // Both y-axes are disabled, so only the bottom x-axis and the white value texts are drawn.
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);

        YAxis mainAxisLeft = chart.getAxisLeft();
        mainAxisLeft.setEnabled(false);

        // Forces a redraw so the new data and settings show at once.
        chart.invalidate();


    }

}
