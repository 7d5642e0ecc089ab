/*
 * Compass screen whose look depends on four boolean extras from the starting Intent: standard,
 * night, telescope and camera. onCreate binds the views and starts a location lookup through
 * CompassLocationCallback when permissions are held. It also wires an OrientationListener to a
 * CompassHolder that receives its readings. The listener is started in onStart and onResume and
 * unregistered in onPause and onStop, so sensor updates arrive only while the screen is in use.
 */
package com.dranolin.currentmobiletrackerlocation.Activity;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranolin.currentmobiletrackerlocation.R;
import com.dranolin.currentmobiletrackerlocation.Utils.CapturePreview;

import location.LocationHelper;
import helpers.OrientationListener;
import helpers.RotationHelper;

import app.handlers.CompassHolder;
import app.handlers.CompassLocationCallback;
import app.handlers.NavigationClickListener;

import ads.AdHelper;

public class CompassActivity extends androidx.appcompat.app.AppCompatActivity {
    public static final int DEFAULT_CODE = 0;

    public float currentAzimuth;
    public ImageView compassImage;


    public float targetAzimuth;
    public OrientationListener orientationListener;
    public RotationHelper rotationHelper;
    public TextView sotwLabel;
    public boolean isStandardMode;
    public boolean isNightMode;
    public boolean isTelescopeMode;
    public boolean isCameraMode;
    public CapturePreview cameraCapturePreview;
    public ConstraintLayout clMainBackground;
    public ImageView telescopeImage;
    public View viewVertical;
    public View viewHorizontal;
    public Activity activity;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compass);
        activity = CompassActivity.this;

        isStandardMode = getIntent().getBooleanExtra("isStandard", false);
        isNightMode = getIntent().getBooleanExtra("isNight", false);
        isTelescopeMode = getIntent().getBooleanExtra("isTelescope", false);
        isCameraMode = getIntent().getBooleanExtra("isCamera", false);
        compassImage = findViewById(R.id.ac_img_Compass2);

        cameraCapturePreview = findViewById(R.id.capturePreview);
        clMainBackground = findViewById(R.id.clMainBg);
        telescopeImage = findViewById(R.id.imgTelecscope);
        viewVertical = findViewById(R.id.viewVertical);
        viewHorizontal = findViewById(R.id.viewHorizontal);

        this.rotationHelper = new RotationHelper(this);

        // On API 23 and later, a missing fine or coarse permission triggers a request for both
        // with code 1; otherwise the location is fetched at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED || androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        } else {
            LocationHelper.getLocation(this, new CompassLocationCallback(this));
        }
        sotwLabel = findViewById(R.id.sotw_label);
        // The listener and its callback are created here, inside onCreate, because onStart and
        // onResume call start on it right after.
        orientationListener = new OrientationListener(this);
        orientationListener.callback = new CompassHolder(this);

        // Standard mode is checked first and wins over the others. Otherwise night, telescope and
        // camera are tried in that order, and when no flag is set the views keep their layout
        // defaults.
        if (isStandardMode) {
            cameraCapturePreview.setVisibility(View.GONE);
            telescopeImage.setVisibility(View.GONE);
            compassImage.setImageResource(R.drawable.standardmode);
            viewVertical.setVisibility(View.GONE);
            viewHorizontal.setVisibility(View.GONE);
        } else {
            if (isNightMode) {
                clMainBackground.setBackgroundColor(getResources().getColor(R.color.black));
                cameraCapturePreview.setVisibility(View.GONE);
                telescopeImage.setVisibility(View.GONE);
                compassImage.setImageResource(R.drawable.camera_mode);
                // Offset added to each of red, green and blue by the matrix below. With the
                // identity diagonal, a black pixel (0,0,0) becomes (150,150,150), white stays
                // clamped at 255 and alpha is unchanged, which lightens the dial against the black
                // background.
                float EXTREME_BRIGHTNESS = 150.0f;

                ColorMatrix cm = new ColorMatrix(new float[]{
                        1.0F, 0.0F, 0.0F, 0.0F, EXTREME_BRIGHTNESS,
                        0.0F, 1.0F, 0.0F, 0.0F, EXTREME_BRIGHTNESS,
                        0.0F, 0.0F, 1.0F, 0.0F, EXTREME_BRIGHTNESS,
                        0.0F, 0.0F, 0.0F, 1.0F, 0.0F
                });

                // set copies the values of cm, so the filter below works from its own matrix.
                ColorMatrix cmb = new ColorMatrix();
                cmb.set(cm);
                compassImage.setColorFilter(new ColorMatrixColorFilter(cmb));
                sotwLabel.setTextColor(getResources().getColor(R.color.white));
                viewVertical.setVisibility(View.VISIBLE);
                viewHorizontal.setVisibility(View.VISIBLE);
                viewVertical.setBackgroundColor(getResources().getColor(R.color.white));
                viewHorizontal.setBackgroundColor(getResources().getColor(R.color.white));
            } else if (isTelescopeMode) {
                // Telescope mode shows the camera preview with the telescope overlay and hides the
                // crosshair lines.
                cameraCapturePreview.setVisibility(View.VISIBLE);
                telescopeImage.setVisibility(View.VISIBLE);
                compassImage.setImageResource(R.drawable.telescope_mode);
                sotwLabel.setTextColor(getResources().getColor(R.color.white));
                viewVertical.setVisibility(View.GONE);
                viewHorizontal.setVisibility(View.GONE);
            } else if (isCameraMode) {
                // Camera mode shows the preview without the overlay and draws the crosshair lines
                // in black so they stand out against the camera image.
                cameraCapturePreview.setVisibility(View.VISIBLE);
                telescopeImage.setVisibility(View.GONE);
                compassImage.setImageResource(R.drawable.camera_mode);
                sotwLabel.setTextColor(getResources().getColor(R.color.white));
                viewVertical.setVisibility(View.VISIBLE);
                viewHorizontal.setVisibility(View.VISIBLE);
                viewVertical.setBackgroundColor(getResources().getColor(R.color.black));
                viewHorizontal.setBackgroundColor(getResources().getColor(R.color.black));
            }
        }

        findViewById(R.id.back).setOnClickListener(new NavigationClickListener(CompassActivity.this, 1));


        AdHelper.loadBanner(this, findViewById(R.id.bottom_banner_container));
    }

    @Override
    public void onBackPressed() {
        AdHelper.showBackAd(CompassActivity.this, new AdHelper.DismissListener() {
            @Override
            public void onDismiss() {
                CompassActivity.super.onBackPressed();

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();

        // Paired with the unregister in onPause; start is also called from onStart.
        orientationListener.start();

    }

    @Override
    public void onPause() {
        super.onPause();

        // Stops sensor callbacks while the screen is not in the foreground, so no readings reach
        // the dial and the sensors can idle.
        orientationListener.sensorManager.unregisterListener(orientationListener);
    }


    @Override
    public void onStop() {
        super.onStop();
        // Repeats the unregister from onPause when the screen is stopped.
        orientationListener.sensorManager.unregisterListener(orientationListener);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so returning from the background registers the
        // listener again.
        orientationListener.start();
    }
}
