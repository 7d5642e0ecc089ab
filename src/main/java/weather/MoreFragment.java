/*
 * Shows the fragment_more layout, whose llGo row opens ActivityTotalForecast when tapped.
 */
package weather;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.dranolin.currentmobiletrackerlocation.Activity.ActivityTotalForecast;
import com.dranolin.currentmobiletrackerlocation.R;

public final class MoreFragment extends Fragment {
    public View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_more, container, false);

        LinearLayout linearLayoutGo;

        linearLayoutGo = rootView.findViewById(R.id.llGo);

        // The listener builds an explicit Intent from the fragment's context and starts the
        // activity through the fragment, so the fragment must still be attached when the row is
        // tapped.
        linearLayoutGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               Intent intent=new Intent(getContext(), ActivityTotalForecast.class);
               startActivity(intent);
            }
        });

        return rootView;
    }
}
