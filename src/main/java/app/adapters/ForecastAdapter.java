/*
 * Binds ForecastItem entries into hours_details_list_item rows showing temperature, date and an
 * icon glyph, and passes the tapped item to ForecastClickListener. The icon text is drawn in a
 * weather icon font from assets, so tempIcon must hold a glyph of that font. The font is loaded
 * once per adapter, in the constructor.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranolin.currentmobiletrackerlocation.R;

import java.util.List;

import app.listeners.ForecastClickListener;
import app.models.ForecastItem;

public class ForecastAdapter extends RecyclerView.Adapter<ForecastAdapter.Holder> {
    public final List<ForecastItem> items;
    public final ForecastClickListener listener;
    public final Typeface iconFont;

    public ForecastAdapter(Context context, List<ForecastItem> items, ForecastClickListener listener) {
        this.items = items;
        this.listener = listener;
        // The asset path is case-sensitive and must match the assets folder exactly.
        this.iconFont = Typeface.createFromAsset(context.getAssets(), "Fonts/weathericons-regular-webfont.ttf");
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.hours_details_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ForecastItem item = items.get(position);
        holder.temperature.setText(item.dayTemp);
        holder.date.setText(item.date);
        holder.icon.setText(item.tempIcon);
        holder.itemView.setOnClickListener(v -> listener.onForecastClicked(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holder is an inner class, not a static one, because its constructor reads the outer
     * adapter's iconFont.
     */
    public class Holder extends RecyclerView.ViewHolder {
        public final TextView temperature, date, icon;

        public Holder(View view) {
            super(view);
            temperature = view.findViewById(R.id.item_temperature);
            date = view.findViewById(R.id.item_forecast_time);
            icon = view.findViewById(R.id.item_day_icon);
            icon.setTypeface(iconFont);
        }
    }
}
