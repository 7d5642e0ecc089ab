/*
 * Builds the static country-name and code tables once, when the class loads. The list is reordered
 * so that each shared code's main country comes before the others with that code. A two-tab search
 * screen then uses these tables. Clicks on the tabs, the search button and back go to listener
 * objects built with this activity and an int selector. setSearchMode keeps the input, the hint,
 * the result panel and the tab highlight in step with the current mode.
 */
package com.dranolin.currentmobiletrackerlocation.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dranolin.currentmobiletrackerlocation.R;
import com.hbb20.CCPCountry;

import io.michaelrocks.libphonenumber.android.CountryCodeToRegionCodeMap;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import ads.AdHelper;
import app.handlers.ActionClickListener;
import app.handlers.ActivityClickListener;
import app.handlers.ISDClickListener;

/**
 * ISD code search: by country name (mode 1, finds the code) or by ISD code (mode 0, finds the
 * country). PRIMARY_ENTRIES holds the country names and SECONDARY_ENTRIES (= CODES) the codes with
 * "+", index for index, from the picker library's country list.
 */
public class ISDActivity extends AppCompatActivity {
    public static final String[] PRIMARY_ENTRIES;
    public static final String[] SECONDARY_ENTRIES;
    public static final String[] CODES;

    static {
        List<CCPCountry> countries = new ArrayList<>(CCPCountry.getLibraryMasterCountriesEnglish());
        // A code shared by several countries (+1, +7, +44) finds its main country first, the one
        // libphonenumber lists first for that code (+1 United States, +7 Russia).
        Map<Integer, List<String>> regions = CountryCodeToRegionCodeMap.getCountryCodeToRegionCodeMap();
        // The sort key is a Boolean: false for a country that is its code's first region, true
        // otherwise. False sorts first, and List.sort is stable, so for +1 the United States comes
        // before Canada while all else keeps library order.
        countries.sort(Comparator.comparing(c -> {
            List<String> main = regions.get(Integer.valueOf(c.getPhoneCode()));
            // A code missing from the map makes the country secondary. So does an ISO name code
            // that differs from the first region, compared ignoring case.
            return main == null || !main.get(0).equalsIgnoreCase(c.getNameCode());
        }));
        PRIMARY_ENTRIES = new String[countries.size()];
        SECONDARY_ENTRIES = new String[countries.size()];
        for (int i = 0; i < countries.size(); i++) {
            // The library's English names hold "&amp;" and stray spaces ("Trinidad &amp; Tobago").
            PRIMARY_ENTRIES[i] = countries.get(i).getName().replace("&amp;", "&").trim();
            // Each code gets a leading plus, so 91 becomes +91, which matches the hint format
            // shown in code mode.
            SECONDARY_ENTRIES[i] = "+" + countries.get(i).getPhoneCode();
        }
        // CODES is the same array object, not a copy, so a write through either name changes both.
        CODES = SECONDARY_ENTRIES;
    }

    /**
     * Holds the last mode passed to setSearchMode. It is 0 before onCreate runs.
     */
    public int searchMode;
    public EditText searchInput;
    public View resultLayout;
    public TextView primaryValueText, secondaryValueText;
    public TextView countryTab, codeTab;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_isd);
        searchInput = findViewById(R.id.etSearch);
        resultLayout = findViewById(R.id.llResult);
        primaryValueText = findViewById(R.id.tvCountryName);
        secondaryValueText = findViewById(R.id.tvIsdCode);
        countryTab = findViewById(R.id.tvByCountry);
        codeTab = findViewById(R.id.tvByCode);
        // Each click listener receives this activity and an int that selects what it does.
        countryTab.setOnClickListener(new ISDClickListener(this, 0));
        codeTab.setOnClickListener(new ActivityClickListener(this, 4));
        findViewById(R.id.btnSearch).setOnClickListener(new ISDClickListener(this, 1));
        findViewById(R.id.isd_back).setOnClickListener(new ActionClickListener(this, 3));
        // Starts in mode 0, the code search, so the code tab is the one selected at first.
        showList(0);
    }

    /** Mode 1 searches country names, mode 0 ISD codes; the input and the last result are cleared. */
    public void setSearchMode(int mode) {
        searchMode = mode;
        searchInput.setText("");
        searchInput.setHint(mode == 1 ? "Country name, e.g. India" : "ISD code, e.g. +91");
        // The result is hidden on every switch, so an answer from the other mode does not stay on
        // screen.
        resultLayout.setVisibility(View.GONE);
        // Modes 0 and 1 select exactly one tab. Any other value leaves both tabs unselected.
        countryTab.setSelected(mode == 1);
        codeTab.setSelected(mode == 0);
    }

    /** The by-code tab and the first screen: search the code list of the given mode. */
    public void showList(int mode) {
        // Hands everything to setSearchMode, so it also clears the input and hides the result.
        setSearchMode(mode);
    }

    @Override
    public void onBackPressed() {
        // Closing waits until AdHelper runs the passed super call.
        AdHelper.showBackAd(this, ISDActivity.super::onBackPressed);
    }
}
