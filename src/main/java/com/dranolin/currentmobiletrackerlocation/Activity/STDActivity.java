/*
 * Shows the area dialling codes of one country in a vertical list and lets the user switch country
 * with a country picker. onCreate prepares two databases, sets the picker's default from the
 * stored "CountryCode" preference, and loads the list once for that default. Every later picker
 * change calls loadCities again with the newly selected country. loadCities queries only
 * countryDatabase and gives the rows to a newly built adapter. Back presses go through AdHelper
 * before the normal back handling runs.
 */
package com.dranolin.currentmobiletrackerlocation.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hbb20.CountryCodePicker;
import com.dranolin.currentmobiletrackerlocation.R;

import java.io.IOException;
import java.util.ArrayList;

import adapter.CityAdapter;
import city.CityItem;
import androidx.appcompat.app.AppCompatActivity;
import country.CountryInfo;
import database.CountryDatabase;
import app.handlers.ActivityClickListener;

import ads.AdHelper;

public class STDActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public CountryCodePicker countryPicker;
    public CountryDatabase countryDatabase;
    public CountryDatabase secondDatabase;
    public CityAdapter cityAdapter;
    public ImageView backButton;
    public SharedPreferences preferences;
    public static final int DEFAULT_CODE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_std);
        countryPicker = findViewById(R.id.spinnerCountry);
        recyclerView = findViewById(R.id.rv_isd_city);
        backButton = findViewById(R.id.ai_back);
        // Same "allow_notify" preferences file that SplashActivity opens; here only "CountryCode"
        // is read.
        preferences = getSharedPreferences("allow_notify", Context.MODE_PRIVATE);
        AdHelper.showNativeAd(this, findViewById(R.id.bottom_banner_container), true);

        countryDatabase = new CountryDatabase(this, getString(R.string.mydatabase1));
        secondDatabase = new CountryDatabase(this, getString(R.string.mydatabse2));

        // Both databases need createDataBase before loadCities queries countryDatabase. An
        // IOException is only printed, and the activity continues.
        try {
            countryDatabase.createDataBase();
            secondDatabase.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The call with "in" is replaced by the next call. A missing "CountryCode" falls back to
        // "IN". resetToDefaultCountry then makes the selected country match that default.
        countryPicker.setDefaultCountryUsingNameCode("in");
        String countryCode = preferences.getString("CountryCode", "IN");
        countryPicker.setDefaultCountryUsingNameCode(countryCode);
        countryPicker.resetToDefaultCountry();
        // Reads the default getters because the list is built before any selection is made; a
        // stored "US" loads the "US" areas.
        loadCities(new CountryInfo(countryPicker.getDefaultCountryNameCode(),
                countryPicker.getDefaultCountryCodeWithPlus(),
                countryPicker.getDefaultCountryName()));

        // Each change rebuilds the whole list from the selected country's name code.
        countryPicker.setOnCountryChangeListener(() -> loadCities(new CountryInfo(countryPicker.getSelectedCountryNameCode(),
                countryPicker.getSelectedCountryCodeWithPlus(), countryPicker.getSelectedCountryName())));

        backButton.setOnClickListener(new ActivityClickListener(this, 6));
    }

    @Override
    public void onBackPressed() {
        // The dispatcher's normal back handling is passed to showBackAd as the step to run after
        // it, so the back action happens only through that callback.
        AdHelper.showBackAd(this, getOnBackPressedDispatcher()::onBackPressed);
    }

    /**
     * The code is uppercased so it can match both locale columns, so "in" becomes "IN". The comma
     * join pairs each area row of that locale with the matching country row's imageuri. A locale
     * with no country row therefore gives no rows at all.
     */
    public void loadCities(CountryInfo newValue) {
        ArrayList<CityItem> items = new ArrayList<>();

        String code = newValue.countryCode.toUpperCase();
        SQLiteDatabase db = countryDatabase.getReadableDatabase();
        String query = "SELECT area.*, country.imageuri from area,country where area.countrylocale=? AND country.locale=?";
        Cursor cursor = db.rawQuery(query, new String[]{code, code});

        // An empty cursor leaves the list empty. The adapter is still installed, so the screen
        // shows an empty list.
        if (cursor.moveToFirst()) {
            do {
                CityItem cityItem = new CityItem();
                cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
                cityItem.name = (cursor.getString(cursor.getColumnIndexOrThrow("name")));
                cityItem.phoneCode = (cursor.getInt(cursor.getColumnIndexOrThrow("phonecode")));
                cityItem.imageUri = (cursor.getString(cursor.getColumnIndexOrThrow("imageuri")));
                items.add(cityItem);
            } while (cursor.moveToNext());
        }
        // Only the cursor is closed here; the database object from getReadableDatabase stays open.
        cursor.close();

        int size = items.size();
        newValue.countryCode.toUpperCase();

        // A new adapter and layout manager are made on every call, so the previous country's rows
        // are replaced and not merged.
        cityAdapter = new CityAdapter(this);
        recyclerView.setAdapter(cityAdapter);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The list is set after setAdapter, so notifyDataSetChanged is needed for the RecyclerView
        // to draw it.
        cityAdapter.cities = items;
        cityAdapter.notifyDataSetChanged();
    }
}
