package ads;

import json.JsonKey;

/**
 * Top-level config payload, with each field filled from the JSON key in its annotation. getStatus
 * returns a Boolean, so callers that unbox it must allow for null.
 */
public class AdConfigResponse {

    @JsonKey("status")
    private Boolean status;

    @JsonKey("msg")
    private String message;

    @JsonKey("app_config")
    private AppConfig appConfig;

    @JsonKey("place_ids")
    private PlaceIds placeIds;

    @JsonKey("other_config")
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

    public Boolean getStatus() {
        return status;
    }
}
