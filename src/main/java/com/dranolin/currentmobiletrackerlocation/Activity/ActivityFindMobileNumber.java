/*
 * Looks up the carrier and region of a typed mobile number in two text assets bundled with the
 * app, and shows them in a detail panel. A tap on the search icon clears the panel and starts
 * NumberLookupTask. Its background step trims the input with extractNumber, reads both assets
 * through readAssetFile, searches for a 5-character prefix and then a 4-character one, and parses
 * the text after the match with extractLocationInfo. Results and failures go back to the UI thread
 * as Runnables: UpdateLocationTask fills and shows the panel, and the toast runnables report an
 * unknown number. The call, message and contact icons each pass the typed text to a system intent.
 */
package com.dranolin.currentmobiletrackerlocation.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranolin.currentmobiletrackerlocation.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import ads.AdHelper;
import model.LookupRecord;

public class ActivityFindMobileNumber extends AppCompatActivity {

    public Activity activity;
    public EditText eTPNumber;
    public TextView number_name, number_location, number_operator;

    public ImageView iv_Enter, iv_call, iv_msg, iv_addContact, iv_back;
    public ConstraintLayout cl_detail;


    @Override
    public void onBackPressed() {
        // Back press is routed through AdHelper.showBackAd; the lambda handed to it performs the
        // ordinary back navigation through the dispatcher.
        AdHelper.showBackAd(this, () -> getOnBackPressedDispatcher().onBackPressed());
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_mobile_number);
        activity = this;
        eTPNumber = findViewById(R.id.ccpEtNumber);

        number_name = findViewById(R.id.amf_name);
        number_location = findViewById(R.id.amf_location);
        number_operator = findViewById(R.id.amf_operator);
        iv_Enter = findViewById(R.id.amf_search_Number);
        iv_call = findViewById(R.id.amf_iv_call);
        iv_msg = findViewById(R.id.amf_iv_message);
        iv_addContact = findViewById(R.id.amf_iv_add_contact);
        cl_detail = findViewById(R.id.amf_cl_detail);
        iv_back = findViewById(R.id.amf_back);
        iv_Enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The panel is hidden and every field is reset to "-" before each search, so a
                // previous number's result never stays on screen while a new lookup runs or fails.
                cl_detail.setVisibility(View.GONE);
                number_name.setText("-");
                number_location.setText("-");
                number_operator.setText("-");
                String numberText = eTPNumber.getText().toString();
                if (numberText == null || numberText.isEmpty()) {
                    eTPNumber.setError("Enter Mobile Number");
                    eTPNumber.requestFocus();
                } else {
                    // Each tap starts a new task, and the task reads the field again in
                    // doInBackground, so it uses whatever text is in the box when it runs.
                    new NumberLookupTask().execute();
                }


            }
        });

        iv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL only opens the dialer with the number filled in and places no call
                // itself, so no call permission is needed.
                callIntent.setData(Uri.parse("tel:" + eTPNumber.getText().toString()));
                startActivity(callIntent);
            }
        });

        iv_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the system insert-contact screen with the typed text prefilled as the
                // phone field; no message is composed here.
                Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION);
                intent.setType("vnd.android.cursor.dir/raw_contact");
                intent.putExtra(ContactsContract.Intents.Insert.PHONE, eTPNumber.getText().toString());
                startActivity(intent);
            }
        });

        iv_addContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SHOW_OR_CREATE_CONTACT with a tel: URI targets the contact for that number, and
                // EXTRA_FORCE_CREATE asks to go straight to creating a new one.
                Intent addIntent = new Intent(
                        ContactsContract.Intents.SHOW_OR_CREATE_CONTACT,
                        Uri.parse("tel:" + eTPNumber.getText().toString()));
                addIntent.putExtra(
                        ContactsContract.Intents.EXTRA_FORCE_CREATE, true);
                startActivity(addIntent);

            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });
    }

    /**
     * Posted through runOnUiThread because a Toast has to be shown from the UI thread, while the
     * lookup runs in the background.
     */
    private class FindNumberUnknownToast implements Runnable {
        @Override
        public void run() {
            Toast.makeText(activity, "Number Cannot Be Identified", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Carries the parsed values from the background thread to the UI thread, where it writes them
     * into the views and reveals the panel; the constructor takes operator first, then country.
     */
    private class UpdateLocationTask implements Runnable {
        private String country;
        private String operator;

        public UpdateLocationTask(String operator, String country) {
            this.operator = operator;
            this.country = country;
        }

        @Override
        public void run() {
            number_location.setText(country);
            number_operator.setText(operator);
            cl_detail.setVisibility(View.VISIBLE);
        }
    }

    public class NumberLookupTask extends AsyncTask<Void, Void, Void> {

        public final ActivityFindMobileNumber outer = ActivityFindMobileNumber.this;

        public NumberLookupTask() {
        }

        @Override
        protected Void doInBackground(Void... voids) {
            String enteredNumber = eTPNumber.getText().toString();
            String processedNumber = extractNumber(enteredNumber);
            // Five characters or fewer cannot supply the 5-character prefix taken below, so such
            // input is reported as unknown at once; for example, "12345" stops here.
            if (processedNumber == null || processedNumber.length() <= 5) {
                activity.runOnUiThread(new FindNumberUnknownToast());
                return null;
            }
            try {

                // Prefixes come from the trimmed number; for "9876543210" they are "98765" and
                // "9876".
                String prefix5 = processedNumber.substring(0, 5);
                String prefix4 = processedNumber.substring(0, 4);

                // Both assets are read in full on every search. If a read fails, readAssetFile
                // returns null, the indexOf call below throws, and the catch shows the
                // unknown-number toast.
                String data5 = readAssetFile(activity, "data5.txt");
                String data4 = readAssetFile(activity, "data4.txt");

                // Look the number up by its 5-digit prefix, falling back to the 4-digit one
                int index5 = data5.indexOf(prefix5);

                String separatedInfo;
                if (index5 == -1) {
                    int index4 = data4.indexOf(prefix4);
                    // A prefix in neither table has no record.
                    if (index4 == -1) {
                        activity.runOnUiThread(new com.dranolin.currentmobiletrackerlocation.Activity.FindNumberUnknownToast(this));
                        return null;
                    }
                    // Record text starts after the matched prefix plus one separator: 5 characters
                    // in data4 and 6 in data5. Reading stops 100 characters past the match, or at
                    // the end of the file.
                    separatedInfo = data4.substring(index4 + 5, Math.min(data4.length(), index4 + 100));
                } else {
                    // With a match at index 40, this takes characters 46 to 139, or stops at the
                    // end of data5 if the file is shorter than 140 characters.
                    separatedInfo = data5.substring(index5 + 6, Math.min(data5.length(), index5 + 100));
                }

                // If the text is 10 characters or fewer, the parser returns null; reading its
                // fields then throws, and the catch below handles it.
                LookupRecord locationInfo = extractLocationInfo(separatedInfo);
                String country = locationInfo.location;
                String operater = locationInfo.operator;

                // Both fields need at least two characters before the panel is shown. A record
                // that starts with ",1" yields an empty operator, so it is reported as unknown.
                if (country.length() >= 2 && operater.length() >= 2) {
                    activity.runOnUiThread(new UpdateLocationTask(operater, country));
                } else {
                    activity.runOnUiThread(new com.dranolin.currentmobiletrackerlocation.Activity.FindNumberUnknownToast(this));
                }

            } catch (Exception e) {
                // Any exception in the lookup, including out-of-range substrings and null asset
                // text, ends in the unknown-number toast; the stack trace is only printed.
                e.printStackTrace();
                activity.runOnUiThread(new FindNumberUnknownToast());
            }
            return null;
        }
    }


    /**
     * Reads a record whose fields are comma-separated and end at ",1". The first field is used as
     * the operator and the second as the country; a missing field becomes "Unknown". For example,
     * "A,B,1..." gives operator "A" and country "B". Text of 10 characters or fewer returns null.
     */
    private LookupRecord extractLocationInfo(String info) {
        if (info.length() <= 10) {
            return null;
        }

        LookupRecord locationInfo = new LookupRecord();

        // Without ",1", indexOf returns -1 and substring throws StringIndexOutOfBoundsException,
        // which reaches the catch in doInBackground.
        String trimmedInfo = info.substring(0, info.indexOf(",1"));
        // split drops trailing empty strings, so "A," gives just ["A"] and the location becomes
        // "Unknown". An empty trimmed text gives [""], which makes the operator an empty string
        // rather than "Unknown".
        String[] parts = trimmedInfo.split(",");

        if (parts != null && parts.length > 0) {
            locationInfo.operator = parts[0];
        } else {
            locationInfo.operator = ("Unknown");
        }

        if (parts != null && parts.length > 1) {
            locationInfo.location = parts[1];
        } else {
            locationInfo.location = ("Unknown");
        }

        return locationInfo;
    }

    // Drops leading digits of longer inputs so that ten digits remain
    private String extractNumber(String input) {
        // The checks run in order on the updated value, so lengths 11, 12 and 13 all end at ten
        // characters and every other length passes through unchanged. For example, "919876543210"
        // (12 characters) becomes "9876543210". No check is made that the characters are digits.
        if (input.length() == 11) {
            input = input.substring(1, 11);
        }
        if (input.length() == 12) {
            input = input.substring(2, 12);
        }
        if (input.length() == 13) {
            input = input.substring(3, 13);
        }
        return input;
    }

    /**
     * Reads a whole asset as text with the default charset and joins its lines with '\n', leaving
     * no trailing newline. Returns null if opening or reading fails.
     */
    public final String readAssetFile(Context context, String filename) {
        String content = null;

        try {
            StringBuilder stringBuilder = new StringBuilder();
            BufferedReader bufferReader = new BufferedReader(new InputStreamReader(context.getAssets().open(filename)));

            boolean isFirstLine = true;
            String line;
            while ((line = bufferReader.readLine()) != null) {
                // The separator is written before every line except the first, so a file holding
                // "a\nb\n" becomes "a\nb".
                if (isFirstLine) {
                    isFirstLine = false;
                } else {
                    stringBuilder.append('\n');
                }
                stringBuilder.append(line);
            }

            content = stringBuilder.toString();

            try {
                bufferReader.close();
            } catch (IOException e) {
                e.toString();
            }
        } catch (IOException e) {
            e.getMessage();
        }

        return content;
    }
}
