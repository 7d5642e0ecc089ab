/*
 * Robolectric tests that drive the VPN connect screen, the VPN opt-in dialog, the splash routing
 * and the thank-you exit against local servers, checking view text and visibility, started
 * activities and services, and stored flags. Each test first writes VPN settings with
 * storedConfig, then builds an activity and polls with waitFor, which sleeps in real time and
 * advances the main looper so that background work and posted UI updates both move forward. setUp
 * starts the local servers and resets the tunnel. Splash runs through offlineSplash, so its
 * routing depends only on the stored settings.
 */
package com.dranolin.currentmobiletrackerlocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.anchorfree.sdk.f0_2;
import com.dranolin.currentmobiletrackerlocation.Activity.ActivityConnectToVPN;
import com.dranolin.currentmobiletrackerlocation.Activity.ActivityConnectVPNDialog;
import com.dranolin.currentmobiletrackerlocation.Activity.GetStartActivity;
import com.dranolin.currentmobiletrackerlocation.Activity.SplashActivity;
import com.dranolin.currentmobiletrackerlocation.Activity.ThankYouActivity;
import com.dranolin.currentmobiletrackerlocation.AdUtil.MyApp;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ads.AccessKeyStore;
import callbacks.CompletionCallback;
import server.StandInServers;

/** The VPN screens and the connect chain (notes 4-vpnui.md J1-J3), the Splash VPN routing and ThankYou's VPN stop. */
@RunWith(RobolectricTestRunner.class)
public class VpnJobsTest {
    /**
     * Every stored config points the VPN at this loopback address on port 18085.
     */
    private static final String VPN_URL = "http://127.0.0.1:18085/";
    /**
     * Read through shadowOf for started activities and services; getNextStartedActivity and
     * getNextStartedService consume each entry, so successive assertions see successive starts in
     * order.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        StandInServers.startAll();
        // Called here as well as after each test, so every test begins with the tunnel stopped
        // whatever ran before it.
        stopVpn();
    }

    /** The SDK's state outlives a test; leave the tunnel IDLE for the next one. */
    @After
    public void stopVpn() {
        // Skipped when f0_2.e() returns null; otherwise the main looper is idled so the callbacks
        // posted by the call run before the test continues or ends.
        if (f0_2.e() != null) {
            f0_2.e().a().b("test", CompletionCallback.DEFAULT);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The VPN settings as Splash stores them from the remote config. */
    private static void storedConfig(String vpnKey, int status, int button, int closeButton, boolean autoConnect) {
        // The three ints and the flag pick the route the tests assert: for example, status 2 with
        // autoConnect false opens the opt-in dialog, status 1 with button 1 shows the connect
        // buttons, and closeButton 1 adds Skip.
        AccessKeyStore.editor.putString("vpn_url", VPN_URL).putString("vpn_key", vpnKey).putInt("VPN_STATUS", status)
                .putInt("VPN_BUTTON", button).putInt("VPN_CLOSE_BUTTON", closeButton)
                .putBoolean("AUTO_CONNECT_VPN", autoConnect).apply();
    }

    /**
     * Polls at most 200 times at 50 ms, about ten seconds, and checks once before looping so a
     * condition that already holds costs no wait.
     */
    private static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        boolean reached = done.getAsBoolean();
        for (int i = 0; i < 200 && !reached; i++) {
            // The real sleep lets background threads make progress, and idleFor then moves the
            // looper clock 50 ms so that delayed and posted work runs on the main thread.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            reached = done.getAsBoolean();
        }
        // On timeout the failure message is the description passed in, naming the condition that
        // was never reached.
        assertTrue(what, reached);
    }

    /** Waits for the next activity the app starts and returns its intent. */
    private Intent nextStarted() throws InterruptedException {
        // A one-element array, because a lambda cannot assign a local variable; since
        // getNextStartedActivity consumes the entry, the intent must be captured in the same call
        // that tests it for null.
        Intent[] next = new Intent[1];
        waitFor("an activity is started", () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    private static String text(Activity activity, int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if the
        // view is missing.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean shown(Activity activity, int id) {
        // Only VISIBLE counts, so both INVISIBLE and GONE read as not shown.
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static ActivityConnectToVPN vpnScreen() {
        // setup runs create, start, resume and visible, so each call returns a new, fully resumed
        // screen with its own views.
        return Robolectric.buildActivity(ActivityConnectToVPN.class, new Intent(RuntimeEnvironment.getApplication(), ActivityConnectToVPN.class)).setup().get();
    }

    private static void connect(ActivityConnectToVPN screen) throws InterruptedException {
        // The same control both connects and disconnects, as the first test shows by clicking it
        // twice.
        screen.findViewById(R.id.actv_img_Connect).performClick();
        waitFor("VPN screen shows CONNECTED", () -> text(screen, R.id.tvVPNStatus).equals("CONNECTED"));
    }

    /** Starts Splash with the config server unreachable, so it routes by the VPN settings stored before. */
    private static SplashActivity offlineSplash() throws Exception {
        // Binding to port 0 takes a free port; closing the socket at the end of the try block
        // leaves nothing listening there, so requests to the config URL fail at once.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            MyApp.primaryKey = "http://127.0.0.1:" + closed.getLocalPort() + "/";
        }
        // Splash gets the package's launch intent, as it would when started from the launcher.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    @Test
    public void connectScreenLogsInConnectsDisconnectsAndPicksACountry() throws Exception {
        // Status 1 with button 1 and closeButton 0: the connect buttons are shown and Skip is not.
        storedConfig("local-carrier", 1, 1, 0, false);
        ActivityConnectToVPN screen = vpnScreen();
        assertTrue(shown(screen, R.id.llVpnButtons));
        assertFalse(shown(screen, R.id.tvSkip));

        connect(screen);
        assertTrue("traffic shown", shown(screen, R.id.clTraffic));
        assertEquals("0 B", text(screen, R.id.tvUpload));
        assertFalse(screen.progressDialog.isShowing());
        assertTrue("Next offered once connected", shown(screen, R.id.btnNext));
        // Connecting starts VpnStateService, and it is the first service recorded since the shadow
        // entries were consumed.
        assertEquals(VpnStateService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // The picker stays closed while connected.
        Dialog before = ShadowDialog.getLatestDialog();
        screen.findViewById(R.id.clSelectCountry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog is unchanged, which shows the click opened no picker.
        assertSame(before, ShadowDialog.getLatestDialog());

        screen.findViewById(R.id.actv_img_Connect).performClick();
        waitFor("VPN screen shows IDLE", () -> text(screen, R.id.tvVPNStatus).equals("IDLE"));
        assertFalse(shown(screen, R.id.clTraffic));
        assertEquals("Select Country", text(screen, R.id.tvSelectCountry));

        // Opened again (logged in now): the picker lists the server countries that have a flag entry.
        ActivityConnectToVPN again = vpnScreen();
        // The country list fills in asynchronously, so the picker is opened only after it has
        // arrived.
        waitFor("country list loaded", () -> again.countries != null);
        again.findViewById(R.id.clSelectCountry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView list = picker.findViewById(R.id.rcSelectCountry);
        // RecyclerView creates its rows only during measure and layout; 4000 px of height gives
        // room for all nine rows, so getChildCount covers the whole list.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<String> names = new ArrayList<>();
        View germany = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tvCountryName);
            names.add(name.getText().toString());
            if (name.getText().toString().equals("Germany")) germany = list.getChildAt(i);
        }
        // The order here is the order in which the adapter shows the countries.
        assertEquals(List.of("Canada", "Germany", "France", "United Kingdom", "India", "Japan", "Netherlands", "Singapore", "United States"), names);
        germany.performClick();
        assertFalse(picker.isShowing());
        // After a country is picked, connecting keeps that country's name in the selector instead
        // of going back to Select Country.
        connect(again);
        assertEquals("Germany", text(again, R.id.tvSelectCountry));
    }

    @Test
    public void connectScreenStartAndSkipGoToGetStart() throws Exception {
        // Mode 0: the screen connects by itself and offers only Start.
        storedConfig("local-carrier", 3, 0, 0, false);
        ActivityConnectToVPN auto = vpnScreen();
        assertTrue(shown(auto, R.id.llStart));
        assertFalse(shown(auto, R.id.llVpnButtons));
        waitFor("connects by itself", () -> text(auto, R.id.tvVPNStatus).equals("CONNECTED"));
        auto.findViewById(R.id.btnStart).performClick();
        assertEquals(GetStartActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The VPN is stopped before the second scenario, so the Skip case starts with the tunnel
        // idle.
        stopVpn();

        // Buttons mode with the close button on: Skip leaves without connecting.
        storedConfig("local-carrier", 1, 1, 1, false);
        ActivityConnectToVPN buttons = vpnScreen();
        assertTrue(shown(buttons, R.id.tvSkip));
        buttons.findViewById(R.id.tvSkip).performClick();
        assertEquals(GetStartActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Skip leaves the tunnel idle; it never connects.
        assertEquals("IDLE", text(buttons, R.id.tvVPNStatus));
    }

    @Test
    public void connectScreenLoginFailureShowsToastAndNextGoesOn() throws Exception {
        // With the key retired-carrier the login fails, which the toast and the IDLE status
        // confirm.
        storedConfig("retired-carrier", 1, 1, 0, false);
        ActivityConnectToVPN screen = vpnScreen();
        screen.findViewById(R.id.actv_img_Connect).performClick();
        // Next still appears after the failure, so the user is never stuck on this screen.
        waitFor("Next shown after the failed login", () -> shown(screen, R.id.btnNext));
        assertEquals("Problem while connecting to VPN", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.progressDialog.isShowing());
        assertEquals("IDLE", text(screen, R.id.tvVPNStatus));
        assertFalse(shown(screen, R.id.clTraffic));

        screen.findViewById(R.id.btnNext).performClick();
        assertEquals(GetStartActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void dialogTurnOnNowConnectsAndRemembersAutoConnect() throws Exception {
        // Status 2 without auto-connect: the dialog opens and waits for Turn On Now.
        storedConfig("local-carrier", 2, 0, 0, false);
        ActivityConnectVPNDialog screen = Robolectric.buildActivity(ActivityConnectVPNDialog.class, new Intent(app, ActivityConnectVPNDialog.class)).setup().get();
        Dialog dialog = screen.dialog;
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btnTurnOnNow).performClick();
        // While the connection is being made, the button is swapped for the loader.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.llLoading).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.btnTurnOnNow).getVisibility());

        assertEquals(GetStartActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(VpnStateService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // The auto-connect flag is saved only after a successful connect; the failure test checks
        // that it stays false.
        assertTrue(AccessKeyStore.preferences.getBoolean("AUTO_CONNECT_VPN", false));
    }

    @Test
    public void dialogLoginFailureGoesOnWithAToastAndAsksAgainNextStart() throws Exception {
        storedConfig("retired-carrier", 2, 0, 0, false);
        // Status 2 without auto-connect sends Splash to the dialog, which is then built from the
        // intent Splash started.
        offlineSplash();
        Intent opened = nextStarted();
        assertEquals(ActivityConnectVPNDialog.class.getName(), opened.getComponent().getClassName());
        ActivityConnectVPNDialog screen = Robolectric.buildActivity(ActivityConnectVPNDialog.class, opened).setup().get();
        screen.dialog.findViewById(R.id.btnTurnOnNow).performClick();
        assertEquals(GetStartActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("Problem while connecting to VPN", ShadowToast.getTextOfLatestToast());
        // A failed login starts no service.
        assertEquals("no VpnStateService without a connection", null, shadowOf(app).getNextStartedService());
        assertFalse("a failed connect is not remembered", AccessKeyStore.preferences.getBoolean("AUTO_CONNECT_VPN", false));

        // The flag is still false, so the next Splash start offers the dialog again.
        offlineSplash();
        assertEquals(ActivityConnectVPNDialog.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void splashAutoConnectRouteConnectsThenGoesToGetStart() throws Exception {
        // With auto-connect already stored, Splash skips the dialog, connects by itself and goes
        // on to GetStart.
        storedConfig("local-carrier", 2, 0, 0, true);
        offlineSplash();
        assertEquals(GetStartActivity.class.getName(), nextStarted().getComponent().getClassName());
        Intent service = shadowOf(app).getNextStartedService();
        assertNotNull("VpnStateService started by the connect", service);
        assertEquals(VpnStateService.class.getName(), service.getComponent().getClassName());
    }

    @Test
    public void splashRoutesByStoredVpnSettings() throws Exception {
        // status 1 with the button on, and any status but 0/1/2: the VPN screen.
        storedConfig("local-carrier", 1, 1, 0, false);
        offlineSplash();
        assertEquals(ActivityConnectToVPN.class.getName(), nextStarted().getComponent().getClassName());
        storedConfig("local-carrier", 3, 0, 0, false);
        offlineSplash();
        assertEquals(ActivityConnectToVPN.class.getName(), nextStarted().getComponent().getClassName());
        // status 2 without auto-connect: the opt-in dialog.
        storedConfig("local-carrier", 2, 0, 0, false);
        offlineSplash();
        assertEquals(ActivityConnectVPNDialog.class.getName(), nextStarted().getComponent().getClassName());
        // status 1 with the button off: connects silently, then GetStart.
        storedConfig("local-carrier", 1, 0, 0, false);
        offlineSplash();
        assertEquals(GetStartActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(VpnStateService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        stopVpn();
        // no VPN url: GetStart whatever the status, and nothing connects.
        AccessKeyStore.editor.putString("vpn_url", "").putInt("VPN_STATUS", 1).putInt("VPN_BUTTON", 1).apply();
        offlineSplash();
        assertEquals(GetStartActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(null, shadowOf(app).getNextStartedService());
    }

    @Test
    public void exitToThankYouStopsTheConnectedVpn() throws Exception {
        storedConfig("local-carrier", 1, 1, 0, false);
        ActivityConnectToVPN screen = vpnScreen();
        connect(screen);

        // Back brings up a confirmation dialog, and confirming starts ThankYou.
        screen.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        Intent thankYou = nextStarted();
        assertEquals(ThankYouActivity.class.getName(), thankYou.getComponent().getClassName());
        // The VPN is still connected here; it stops only once ThankYou is created.
        assertEquals("CONNECTED", text(screen, R.id.tvVPNStatus));
        Robolectric.buildActivity(ThankYouActivity.class, thankYou).setup();
        // The earlier screen still updates its status, so it sees the stop that ThankYou causes.
        waitFor("VPN screen shows IDLE after ThankYou", () -> text(screen, R.id.tvVPNStatus).equals("IDLE"));
        assertFalse(shown(screen, R.id.clTraffic));
    }

    @Test
    public void dialogOffersTurnOnNowAgainOnReturnFromGetStart() throws Exception {
        storedConfig("local-carrier", 2, 0, 0, false);
        var controller = Robolectric.buildActivity(ActivityConnectVPNDialog.class, new Intent(app, ActivityConnectVPNDialog.class)).setup();
        Dialog dialog = controller.get().dialog;
        dialog.findViewById(R.id.btnTurnOnNow).performClick();
        assertEquals(GetStartActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Back from GetStart: the screen comes back with the button, not an endless loader.
        controller.pause().stop().restart().start().resume();
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.btnTurnOnNow).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.llLoading).getVisibility());
        dialog.findViewById(R.id.btnTurnOnNow).performClick();
        assertEquals(GetStartActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void closedVpnScreenNoLongerFollowsTheVpn() throws Exception {
        storedConfig("local-carrier", 1, 1, 0, false);
        var closed = Robolectric.buildActivity(ActivityConnectToVPN.class, new Intent(app, ActivityConnectToVPN.class)).setup();
        // This screen is destroyed before any connect takes place.
        closed.pause().stop().destroy();

        connect(vpnScreen());
        // The destroyed screen's views stay IDLE while the new screen connects, which shows it
        // stopped following VPN state when it was destroyed.
        assertEquals("IDLE", text(closed.get(), R.id.tvVPNStatus));
        assertFalse(shown(closed.get(), R.id.clTraffic));
    }
}
