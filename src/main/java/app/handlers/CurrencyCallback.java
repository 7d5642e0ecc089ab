package app.handlers;

import android.view.View;

import com.dranolin.currentmobiletrackerlocation.Activity.CurrencyActivity;

import models.CurrencyResponse;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CurrencyCallback implements Callback<CurrencyResponse> {
    public final CurrencyActivity activity;


    @Override
    public void onResponse(Call<CurrencyResponse> call, Response<CurrencyResponse> response) {
        if (response.isSuccessful()) {
            // Throws when the body is null, but only on success; nothing from the body is used
            // here.
            Objects.requireNonNull(response.body());
        }
        // The progress bar is hidden in both callbacks, whatever the outcome.
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<CurrencyResponse> call, Throwable error) {
        activity.progressBar.setVisibility(View.GONE);
    }

    public CurrencyCallback(CurrencyActivity activity) {
        this.activity = activity;
    }
}
