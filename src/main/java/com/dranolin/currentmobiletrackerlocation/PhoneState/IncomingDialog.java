/*
 * Shows the caller dialog once a call has started, for the number in the launching intent's
 * "phone_no" extra. initViews binds the views and stores this activity in the static instance
 * field, which CallReceiver uses to finish the dialog on later call events. onCreate then reads
 * the number into the static callerNumber and fills in the name, photo and location the same way
 * IdleDialog does, by matching against the phone contacts and a local SQLite table. The OK button
 * finishes the activity.
 */
package com.dranolin.currentmobiletrackerlocation.PhoneState;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dranolin.currentmobiletrackerlocation.R;

import java.util.ArrayList;
import java.util.Iterator;

import database.CountryDatabase;

import loader.QueryLoader;

import model.Contact;

public class IncomingDialog extends Activity {

    public TextView callerNameView,callerLocationView,callerNumberView;
    public ImageView callerImage,okButton;
    /**
     * Static, so it outlives any single call. It holds whichever IncomingDialog most recently ran
     * initViews, and CallReceiver reads it to close that dialog.
     */
    public static IncomingDialog instance;
    /**
     * Also static, so it keeps the last caller's number across instances. Each onCreate reads it
     * again from the intent.
     */
    public static String callerNumber;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            // A tap outside the dialog window then does not finish the activity.
            setFinishOnTouchOutside(false);

            super.onCreate(savedInstanceState);

            setContentView(R.layout.incoming_dialog);
            // initViews and the OK button's listener come first, so both hold even if a later step
            // throws.
            initViews();
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                    setFinishOnTouchOutside(false);
                }
            });
            // getExtras() returns null when the intent carries no extras. The exception that
            // follows is caught below, leaving the views bound but empty.
            callerNumber = this.getIntent().getExtras().getString("phone_no");

            ArrayList<Contact> list = new ArrayList<Contact>();

            Cursor phones = new QueryLoader(IncomingDialog.this,
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    null,
                    null,
                    null
            ).loadCursor();

            int numberIndex = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
            int nameIndex = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
            int image_thumb = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI);

            // Every row is copied into a Contact and the cursor is closed before matching. A null
            // number in any row makes the length check below throw, which ends the matching
            // through the catch.
            while (phones.moveToNext()) {
                Contact item = new Contact();
                String number = phones.getString(numberIndex);
                String name = phones.getString(nameIndex);
                String image_uri = phones.getString(image_thumb);
                item.number = number;
                item.name = name;
                item.photoUri = image_uri;


                list.add(item);
            }
            phones.close();

            // The raw number is shown only after the contact rows have been read, so a failure
            // while loading them leaves this view unset.
            callerNumberView.setText(callerNumber);
            Iterator<Contact> itr = list.iterator();
            String incomingNumber = null;
            Contact tempItem = null;
            // There is no break, so each matching contact overwrites the name, photo and location
            // and the last match wins. Numbers over ten characters go through normalizeNumber,
            // numbers of exactly ten are compared as stored, and shorter ones never match.
            while (itr.hasNext()) {
                tempItem = itr.next();
                String phone = callerNumber;

                phone = normalizeNumber(phone);

                if (tempItem.number.length() > 10) {
                    incomingNumber = tempItem.number;
                    incomingNumber = normalizeNumber(incomingNumber);


                    if (incomingNumber.equals(phone)) {
                        callerNameView.setText(tempItem.name);
                        Glide.with(IncomingDialog.this)
                                .load(tempItem.photoUri)
                                .placeholder(R.drawable.ic_contact)
                                .into(callerImage);
                        CountryDatabase dbHelper = new CountryDatabase(IncomingDialog.this,getString(R.string.mydatabse2));
                        final SQLiteDatabase db = dbHelper.getReadableDatabase();
                        // The isdcodes row is picked by its fixed isdcode, not joined to the
                        // number's row. The first four characters of the normalized number select
                        // only the statename.
                        String sql= "select mobileNumberfinder.statename,isdcodes.country from mobileNumberfinder,isdcodes WHERE mobileNumberfinder.mobilenumber=? and isdcodes.isdcode='91'";
                        Cursor cursor = db.rawQuery(sql, new String[]{phone.substring(0, 4)});
                        // With no matching row, the location view keeps its layout text.
                        if (cursor.moveToFirst()) {
                            int column_index = cursor.getColumnIndexOrThrow("statename");
                            int column_index1 = cursor.getColumnIndexOrThrow("country");
                            callerLocationView.setText(cursor.getString(column_index) + "," + cursor.getString(column_index1));
                        }
                        cursor.close();
                        dbHelper.close();

                    }
                } else if (tempItem.number.length() == 10) {
                    incomingNumber = tempItem.number;
                    if (incomingNumber.equals(phone)) {
                        callerNameView.setText(tempItem.name);
                        Glide.with(IncomingDialog.this)
                                .load(tempItem.photoUri)
                                .placeholder(R.drawable.ic_contact)
                                .into(callerImage);
                        CountryDatabase dbHelper = new CountryDatabase(IncomingDialog.this,getString(R.string.mydatabse2));
                        final SQLiteDatabase db = dbHelper.getReadableDatabase();
                        String sql= "select mobileNumberfinder.statename,isdcodes.country from mobileNumberfinder,isdcodes WHERE mobileNumberfinder.mobilenumber=? and isdcodes.isdcode='91'";
                        Cursor cursor = db.rawQuery(sql, new String[]{phone.substring(0, 4)});
                        if (cursor.moveToFirst()) {
                            int column_index = cursor.getColumnIndexOrThrow("statename");
                            int column_index1 = cursor.getColumnIndexOrThrow("country");
                            callerLocationView.setText(cursor.getString(column_index) + "," + cursor.getString(column_index1));
                        }
                        cursor.close();
                        dbHelper.close();
                    }
                }
            }
        } catch (Exception e) {
            e.toString();
            e.printStackTrace();
        }
    }

    // Removes spaces and dashes and the +91 country prefix
    public String normalizeNumber(String number){
        String phone = number;
        String replace = phone.replace(" ", "");
        phone = replace.replace("-", "");

        String CountryID= "+91";
        // A "+91" string of at least ten characters is cut to its last ten, so "+91 98765-43210"
        // becomes "9876543210". Shorter strings such as "+9112" come back unchanged.
        if(phone.startsWith(CountryID) && phone.length() >= 10) {
            phone = phone.substring(phone.length() - 10);
        }
        return phone;
    }
    public final void initViews() {
        okButton = (ImageView)findViewById(R.id.dialog_ok);
        callerImage = (ImageView) findViewById(R.id.callerImage);
        callerNameView = (TextView) findViewById(R.id.callerName);
        callerLocationView = (TextView) findViewById(R.id.callerLocation);
        callerNumberView = (TextView) findViewById(R.id.callerMobile);
        TextView callerNumberType = (TextView) findViewById(R.id.callerNumberType);
        // instance is set last, after every view lookup, so it is published only once the views
        // are bound.
        instance = this;
    }
}
