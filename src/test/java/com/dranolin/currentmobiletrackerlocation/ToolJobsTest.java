/*
 * Drives the app's tool screens end to end under Robolectric. Each test first fakes device state
 * (location, sensors, permissions, connectivity) through shadows, then builds an activity. It then
 * either idles the main looper or polls it with waitFor until answers from the local HTTP servers
 * started in setUp reach the screen. Expected values come from the weather server's own JSON
 * (weatherStandIn), from fixed data, or from worked arithmetic such as distances on a 6371 km
 * sphere. The shared helpers must be called in test order: giveLocation before the activity is
 * built, idle after clicks and text changes, and then the shown text is read.
 */
package com.dranolin.currentmobiletrackerlocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranolin.currentmobiletrackerlocation.Activity.ActivityCompassCategory;
import com.dranolin.currentmobiletrackerlocation.Activity.ActivityCurrentLocationMap;
import com.dranolin.currentmobiletrackerlocation.Activity.ActivityFindDistance;
import com.dranolin.currentmobiletrackerlocation.Activity.ActivityTotalForecast;
import com.dranolin.currentmobiletrackerlocation.Activity.ActivityTrafficArea;
import com.dranolin.currentmobiletrackerlocation.Activity.ActivityTravelTool;
import com.dranolin.currentmobiletrackerlocation.Activity.ActivityWeatherNew;
import com.dranolin.currentmobiletrackerlocation.Activity.BankBalanceActivity;
import com.dranolin.currentmobiletrackerlocation.Activity.BankDetailActivity;
import com.dranolin.currentmobiletrackerlocation.Activity.CompassActivity;
import com.dranolin.currentmobiletrackerlocation.Activity.CurrencyActivity;
import com.dranolin.currentmobiletrackerlocation.Activity.MainActivity;
import com.dranolin.currentmobiletrackerlocation.Activity.MobileFinderActivity;
import com.dranolin.currentmobiletrackerlocation.AdUtil.MyApp;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.Arrays;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import app.handlers.CompassHolder;
import app.handlers.CompassRotateTask;
import server.StandInServers;
import server.WeatherServer;

/** The tool jobs: weather, 16-day forecast, currency, bank, compass, distance finder, travel/traffic map. */
@RunWith(RobolectricTestRunner.class)
public class ToolJobsTest {
    /**
     * Feeds both the faked GPS fix and the weather queries, so what the screens show and the JSON
     * fetched directly describe the same place; map tests compare camera targets with these to
     * 1e-9.
     */
    private static final double LAT = 37.3861, LON = -122.0839; // Mountain View in the weather stand-in's data
    private Application app;

    @Before
    public void setUp() {
        // Runs before every test so each activity's network calls find a listening server; app is
        // fetched again because each test gets its own Application.
        StandInServers.startAll();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Grants both location permissions, turns location and the GPS provider on, and plants a last
     * known fix at LAT/LON stamped with the current time; tests call it before buildActivity so
     * the screen finds the fix during setup.
     */
    private void giveLocation() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLocationEnabled(true);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(LAT);
        location.setLongitude(LON);
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    private static void idle() {
        // Advances the paused main looper's clock by five seconds, so work posted with a delay
        // inside that window also runs, not only work that is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    /** Runs the main looper until the condition holds (answers of the stand-ins arrive on it). */
    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // Polls for up to 200 rounds of 50 ms (about 10 s): server answers are produced on other
        // threads and only posted to the main looper, which runs them only when idle is called;
        // the final assert re-checks so a timeout fails with the given name.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    private Intent clickAndNext(Activity activity, int id) {
        // Clicks, idles so posted work runs, then pops the next started intent from the
        // application shadow; each call consumes one intent, or returns null if nothing was
        // started.
        activity.findViewById(id).performClick();
        idle();
        return shadowOf(app).getNextStartedActivity();
    }

    private static String text(Activity activity, int id) {
        // Assumes the id names a TextView; any other view type fails with ClassCastException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static JsonObject weatherStandIn(String path) throws Exception {
        // Queries the same loopback endpoint as the app, on WeatherServer.PORT with the fixed
        // appid k, and parses the body as one JSON object, giving expected values without going
        // through the app's client; try-with-resources closes the stream.
        URL url = new URL("http://127.0.0.1:" + WeatherServer.PORT + "/" + path + "?lat=" + LAT + "&lon=" + LON + "&appid=k");
        try (InputStreamReader in = new InputStreamReader(url.openStream())) {
            return new JsonParser().parse(in).getAsJsonObject();
        }
    }

    // ---- jobs ----

    @Test
    public void currentWeatherFillsHeaderTabsAndTodayList() throws Exception {
        giveLocation();
        ActivityWeatherNew screen = Robolectric.buildActivity(ActivityWeatherNew.class).setup().get();
        // All five parts are filled by separate answers that can arrive in any order, so the wait
        // covers every one before any assert reads them.
        waitFor("weather answers", () -> screen.locationText.getText().length() > 0
                && screen.tabLayout.getTabCount() > 0 && screen.airPollutionText.getText().length() > 0
                && screen.uvText.getText().length() > 0 && screen.chartLabels.size() == 5);

        JsonObject now = weatherStandIn("weather");
        assertEquals("Mountain View", screen.locationText.getText().toString());
        // Strips the "°c" suffix and compares to the server's kelvin value; e.g. 290.15 K is 17
        // °C, and the 1.5 margin allows for rounding either way.
        int shownCelsius = Integer.parseInt(screen.tempText.getText().toString().replace("°c", ""));
        double kelvin = now.getAsJsonObject("main").get("temp").getAsDouble();
        assertTrue("shown " + shownCelsius + " for " + kelvin + " K", Math.abs(shownCelsius - (kelvin - 273.15)) <= 1.5);
        assertTrue(Arrays.asList("clear sky", "few clouds", "broken clouds", "light rain", "mist")
                .contains(screen.skyText.getText().toString()));
        assertTrue(screen.windText.getText().toString().endsWith("m/s"));
        int aqi = Integer.parseInt(screen.airPollutionText.getText().toString());
        assertTrue(aqi >= 1 && aqi <= 5);
        // A hidden backgroundLayout is the sign that loading finished.
        assertEquals(View.GONE, screen.backgroundLayout.getVisibility());

        // Six tabs: "Today" first and "More" last, with day tabs between them.
        assertEquals(6, screen.tabLayout.getTabCount());
        assertEquals("Today", screen.tabLayout.getTabAt(0).getText().toString());
        assertEquals("More", screen.tabLayout.getTabAt(5).getText().toString());
        // Idles so the list adapter's posted update has run; temperatureItems is static and holds
        // the rows from the latest forecast answer.
        idle();
        RecyclerView today = screen.findViewById(R.id.today_forecast_recyclerview);
        assertTrue(ActivityWeatherNew.temperatureItems.size() > 0);
        assertEquals(ActivityWeatherNew.temperatureItems.size(), today.getAdapter().getItemCount());
    }

    @Test
    public void totalForecastListsSixteenDaysAndShowsTappedDay() throws Exception {
        giveLocation();
        ActivityTotalForecast screen = Robolectric.buildActivity(ActivityTotalForecast.class).setup().get();
        // The adapter is set only when the forecast arrives, so a non-null adapter is the done
        // signal; the error test checks that it stays null on failure.
        waitFor("16-day forecast", () -> screen.totalForecastRecyclerView.getAdapter() != null);
        assertEquals(16, screen.totalForecastRecyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, screen.backgroundLayout.getVisibility());

        // Parses the first row's date and adds one day per row, so all 16 rows must be consecutive
        // calendar days with no gap or repeat; Calendar handles month and year rollover.
        SimpleDateFormat format = new SimpleDateFormat("MMM dd, yyyy");
        Calendar day = Calendar.getInstance();
        day.setTime(format.parse(screen.forecastItems.get(0).date));
        for (int i = 1; i < 16; i++) {
            day.add(Calendar.DATE, 1);
            assertEquals(format.format(day.getTime()), screen.forecastItems.get(i).date);
        }

        idle();
        // Laying the list out binds its rows, so findViewHolderForAdapterPosition returns a holder
        // that can be clicked.
        screen.totalForecastRecyclerView.measure(0, 0);
        screen.totalForecastRecyclerView.layout(0, 0, 1000, 400);
        screen.totalForecastRecyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Checked before idling: the tapped day's details load afterwards, and only after idle do
        // dateText and dataLayout show them.
        assertEquals(View.VISIBLE, screen.progressBar.getVisibility());
        idle();
        assertEquals(screen.forecastItems.get(1).date, screen.dateText.getText().toString());
        // A whole, possibly negative number followed by °c; pressure must be a whole number
        // followed by " hPa".
        assertTrue(screen.dayTempText.getText().toString().matches("-?\\d+°c"));
        assertTrue(screen.pressureText.getText().toString().matches("\\d+ hPa"));
        assertTrue(screen.windText.getText().toString().endsWith(" m/s"));
        assertEquals(View.VISIBLE, screen.dataLayout.getVisibility());
    }

    /** The rate the list's row at that position shows. */
    private static String rateShown(CurrencyActivity screen, int position) {
        RecyclerView list = screen.currencyList;
        // Exact 1080 by 4000 specs leave room to bind enough rows that the holder at the requested
        // position exists before tvRate is read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tvRate)).getText().toString();
    }

    @Test
    public void currencyFromMainShowsTheRatesAnswerAndSearchKeepsTheRates() throws Exception {
        // Opens the screen through MainActivity's tile so it receives the same intent a user tap
        // would send.
        Intent opened = clickAndNext(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.llCurrency);
        CurrencyActivity screen = Robolectric.buildActivity(CurrencyActivity.class, opened).setup().get();
        // The rates answer counts as handled once the progress bar is hidden.
        waitFor("rates answer", () -> screen.progressBar.getVisibility() == View.GONE);
        assertEquals(LocalDate.now(ZoneOffset.UTC).toString(), screen.dateView.getText().toString());
        assertEquals("USD", screen.currencyView.getText().toString());
        assertEquals(View.VISIBLE, screen.dateLayout.getVisibility());
        assertEquals(screen.currencies.size(), screen.currencyList.getAdapter().getItemCount());
        // The list holds at least 18 entries with India first, and the adapter shows all of them
        // before any search.
        assertTrue(screen.currencies.size() >= 18);
        assertEquals("India", screen.currencies.get(0).countryName);
        assertEquals("83.3", rateShown(screen, 0)); // INR per USD in the stand-in's data

        // "ind" matches exactly two entries, INR before IDR, so filtering keeps the list's order.
        screen.searchInput.setText("ind");
        idle();
        adapters.CurrencyAdapter shown = (adapters.CurrencyAdapter) screen.currencyList.getAdapter();
        assertEquals(2, shown.getItemCount());
        assertEquals("INR", shown.items.get(0).currencyCode);
        assertEquals("IDR", shown.items.get(1).currencyCode);

        screen.searchInput.setText("united");
        idle();
        // Three matches for "united"; their rates still come from the answer, so filtering does
        // not reset them, and the rate 1 matches the USD base shown in currencyView.
        assertEquals(3, screen.currencyList.getAdapter().getItemCount());
        assertEquals("1", rateShown(screen, 0));
        assertEquals("0.79", rateShown(screen, 1));
        assertEquals("3.67", rateShown(screen, 2)); // 3.6725 to two decimals

        screen.findViewById(R.id.abb_iv_back).performClick(); // first tap clears the search
        assertEquals("", screen.searchInput.getText().toString());
        // Clearing the search restores the full list.
        assertEquals(screen.currencies.size(), screen.currencyList.getAdapter().getItemCount());
    }

    @Test
    public void bankListRowOpensDetailAndCallDials() {
        BankBalanceActivity list = Robolectric.buildActivity(BankBalanceActivity.class).setup().get();
        idle();
        // Ten banks are listed with no network involved; lower-case "hdfc" matches one, so the
        // filter ignores case.
        assertEquals(10, list.bankList.getAdapter().getItemCount());
        list.searchInput.setText("hdfc");
        idle();
        assertEquals(1, list.bankList.getAdapter().getItemCount());
        list.bankList.measure(0, 0);
        list.bankList.layout(0, 0, 1000, 2000);
        list.bankList.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The row click starts BankDetailActivity at once, so no idle is needed before reading the
        // intent.
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(BankDetailActivity.class.getName(), detail.getComponent().getClassName());

        // The detail intent is passed to buildActivity, so the screen reads which bank to show
        // from its extras.
        BankDetailActivity screen = Robolectric.buildActivity(BankDetailActivity.class, detail).setup().get();
        assertEquals("HDFC Bank", text(screen, R.id.abd_tv_bank));
        assertEquals("18002703333", text(screen, R.id.abd_tv_contact));
        Intent dial = clickAndNext(screen, R.id.abd_iv_call);
        // ACTION_DIAL with a tel: URI only opens the dialer with the number filled in, so no call
        // permission is involved.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:18002703333", dial.getDataString());
    }

    @Test
    public void compassLabelsHeadingFromRotationSensor() {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor rotation = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR);
        // The rotation-vector sensor is registered before the activity is built, so the listener
        // set up during setup finds it.
        shadowOf(sensors).addSensor(rotation);
        CompassActivity screen = Robolectric.buildActivity(CompassActivity.class,
                new Intent(app, CompassActivity.class).putExtra("isStandard", true)).setup().get();
        // Standard mode hides the camera preview.
        assertEquals(View.GONE, screen.cameraCapturePreview.getVisibility());

        // Device turned clockwise by 200.5 degrees about the vertical axis: heading 200.5 (south).
        double half = Math.toRadians(-200.5) / 2;
        // Values are the quaternion's x, y, z, w for a turn about the vertical axis: half of
        // -200.5° is -100.25°, giving about (0, 0, -0.984, -0.178); the screen reads this as
        // heading 200.5.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(rotation).setValues(new float[]{0f, 0f, (float) Math.sin(half), (float) Math.cos(half)}).build());
        idle();
        // The label drops the fraction (200.5 becomes 200), while targetAzimuth below keeps it.
        assertEquals("200° S", screen.sotwLabel.getText().toString());
        assertEquals(200.5f, screen.targetAzimuth, 0.01f);
    }

    @Test
    public void compassTilesOpenCompassInTheirMode() {
        ActivityCompassCategory screen = Robolectric.buildActivity(ActivityCompassCategory.class).setup().get();
        // Each tile opens CompassActivity with its own boolean extra set.
        assertTrue(clickAndNext(screen, R.id.llStandard).getBooleanExtra("isStandard", false));
        assertTrue(clickAndNext(screen, R.id.llNightMode).getBooleanExtra("isNight", false));

        // Without the camera permission the tile asks for it; the grant opens the camera mode.
        screen.findViewById(R.id.llCameraMood).performClick();
        // Without the camera permission the tile only requests it, with code 1; the result 0
        // passed next is PERMISSION_GRANTED, and that grant starts the camera mode.
        assertEquals(1, shadowOf(screen).getLastRequestedPermission().requestCode);
        screen.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{0});
        assertTrue(shadowOf(app).getNextStartedActivity().getBooleanExtra("isCamera", false));

        // Once the permission is held, the telescope and camera tiles start CompassActivity
        // directly.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Intent telescope = clickAndNext(screen, R.id.llTelescope);
        assertEquals(CompassActivity.class.getName(), telescope.getComponent().getClassName());
        assertTrue(telescope.getBooleanExtra("isTelescope", false));
        assertTrue(clickAndNext(screen, R.id.llCameraMood).getBooleanExtra("isCamera", false));
    }

    @Test
    public void distanceFinderMeasuresTapsAndConvertsUnits() {
        giveLocation();
        ActivityFindDistance screen = Robolectric.buildActivity(ActivityFindDistance.class).setup().get();
        idle();
        // Before any tap the map holds one marker at the planted fix, with the camera centered
        // there at zoom 16.
        assertEquals(1, screen.map.markers.size()); // the current position
        assertEquals(LAT, screen.map.cameraTarget.latitude, 1e-9);
        assertEquals(16f, screen.map.cameraZoom, 0f);

        // One degree of latitude on a meridian: 6371 km * pi / 180 = 111.194927 km.
        screen.map.click(new LatLng(10, 20));
        screen.map.click(new LatLng(11, 20));
        assertEquals("111.19493 Kilo Meters", screen.distanceText.getText().toString());
        // Two taps make one polyline segment and show the undo button.
        assertEquals(1, screen.map.polylines.size());
        assertEquals(View.VISIBLE, screen.undoButton.getVisibility());

        // Settings opens a dialog whose spinner index 4 is Mile; OK converts the current total.
        screen.settingsButton.performClick();
        idle();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((Spinner) dialog.findViewById(R.id.spnDistance)).setSelection(4); // Mile
        idle();
        dialog.findViewById(R.id.btnOk).performClick();
        assertEquals("69.09332 Mile", screen.distanceText.getText().toString()); // 111.194927 / 1.609344

        screen.undoButton.performClick(); // back to one point: no distance any more
        // With fewer than two points the text falls back to the prompt and the polyline is
        // removed.
        assertEquals("Click at any 2 places to get distance", screen.distanceText.getText().toString());
        assertEquals(0, screen.map.polylines.size());
    }

    @Test
    public void travelToolTilesOpenTheirScreens() {
        ActivityTravelTool screen = Robolectric.buildActivity(ActivityTravelTool.class).setup().get();
        // clickAndNext consumes one intent per click, so each tile is checked against the screen
        // that click started.
        assertEquals(ActivityTrafficArea.class.getName(), clickAndNext(screen, R.id.llTrafficArea).getComponent().getClassName());
        assertEquals(MobileFinderActivity.class.getName(), clickAndNext(screen, R.id.llFindLocation).getComponent().getClassName());
        assertEquals(ActivityCurrentLocationMap.class.getName(), clickAndNext(screen, R.id.llCurrentLocation).getComponent().getClassName());
    }

    @Test
    public void trafficMapMarksPositionAndTurnsTrafficOn() {
        giveLocation();
        ActivityTrafficArea screen = Robolectric.buildActivity(ActivityTrafficArea.class).setup().get();
        idle();
        // With a fix, the traffic map turns traffic on, marks the position once, and centers at
        // zoom 16 on LON.
        assertTrue(screen.Map.trafficEnabled);
        assertEquals(1, screen.Map.markers.size());
        assertEquals(LON, screen.Map.cameraTarget.longitude, 1e-9);
        assertEquals(16f, screen.Map.cameraZoom, 0f);
    }

    // ---- rules and error paths ----

    @Test
    public void mapsWithoutGpsOnlyAskToEnableIt() {
        // Only fine location is granted and GPS is off, so the screen stops at the toast and
        // leaves the map with no traffic layer and no marker.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        ActivityTrafficArea screen = Robolectric.buildActivity(ActivityTrafficArea.class).setup().get();
        idle();
        assertEquals("Please enable GPS.", ShadowToast.getTextOfLatestToast());
        assertTrue(!screen.Map.trafficEnabled && screen.Map.markers.isEmpty());
    }

    @Test
    public void compassNamesNearestSideOfTheWorld() {
        CompassActivity screen = Robolectric.buildActivity(CompassActivity.class,
                new Intent(app, CompassActivity.class).putExtra("isNight", true)).setup().get();
        // CompassRotateTask runs directly on the test thread through a CompassHolder bound to the
        // screen, with no sensor involved.
        CompassHolder holder = new CompassHolder(screen);
        // Cases place the sector edges at 22.5, 67.5, 292.5 and 337.5 (22 N, 23 NE, 67.9 NE, 68 E,
        // 292 W, 293 NW, 337 NW, 338 N), and the degrees are truncated: 67.9 shows 67 and 359.7
        // shows 359.
        String[][] cases = {{"0", "0° N"}, {"22", "22° N"}, {"23", "23° NE"}, {"45", "45° NE"}, {"67.9", "67° NE"}, {"68", "68° E"},
                {"180", "180° S"}, {"292", "292° W"}, {"293", "293° NW"}, {"337", "337° NW"}, {"338", "338° N"}, {"359.7", "359° N"}};
        for (String[] c : cases) {
            new CompassRotateTask(holder, Float.parseFloat(c[0])).run();
            assertEquals(c[1], screen.sotwLabel.getText().toString());
        }
    }

    @Test
    public void weatherAndSizeHelpers() {
        // Results agree with dropping the fraction after subtracting 273.15: 300.5 gives 27.35,
        // shown as 27, and 263.0 gives -10.15, shown as -10.
        assertEquals(27, MyApp.kelvinToCelsius("300.5"));
        assertEquals(0, MyApp.kelvinToCelsius("273.15"));
        assertEquals(-10, MyApp.kelvinToCelsius("263.0"));
        // Clear sky (800): day glyph between sunrise and sunset, night glyph outside.
        assertEquals("&#xf00d;", MyApp.weatherIcon(800, 0L, Long.MAX_VALUE));
        assertEquals("&#xf02e;", MyApp.weatherIcon(800, 0L, 1L));
        // With equal sunrise and sunset times, each code group shown here maps to its own glyph,
        // and code 900 yields an empty string.
        assertEquals("&#xf01e;", MyApp.weatherIcon(211, 0L, 0L));
        assertEquals("&#xf01c;", MyApp.weatherIcon(300, 0L, 0L));
        assertEquals("&#xf019;", MyApp.weatherIcon(521, 0L, 0L));
        assertEquals("&#xf01b;", MyApp.weatherIcon(600, 0L, 0L));
        assertEquals("&#xf014;", MyApp.weatherIcon(741, 0L, 0L));
        assertEquals("&#xf013;", MyApp.weatherIcon(803, 0L, 0L));
        assertEquals("", MyApp.weatherIcon(900, 0L, 0L));
        // false steps by 1024 with KiB units and true by 1000 with MB units; values under one unit
        // stay bytes (1023 binary, 999 decimal), and 1,500,000 / 1000² gives 1.5 MB.
        assertEquals("1023 B", MyApp.formatBytes(1023, false));
        assertEquals("1.0 KiB", MyApp.formatBytes(1024, false));
        assertEquals("1.5 MB", MyApp.formatBytes(1_500_000, true));
        assertEquals("999 B", MyApp.formatBytes(999, true));
    }

    @Test
    public void forecastAndWeatherServerErrorsHideLoadingAndTellUser() throws Exception {
        giveLocation();
        MyApp.signatureKey = ""; // the weather stand-in answers 401 without a key
        ActivityTotalForecast screen = Robolectric.buildActivity(ActivityTotalForecast.class).setup().get();
        // The forecast screen reports failure with a generic toast and never sets its adapter.
        waitFor("error shown", () -> screen.backgroundLayout.getVisibility() == View.GONE);
        assertEquals("Something went wrong. Please try again !", ShadowToast.getTextOfLatestToast());
        assertEquals(null, screen.totalForecastRecyclerView.getAdapter());

        ActivityWeatherNew weather = Robolectric.buildActivity(ActivityWeatherNew.class).setup().get();
        waitFor("error shown", () -> weather.backgroundLayout.getVisibility() == View.GONE);
        // The weather screen reports the same failure with the HTTP status instead and adds no
        // tabs, so the two screens word their errors differently.
        assertEquals("HTTP 401", ShadowToast.getTextOfLatestToast());
        assertEquals(0, weather.tabLayout.getTabCount());
    }

    @Test
    public void currencyOfflineShowsMessageAndKeepsList() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network reads as offline, and CurrencyActivity checks this during setup,
        // so the toast is already shown when setup returns.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        CurrencyActivity screen = Robolectric.buildActivity(CurrencyActivity.class).setup().get();
        assertEquals("Network not available. Please try again.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.progressBar.getVisibility());
        // Even offline, the list is filled from its own entries and the progress bar is hidden.
        assertNotNull(screen.currencyList.getAdapter());
        assertEquals(screen.currencies.size(), screen.currencyList.getAdapter().getItemCount());
    }

    @Test
    public void weatherTabsShowTheNextDaysWhenNoSlotIsLeftToday() throws Exception {
        // Late in the evening the 3-hourly forecast has no slot left on today's date.
        ActivityWeatherNew screen = Robolectric.buildActivity(ActivityWeatherNew.class).setup().get();
        // Calls the forecast endpoint synchronously through the app's own ApiClient and
        // WeatherApi, using the keys stored on MyApp.
        retrofit2.Call<api.forecastlist.ForecastListResponse> call = api.ApiClient.getClient(MyApp.signingKey)
                .create(api.WeatherApi.class).getWeatherForecast(LAT, LON, MyApp.signatureKey);
        retrofit2.Response<api.forecastlist.ForecastListResponse> answer = call.execute();
        LocalDate today = LocalDate.now();
        // Drops every item whose dt falls on today's date in the system zone, which gives the
        // answer a late-evening request would get.
        answer.body().getList().removeIf(item -> java.time.Instant.ofEpochSecond(item.getDt())
                .atZone(java.time.ZoneId.systemDefault()).toLocalDate().equals(today));
        // Feeds the trimmed answer straight to WeatherForecastCallback on the test thread, so no
        // looper wait is needed.
        new app.handlers.WeatherForecastCallback(screen).onResponse(call, answer);
        assertEquals(View.GONE, screen.backgroundLayout.getVisibility());
        // Today's list is empty while pressureItems still fill from later days, and there are
        // still six tabs.
        assertEquals(0, ActivityWeatherNew.temperatureItems.size());
        assertTrue(ActivityWeatherNew.pressureItems.size() > 0);
        assertEquals(6, screen.tabLayout.getTabCount());
        // Tab 1 must show tomorrow's short weekday name in the default locale;
        // java.sql.Date.valueOf turns the LocalDate into a Date for SimpleDateFormat.
        assertEquals(new SimpleDateFormat("E").format(java.sql.Date.valueOf(today.plusDays(1))),
                screen.tabLayout.getTabAt(1).getText().toString());
    }

    @Test
    public void distanceUnitClosedWithBackKeepsTheTotalInOneUnit() {
        giveLocation();
        ActivityFindDistance screen = Robolectric.buildActivity(ActivityFindDistance.class).setup().get();
        idle();
        screen.map.click(new LatLng(10, 20));
        screen.map.click(new LatLng(11, 20));
        screen.settingsButton.performClick();
        idle();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((Spinner) dialog.findViewById(R.id.spnDistance)).setSelection(4); // Mile, then back instead of OK
        idle();
        // Back closes the dialog without applying the spinner choice, so the unit stays Kilo
        // Meters even though Mile was selected.
        dialog.onBackPressed();
        idle();
        // A third tap extends the path, and the new total is still shown in kilometers.
        screen.map.click(new LatLng(12, 20));
        assertEquals("222.38985 Kilo Meters", screen.distanceText.getText().toString()); // two 111.194927 km segments
    }
}
