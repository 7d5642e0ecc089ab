/*
 * Shows a post-call dialog for one number taken from the launching intent. initViews binds the
 * views and click handlers, reads "phone_no" and "startTime", starts a remote number lookup and
 * places a native ad. onCreate calls it right after setContentView, then matches the number
 * against every phone contact to fill in the name, the photo and a location read from a local
 * SQLite database. onResume recomputes the "ago" text from startTime whenever the dialog returns,
 * and onClick turns the call, message, add-contact and close views into intents or finish().
 */
package com.dranolin.currentmobiletrackerlocation.PhoneState;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.Telephony;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.dranolin.currentmobiletrackerlocation.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import ads.AdHelper;

import database.CountryDatabase;

import loader.QueryLoader;

import model.Contact;

import api.ApiClient;
import api.WeatherApi;

import receiver.NumberLookupCallback;

public class IdleDialog extends Activity implements View.OnClickListener{
    public TextView contactNameView;
    public TextView contactNumberView;
    public TextView durationView;
    public TextView contactLocationView;
    public ImageView contactImage;
    public static final String TAG = IdleDialog.class.getName();
    public ImageView closeButton;
    public LinearLayout callLayout,messageLayout,addContactLayout;
    public String phoneNumber;
    public WeatherApi lookupService;
    public long startTime;
    /**
     * Must run after setContentView, because otherwise every findViewById here returns null and
     * the listener calls throw.
     */
    public final void initViews() {
        closeButton = (ImageView) findViewById(R.id.idle_iv_close);
        contactNameView = (TextView) findViewById(R.id.idle_tv_name);
        contactNumberView = (TextView) findViewById(R.id.idle_tv_number);
        contactLocationView = (TextView) findViewById(R.id.idle_tv_Location);
        callLayout = (LinearLayout) findViewById(R.id.llCall);
        messageLayout = (LinearLayout) findViewById(R.id.llMessage);
        addContactLayout = (LinearLayout) findViewById(R.id.llAdd);
        ConstraintLayout adLayout=(ConstraintLayout) findViewById(R.id.idle_ad);
        contactImage=(ImageView)findViewById(R.id.idleImage);
        durationView=(TextView)findViewById(R.id.idle_tv_duartion);
        closeButton.setOnClickListener(this);
        addContactLayout.setOnClickListener(this);
        callLayout.setOnClickListener(this);
        messageLayout.setOnClickListener(this);
        // phoneNumber is kept as received, without normalizing, and the dial, SMS and add-contact
        // intents and the lookup request all use that form.
        phoneNumber = getIntent().getStringExtra("phone_no");
        contactNumberView.setText(phoneNumber);

        lookupService = ApiClient.getClient().create(WeatherApi.class);
        // When "startTime" is absent this defaults to now, so onResume shows "00 minutes ago".
        startTime = getIntent().getLongExtra("startTime", new Date().getTime());
        HashMap<String, String> map = new HashMap<>();
        map.put("access_key", "YOUR_ACCESS_KEY");
        map.put("number", phoneNumber);
        // The request map carries the raw number. The request is queued rather than run inline,
        // with a NumberLookupCallback that is given this activity.
        lookupService.lookupNumber(map).enqueue(new NumberLookupCallback(this));
        ViewGroup nativeContainer = findViewById(R.id.adsNative);
        AdHelper.showNativeAd(IdleDialog.this, nativeContainer, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // All of onCreate sits in one try. An exception at any step, such as a contact row with no
        // number, is printed and ends the remaining matching, and the dialog stays open with
        // whatever was already filled in.
        try {

            // requestWindowFeature must come before setContentView, or the platform throws.
            requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);

            this.setFinishOnTouchOutside(false);
            super.onCreate(savedInstanceState);
            setContentView(R.layout.idle_dialog);

            initViews();

            ArrayList<Contact> list = new ArrayList<Contact>();

            Cursor phones = new QueryLoader(IdleDialog.this,
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    null,
                    null,
                    null
            ).loadCursor();

            int numberIndex = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
            int nameIndex = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
            int image_thumb = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI);


            // Every phone row is copied into a Contact first, and the cursor is closed before any
            // matching starts.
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

            // The loop has no break. When several contacts match, the last one's name, photo and
            // location win, and each match opens and closes the location database.
            Iterator<Contact> itr = list.iterator();
            String incomingNumber = null;
            Contact tempItem = null;
            while (itr.hasNext()) {
                tempItem = itr.next();
                String phone = phoneNumber;

                phone = normalizeNumber(phone);
                // Contact numbers longer than ten characters are normalized before comparing,
                // numbers of exactly ten are compared as stored, and shorter ones never match. For
                // example, "+91 98765-43210" becomes "9876543210" and matches a call from
                // 9876543210, while "098765 43210" becomes "09876543210" and does not.
                if (tempItem.number.length() > 10) {
                    incomingNumber = tempItem.number;
                    incomingNumber = normalizeNumber(incomingNumber);


                    if (incomingNumber.equals(phone)) {
                        contactNameView.setText(tempItem.name);
                        Glide.with(IdleDialog.this)
                                .load(tempItem.photoUri)
                                .placeholder(R.drawable.ic_contact)
                                .into(contactImage);
                        CountryDatabase dbHelper = new CountryDatabase(IdleDialog.this,getString(R.string.mydatabse2));
                        final SQLiteDatabase db = dbHelper.getReadableDatabase();
                        // The isdcodes row is chosen by its fixed isdcode rather than joined to
                        // the number's row, so only statename depends on the number. The first
                        // four characters of the normalized number select it.
                        String sql= "select mobileNumberfinder.statename,isdcodes.country from mobileNumberfinder,isdcodes WHERE mobileNumberfinder.mobilenumber=? and isdcodes.isdcode='91'";
                        Cursor cursor = db.rawQuery(sql, new String[]{phone.substring(0, 4)});
                        // When no row matches, the location view keeps whatever text the layout
                        // gave it.
                        if (cursor.moveToFirst()) {
                            int column_index = cursor.getColumnIndexOrThrow("statename");
                            int column_index1 = cursor.getColumnIndexOrThrow("country");
                            contactLocationView.setText(cursor.getString(column_index) + "," + cursor.getString(column_index1));
                        }
                        cursor.close();
                        dbHelper.close();

                    }
                } else if (tempItem.number.length() == 10) {
                    incomingNumber = tempItem.number;
                    if (incomingNumber.equals(phone)) {
                        contactNameView.setText(tempItem.name);
                        Glide.with(IdleDialog.this)
                                .load(tempItem.photoUri)
                                .placeholder(R.drawable.ic_contact)
                                .into(contactImage);
                        CountryDatabase dbHelper = new CountryDatabase(IdleDialog.this,getString(R.string.mydatabse2));
                        final SQLiteDatabase db = dbHelper.getReadableDatabase();
                        String sql= "select mobileNumberfinder.statename,isdcodes.country from mobileNumberfinder,isdcodes WHERE mobileNumberfinder.mobilenumber=? and isdcodes.isdcode='91'";
                        Cursor cursor = db.rawQuery(sql, new String[]{phone.substring(0, 4)});
                        if (cursor.moveToFirst()) {
                            int column_index = cursor.getColumnIndexOrThrow("statename");
                            int column_index1 = cursor.getColumnIndexOrThrow("country");
                            contactLocationView.setText(cursor.getString(column_index) + "," + cursor.getString(column_index1));
                        }
                        cursor.close();
                        dbHelper.close();
                    }
                }


            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Elapsed milliseconds are split into minutes and hours, with hours taken modulo 24 so
        // whole days drop out. For 3,725 s, minutes are 62 % 60 = 2 and hours are 1, giving "1 02
        // hr ago". For 125 s, hours are 0 and the text is "02 minutes ago".
        long now = new Date().getTime();
        long temp = now - startTime;
        temp = temp / 1000;
        long secs = temp % 60;
        temp = temp / 60;
        long mins = temp % 60;
        temp = temp / 60;
        long hours = temp % 24;
        String duration = hours == 0? String.format("%02d minutes ago", mins) : String.format("%d %02d hr ago", hours, mins);
        durationView.setText(duration);
    }

    // Removes spaces and dashes and the +91 country prefix
    public String normalizeNumber(String number){
        String phone = number;
        String replace = phone.replace(" ", "");
        phone = replace.replace("-", "");

        String CountryID= "+91";
        // Only a string that begins with "+91" and is at least ten characters long is cut, and it
        // keeps its last ten characters. "+9112" comes back unchanged, and any digits beyond ten
        // after the prefix are lost from the front.
        if(phone.startsWith(CountryID) && phone.length() >= 10) {
            phone = phone.substring(phone.length() - 10);
        }
        return phone;
    }

    @Override
    public void onClick(View view) {
        // The checks are separate ifs on view identity, so only the branch for the tapped view
        // runs.
        if (view == closeButton) {
            finish();
        }
        if (view == callLayout) {
            // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call
            // to the user.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + phoneNumber));
            startActivity(intent);
        }
        if (view == addContactLayout) {
            // Opens the platform's insert-contact flow with the number prefilled as the new
            // contact's phone.
            Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION);
            intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
            intent.putExtra(ContactsContract.Intents.Insert.PHONE, phoneNumber);
            startActivity(intent);
        }
        if (view == messageLayout) {
            // Null means no default SMS app. The intent then stays unpinned, and any app handling
            // smsto: can receive it.
            String myPackage = Telephony.Sms.getDefaultSmsPackage(this);
            Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
            sendIntent.setData(Uri.parse("smsto:" + phoneNumber));

            if (myPackage != null) {
                sendIntent.setPackage(myPackage);
            } else {
                Toast.makeText(this, "No Default sms app for sending message", Toast.LENGTH_SHORT).show();
            }

            // The toast is only a notice, and the intent is started either way.
            startActivity(sendIntent);
        }
    }
}
