/*
 * Prepares the VPN client and runs an anonymous connect as a chain of callbacks. initVpnSdk stores
 * the host and carrier id, creates the notification channel, passes transports and client info to
 * f0_2, and keeps the resulting client in vpnClient. connectAnonymously logs in with a
 * ConnectCallback. Its success leads through VpnLoginCallback, VpnConnectListener and
 * VpnStartCallback, each reaching back to this activity's serverList, selectedServerId and
 * activity fields. Every failure step calls the caller's onFinished and shows the same toast, and
 * only the final start step calls onConnected.
 */
package app.handlers;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import ads.AccessKeyStore;

import auth.AuthMethod;

import androidx.appcompat.app.AppCompatActivity;

import callbacks.CompletionCallback;
import callback.TrafficListener;
import callbacks.ResultCallback;
import callback.VpnStateListener;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.f0_2;
import com.anchorfree.sdk.g0_2;
import com.dranolin.currentmobiletrackerlocation.R;

import errors.VpnException;

import vpn.VpnConnectCallback;

import results.LoginResult;

import servers.ServerCountry;

import transports.TransportFactory;

import app.vpn.tasks.VpnState;

import vpn.tasks.TransportConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BaseConnectVpnActivity extends AppCompatActivity {
    public static final int STATE_IDLE;
    /**
     * Filled by VpnConnectListener with the country list from the server. It stays null until a
     * connect reaches that step.
     */
    public List<ServerCountry> serverList;
    public Activity activity;
    public g0_2 vpnClient;
    /**
     * Country code of the server to use. The empty string means none is chosen, and then
     * VpnConnectListener picks one at random from serverList.
     */
    public String selectedServerId = "";
    /** The listeners of the current start, taken off again in onStop. */
    private TrafficListener trafficListener;
    private VpnStateListener stateListener;

    static {
        STATE_IDLE = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_connect_vpn);
        // Kept so that the callback chain can show toasts and build intents with this activity as
        // the context.
        activity = this;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Both listeners are created anew on every start and stored before being passed to f0_2.a
        // and f0_2.b, so f0_2.c and f0_2.j receive the very same objects.
        f0_2.a(trafficListener = new TrafficListener() {
            @Override
            public void onTrafficUpdate(long in, long out) {
            }
        });
        f0_2.b(stateListener = new VpnStateListener() {
            @Override
            public void onVpnStateChanged(VpnState state) {
                // Each state change triggers an f0_2.g query. Its callbacks only read the reported
                // state ordinal or the error message.
                f0_2.g(new ResultCallback() {

                    @Override
                    public void onSuccess(Object result) {
                        ((VpnState) result).ordinal();
                    }

                    @Override
                    public void onFailure(VpnException vpnException) {
                        vpnException.getMessage();
                    }
                });
            }

            @Override
            public void onVpnError(VpnException vpnException) {

            }
        });
    }

    @Override
    public void onStop() {
        // Listeners are passed on before super.onStop, the reverse of onStart, where they are
        // added after super.onStart.
        f0_2.c(trafficListener);
        f0_2.j(stateListener);
        super.onStop();
    }

    public void initVpnSdk() {
        final String testHost = AccessKeyStore.getHost();
        final String testCarrierId = AccessKeyStore.getCarrierId();
        final SharedPreferences prefs = getSharedPreferences("NORTHGHOST_SHAREDPREFS", Context.MODE_PRIVATE);
        // TextUtils.isEmpty is true for both null and "", so a missing value removes the stored
        // key instead of writing an empty one.
        if (TextUtils.isEmpty(testHost)) {
            prefs.edit().remove("com.northghost.afvclient.STORED_HOST_KEY").apply();
        } else {
            prefs.edit().putString("com.northghost.afvclient.STORED_HOST_KEY", testHost).apply();

        }
        if (TextUtils.isEmpty(testCarrierId)) {
            prefs.edit().remove("com.northghost.afvclient.CARRIER_ID_KEY").apply();
        } else {
            prefs.edit().putString("com.northghost.afvclient.CARRIER_ID_KEY", testCarrierId).apply();
        }
        // NotificationChannel exists only from API 26, so older devices skip creating the channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final NotificationChannel channel =
                    new NotificationChannel("vpn", "Sample VPN", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("VPN notification");

            final NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }

        // Transports go in primary, secondary, tertiary order before being passed to f0_2.i.
        ArrayList<TransportConfig> transports = new ArrayList<TransportConfig>();

        transports.add(TransportFactory.primaryTransport());
        transports.add(TransportFactory.secondaryTransport());
        transports.add(TransportFactory.tertiaryTransport());

        f0_2.i(transports, CompletionCallback.DEFAULT);

        f0_2.h(2);

        // Compose client information object and set it to SDK
        ClientInfo.Builder builderClient = ClientInfo.newBuilder();
        // The host goes into builderClient.b and the carrier id into builderClient.a. These are
        // the same two values stored in preferences above.
        String host = AccessKeyStore.getHost();
        builderClient.b.add(host);
        builderClient.a = AccessKeyStore.getCarrierId();
        ClientInfo clientInfo = builderClient.a();
        f0_2.d();
        // vpnClient is assigned last, so a non-null value means the whole setup above has run.
        // connectAnonymously relies on this to decide whether to call initVpnSdk.
        vpnClient = f0_2.f(clientInfo);
    }

    public void connectAnonymously(VpnConnectCallback callback) {
        // Splash's offline path (config fetch failed) routes here from stored settings without initVpnSdk.
        if (vpnClient == null) initVpnSdk();
        // The ConnectCallback carries this activity and the caller's callback, so every later step
        // can reach both.
        AuthMethod authMethod = new AuthMethod("anonymous");
        vpnClient.b().f(authMethod, new ConnectCallback(this, callback));
    }

    // Handles the login result and then continues with the connection steps
    public class ConnectCallback implements ResultCallback {
        final BaseConnectVpnActivity owner;
        final VpnConnectCallback callback;

        public ConnectCallback(BaseConnectVpnActivity owner, VpnConnectCallback callback) {
            this.owner = owner;
            this.callback = callback;
        }

        @Override
        public void onSuccess(Object result) {
            LoginResult data = (LoginResult) result;
            data.getToken();
            BaseConnectVpnActivity activity = owner;
            VpnLoginCallback loginCallback = new VpnLoginCallback(this);
            Objects.requireNonNull(activity);
            // Next step: VpnLoginCallback receives a Boolean from this request and continues the
            // chain.
            f0_2.e().b().a(loginCallback);
        }

        @Override
        public void onFailure(VpnException error) {
            // onFinished is called before the toast, as in every failure branch of the chain.
            callback.onFinished();
            Activity activity = owner.activity;
            Toast.makeText(activity, "Problem while connecting to VPN", Toast.LENGTH_SHORT).show();
            error.getGprReason();
        }
    }
}
