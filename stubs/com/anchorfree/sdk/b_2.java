// Stand-in for the VPN SDK's remote config source: answers a request for a config refresh.
package com.anchorfree.sdk;

public class b_2 {
    public Source a = request -> request.source.trySetResult(Boolean.TRUE);

    public interface Source {
        void a(c_2.a_2<Boolean> request);

        @SuppressWarnings("unchecked")
        default void g(c_2.a_2 request) {
            a(request);
        }

        default void b(c_2.a_2 request) {
            a(request);
        }
    }
}
