// Stand-in for an internal type of the IP-address library as bundled (renamed) in the VPN SDK: an IPv4 section.
package i9;

import java.util.Arrays;
import java.util.Iterator;

public class r_2 implements Iterable<b9.i_2> {
    public static int C;
    public final t_2[] segments;

    public r_2(t_2[] segments) {
        this.segments = segments;
    }

    public b9.i_2[] z0() {
        return segments;
    }

    @Override
    public Iterator<b9.i_2> iterator() {
        return Arrays.<b9.i_2>asList(segments).iterator();
    }

    public Iterator T0(a_2 address, Object creator, n_2 segmentCreator) {
        return iterator();
    }

    public Iterator U0(n_2 creator) {
        return iterator();
    }
}
