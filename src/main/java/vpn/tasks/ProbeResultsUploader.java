/*
 * Sends probe results for a VPN state. It runs the IP lookup and passes its outcome through a
 * StepContinuation step. UploadContinuation kind 0 then builds a ProbeReport from the results,
 * config, session, state and the chain's IpInfo, and queues it. upload returns at once, and the
 * report is submitted only when the chain finishes.
 */
package vpn.tasks;

import java.util.List;

import bolts.Task;
import handlers.StepContinuation;
import logging.Logger;
import app.vpn.tasks.VpnState;
import settings.ClientConfig;

public class ProbeResultsUploader {
    public static final Logger LOG = com.anchorfree.sdk.i_2.e;

    public final IpLookup transportContext;

    public ProbeResultsUploader(IpLookup transportContext) {
        this.transportContext = transportContext;
    }

    public void upload(VpnState stateName,
                       ClientConfig clientConfig,
                       SessionInfo sessionInfo,
                       List<ProbeResult> results) {
        LOG.debug(null, "ProbeTestResultsUpload in state %s", stateName);

        Task clientCountryTask = transportContext.lookup();
        clientCountryTask
                .continueWith(new StepContinuation(transportContext, 3))
                .continueWith(new UploadContinuation(results, clientConfig, sessionInfo, stateName, 0));
    }
}
