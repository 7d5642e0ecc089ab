/*
 * Retrofit callback that fills the currency screen from a fetched rate table: a successful
 * response shows the date and base, writes each listed currency's formatted rate and refreshes the
 * list.
 */
package app.handlers;

import android.view.View;

import com.dranolin.currentmobiletrackerlocation.Activity.CurrencyActivity;

import models.CurrencyItem;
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
            // Throws when the body is null, but only on success.
            CurrencyResponse body = Objects.requireNonNull(response.body());
            activity.dateView.setText(body.date);
            activity.currencyView.setText(body.base);
            activity.dateLayout.setVisibility(View.VISIBLE);
            // Rows hold their rate, so the filtered lists of the search show it too.
            for (CurrencyItem item : activity.currencies) {
                Double rate = body.rates.get(item.currencyCode);
                // A code missing from the rates map leaves the item's rate null instead of a
                // formatted string.
                item.rate = rate == null ? null : activity.df.format(rate);
            }
            activity.currencyList.getAdapter().notifyDataSetChanged();
        }
        // Also reached for error status replies, so the spinner stops even when the list stays
        // unchanged.
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<CurrencyResponse> call, Throwable error) {
        // A network failure only hides the progress bar; no message is shown.
        activity.progressBar.setVisibility(View.GONE);
    }

    public CurrencyCallback(CurrencyActivity activity) {
        this.activity = activity;
    }
}
