/*
 * Fills item_vpn_country rows from a caller-owned list of CountryItem, setting the name as text,
 * loading flagUrl with Glide and adding one click handler per row. The adapter keeps the very list
 * it was given, so changes the caller makes appear after a notify call. A tap passes only the
 * item's code, not the whole item, to VpnDialogListener.onCountrySelected.
 */
package adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dranolin.currentmobiletrackerlocation.R;

import java.util.ArrayList;

import listeners.VpnDialogListener;
import model.CountryItem;

/**
 * Rows of the VPN server countries (flag and name); a tap hands the country code to the listener.
 */
public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.Holder> {
    /**
     * Held by reference, not copied; getItemCount and onBindViewHolder read it live, so it must
     * not be null.
     */
    public final ArrayList<CountryItem> countries;
    public final Activity activity;
    public final VpnDialogListener listener;

    public CountryAdapter(ArrayList<CountryItem> countries, Activity activity, VpnDialogListener listener) {
        this.countries = countries;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_vpn_country, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        CountryItem item = countries.get(position);
        holder.name.setText(item.name);
        Glide.with(activity).load(item.flagUrl).into(holder.flag);
        // The lambda captures this bind's item, and a new listener replaces the old one on every
        // bind, so a recycled row never reports the code of the country it showed before.
        holder.itemView.setOnClickListener(v -> listener.onCountrySelected(item.code));
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final ImageView flag;

        public Holder(View view) {
            super(view);
            name = view.findViewById(R.id.tvCountryName);
            flag = view.findViewById(R.id.imgCountryFlag);
        }
    }
}
