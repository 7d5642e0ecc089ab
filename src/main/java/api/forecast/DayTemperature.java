/*
 * Temperatures for four parts of one forecast day; a missing part reads as 0.0, the same as a real
 * zero.
 */
package api.forecast;

public class DayTemperature {
    private double day;
    private double night;
    private double eve;
    private double morn;

    public double getDay() { return day; }
    public double getNight() { return night; }
    public double getEve() { return eve; }
    public double getMorn() { return morn; }
}
