package vpn.tasks;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.util.Map;

import async.Task;
import handlers.StepContinuation;
import http.HttpResponse;
import httpclient.HttpClient;
import net.Callback;
import network.HttpNetworkLayer;
import app.network.NetworkLayer;
import probe.FileDescriptorHolder;

public class CredentialsProvider implements NetworkLayer, HttpNetworkLayer.ClientConfigurator {
    public final Context context;
    public final SessionParams transportContext;
    public final HttpNetworkLayer.ClientConfigurator listener;
    public Task<TransportCredentials> credentialsTask;
    public Task<NetworkLayer> connectTask;

    public CredentialsProvider(Context context,
                               SessionParams transportContext,
                               HttpNetworkLayer.ClientConfigurator listener) {
        this.context = context;
        this.transportContext = transportContext;
        this.listener = listener;
        this.credentialsTask = this.createTask();
        this.connectTask = this.credentialsTask.continueWith(TaskResultMapper.RESULT_BUILDER, Task.DEFAULT_EXECUTOR, null);

    }

    @Override
    public void reset() {
        TransportCredentials credentials = credentialsTask.getResult();
        if (credentials != null && credentials.fdHolder != null) {
            FileDescriptorHolder fdsHolder = credentials.fdHolder;
            FileDescriptorHolder.LOG.debug(null, "Clearing allocated file descriptors");
            for (ParcelFileDescriptor d : fdsHolder.descriptors) {
                try {
                    d.close();
                } catch (IOException e1) {
                    FileDescriptorHolder.LOG.error(e1, "");
                }
            }
            fdsHolder.descriptors.clear();
        }
        this.credentialsTask = this.createTask();
        this.connectTask = this.credentialsTask.continueWith(TaskResultMapper.RESULT_BUILDER, Task.DEFAULT_EXECUTOR, null);
    }

    @Override
    public void configure(HttpClient.Builder clientConfBuilder) {

    }

    @Override
    public void requestGet(String name, String endpoint, Map<String, String> headers, Callback<HttpResponse> callback) {
        connectTask.continueWith(new MultiTask(name, endpoint, headers, callback, 2), Task.DEFAULT_EXECUTOR, null);
    }

    @Override
    public void requestPost(String name, String endpoint, Map<String, String> headers, Callback<HttpResponse> callback) {
        connectTask.continueWith(new TransportCreator(name, endpoint, headers, callback), Task.DEFAULT_EXECUTOR, null);
    }

    public Task<TransportCredentials> createTask() {
        SessionParams transportContext = this.transportContext;
        Task _credentialTask = transportContext.sdk.fetch();
        return _credentialTask
                .continueWithTask(new StepContinuation(transportContext, 6), Task.DEFAULT_EXECUTOR, null)
                .continueWith(new ActionHandler(this, 1), Task.DEFAULT_EXECUTOR, null);
    }

}
