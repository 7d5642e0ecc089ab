package model;

/**
 * The two fields of a prefix-table record: b is the first field, a the second.
 */
public class LookupRecord {
    public String a;
    public String b;
}
