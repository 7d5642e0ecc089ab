// Stand-in for the VPN SDK's table of shape keys.
package binder;

import lookup.ShapeKey;

public final class ShapeTable {
    public static final ShapeKey[] KEYS = ShapeKey.values();
}
