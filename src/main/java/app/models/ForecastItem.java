/*
 * Holds one forecast entry as eleven Strings, so values arrive already in text form and nothing
 * here parses or converts units.
 */
package app.models;

public class ForecastItem {
    public String date, tempDec, nightTemp, dayTemp, morningTemp, eveningTemp, wind, pressure, humidity, cloud, tempIcon;

    /**
     * Each parameter maps onto the field of the same name. All of them are Strings, so two swapped
     * arguments still compile and go unnoticed.
     */
    public ForecastItem(String date, String tempDec, String nightTemp, String dayTemp, String morningTemp, String eveningTemp,
                        String wind, String pressure, String humidity, String cloud, String tempIcon) {
        this.date = date;
        this.tempDec = tempDec;
        this.nightTemp = nightTemp;
        this.dayTemp = dayTemp;
        this.morningTemp = morningTemp;
        this.eveningTemp = eveningTemp;
        this.wind = wind;
        this.pressure = pressure;
        this.humidity = humidity;
        this.cloud = cloud;
        this.tempIcon = tempIcon;
    }
}
