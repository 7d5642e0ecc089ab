package vpn.tasks;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * Serves both an HTTP callback and an SDK callback. The owner argument is ignored.
 */
public class RequestCallback implements ka.e, s3.a_2 {
    public final androidx.lifecycle.o_2 completion;

    public RequestCallback(Object owner, androidx.lifecycle.o_2 completion) {
        this.completion = completion;
    }

    @Override // ka.e
    public void a(ka.d_2 call, ka.c0_2 response) {
        String error;
        ConnectionTest.LOGGER.a(null, "Request success");
        // A non-success response still completes the task with a result, e.g. "code:404". A null
        // error means success.
        if (response.i()) {
            error = null;
        } else {
            StringBuilder v = a6.a_2.v("code:");
            v.append(response.p);
            error = v.toString();
        }
        androidx.lifecycle.o_2 source = this.completion;
        ConnectionTestResult result = new ConnectionTestResult(error);
        ((o2.j_2) source.m).t(result);
    }

    @Override // ka.e
    public void b(ka.d_2 call, IOException iOException) {
        ConnectionTest.LOGGER.c(null, "Request failed", iOException);
        // I/O failures also complete the task with a result rather than an error. Subclasses of
        // the two named exceptions are reported under the parent name.
        String simpleName = iOException instanceof UnknownHostException ? "UnknownHostException" : iOException instanceof SocketTimeoutException ? "SocketTimeoutException" : iOException.getClass().getSimpleName();
        androidx.lifecycle.o_2 source = this.completion;
        ConnectionTestResult result = new ConnectionTestResult(simpleName);
        ((o2.j_2) source.m).t(result);
    }

    @Override // s3.a_2
    public void c(Object obj) {
        ((o2.j_2) this.completion.m).t((i4.e) obj);
    }

    @Override // s3.a_2
    public void d(u3.l_2 error) {
        // The SDK error path is the only one here that fails the task.
        this.completion.h(error);
    }
}
