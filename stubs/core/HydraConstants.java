// Stand-in for the VPN SDK's constants holder: the default constants key.
package core;

public final class HydraConstants {
    public static final ConstantsKey DEFAULT_KEY = new ConstantsKey();

    public static final class ConstantsKey {
    }
}
