/*
 * Home menu that sends the user to the app's other screens. onCreate binds each tile to a screen
 * that starts only inside an AdHelper DismissListener's onDismiss, so navigation waits for that
 * callback. Voice navigation works differently: it first makes sure fine location is granted
 * (request code 1). Then startVoiceSearch gets a location fix, stores it in latitude and
 * longitude, and launches speech recognition with request code 10. onActivityResult takes the
 * spoken text and opens directions from the stored coordinates to it. Back, from either the key or
 * the back icon, also waits for onDismiss.
 */
package com.dranolin.currentmobiletrackerlocation.Activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dranolin.currentmobiletrackerlocation.NearByPlaceActivity;
import com.dranolin.currentmobiletrackerlocation.R;

import java.util.ArrayList;
import java.util.Locale;

import ads.AdHelper;

public class MainActivity extends androidx.appcompat.app.AppCompatActivity {

    public static final int NO_EXTRA = 0;
    public LinearLayout mobileLocatorLayout;
    public LinearLayout searchMobileLayout, nearbyPlaceLayout, weatherLayout;
    public LinearLayout voiceNavigationLayout, currencyLayout, travelMapLayout, liveAddressLayout;
    public LinearLayout findDistanceLayout;
    public ImageView backButton;
    /**
     * Written by startVoiceSearch's location callback just before the recognizer starts, and read
     * by onActivityResult as the directions start point; both are 0.0 until a fix arrives.
     */
    public double latitude, longitude;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 10 matches the startActivityForResult call in startVoiceSearch; the branch runs for
        // any result code as long as a data intent came back.
        if (requestCode == 10 && data != null) {
            // The recognizer returns its candidate transcriptions in this extra; a missing or
            // empty list skips navigation entirely.
            ArrayList<String> resultList = data.getStringArrayListExtra("android.speech.extra.RESULTS");
            String result = "";
            if (resultList != null && !resultList.isEmpty()) {
                for (int i = 0; i < resultList.size(); i++) {
                    result += resultList.get(i);
                }
                // Directions from the current position to the spoken destination
                String destination = resultList.get(0);
                // Uri.encode escapes the spoken text: latitude 12.5, longitude 77.25 and "city
                // park" give saddr=12.5,77.25&daddr=city%20park, opened by whatever app handles
                // ACTION_VIEW for that URL.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?" + "saddr=" + latitude + "," + longitude + "&daddr=" + Uri.encode(destination)));
                startActivity(intent);
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must contain every id looked up below, because findViewById returns null for
        // a missing id and the setOnClickListener call on it would throw NullPointerException.
        setContentView(R.layout.activity_main);
        this.mobileLocatorLayout = findViewById(R.id.am_mobile_locator);
        this.searchMobileLayout = findViewById(R.id.am_serach_mobile);
        this.backButton = findViewById(R.id.am_back);
        this.nearbyPlaceLayout = findViewById(R.id.linearnearbyplace);
        this.currencyLayout = findViewById(R.id.llCurrency);
        this.weatherLayout = findViewById(R.id.linearWeather);
        this.voiceNavigationLayout = findViewById(R.id.linearvoicenavigation);
        this.travelMapLayout = findViewById(R.id.linearTravelMap);
        this.liveAddressLayout = findViewById(R.id.linearLiveAddress);
        this.findDistanceLayout = findViewById(R.id.llFindDistance);
        AdHelper.showNativeAd(this, (ViewGroup) findViewById(R.id.adsNative), false);
        AdHelper.loadBannerIfEnabled(this);

        // The back icon goes through onBackPressed, so it shares the exit path that waits for the
        // ad callback.
        this.backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onBackPressed();
            }
        });

        this.searchMobileLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The screen opens only when AdHelper invokes onDismiss; every tile below except
                // voice navigation follows the same pattern.
                AdHelper.showInterstitial(MainActivity.this, new AdHelper.DismissListener() {
                    @Override
                    public void onDismiss() {
                        Intent intent = new Intent(MainActivity.this, MobileNumberLocatorActivity.class);
                        startActivity(intent);
                    }
                });
            }
        });
        this.mobileLocatorLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AdHelper.showInterstitial(MainActivity.this, new AdHelper.DismissListener() {
                    @Override
                    public void onDismiss() {
                        Intent intent = new Intent(MainActivity.this, LocationMainActivity.class);
                        startActivity(intent);
                    }
                });
            }
        });

        nearbyPlaceLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AdHelper.showInterstitial(MainActivity.this, new AdHelper.DismissListener() {
                    @Override
                    public void onDismiss() {
                        Intent intent = new Intent(MainActivity.this, NearByPlaceActivity.class);
                        startActivity(intent);
                    }
                });
            }
        });

        currencyLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AdHelper.showInterstitial(MainActivity.this, new AdHelper.DismissListener() {
                    @Override
                    public void onDismiss() {
                        Intent intent = new Intent(MainActivity.this, CurrencyActivity.class);
                        startActivity(intent);
                    }
                });
            }
        });

        weatherLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AdHelper.showInterstitial(MainActivity.this, new AdHelper.DismissListener() {
                    @Override
                    public void onDismiss() {
                        Intent intent = new Intent(MainActivity.this, ActivityWeatherNew.class);
                        startActivity(intent);
                    }
                });
            }
        });

        travelMapLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AdHelper.showInterstitial(MainActivity.this, new AdHelper.DismissListener() {
                    @Override
                    public void onDismiss() {
                        Intent intent = new Intent(MainActivity.this, ActivityTravelTool.class);
                        startActivity(intent);
                    }
                });
            }
        });

        this.voiceNavigationLayout.setOnClickListener(view -> {
            // Below API 23 permissions are granted at install, so the search starts at once;
            // otherwise a missing grant is requested with code 1, and onRequestPermissionsResult
            // resumes the search.
            if (Build.VERSION.SDK_INT >= 23 && androidx.core.content.ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 1);
            } else {
                startVoiceSearch();
            }
        });

        this.liveAddressLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AdHelper.showInterstitial(MainActivity.this, new AdHelper.DismissListener() {
                    @Override
                    public void onDismiss() {
                        Intent intent = new Intent(MainActivity.this, ActivityLiveAddress.class);
                        startActivity(intent);
                    }
                });
            }
        });

        this.findDistanceLayout.setOnClickListener(view -> AdHelper.showInterstitial(MainActivity.this, new AdHelper.DismissListener() {
            @Override
            public void onDismiss() {
                Intent intent = new Intent(MainActivity.this, ActivityFindDistance.class);
                startActivity(intent);
            }
        }));
    }

    /**
     * Gets a location first and launches speech recognition only inside the success callback, so
     * each recognizer launch follows a fresh write of latitude and longitude. Both callers reach
     * it only after fine location is granted or on API below 23.
     */
    @SuppressLint("MissingPermission")
    public final void startVoiceSearch() {
        location.LocationHelper.requestLocation(this, new location.LocationCallback() {
            @Override
            public void onLocation(Location location) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                final MainActivity mainActivity = MainActivity.this;
                Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                // Free-form model, the device's default language tag (for example "en-US") and a
                // prompt shown by the recognizer.
                intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                intent.putExtra("android.speech.extra.LANGUAGE", Locale.getDefault().toLanguageTag());
                intent.putExtra("android.speech.extra.PROMPT", "Speak now!");
                try {
                    // Code 10 ties the result to onActivityResult; with no recognizer installed
                    // this throws ActivityNotFoundException, which the catch reports with a toast.
                    mainActivity.startActivityForResult(intent, 10);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    Toast.makeText(mainActivity, "Your device does not support STT.", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(Exception exc) {
                // On failure no recognizer is launched, and latitude and longitude keep their
                // earlier values.
                Toast.makeText(MainActivity.this, "Error while getting Live Location info", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The real back navigation runs only in onDismiss, so the screen stays open until AdHelper
        // calls it.
        AdHelper.showBackAd(this, new AdHelper.DismissListener() {
            @Override
            public void onDismiss() {
                MainActivity.super.onBackPressed();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked, which is the single fine-location permission
        // requested with code 1; a denial, or the empty array of a cancelled dialog, does nothing.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startVoiceSearch();
        }
    }
}
