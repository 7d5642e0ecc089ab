package models;

public class CurrencyItem {
    public String countryName;
    public String currencyName;
    public String currencyCode;
}
