/*
 * Immutable value of three strings kept as given; the code and the plus sign are not checked or
 * normalised.
 */
package country;

/**
 * A country as the picker gives it: ISO name code (e.g. "IN"), dialling code with "+" and name.
 */
public class CountryInfo {
    public final String countryCode;
    public final String codeWithPlus;
    public final String name;

    public CountryInfo(String countryCode, String codeWithPlus, String name) {
        this.countryCode = countryCode;
        this.codeWithPlus = codeWithPlus;
        this.name = name;
    }
}
