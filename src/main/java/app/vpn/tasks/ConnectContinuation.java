/*
 * Bolts continuation that, once the prior task finishes, starts a connect call on the service with
 * the stored profile, region, config and extras, then chains NetworkTaskContinuation onto it.
 */
package app.vpn.tasks;

import android.os.Bundle;

import com.anchorfree.vpnsdk.vpnservice.h_2;

import bolts.CancellationToken;
import bolts.Continuation;
import bolts.Task;
import app.vpn.client.NetworkTaskContinuation;
import app.vpn.credentials.StartParams;

public final class ConnectContinuation implements Continuation {
    public final StartParams config;
    public final Bundle extras;
    public final CancellationToken token;
    public final String profile;
    public final String region;
    public final h_2 service;

    public ConnectContinuation(h_2 service, String profile, String region, StartParams config, Bundle extras, CancellationToken token) {
        this.service = service;
        this.profile = profile;
        this.region = region;
        this.config = config;
        this.extras = extras;
        this.token = token;
    }

    @Override
    public final Object then(Task task) {
        h_2 service = this.service;
        // The incoming task is ignored. onSuccessTask runs the network step only if the call
        // succeeds, so a failure or cancellation passes straight through to the returned task. The
        // same token goes to both steps.
        return service.u.b(service.t, this.profile, this.region, service.n.d, this.config, this.extras, false, this.token).onSuccessTask(new NetworkTaskContinuation(this.service, this.extras, this.token));
    }
}
