/*
 * One weather entry shared by all three weather answers; missing keys keep Gson defaults.
 */
package api.current;

public class WeatherCondition {
    private int id;
    private String main;
    private String description;

    public int getId() { return id; }
    public String getMain() { return main; }
    public String getDescription() { return description; }
}
