/*
 * Top-level shape of a config reply that Gson maps from JSON, with nested objects under the
 * app_config, place_ids and other_config keys.
 */
package ads;

import com.google.gson.annotations.SerializedName;

public class AdConfigResponse {

    @SerializedName("status")
    private Boolean status;

    @SerializedName("msg")
    private String message;

    @SerializedName("app_config")
    private AppConfig appConfig;

    @SerializedName("place_ids")
    private PlaceIds placeIds;

    @SerializedName("other_config")
    private OtherConfig otherConfig;



    public AppConfig getAppConfig() {
        return appConfig;
    }

    public OtherConfig getOtherConfig() {
        return otherConfig;
    }

    public PlaceIds getPlaceIds() {
        return placeIds;
    }

    /**
     * The field is a boxed Boolean, so this returns null when the key is missing; check for null
     * before unboxing.
     */
    public Boolean getStatus() {
        return status;
    }
}
