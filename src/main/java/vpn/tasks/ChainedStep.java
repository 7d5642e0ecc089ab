/*
 * A bolts continuation whose behaviour is picked by the integer kind, with target, argument and
 * extra holding that kind's inputs, which then() casts back to their real types. Kind 0 starts the
 * VPN through the SDK controller. Kind 1 delegates to HydraCredentialsSource.d. Kind 2 queues a
 * report only when the previous task returned TRUE. Kind 3 writes a converted value under a key
 * into an editor produced by the previous task. Any other kind asks a vpn service controller to
 * act on a bundle with a cancellation token.
 */
package vpn.tasks;

import android.os.Bundle;

import com.anchorfree.sdk.HydraCredentialsSource;
import com.anchorfree.sdk.SessionConfig;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;

public final class ChainedStep implements bolts.Continuation {
    public final int kind;
    public final Object target;
    public final Object extra;
    public final Object argument;

    public ChainedStep(Object target, Object argument, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    /**
     * Fixes kind at 4, which then() serves through its default branch.
     */
    public ChainedStep(com.anchorfree.vpnsdk.vpnservice.h_2 target, Bundle extra, bolts.CancellationToken argument) {
        this.kind = 4;
        this.target = target;
        this.extra = extra;
        this.argument = argument;
    }

    @Override
    public final Object then(bolts.Task task) throws Exception {
        switch (this.kind) {
            case 0:
                com.anchorfree.sdk.f_2 sdk = (com.anchorfree.sdk.f_2) this.target;
                SessionConfig sessionConfig = (SessionConfig) this.argument;
                Bundle bundle = (Bundle) this.extra;
                com.anchorfree.sdk.z_2 vpnHolder = sdk.b;
                Objects.requireNonNull(vpnHolder);
                com.anchorfree.sdk.c_2.b_2 completion = new com.anchorfree.sdk.c_2.b_2();
                d4.f_2 controller = vpnHolder.a;
                // The start step runs on executor controller.o and the follow-up on controller.n;
                // the follow-up receives completion.
                controller.a.a(null, "Start vpn and check bound");
                controller.a().onSuccessTask(new m3.g_2(controller, sessionConfig.getCountry(), sessionConfig.getReason(), sessionConfig.getAppPolicy(), bundle), controller.o).continueWith(new v2.k_2(controller, completion, 8), controller.n);
                // The chain's own task is discarded, so the value returned here comes from
                // completion, which the final continuation is given, not from the chain built
                // above.
                return completion.c();
            case 1:
                return HydraCredentialsSource.d((g4.n0_2) this.target, (models.Response) this.argument, (x2.c_2) this.extra, task);
            case 2:
                com.anchorfree.sdk.e0_2 manager = (com.anchorfree.sdk.e0_2) this.target;
                com.anchorfree.sdk.c0_2 config = (com.anchorfree.sdk.c0_2) this.argument;
                ErrorParcel errorParcel = (ErrorParcel) this.extra;
                logging.Logger logger = com.anchorfree.sdk.e0_2.h;
                Objects.requireNonNull(manager);
                // Compares by identity with Boolean.TRUE, so a false or null result ends this step
                // with null and nothing is reported.
                if (task.getResult() != Boolean.TRUE) {
                    return null;
                }
                com.anchorfree.sdk.q_2 reporter = manager.e;
                errors.VpnException error = errorParcel.status.error;
                Executor executor = manager.f;
                Objects.requireNonNull(reporter);
                // The report runs later on executor manager.f and its task is not returned, so
                // this step finishes with null without waiting for it.
                bolts.Task.call(new SdkConfigTask(reporter, config, error, 1), executor);
                return null;
            case 3:
                m3.i_2 store = (m3.i_2) this.target;
                String key = (String) this.argument;
                m3.j_2 value = (m3.j_2) this.extra;
                Map<String, m3.i_2> instances = m3.i_2.e;
                Objects.requireNonNull(store);
                u7.b_2 editor = (u7.b_2) task.getResult();
                // A null editor from the previous task leaves the value unwritten.
                if (editor == null) {
                    return null;
                }
                editor.f(key, store.d.i(value));
                return null;
            // Serves kind 4 and every other kind not matched above.
            default:
                com.anchorfree.vpnsdk.vpnservice.h_2 vpnController = (com.anchorfree.vpnsdk.vpnservice.h_2) this.target;
                Bundle bundle2 = (Bundle) this.extra;
                bolts.CancellationToken token = (bolts.CancellationToken) this.argument;
                return vpnController.u.a(bundle2, token);
        }
    }
}
