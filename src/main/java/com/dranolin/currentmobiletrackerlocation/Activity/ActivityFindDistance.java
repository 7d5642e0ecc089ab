/*
 * Lets the user measure a path on a Google map by tapping points: each tap adds an azure marker,
 * and from the second tap on, a blue line to the previous point plus that leg's length, with the
 * running total shown in the unit read from AccessKeyStore. The activity keeps four lists in step
 * (points, markers, polylines and per-leg distances). Map taps and refreshDistance append to them,
 * the undo button pops the newest entry of each, the remove button empties them, and the settings
 * dialog rebuilds the distances in a new unit. Leg lengths come from distanceBetween in kilometres
 * and are scaled per unit. When the map is ready it also centres on the device location if GPS is
 * on and fine location permission is held or granted.
 */
package com.dranolin.currentmobiletrackerlocation.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.app.AppCompatActivity;

import ads.AccessKeyStore;
import ads.AdHelper;
import location.LocationCallback;
import location.LocationHelper;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.dranolin.currentmobiletrackerlocation.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ActivityFindDistance extends AppCompatActivity {

    public Activity activity;
    public GoogleMap map;
    /**
     * Last device position, written by the location callback in showCurrentLocation and read there
     * only to place the device marker.
     */
    public double latitude,longitude;
    /**
     * Most recently tapped marker; the same object is also appended to markers, which is the list
     * undo and remove work from.
     */
    public Marker lastMarker = null;
    /**
     * Formats the total with up to five fraction digits, e.g. 111.194951 becomes 111.19495.
     */
    public DecimalFormat format = new DecimalFormat("##.#####");
    public ImageView backButton;
    public TextView distanceText;
    public ImageView undoButton;
    public ImageView removeButton;
    public ImageView settingsButton;
    public SupportMapFragment mapFragment;




    /**
     * Tapped positions in tap order; each consecutive pair defines one leg.
     */
    public ArrayList<LatLng> points = new ArrayList<>();
    
    /**
     * One marker per tap, parallel to points, so index k of both refers to the same tap.
     */
    public ArrayList<Marker> markers = new ArrayList<>();
    /**
     * Leg lengths in the unit that was current when each was computed; with n tapped points it
     * normally holds n-1 entries, and the shown total is their sum.
     */
    public ArrayList<Double> segmentDistances = new ArrayList<>();
    /**
     * Blue lines, one per leg, drawn by refreshDistance; index k joins points k and k+1.
     */
    public ArrayList<Polyline> polylines = new ArrayList<>();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_find_distance);
        activity = this;
        this.backButton = (ImageView) findViewById(R.id.am_back);
        this.distanceText = (TextView) findViewById(R.id.tvDistance);
        this.undoButton = (ImageView) findViewById(R.id.img_Undo);
        this.removeButton = (ImageView) findViewById(R.id.img_remove);
        this.settingsButton = (ImageView) findViewById(R.id.img_setting);
        // mapFragment is null on every fresh instance, so the map is requested once per creation;
        // MapReadyListener then stores the map and installs the tap listener, and nothing can be
        // measured before that callback runs.
        if (this.mapFragment == null) {
            this.mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
            this.mapFragment.getMapAsync(new MapReadyListener());
        }
        AdHelper.showBottomNativeAd(activity);

        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityFindDistance.this.onBackPressed();
            }
        });
        // Non-cancellable hint dialog; the Handler below closes it after 3000 ms, so back cannot
        // dismiss it early.
        final Dialog infoDialog = new Dialog(this, R.style.Theme_AppCompat_Light_Dialog_Alert);
        infoDialog.setContentView(R.layout.dialog_map_info);
        infoDialog.setCancelable(false);
        TextView infoText = (TextView) infoDialog.findViewById(R.id.tvInfo);
        infoText.setText("Click on map at least at 2 place to find distance");
        infoDialog.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                infoDialog.dismiss();
            }
        }, 3000);

        this.undoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Undo pops the newest entry from each list independently. After a single tap only
                // markers and points hold an entry, so only those shrink; after later taps every
                // list loses one item, which keeps them in step.
                if (!(ActivityFindDistance.this.markers == null || ActivityFindDistance.this.markers.size() == 0)) {
                    ActivityFindDistance.this.markers.get(ActivityFindDistance.this.markers.size() - 1).remove();
                    ActivityFindDistance.this.markers.remove(ActivityFindDistance.this.markers.size() - 1);
                    // Fewer than two markers means no leg remains, so the prompt returns and both
                    // buttons hide.
                    if (ActivityFindDistance.this.markers.size() < 2) {
                        ActivityFindDistance.this.distanceText.setText("Click at any 2 places to get distance");
                        ActivityFindDistance.this.undoButton.setVisibility(View.GONE);
                        ActivityFindDistance.this.removeButton.setVisibility(View.GONE);
                    }

                }

                if (!(ActivityFindDistance.this.points == null || ActivityFindDistance.this.points.size() == 0)) {
                    ActivityFindDistance.this.points.remove(ActivityFindDistance.this.points.size() - 1);
                }

                if (!(ActivityFindDistance.this.polylines == null || ActivityFindDistance.this.polylines.size() == 0)) {
                    ActivityFindDistance.this.polylines.get(ActivityFindDistance.this.polylines.size() - 1).remove();
                    ActivityFindDistance.this.polylines.remove(ActivityFindDistance.this.polylines.size() - 1);
                }

                if (!(ActivityFindDistance.this.segmentDistances == null || ActivityFindDistance.this.segmentDistances.size() == 0)) {
                    ActivityFindDistance.this.segmentDistances.remove(ActivityFindDistance.this.segmentDistances.size() - 1);
                }

                // Re-sums the remaining legs. Example: taps A, B, C give legs 2.0 and 3.0 (total
                // 5.0); undo drops C and the 3.0 leg, so the text shows 2 followed by the unit.
                double d = 0.0d;
                if (!(ActivityFindDistance.this.markers == null || ActivityFindDistance.this.markers.size() == 0 || ActivityFindDistance.this.segmentDistances == null || ActivityFindDistance.this.segmentDistances.size() == 0)) {
                    for (int i = 0; i < ActivityFindDistance.this.segmentDistances.size(); i++) {
                        d += ActivityFindDistance.this.segmentDistances.get(i).doubleValue();
                    }
                    // A zero sum, e.g. two taps on the same spot or legs recorded under an
                    // unmatched unit, is handled like having no leg at all.
                    if (d != 0.0d) {
                        ActivityFindDistance.this.distanceText.setText(ActivityFindDistance.this.format.format(d) + " " + AccessKeyStore.getDistanceUnit());
                        if (ActivityFindDistance.this.undoButton.getVisibility() == View.GONE && ActivityFindDistance.this.removeButton.getVisibility() == View.GONE) {
                            ActivityFindDistance.this.undoButton.setVisibility(View.VISIBLE);
                            ActivityFindDistance.this.removeButton.setVisibility(View.VISIBLE);
                            return;
                        }
                        return;
                    }
                    ActivityFindDistance.this.distanceText.setText("Click at any 2 places to get distance");
                    ActivityFindDistance.this.undoButton.setVisibility(View.GONE);
                    ActivityFindDistance.this.removeButton.setVisibility(View.GONE);
                }

            }
        });

        this.removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing needs at least one polyline, i.e. two or more taps; with a single tap
                // the condition fails, that marker stays, and refreshDistance below only resets
                // the text and buttons.
                if (!(ActivityFindDistance.this.markers == null || ActivityFindDistance.this.markers.size() == 0 || ActivityFindDistance.this.points == null || ActivityFindDistance.this.points.size() == 0 || ActivityFindDistance.this.polylines == null || ActivityFindDistance.this.polylines.size() == 0)) {
                    for (int i = 0; i < ActivityFindDistance.this.markers.size(); i++) {
                        ActivityFindDistance.this.markers.get(i).remove();
                    }
                    for (int i2 = 0; i2 < ActivityFindDistance.this.polylines.size(); i2++) {
                        ActivityFindDistance.this.polylines.get(i2).remove();
                    }
                    ActivityFindDistance.this.markers.clear();
                    ActivityFindDistance.this.points.clear();
                    ActivityFindDistance.this.polylines.clear();
                    ActivityFindDistance.this.segmentDistances.clear();
                }
                // With points empty after clearing, refreshDistance takes its fewer-than-two
                // branch and draws nothing.
                ActivityFindDistance.this.refreshDistance(ActivityFindDistance.this);
            }
        });

        this.settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Settings dialog: picking a spinner item writes the unit to AccessKeyStore.editor
                // at once; OK keeps it and recomputes the legs, while cancelling restores the
                // earlier value.
                final Dialog dialog = new Dialog(activity,R.style.Theme_AppCompat_Light_Dialog_Alert);
                dialog.setContentView(R.layout.dialog_distance_settings);

                Spinner spinner = (Spinner) dialog.findViewById(R.id.spnDistance);
                AppCompatButton dialogButton = (AppCompatButton) dialog.findViewById(R.id.btnOk);

                dialog.show();

                // Create an ArrayAdapter using the string array and a default spinner layout
                 ArrayAdapter adapter = ArrayAdapter.createFromResource(activity,
                        R.array.distance_units, android.R.layout.simple_spinner_item);
                // Specify the layout to use when the list of choices appears
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                // Apply the adapter to the spinner
                spinner.setAdapter(adapter);

                // Preselects the entry matching the stored unit, compared ignoring case; if none
                // matches, the spinner keeps its default position.
                String[] themes = getResources().getStringArray(R.array.distance_units);
                for (int i = 0; i < themes.length; i++) {
                    if (themes[i].equalsIgnoreCase(AccessKeyStore.getDistanceUnit())) {
                        spinner.setSelection(i);
                        break;
                    }
                }

                // Closing the dialog with back instead of OK puts the unit back, since the stored
                // segments are still in it.
                final String shownUnit = AccessKeyStore.getDistanceUnit();
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        AccessKeyStore.editor.putString("distance_unit", shownUnit).apply();
                    }
                });

                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                        // Stores the item's text as the unit; the unit branches in refreshDistance
                        // and the OK handler compare against this stored text ignoring case.
                        String name = adapter.getItem(position).toString();
                        AccessKeyStore.editor.putString("distance_unit",name).apply();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
                dialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        dialog.dismiss();
                        // OK discards every stored leg and rebuilds them from points in the newly
                        // stored unit; polylines are left untouched because the geometry does not
                        // change.
                        if (!(ActivityFindDistance.this.segmentDistances == null || ActivityFindDistance.this.segmentDistances.size() == 0)) {
                            ActivityFindDistance.this.segmentDistances.clear();
                        }
                        if (!(ActivityFindDistance.this.points == null || ActivityFindDistance.this.points.size() == 0)) {
                            for(int i=0;i<ActivityFindDistance.this.points.size();i++){
                                // j is the next point; the last i has no successor and is skipped,
                                // so n points yield n-1 legs. Example: A, B, C give legs AB and
                                // BC.
                                int j = i+1;
                                if(j<ActivityFindDistance.this.points.size()){
                                    double dist = 0.0d;
                                    // Same unit scaling as in refreshDistance; an unmatched unit
                                    // yields a leg of 0.
                                    if (AccessKeyStore.getDistanceUnit().equalsIgnoreCase("Kilo Meters")) {
                                        dist = ActivityFindDistance.this.distanceBetween(ActivityFindDistance.this.points.get(i), ActivityFindDistance.this.points.get(j));
                                    } else if (AccessKeyStore.getDistanceUnit().equalsIgnoreCase("Meters")) {
                                        dist = ActivityFindDistance.this.distanceBetween(ActivityFindDistance.this.points.get(i), ActivityFindDistance.this.points.get(j))*1000;
                                    }else if(AccessKeyStore.getDistanceUnit().equalsIgnoreCase("Foot")){
                                        dist = ActivityFindDistance.this.distanceBetween(ActivityFindDistance.this.points.get(i), ActivityFindDistance.this.points.get(j))*3280.84;
                                    }else if(AccessKeyStore.getDistanceUnit().equalsIgnoreCase("Yard")){
                                        dist = ActivityFindDistance.this.distanceBetween(ActivityFindDistance.this.points.get(i), ActivityFindDistance.this.points.get(j))*1094;
                                    }else if(AccessKeyStore.getDistanceUnit().equalsIgnoreCase("Mile")){
                                        dist = ActivityFindDistance.this.distanceBetween(ActivityFindDistance.this.points.get(i), ActivityFindDistance.this.points.get(j))/1.609344;
                                    }
                                    ActivityFindDistance.this.segmentDistances.add(dist);
                                    if (!(ActivityFindDistance.this.segmentDistances == null || ActivityFindDistance.this.segmentDistances.size() == 0)) {
                                        // The total is rewritten after each rebuilt leg, so the
                                        // text ends on the sum of all of them.
                                        double d = 0.0d;
                                        for (int i1 = 0; i1 < ActivityFindDistance.this.segmentDistances.size(); i1++) {
                                            d += ActivityFindDistance.this.segmentDistances.get(i1).doubleValue();
                                        }
                                        distanceText.setText(ActivityFindDistance.this.format.format(d) + " " + AccessKeyStore.getDistanceUnit());
                                        if (ActivityFindDistance.this.undoButton.getVisibility() == View.GONE && ActivityFindDistance.this.removeButton.getVisibility() == View.GONE) {
                                            ActivityFindDistance.this.undoButton.setVisibility(View.VISIBLE);
                                            ActivityFindDistance.this.removeButton.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                            }
                        }
                    }
                });


            }
        });
    }


    

    /**
     * Runs once the fragment delivers the map; until then map is null, which is why all drawing is
     * driven by the tap listener registered here.
     */
    public class MapReadyListener implements OnMapReadyCallback {

        @Override
        public void onMapReady(GoogleMap googleMap) {
            ActivityFindDistance.this.map = googleMap;
            LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            // The location step is independent of measuring: without GPS only a toast is shown,
            // and the tap listener below is still installed.
            if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                if (Build.VERSION.SDK_INT < 23 || androidx.core.content.ContextCompat.checkSelfPermission(ActivityFindDistance.this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                    showCurrentLocation();
                } else {
                    // Request code 1 is the value onRequestPermissionsResult checks before showing
                    // the location.
                    ActivityFindDistance.this.requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 1);
                }
            } else {
                Toast.makeText(activity, "Please enable GPS.", Toast.LENGTH_SHORT).show();
            }
            ActivityFindDistance.this.map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {
                    // Each tap records its marker and point first, then refreshDistance draws the
                    // leg to the previous point and adds its length.
                    ActivityFindDistance.this.lastMarker = ActivityFindDistance.this.map.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE)).position(latLng).visible(true));
                    ActivityFindDistance.this.markers.add(ActivityFindDistance.this.lastMarker);
                    ActivityFindDistance.this.points.add(latLng);
                    ActivityFindDistance.this.refreshDistance(ActivityFindDistance.this);
                }
            });
        }
    }

    /**
     * Handles only the newest leg: it joins the last two points, computes that one distance,
     * appends it, then sums every leg for the text. It must run after exactly one point is
     * appended, or polylines and segmentDistances drift out of step with points.
     */
    public static void refreshDistance(ActivityFindDistance activityFindDistance) {
        if (activityFindDistance.points.size() >= 2) {
            // Uses the second-last and last points, so with three taps this draws only the B-to-C
            // line; the earlier line already exists.
            PolylineOptions add = new PolylineOptions().add(activityFindDistance.points.get(activityFindDistance.points.size() - 2), activityFindDistance.points.get(activityFindDistance.points.size() - 1));
            add.width(10.0f).color(Color.BLUE);
            Polyline addPolyline = activityFindDistance.map.addPolyline(add);
            activityFindDistance.polylines.add(addPolyline);
            double d = 0.0d;
            double dist = 0.0d;
            // The base distance is in kilometres and is scaled by the stored unit. For 111.19 km:
            // Meters gives 111190, Foot about 364797, Yard about 121642, Mile about 69.09. Any
            // other unit string leaves dist at 0, so that segment adds nothing to the total.
            if (AccessKeyStore.getDistanceUnit().equalsIgnoreCase("Kilo Meters")) {
                dist = activityFindDistance.distanceBetween(activityFindDistance.points.get(activityFindDistance.points.size() - 2), activityFindDistance.points.get(activityFindDistance.points.size() - 1));
            } else if (AccessKeyStore.getDistanceUnit().equalsIgnoreCase("Meters")) {
                dist = activityFindDistance.distanceBetween(activityFindDistance.points.get(activityFindDistance.points.size() - 2), activityFindDistance.points.get(activityFindDistance.points.size() - 1))* 1000;
            }else if(AccessKeyStore.getDistanceUnit().equalsIgnoreCase("Foot")){
                dist = activityFindDistance.distanceBetween(activityFindDistance.points.get(activityFindDistance.points.size() - 2), activityFindDistance.points.get(activityFindDistance.points.size() - 1))*3280.84;
            }else if(AccessKeyStore.getDistanceUnit().equalsIgnoreCase("Yard")){
                dist = activityFindDistance.distanceBetween(activityFindDistance.points.get(activityFindDistance.points.size() - 2), activityFindDistance.points.get(activityFindDistance.points.size() - 1))*1094;
            }else if(AccessKeyStore.getDistanceUnit().equalsIgnoreCase("Mile")){
                dist = activityFindDistance.distanceBetween(activityFindDistance.points.get(activityFindDistance.points.size() - 2), activityFindDistance.points.get(activityFindDistance.points.size() - 1))/1.609344;
            }
            activityFindDistance.segmentDistances.add(dist);
            if (!(activityFindDistance.segmentDistances == null || activityFindDistance.segmentDistances.size() == 0)) {
                for (int i = 0; i < activityFindDistance.segmentDistances.size(); i++) {
                    d += activityFindDistance.segmentDistances.get(i).doubleValue();
                }
                activityFindDistance.distanceText.setText(activityFindDistance.format.format(d) +" "+ AccessKeyStore.getDistanceUnit());
                // The buttons are switched on only when both are hidden, which is the case on the
                // first completed leg.
                if (activityFindDistance.undoButton.getVisibility() == View.GONE && activityFindDistance.removeButton.getVisibility() == View.GONE) {
                    activityFindDistance.undoButton.setVisibility(View.VISIBLE);
                    activityFindDistance.removeButton.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            }
            return;
        }
        // With under two points there is no leg, so the prompt replaces any total.
        activityFindDistance.distanceText.setText("Click at any 2 places to get distance");
        activityFindDistance.undoButton.setVisibility(View.GONE);
        activityFindDistance.removeButton.setVisibility(View.GONE);
    }


    // Haversine distance in kilometres
    public double distanceBetween(LatLng latLng, LatLng latLng2) {
        double latitude = latLng.latitude;
        double latitude2 = latLng2.latitude;
        double longitude = latLng.longitude;
        double longitude2 = latLng2.longitude;
        // Latitude and longitude differences in radians; the worked case below uses two points one
        // degree of latitude apart on the same meridian, giving 0.017453 and 0.
        double radians = Math.toRadians(latitude2 - latitude);
        double radians2 = Math.toRadians(longitude2 - longitude);
        // a = sin²(Δlat/2) + cos(lat1)·cos(lat2)·sin²(Δlon/2); for the one-degree case this is
        // sin²(0.0087266), about 0.00007615.
        double sin = (Math.sin(radians / 2.0d) * Math.sin(radians / 2.0d)) + (Math.cos(Math.toRadians(latitude)) * Math.cos(Math.toRadians(latitude2)) * Math.sin(radians2 / 2.0d) * Math.sin(radians2 / 2.0d));
        // Central angle 2·asin(√a), about 0.017453 rad, times the 6371 km earth radius gives about
        // 111.19 km.
        double d = 6371 * (2.0d * Math.asin(Math.sqrt(sin)));
        DecimalFormat decimalFormat = new DecimalFormat("####");
        Integer.valueOf(decimalFormat.format(d / 1.0d)).intValue();
        Integer.valueOf(decimalFormat.format(d % 1000.0d)).intValue();
        // The result is in kilometres without rounding; callers scale it to the chosen unit.
        return d;
    }

    /**
     * The lint suppression covers the location request; both callers reach here only when fine
     * location permission is held, or on API levels below 23.
     */
    @SuppressLint({"MissingPermission"})
    public final void showCurrentLocation() {
        LocationHelper.requestLocation(ActivityFindDistance.this, new LocationCallback() {
            @Override
            public void onLocation(Location location) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();

                LatLng myLocation = new LatLng(latitude, longitude);
                // Default-coloured marker for the device, kept out of markers, so undo and remove
                // leave it in place; the camera then animates to zoom level 16 on it.
                map.addMarker(new MarkerOptions().position(myLocation).visible(true));
                CameraUpdate update = CameraUpdateFactory.newLatLngZoom(myLocation, 16);
                map.animateCamera(update);

            }

            @Override
            public void onError(Exception e) {
                Toast.makeText(ActivityFindDistance.this.activity, "Error while getting Live Location info", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onBackPressed() {

        // The real back navigation runs only inside onDismiss of the listener handed to
        // AdHelper.showBackAd, so the activity stays open until that callback fires.
        AdHelper.showBackAd(this, new AdHelper.DismissListener() {
            @Override
            public void onDismiss() {
                ActivityFindDistance.super.onBackPressed();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Shows the location only for request code 1 with the first permission granted; on denial
        // the map still works for measuring without it.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showCurrentLocation();
        }
    }
    
}
