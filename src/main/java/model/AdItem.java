/*
 * A plain mutable holder: two public String fields and no behaviour.
 */
package model;

/**
 * One country of the bundled country list: ISO code and name.
 */
public class AdItem {
    public String code;
    public String name;
}
