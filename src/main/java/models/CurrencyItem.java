/*
 * A mutable holder of one currency row; rate is filled after the other fields.
 */
package models;

public class CurrencyItem {
    public String countryName;
    public String currencyName;
    public String currencyCode;
    /** The rate against the answer's base, formatted; null until the rates arrive, or when they lack it. */
    public String rate;
}
