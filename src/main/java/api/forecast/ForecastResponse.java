/*
 * Daily forecast answer; the JSON list key fills days, which is null when absent.
 */
package api.forecast;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ForecastResponse {
    @SerializedName("list")
    private List<ForecastDay> days;

    public List<ForecastDay> getDays() { return days; }
}
