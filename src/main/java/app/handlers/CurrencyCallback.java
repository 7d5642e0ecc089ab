package app.handlers;

import android.view.View;

import com.dranolin.currentmobiletrackerlocation.Activity.CurrencyActivity;

import models.CurrencyResponse;

import java.util.Objects;

public class CurrencyCallback implements za.d_2<CurrencyResponse> {
    public final CurrencyActivity activity;


    @Override
    public void a(za.b_2<CurrencyResponse> call, za.y<CurrencyResponse> response) {
        if (response.a()) {
            // Throws when b is null, but only when a() is true; nothing from the body is used
            // here.
            Objects.requireNonNull(response.b);
        }
        // The progress bar is hidden in both callbacks, whatever the outcome.
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void b(za.b_2<CurrencyResponse> call, Throwable error) {
        activity.progressBar.setVisibility(View.GONE);
    }

    public CurrencyCallback(CurrencyActivity activity) {
        this.activity = activity;
    }
}
