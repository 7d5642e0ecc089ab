/*
 * Drives the app's number-lookup, dialing-code and location screens under Robolectric and checks
 * what each screen shows or starts. setUp clears the shared state: the geocoder answer, the
 * recorded names, the failing name and the stored access key. A test then fills
 * FakeGeocoder.answer, builds a screen with setup, triggers it by a click or a map tap, and uses
 * idle or waitFor so main-looper and background work finish before it asserts. The static fields
 * of FakeGeocoder carry a test's answer to the Geocoder instances the screens create themselves.
 * nextScreen skips started activities outside the app's package, so ad screens between a tap and
 * its target do not spoil the check.
 */
package com.dranolin.currentmobiletrackerlocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranolin.currentmobiletrackerlocation.Activity.ActivityCompassCategory;
import com.dranolin.currentmobiletrackerlocation.Activity.ActivityCurrentLocationMap;
import com.dranolin.currentmobiletrackerlocation.Activity.ActivityFindMobileNumber;
import com.dranolin.currentmobiletrackerlocation.Activity.ActivityLiveAddress;
import com.dranolin.currentmobiletrackerlocation.Activity.ActivityShareAddress;
import com.dranolin.currentmobiletrackerlocation.Activity.ActivityShowMobileLocOnMap;
import com.dranolin.currentmobiletrackerlocation.Activity.AddressActivity;
import com.dranolin.currentmobiletrackerlocation.Activity.BankBalanceActivity;
import com.dranolin.currentmobiletrackerlocation.Activity.ISDActivity;
import com.dranolin.currentmobiletrackerlocation.Activity.LiveLocationInfoActivity;
import com.dranolin.currentmobiletrackerlocation.Activity.LocationByCordActivity;
import com.dranolin.currentmobiletrackerlocation.Activity.LocationMainActivity;
import com.dranolin.currentmobiletrackerlocation.Activity.MobileFinderActivity;
import com.dranolin.currentmobiletrackerlocation.Activity.MobileNumberLocatorActivity;
import com.dranolin.currentmobiletrackerlocation.Activity.STDActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import ads.AccessKeyStore;
import server.StandInServers;

/**
 * Number lookup, STD/ISD and location/address screens (notes 2-location, jobs J1-J14).
 * The screens build their Geocoders inline and Robolectric's ShadowGeocoder keeps its answer per
 * instance (and does not shadow the synchronous forward lookup, which waits 15 s for a service),
 * so a small shadow gives every Geocoder the one answer a test sets.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocationJobsTest.FakeGeocoder.class)
public class LocationJobsTest {

    /** Every Geocoder answers both directions with {@link #answer} and records the names asked. */
    @Implements(Geocoder.class)
    public static class FakeGeocoder {
        /**
         * Shared by every Geocoder instance. A test adds addresses before building a screen, and
         * both lookups return a fresh copy, so a screen that changes its list never alters what
         * the next lookup returns.
         */
        static List<Address> answer = new ArrayList<>();
        /**
         * Synchronized because forward lookups may run off the main thread while the test thread
         * reads the list. It keeps every asked name in call order, so tests can assert which
         * places were looked up and in what order.
         */
        static final List<String> names = Collections.synchronizedList(new ArrayList<>());
        /**
         * A lookup whose name equals this value throws IOException. Null means no name fails,
         * because equals on a non-null name never matches null.
         */
        static String failFor;

        @Implementation
        protected List<Address> getFromLocation(double lat, double lon, int max) {
            return new ArrayList<>(answer);
        }

        @Implementation
        protected List<Address> getFromLocationName(String name, int max) throws IOException {
            names.add(name);
            if (name.equals(failFor)) throw new IOException("grpc failed");
            return new ArrayList<>(answer);
        }
    }

    /**
     * The Robolectric application, used to read started activities and to grant or deny
     * permissions.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        FakeGeocoder.answer = new ArrayList<>();
        FakeGeocoder.names.clear();
        FakeGeocoder.failFor = null;
        AccessKeyStore.editor.remove("ACCESS_KEY").commit();
    }

    /**
     * Builds an address with one address line, city, state, country and coordinates, which are the
     * fields the screens read and the tests assert on.
     */
    private static Address address(String line, String city, String state, String country, double lat, double lon) {
        Address a = new Address(Locale.US);
        a.setAddressLine(0, line);
        a.setLocality(city);
        a.setAdminArea(state);
        a.setCountryName(country);
        a.setLatitude(lat);
        a.setLongitude(lon);
        return a;
    }

    /**
     * Runs every task already posted to the paused main looper. Handlers posted by a tap or by a
     * lookup only run after this.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 200 times at 50 ms, about 10 s in all, and runs the main looper between
        // polls so results posted back from background threads are delivered. If the condition is
        // still false at the end, the test fails with "timed out" instead of going on.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static String text(Activity a, int id) {
        // Casts the view to TextView, so an id of another view type fails with ClassCastException.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private void click(Activity a, int id) {
        // idle runs right after the click, so work posted by the click handler is done before the
        // caller asserts.
        a.findViewById(id).performClick();
        idle();
    }

    /** The next started activity whose target is one of this app's screens (skips ad screens). */
    private Intent nextScreen() {
        Intent next;
        // Drains the started-activity queue until one matches. Intents without a component, such
        // as implicit ones, count as matches. Explicit intents into other packages are dropped
        // from the queue and cannot be read again.
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (next.getComponent() == null || next.getComponent().getClassName().startsWith(app.getPackageName())) {
                return next;
            }
        }
        return null;
    }

    private Location fix(double lat, double lon) {
        // A GPS-provider location with a fixed timestamp, so every run builds the same fix.
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setTime(1000L);
        return l;
    }

    /** Device with GPS on, permission granted and a last-known fix. */
    private void deviceAt(double lat, double lon) {
        // Grants both fine and coarse location and enables location and the GPS provider, so
        // screens that check any of these reach the last-known fix.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(lat, lon));
    }

    /** Types a national number (country India, the default) and taps search; waits for the answer. */
    private MobileFinderActivity search(String number) throws InterruptedException {
        // setup creates, starts and resumes the screen before input. The wait ends once the
        // operator field is neither the interim "Searching" nor empty, which covers local answers,
        // server answers and the "Try Again" outcome.
        MobileFinderActivity a = Robolectric.buildActivity(MobileFinderActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.ccpEtNumber)).setText(number);
        click(a, R.id.amf_search_Number);
        waitFor(() -> !"Searching".contentEquals(a.operatorText.getText()) && !a.operatorText.getText().toString().isEmpty());
        return a;
    }

    // J2/J3: local prefix lookup shows operator and circle, then geocodes the circle for the map link.
    @Test
    public void localLookupShowsOperatorAndCircle() throws Exception {
        // Only the circle should be geocoded. FakeGeocoder records forward names, so a names list
        // of exactly ["Delhi"] proves neither the number nor the operator was sent to the
        // geocoder.
        FakeGeocoder.answer.add(address("New Delhi, Delhi, India", "New Delhi", "Delhi", "India", 28.61, 77.21));
        MobileFinderActivity a = search("9810012345");
        assertEquals("Airtel", text(a, R.id.amf_operator));
        assertEquals("Delhi", text(a, R.id.amf_location));
        assertEquals(Collections.singletonList("Delhi"), FakeGeocoder.names);
        assertEquals(View.VISIBLE, a.findViewById(R.id.tvShowOnMap).getVisibility());
    }

    // J4: with an access key the number goes to the number-lookup server and its answer is shown.
    @Test
    public void remoteLookupShowsServerAnswer() throws Exception {
        // Starts StandInServers and stores an access key. With a key present, the number goes to
        // the lookup server instead of the local prefix tables.
        StandInServers.startAll();
        AccessKeyStore.editor.putString("ACCESS_KEY", "test-key").commit();
        MobileFinderActivity a = search("9822012345");
        assertEquals("Idea", text(a, R.id.amf_operator));
        // The server's city and state appear joined by a comma, the country is kept in
        // fallbackLocation, and only the city is geocoded.
        assertEquals("Pune,Maharashtra", text(a, R.id.amf_location));
        assertEquals("India", a.fallbackLocation);
        assertEquals(Collections.singletonList("Pune"), FakeGeocoder.names);
    }

    // J5: "show on map" opens the map screen, which marks the number's region and hands the place
    // to the maps app for navigation.
    @Test
    public void showOnMapMarksTheRegion() throws Exception {
        FakeGeocoder.answer.add(address("Mumbai, Maharashtra, India", "Mumbai", "Maharashtra", "India", 19.07, 72.88));
        MobileFinderActivity finder = search("9820012345");
        click(finder, R.id.tvShowOnMap);
        // nextScreen skips any ad activity started between the tap and the map screen.
        Intent intent = nextScreen();
        assertEquals(ActivityShowMobileLocOnMap.class.getName(), intent.getComponent().getClassName());
        assertEquals("Mumbai", intent.getStringExtra("location"));

        // The map screen is built from the captured intent, so it receives the "location" extra
        // exactly as the finder sent it.
        ActivityShowMobileLocOnMap map = Robolectric.buildActivity(ActivityShowMobileLocOnMap.class, intent).setup().get();
        idle();
        GoogleMap gm = map.googleMap;
        // The one marker sits at the geocoded coordinates of the place name, and the camera zoom
        // is 9.
        assertEquals(1, gm.markers.size());
        assertEquals(19.07, gm.markers.get(0).options.position.latitude, 1e-9);
        assertEquals(72.88, gm.markers.get(0).options.position.longitude, 1e-9);
        assertEquals(9f, gm.cameraZoom, 0f);

        click(map, R.id.tvShowOnGoogleMap);
        Intent nav = shadowOf(app).getNextStartedActivity();
        // Skips other started activities until one is addressed to the maps app's package. The
        // navigation URI it carries must use the place name, not coordinates.
        while (nav != null && !"com.google.android.apps.maps".equals(nav.getPackage())) {
            nav = shadowOf(app).getNextStartedActivity();
        }
        assertEquals("google.navigation:q=Mumbai", nav.getDataString());
    }

    // J6: STD codes of the chosen country come from the bundled database; a country change reloads them.
    @Test
    public void stdCodesListedForCountry() {
        STDActivity a = Robolectric.buildActivity(STDActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_isd_city);
        // 23 and 8 are the row counts the bundled database holds for the default country and for
        // GB, so a change in that data changes these numbers.
        assertEquals(23, list.getAdapter().getItemCount());
        // A view holder exists at position 0 only because setup laid out the list. Position 0 is
        // the first row in the database's order.
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        assertEquals("Delhi", ((TextView) first.itemView.findViewById(R.id.ic_tv_name)).getText().toString());
        assertEquals("11", ((TextView) first.itemView.findViewById(R.id.ic_tv_code)).getText().toString());

        a.countryPicker.setCountryForNameCode("GB");
        // A country change must reload the adapter. idle lets that reload run before the count and
        // the first row are read.
        idle();
        assertEquals(8, list.getAdapter().getItemCount());
        first = list.findViewHolderForAdapterPosition(0);
        assertEquals("London", ((TextView) first.itemView.findViewById(R.id.ic_tv_name)).getText().toString());
    }

    // J7: ISD search by country name and by code; an unknown entry says so.
    @Test
    public void isdSearchByCountryAndByCode() {
        ISDActivity a = Robolectric.buildActivity(ISDActivity.class).setup().get();
        // The search mode is chosen before typing, because the search reads the current mode. The
        // last search, "+999", hides the result panel and shows a toast instead.
        click(a, R.id.tvByCountry);
        ((EditText) a.findViewById(R.id.etSearch)).setText("India");
        click(a, R.id.btnSearch);
        assertEquals(View.VISIBLE, a.findViewById(R.id.llResult).getVisibility());
        assertEquals("+91", text(a, R.id.tvIsdCode));

        click(a, R.id.tvByCode);
        ((EditText) a.findViewById(R.id.etSearch)).setText("+44");
        click(a, R.id.btnSearch);
        assertEquals("United Kingdom", text(a, R.id.tvCountryName));

        ((EditText) a.findViewById(R.id.etSearch)).setText("+999");
        click(a, R.id.btnSearch);
        assertEquals(View.GONE, a.findViewById(R.id.llResult).getVisibility());
        assertEquals("No Data Found", ShadowToast.getTextOfLatestToast());
    }

    // J8: live location info shows the geocoded city, state and country of the device's fix.
    @Test
    public void liveLocationInfoShowsPlace() {
        // The device fix is 18.52 while the address carries 18.53. The latitude field showing
        // "18.52" proves this screen reads the device fix, not the geocoded address.
        deviceAt(18.52, 73.86);
        FakeGeocoder.answer.add(address("Shivajinagar, Pune", "Pune", "Maharashtra", "India", 18.53, 73.85));
        LiveLocationInfoActivity a = Robolectric.buildActivity(LiveLocationInfoActivity.class).setup().get();
        idle();
        assertEquals("Pune", text(a, R.id.tv_city));
        assertEquals("Maharashtra", text(a, R.id.tv_state));
        assertEquals("India", text(a, R.id.tv_country));
        assertEquals("18.52", text(a, R.id.tv_latitude));
    }

    // J9: current address shows the first address line and the address's coordinates.
    @Test
    public void currentAddressShown() {
        // The opposite case: the device is at 51.50/-0.12, but the fields show 51.5034 and
        // -0.1276. This screen shows the address's own coordinates.
        deviceAt(51.50, -0.12);
        FakeGeocoder.answer.add(address("10 Downing St, London", "London", "England", "United Kingdom", 51.5034, -0.1276));
        AddressActivity a = Robolectric.buildActivity(AddressActivity.class).setup().get();
        idle();
        assertEquals("10 Downing St, London", text(a, R.id.tv_address));
        assertEquals("51.5034", text(a, R.id.tv_lat));
        assertEquals("-0.1276", text(a, R.id.tv_long));
    }

    // J11: typed coordinates are reverse-geocoded and the address panel appears.
    @Test
    public void addressFromTypedCoordinates() {
        FakeGeocoder.answer.add(address("Marine Drive, Mumbai", "Mumbai", "Maharashtra", "India", 18.94, 72.82));
        // getFromLocation ignores coordinates, so the typed values only have to pass the screen's
        // input checks to reach the panel.
        LocationByCordActivity a = Robolectric.buildActivity(LocationByCordActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_lat)).setText("18.94");
        ((EditText) a.findViewById(R.id.et_long)).setText("72.82");
        click(a, R.id.search);
        assertEquals(View.VISIBLE, a.findViewById(R.id.llAddress).getVisibility());
        assertEquals("Marine Drive, Mumbai", text(a, R.id.tv_address));
    }

    // J12 + J13: live address map marks the device, a tap finds an address, which opens the share
    // screen with address and coordinates; share sends the address, "show on map" the coordinates.
    @Test
    public void liveAddressTapThenShare() throws Exception {
        deviceAt(12.97, 77.59);
        FakeGeocoder.answer.add(address("MG Road, Bengaluru", "Bengaluru", "Karnataka", "India", 12.975, 77.606));
        ActivityLiveAddress live = Robolectric.buildActivity(ActivityLiveAddress.class).setup().get();
        idle();
        GoogleMap gm = live.googleMap;
        // Marker 0 is the device's last-known position, at zoom 16. A map tap later adds a second
        // marker.
        assertEquals(12.97, gm.markers.get(0).options.position.latitude, 1e-9);
        assertEquals(16f, gm.cameraZoom, 0f);

        // The tap's address lookup finishes asynchronously, so waitFor is needed before the panel
        // can be read.
        gm.click(new LatLng(12.975, 77.606));
        waitFor(() -> live.findViewById(R.id.llAddress).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, live.findViewById(R.id.llAddress).getVisibility());
        assertEquals("MG Road, Bengaluru", text(live, R.id.txtAddress));
        assertEquals(2, gm.markers.size());

        // Tapping the address panel starts the share screen. Its intent carries the address and
        // the tapped coordinates, which the rebuilt screen shows.
        click(live, R.id.llAddress);
        Intent intent = nextScreen();
        assertEquals(ActivityShareAddress.class.getName(), intent.getComponent().getClassName());
        ActivityShareAddress share = Robolectric.buildActivity(ActivityShareAddress.class, intent).setup().get();
        assertEquals("MG Road, Bengaluru", text(share, R.id.txtAddress));
        assertEquals("12.975", text(share, R.id.txtLatitude));
        assertEquals("77.606", text(share, R.id.txtLongitude));

        click(share, R.id.llShare);
        // Share starts ACTION_SEND directly, so the next started activity is read without skipping
        // any.
        Intent send = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("MG Road, Bengaluru", send.getStringExtra(Intent.EXTRA_TEXT));

        click(share, R.id.llShowOnMap);
        Intent map = nextScreen();
        assertEquals(ActivityCurrentLocationMap.class.getName(), map.getComponent().getClassName());
        // The tapped latitude travels as the addrLat extra. The default of 0 would fail this check
        // if the extra were missing.
        assertEquals(12.975, map.getDoubleExtra("addrLat", 0), 1e-9);
    }

    // J14: the nearby-places grid lists the categories; a tile searches the maps app for it.
    @Test
    public void nearbyPlaceTileSearchesMaps() {
        NearByPlaceActivity a = Robolectric.buildActivity(NearByPlaceActivity.class).setup().get();
        RecyclerView grid = a.findViewById(R.id.rvplaceTypeList);
        // The grid holds 29 categories, and the tile at position 2 is "Bank".
        assertEquals(29, grid.getAdapter().getItemCount());
        View tile = grid.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("Bank", ((TextView) tile.findViewById(R.id.ip_tv_name)).getText().toString());
        tile.performClick();
        idle();
        Intent view = shadowOf(app).getNextStartedActivity();
        // Skips any non-VIEW activity started first, such as an ad screen, then expects a geo URI
        // centred on 0,0 with the category as the query.
        while (view != null && !Intent.ACTION_VIEW.equals(view.getAction())) {
            view = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(view);
        assertEquals("geo:0,0?q=Bank", view.getDataString());
    }

    // J1 + J10: each hub tile opens its screen (after the interstitial).
    @Test
    public void hubTilesOpenTheirScreens() {
        MobileNumberLocatorActivity numbers = Robolectric.buildActivity(MobileNumberLocatorActivity.class).setup().get();
        // Tile ids and expected screens are paired by index, so both arrays must stay the same
        // length and order. Each click may go through the interstitial first, which is why
        // nextScreen is used.
        int[] numberTiles = {R.id.am_mobile_locator, R.id.am_locator_setting, R.id.am_isd_codes, R.id.am_serach_mobile};
        Class<?>[] numberTargets = {STDActivity.class, LiveLocationInfoActivity.class, ISDActivity.class, MobileFinderActivity.class};
        for (int i = 0; i < numberTiles.length; i++) {
            click(numbers, numberTiles[i]);
            assertEquals(numberTargets[i].getName(), nextScreen().getComponent().getClassName());
        }
        LocationMainActivity location = Robolectric.buildActivity(LocationMainActivity.class).setup().get();
        int[] locationTiles = {R.id.am_live_location, R.id.am_compass, R.id.am_find_location, R.id.am_gps_time};
        Class<?>[] locationTargets = {AddressActivity.class, ActivityCompassCategory.class, LocationByCordActivity.class, BankBalanceActivity.class};
        for (int i = 0; i < locationTiles.length; i++) {
            click(location, locationTiles[i]);
            assertEquals(locationTargets[i].getName(), nextScreen().getComponent().getClassName());
        }
    }

    // Rule: the 5-digit table wins; a prefix missing there falls back to the 4-digit table; a prefix
    // in neither gives "Try Again" and no map link.
    @Test
    public void prefixTablesFiveThenFourDigits() throws Exception {
        // The 5-digit table is tried first, so "9444012345" finds its entry there. "9447012345"
        // has no match in that table and falls back to the 4-digit table, which gives a state
        // instead of a city.
        MobileFinderActivity five = search("9444012345");
        assertEquals("BSNL", text(five, R.id.amf_operator));
        assertEquals("Chennai", text(five, R.id.amf_location));

        MobileFinderActivity four = search("9447012345");
        assertEquals("BSNL", text(four, R.id.amf_operator));
        assertEquals("Kerala", text(four, R.id.amf_location));

        MobileFinderActivity none = search("7012345678");
        // A number in neither table gives "Try Again" in both fields, and the map link stays
        // hidden because there is no place to geocode.
        assertEquals("Try Again", text(none, R.id.amf_operator));
        assertEquals("Try Again", text(none, R.id.amf_location));
        assertEquals(View.GONE, none.findViewById(R.id.tvShowOnMap).getVisibility());
    }

    // J2 side actions and result reset: dial and add-contact carry the typed number; editing the
    // number hides the map link, another country hides the result card.
    @Test
    public void sideActionsAndResultReset() throws Exception {
        FakeGeocoder.answer.add(address("Kolkata, West Bengal, India", "Kolkata", "West Bengal", "India", 22.57, 88.36));
        MobileFinderActivity a = search("9830012345");
        click(a, R.id.amf_iv_call);
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial URI must carry the input's exact text, so the expected value is read from
        // phoneNumberInput rather than written as a literal.
        assertEquals("tel:" + a.phoneNumberInput.getText(), dial.getDataString());
        click(a, R.id.amf_iv_add_contact);
        Intent contact = shadowOf(app).getNextStartedActivity();
        assertEquals("com.android.contacts.action.SHOW_OR_CREATE_CONTACT", contact.getAction());
        assertTrue(contact.getBooleanExtra("com.android.contacts.action.FORCE_CREATE", false));

        assertEquals(View.VISIBLE, a.findViewById(R.id.tvShowOnMap).getVisibility());
        // Editing the number makes the shown result stale. The map link hides at once, without
        // idle, so the hiding happens inside the text-change callback.
        a.phoneNumberInput.append("9");
        assertEquals(View.GONE, a.findViewById(R.id.tvShowOnMap).getVisibility());
        a.countryCodePicker.setCountryForNameCode("GB");
        // idle lets the picker's country-change listener run, and that listener hides the whole
        // result card.
        idle();
        assertEquals(View.GONE, a.findViewById(R.id.amf_cl_detail).getVisibility());
    }

    // Rule: a code shared by several countries finds its main country; names read as written.
    @Test
    public void isdSharedCodesFindMainCountry() {
        ISDActivity a = Robolectric.buildActivity(ISDActivity.class).setup().get();
        // +1 and +7 are shared by several countries, and the search must return the main country
        // listed here. A name containing "&" is matched exactly as typed.
        String[][] byCode = {{"+1", "United States"}, {"+7", "Russian Federation"}, {"+44", "United Kingdom"}};
        for (String[] c : byCode) {
            ((EditText) a.findViewById(R.id.etSearch)).setText(c[0]);
            click(a, R.id.btnSearch);
            assertEquals(c[1], text(a, R.id.tvCountryName));
        }
        click(a, R.id.tvByCountry);
        ((EditText) a.findViewById(R.id.etSearch)).setText("Trinidad & Tobago");
        click(a, R.id.btnSearch);
        assertEquals("+1", text(a, R.id.tvIsdCode));
    }

    // Rule: when geocoding the circle fails, the country is geocoded instead and the map link still appears.
    @Test
    public void geocodeFailureFallsBackToCountry() throws Exception {
        // failFor makes the circle lookup throw. The single answer then serves the country lookup,
        // so the latitude 22.35 comes from the second call.
        FakeGeocoder.failFor = "Delhi";
        FakeGeocoder.answer.add(address("India", null, null, "India", 22.35, 78.67));
        MobileFinderActivity a = search("9810012345");
        // The fallback lookup finishes after the operator text appears, so the test waits again,
        // this time for the map link.
        waitFor(() -> a.findViewById(R.id.tvShowOnMap).getVisibility() == View.VISIBLE);
        assertEquals(java.util.Arrays.asList("Delhi", "India"), FakeGeocoder.names);
        assertEquals(22.35, a.latitude, 1e-9);
    }

    // Rule: without the location grant the screen asks for it; the grant then fills the address.
    @Test
    public void addressAfterPermissionGrant() {
        deviceAt(51.50, -0.12);
        // deviceAt granted fine location. Denying it again leaves only coarse, so the screen asks
        // for fine location during setup.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        FakeGeocoder.answer.add(address("10 Downing St, London", "London", "England", "United Kingdom", 51.5034, -0.1276));
        AddressActivity a = Robolectric.buildActivity(AddressActivity.class).setup().get();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse("10 Downing St, London".equals(text(a, R.id.tv_address)));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Robolectric does not deliver the permission result by itself, so the test grants the
        // permission and then calls the callback. A result of 0 equals
        // PackageManager.PERMISSION_GRANTED.
        a.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{0});
        idle();
        assertEquals("10 Downing St, London", text(a, R.id.tv_address));
    }

    // Rule: an invalid number is refused with a toast, the result card stays hidden, no lookup runs.
    @Test
    public void invalidNumberRefused() {
        MobileFinderActivity a = Robolectric.buildActivity(MobileFinderActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.ccpEtNumber)).setText("12345");
        click(a, R.id.amf_search_Number);
        assertEquals("Number is invalid\n Please enter correct number", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, a.findViewById(R.id.amf_cl_detail).getVisibility());
        assertFalse("Searching".contentEquals(a.operatorText.getText()));
    }

    // Error path: the server knows the country but not the operator prefix -> local tables answer.
    @Test
    public void unknownOperatorOnServerFallsBackToLocalTables() throws Exception {
        StandInServers.startAll();
        AccessKeyStore.editor.putString("ACCESS_KEY", "test-key").commit();
        // The server knows this number's country but not its operator prefix, so the operator and
        // circle shown come from the local tables.
        MobileFinderActivity a = search("9443012345");
        assertEquals("BSNL", text(a, R.id.amf_operator));
        assertEquals("Tamil Nadu", text(a, R.id.amf_location));
    }

    // Error paths: no location provider -> error toast; GPS off on the live map -> "Please enable GPS.";
    // bad typed coordinates are refused each with its own message.
    @Test
    public void locationErrors() {
        // Permissions are granted but location is off, so each screen reaches its own
        // disabled-location branch. The latest toast is read right after each screen to tell the
        // messages apart.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(false);
        Robolectric.buildActivity(LiveLocationInfoActivity.class).setup();
        idle();
        assertEquals("Error while getting Live Location info", ShadowToast.getTextOfLatestToast());
        Robolectric.buildActivity(ActivityLiveAddress.class).setup();
        idle();
        assertEquals("Please enable GPS.", ShadowToast.getTextOfLatestToast());

        LocationByCordActivity cord = Robolectric.buildActivity(LocationByCordActivity.class).setup().get();
        // The rows run in order on the same screen. Each toast replaces the previous one, so every
        // row checks its own message. The checks cover empty fields, latitude beyond 90, longitude
        // beyond 180 and text that does not parse. The last row passes every check, but the answer
        // list is empty, so the lookup finds nothing.
        String[][] cases = {
                {"18.9", "", "Please Enter Longitude"},
                {"", "72.8", "Please Enter Latitude"},
                {"95", "72.8", "Enter Correct Latitude"},
                {"18.9", "181", "Enter Correct Longitude"},
                {"-", "72.8", "Enter Correct Latitude"}, // no number: the field's message, not a crash
                {"18.9", ".", "Enter Correct Longitude"},
                {"18.9", "72.8", "Problem while finding location"}, // geocoder finds nothing
        };
        for (String[] c : cases) {
            ((EditText) cord.findViewById(R.id.et_lat)).setText(c[0]);
            ((EditText) cord.findViewById(R.id.et_long)).setText(c[1]);
            click(cord, R.id.search);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
    }

    // Rule: live location info shows the device's own fix, also when no address is found for it.
    @Test
    public void liveLocationInfoShowsFixWithoutAddress() {
        deviceAt(18.52, 73.86);
        // No answer is set, so the reverse lookup returns an empty list. Both coordinates must
        // still be shown from the device fix.
        LiveLocationInfoActivity a = Robolectric.buildActivity(LiveLocationInfoActivity.class).setup().get();
        idle();
        assertEquals("18.52", text(a, R.id.tv_latitude));
        assertEquals("73.86", text(a, R.id.tv_longitude));
    }

    // Rule: the table lines stay apart, so a number whose prefix is in neither table (Rotterdam,
    // +31 10 981 2345) matches nothing across a line end and gives "Try Again".
    @Test
    public void prefixNotMatchedAcrossTableLines() throws Exception {
        MobileFinderActivity a = Robolectric.buildActivity(MobileFinderActivity.class).setup().get();
        // The country is switched to NL before the number is typed, so the lookup uses that
        // country's code with a prefix found in no table. A match that ran across two table lines
        // would show some operator instead of "Try Again".
        a.countryCodePicker.setCountryForNameCode("NL");
        idle();
        ((EditText) a.findViewById(R.id.ccpEtNumber)).setText("109812345");
        click(a, R.id.amf_search_Number);
        waitFor(() -> !"Searching".contentEquals(a.operatorText.getText()) && !a.operatorText.getText().toString().isEmpty());
        assertEquals("Try Again", text(a, R.id.amf_operator));
        assertEquals("Try Again", text(a, R.id.amf_location));
    }

    /** Notes whether the reverse lookup ran on the main thread. */
    @Implements(Geocoder.class)
    public static class ThreadNotingGeocoder extends FakeGeocoder {
        /**
         * Null until a reverse lookup runs, so the FALSE check also fails if no lookup happened.
         * It is volatile because the lookup's thread writes it and the test thread reads it.
         */
        static volatile Boolean onMainThread;

        @Override
        @Implementation
        protected List<Address> getFromLocation(double lat, double lon, int max) {
            // Records whether the calling thread is the main looper's thread, then delegates so
            // the answer stays FakeGeocoder's.
            onMainThread = Looper.getMainLooper().isCurrentThread();
            return super.getFromLocation(lat, lon, max);
        }
    }

    // Rule: the address of a tapped point is looked up off the main thread, so the map stays responsive.
    @Test
    @Config(shadows = ThreadNotingGeocoder.class)
    public void mapTapLooksUpAddressOffMainThread() throws Exception {
        // Reset because the static survives earlier tests. The method-level Config installs this
        // subclass in place of FakeGeocoder, and it still reads FakeGeocoder.answer.
        ThreadNotingGeocoder.onMainThread = null;
        FakeGeocoder.answer.add(address("Park Street, Kolkata", "Kolkata", "West Bengal", "India", 22.55, 88.35));
        ActivityLiveAddress live = Robolectric.buildActivity(ActivityLiveAddress.class).setup().get();
        idle();
        live.googleMap.click(new LatLng(22.55, 88.35));
        waitFor(() -> live.findViewById(R.id.llAddress).getVisibility() == View.VISIBLE);
        assertEquals("Park Street, Kolkata", text(live, R.id.txtAddress));
        assertEquals(Boolean.FALSE, ThreadNotingGeocoder.onMainThread);
    }

    // J5b: the find-number screen shows the table's operator and circle each in its own field.
    @Test
    public void findNumberScreenShowsOperatorAndCircle() throws Exception {
        // No access key is stored, so this screen answers from the local tables. No geocoder
        // answer is set because only the two text fields are checked.
        ActivityFindMobileNumber a = Robolectric.buildActivity(ActivityFindMobileNumber.class).setup().get();
        ((EditText) a.findViewById(R.id.ccpEtNumber)).setText("9810012345");
        click(a, R.id.amf_search_Number);
        waitFor(() -> a.findViewById(R.id.amf_cl_detail).getVisibility() == View.VISIBLE);
        assertEquals("Airtel", text(a, R.id.amf_operator));
        assertEquals("Delhi", text(a, R.id.amf_location));
    }
}
