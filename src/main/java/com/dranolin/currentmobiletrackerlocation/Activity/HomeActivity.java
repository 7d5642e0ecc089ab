/*
 * Lets the user pick a country, starting from the name code "in". On start, it saves the choice to
 * the "allow_notify" preferences and then shows an interstitial, passing a ListenerDispatcher with
 * code 4. Creation also calls createDataBase on two CountryDatabase instances whose names come
 * from string resources. The "protected" key in the same preferences file decides whether the
 * brand checks below run on this creation. Those checks may launch a vendor settings activity
 * through AutoStartHelper.
 */
package com.dranolin.currentmobiletrackerlocation.Activity;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.hbb20.CountryCodePicker;
import com.dranolin.currentmobiletrackerlocation.R;

import java.io.IOException;
import java.util.Locale;

import ads.AdHelper;

import hydra.ListenerDispatcher;

import database.CountryDatabase;

import autostart.AutoStartHelper;

import kotlin.jvm.internal.Intrinsics;

/**
 * Country selection screen. It also creates two databases and, until the "protected" flag is set,
 * tries to open a vendor auto-start settings screen.
 */
public class HomeActivity extends AppCompatActivity {
    public TextView startText;
    public CountryCodePicker countryPicker;
    public CountryDatabase database1, database2;

    /** Start-button listener; ListenerDispatcher opens MainActivity from its outer activity after the ad. */
    public abstract class OpenMainListener implements View.OnClickListener {
        /**
         * outer is fixed when the listener is constructed, so code holding only the listener,
         * including the anonymous one in onCreate, can still reach this activity.
         */
        public final HomeActivity outer = HomeActivity.this;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        startText = findViewById(R.id.tvStart);
        countryPicker = findViewById(R.id.spin);
        // Stays false unless one of the vendor calls below returns without throwing; this value is
        // what gets stored under "protected".
        boolean isProtected = false;
        SharedPreferences shared = getSharedPreferences("allow_notify", MODE_PRIVATE);
        // Sets only the initial selection; whatever the user picks before tapping start replaces
        // it.
        countryPicker.setDefaultCountryUsingNameCode("in");
        ViewGroup nativeContainer = findViewById(R.id.bottom_banner_container);
        // The third argument is true here and on the coordinates screen but false on the other
        // screens; what it changes is decided inside AdHelper.
        AdHelper.showNativeAd(this, nativeContainer, true);

        startText.setOnClickListener(new OpenMainListener() {
            @Override
            public void onClick(View v) {
                // Read at click time rather than at creation, so it reflects the picker's current
                // selection.
                String countryCode = countryPicker.getSelectedCountryNameCode();
                // apply writes to disk in the background, but later reads through the same
                // SharedPreferences see both values at once.
                shared.edit()
                        .putString("CountryCode", countryCode)
                        .putBoolean("isCountrySet", true)
                        .apply();
                // Inside onClick, this is the anonymous OpenMainListener rather than HomeActivity,
                // so the dispatcher receives the listener and its outer field.
                AdHelper.showInterstitial(HomeActivity.this, new ListenerDispatcher(this, 4));
            }
        });

        database1 = new CountryDatabase(HomeActivity.this, getResources().getString(R.string.mydatabase1));
        database2 = new CountryDatabase(HomeActivity.this, getResources().getString(R.string.mydatabse2));

        // Both calls share one try, so an IOException from database1 skips
        // database2.createDataBase entirely, and onCreate still carries on.
        try {
            database1.createDataBase();

            database2.createDataBase();

        } catch (IOException e) {
            // The failure is only printed; nothing is shown to the user and this class does not
            // retry.
            e.printStackTrace();

        }

        // Opens the manufacturer's auto-start settings screen when it is installed
        if (!shared.getBoolean("protected", false)) {
            // Runs until a vendor screen has opened once. The result is saved under "protected",
            // even for an unlisted brand, so a brand with no listed app tries again next visit.
            AutoStartHelper obj = new AutoStartHelper();
            // The brand is lower-cased with the default locale before matching, so "Xiaomi"
            // becomes "xiaomi". A brand not listed below matches no branch, tries nothing and
            // leaves isProtected false.
            String manufacturer = Build.BRAND;
            // Each checkNotNullExpressionValue throws a NullPointerException carrying the given
            // text when the value is null, which would stop onCreate here.
            Intrinsics.checkNotNullExpressionValue(manufacturer, "Build.BRAND");
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "Locale.getDefault()");
            String lowerCase = manufacturer.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "(this as java.lang.String).toLowerCase(locale)");

            // Each branch first checks that the vendor package is installed; if it is not, nothing
            // is tried and the flag stays false. Within a branch, each later target is tried only
            // if the previous openAutoStartSettings call threw.
            if (Intrinsics.areEqual(lowerCase, "asus")) {
                if (obj.isPackageInstalled(this, "com.asus.mobilemanager")) {
                    try {
                        obj.openAutoStartSettings(
                                this,
                                "com.asus.mobilemanager",
                                "com.asus.mobilemanager.powersaver.PowerSaverSettings");
                        // Set only after the call returns, so a throw leaves it false and moves on
                        // to the fallback target.
                        isProtected = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        try {
                            obj.openAutoStartSettings(
                                    this,
                                    "com.asus.mobilemanager",
                                    "com.asus.mobilemanager.autostart.AutoStartActivity");
                            // Reached only after the power-saver call threw; if this one throws
                            // too, nothing else is tried for this brand.
                            isProtected = true;
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                }
            } else if (Intrinsics.areEqual(lowerCase, "xiaomi")
                    || Intrinsics.areEqual(lowerCase, "redmi")) {
                // Both brand strings lead to the same package and component, with no fallback
                // target.
                if (obj.isPackageInstalled(this, "com.miui.securitycenter")) {
                    try {
                        obj.openAutoStartSettings(
                                this,
                                "com.miui.securitycenter",
                                "com.miui.permcenter.autostart.AutoStartManagementActivity");
                        isProtected = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (Intrinsics.areEqual(lowerCase, "letv")) {
                if (obj.isPackageInstalled(this, "com.letv.android.letvsafe")) {
                    try {
                        obj.openAutoStartSettings(
                                this,
                                "com.letv.android.letvsafe",
                                "com.letv.android.letvsafe.AutobootManageActivity");
                        isProtected = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (Intrinsics.areEqual(lowerCase, "honor")) {
                // Uses the same package and first component as the huawei branch, but stops after
                // one failure instead of trying the startup manager list.
                if (obj.isPackageInstalled(this, "com.huawei.systemmanager")) {
                    try {
                        obj.openAutoStartSettings(
                                this,
                                "com.huawei.systemmanager",
                                "com.huawei.systemmanager.optimize.process.ProtectActivity");
                        isProtected = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (Intrinsics.areEqual(lowerCase, "huawei")) {
                if (obj.isPackageInstalled(this, "com.huawei.systemmanager")) {
                    try {
                        obj.openAutoStartSettings(
                                this,
                                "com.huawei.systemmanager",
                                "com.huawei.systemmanager.optimize.process.ProtectActivity");
                        isProtected = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Reached only when the ProtectActivity call threw; this second target is
                        // the only difference from the honor branch.
                        try {
                            obj.openAutoStartSettings(
                                    this,
                                    "com.huawei.systemmanager",
                                    "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity");
                            isProtected = true;
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                }
            } else if (Intrinsics.areEqual(lowerCase, "oppo")) {
                // The gate passes if either package is installed, but the first attempt still
                // targets com.coloros.safecenter. The com.oppo.safe target is reached only if that
                // first call throws.
                if (obj.isPackageInstalled(this, "com.coloros.safecenter")
                        || obj.isPackageInstalled(this, "com.oppo.safe")) {
                    try {
                        obj.openAutoStartSettings(
                                this,
                                "com.coloros.safecenter",
                                "com.coloros.safecenter.permission.startup.StartupAppListActivity");
                        isProtected = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        try {
                            obj.openAutoStartSettings(
                                    this,
                                    "com.oppo.safe",
                                    "com.oppo.safe.permission.startup.StartupAppListActivity");
                            isProtected = true;
                        } catch (Exception e2) {
                            e2.printStackTrace();
                            try {
                                // Third attempt, made only after both earlier calls threw. It goes
                                // back to the coloros package with a different component.
                                obj.openAutoStartSettings(
                                        this,
                                        "com.coloros.safecenter",
                                        "com.coloros.safecenter.startupapp.StartupAppListActivity");
                                isProtected = true;
                            } catch (Exception e3) {
                                e3.printStackTrace();
                            }
                        }
                    }
                }
            } else if (Intrinsics.areEqual(lowerCase, "vivo")) {
                // Same shape as the oppo branch: either package passes the gate, and the three
                // targets alternate between com.iqoo.secure and com.vivo.permissionmanager. Each
                // is reached only when all earlier ones threw.
                if (obj.isPackageInstalled(this, "com.iqoo.secure")
                        || obj.isPackageInstalled(this, "com.vivo.permissionmanager")) {
                    try {
                        obj.openAutoStartSettings(
                                this,
                                "com.iqoo.secure",
                                "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity");
                        isProtected = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        try {
                            obj.openAutoStartSettings(
                                    this,
                                    "com.vivo.permissionmanager",
                                    "com.vivo.permissionmanager.activity.BgStartUpManagerActivity");
                            isProtected = true;
                        } catch (Exception e2) {
                            e2.printStackTrace();
                            try {
                                obj.openAutoStartSettings(
                                        this,
                                        "com.iqoo.secure",
                                        "com.iqoo.secure.ui.phoneoptimize.BgStartUpManager");
                                isProtected = true;
                            } catch (Exception e3) {
                                e3.printStackTrace();
                            }
                        }
                    }
                }
            } else if (Intrinsics.areEqual(lowerCase, "nokia")) {
                if (obj.isPackageInstalled(this, "com.evenwell.powersaving.g3")) {
                    try {
                        obj.openAutoStartSettings(
                                this,
                                "com.evenwell.powersaving.g3",
                                "com.evenwell.powersaving.g3.exception.PowerSaverExceptionActivity");
                        isProtected = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (Intrinsics.areEqual(lowerCase, "samsung")) {
                // Like the nokia and oneplus branches, this one has a single target and no
                // fallback, so one throw leaves isProtected false for this run.
                if (obj.isPackageInstalled(this, "com.samsung.android.lool")) {
                    try {
                        obj.openAutoStartSettings(
                                this,
                                "com.samsung.android.lool",
                                "com.samsung.android.sm.ui.battery.BatteryActivity");
                        isProtected = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (Intrinsics.areEqual(lowerCase, "oneplus")) {
                if (obj.isPackageInstalled(this, "com.oneplus.security")) {
                    try {
                        obj.openAutoStartSettings(
                                this,
                                "com.oneplus.security",
                                "com.oneplus.security.chainlaunch.view.ChainLaunchAppListActivity");
                        isProtected = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // Save the protection status in SharedPreferences
            shared.edit().putBoolean("protected", isProtected).apply();
        }


    }
}
