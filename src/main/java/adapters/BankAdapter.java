/*
 * Shows BankBalanceActivity.BankItem entries as item_bank rows with a logo resource, a name and a
 * number, and opens BankDetailActivity for the tapped bank. The detail screen receives everything
 * through three extras, imageBank, nameBank and contactBank, so it must read those exact keys.
 * items is a public list that starts empty and is filled by whoever owns the adapter.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranolin.currentmobiletrackerlocation.Activity.BankBalanceActivity;
import com.dranolin.currentmobiletrackerlocation.Activity.BankDetailActivity;
import com.dranolin.currentmobiletrackerlocation.R;

import java.util.ArrayList;
import java.util.List;

public class BankAdapter extends RecyclerView.Adapter<BankAdapter.Holder> {
    public final Context context;
    public List<BankBalanceActivity.BankItem> items = new ArrayList<>();

    public BankAdapter(Context context) {
        this.context = context;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_bank, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        BankBalanceActivity.BankItem item = items.get(position);
        // imageResId is a drawable resource id; it is used for the row image and also passed on
        // unchanged as the imageBank extra.
        holder.image.setImageResource(item.imageResId);
        holder.name.setText(item.name);
        holder.number.setText(item.number);
        // The extras are built at tap time from the item captured for this bind, so the detail
        // screen always shows the bank of the row that was tapped, even after the row is recycled.
        holder.itemView.setOnClickListener(v -> context.startActivity(new Intent(context, BankDetailActivity.class)
                .putExtra("imageBank", item.imageResId)
                .putExtra("nameBank", item.name)
                .putExtra("contactBank", item.number)));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView name, number;

        public Holder(View view) {
            super(view);
            image = view.findViewById(R.id.ib_iv_bank);
            name = view.findViewById(R.id.ib_tv_name);
            number = view.findViewById(R.id.ib_tv_number);
        }
    }
}
