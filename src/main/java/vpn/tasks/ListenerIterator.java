/*
 * Holds two untyped references whose meaning depends on the method called. a treats registry as
 * i9.r_2 and listener as an Integer to build an iterator over target. b treats them as an m_2 and
 * a TaskCallback and removes that callback from the manager's list.
 */
package vpn.tasks;

import java.util.Iterator;
import java.util.Objects;

@SuppressWarnings({"all"}) public final class ListenerIterator implements com.anchorfree.sdk.m_2.b_2, c9.d_2.d_3
{

    public final Object listener;
    public final Object registry;

    public ListenerIterator(Object registry, Object listener) {
        this.registry = registry;
        this.listener = listener;
    }

    @Override
    public final Iterator a(boolean b, boolean c, Object target) {


        i9.r_2 parent = (i9.r_2) this.registry;
        Integer value = (Integer) this.listener;
        i9.r_2 section = (i9.r_2) target;

        int a = i9.r_2.C;
        Objects.requireNonNull(parent);
        return section.U0(new i9.n_2(parent, value, 1));


    }

    public  void  b() {

        com.anchorfree.sdk.m_2 manager = (com.anchorfree.sdk.m_2) this.registry;

        tasks.TaskCallback listener3 = (tasks.TaskCallback) this.listener;
        // Removal holds the lock of manager.a, the list itself, so it does not interleave with
        // other code that synchronizes on that list. Removing a callback that is not present
        // leaves the list unchanged.
        synchronized (manager.a)
        {
            manager.a.remove(listener3);
        }

    }

}
