/*
 * Gson maps the admob key to AdConfig and the facebook key to AdUnitIds; either getter returns
 * null when its key is absent.
 */
package ads;

import com.google.gson.annotations.SerializedName;

/**
 * The "place_ids" block of the remote config: AdMob ids and Audience Network ids.
 */
public class PlaceIds {
    @SerializedName("admob")
    private AdConfig adConfig;
    @SerializedName("facebook")
    private AdUnitIds adUnitIds;

    public AdConfig getAdConfig() {
        return adConfig;
    }

    public AdUnitIds getAdUnitIds() {
        return adUnitIds;
    }
}
