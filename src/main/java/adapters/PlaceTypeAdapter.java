/*
 * Shows PlaceItem tiles, each an icon resource on a background colour with a name. A tap goes
 * through AdHelper.showInterstitial before a geo query for the item's name is opened. The map step
 * runs inside the callback handed to showInterstitial, so the search opens only when that helper
 * calls it back. On a device with no app for the geo intent, the user gets a short toast instead
 * of a crash.
 */
package adapters;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.dranolin.currentmobiletrackerlocation.R;

import java.util.List;

import ads.AdHelper;
import models.PlaceItem;

/**
 * Category tiles; a tap searches the maps app for that kind of place near the user.
 */
public class PlaceTypeAdapter extends RecyclerView.Adapter<PlaceTypeAdapter.Holder> {
    public final Activity activity;
    public final List<PlaceItem> items;

    public PlaceTypeAdapter(Activity activity, List<PlaceItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_place_type, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        PlaceItem item = items.get(position);
        holder.icon.setImageResource(item.iconRes);
        // Color.parseColor throws IllegalArgumentException on a malformed string, so color must be
        // a form such as #RRGGBB or a named colour; a bad value fails here at bind time.
        holder.icon.setBackgroundColor(Color.parseColor(item.color));
        holder.name.setText(item.name);
        holder.itemView.setOnClickListener(v -> AdHelper.showInterstitial(activity, () -> {
            try {
                // Uri.encode stops spaces and symbols in the name from breaking the query, so a
                // name like Gas Station is sent as Gas%20Station.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(item.name))));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(activity, "No map app found", Toast.LENGTH_SHORT).show();
            }
        }));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;

        public Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.ip_iv_icon);
            name = view.findViewById(R.id.ip_tv_name);
        }
    }
}
