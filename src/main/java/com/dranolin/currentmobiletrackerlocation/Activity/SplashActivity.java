/*
 * Launch screen that stops on rooted devices and otherwise fetches a remote ad and VPN
 * configuration before choosing the next screen. onCreate runs a chain of root checks. Only when
 * every check is negative does it build a retry dialog, call fetchConfig if a network is active,
 * and load country codes from an asset into AdHelper.ads. fetchConfig stores the response in
 * AccessKeyStore preferences and static AdSettings2 fields. Depending on the stored VPN status, it
 * then preloads ads or starts the VPN SDK, and may show an app-open ad before navigateNext.
 * navigateNext uses the stored VPN url, key, status and button to pick GetStartActivity, the VPN
 * connect screen, or a VPN connection whose callback moves on.
 */
package com.dranolin.currentmobiletrackerlocation.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.scottyab.rootbeer.RootBeerNative;
import com.dranolin.currentmobiletrackerlocation.AdUtil.AppOpenManager;
import com.dranolin.currentmobiletrackerlocation.AdUtil.MyApp;
import com.dranolin.currentmobiletrackerlocation.R;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Scanner;
import java.util.TimeZone;

import api.ApiClient;
import api.WeatherApi;

import retrofit2.converter.gson.GsonConverterFactory;

import app.handlers.BaseConnectVpnActivity;
import app.handlers.SplashFinishClickListener;
import app.handlers.SplashKeyListener;
import app.handlers.SplashNavigator;
import app.handlers.SplashNavigatorAlt;
import app.handlers.SplashRetryClickListener;
import app.handlers.VpnDialogListener;

import okhttp3.OkHttpClient;

import okhttp3.logging.HttpLoggingInterceptor;

import model.AdItem;

import com.google.gson.GsonBuilder;
import com.google.gson.Gson;

import ads.AdConfig;
import ads.AdConfigResponse;
import ads.AdHelper;
import ads.AdUnitIds;
import ads.AppConfig;
import ads.AccessKeyStore;
import ads.ConnectionListener;
import ads.OtherConfig;
import ads.PlaceIds;

import com.scottyab.rootbeer.util.QLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;


import com.scottyab.rootbeer.RootBeer;

import app.lottie.AdSettings2;

import vpn.VpnConnectCallback;

public class SplashActivity extends BaseConnectVpnActivity implements androidx.lifecycle.DefaultLifecycleObserver {
    public ImageView logoView;
    public SharedPreferences preferences;
    public AppOpenManager appOpenManager;
    /**
     * Set to this in onCreate. navigateNext uses it as the Intent context, so navigateNext must
     * not run before onCreate.
     */
    public Activity currentActivity;
    public AVLoadingIndicatorView loader;
    /**
     * Built only when the device is not rooted. Its close and retry actions are handled by
     * separate listener classes that receive this activity.
     */
    public Dialog retryDialog;
    public static final int DEFAULT_CODE = 0;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);
        currentActivity = this;
        logoView = findViewById(R.id.iv_splash_logo);
        TextView startText = findViewById(R.id.startfirst);
        loader = findViewById(R.id.loader);
        Glide.with(this).load(R.drawable.splash_logo).into(logoView);
        preferences = getSharedPreferences("allow_notify", Context.MODE_PRIVATE);
        final boolean isFirst = preferences.getBoolean(getString(R.string.isFirst), true);
        final boolean isCountrySet = preferences.getBoolean(getString(R.string.isCountrySet), false);

        // Root detection: known root apps, su binary, system props, writable system mounts,
        // test-keys build, "which su", the native check and the magisk binary.
        RootBeer rootDetector = new RootBeer(currentActivity);
        // Starts as true and is cleared only at the innermost branch, once every check has come
        // back negative. A positive check skips all later checks. A check that cannot run, because
        // of an IOException, empty output or a missing native library, counts as negative.
        boolean rooted = true;
        if (!rootDetector.detectRootManagementApps()) {
            if (!rootDetector.detectPotentiallyDangerousApps() && !rootDetector.checkForBinary("su")) {
                // getprop prints lines such as "[ro.secure]: [0]". A line counts when it contains
                // the key and the bracketed value, so that example matches because it contains
                // "ro.secure" and "[0]".
                HashMap<String, String> dangerousProps = new HashMap<>();
                dangerousProps.put("ro.debuggable", "1");
                dangerousProps.put("ro.secure", "0");
                String[] props;
                try {
                    InputStream inputStream = Runtime.getRuntime().exec("getprop").getInputStream();
                    if (inputStream != null) {
                        // The "\\A" delimiter makes Scanner return the whole output as one token.
                        // Empty output throws NoSuchElementException, which leaves props null, so
                        // no property counts.
                        props = new Scanner(inputStream).useDelimiter("\\A").next().split("\n");
                    } else {
                        props = null;
                    }
                } catch (IOException | NoSuchElementException e) {
                    e.printStackTrace();
                    props = null;
                }
                boolean propsFound = false;
                if (props != null) {
                    for (String line : props) {
                        for (String key : dangerousProps.keySet()) {
                            if (line.contains(key) && line.contains("[" + dangerousProps.get(key) + "]")) {
                                QLog.v(line);
                                propsFound = true;
                            }
                        }
                    }
                }
                if (!propsFound) {
                    String[] mounts;
                    try {
                        InputStream inputStream = Runtime.getRuntime().exec("mount").getInputStream();
                        if (inputStream != null) {
                            mounts = new Scanner(inputStream).useDelimiter("\\A").next().split("\n");
                        } else {
                            mounts = null;
                        }
                    } catch (IOException | NoSuchElementException e) {
                        e.printStackTrace();
                        mounts = null;
                    }
                    boolean writableFound = false;
                    if (mounts != null) {
                        // The mount line layout depends on the SDK. Up to 23 it is "device
                        // mountpoint type options", so the mount point is at index 1 and the
                        // options at index 3. Above 23 it is "device on mountpoint type fstype
                        // (options)", so they are at index 2 and 5. For example, "/dev/block/dm-0
                        // on /system type ext4 (ro,seclabel)" gives "/system" and "(ro,seclabel)".
                        int sdk = Build.VERSION.SDK_INT;
                        for (String line : mounts) {
                            String[] args = line.split(" ");
                            // && binds tighter than ||, so each SDK range has its own minimum
                            // field count. Short lines are logged and skipped.
                            if (sdk <= 23 && args.length < 4 || sdk > 23 && args.length < 6) {
                                QLog.e("Error formatting mount line: " + line);
                            } else {
                                String mountPoint;
                                String mountOptions;
                                if (sdk > 23) {
                                    mountPoint = args[2];
                                    mountOptions = args[5];
                                } else {
                                    mountPoint = args[1];
                                    mountOptions = args[3];
                                }
                                for (String path : new String[]{"/system", "/system/bin", "/system/sbin", "/system/xbin", "/vendor/bin", "/sbin", "/etc"}) {
                                    if (mountPoint.equalsIgnoreCase(path)) {
                                        if (Build.VERSION.SDK_INT > 23) {
                                            // On the newer format the parentheses are removed, so
                                            // "(ro,seclabel)" becomes "ro,seclabel" and has no
                                            // "rw" entry.
                                            mountOptions = mountOptions.replace("(", "").replace(")", "");
                                        }
                                        for (String option : mountOptions.split(",")) {
                                            // The break leaves only the option loop; the remaining
                                            // paths and lines are still checked.
                                            if (option.equalsIgnoreCase("rw")) {
                                                QLog.v(line);
                                                writableFound = true;
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if (!writableFound) {
                        String tags = Build.TAGS;
                        // A build tagged "test-keys" counts as rooted. A null TAGS value counts as
                        // not tagged.
                        if (!(tags != null && tags.contains("test-keys"))) {
                            Process process = null;
                            boolean suFound;
                            try {
                                // Any output line from "which su" means su was found. Any
                                // Throwable counts as not found, and the process is destroyed in
                                // every case.
                                process = Runtime.getRuntime().exec(new String[]{"which", "su"});
                                InputStream inputStream = process.getInputStream();
                                suFound = new BufferedReader(new InputStreamReader(inputStream)).readLine() != null;
                            } catch (Throwable t) {
                                suFound = false;
                            } finally {
                                if (process != null) {
                                    process.destroy();
                                }
                            }
                            if (!suFound) {
                                boolean nativeRoot;
                                // If the native library did not load, this check counts as
                                // negative instead of failing.
                                if (!new RootBeerNative().wasNativeLibraryLoaded()) {
                                    QLog.e("We could not load the native library to test for root");
                                    nativeRoot = false;
                                } else {
                                    String[] paths = {"/data/local/", "/data/local/bin/", "/data/local/xbin/", "/sbin/", "/su/bin/", "/system/bin/", "/system/bin/.ext/", "/system/bin/failsafe/", "/system/sd/xbin/", "/system/usr/we-need-root/", "/system/xbin/"};
                                    String[] suPaths = new String[paths.length];
                                    // Each base path ends in "/", so "/data/local/" becomes
                                    // "/data/local/su".
                                    for (int i = 0; i < paths.length; i++) {
                                        suPaths[i] = paths[i] + "su";
                                    }
                                    RootBeerNative rootBeerNative = new RootBeerNative();
                                    try {
                                        rootBeerNative.setLogDebugMessages(true);
                                        // A count above zero from the native check means root. An
                                        // UnsatisfiedLinkError counts as negative.
                                        nativeRoot = rootBeerNative.checkForRoot(suPaths) > 0;
                                    } catch (UnsatisfiedLinkError e) {
                                        nativeRoot = false;
                                    }
                                }
                                if (!nativeRoot && !rootDetector.checkForBinary("magisk")) {
                                    rooted = false;
                                }
                            }
                        }
                    }
                }
            }
        }

        // On a rooted device only the loader is hidden and a toast is shown; no navigation or
        // config fetch follows, so the splash stays on screen.
        if (rooted) {
            loader.setVisibility(View.GONE);
            Toast.makeText(currentActivity, "For security reason app will not run on rooted devices.", Toast.LENGTH_LONG).show();
        } else {
            // Not cancelable, so the user can leave it only through its buttons or the key
            // listener.
            retryDialog = new Dialog(this, R.style.Theme_AppCompat_Light_Dialog_Alert);
            retryDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            retryDialog.setCancelable(false);
            retryDialog.setContentView(R.layout.dialog_retry);
            retryDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            retryDialog.setOnKeyListener(new SplashKeyListener(this));
            TextView retryBtn = retryDialog.findViewById(R.id.retry_connection);
            TextView closeBtn = retryDialog.findViewById(R.id.close_connection);
            closeBtn.setOnClickListener(new SplashFinishClickListener(this));
            retryBtn.setOnClickListener(new SplashRetryClickListener(this));
            // Determine if this device has network access.
            if (!isNetworkConnected()) {
                // Offline, the config is fetched only from the dialog's retry, so the splash moves on once.
                retryDialog.show();
            } else {
                // When offline, fetchConfig is not called here, so moving past the splash depends
                // on the retry dialog.
                fetchConfig();
            }
            // Runs whether online or offline. The enqueued request answers later on the main
            // executor, so this parsing finishes before any response callback runs. The whole
            // asset is read into one buffer sized by available().
            try {
                String json;
                try {
                    InputStream stream = getAssets().open("country_short.json");
                    byte[] buffer = new byte[stream.available()];
                    stream.read(buffer);
                    stream.close();
                    json = new String(buffer, "UTF-8");
                } catch (IOException e) {
                    e.printStackTrace();
                    json = null;
                }
                // Expects {"country":[{"Code":..,"Name":..}]}. AdHelper.ads is replaced before the
                // loop, so a JSONException part way through leaves a partly filled list and shows
                // a toast.
                JSONArray m_jArry = new JSONObject(json).getJSONArray("country");
                AdHelper.ads = new ArrayList<>();

                for (int i = 0; i < m_jArry.length(); i++) {
                    AdItem adModel = new AdItem();
                    JSONObject jo_inside = m_jArry.getJSONObject(i);
                    String code = jo_inside.getString("Code");
                    String name = jo_inside.getString("Name");
                    adModel.code = code;
                    adModel.name = name;
                    AdHelper.ads.add(adModel);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(this, "Something went wrong. please check again later", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Builds a client that logs full bodies, with 20-unit connect, write and read timeouts in
     * ApiClient.timeUnit. Callbacks run on the main executor, so onResponse can touch views and
     * start activities. If the Retrofit builder throws, the error is printed and
     * ApiClient.retrofit keeps whatever it held before.
     */
    public void fetchConfig() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setLenient();
        Gson gson = gsonBuilder.create();
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.addInterceptor(httpLoggingInterceptor);
        clientBuilder.connectTimeout(20L, ApiClient.timeUnit);
        clientBuilder.writeTimeout(20L, ApiClient.timeUnit);
        clientBuilder.readTimeout(20L, ApiClient.timeUnit);
        OkHttpClient okClient = clientBuilder.build();

        try {
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.baseUrl(MyApp.primaryKey);
            retrofitBuilder.client(okClient).callbackExecutor(androidx.core.content.ContextCompat.getMainExecutor(this));
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
            ApiClient.retrofit = retrofitBuilder.build();
        } catch (Exception e) {
            e.printStackTrace();
        }
        WeatherApi configApi = ApiClient.retrofit.create(WeatherApi.class);
        Calendar calendar = Calendar.getInstance();
        // The date is always taken in the Asia/Calcutta zone as "dd-MMM-yyyy" with English month
        // names, so "a new day" follows that zone and not the device zone.
        TimeZone tz = TimeZone.getTimeZone("Asia/Calcutta");
        calendar.setTimeZone(tz);
        SimpleDateFormat sdfDestination = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        String currentTime = sdfDestination.format(calendar.getTime());
        int operation_value = 0;
        // operation_value is 1 on the very first run, which also stores today's date and clears
        // "is_first_time". It is 2 on the first run of a new day, which stores the new date. It is
        // 3 on a later run the same day. For example, a stored date that differs from today gives
        // 2.
        if (AccessKeyStore.preferences.getBoolean("is_first_time", true)) {
            AccessKeyStore.editor.putString("date", currentTime).apply();
            AccessKeyStore.editor.putBoolean("is_first_time", false).apply();
            operation_value = 1;
        } else if (!currentTime.equals(AccessKeyStore.preferences.getString("date", ""))) {
            AccessKeyStore.editor.putString("date", currentTime).apply();
            operation_value = 2;
        } else {
            operation_value = 3;
        }

        getSignatureHash(currentActivity);
        Call<AdConfigResponse> requestCall;
        // Sends the secondary key, package name, operation value and signature hash. The hash may
        // be null if it could not be computed.
        requestCall = configApi.fetchAdConfig(MyApp.secondaryKey, getPackageName(), operation_value, getSignatureHash(currentActivity));
        requestCall.enqueue(new Callback<AdConfigResponse>() {
            @Override
            public void onResponse(Call<AdConfigResponse> call, Response<AdConfigResponse> response) {
                Objects.toString(response);
                if (response.isSuccessful()) {
                    AdConfigResponse responseBody = response.body();
                    // Only a successful HTTP response with status true updates the stored
                    // settings. In every other case the values from earlier runs stay, and the VPN
                    // and ad steps below still run.
                    if (responseBody != null && responseBody.getStatus()) {
                        String data;
                        // The body is serialised, stored under "response" and parsed back, and the
                        // fields are read from that copy. An exception, such as a missing section,
                        // stops the copying part way and leaves the fields set so far.
                        data = new Gson().toJson(responseBody);
                        AccessKeyStore.editor.putString("response", data).apply();
                        try {
                            AdConfigResponse apiResponse;
                            apiResponse = new Gson().fromJson(data, AdConfigResponse.class);

                            AppConfig appConfig = apiResponse.getAppConfig();
                            AdSettings2.adPlatform = appConfig.getAdPlatform();
                            AdSettings2.appOpenShowFlag = appConfig.getAppOpenStart();
                            AdSettings2.adsEnabled = AdSettings2.showAdsFlag = appConfig.getAdShowStatus();
                            AdSettings2.interval0 = appConfig.getCounterMain();
                            AdSettings2.interval1 = AdSettings2.interval2 = appConfig.getCounterInner();
                            AdSettings2.privacyPolicyUrl = appConfig.getPolicyLink();


                            PlaceIds placeIds = apiResponse.getPlaceIds();
                            AdConfig adConfig = placeIds.getAdConfig();
                            AdUnitIds adUnitIds = placeIds.getAdUnitIds();

                            AdSettings2.admobEnabled = AdSettings2.appOpenFlag = adConfig.getAdShowStatus();
                            AdSettings2.appOpenId = adConfig.getAppOpen1();
                            AdSettings2.admobBannerId = adConfig.getBanner1();
                            AdSettings2.nativeUnitId = adConfig.getNative1();
                            AdSettings2.admobInterstitialId = adConfig.getInterstitial1();

                            AdSettings2.facebookEnabled = adUnitIds.getAdShowStatus();
                            AdSettings2.facebookBannerId = adUnitIds.getBanner1();
                            AdSettings2.facebookInterstitialId = adUnitIds.getInterstitial1();
                            AdSettings2.facebookNativeId = adUnitIds.getNative1();


                            OtherConfig otherConfig = apiResponse.getOtherConfig();
                            boolean backAds = otherConfig.isBackAds();
                            AccessKeyStore.editor.putBoolean("back_ads", backAds).apply();
                            String vpnUrl = otherConfig.getVpnUrl();
                            AccessKeyStore.editor.putString("vpn_url", vpnUrl).apply();
                            String vpnKey = otherConfig.getVpnKey();
                            AccessKeyStore.editor.putString("vpn_key", vpnKey).apply();
                            int vpnButton = otherConfig.getVpnButton();
                            AccessKeyStore.editor.putInt("VPN_BUTTON", vpnButton).apply();
                            int vpnStatus = otherConfig.getVpnStatus();
                            AccessKeyStore.editor.putInt("VPN_STATUS", vpnStatus).apply();
                            int vpnCloseButton = otherConfig.getVpnCloseButton();
                            AccessKeyStore.editor.putInt("VPN_CLOSE_BUTTON", vpnCloseButton).apply();
                            String accessKey = otherConfig.getAccessKey();
                            AccessKeyStore.editor.putString("ACCESS_KEY", accessKey).apply();



                            AdSettings2.introScreenCount = otherConfig.getNavigationMode();
                            AdSettings2.retryLimit = otherConfig.getRetryLimit();
                            AdSettings2.serverCode = otherConfig.getServerCode();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                AccessKeyStore.getVpnStatus();
                // Status 0 preloads the interstitial and other ads. Status 2 with AUTO_CONNECT_VPN
                // set, or status 1 with button 0, starts the VPN SDK. Any other combination does
                // neither.
                if (AccessKeyStore.getVpnStatus() == 0) {
                    AdHelper.preloadInterstitial(SplashActivity.this);
                    AdHelper.preloadAds(SplashActivity.this);
                } else if ((AccessKeyStore.getVpnStatus() == 2 && AccessKeyStore.preferences.getBoolean("AUTO_CONNECT_VPN", false)) || (AccessKeyStore.getVpnStatus() == 1 && AccessKeyStore.getVpnButton() == 0)) {
                    initVpnSdk();
                }
                // The app-open ad is shown only for status 0, or for status 1 with button 1. For
                // example, status 1 with button 0 starts the VPN SDK above and goes straight to
                // navigateNext.
                if (AccessKeyStore.getVpnStatus() == 0 || (AccessKeyStore.getVpnStatus() == 1 && AccessKeyStore.getVpnButton() == 1)) {
                    appOpenManager = ((MyApp) getApplicationContext()).appOpenManager;
                    appOpenManager.showAdIfAvailable(new ConnectionListener() {
                        @Override
                        public void onComplete() {
                            // After the ad completes there is a 2000 ms wait before navigating. If
                            // the ad fails, navigation happens at once.
                            new Handler().postDelayed(() -> navigateNext(SplashActivity.this), 2000);
                        }

                        @Override
                        public void onFailure() {
                            navigateNext(SplashActivity.this);
                        }
                    });
                } else {
                    navigateNext(SplashActivity.this);
                }
            }

            @Override
            public void onFailure(Call<AdConfigResponse> call, Throwable t) {
                // On a network failure the stored response is cleared to an empty string.
                // Navigation follows after 2000 ms, with no ad preload or VPN start. The other
                // keys stored on earlier runs are kept.
                AccessKeyStore.editor.putString("response", "").apply();
                new Handler().postDelayed(() -> navigateNext(SplashActivity.this), 2000);
            }
        });
    }

    // Picks the next screen after the splash from the stored VPN settings.
    public static void navigateNext(SplashActivity activity) {
        // A missing or empty url or key always leads to GetStartActivity. With both present:
        // status 0 goes to GetStartActivity. Status 2 without auto-connect shows an app-open ad
        // handled by VpnDialogListener. Status 2 with auto-connect connects with SplashNavigator.
        // Status 1 with button 0 connects with SplashNavigatorAlt. Every other case, including
        // statuses other than 0, 1 and 2, opens ActivityConnectToVPN.
        String vpnUrl = AccessKeyStore.getVpnUrl();
        String vpnKey = AccessKeyStore.getVpnKey();
        Intent intent;
        if (vpnUrl != null && !vpnUrl.isEmpty() && vpnKey != null && !vpnKey.isEmpty()) {
            if (AccessKeyStore.getVpnStatus() != 0) {
                VpnConnectCallback callback;
                if (AccessKeyStore.getVpnStatus() == 2) {
                    if (!AccessKeyStore.preferences.getBoolean("AUTO_CONNECT_VPN", false)) {
                        activity.appOpenManager = ((MyApp) activity.getApplicationContext()).appOpenManager;
                        activity.appOpenManager.showAdIfAvailable(new VpnDialogListener(activity));
                        return;
                    }
                    callback = new SplashNavigator(activity);
                } else {
                    if (AccessKeyStore.getVpnStatus() != 1 || AccessKeyStore.getVpnButton() != 0) {
                        activity.startActivity(new Intent(activity.currentActivity, ActivityConnectToVPN.class));
                        return;
                    }
                    callback = new SplashNavigatorAlt(activity);
                }
                // No activity is started here; the next step belongs to the callback passed to
                // connectAnonymously.
                activity.connectAnonymously(callback);
                return;
            }
            intent = new Intent(activity.currentActivity, GetStartActivity.class);
        } else {
            intent = new Intent(activity.currentActivity, GetStartActivity.class);
        }
        activity.startActivity(intent);
    }

    /**
     * Hashes the first signing certificate with the "SHA" digest, Base64-encodes it without line
     * breaks and replaces '+' with '*'. It returns null when there are no signatures or any
     * exception occurs; only NameNotFoundException is printed.
     */
    public final String getSignatureHash(Activity context) {
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = pInfo.signatures;
            if (signatures.length > 0) {
                Signature signature = signatures[0];

                MessageDigest md;
                md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                return Base64.encodeToString(md.digest(), Base64.NO_WRAP).replace("+", "*");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * No active network, or a network that is not connected, gives false.
     */
    public final boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        return ni != null && ni.isConnected();
    }

    /**
     * These overloads take a LifecycleOwner, so they do not replace the activity's own
     * onCreate(Bundle) and other lifecycle methods. All six are empty.
     */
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
    public void onStart(androidx.lifecycle.LifecycleOwner owner) {
    }

    @Override
    public void onDestroy(androidx.lifecycle.LifecycleOwner owner) {
    }
}
