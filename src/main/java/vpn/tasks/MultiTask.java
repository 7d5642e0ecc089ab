/*
 * Bolts continuation that runs one of six behaviours by kind, using four untyped payloads cast to
 * suit each branch. Branches either issue a request, hand off to HydraCredentialsSource, report a
 * captive-portal check result, or chain further tasks. Some branches need the prior task's result,
 * and two of them reject a null result. Kinds 4 and 5 return a new task, so the chain waits for it
 * rather than finishing at once.
 */
package vpn.tasks;

import android.os.Bundle;

import com.anchorfree.sdk.HydraCredentialsSource;
import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.vpnsdk.reconnect.SDKCaptivePortalChecker;

import models.Response;
import bolts.Task;
import bolts.Continuation;
import auth.AuthMethod;
import callbacks.CompletionCallback;
import callbacks.ResultCallback;
import tokenstore.DefaultTokenStore;
import connection.CandidateProbe;
import connection.CandidatesResult;
import connection.ProbeCall;
import errors.VpnException;
import logging.Logger;
import callbacks.Callback;
import app.network.NetworkLayer;
import remote.DeferredVpnService;
import remote.ServiceCallback;
import remote.VpnParams;
import transport.ConnectionRequest;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class MultiTask implements Continuation {

    /**
     * Payloads cast per branch in then; their meaning changes with kind, and the four-argument
     * constructor stores them in a different order.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int kind;

    public MultiTask(Object obj, Object obj2, Object obj3, Object obj4, int kind) {
        super();
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override
    public final Object then(Task task) throws Exception {
        switch (this.kind) {
            case 0:
                com.anchorfree.sdk.e requestsExecutor = (com.anchorfree.sdk.e) this.first;
                AuthMethod authRequest = (AuthMethod) this.second;
                Bundle data = (Bundle) this.third;
                ResultCallback resultCallback = (ResultCallback) this.fourth;
                // Issues the login request with ClientUpdateTask and ParseErrorPolicy.INSTANCE,
                // then delivers the outcome to resultCallback on executor h.
                return requestsExecutor.d.b("login", new ClientUpdateTask(requestsExecutor, authRequest, data), ((DefaultTokenStore) requestsExecutor.g).newRequestKey(), ParseErrorPolicy.INSTANCE).continueWith(com.anchorfree.sdk.c_2.a(resultCallback), requestsExecutor.h, null);
            case 1:
                // Passes all four payloads and the prior task to HydraCredentialsSource.c and
                // returns whatever it returns.
                return HydraCredentialsSource.c((HydraCredentialsSource) this.first, (Response) this.second, (SessionConfig) this.third, (ConnectionRequest) this.fourth, task);
            case 2:
                String baseUrl = (String) this.first;
                String path = (String) this.second;
                Map queryParams = (Map) this.third;
                Callback callback = (Callback) this.fourth;
                // The prior task must have produced a NetworkLayer; a null result makes
                // requireNonNull throw, which faults this continuation instead of sending the GET.
                NetworkLayer networkLayer = (NetworkLayer) task.getResult();
                Objects.requireNonNull(networkLayer);
                networkLayer.requestGet(baseUrl, path, queryParams, callback);
                return null;
            case 3:
                SDKCaptivePortalChecker portalChecker = (SDKCaptivePortalChecker) this.first;
                CompletionCallback completionCallback = (CompletionCallback) this.second;
                Bundle captivePortalParams = (Bundle) this.third;
                TransportFactories transportFactories = (TransportFactories) this.fourth;
                Logger logger = SDKCaptivePortalChecker.d;
                Objects.requireNonNull(portalChecker);
                // Only a faulted check reaches onError, with an error built by portalChecker.b; a
                // cancelled check is logged as a warning but still reported through onComplete.
                if (task.isFaulted()) {
                    logger.warning(null, "Check failed", task.getError());
                    completionCallback.onError(portalChecker.b(captivePortalParams, transportFactories, VpnException.cast(task.getError())));
                } else if (task.isCancelled()) {
                    logger.warning(null, "Check cancelled");
                    completionCallback.onComplete();
                } else {
                    logger.debug(null, "Check completed");
                    completionCallback.onComplete();
                }
                return null;
            case 4:
                CandidateProbe probe = (CandidateProbe) this.first;
                Task connectCandidates = (Task) this.second;
                Task candidateInfos = (Task) this.third;
                Exception exception = (Exception) this.fourth;
                Objects.requireNonNull(probe);
                Object result = connectCandidates.getResult();
                // connectCandidates must already hold a CandidatesResult; a null result fails with
                // this message.
                Objects.requireNonNull(result, "task must have not null result");
                CandidatesResult connectCandidatesResult = (CandidatesResult) result;
                List<ProbeResult> probeResults = probe.collectResults(candidateInfos);
                // ProbeCall runs on probe.executor, and its task becomes this continuation's
                // result, so later steps wait for the probe to finish.
                return Task.call(new ProbeCall(probe, connectCandidatesResult, exception, probeResults), probe.executor);
            default:
                VpnParams vpnParams = (VpnParams) this.first;
                String vpnService = (String) this.second;
                String packageName = (String) this.fourth;
                Bundle params = (Bundle) this.third;
                DeferredVpnService deferredVPNService = vpnParams.service;
                Objects.requireNonNull(deferredVPNService);
                bolts.TaskCompletionSource signal = new bolts.TaskCompletionSource();
                Object vpnResult = task.getResult();
                // The prior task must yield the service object; a null result fails here before
                // any call is made.
                Objects.requireNonNull(vpnResult, "task must have not null result");
                ((com.anchorfree.vpnsdk.vpnservice.f_2) vpnResult).e(vpnService, packageName, params, new ServiceCallback(deferredVPNService, signal));
                // This task stays pending until signal is settled; the only place signal goes is
                // the ServiceCallback passed to e.
                return signal.getTask();
        }
    }

    /**
     * Builds kind 5, the default branch: the third argument goes into fourth and the fourth into
     * third. This matches that branch, which reads the packageName String from fourth and the
     * Bundle from third.
     */
    public MultiTask(VpnParams first, String second, String third, Bundle fourth) {
        this.kind = 5;
        this.first = first;
        this.second = second;
        this.fourth = third;
        this.third = fourth;
    }
}
