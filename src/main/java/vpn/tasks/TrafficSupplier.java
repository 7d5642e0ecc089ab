/*
 * Continuation with two branches chosen by kind. Both ignore the incoming task and deliver their
 * outcome to callback through c_2.a, run on the session's executor h.
 */
package vpn.tasks;

@SuppressWarnings({"all"}) public final class TrafficSupplier implements bolts.Continuation {

    public final com.anchorfree.sdk.e session;
    public final callbacks.ResultCallback callback;
    public final int kind;



    public TrafficSupplier(com.anchorfree.sdk.e session, callbacks.ResultCallback callback, int kind) {
        this.kind = kind;
        this.session = session;
        this.callback = callback;
    }

    @Override
    public final Object then(bolts.Task task) {
        switch (this.kind) {
            case 0:
                com.anchorfree.sdk.e session = (com.anchorfree.sdk.e) this.session;
                callbacks.ResultCallback callback = this.callback;
                // kind 0 requests "remainingTraffic" through session.d.b, passing a
                // VpnCallbackAdapter of kind 0 whose b method sends the call through session.f.
                return session.d.b("remainingTraffic", new VpnCallbackAdapter(session, 0), ((r3.g_2) session.g).d(), session.j()).continueWith(com.anchorfree.sdk.c_2.a(callback), session.h);


            default:

                com.anchorfree.sdk.e session2 = (com.anchorfree.sdk.e) this.session;
                callbacks.ResultCallback callback2 = this.callback;

                v2.o_2 api = (v2.o_2) session2.f;

                // Any other kind runs v2.i_2(api, 2) only if api.a() succeeds; a failure skips
                // straight to the callback continuation.
                return api.a().onSuccessTask(new v2.i_2(api, 2)).continueWith(com.anchorfree.sdk.c_2.a(callback2), session2.h);

        }
    }
}
