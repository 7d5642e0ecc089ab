/*
 * Binds a list of CityItem entries into item_city rows for a RecyclerView: each row shows the
 * item's name, its phoneCode as text and an image that Glide loads from imageUri. The list is a
 * public field that starts empty. Callers fill or replace cities and then notify the adapter,
 * because nothing here calls notify itself.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dranolin.currentmobiletrackerlocation.R;

import java.util.ArrayList;
import java.util.List;

import city.CityItem;

/**
 * Rows of areas with their STD codes and the country's image.
 */
public class CityAdapter extends RecyclerView.Adapter<CityAdapter.Holder> {
    public final Context context;
    /**
     * Starts as an empty list, so getItemCount returns 0 before any data is set instead of
     * throwing.
     */
    public List<CityItem> cities = new ArrayList<>();

    public CityAdapter(Context context) {
        this.context = context;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_city, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        CityItem item = cities.get(position);
        holder.name.setText(item.name);
        // String.valueOf turns phoneCode into text; a bare int passed to setText would be looked
        // up as a string resource id instead.
        holder.code.setText(String.valueOf(item.phoneCode));
        // Glide is tied to context, so the load follows that context's lifecycle, and a recycled
        // row's earlier request into flag is replaced by this one.
        Glide.with(context).load(item.imageUri).into(holder.flag);
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView name, code;
        public final ImageView flag;

        public Holder(View view) {
            super(view);
            name = view.findViewById(R.id.ic_tv_name);
            code = view.findViewById(R.id.ic_tv_code);
            flag = view.findViewById(R.id.ic_iv_flag);
        }
    }
}
