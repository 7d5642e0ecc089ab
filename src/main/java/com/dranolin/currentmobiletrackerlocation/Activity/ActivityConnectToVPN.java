/*
 * Sets up a VPN client and a connect screen that shows the connection status, traffic, and the
 * chosen country. onCreate saves the host and carrier id into shared preferences, creates the
 * notification channel, registers three transports and builds vpnClient; then, depending on
 * AccessKeyStore.getVpnMode, it either connects at once or shows the buttons. A country-list
 * request is filtered against the bundled country_flag.json into countries, which both the picker
 * dialog and the CONNECTED branch of onVpnStateChanged read. connectVpn logs in anonymously and
 * hands on to VpnPermissionCallback. The listeners registered in onStart feed onTrafficUpdate and
 * onVpnStateChanged until onDestroy removes them.
 */
package com.dranolin.currentmobiletrackerlocation.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.AccessKeyStore;
import ads.AdHelper;

import adapter.CountryAdapter;

import app.handlers.DialogActionClickListener;
import app.handlers.DialogDismissListener;
import app.handlers.VpnDialogCallback;

import app.vpn.tasks.VpnState;

import callbacks.CompletionCallback;
import callbacks.ResultCallback;
import callback.TrafficListener;
import callback.VpnStateListener;

import androidx.appcompat.app.AppCompatActivity;

import errors.VpnException;

import hydra.ListenerDispatcher;

import auth.AuthMethod;

import model.CountryItem;

import results.CountryListResult;
import results.LoginResult;
import results.TrafficResult;

import servers.ServerCountry;

import transports.TransportFactory;

import vpn.tasks.CallbackAdapter;
import vpn.tasks.TransportConfig;
import vpn.tasks.VpnCallbackAdapter;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.f0_2;
import com.anchorfree.sdk.g0_2;
import com.bumptech.glide.Glide;
import com.dranolin.currentmobiletrackerlocation.AdUtil.MyApp;
import com.dranolin.currentmobiletrackerlocation.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityConnectToVPN extends AppCompatActivity implements TrafficListener, VpnStateListener {

    public Activity activity;
    public ImageView connectImage, countryImage;
    public TextView uploadText, downloadText, statusText, countryText, skipText;
    public LinearLayout startLayout, vpnButtonsLayout;
    public ConstraintLayout trafficLayout, selectCountryLayout;
    public AppCompatButton startButton;
    public Button nextButton;

    /**
     * Assigned once in onCreate; connectVpn dereferences it, so connectVpn must not run before
     * that assignment.
     */
    public g0_2 vpnClient;
    public List<ServerCountry> serverList;
    /**
     * Shown by connectVpn and dismissed either on login failure or by the IDLE and CONNECTED
     * branches of onVpnStateChanged, so a state that never reaches those leaves it on screen.
     */
    public Dialog progressDialog;
    /**
     * Matched ignoring case against each country code in the CONNECTED branch to choose the
     * displayed name and flag.
     */
    public String selectedCode = "";

    /**
     * Stays null until the country-list request succeeds with a non-empty list; the picker and the
     * CONNECTED branch both check for null before use.
     */
    public ArrayList<CountryItem> countries;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connect_to_vpn);

        activity = this;

        connectImage = findViewById(R.id.actv_img_Connect);
        uploadText = findViewById(R.id.tvUpload);
        downloadText = findViewById(R.id.tvDownload);
        statusText = findViewById(R.id.tvVPNStatus);
        vpnButtonsLayout = findViewById(R.id.llVpnButtons);
        selectCountryLayout = findViewById(R.id.clSelectCountry);
        countryText = findViewById(R.id.tvSelectCountry);
        countryImage = findViewById(R.id.imgCountry);
        nextButton = findViewById(R.id.btnNext);
        skipText = findViewById(R.id.tvSkip);
        trafficLayout = findViewById(R.id.clTraffic);
        startButton = findViewById(R.id.btnStart);
        startLayout = findViewById(R.id.llStart);

        // Built once and reused for every connect attempt, rather than created per call.
        progressDialog = new Dialog(activity);
        progressDialog.setContentView(R.layout.dialog_layout_progress_bar);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.getWindow().setGravity(Gravity.CENTER);

        // vpn
        String hostKey = AccessKeyStore.getHostUrl();
        String carrierID = AccessKeyStore.getCarrierId();

        // An empty host or carrier id removes the stored key instead of writing an empty string,
        // so no value from an earlier run is left behind.
        SharedPreferences sharedPreferences = getSharedPreferences("NORTHGHOST_SHAREDPREFS", MODE_PRIVATE);
        boolean isEmpty = TextUtils.isEmpty(hostKey);
        if (isEmpty) {
            sharedPreferences.edit().remove("com.northghost.afvclient.STORED_HOST_KEY").apply();
        } else {
            sharedPreferences.edit().putString("com.northghost.afvclient.STORED_HOST_KEY", hostKey).apply();
        }
        isEmpty = TextUtils.isEmpty(carrierID);
        if (isEmpty) {
            sharedPreferences.edit().remove("com.northghost.afvclient.CARRIER_ID_KEY").apply();
        } else {
            sharedPreferences.edit().putString("com.northghost.afvclient.CARRIER_ID_KEY", carrierID).apply();
        }


        // Notification channels exist only from API 26, so older devices skip this; the channel id
        // is "vpn".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final NotificationChannel privateChannel = new NotificationChannel("vpn", "Sample VPN", NotificationManager.IMPORTANCE_DEFAULT);
            privateChannel.setDescription("VPN notification");
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(privateChannel);
        }
        // The three transport configs are added in primary, secondary, tertiary order and passed
        // as one list.
        final ArrayList<TransportConfig> transports = new ArrayList<TransportConfig>();
        transports.add(TransportFactory.primaryTransport());
        transports.add(TransportFactory.secondaryTransport());
        transports.add(TransportFactory.tertiaryTransport());
        f0_2.i(transports, CompletionCallback.DEFAULT);
        f0_2.h(2);

        // The builder fields are set directly: the host goes into list b and the carrier id into
        // a, both read again from AccessKeyStore.
        ClientInfo.Builder builder = ClientInfo.newBuilder();
        String savedHost = AccessKeyStore.getHostUrl();
        builder.b.add(savedHost);
        builder.a = AccessKeyStore.getCarrierId();

        f0_2.d();
        vpnClient = f0_2.f(builder.a());

        // Mode 0 connects immediately and shows only the start layout. Any other mode shows the
        // buttons, with skip visible only when the VPN_CLOSE_BUTTON preference equals 1 (default
        // 0).
        if (AccessKeyStore.getVpnMode() == 0) {
            connectVpn();
            vpnButtonsLayout.setVisibility(View.GONE);
            startLayout.setVisibility(View.VISIBLE);
        } else {
            int isSkipShow = AccessKeyStore.preferences.getInt("VPN_CLOSE_BUTTON", 0);
            if (isSkipShow == 1) {
                skipText.setVisibility(View.VISIBLE);
            } else {
                skipText.setVisibility(View.GONE);
            }
            startLayout.setVisibility(View.GONE);
            vpnButtonsLayout.setVisibility(View.VISIBLE);
        }

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdHelper.showInterstitial(ActivityConnectToVPN.this, new ListenerDispatcher(ActivityConnectToVPN.this, 2));
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdHelper.showInterstitial(ActivityConnectToVPN.this, new CallbackAdapter(ActivityConnectToVPN.this, 3));
            }
        });

        skipText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdHelper.showInterstitial(ActivityConnectToVPN.this, new VpnCallbackAdapter(ActivityConnectToVPN.this, 9));
            }
        });

        // vpn methods
        f0_2.e()
                .b()
                .c(new ResultCallback<CountryListResult>() {
                    @Override
                    public void onSuccess(@Nullable CountryListResult result) {
                        if (result != null) {
                            List<ServerCountry> servers = result.getCountries();
                            if (servers != null) {
                                // An empty server list leaves countries null, so the picker stays
                                // closed.
                                if (servers.size() != NONE) {
                                    servers.toString();
                                    countries = new ArrayList<>();
                                    // filters only countries that available in server list
                                    String json = null;
                                    try {
                                        // If reading the asset fails, json stays null and
                                        // countries remains an empty list.
                                        InputStream inputStream = activity.getAssets().open("country_flag.json");
                                        int size = inputStream.available();
                                        byte[] buffer = new byte[size];
                                        inputStream.read(buffer);
                                        inputStream.close();
                                        json = new String(buffer, "UTF-8");
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                    if (json != null) {
                                        try {
                                            JSONArray countryFlags = new JSONObject(json).getJSONArray("country_flag");
                                            if (countryFlags.length() != 0) {
                                                // For each server, every flag entry is scanned, so
                                                // countries follows server order. For example,
                                                // servers [us, de] against entries DE, FR, US give
                                                // [US, DE]; FR is dropped because no server has it.
                                                for (ServerCountry vpnServer : servers) {
                                                    for (int i = 0; i < countryFlags.length(); i++) {
                                                        JSONObject entry = countryFlags.getJSONObject(i);
                                                        String name = entry.getString("Name");
                                                        String code = entry.getString("Code");
                                                        String url = entry.getString("url");
                                                        // The comparison ignores case, so a server code "us"
                                                        // matches the entry "US".
                                                        if (vpnServer.getCountryCode().equalsIgnoreCase(code)) {
                                                            countries.add(new CountryItem(name, code, url));
                                                        }
                                                    }
                                                }
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            e.getMessage();
                                        }
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull VpnException gprException) {
                        gprException.getMessage();
                    }
                });

        selectCountryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens only when the reported state is not CONNECTED and countries is
                // non-empty; otherwise the tap does nothing visible.
                f0_2.g(new ResultCallback<VpnState>() {
                    @Override
                    public void onSuccess(@Nullable VpnState result) {
                        if (result != VpnState.CONNECTED) {
                            if (countries != null) {
                                if (countries.size() != NONE) {
                                    Dialog dia = new Dialog(activity);
                                    dia.setContentView(R.layout.popup);
                                    dia.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    dia.getWindow().setGravity(Gravity.CENTER);

                                    RecyclerView recyclerView = dia.findViewById(R.id.rcSelectCountry);
                                    // The adapter's callback receives both this screen and the
                                    // dialog it was opened from.
                                    CountryAdapter adapter = new CountryAdapter(countries, activity, new VpnDialogCallback(ActivityConnectToVPN.this, dia));
                                    recyclerView.setAdapter(adapter);
                                    recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

                                    dia.show();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull VpnException throwable) {
                        throwable.getMessage();
                    }
                });
            }
        });

        connectImage.setOnClickListener(new DisconnectHandler() {
            @Override
            public void onClick(View v) {
                f0_2.g(new DisconnectTask() {
                    @Override
                    public void onSuccess(@Nullable VpnState result) {
                        // When the state is anything but CONNECTED, the tap connects; when it is
                        // CONNECTED, control passes to ConnectedCallback with the tag "m_ui".
                        if (result != VpnState.CONNECTED) {
                            connectVpn();
                        } else {
                            // Here this is the DisconnectTask, not the activity; ConnectedCallback
                            // reaches the screen through owner and then outer.
                            f0_2.e().a().b("m_ui", new ConnectedCallback(this));
                        }
                    }

                    @Override
                    public void onFailure(@NonNull VpnException throwable) {
                        throwable.getMessage();
                    }
                });
            }
        });

    }

    public final void connectVpn() {
        progressDialog.show();
        // Logs in with the "anonymous" method before any connection is attempted.
        AuthMethod transport = new AuthMethod("anonymous");
        vpnClient.b().f(transport, new ConnectHandler() {
            @Override
            public void onSuccess(@Nullable LoginResult result) {
                result.getToken();

                // Here this is the ConnectHandler; VpnPermissionCallback reaches the screen
                // through its outer field.
                f0_2.e().b().a(new VpnPermissionCallback(this));
            }

            @Override
            public void onFailure(@NonNull VpnException gprException) {
                progressDialog.dismiss();

                Toast.makeText(ActivityConnectToVPN.this, "Problem while connecting to VPN", Toast.LENGTH_SHORT).show();

                gprException.getGprReason();
                // Only mode 1 reveals the next button after a failed login; in mode 0 the user
                // sees just the toast.
                if (AccessKeyStore.getVpnMode() == 1) {
                    nextButton.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onVpnError(@NonNull VpnException throwable) {
        throwable.getMessage();
    }

    @Override
    public void onTrafficUpdate(long uploadBytes, long downloadBytes) {
        // The labels are set at once from the listener arguments. The later traffic-request
        // callback writes the same captured two values again, not values taken from TrafficResult.
        String uploadSpeed = MyApp.formatBytes(uploadBytes, false);
        String downloadSpeed = MyApp.formatBytes(downloadBytes, false);

        uploadText.setText(uploadSpeed);
        downloadText.setText(downloadSpeed);

        f0_2.e()
                .b()
                .e(new ResultCallback<TrafficResult>() {
                    @Override
                    public void onSuccess(@Nullable TrafficResult result) {
                        String uploadSpeed = MyApp.formatBytes(uploadBytes, false);
                        String downloadSpeed = MyApp.formatBytes(downloadBytes, false);

                        uploadText.setText(uploadSpeed);
                        downloadText.setText(downloadSpeed);
                    }

                    @Override
                    public void onFailure(@NonNull VpnException throwable) {
                        throwable.getMessage();
                    }
                });
    }

    @Override
    public void onVpnStateChanged(VpnState state) {
        // The state argument is not read; the label comes from the VpnState that this callback
        // receives.
        f0_2.g(new ResultCallback<VpnState>() {
            @Override
            public void onSuccess(@Nullable VpnState result) {
                // States are matched by their position in VpnState
                switch (result.ordinal()) {
                    // Resets the screen to its unselected look: traffic is hidden and the
                    // placeholder text and earth icon return.
                    case 2:
                        statusText.setText("IDLE");
                        progressDialog.dismiss();

                        trafficLayout.setVisibility(View.GONE);
                        countryText.setText("Select Country");
                        countryImage.setImageResource(R.drawable.ic_earth);
                        break;
                    // These three ordinals share the CONNECTING label and leave the progress
                    // dialog showing.
                    case 4:
                    case 5:
                    case 6:
                        statusText.setText("CONNECTING");
                        break;

                    case 1:
                        statusText.setText("CONNECTED");
                        progressDialog.dismiss();

                        connectImage.setImageResource(R.drawable.vpn_off);
                        trafficLayout.setVisibility(View.VISIBLE);
                        // The loop does not stop at the first match, so if two items share the
                        // selected code, the later one's name and flag remain.
                        if (countries != null) {
                            for (int i = 0; i < countries.size(); i++) {
                                if (selectedCode.equalsIgnoreCase(countries.get(i).code)) {
                                    countryText.setText(countries.get(i).name);
                                    Glide.with(activity).load(countries.get(i).flagUrl).into(countryImage);
                                }
                            }
                        }
                        break;
                    case 3:
                        statusText.setText("PAUSED");
                        break;
                }
            }

            @Override
            public void onFailure(@NonNull VpnException throwable) {
                throwable.getMessage();
            }
        });
    }

    public void goToGetStart() {
        // Ads are preloaded before opening GetStartActivity; this screen is not finished, so it
        // stays on the back stack.
        AdHelper.preloadInterstitial(ActivityConnectToVPN.this);
        AdHelper.preloadAds(ActivityConnectToVPN.this);

        Intent intent = new Intent(activity, GetStartActivity.class);
        startActivity(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers this screen with the SDK for both listener interfaces it implements; onDestroy
        // reverses the same two registrations.
        f0_2.a(this);
        f0_2.b(this);
    }

    @Override
    public void onDestroy() {
        // The listeners added in onStart hold this screen; they go with it.
        f0_2.c(this);
        f0_2.j(this);
        super.onDestroy();
    }

    /**
     * Used as the empty count when checking the server and country list sizes.
     */
    public static final int NONE = 0;

    /** The login callback of connectVpn; the connect callbacks reach this screen through outer. */
    public abstract class ConnectHandler implements ResultCallback<LoginResult> {
        /**
         * Lets callbacks built from this handler reach the activity after this has been shadowed
         * by the anonymous class.
         */
        public final ActivityConnectToVPN outer = ActivityConnectToVPN.this;
    }

    /** The connect button's listener; its state callback (DisconnectTask) stops a connected VPN. */
    public abstract class DisconnectHandler implements View.OnClickListener {
        public final ActivityConnectToVPN outer = ActivityConnectToVPN.this;

        public abstract class DisconnectTask implements ResultCallback<VpnState> {
            /**
             * Gives DisconnectTask callbacks a path back to the handler and, through it, to the
             * activity.
             */
            public final DisconnectHandler owner = DisconnectHandler.this;
        }
    }

    @Override
    public void onBackPressed() {
        // Back never calls the superclass, so leaving the screen depends entirely on what the
        // confirm listener does.
        Dialog dialog = new Dialog(ActivityConnectToVPN.this, R.style.Theme_AppCompat_Light_Dialog_Alert);
        dialog.setContentView(R.layout.layout_exit_dialog);

        TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
        TextView confirm = dialog.findViewById(R.id.confirm);
        ViewGroup adsNative = dialog.findViewById(R.id.adsNative);
        AdHelper.showNativeAd(ActivityConnectToVPN.this, adsNative, false);

        // The cancel and confirm listeners are both given the code 0 together with this dialog.
        cancel.setOnClickListener(new DialogDismissListener(dialog, 0));
        confirm.setOnClickListener(new DialogActionClickListener(ActivityConnectToVPN.this, dialog, 0));

        dialog.show();
    }
}
