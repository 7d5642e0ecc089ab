/*
 * A mutable holder of a rates answer; rates maps each key to its Double rate.
 */
package models;

import java.util.Map;

public class CurrencyResponse {
    public String base;
    public String date;
    public Map<String, Double> rates;
}
