/*
 * Runs the app from its launcher through splash, intro screens, home, the main tiles, exit, the
 * caller-ID popups and the ad rules, checking each step by the next activity started. setUp starts
 * StandInServers, which answer the config and number lookups, and clears the ad layer's
 * process-wide statics by reflection. tearDown nulls the MyApp keys, so every test depends on its
 * own MyApp.onCreate. Most tests first call firstStartDone, which runs the splash once so the
 * config fills AdSettings2, then marks onboarding as done. nextStarted advances both the looper
 * clock and real time until the app starts something.
 */
package com.dranolin.currentmobiletrackerlocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.dranolin.currentmobiletrackerlocation.Activity.ActivityFindDistance;
import com.dranolin.currentmobiletrackerlocation.Activity.ActivityLiveAddress;
import com.dranolin.currentmobiletrackerlocation.Activity.ActivityTravelTool;
import com.dranolin.currentmobiletrackerlocation.Activity.ActivityWeatherNew;
import com.dranolin.currentmobiletrackerlocation.Activity.ContinueActivity;
import com.dranolin.currentmobiletrackerlocation.Activity.CurrencyActivity;
import com.dranolin.currentmobiletrackerlocation.Activity.First_StartActivity;
import com.dranolin.currentmobiletrackerlocation.Activity.Fourth_StartActivity;
import com.dranolin.currentmobiletrackerlocation.Activity.GetStartActivity;
import com.dranolin.currentmobiletrackerlocation.Activity.HomeActivity;
import com.dranolin.currentmobiletrackerlocation.Activity.LocationMainActivity;
import com.dranolin.currentmobiletrackerlocation.Activity.MainActivity;
import com.dranolin.currentmobiletrackerlocation.Activity.MobileNumberLocatorActivity;
import com.dranolin.currentmobiletrackerlocation.Activity.OnBoardingActivity;
import com.dranolin.currentmobiletrackerlocation.Activity.Second_StartActivity;
import com.dranolin.currentmobiletrackerlocation.Activity.SplashActivity;
import com.dranolin.currentmobiletrackerlocation.Activity.ThankYouActivity;
import com.dranolin.currentmobiletrackerlocation.Activity.Third_StartActivity;
import com.dranolin.currentmobiletrackerlocation.AdUtil.AppOpenManager;
import com.dranolin.currentmobiletrackerlocation.AdUtil.MyApp;
import com.dranolin.currentmobiletrackerlocation.PhoneState.IdleDialog;
import com.dranolin.currentmobiletrackerlocation.PhoneState.IncomingDialog;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hbb20.CountryCodePicker;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import ads.AccessKeyStore;
import ads.AdManager;
import app.lottie.AdSettings2;
import server.StandInServers;

/**
 * The app shell as the program joins it: start from the launcher, the splash config fetch and
 * navigation, the intro screens, home, the main tiles, exit, the caller-ID popups, and the rules
 * under them (visit type, offline retry, interstitial interval, app-open ad over the splash).
 */
@RunWith(RobolectricTestRunner.class)
public class ShellJobsTest {
    /**
     * The "allow_notify" preferences, where the shell keeps isFirstTime, isCountrySet and
     * CountryCode.
     */
    private Application app;
    private SharedPreferences shell;

    @Before
    public void setUp() throws Exception {
        StandInServers.startAll();
        // Process-wide statics of the ad layer survive between tests: start each test from a fresh process state.
        for (Field f : AdSettings2.class.getFields()) {
            if (!Modifier.isStatic(f.getModifiers())) continue;
            Class<?> t = f.getType();
            f.set(null, t == String.class ? "" : t == int.class ? (Object) 0 : t == boolean.class ? (Object) false : null);
        }
        // Singletons are cleared so that this test creates its own instead of reusing one bound to
        // an earlier application.
        AdManager.instance = null;
        AppOpenManager.isShowingAd = false;
        IncomingDialog.instance = null;
        app = RuntimeEnvironment.getApplication();
        shell = app.getSharedPreferences("allow_notify", Context.MODE_PRIVATE);
    }

    @After
    public void tearDown() {
        // So that the next test's MyApp.onCreate must set them again.
        MyApp.primaryKey = MyApp.secondaryKey = MyApp.signingKey = MyApp.signatureKey = null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper (clock and real time) until the app starts an activity; null after `seconds`. */
    private Intent nextStarted(double seconds) throws InterruptedException {
        // Each pass sleeps 50 ms of real time for background threads and advances the paused
        // looper's clock by 100 ms so delayed posts such as splash timers fire. The limit is
        // seconds times 20 passes; for example, 10 s gives 200 passes. One last read after the
        // loop catches an activity started during the final pass.
        for (int i = 0; i < seconds * 20; i++) {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return shadowOf(app).getNextStartedActivity();
    }

    private Intent nextStarted() throws InterruptedException {
        // Ten seconds leaves room for the splash's config fetch and any ad shown before
        // navigation.
        return nextStarted(10);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Intent intent) throws Exception {
        // Builds whatever class the intent names and passes the intent, so its extras reach the
        // screen. The cast is unchecked, so a wrong T fails only where the result is used.
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private Intent launcherIntent() {
        // Resolved from the package manager, so the test starts whichever activity the manifest
        // declares as the launcher.
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    private static String target(Intent intent) {
        // Returns the class name, or the intent's string form ("null" for no intent) when there is
        // no component, so assertOpens failures show what actually started.
        return intent == null || intent.getComponent() == null ? String.valueOf(intent) : intent.getComponent().getClassName();
    }

    private static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), target(intent));
    }

    /** Starts the app from its launcher and lets the splash fetch the config and move on; returns the next screen's intent. */
    private Intent runSplash() throws Exception {
        open(launcherIntent());
        Intent next = nextStarted();
        assertNotNull("splash never moved on", next);
        return next;
    }

    /** The app after its first start: config fetched and onboarding done. */
    private void firstStartDone() throws Exception {
        assertOpens(GetStartActivity.class, runSplash());
        shell.edit().putBoolean("isFirstTime", false).apply();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static JsonObject serverConfig(int visit) throws Exception {
        // Asks the config server directly with the same key, package and visit number the app
        // sends. This needs MyApp.onCreate to have set primaryKey and secondaryKey first.
        URL url = new URL(MyApp.primaryKey + "config?key=" + MyApp.secondaryKey + "&package=com.dranolin.currentmobiletrackerlocation&visit=" + visit);
        try (InputStreamReader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject();
        }
    }

    @Test
    public void launcherIntentCreatesMyAppAndShowsSplash() throws Exception {
        assertTrue(app instanceof MyApp);
        // A null primaryKey means MyApp.onCreate stopped before its end, because tearDown clears
        // the key after every test.
        assertNotNull("MyApp.onCreate did not run to its end", MyApp.primaryKey);
        assertNotNull(MyApp.signatureKey);
        assertNotNull(((MyApp) app).appOpenManager);

        Intent launch = launcherIntent();
        Activity screen = open(launch);
        assertTrue(screen instanceof SplashActivity);
        View loader = screen.findViewById(R.id.loader);
        assertNotNull("activity_splash is not shown", loader);
        // The loader must be visible, which shows the splash took its normal path.
        assertEquals("splash judged the device rooted", View.VISIBLE, loader.getVisibility());
        assertNotNull(screen.findViewById(R.id.iv_splash_logo));
        nextStarted(); // let the config answer land before the test ends
    }

    @Test
    public void splashFetchesConfigAndFirstRunOpensGetStartThenOnBoarding() throws Exception {
        Intent next = runSplash();
        assertOpens(GetStartActivity.class, next);

        // What the ad code reads is what the config server answered (first run: visit 1).
        JsonObject answer = serverConfig(1);
        JsonObject appConfig = answer.getAsJsonObject("app_config");
        JsonObject admob = answer.getAsJsonObject("place_ids").getAsJsonObject("admob");
        JsonObject facebook = answer.getAsJsonObject("place_ids").getAsJsonObject("facebook");
        JsonObject other = answer.getAsJsonObject("other_config");
        // Each setting the ad code reads is compared with its JSON field. This pins down the name
        // mapping, for example counter_main to interval0 and navigation_mode to introScreenCount.
        assertEquals(appConfig.get("ad_plateform").getAsString(), AdSettings2.adPlatform);
        assertEquals(appConfig.get("app_ad_show_status").getAsInt(), AdSettings2.adsEnabled);
        assertEquals(appConfig.get("counter_main").getAsInt(), AdSettings2.interval0);
        assertEquals(appConfig.get("policy_link").getAsString(), AdSettings2.privacyPolicyUrl);
        assertEquals(admob.get("intr1").getAsString(), AdSettings2.admobInterstitialId);
        assertEquals(admob.get("ntv1").getAsString(), AdSettings2.nativeUnitId);
        assertEquals(admob.get("app_open1").getAsString(), AdSettings2.appOpenId);
        assertEquals(facebook.get("ntv1").getAsString(), AdSettings2.facebookNativeId);
        assertEquals(other.get("navigation_mode").getAsInt(), AdSettings2.introScreenCount);
        assertEquals(other.get("vpn_status").getAsInt(), AccessKeyStore.getVpnStatus());
        assertEquals(other.get("access_key").getAsString(), AccessKeyStore.getAccessKey());

        // First run: GetStart opens the onboarding, which also asks for what the caller-ID popups need.
        open(next);
        next = nextStarted();
        assertOpens(OnBoardingActivity.class, next);
        OnBoardingActivity onBoarding = open(next);
        // Checks only that these three permissions are among those requested, so others may be
        // requested too.
        assertTrue(java.util.Arrays.asList(shadowOf(onBoarding).getLastRequestedPermission().requestedPermissions).containsAll(java.util.Arrays.asList(
                android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.READ_CALL_LOG, android.Manifest.permission.READ_CONTACTS)));
    }

    @Test
    public void onBoardingLastPageClearsFirstRunAndFinishes() throws Exception {
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        OnBoardingActivity onBoarding = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        assertEquals("Search Mobile Number", text(onBoarding, R.id.textTitle));
        View next = onBoarding.findViewById(R.id.tvContinue);
        // Three taps move from the first page to the fourth, whose title is checked next. The
        // fourth tap ends onboarding, writes isFirstTime as false and finishes the screen.
        for (int page = 0; page < 3; page++) next.performClick();
        assertEquals("Mobile Number Location", text(onBoarding, R.id.textTitle));
        assertFalse(onBoarding.isFinishing());

        next.performClick();
        idle();
        assertFalse(shell.getBoolean("isFirstTime", true));
        assertTrue(onBoarding.isFinishing());

        // The flag is the one GetStart reads: no onboarding any more.
        Robolectric.buildActivity(GetStartActivity.class).setup();
        // With isFirstTime false, GetStart starts nothing within one second.
        assertNull(nextStarted(1));
    }

    @Test
    public void getStartLeadsThroughContinueAndConfiguredIntrosToMain() throws Exception {
        firstStartDone();
        // The config server answers 2, so after Continue come First and Second, and then Main.
        assertEquals(2, AdSettings2.introScreenCount);
        GetStartActivity getStart = Robolectric.buildActivity(GetStartActivity.class).setup().get();
        getStart.findViewById(R.id.tvStart).performClick();
        Intent intent = nextStarted();
        assertOpens(ContinueActivity.class, intent);

        ContinueActivity cont = open(intent);
        cont.findViewById(R.id.tvContinue).performClick();
        intent = nextStarted();
        assertOpens(First_StartActivity.class, intent);

        First_StartActivity first = open(intent);
        first.findViewById(R.id.tvStart).performClick();
        intent = nextStarted();
        assertOpens(Second_StartActivity.class, intent);

        Second_StartActivity second = open(intent);
        second.findViewById(R.id.tvStart).performClick();
        assertOpens(MainActivity.class, nextStarted());
    }

    @Test
    public void introCountDecidesWhereTheIntrosEnd() throws Exception {
        // Each intro screen compares introScreenCount with its own place. With 0, Continue goes
        // straight to Main; with 1, First ends the intros; with 3, Third ends them; with 4, Third
        // goes on to Fourth.
        AdSettings2.introScreenCount = 0;
        Robolectric.buildActivity(ContinueActivity.class).setup().get().findViewById(R.id.tvContinue).performClick();
        assertOpens(MainActivity.class, nextStarted());

        AdSettings2.introScreenCount = 1;
        Robolectric.buildActivity(First_StartActivity.class).setup().get().findViewById(R.id.tvStart).performClick();
        assertOpens(MainActivity.class, nextStarted());

        AdSettings2.introScreenCount = 3;
        Robolectric.buildActivity(Third_StartActivity.class).setup().get().findViewById(R.id.tvStart).performClick();
        assertOpens(MainActivity.class, nextStarted());

        AdSettings2.introScreenCount = 4;
        Robolectric.buildActivity(Third_StartActivity.class).setup().get().findViewById(R.id.tvStart).performClick();
        assertOpens(Fourth_StartActivity.class, nextStarted());
        // The fourth leads to Home until a country is set, then to Main.
        Robolectric.buildActivity(Fourth_StartActivity.class).setup().get().findViewById(R.id.tvStart).performClick();
        assertOpens(HomeActivity.class, nextStarted());
        // isCountrySet is normally written by HomeActivity. Setting it by hand makes Fourth skip
        // Home.
        shell.edit().putBoolean("isCountrySet", true).apply();
        Robolectric.buildActivity(Fourth_StartActivity.class).setup().get().findViewById(R.id.tvStart).performClick();
        assertOpens(MainActivity.class, nextStarted());
    }

    @Test
    public void homeStartSavesCountryAndOpensMain() throws Exception {
        firstStartDone();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((CountryCodePicker) home.findViewById(R.id.spin)).setCountryForNameCode("GB");
        home.findViewById(R.id.tvStart).performClick();
        assertOpens(MainActivity.class, nextStarted());
        // The picker's two-letter code is saved as CountryCode, together with isCountrySet set to
        // true.
        assertEquals("GB", shell.getString("CountryCode", null));
        assertTrue(shell.getBoolean("isCountrySet", false));
    }

    @Test
    public void homeOpensTheMakersAutoStartScreenOnlyOnce() throws Exception {
        firstStartDone();
        // Both the brand and the installed security package are set up before Home runs. The first
        // Home start opens the autostart activity and leaves a record in the shell prefs, so a
        // second Home starts nothing.
        ShadowBuild.setBrand("xiaomi");
        PackageInfo security = new PackageInfo();
        security.packageName = "com.miui.securitycenter";
        shadowOf(app.getPackageManager()).installPackage(security);
        AdSettings2.introScreenCount = 4;
        Robolectric.buildActivity(Fourth_StartActivity.class).setup().get().findViewById(R.id.tvStart).performClick();
        // Fourth opens Home, and building Home starts the autostart activity during its setup.
        open(nextStarted());
        assertEquals(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"),
                shadowOf(app).getNextStartedActivity().getComponent());
        Robolectric.buildActivity(HomeActivity.class).setup();
        assertNull("opened again", shadowOf(app).getNextStartedActivity());

        // A brand with no listed app opens nothing.
        shell.edit().clear().apply();
        ShadowBuild.setBrand("google");
        Robolectric.buildActivity(HomeActivity.class).setup();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void mainTilesOpenTheirScreens() throws Exception {
        firstStartDone();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tile ids and expected screens are paired by index, so both arrays must keep the same
        // length and order.
        int[] tiles = {R.id.am_serach_mobile, R.id.am_mobile_locator, R.id.linearnearbyplace, R.id.llCurrency,
                R.id.linearWeather, R.id.linearTravelMap, R.id.linearLiveAddress, R.id.llFindDistance};
        Class<?>[] screens = {MobileNumberLocatorActivity.class, LocationMainActivity.class, NearByPlaceActivity.class,
                CurrencyActivity.class, ActivityWeatherNew.class, ActivityTravelTool.class, ActivityLiveAddress.class,
                ActivityFindDistance.class};
        for (int i = 0; i < tiles.length; i++) {
            // nextStarted waits because a tile may show an interstitial before it navigates.
            main.findViewById(tiles[i]).performClick();
            assertOpens(screens[i], nextStarted());
        }
    }

    @Test
    public void getStartBackAsksToExitAndConfirmOpensThankYou() throws Exception {
        firstStartDone();
        GetStartActivity getStart = Robolectric.buildActivity(GetStartActivity.class).setup().get();
        // Back does not finish GetStart directly. It shows the exit dialog. Cancel closes the
        // dialog and starts nothing, while confirm closes it and opens ThankYou.
        getStart.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.cancel).performClick();
        assertFalse(exit.isShowing());
        assertNull(nextStarted(1));
        assertFalse(getStart.isFinishing());

        getStart.onBackPressed();
        exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.confirm).performClick();
        assertFalse(exit.isShowing());
        Intent intent = nextStarted();
        assertOpens(ThankYouActivity.class, intent);
        ThankYouActivity thanks = open(intent);
        thanks.onBackPressed();
        // Back on ThankYou only finishes it.
        assertTrue(thanks.isFinishing());
    }

    /** The device's contact book: one contact. */
    public static class Contacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Returns the same two rows for any query, ignoring projection, selection and sort order.
         * The first number carries a country code, a space and a hyphen; the second is a bare
         * ten-digit number.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI});
            c.addRow(new Object[]{"+91 98200-12345", "Asha Rao", null});
            c.addRow(new Object[]{"9811122233", "Ravi Kumar", null});
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private void phoneState(String state, String number) {
        // Sends the broadcast the system sends on call-state changes. The number may be null, as
        // it is for idle and off-hook here.
        Intent intent = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        intent.putExtra(TelephonyManager.EXTRA_STATE, state);
        intent.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number);
        app.sendBroadcast(intent);
    }

    @Test
    public void callerIdPopupsShowOnAFreshInstallWithTheCallersDetails() throws Exception {
        // Registered under the contacts authority, so the popups' contact queries reach this
        // provider.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        // Nothing set by hand: no caller-ID prefs, and no screen has copied the number database.
        String number = "+919820012345";

        // The ringing number matches the first contact only once its formatting is ignored. The
        // popup shows that contact's name and a place from the number database.
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, number);
        Intent intent = nextStarted();
        assertOpens(IncomingDialog.class, intent);
        IncomingDialog incoming = open(intent);
        assertEquals(number, text(incoming, R.id.callerMobile));
        assertEquals("Asha Rao", text(incoming, R.id.callerName));
        assertEquals("Maharashtra,India", text(incoming, R.id.callerLocation));
        incoming.findViewById(R.id.dialog_ok).performClick();
        assertTrue(incoming.isFinishing());

        phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);
        intent = nextStarted();
        assertOpens(IdleDialog.class, intent);
        IdleDialog idle = open(intent);
        assertEquals(number, text(idle, R.id.idle_tv_number));
        assertEquals("Asha Rao", text(idle, R.id.idle_tv_name));
        // The call rang and went idle within the same minute, so the elapsed time reads zero
        // minutes.
        assertEquals("00 minutes ago", text(idle, R.id.idle_tv_duartion));
        // The number lookup answers with the number's circle.
        for (int i = 0; i < 200 && !text(idle, R.id.idle_tv_Location).startsWith("Mumbai"); i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals("Mumbai,Maharashtra (Vodafone)", text(idle, R.id.idle_tv_Location));
        idle.findViewById(R.id.llCall).performClick();
        // Intents started from the popup are read from the popup's own shadow.
        Intent call = shadowOf(idle).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:" + number, call.getDataString());
        idle.findViewById(R.id.llMessage).performClick();
        Intent message = shadowOf(idle).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, message.getAction());
        assertEquals("smsto:" + number, message.getDataString());
        idle.findViewById(R.id.llAdd).performClick();
        assertEquals(number, shadowOf(idle).getNextStartedActivity().getStringExtra(ContactsContract.Intents.Insert.PHONE));
    }

    @Test
    public void outgoingCallPopupsFindATenDigitContactAndCountFromTheCallsStart() throws Exception {
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        // Off-hook carries no number, so the outgoing-call broadcast supplies it first. The before
        // and after times bracket the off-hook handling, so the popup's startTime can be checked
        // against them.
        app.sendBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, "9811122233"));
        long before = new java.util.Date().getTime();
        phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK, null);
        idle();
        long after = new java.util.Date().getTime();
        IncomingDialog outgoing = open(nextStarted());
        assertEquals("Ravi Kumar", text(outgoing, R.id.callerName));
        assertEquals("Delhi,India", text(outgoing, R.id.callerLocation));

        phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);
        Intent intent = nextStarted();
        assertOpens(IdleDialog.class, intent);
        IdleDialog idle = open(intent);
        assertTrue("starts at the call's start", idle.startTime >= before && idle.startTime <= after);
        assertEquals("Ravi Kumar", text(idle, R.id.idle_tv_name));
        // The lookup knows no country for a bare ten-digit number, so the number database's place stays.
        assertEquals("Delhi,India", text(idle, R.id.idle_tv_Location));
    }

    @Test
    public void rateShareAndPrivacyStartTheirIntents() throws Exception {
        firstStartDone();
        GetStartActivity getStart = Robolectric.buildActivity(GetStartActivity.class).setup().get();
        getStart.findViewById(R.id.tvRateUs).performClick();
        Intent rate = nextStarted();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The rate link opens the store page for this package through a market URI.
        assertEquals("market://details?id=" + app.getPackageName(), rate.getDataString());

        getStart.findViewById(R.id.tvPrivacy).performClick();
        Intent policy = nextStarted();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals(AdSettings2.privacyPolicyUrl, policy.getDataString());
        // The session extra shows that the privacy link opens as a custom tab.
        assertTrue(policy.hasExtra("android.support.customtabs.extra.SESSION"));

        ContinueActivity cont = Robolectric.buildActivity(ContinueActivity.class).setup().get();
        cont.findViewById(R.id.tvShareApp).performClick();
        Intent share = nextStarted();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text must contain the store link for this package.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=" + app.getPackageName()));
    }

    /** Runs the splash once and returns the config answer it stored. */
    private JsonObject splashAnswer() throws Exception {
        // Clears the stored response first, so the JSON returned is the one this run stored and
        // not one left by an earlier run.
        AccessKeyStore.editor.putString("response", "").apply();
        runSplash();
        return new JsonParser().parse(AccessKeyStore.preferences.getString("response", "")).getAsJsonObject();
    }

    @Test
    public void splashVisitTypeIsFirstEverFirstTodayOrAgain() throws Exception {
        // First run ever: visit 1, no app-open ad at start.
        assertEquals("welcome", splashAnswer().get("msg").getAsString());
        // Visit 1 leaves the app-open flag at 0 and clears is_first_time.
        assertEquals(0, AdSettings2.appOpenShowFlag);
        assertFalse(AccessKeyStore.preferences.getBoolean("is_first_time", true));

        // Last run on another day: visit 2, and today's date is stored.
        AccessKeyStore.editor.putString("date", "01-Jan-2000").apply();
        // A stored date from another day makes this visit 2, sets the app-open flag, and replaces
        // the date with today's in day-month-year form.
        assertEquals("welcome back", splashAnswer().get("msg").getAsString());
        assertEquals(1, AdSettings2.appOpenShowFlag);
        assertTrue(AccessKeyStore.preferences.getString("date", "").matches("\\d\\d-[A-Z][a-z]{2}-\\d{4}"));
        assertFalse("01-Jan-2000".equals(AccessKeyStore.preferences.getString("date", "")));

        // Again the same day: visit 3.
        assertEquals("ok", splashAnswer().get("msg").getAsString());
    }

    @Test
    public void splashOfflineWaitsBehindRetryDialog() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null network info means no connection, so the splash shows the retry dialog.
        shadowOf(cm).setActiveNetworkInfo(null);
        open(launcherIntent());
        Dialog retry = ShadowDialog.getLatestDialog();
        assertTrue(retry.isShowing());

        retry.findViewById(R.id.retry_connection).performClick();
        // Retry while still offline only shows a toast and keeps the dialog open. The splash must
        // not move on within 4 s.
        assertEquals("Please check internet connection", ShadowToast.getTextOfLatestToast());
        assertTrue(retry.isShowing());
        assertNull("splash moved on behind the retry dialog", nextStarted(4));

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        retry.findViewById(R.id.retry_connection).performClick();
        // Once connected, retry closes the dialog and the splash goes on exactly once. Nothing
        // further may start in the next 3 s.
        assertFalse(retry.isShowing());
        assertOpens(GetStartActivity.class, nextStarted());
        assertNull("splash moved on twice", nextStarted(3));

        // Close leaves the app.
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity offline = open(launcherIntent());
        ShadowDialog.getLatestDialog().findViewById(R.id.close_connection).performClick();
        // Close finishes the splash.
        assertTrue(offline.isFinishing());
    }

    @Test
    public void interstitialShowsOnEveryIntervalthCallAndNavigationWaitsForIt() throws Exception {
        firstStartDone();
        int interval = AdSettings2.interval0;
        // The config server sets the interval to 3. The loop clicks until counter0 + 1 is a
        // multiple of it. For example, with counter0 at 0, two clicks go straight through and the
        // third shows the ad.
        assertEquals(3, interval);
        idle();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tile = main.findViewById(R.id.llCurrency);
        // Calls until the next multiple of the interval go straight through.
        while ((AdSettings2.counter0 + 1) % interval != 0) {
            tile.performClick();
            assertOpens(CurrencyActivity.class, shadowOf(app).getNextStartedActivity());
        }
        // The interval-th call shows the ad; the screen opens only when it is dismissed.
        tile.performClick();
        // Nothing starts right after the ad click. nextStarted then runs the looper until the ad
        // closes and Currency opens.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertOpens(CurrencyActivity.class, nextStarted());

        // Back ads: place 2 with its own counter; back_ads=false lets back through at once.
        AccessKeyStore.editor.putBoolean("back_ads", false).apply();
        int back = AdSettings2.counter2;
        main.onBackPressed();
        assertTrue(main.isFinishing());
        // With back_ads false, back finishes at once and counter2 does not change.
        assertEquals(back, AdSettings2.counter2);
    }

    @Test
    public void appOpenAdNeverShowsOverSplash() throws Exception {
        firstStartDone();
        runSplash(); // a later start: the splash shows the app-open ad itself, then preloads the next one
        AppOpenManager manager = ((MyApp) app).appOpenManager;
        // After a later start, the splash has used its ad and preloaded the next one, and the
        // splash is still the current activity.
        assertTrue(manager.isAdAvailable());
        assertTrue(manager.currentActivity instanceof SplashActivity);
        AppOpenAd fresh = manager.appOpenAd;

        // The app comes to the foreground on the splash: the ad stays unused.
        manager.onStart(ProcessLifecycleOwner.get());
        idle();
        // The same ad object means nothing was shown over the splash.
        assertSame(fresh, manager.appOpenAd);

        // On another screen it shows and is used up.
        Robolectric.buildActivity(GetStartActivity.class).setup();
        // GetStart is now the current activity, so onStart shows the ad and a newly loaded one
        // replaces it.
        manager.onStart(ProcessLifecycleOwner.get());
        idle();
        assertNotSame(fresh, manager.appOpenAd);
    }

    @Test
    public void interstitialThatCannotShowStillLetsTheCallerGoOn() throws Exception {
        firstStartDone();
        idle();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tile = main.findViewById(R.id.llCurrency);
        // Both counters are brought to one step before their show point, so the next tile tap and
        // the next back press each want an ad. The checks require both the tile's navigation and
        // the back finish to happen.
        while ((AdSettings2.counter0 + 1) % AdSettings2.interval0 != 0) {
            tile.performClick();
            shadowOf(app).getNextStartedActivity();
        }
        while ((AdSettings2.counter2 + 1) % AdSettings2.interval2 != 0) {
            Robolectric.buildActivity(CurrencyActivity.class).setup().get().onBackPressed();
        }
        // The tile's ad is coming up when back is pressed: the same ad cannot show twice.
        tile.performClick();
        main.onBackPressed();
        assertOpens(CurrencyActivity.class, nextStarted());
        assertTrue("back was lost with the ad that failed to show", main.isFinishing());
    }

    @Test
    public void appOpenLoadThatFailsDoesNotStopLaterAppOpenAds() throws Exception {
        firstStartDone();
        AppOpenManager manager = ((MyApp) app).appOpenManager;
        // First-run splash loads no app-open ad, so none is available yet.
        assertFalse(manager.isAdAvailable());
        String unit = AdSettings2.appOpenId;
        AdSettings2.appOpenShowFlag = 1;
        AdSettings2.appOpenId = ""; // no ad can be loaded for it
        final boolean[] failed = {false};
        // Only onFailure is recorded. It must be called when the load with the empty unit fails.
        manager.showAdIfAvailable(new ads.ConnectionListener() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onFailure() {
                failed[0] = true;
            }
        });
        idle();
        assertTrue(failed[0]);

        // The next time the app comes to the foreground it loads an ad, and the time after it shows it.
        AdSettings2.appOpenId = unit;
        Robolectric.buildActivity(GetStartActivity.class).setup();
        manager.onStart(ProcessLifecycleOwner.get());
        idle();
        // After the failed load, the next foreground start must load a new ad.
        assertTrue("no app-open ad loaded after the failed one", manager.isAdAvailable());
        AppOpenAd loaded = manager.appOpenAd;
        manager.onStart(ProcessLifecycleOwner.get());
        idle();
        // The second foreground start shows the loaded ad and replaces it with a new one.
        assertNotSame(loaded, manager.appOpenAd);
    }

    @Test
    public void audienceNetworkNativeSlotsKeepFillingWhileTheAdmobCacheIsFull() throws Exception {
        firstStartDone();
        idle();
        // The first start fills the AdMob native cache with at least two ads.
        assertTrue(AdManager.instance.admobNativeAds.size() >= 2);
        // A later config names Audience Network; the next preload fills its own cache.
        AdSettings2.adPlatform = "Facebookaudiencenetwork";
        // The preload runs after the platform switch, so it fills the cache of the network now
        // named.
        ads.AdHelper.preloadAds(app);
        idle();
        // Five main screens in a row must each find a native ad view, which needs that network's
        // cache to keep refilling.
        for (int i = 1; i <= 5; i++) {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            idle();
            assertNotNull("native slot " + i + " is empty", main.findViewById(R.id.adsNative).findViewById(R.id.nativview));
        }
    }
}
