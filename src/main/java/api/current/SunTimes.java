/*
 * Sunrise and sunset, read from both the sys object and the city object.
 */
package api.current;

public class SunTimes {
    private long sunrise;
    private long sunset;

    public long getSunrise() { return sunrise; }
    public long getSunset() { return sunset; }
}
