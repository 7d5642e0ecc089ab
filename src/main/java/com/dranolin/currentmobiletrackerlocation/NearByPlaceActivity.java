/*
 * Shows a three-column grid of nearby-place categories with a native ad below it, and shows an ad
 * before handling the system back press. onCreate inflates the layout and looks up the back arrow,
 * ad container and list. It then builds a fixed array of categories, wraps it for PlaceTypeAdapter
 * and attaches a grid layout manager. The back arrow is handed to NavigationClickListener, while
 * the system back press waits for the back ad to be dismissed before it is passed on.
 */
package com.dranolin.currentmobiletrackerlocation;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.handlers.NavigationClickListener;

import ads.AdHelper;


import java.util.Arrays;

import adapters.PlaceTypeAdapter;

import models.PlaceItem;

public class NearByPlaceActivity extends AppCompatActivity {
    public static final int START_INDEX = 0;
    /**
     * Null until onCreate assigns it from the inflated layout.
     */
    public ImageView backButton;
    public RecyclerView placeTypeRecycler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_near_by_place);

        backButton = findViewById(R.id.abb_iv_back);
        // The ad is placed in bottom_banner_container, so that view must exist in
        // activity_near_by_place or the cast view is null.
        AdHelper.showNativeAd(this, (ViewGroup) findViewById(R.id.bottom_banner_container), true);

        placeTypeRecycler = findViewById(R.id.rvplaceTypeList);

        // Each entry holds a label, an icon drawable, a hex color string and the same "ITEM"
        // value. The array order is the order of the list given to the adapter.
        PlaceItem[] items = {
                new PlaceItem("Airport", R.drawable.airport, "#ea271b", "ITEM"),
                new PlaceItem("Atm", R.drawable.atm, "#1ac9ff", "ITEM"),
                new PlaceItem("Bank", R.drawable.bank, "#da774f", "ITEM"),
                new PlaceItem("Beauty Saloon", R.drawable.beauty_saloon, "#fcb309", "ITEM"),
                new PlaceItem("Book Store", R.drawable.book_store, "#da774f", "ITEM"),
                new PlaceItem("Bus Station", R.drawable.bus_stand, "#34bb6c", "ITEM"),
                new PlaceItem("Car Repair", R.drawable.car_repair, "#1ac9ff", "ITEM"),
                new PlaceItem("Church", R.drawable.church, "#1ac9ff", "ITEM"),
                new PlaceItem("Clothing Store", R.drawable.clothing_store, "#34bb6c", "ITEM"),
                new PlaceItem("Dentist", R.drawable.dentist, "#ea271b", "ITEM"),
                new PlaceItem("Doctor", R.drawable.doctor, "#fcb309", "ITEM"),
                new PlaceItem("Drugstore", R.drawable.drugstore, "#34bb6c", "ITEM"),
                new PlaceItem("Fire Station", R.drawable.fire_station, "#1ac9ff", "ITEM"),
                new PlaceItem("Gas Station", R.drawable.gas_station, "#ea271b", "ITEM"),
                new PlaceItem("Gym", R.drawable.gym, "#1ac9ff", "ITEM"),
                new PlaceItem("Hospital", R.drawable.hospital, "#a445e7", "ITEM"),
                new PlaceItem("Library", R.drawable.library, "#1ac9ff", "ITEM"),
                new PlaceItem("Movie Theater", R.drawable.movie_theater, "#336ff3", "ITEM"),
                new PlaceItem("Museum", R.drawable.museum, "#fcb309", "ITEM"),
                new PlaceItem("Park", R.drawable.park, "#1ac9ff", "ITEM"),
                new PlaceItem("Pharmacy", R.drawable.pharmacy, "#1ac9ff", "ITEM"),
                new PlaceItem("Police", R.drawable.police, "#1ac9ff", "ITEM"),
                new PlaceItem("Post Office", R.drawable.post_office, "#da774f", "ITEM"),
                new PlaceItem("Restaurant", R.drawable.restaurant, "#ea271b", "ITEM"),
                new PlaceItem("School", R.drawable.school, "#ea271b", "ITEM"),
                new PlaceItem("Shopping Mall", R.drawable.shopping, "#1ac9ff", "ITEM"),
                new PlaceItem("Train Station", R.drawable.train_station, "#34bb6c", "ITEM"),
                new PlaceItem("University", R.drawable.university, "#336ff3", "ITEM"),
                new PlaceItem("Zoo", R.drawable.zoo, "#fcb309", "ITEM")


        };

        // Arrays.asList wraps the array in a fixed-size list, so adding or removing through it
        // throws UnsupportedOperationException.
        PlaceTypeAdapter dashboardAdapter = new PlaceTypeAdapter(this, Arrays.asList(items));
        placeTypeRecycler.setAdapter(dashboardAdapter);
        // With 3 columns the 29 entries fill 9 full rows (27 items) and a last row of 2.
        placeTypeRecycler.setLayoutManager(new GridLayoutManager(this, 3));

        backButton.setOnClickListener(new NavigationClickListener(this, 7));
    }

    @Override
    public void onBackPressed() {
        // The back step runs only inside onDismiss, so it waits until the ad is gone.
        AdHelper.showBackAd(this, new AdHelper.DismissListener() {
            @Override
            public void onDismiss() {
                // Inside the anonymous listener, this is the listener itself, so the outer
                // activity is named explicitly to reach its dispatcher.
                ComponentActivity activity = NearByPlaceActivity.this;
                activity.getOnBackPressedDispatcher().onBackPressed();
            }
        });
    }


}
