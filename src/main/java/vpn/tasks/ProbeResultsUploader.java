package vpn.tasks;

import java.util.List;

import async.Task;
import handlers.StepContinuation;
import logging.Logger;
import model.VpnState;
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

        Task clientCountryTask = transportContext.fetchIp();
        clientCountryTask
                .continueWith(new StepContinuation(transportContext, 3), Task.DEFAULT_EXECUTOR, null)
                .continueWith(new UploadContinuation(results, clientConfig, sessionInfo, stateName, 0), Task.DEFAULT_EXECUTOR, null);
    }
}
