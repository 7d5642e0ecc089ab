/*
 * Application entry point that runs one-time setup in onCreate. On API 26 and up it creates the
 * "AIOSS" notification channel, then configures the VPN SDK transports and its notification. It
 * then builds AppOpenManager and initializes AdMob and Audience Network with test devices, and
 * fills five static key strings from e.P. It also carries static helpers for byte sizes, weather
 * icons and Kelvin conversion that hold no state.
 */
package com.dranolin.currentmobiletrackerlocation.AdUtil;

import app.lottie.NotificationUpdateTask;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import b7.e;

import vpn.tasks.TransportConfig;
import vpn.tasks.SdkContinuations;

import com.anchorfree.sdk.NotificationConfig;
import com.anchorfree.sdk.f0_2;
import com.anchorfree.sdk.j0_2;
import com.anchorfree.sdk.l0_2;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.dranolin.currentmobiletrackerlocation.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import ads.AccessKeyStore;

import bolts.Task;

import callbacks.CompletionCallback;

public class MyApp extends Application implements DefaultLifecycleObserver, LifecycleObserver {

    public static String signatureKey;
    public static String primaryKey;
    public static String secondaryKey;
    public static String tokenKey;
    public static String signingKey;
    /**
     * Picks the largest prefix whose power of the unit fits. For example, 1536 with si false gives
     * unit 1024 and exp 1, so the result is "1.5 KiB". 1500 with si true gives "1.5 kB". Values
     * below the unit, including negatives, return plain bytes. For any larger long, exp stays
     * between 1 and 6, so charAt stays inside the six-letter prefix string.
     */
    public static String formatBytes(long bytes, boolean si){
        int unit = si ? 1000 : 1024;
        if (bytes < unit) {
            return bytes + " B";
        }
        double d = bytes;
        int exp = (int) (Math.log(d) / Math.log(unit));
        String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (si ? "" : "i");
        return String.format(Locale.ENGLISH,"%.1f %sB", d / Math.pow(unit, exp), pre);
    }
    /**
     * Id 800 is chosen by time: one string when the current epoch milliseconds fall in the range
     * from sunrise up to but not including sunset, another otherwise. So sunrise and sunset must
     * be epoch milliseconds. Other ids are grouped by hundreds, so 501 falls in group 5. A group
     * with no case, such as 100 or 900, returns an empty string.
     */
    public static final String weatherIcon(int id, long sunrise, long sunset) {
        int id2 = id / 100;
        if (id == 800) {
            long currentTime = new Date().getTime();

            if (currentTime >= sunrise && currentTime < sunset) {
                return "&#xf00d;";
            } else {
                return "&#xf02e;";
            }
        } else {
            switch(id2) {
                case 2 : return "&#xf01e;";
                case 3 : return "&#xf01c;";
                case 7 : return "&#xf014;";
                case 8 : return "&#xf013;";
                case 6 : return "&#xf01b;";
                case 5 : return "&#xf019;";
            }
        }
        return "";
    }

    /**
     * Throws NumberFormatException on text that is not a number. The int cast truncates toward
     * zero: "300.9" gives 27 and "273.5" gives 0.
     */
    public static final int kelvinToCelsius(String temp) {
        double d = Double.parseDouble(temp);
        int result = (int) (d - 273.0);
        return result;
    }

    public AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();

        AccessKeyStore keyStore = new AccessKeyStore(getApplicationContext());

        // NotificationChannel exists only from API 26, so older devices skip channel creation.
        if (Build.VERSION.SDK_INT >= 26) {

            CharSequence channelName = getString(R.string.app_name);
            // This id must match the channelId given to NotificationConfig below, so that config
            // points at this channel.
            String channelId = "AIOSS";
            String channelDescription = "VPN notification";
            int channelImportance = NotificationManager.IMPORTANCE_DEFAULT;

            NotificationChannel channel = new NotificationChannel(channelId, channelName, channelImportance);

            channel.setDescription(channelDescription);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }

        ArrayList<TransportConfig> configs = new ArrayList<>();
        // The three TransportConfig values from e are handed to f0_2.i together with
        // CompletionCallback.DEFAULT.
        configs.add(e.u());
        configs.add(e.f0());
        configs.add(e.k0());
        f0_2.i(configs, CompletionCallback.DEFAULT);

        NotificationConfig notificationConfig = NotificationConfig.newBuilder().title(getResources().getString(R.string.app_name)).channelId("AIOSS").build();
        j0_2 connectionHandler = l0_2.c().h;
        // Fails fast with NullPointerException if the SDK has no handler at this point, before the
        // task is built from it.
        Objects.requireNonNull(connectionHandler);
        // NotificationUpdateTask runs as a Bolts Task, with connectionHandler.b as the executor
        // argument. Its failure is passed to SdkContinuations.LOG_FAILURE.
        final Task<?> task = Task.call(new NotificationUpdateTask(connectionHandler, notificationConfig, 3), connectionHandler.b);
        task.continueWith(SdkContinuations.LOG_FAILURE);


        f0_2.h(2);

        // Constructing the manager registers it for activity and process lifecycle events. It is
        // created here, before MobileAds.initialize is called.
        appOpenManager = new AppOpenManager(this);
        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {}
                });

        // Ad requests from devices with these ids are treated as test requests by AdMob. The
        // Audience Network call below does the same for that network.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(
                                Arrays.asList("4C1119270BF368DA46343B8F9A075F6B", "B011C8CA73B14C96728CBFFAB1F5EAC9"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);
        AudienceNetworkAds.initialize(this);
        AdSettings.addTestDevices(
                Arrays.asList(
                        "1ad0bcb0-81e6-4ee9-b0f1-befd30021b36", "c599288f-9a19-4a67-93c9-c387005ad772"));

        // The keys are assigned in order, so an exception from any e.P call leaves that key and
        // all later ones at null. The exception is swallowed and onCreate continues.
        try {
            primaryKey=e.P("136F6FE49202BC13D4FB727D4600B7F327F2AF1664335FBA97C4F02D970A4886BDBEA454EFB580BE3530DAC4ECBC8D6C");
            secondaryKey=e.P("BAC29C8929174DA521592703252DAC6E");
            tokenKey=e.P("C77B77D9D4A735FF5CACEAB63652A629D554742010C67AD98F7F4BD8AE2F5DC7");
            signingKey=e.P("D59E4D8FDE12C69EA015547558429C9D312F9DC376794D7D7464A578B06976A1DA6F3A50C2F8745712DD67B9670E03EE");
            signatureKey=e.P("8E72574BA15EAE5731B45ABDC9A27B856FB31E8B4955ECFCA2B188F4B4FB60338746389794A69C3F296291C38102F0E7");

        } catch (Exception e) {

        }

    }

    @Override
    public void onStart(androidx.lifecycle.LifecycleOwner owner) {

    }

    @Override
    public void onCreate(androidx.lifecycle.LifecycleOwner owner) {

    }

    @Override
    public void onResume(androidx.lifecycle.LifecycleOwner owner) {

    }

    @Override
    public void onPause(androidx.lifecycle.LifecycleOwner owner) {

    }

    @Override
    public void onStop(androidx.lifecycle.LifecycleOwner owner) {

    }

    @Override
    public void onDestroy(androidx.lifecycle.LifecycleOwner owner) {

    }

    // dispatched by MyApp_LifecycleAdapter on ON_DESTROY
    @OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_DESTROY)
    public void initializeCamera() {

    }
}
