/*
 * Single-value UV answer; value stays 0.0 when the key is missing.
 */
package api.current;

public class UvIndexResponse {
    private double value;

    public double getValue() { return value; }
}
