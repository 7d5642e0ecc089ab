package vpn.tasks;

@SuppressWarnings({"all"}) public final class TrafficSupplier implements o2.h_2 {

    public final com.anchorfree.sdk.e session;
    public final s3.a_2 callback;
    public final int kind;



    public TrafficSupplier(com.anchorfree.sdk.e session, s3.a_2 callback, int kind) {
        this.kind = kind;
        this.session = session;
        this.callback = callback;
    }

    @Override
    public final Object a(o2.j_2 task) {
        // kind 0 reads "remainingTraffic" through session.d. Any other kind goes through the API
        // client. Both deliver the outcome to the callback on session.h.
        switch (this.kind) {
            case 0:
                com.anchorfree.sdk.e session = (com.anchorfree.sdk.e) this.session;
                s3.a_2 callback = (s3.a_2) this.callback;
                return session.d.b("remainingTraffic", new VpnCallbackAdapter(session, 0), ((r3.g_2) session.g).d(), session.j()).e(com.anchorfree.sdk.c_2.a(callback), session.h, null);


            default:

                com.anchorfree.sdk.e session2 = (com.anchorfree.sdk.e) this.session;
                s3.a_2 callback2 = (s3.a_2) this.callback;

                v2.o_2 api = (v2.o_2) session2.f;

                return api.a().q(new v2.i_2(api, 2), o2.j_2.i, null).e(com.anchorfree.sdk.c_2.a(callback2), session2.h, null);

        }
    }
}
