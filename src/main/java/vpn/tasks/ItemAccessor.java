/*
 * One class implements three small callback interfaces, and kind picks the behaviour; five shared
 * instances cover kinds 0 to 4. d only reads a static field and has no other effect. a returns the
 * iterator of the given i9.r_2 and ignores both flags. e returns the element at index from
 * obj.p().z0(), with the cast chosen by kind.
 */
package vpn.tasks;

import android.os.Bundle;

import java.util.Iterator;
import java.util.Map;

public final class ItemAccessor implements m3.i_2.a_2, c9.d_2.d_3, b9.w_2.e {
    public static final ItemAccessor FIRST = new ItemAccessor(0);
    public static final ItemAccessor FIFTH = new ItemAccessor(4);
    public static final ItemAccessor FOURTH = new ItemAccessor(3);
    public static final ItemAccessor SECOND = new ItemAccessor(1);
    public static final ItemAccessor THIRD = new ItemAccessor(2);
    public final int kind;

    public ItemAccessor(int kind) {
        this.kind = kind;
    }

    @Override
    public void d(Bundle bundle) {
        switch (this.kind) {
            case 0:
                logging.Logger logger = com.anchorfree.sdk.q_2.c;
                return;
            default:
                Map<String, m3.i_2> instances = m3.i_2.e;
                return;
        }
    }

    @Override
    public Iterator a(boolean flag, boolean otherFlag, Object source) {
        i9.r_2 range = (i9.r_2) source;
        int count = i9.r_2.C;
        return range.iterator();
    }

    @Override
    public Object e(Object obj, int index) {
        switch (this.kind) {
            case 3:
                // Kind 3 treats obj as i9.a_2 and every other kind as j9.a_2; an index outside the
                // array throws ArrayIndexOutOfBoundsException.
                return (i9.t_2) ((i9.a_2) obj).p().z0()[index];
            default:
                return (j9.m_2) ((j9.a_2) obj).p().z0()[index];
        }
    }
}
