// Stand-in for the VPN SDK's array helper: reads an int table entry as an unsigned value.
package core;

public final class ArrayUtils {
    public static long valueAt(int index, int kind, int[] values) {
        return values[index] & 0xFFFFFFFFL;
    }
}
