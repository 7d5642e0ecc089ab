/*
 * A plain mutable holder with three public String fields and no methods.
 */
package model;

/**
 * A phone contact matched to a caller: number, display name and photo URI (may be null).
 */
public class Contact {
    public String number;
    public String name;
    public String photoUri;
}
