/*
 * Shows one bank's logo, name and contact number from the starting Intent, and opens the phone
 * dialer for that number. The extras imageBank, nameBank and contactBank are read once in
 * onCreate. onClick reacts only to the call button, and back presses go through AdHelper's back ad
 * before finishing.
 */
package com.dranolin.currentmobiletrackerlocation.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dranolin.currentmobiletrackerlocation.R;

import app.handlers.ActionClickListener;

import ads.AdHelper;

public class BankDetailActivity extends androidx.appcompat.app.AppCompatActivity implements View.OnClickListener {

    public int imageResId;
    public String bankName;
    public String contactNumber;
    public TextView contactView;
    public TextView bankNameView;
    public ImageView bankImageView;
    public ImageView callButton;
    public ImageView backButton;
    public Intent intent;

    public static final int DEFAULT_INDEX = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_detail);
        intent = getIntent();
        // A missing image extra falls back to DEFAULT_INDEX, 0, which is not a valid resource id.
        imageResId = intent.getIntExtra("imageBank", DEFAULT_INDEX);
        bankName = intent.getStringExtra("nameBank");
        contactNumber = intent.getStringExtra("contactBank");
        contactView = findViewById(R.id.abd_tv_contact);
        bankNameView = findViewById(R.id.abd_tv_bank);
        bankImageView = findViewById(R.id.abd_iv_bank);
        callButton = findViewById(R.id.abd_iv_call);
        backButton = findViewById(R.id.abd_iv_back);

        bankImageView.setImageResource(imageResId);
        bankNameView.setText(bankName);
        contactView.setText(contactNumber);
        callButton.setOnClickListener(BankDetailActivity.this);
        backButton.setOnClickListener(new ActionClickListener(BankDetailActivity.this, 0));

        AdHelper.loadBanner(BankDetailActivity.this, findViewById(R.id.bottom_banner_container));
        AdHelper.showNativeAd(BankDetailActivity.this, findViewById(R.id.adsNative), false);

    }

    @Override
    public void onBackPressed() {
        AdHelper.showBackAd(BankDetailActivity.this, new AdHelper.DismissListener() {
            @Override
            public void onDismiss() {
                BankDetailActivity.super.onBackPressed();

            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == callButton) {
            // Strips surrounding whitespace and every inner space, so " 12 34 56 " becomes
            // "123456". The field itself is overwritten, and the contactBank extra must be present
            // or trim fails.
            contactNumber = contactNumber.trim().replace(" ", "");
            // ACTION_DIAL only fills in the dialer and leaves placing the call to the user, so no
            // call permission is needed. The catch covers a device with no app to handle it.
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:" + contactNumber));
            try {
                startActivity(callIntent);
            } catch (Exception e) {
                Toast.makeText(this, "Error while calling", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
