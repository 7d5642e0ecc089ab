/*
 * Binds CurrencyItem entries into item_currency rows with four texts: country, currency name,
 * currency code and rate. The adapter holds the list passed to its constructor rather than a copy,
 * so the caller can change that list and then notify the adapter. Rows have no click handlers.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranolin.currentmobiletrackerlocation.R;

import java.util.List;

import models.CurrencyItem;

public class CurrencyAdapter extends RecyclerView.Adapter<CurrencyAdapter.Holder> {
    public final Context context;
    /**
     * Must not be null, because getItemCount calls size on it with no check.
     */
    public final List<CurrencyItem> items;

    public CurrencyAdapter(Context context, List<CurrencyItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_currency, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        CurrencyItem item = items.get(position);
        holder.country.setText(item.countryName);
        holder.name.setText(item.currencyName);
        holder.code.setText(item.currencyCode);
        // The rate is shown exactly as stored, with no rounding or number formatting applied here.
        holder.rate.setText(item.rate);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView country, name, code, rate;

        public Holder(View view) {
            super(view);
            country = view.findViewById(R.id.tvCountryName);
            name = view.findViewById(R.id.tvCurrencyName);
            code = view.findViewById(R.id.tvCurrencyCode);
            rate = view.findViewById(R.id.tvRate);
        }
    }
}
