/*
 * A read-only holder whose four fields have no setters and no constructor, so they are filled only
 * by reflection-based deserialisation, or else stay null.
 */
package model;

/**
 * Reply of the number-lookup service for one number.
 */
public class NumberInfo {
    private String operator;
    private String location;
    private String region;
    private String country;

    public String getOperator() {
        return operator;
    }

    public String getLocation() {
        return location;
    }

    public String getRegion() {
        return region;
    }

    public String getCountry() {
        return country;
    }

    @Override
    public String toString() {
        // Null fields print as the text null.
        return "NumberInfo{operator=" + operator + ", location=" + location + ", region=" + region + ", country=" + country + "}";
    }
}
