/*
 * Shows a multi-day forecast for the device's current position. Once fine-location permission is
 * available, requestLocation gets a fix from LocationHelper and sends one daily-forecast request,
 * whose response goes to ForecastCallback along with this activity. When a forecast entry is
 * clicked, onForecastClicked passes the ForecastItem to showForecast. That method swaps the detail
 * panel for a spinner and fills the text views two seconds later. Back presses go through a back
 * ad, and the activity finishes only when that ad's dismiss listener runs.
 */
package com.dranolin.currentmobiletrackerlocation.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Typeface;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.PermissionChecker;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolin.currentmobiletrackerlocation.AdUtil.MyApp;
import com.dranolin.currentmobiletrackerlocation.R;

import java.util.ArrayList;

import ads.AdHelper;
import api.ApiClient;
import api.WeatherApi;
import app.handlers.ForecastCallback;
import app.listeners.ForecastClickListener;
import location.LocationCallback;
import location.LocationHelper;
import app.models.ForecastItem;

public class ActivityTotalForecast extends AppCompatActivity implements ForecastClickListener {

    public Activity activity;
    public double latitude, longitude;
    /**
     * Makes sure the forecast request is sent only for the first location delivered to this
     * activity instance.
     */
    public boolean locationHandled = false;

    public RecyclerView totalForecastRecyclerView;
    public ArrayList<ForecastItem> forecastItems = new ArrayList<>();
    public TextView dateText, dayTempText, morningTempText, eveningTempText, nightTempText,
            windText, humidityText, cloudText, pressureText, tempIconText, tempDecText;
    public RelativeLayout backgroundLayout;
    public ProgressBar progressBar;
    public LinearLayout dataLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_total_forecast);

        activity = this;

        totalForecastRecyclerView = findViewById(R.id.total_forecast_recyclerview);
        dateText                  = findViewById(R.id.date);
        dayTempText               = findViewById(R.id.temp_day);
        morningTempText           = findViewById(R.id.temp_morning);
        eveningTempText           = findViewById(R.id.temp_evening);
        nightTempText             = findViewById(R.id.temp_night);
        windText                  = findViewById(R.id.info_wind);
        humidityText              = findViewById(R.id.info_humidity);
        cloudText                 = findViewById(R.id.info_cloud);
        pressureText              = findViewById(R.id.info_pressure);
        tempIconText              = findViewById(R.id.temp_icon);
        tempDecText               = findViewById(R.id.temp_dec);
        backgroundLayout          = findViewById(R.id.rl_bg_change);
        progressBar               = findViewById(R.id.progress_bar);
        dataLayout                = findViewById(R.id.llData);

        ImageView backButton = findViewById(R.id.abd_iv_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The temperature icon view is drawn with the bundled weather-icons font, so the icon text
        // set on it appears as glyphs from that font.
        Typeface weatherFont = Typeface.createFromAsset(getAssets(), "Fonts/weathericons-regular-webfont.ttf");
        tempIconText.setTypeface(weatherFont);
        AdHelper.showBottomNativeAd(activity);
        // On Android 6.0 and later, a missing permission starts the runtime request with code 1
        // and returns early, and requestLocation then runs from onRequestPermissionsResult. Older
        // versions grant permissions at install, so they go straight to requestLocation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionChecker.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PermissionChecker.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                return;
            }
        }

        requestLocation();
    }

    @SuppressLint("MissingPermission")
    public final void requestLocation() {
        LocationHelper.getLocation(this, new LocationCallback() {
            @Override
            public void onLocation(Location location) {

                // The coordinates are updated on every callback, but only the first callback sends
                // the network request.
                latitude = location.getLatitude();
                longitude = location.getLongitude();

                if (!locationHandled) {
                    locationHandled = true;

                    forecastItems.clear();
                    backgroundLayout.setVisibility(View.VISIBLE);

                    // The number of forecast days, passed straight to getDailyForecast.
                    int days = 16;

                    // The call is queued asynchronously, and its outcome is handled by
                    // ForecastCallback, which is handed this activity.
                    ApiClient.getClient(MyApp.signingKey).create(WeatherApi.class).getDailyForecast(latitude, longitude, days, MyApp.signatureKey).enqueue(new ForecastCallback(ActivityTotalForecast.this));
                }
            }

            @Override
            public void onError(Exception e) {
                // A location failure only shows a toast. No request is sent and locationHandled
                // stays false.
                Toast.makeText(activity, "Error while getting Live Location info", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public final void showForecast(ForecastItem item) {
        // The detail panel stays hidden and the spinner visible until the delayed update below
        // swaps them back.
        dataLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        // The no-argument Handler binds to the current thread's looper, which is the main thread
        // when this runs from a UI click, so the delayed Runnable may touch views. If two items
        // are clicked within two seconds, both Runnables run in posting order and the last item's
        // values remain.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                tempDecText.setText(item.tempDec);
                dayTempText.setText(item.dayTemp);
                morningTempText.setText(item.morningTemp);
                eveningTempText.setText(item.eveningTemp);
                nightTempText.setText(item.nightTemp);
                windText.setText(item.wind);
                humidityText.setText(item.humidity);
                cloudText.setText(item.cloud);
                pressureText.setText(item.pressure);
                tempIconText.setText(item.tempIcon);
                dateText.setText(item.date);
                dataLayout.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        },2000);


    }



    @Override
    public void onForecastClicked(ForecastItem item) {
        showForecast(item);
    }

    @Override
    public void onBackPressed() {
        AdHelper.showBackAd(this, new AdHelper.DismissListener() {
            @Override
            public void onDismiss() {
                // Calls the framework's back behaviour, which finishes the activity, only after
                // the ad is dismissed. Calling onBackPressed() here instead would re-enter this
                // override and show the ad again.
                ActivityTotalForecast.super.onBackPressed();
            }
        });
    }

    /**
     * Holds 0, the value Android uses for a granted permission, so the check below passes only
     * when location access was granted.
     */
    public static final int NO_RESULT = 0;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Request code 1 matches the request in onCreate. An empty grantResults array is rejected
        // before index 0 is read.
        if (requestCode == 1 && grantResults.length > 0 &&
                grantResults[0] == NO_RESULT) {
            requestLocation();
        }
    }
}
