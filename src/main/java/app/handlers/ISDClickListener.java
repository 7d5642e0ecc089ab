/*
 * Click handler for the ISD lookup screen. Position 0 switches the activity to search mode 1. Any
 * other position looks up the typed text and shows either the matching pair of entries or a No
 * Data Found toast.
 */
package app.handlers;

import android.view.View;
import android.widget.Toast;

import com.dranolin.currentmobiletrackerlocation.Activity.ISDActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ISDClickListener implements View.OnClickListener {
    public final ISDActivity activity;
    public final int position;

    public ISDClickListener(ISDActivity activity, int position) {
        this.position = position;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (position) {
            case 0: {
                activity.setSearchMode(1);
                break;
            }
            default:
                String query = activity.searchInput.getText().toString();
                // Empty input does nothing: no toast appears and the result layout keeps its
                // current state.
                if (!query.isEmpty()) {
                    int mode = activity.searchMode;
                    int index = -1;
                    // Mode 1 searches PRIMARY_ENTRIES and mode 0 searches SECONDARY_ENTRIES. Any
                    // other mode leaves index at -1 and reports no data. Matching is exact and
                    // case-sensitive, through equals.
                    if (mode != 0) {
                        if (mode == 1) {
                            List<String> values = new ArrayList<>(Arrays.asList(ISDActivity.PRIMARY_ENTRIES));
                            index = values.indexOf(query);
                        }
                    } else {
                        List<String> values = new ArrayList<>(Arrays.asList(ISDActivity.SECONDARY_ENTRIES));
                        index = values.indexOf(query);
                    }
                    if (index == -1) {
                        activity.resultLayout.setVisibility(View.GONE);
                        Toast.makeText(activity, "No Data Found", Toast.LENGTH_SHORT).show();
                        break;
                    } else {
                        activity.resultLayout.setVisibility(View.VISIBLE);
                        // Both arrays are read at the same index, so they must line up entry for
                        // entry. A match at index 3 shows element 3 of each array.
                        activity.primaryValueText.setText(ISDActivity.PRIMARY_ENTRIES[index]);
                        activity.secondaryValueText.setText(ISDActivity.SECONDARY_ENTRIES[index]);
                        break;
                    }
                }
                break;
        }
    }
}
