package api.current;

public class TemperatureResponse {
    private double value;

    public double getValue() { return value; }
}
