// Stand-in for the VPN SDK's argument checks.
package b3;

public final class c_2 {
    public static void a(Object value, String name) {
        if (value == null) throw new NullPointerException(name + " must not be null");
    }
}
