/*
 * All four fields are final and set only by the constructor, which checks neither the form of
 * color nor type.
 */
package models;

/**
 * A nearby-place category tile: name, icon, tile colour ("#rrggbb") and row type.
 */
public class PlaceItem {
    public final String name;
    public final int iconRes;
    public final String color;
    public final String type;

    public PlaceItem(String name, int iconRes, String color, String type) {
        this.name = name;
        this.iconRes = iconRes;
        this.color = color;
        this.type = type;
    }
}
