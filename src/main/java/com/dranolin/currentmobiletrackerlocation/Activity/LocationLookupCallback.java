package com.dranolin.currentmobiletrackerlocation.Activity;

import java.util.Objects;

import model.NumberInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the API result. On a network failure or unusable data it falls back to LookupTask for
 * the same number.
 */
public class LocationLookupCallback implements Callback<NumberInfo> {

    public final MobileFinderActivity activity;
    public final String number;

    public LocationLookupCallback(MobileFinderActivity findActivity, String inputNumber)
    {
        this.activity = findActivity;
        this.number = inputNumber;
    }

    @Override
    public void onFailure(Call<NumberInfo> apiCall, Throwable exception)
    {

            // Fall back to custom lookup
            this.activity.new LookupTask().execute(number);

    }

    @Override
    public void onResponse(Call<NumberInfo> apiCall, Response<NumberInfo> apiResponse)
    {
        String responseBody = MobileFinderActivity.TAG;
        Objects.toString(apiResponse);
        // A non-success status falls back to the local lookup, as unusable data does.
        if (apiResponse.isSuccessful())
        {
            NumberInfo result = apiResponse.body();
            result.toString();
            // Operator and location must be non-null and must not be the text "null" in any case.
            // Region is optional: location "Pune" with region null shows "Pune".
            if (result.getOperator() != null && !result.getOperator().equalsIgnoreCase("null") && result.getLocation() != null && !result.getLocation().equalsIgnoreCase("null"))
            {
                this.activity.operatorText.setText(result.getOperator());
                this.activity.locationText.setText(result.getLocation() + (result.getRegion() == null ? "" : "," + result.getRegion()));
                // currentNumber receives the location string, not the number.
                this.activity.currentNumber = result.getLocation();
                this.activity.fallbackLocation = result.getCountry();
                MobileFinderActivity.geocodeAddress(this.activity, result.getLocation());
            }
            else
            {

                // Fall back to custom lookup
                this.activity.new LookupTask().execute(number);

            }
        }
        else
        {
            this.activity.new LookupTask().execute(number);
        }
    }

}
