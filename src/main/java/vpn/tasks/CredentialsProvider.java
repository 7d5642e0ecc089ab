/*
 * A NetworkLayer whose requests wait until transport credentials have been fetched. The
 * constructor starts credentialsTask (a fetch from the sdk in SessionParams, followed by two
 * continuation steps) and derives connectTask from it, whose result is a NetworkLayer. requestGet
 * and requestPost chain onto connectTask, so requests made before the credentials arrive run once
 * they do. reset closes the file descriptors held by the last credentials and rebuilds both tasks.
 */
package vpn.tasks;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.util.Map;

import bolts.Task;
import handlers.StepContinuation;
import models.Response;
import okhttp3.OkHttpClient;
import callbacks.Callback;
import app.network.OkHttpNetworkLayer;
import app.network.NetworkLayer;
import probe.FileDescriptorHolder;

public class CredentialsProvider implements NetworkLayer, OkHttpNetworkLayer.ClientConfigurator {
    public final Context context;
    public final SessionParams transportContext;
    public final OkHttpNetworkLayer.ClientConfigurator listener;
    /**
     * Replaced by reset; requests already chained onto the old connectTask still run against the
     * old credentials.
     */
    public Task<TransportCredentials> credentialsTask;
    public Task<NetworkLayer> connectTask;

    public CredentialsProvider(Context context,
                               SessionParams transportContext,
                               OkHttpNetworkLayer.ClientConfigurator listener) {
        this.context = context;
        this.transportContext = transportContext;
        this.listener = listener;
        this.credentialsTask = this.createTask();
        this.connectTask = this.credentialsTask.continueWith(TaskResultMapper.RESULT_BUILDER);

    }

    @Override
    public void reset() {
        // getResult is null if the task has not finished or has faulted, and then nothing is
        // closed.
        TransportCredentials credentials = credentialsTask.getResult();
        if (credentials != null && credentials.fdHolder != null) {
            FileDescriptorHolder fdsHolder = credentials.fdHolder;
            FileDescriptorHolder.LOG.debug(null, "Clearing allocated file descriptors");
            for (ParcelFileDescriptor d : fdsHolder.descriptors) {
                try {
                    // A failed close is logged and the loop goes on, so one bad descriptor does
                    // not keep the rest open.
                    d.close();
                } catch (IOException e1) {
                    FileDescriptorHolder.LOG.error(e1, "");
                }
            }
            // Clearing the list keeps a later reset from closing the same descriptors again.
            fdsHolder.descriptors.clear();
        }
        // Both tasks are rebuilt together because connectTask is derived from credentialsTask.
        this.credentialsTask = this.createTask();
        this.connectTask = this.credentialsTask.continueWith(TaskResultMapper.RESULT_BUILDER);
    }

    /**
     * Intentionally empty: adds nothing to the client builder.
     */
    @Override
    public void configure(OkHttpClient.Builder clientConfBuilder) {

    }

    @Override
    public void requestGet(String name, String endpoint, Map<String, String> headers, Callback<Response> callback) {
        connectTask.continueWith(new MultiTask(name, endpoint, headers, callback, 2));
    }

    @Override
    public void requestPost(String name, String endpoint, Map<String, String> headers, Callback<Response> callback) {
        // TransportCreator kind 0 takes connectTask's NetworkLayer and calls its requestPost with
        // these arguments; if connectTask has no result, requireNonNull throws in the continuation
        // and callback is never called.
        connectTask.continueWith(new TransportCreator(name, endpoint, headers, callback));
    }

    public Task<TransportCredentials> createTask() {
        SessionParams transportContext = this.transportContext;
        Task _credentialTask = transportContext.sdk.fetch();
        return _credentialTask
                .continueWithTask(new StepContinuation(transportContext, 6))
                .continueWith(new ActionHandler(this, 1));
    }

}
