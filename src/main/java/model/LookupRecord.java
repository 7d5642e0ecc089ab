/*
 * A plain holder with two public mutable String fields and no behaviour.
 */
package model;

/**
 * The two fields of a prefix-table record: operator is the first field, location the second.
 */
public class LookupRecord {
    public String location;
    public String operator;
}
