/*
 * Mutable holder for one hourly slot: temperature, icon and time, all kept as Strings.
 */
package app.models;

public class HourlyItem {
    public String temperature;
    public String icon;
    public String time;
}
