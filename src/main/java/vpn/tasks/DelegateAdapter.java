/*
 * One adapter object implements four interfaces, and owner and argument are cast differently in
 * each method. kind only picks branches in b and c, while a and d ignore it. b sends a request
 * through the owner's f field, c delegates to k(fd, server, argument) on one of two owner types, a
 * builds an iterator over target, and d forwards an event bundle to the holder's tracking
 * delegate.
 */
package vpn.tasks;

import android.os.Bundle;

import java.util.Iterator;
import java.util.Objects;

@SuppressWarnings({"deprecation", "ConstantConditions"})
public final class DelegateAdapter implements com.anchorfree.sdk.b0_2.c_2, m3.i_2.a_2, c9.d_2.d_3, c9.b_2.b_3 {

    public final Object argument;
    public final Object owner;
    public final int kind;

    public DelegateAdapter(Object owner, Object argument, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Iterator a(boolean b, boolean c, Object target) {

        i9.r_2 order = (i9.r_2) this.owner;
        Integer depth = (Integer) this.argument;
        i9.a_2 lock = (i9.a_2) target;

        Objects.requireNonNull(order);
        return lock.p().T0(lock, lock.i0(), new i9.n_2(order, depth, 0));

    }

    @Override
    public final bolts.Task b(int i) {


        // kind 0 loads for a credentials request; any other kind sends a u2.c_2 request after
        // api.a() succeeds.
        switch (this.kind) {

            case 0:


                com.anchorfree.sdk.e session = (com.anchorfree.sdk.e) this.owner;

                u2.e credentialsRequest = (u2.e) this.argument;

                v2.o_2 api = (v2.o_2) session.f;

                v2.a_2 tracker = api.e;

                String country = credentialsRequest.c();

                String type = credentialsRequest.b();

                String location = credentialsRequest.d();

                com.anchorfree.sdk.j_2 storage = (com.anchorfree.sdk.j_2) tracker;
                Objects.requireNonNull(storage);

                // The key is country, then type, then location joined with no separator; for
                // example "de", "a" and "b" give "deab".
                storage.d = country.concat(type.concat(location));
                com.anchorfree.sdk.j_2.e.a(null, "Will load for %s", storage.d);
                // The first step runs on api.j via v2.e, and v2.l_2 then chains the next task from
                // its result.
                return bolts.Task.call(new v2.e(api, credentialsRequest, 0), api.j).continueWithTask(new v2.l_2(api, credentialsRequest, 0));


            default:

                com.anchorfree.sdk.e session2 = (com.anchorfree.sdk.e) this.owner;
                u2.c_2 postRequest = (u2.c_2) this.argument;
                v2.o_2 api2 = (v2.o_2) session2.f;

                return api2.a().onSuccessTask(new v2.g_2(api2, postRequest, 0));

        }
    }

    @Override
    public final b9.i_2 c(int fd, int server) {

        // kind 1 treats owner as i9.d_2.a_2; any other kind treats it as j9.b_2.a_2. In both
        // branches argument is passed as the third value.
        switch (this.kind) {

            case 1:

                i9.d_2.a_2 swp = (i9.d_2.a_2) this.owner;
                Integer protectName = (Integer) this.argument;

                b9.i_2 pair = swp.k(fd, server, protectName);

                return pair;

            default:

                j9.b_2.a_2 swp2 = (j9.b_2.a_2) this.owner;
                Integer protectFd = (Integer) this.argument;

                b9.i_2 pair2 = swp2.k(fd, server, protectFd);

                return pair2;


        }
    }

    @Override
    public final void d(Bundle bundle) {

        com.anchorfree.sdk.e0_2 personaHolder = (com.anchorfree.sdk.e0_2) this.owner;

        String event = (String) this.argument;


        a4.p.a_2 tracker = null;

        // The delegate is read under the holder's lock and then called outside it, so tracking
        // never runs while the lock is held.
        synchronized (personaHolder) {

            tracker = personaHolder.g;

        }

        // With no delegate set, the event is logged and dropped.
        if (tracker != null) {

            com.anchorfree.sdk.e0_2.h.a(null, "Has delegate. Insert");

            tracker.b(event, bundle);

        } else {

            com.anchorfree.sdk.e0_2.h.a(null, "No tracking delegate. Skip");

        }

    }
}
