/*
 * Immutable: all three fields are final and set once in the constructor, which does no checking,
 * so any of them may be null.
 */
package model;

/**
 * A VPN server country as listed in country_flag.json: its name, ISO code and flag image URL.
 */
public class CountryItem {
    public final String name;
    public final String code;
    public final String flagUrl;

    public CountryItem(String name, String code, String flagUrl) {
        this.name = name;
        this.code = code;
        this.flagUrl = flagUrl;
    }
}
