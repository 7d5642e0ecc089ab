/*
 * Looks up the carrier and region for a typed phone number and can show that region on a map.
 * onCreate ties the country picker to the number field, and a search tap continues through
 * FinderSearchListener only when the picker reports a valid full number. LookupTask, running off
 * the main thread, shortens 11- to 13-character numbers to ten and finds a 5- or 4-digit prefix in
 * the data5.txt or data4.txt assets. It parses operator and location and posts the outcome with
 * runOnUiThread. geocodeAddress turns a place name into latitude and longitude, and onClick needs
 * both non-zero before the map link acts.
 */
package com.dranolin.currentmobiletrackerlocation.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hbb20.CountryCodePicker;
import com.dranolin.currentmobiletrackerlocation.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Objects;

import model.LookupRecord;

import app.handlers.CountryPickerListener;
import app.handlers.MobileFinderTextWatcher;
import app.handlers.MobileLocationListener;
import app.handlers.FinderSearchListener;

import ads.AdHelper;

public class MobileFinderActivity extends AppCompatActivity implements View.OnClickListener {

    public static final String TAG = MobileFinderActivity.class.getName();
    /**
     * Set to this in onCreate; LookupTask passes it to readAssetFile as the Context for opening
     * assets.
     */
    public Activity hostActivity;
    public TextView locationText, operatorText, showOnMapText;
    public ConstraintLayout detailLayout;
    public ImageView addContactButton, callButton, messageButton;
    public ImageView backButton, searchButton;
    public EditText phoneNumberInput;
    public CountryCodePicker countryCodePicker;
    public String currentNumber;
    /**
     * Second place name for geocodeAddress, used only after the first lookup throws.
     */
    public String fallbackLocation;
    /**
     * 0.0 doubles as "no point": geocodeAddress never stores a zero, and onClick ignores the map
     * link while either value is zero.
     */
    public double latitude, longitude;

    /**
     * Geocodes locationName to a single best match and stores it in latitude and longitude. A null
     * match or a zero latitude or longitude hides the map link, so a real point
     * at 0° is rejected too. An empty result list leaves the link and coordinates unchanged.
     * fallbackLocation is tried only when the first lookup throws, not when it finds nothing.
     */
    public static void geocodeAddress(MobileFinderActivity mobileFinderActivity, String locationName) {
        // A null activity fails here with NullPointerException, before any geocoding starts.
        Objects.requireNonNull(mobileFinderActivity);
        Geocoder geocoder = new Geocoder(mobileFinderActivity);
        try {
            // At most one match is requested; this call can throw, for example with IOException
            // when the geocoding service is unreachable, and any exception sends control to the
            // fallback below.
            List<Address> fromLocationName = geocoder.getFromLocationName(locationName, 1);
            if (!fromLocationName.isEmpty()) {
                Address address = fromLocationName.get(0);
                if (address == null || address.getLatitude() == 0.0d || address.getLongitude() == 0.0d) {
                    mobileFinderActivity.showOnMapText.setVisibility(View.GONE);
                } else {
                    address.getLatitude();
                    address.getLongitude();
                    mobileFinderActivity.latitude = address.getLatitude();
                    mobileFinderActivity.longitude = address.getLongitude();
                    mobileFinderActivity.showOnMapText.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
            // Retry with the fallback location name
            Geocoder fallbackGeocoder = new Geocoder(mobileFinderActivity);
            try {
                // If this lookup throws as well, the inner catch absorbs it, and latitude,
                // longitude and the link stay as they were.
                List<Address> fallbackResults = fallbackGeocoder.getFromLocationName(mobileFinderActivity.fallbackLocation, 1);
                if (!fallbackResults.isEmpty()) {
                    Address fallbackAddress = fallbackResults.get(0);
                    if (fallbackAddress == null || fallbackAddress.getLatitude() == 0.0d || fallbackAddress.getLongitude() == 0.0d) {
                        mobileFinderActivity.showOnMapText.setVisibility(View.GONE);
                    } else {
                        fallbackAddress.getLatitude();
                        fallbackAddress.getLongitude();
                        mobileFinderActivity.latitude = fallbackAddress.getLatitude();
                        mobileFinderActivity.longitude = fallbackAddress.getLongitude();
                        mobileFinderActivity.showOnMapText.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception e2) {
                e2.printStackTrace();
                e2.getMessage();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // These are separate ifs rather than else-if, but each compares against a different view
        // field, so one tap runs one branch.
        if (view == this.searchButton) {
            // isValidFullNumber judges the field registered with registerCarrierNumberEditText in
            // onCreate together with the selected country.
            if (this.countryCodePicker.isValidFullNumber()) {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                View currentFocus = getCurrentFocus();
                // With nothing focused, a new unattached View stands in so getWindowToken is never
                // called on null; that view's token is null, so the hide request then finds no
                // window.
                inputMethodManager.hideSoftInputFromWindow((currentFocus == null ? new View(this) : currentFocus)
                        .getWindowToken(), 0);
                // The search continues in FinderSearchListener once AdHelper finishes with the
                // interstitial.
                AdHelper.showInterstitial(this, new FinderSearchListener(this));
            } else {
                // An invalid number hides the previous result and the map link, so earlier details
                // are not left showing beside it.
                this.detailLayout.setVisibility(View.GONE);
                this.showOnMapText.setVisibility(View.GONE);
                Toast.makeText(this, "Number is invalid\n Please enter correct number", Toast.LENGTH_SHORT).show();
            }
        }
        if (view == this.addContactButton) {
            // Uses the raw field text; the FORCE_CREATE extra skips the contacts app's
            // confirmation prompt when no existing contact matches.
            Intent intent = new Intent("com.android.contacts.action.SHOW_OR_CREATE_CONTACT", Uri.parse("tel:" + phoneNumberInput.getText().toString()));
            intent.putExtra("com.android.contacts.action.FORCE_CREATE", true);
            startActivity(intent);
        }
        if (view == this.callButton) {
            // ACTION_DIAL only fills in the dialer, so no call permission is needed.
            Intent dialIntent = new Intent(Intent.ACTION_DIAL);
            dialIntent.setData(Uri.parse("tel:" + phoneNumberInput.getText().toString()));
            startActivity(dialIntent);
        }
        if (view == this.messageButton) {
            Intent insertIntent = new Intent(Intent.ACTION_INSERT);
            // Opens a raw-contact insert screen with the number prefilled through the "phone"
            // extra, the key of the contacts Insert.PHONE field.
            insertIntent.setType("vnd.android.cursor.dir/raw_contact");
            insertIntent.putExtra("phone", phoneNumberInput.getText().toString());
            startActivity(insertIntent);
        }
        if (view == this.backButton) {
            onBackPressed();
        }
        // Same non-zero rule as geocodeAddress, so the map action needs a stored geocoding result.
        if (view == this.showOnMapText && this.latitude != 0.0d && this.longitude != 0.0d) {
            AdHelper.showInterstitial(this, new MobileLocationListener(this));
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_mobile_finder);
        this.hostActivity = this;
        this.countryCodePicker = findViewById(R.id.spin);
        this.phoneNumberInput = findViewById(R.id.ccpEtNumber);
        CountryCodePicker picker = this.countryCodePicker;
        // Links the picker to the number field, so validation combines the typed digits with the
        // chosen country.
        picker.registerCarrierNumberEditText(this.phoneNumberInput);
        TextView nameText = findViewById(R.id.amf_name);
        this.locationText = findViewById(R.id.amf_location);
        this.operatorText = findViewById(R.id.amf_operator);
        ImageView profileImage = findViewById(R.id.amf_profile);
        this.searchButton = findViewById(R.id.amf_search_Number);
        this.callButton = findViewById(R.id.amf_iv_call);
        this.messageButton = findViewById(R.id.amf_iv_message);
        this.addContactButton = findViewById(R.id.amf_iv_add_contact);
        this.detailLayout = findViewById(R.id.amf_cl_detail);
        this.backButton = findViewById(R.id.amf_back);
        this.showOnMapText = findViewById(R.id.tvShowOnMap);
        // The default country comes from key CountryCode in the "allow_notify" preferences, or
        // "IN" when unset; resetToDefaultCountry then switches the selection to it.
        String countryCode = getSharedPreferences("allow_notify", MODE_PRIVATE).getString("CountryCode", "IN");
        this.countryCodePicker.setDefaultCountryUsingNameCode(countryCode);
        this.countryCodePicker.resetToDefaultCountry();
        this.countryCodePicker.setOnCountryChangeListener(new CountryPickerListener(this));
        this.searchButton.setOnClickListener(this);
        this.addContactButton.setOnClickListener(this);
        this.messageButton.setOnClickListener(this);
        this.callButton.setOnClickListener(this);
        this.backButton.setOnClickListener(this);
        this.showOnMapText.setOnClickListener(this);
        this.phoneNumberInput.addTextChangedListener(new MobileFinderTextWatcher(this));
        AdHelper.showNativeAd(this, (ViewGroup) findViewById(R.id.adsNative), false);
    }

    // Reads a text file from the assets, joining its lines
    public final String readAssetFile(Context context, String filename) {
        try {
            StringBuilder sb = new StringBuilder();
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(context.getAssets().open(filename)));
            boolean firstLine = true;
            while (true) {
                // readLine strips line terminators, and '\n' is added only between lines, so
                // "a\r\nb\n" becomes "a\nb" with no trailing newline.
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                if (firstLine) {
                    firstLine = false;
                } else {
                    sb.append('\n');
                }
                sb.append(readLine);
            }
            String content = sb.toString();
            try {
                // The reader is closed only on this success path; a failed close is ignored
                // because the content has already been read.
                bufferedReader.close();
            } catch (IOException e) {
                e.toString();
            }
            return content;
        } catch (IOException e) {
            e.getMessage();
            // A missing asset or a read error yields null, and LookupTask's indexOf on that null
            // then throws into its catch.
            return null;
        }
    }

    @Override
    public void onBackPressed() {
        AdHelper.showBackAd(this, new AdHelper.DismissListener() {
            @Override
            public void onDismiss() {
                MobileFinderActivity.super.onBackPressed();
            }
        });
    }

    public class LookupTask extends AsyncTask<String, Void, Void> {
        public final MobileFinderActivity outer = MobileFinderActivity.this;

        @Override
        public Void doInBackground(String... numbers) {
            String number = numbers[0];
            Objects.requireNonNull(number);
            // Drop leading prefix digits to keep the last 10 digits
            if (number.length() == 11) {
                number = number.substring(1, 11);
            }
            if (number.length() == 12) {
                number = number.substring(2, 12);
            }
            if (number.length() == 13) {
                number = number.substring(3, 13);
            }
            // The toast is posted but processing continues: with fewer than 5 characters
            // substring(0, 5) below throws and the catch posts TryAgainUpdater, while exactly 5
            // characters go on to the lookup.
            if (number == null || number.length() <= 5) {
                MobileFinderActivity.this.runOnUiThread(new MobileFinderUnknownToast(this));
            }
            try {
                // For "1234567890" the keys are "12345" and "1234".
                String longPrefix = number.substring(0, 5);
                String shortPrefix = number.substring(0, 4);
                // Both assets are read in full on every lookup.
                String data5Content = readAssetFile(MobileFinderActivity.this.hostActivity, "data5.txt");
                String data4Content = readAssetFile(MobileFinderActivity.this.hostActivity, "data4.txt");
                // indexOf finds the first occurrence anywhere in the file, not only at a line
                // start; the 4-digit table is consulted only when the 5-digit key is absent.
                int indexOf = data5Content.indexOf(longPrefix);
                String record = null;
                if (indexOf == -1) {
                    int shortIndexOf = data4Content.indexOf(shortPrefix);
                    // A prefix in neither table has no record.
                    if (shortIndexOf == -1) {
                        MobileFinderActivity.this.runOnUiThread(new TryAgainUpdater(this));
                        MobileFinderActivity.this.runOnUiThread(new MobileFinderUnknownToast(this));
                        return null;
                    }
                    // A record follows its key and one separator, so its text starts 5 past a
                    // 4-digit key or 6 past a 5-digit key. The window ends 100 characters after
                    // the key's start, or at the end of the file.
                    record = data4Content.substring(shortIndexOf + 5, Math.min(data4Content.length(), 100 + shortIndexOf));
                } else {
                    // A key at index 200 gives substring(206, 300), which is 94 characters; a key
                    // that ends the file makes the start exceed the length, and the resulting
                    // exception lands in the catch.
                    record = data5Content.substring(indexOf + 6, Math.min(data5Content.length(), indexOf + 100));
                }
                LookupRecord lookupResult = null;
                // With 10 or fewer characters, lookupResult stays null, and reading its operator
                // below throws NullPointerException, which the catch turns into TryAgainUpdater.
                if (record.length() > 10) {
                    lookupResult = new LookupRecord();
                    // A record must contain ",1" after its fields. The comma-separated text before
                    // it gives the first field to operator and the second to location, with
                    // "Unknown" for an absent field.
                    String[] parts = record.substring(0, record.indexOf(",1")).split(",");
                    String unknownLabel = "Unknown";
                    if (parts == null || parts.length <= 0) {
                        lookupResult.operator = unknownLabel;
                    } else {
                        lookupResult.operator = parts[0];
                    }
                    if ((parts == null ? false : true) && parts.length > 1) {
                        unknownLabel = parts[1];
                    }
                    lookupResult.location = unknownLabel;
                }
                String operator = lookupResult.operator;
                String location = lookupResult.location;
                // A record starting with ",1" splits into [""], so the operator is empty and both
                // failure runnables are posted; otherwise MobileFinderLocationUpdater receives
                // both strings.
                if (operator == null || operator.isEmpty() || location == null || location.isEmpty()) {
                    MobileFinderActivity.this.runOnUiThread(new TryAgainUpdater(this));
                    MobileFinderActivity.this.runOnUiThread(new MobileFinderUnknownToast(this));
                } else {
                    MobileFinderActivity.this.runOnUiThread(new MobileFinderLocationUpdater(this, operator, location));
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A record that cannot be read shows the retry message too.
                MobileFinderActivity.this.runOnUiThread(new TryAgainUpdater(this));
            }
            // The result type is Void, so results reach the screen only through the runnables
            // posted above.
            return null;
        }
    }
}
