/*
 * Receives the ForecastItem of a tapped forecast row from ForecastAdapter.
 */
package app.listeners;

import app.models.ForecastItem;

public interface ForecastClickListener {
    void onForecastClicked(ForecastItem item);
}
