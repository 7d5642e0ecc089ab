/*
 * Shows a horizontal list of HourlyItem entries drawn from one of the static lists on
 * ActivityWeatherNew. newInstance stores a single boolean argument, and onCreate reads the five
 * known flags. onCreateView then picks the list that matches them and hands it to ForecastAdapter.
 * The adapter binds temperature, time and icon text for each row, drawing the icon with a
 * weather-icons font from the assets.
 */
package weather;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolin.currentmobiletrackerlocation.Activity.ActivityWeatherNew;
import com.dranolin.currentmobiletrackerlocation.R;

import java.util.ArrayList;

import app.models.HourlyItem;

public final class ForecastFragment extends Fragment {

    private ArrayList<HourlyItem> items=new ArrayList<>();
    public boolean isToday;
    public boolean isTomorrow;
    public boolean isThird;
    public boolean isFourth;
    public boolean isFifth;
    public View rootView;
    public RecyclerView forecastList;

    /**
     * Only the keys read in onCreate matter; e.g. newInstance("isThird", true) makes the fragment
     * show humidityItems, and every other flag stays false.
     */
    public static ForecastFragment newInstance(String key, boolean value) {
        ForecastFragment forecastFragment = new ForecastFragment();
        Bundle args = new Bundle();
        args.putBoolean(key, value);
        forecastFragment.setArguments(args);
        return forecastFragment;
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            // getBoolean returns false for an absent key, so each flag not passed to newInstance
            // is false.
            this.isToday = getArguments().getBoolean("isToday");
            this.isTomorrow = getArguments().getBoolean("isTomorrow");
            this.isThird = getArguments().getBoolean("isThird");
            this.isFourth = getArguments().getBoolean("isFourth");
            this.isFifth=getArguments().getBoolean("isFifth");
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        rootView = layoutInflater.inflate(R.layout.fragment_today, viewGroup, false);
        forecastList = this.rootView.findViewById(R.id.today_forecast_recyclerview);
        getActivity();

        // The checks are separate ifs, so when several flags are true the last one wins; when none
        // is true the list stays empty.
        ArrayList<HourlyItem> hourlys=new ArrayList<>();
        if (isToday){
            hourlys=ActivityWeatherNew.temperatureItems;
        }
        if (isTomorrow){
            hourlys=ActivityWeatherNew.pressureItems;
        }
        if (isThird){
            hourlys=ActivityWeatherNew.humidityItems;
        }
        if (isFourth){
            hourlys=ActivityWeatherNew.dailyItems;
        }
        if (isFifth){
            hourlys=ActivityWeatherNew.hourlyItems;
        }

        // For a null or empty list neither an adapter nor a layout manager is set, so the
        // RecyclerView shows nothing.
        if (hourlys==null||hourlys.size()==0){

        }else {
            forecastList.setAdapter(new ForecastAdapter(this.getContext(),hourlys));
            forecastList.setLayoutManager(new LinearLayoutManager(this.getContext(), RecyclerView.HORIZONTAL, false));
        }
        return rootView;
    }

    public final class ForecastAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
        public ArrayList<HourlyItem> items=new ArrayList<>();
        public LayoutInflater inflater;

        public ForecastAdapter(Context context,ArrayList<HourlyItem> hourlys){
            // Keeps the passed list itself, so the adapter shows the same list object that
            // ActivityWeatherNew holds statically.
            items=hourlys;
            inflater=LayoutInflater.from(context);
        }
        @Override
        public int getItemCount() {
            return this.items.size();
        }
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Each row inflates hours_details_list_item; onBindViewHolder casts every holder to
            // ForecastViewHolder, the only holder type created here.
            final View inflate = this.inflater.inflate(R.layout.hours_details_list_item, viewGroup, false);
            return new ForecastViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            final ForecastViewHolder forecastViewHolder = (ForecastViewHolder) viewHolder;
            forecastViewHolder.temperatureText.setText(this.items.get(i).temperature);
            forecastViewHolder.timeText.setText(this.items.get(i).time);
            forecastViewHolder.iconText.setText(this.items.get(i).icon);
        }
        public class ForecastViewHolder extends RecyclerView.ViewHolder {

            public TextView iconText;
            public TextView temperatureText;
            public TextView timeText;

            public ForecastViewHolder(View itemView) {
                super(itemView);
                this.temperatureText = itemView.findViewById(R.id.item_temperature);
                this.timeText = itemView.findViewById(R.id.item_forecast_time);
                this.iconText = itemView.findViewById(R.id.item_day_icon);

                // The typeface is loaded from the assets through the enclosing fragment's context
                // each time a holder is created.
                Typeface iconTypeFace = Typeface.createFromAsset(getContext().getAssets(), "Fonts/weathericons-regular-webfont.ttf");
                iconText.setTypeface(iconTypeFace);
            }
        }
    }
}
