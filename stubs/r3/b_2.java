// Stand-in for the VPN SDK's logger configuration: level, stored settings and the log delegate.
package r3;

import com.anchorfree.sdk.r_2;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class b_2 {
    public static final Set<String> e = Collections.unmodifiableSet(new HashSet<>(Collections.singletonList("unified:LOGGER:level")));
    public final r_2 b;
    public int c = 7;
    public j7.j_2 delegate;

    public b_2(r_2 store) {
        this.b = store;
    }

    /** Applies the stored level and takes the delegate that receives log lines. */
    public void d(j7.j_2 delegate, r_2 store) {
        Object level = store.values.get("unified:LOGGER:level");
        if (level instanceof Number) c = ((Number) level).intValue();
        this.delegate = delegate;
    }
}
