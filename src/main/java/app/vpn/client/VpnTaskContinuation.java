/*
 * Links VPN SDK steps together as a Bolts continuation with fifteen paths: indices 0 to 13, plus a
 * default for any other value. The paths handle starting the VPN service and reacting to its
 * outcome, reporting connection-end details, binding a notification, downloading per-carrier files
 * whose remote version changed, sending commands over a remote connection, storing login tokens,
 * and requesting the country list. Most paths read task.getResult() and return either a new task
 * for chaining or null. The whole switch runs inside one try block, and rethrow lets checked
 * exceptions leave then() without being declared or wrapped.
 */
package app.vpn.client;

import android.app.Notification;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.text.TextUtils;

import vpn.tasks.ActionHandler;
import vpn.tasks.FileDownloader;
import vpn.tasks.TrackingLoadCallback;
import vpn.tasks.TrackingLoadContinuation;
import vpn.tasks.ResultStep;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.HydraCredentialsSource;
import com.anchorfree.sdk.RemoteConfigLoader;
import com.anchorfree.sdk.RemoteConfigRepository;
import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.sdk.c0_2;
import com.anchorfree.sdk.e0_2;
import com.anchorfree.sdk.j0_2;
import com.anchorfree.sdk.m0_2;
import com.anchorfree.sdk.r_2;
import com.anchorfree.sdk.s_2;
import com.anchorfree.sdk.w_2;
import com.anchorfree.sdk.x_2;
import com.anchorfree.sdk.y;
import com.anchorfree.sdk.z_2;
import com.anchorfree.vpnsdk.vpnservice.AFVpnService;
import com.anchorfree.vpnsdk.vpnservice.StartVPNServiceShadowActivity;

import app.vpn.tasks.VpnState;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

// Task continuation whose behaviour is selected by caseIndex.
public final class VpnTaskContinuation implements bolts.Continuation {
    /**
     * caseIndex picks the branch in then(), and primary and secondary are cast to different types in
     * each branch. Arguments that do not match the chosen index only fail, with
     * ClassCastException, once the antecedent task completes.
     */
    public final int caseIndex;
    public final Object primary;
    public final Object secondary;

    /**
     * Any index outside 0 to 13 reaches the default branch, which casts primary to h4.h_2 and
     * secondary to h4.e.
     */
    public VpnTaskContinuation(final Object primary, final Object secondary, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.primary = primary;
        this.secondary = secondary;
    }
    
    @Override
    public final Object then(final bolts.Task task) {
        try {
            switch (this.caseIndex) {
                default: {
                    // The antecedent task is ignored here. d is called with true, and whatever it
                    // returns becomes this continuation's result.
                    return ((h4.h_2)this.primary).d((h4.e)this.secondary, true);
                }
                case 12: {
                    final com.anchorfree.vpnsdk.vpnservice.h_2 service = (com.anchorfree.vpnsdk.vpnservice.h_2)this.primary;
                    final bolts.CancellationToken token = (bolts.CancellationToken)this.secondary;
                    Objects.requireNonNull(service);
                    final VpnState state = (VpnState)task.getResult();
                    // A null VpnState throws and faults the chain before the state changes or any
                    // permission request is made.
                    Objects.requireNonNull(state);
                    service.m.a(null, "Start vpn from state %s cancelled: %s", state, task.isCancelled());
                    // The state moves to CONNECTING_PERMISSIONS before the shadow activity is
                    // asked for permission, and the returned task is the one from
                    // StartVPNServiceShadowActivity.c, tied to the cancellation token.
                    service.g(VpnState.CONNECTING_PERMISSIONS, false);
                    return StartVPNServiceShadowActivity.c((Context)service.L.m, token);
                }
                case 11: {
                    final a4.h_2 reporter = (a4.h_2)this.primary;
                    final Exception error = (Exception)this.secondary;
                    reporter.a.a(error, "Event connection end sent, prepare connection notifyStopped details, exception is");
                    bolts.Task details;
                    // Only VpnException errors that are neither u3.m_2 nor u3.o_2 take details from
                    // reporter.c. Any other error, or a null one, uses an empty list.
                    if (error instanceof errors.VpnException && !(error instanceof u3.m_2) && !(error instanceof u3.o_2)) {
                        details = reporter.c.d();
                        Objects.requireNonNull(details);
                    }
                    else {
                        details = bolts.Task.forResult(Collections.emptyList());
                    }
                    // The next step runs on reporter.f. It receives the antecedent task, the
                    // details task and the error, so it can report whichever detail list was
                    // chosen above.
                    return details.continueWithTask(new c3.n_2(reporter, task, details, error, 4), reporter.f, null);
                }
                case 10: {
                    final z3.j_2 controller = (z3.j_2)this.primary;
                    final z3.a_2 request = (z3.a_2)this.secondary;
                    Objects.requireNonNull(controller);
                    bolts.Task result;
                    if (task.isFaulted()) {
                        // A fault is carried on as a new faulted task with the same error, so load
                        // is skipped. Cancellation is not checked, so a cancelled antecedent still
                        // reaches load.
                        result = bolts.Task.forError(task.getError());
                    }
                    else {
                        final bolts.TaskCompletionSource completion = new bolts.TaskCompletionSource();
                        // The returned task stays pending until z3.i_2, which holds completion,
                        // finishes it after load calls back.
                        request.a.load(request.b, request.c, request.g, new z3.i_2(controller, request, completion));
                        result = completion.getTask();
                    }
                    return result;
                }
                case 9: {
                    final m0_2 notifier = (m0_2)this.primary;
                    final m0_2.a_2 config = (m0_2.a_2)this.secondary;
                    Objects.requireNonNull(notifier);
                    // A null Messenger means binding to the notification service failed, so
                    // nothing is sent.
                    final Messenger messenger = (Messenger)task.getResult();
                    if (messenger != null) {
                        Notification notification;
                        // The labelled block lets the empty-channel case leave early with a null
                        // notification, and the message is still sent after it.
                        build: {
                            if (config != null) {
                                Notification.Builder builder;
                                // SDK level 26 is Android 8.0, where Notification.Builder needs a
                                // channel id.
                                if (Build.VERSION.SDK_INT >= 26) {
                                    // A channel id is required from Android O on.
                                    if (config.channelId.length() == 0) {
                                        notifier.a.c(null, "Achtung - will get empty channel on O");
                                        notification = null;
                                        break build;
                                    }
                                    builder = new Notification.Builder(notifier.b, config.channelId);
                                }
                                else {
                                    builder = new Notification.Builder(notifier.b);
                                }
                                builder.setSmallIcon(config.smallIcon).setContentTitle(config.title).setContentText(config.message)
                                        .setContentIntent(config.contentIntent).setLargeIcon(config.icon).setOnlyAlertOnce(true)
                                        .setOngoing(true);
                                builder.setStyle(new Notification.BigTextStyle().bigText(config.message));
                                notification = builder.build();
                            }
                            else {
                                notification = null;
                            }
                        }
                        notifier.a.a(null, "Sending notification to service %s", notification);
                        // A message with what set to 1 is sent even when notification is null,
                        // which happens when config was null or the channel was empty.
                        messenger.send(Message.obtain(null, 1, notification));
                    }
                    else {
                        notifier.a.c(null, "Failed to bind to notification service");
                    }
                    return null;
                }
                case 8: {
                    final e0_2 manager = (e0_2)this.primary;
                    final TrackingLoadCallback callback = (TrackingLoadCallback)this.secondary;
                    Objects.requireNonNull(manager);
                    // A null entry means there is nothing to track. In both cases null is returned
                    // at once, without waiting for TrackingLoadContinuation.
                    final c0_2 entry = (c0_2)task.getResult();
                    if (entry != null) {
                        manager.c.a().continueWith(new TrackingLoadContinuation(manager, entry, callback, 2));
                    }
                    return null;
                }
                case 7: {
                    final x_2 updater = (x_2)this.primary;
                    final x2.c_2 credentials = (x2.c_2)this.secondary;
                    Objects.requireNonNull(updater);
                    final List list = (List)task.getResult();
                    bolts.Task result;
                    // A null or empty carrier list skips all downloads and yields a task already
                    // completed with null.
                    if (list != null && list.size() > 0) {
                        final LinkedList<bolts.Task> downloads = new LinkedList<bolts.Task>();
                        for (final ClientInfo clientInfo : (List<ClientInfo>)list) {
                            // A new RemoteConfigRepository is built for each carrier, so each
                            // carrier's remote file versions are read separately.
                            final RemoteConfigLoader.FilesObject files = new RemoteConfigRepository(updater.a, updater.b,
                                    clientInfo.getCarrierId()).getFiles();
                            final x_2.a_2 factory = updater.c;
                            final String carrierId = clientInfo.getCarrierId();
                            final com.anchorfree.sdk.k_2 fileFactory = (com.anchorfree.sdk.k_2)factory;
                            Objects.requireNonNull(fileFactory);
                            final ArrayList<w_2> fileUpdaters = new ArrayList<w_2>();
                            // Each carrier gets two file updaters, bpl and cnl, and only bpl
                            // receives fileFactory.d. Two carriers therefore add four tasks to
                            // downloads, whether or not anything is downloaded.
                            fileUpdaters.add(new w_2(new y(fileFactory.a, carrierId, "bpl", fileFactory.d), fileFactory.b, fileFactory.e, fileFactory.c));
                            fileUpdaters.add(new w_2(new y(fileFactory.a, carrierId, "cnl"), fileFactory.b, fileFactory.e, fileFactory.c));
                            for (final w_2 fileUpdater : fileUpdaters) {
                                Objects.requireNonNull(fileUpdater);
                                bolts.Task download;
                                if (files != null) {
                                    // The remote version is looked up by file kind, bpl or cnl. A
                                    // missing or empty value means the file is never downloaded.
                                    final String valueForKey = files.getValueForKey(fileUpdater.a.c);
                                    boolean outdated;
                                    if (!TextUtils.isEmpty(valueForKey)) {
                                        final y file = fileUpdater.a;
                                        final String storedValue = file.a.d(file.a(), "");
                                        final String path = fileUpdater.a.c();
                                        // Download again when the version changed or the local file is missing.
                                        outdated = !valueForKey.equals(storedValue) || TextUtils.isEmpty(path)
                                                || !new File(path).exists();
                                    }
                                    else {
                                        outdated = false;
                                    }
                                    if (outdated) {
                                        // The first server in the credentials list supplies the
                                        // host part. An empty list throws, and the catch below
                                        // rethrows that.
                                        final x2.d_2 server = (x2.d_2)credentials.g().get(0);
                                        final y file = fileUpdater.a;
                                        final String fileKey = file.c;
                                        // The URL is built from the server value, file.b, the file
                                        // kind and the remote version, so a new version yields a
                                        // new URL.
                                        final String url = String.format("https://api-%s.northghost.com/storage/project/%s/files/%s/%s",
                                                server.c(), file.b, fileKey, files.getValueForKey(fileKey));
                                        final FileDownloader downloader = fileUpdater.b;
                                        Objects.requireNonNull(downloader);
                                        final bolts.Task start = bolts.Task.call(new DownloadStartCallable(downloader, 2));
                                        final ResultContinuation fetch = new ResultContinuation(downloader, url, 3);
                                        final Executor executor = Runnable::run;
                                        // The first three steps run on the calling thread. The final step,
                                        // which gets files, runs on fileUpdater.c.
                                        download = start.continueWithTask(fetch, executor, null).continueWith(new SaveDownloadContinuation(downloader, 2), executor, null)
                                                .continueWith(new ResultContinuation(fileUpdater, files, 5), fileUpdater.c, null);
                                    }
                                    else {
                                        download = bolts.Task.forResult(null);
                                    }
                                }
                                else {
                                    download = bolts.Task.forResult(null);
                                }
                                downloads.add(download);
                            }
                        }
                        // The result completes only after every download task has finished, and is
                        // then mapped through ResultStep.SETUP.
                        final bolts.Task all = bolts.Task.whenAll((List)downloads);
                        Objects.requireNonNull(all);
                        result = all.continueWith(ResultStep.SETUP);
                    }
                    else {
                        result = bolts.Task.forResult(null);
                    }
                    return result;
                }
                case 6: {
                    // The antecedent task is passed on with the session config to the static
                    // HydraCredentialsSource.a, which decides the result.
                    return HydraCredentialsSource.a((HydraCredentialsSource)this.primary, (SessionConfig)this.secondary, task);
                }
                case 5: {
                    final com.anchorfree.sdk.f_2 sdk = (com.anchorfree.sdk.f_2)this.primary;
                    final SessionConfig sessionConfig = (SessionConfig)this.secondary;
                    Objects.requireNonNull(sdk);
                    final x2.c_2 credentials = (x2.c_2)task.getResult();
                    // The bundle is built from the session config and the credentials in the task
                    // result, and then gets extra:update_rules set to true before it is sent.
                    final Bundle bundle = sdk.d.e(sessionConfig, credentials, sdk.a, "3.5.0", false);
                    bundle.putBoolean("extra:update_rules", true);
                    final z_2 remote = sdk.b;
                    final String country = sessionConfig.getCountry();
                    final String reason = sessionConfig.getReason();
                    Objects.requireNonNull(remote);
                    final com.anchorfree.sdk.c_2.b_2 callback = new com.anchorfree.sdk.c_2.b_2();
                    final d4.f_2 connection = remote.a;
                    Objects.requireNonNull(connection);
                    // The command is posted through connection.b with country, reason and bundle.
                    // The returned task comes from callback.c(), so it follows the callback rather
                    // than the posting.
                    connection.b(new d4.i_2(connection, callback, country, reason, bundle));
                    return callback.c();
                }
                case 4: {
                    final ClientInfo expected = (ClientInfo)this.primary;
                    final j0_2 loader = (j0_2)this.secondary;
                    final ClientInfo info = (ClientInfo)task.getResult();
                    // loader.b runs only when the task's ClientInfo has the same carrier id as
                    // expected. A null result or a different carrier yields a task completed with
                    // null. A null expected carrier id throws.
                    if (info != null && expected.getCarrierId().equals(info.getCarrierId())) {
                        return loader.b();
                    }
                    return bolts.Task.forResult(null);
                }
                case 3: {
                    final com.anchorfree.sdk.f_2 sdk = (com.anchorfree.sdk.f_2)this.primary;
                    // The callback is attached on executor sdk.e, and null is returned at once, so
                    // this continuation does not wait for the antecedent's callback to fire.
                    task.continueWith(com.anchorfree.sdk.c_2.b((callbacks.CompletionCallback)this.secondary), sdk.e);
                    return null;
                }
                case 2: {
                    final com.anchorfree.sdk.f_2 sdk = (com.anchorfree.sdk.f_2)this.primary;
                    final String location = (String)this.secondary;
                    final z_2 remote = sdk.b;
                    Objects.requireNonNull(remote);
                    final com.anchorfree.sdk.c_2.b_2 callback = new com.anchorfree.sdk.c_2.b_2();
                    final d4.f_2 connection = remote.a;
                    Objects.requireNonNull(connection);
                    // onSuccessTask skips the location step if connection.a() faults or is
                    // cancelled. continueWith always runs on connection.n, so the callback hears
                    // every outcome.
                    connection.a().onSuccessTask(new ResultContinuation(connection, location, 6), connection.o).continueWith(new ActionHandler(callback, 8), connection.n);
                    return callback.c();
                }
                case 1: {
                    final com.anchorfree.sdk.e store = (com.anchorfree.sdk.e)this.primary;
                    final auth.AuthMethod authMethod = (auth.AuthMethod)this.secondary;
                    final r_2.a_2 prefsEditor = store.c.b();
                    // Keys are per carrier. For carrier id c1, the token goes under
                    // hydra_login_token:c1 and the type under hydra_login_type:c1.
                    final String tokenKey = String.format("%s:%s", "hydra_login_token", store.a.getCarrierId());
                    final String token = authMethod.accessToken;
                    final s_2.b_2 editor = (s_2.b_2)prefsEditor;
                    editor.c(tokenKey, token);
                    editor.c(String.format("%s:%s", "hydra_login_type", store.a.getCarrierId()), authMethod.type);
                    // Both keys are written with c, and a is called once afterwards.
                    editor.a();
                    return null;
                }
                case 0: {
                    final ApiClient apiClient = (ApiClient)this.primary;
                    final model.ConnectionType request = (model.ConnectionType)this.secondary;
                    Objects.requireNonNull(apiClient);
                    final HashMap<String, String> hashMap = new HashMap<String, String>();
                    final String accessToken = (String)task.getResult();
                    // A null token from the antecedent throws before any request is built.
                    Objects.requireNonNull(accessToken);
                    hashMap.put("access_token", accessToken);
                    // The type parameter is taken from request.name.
                    hashMap.put("type", request.name);
                    return apiClient.request("/user/countries", hashMap, results.CountryListResult.class);
                }
                case 13: {
                    final com.anchorfree.vpnsdk.vpnservice.h_2 service = (com.anchorfree.vpnsdk.vpnservice.h_2)this.primary;
                    final callbacks.CompletionCallback callback = (callbacks.CompletionCallback)this.secondary;
                    Objects.requireNonNull(service);
                    // The result defaults to the antecedent, so a fault or success passes through
                    // unchanged. Only cancellation is replaced, by a task faulted with
                    // vpnConnectCanceled.
                    bolts.Task result = task;
                    // Each outcome stops the foreground service. A fault is reported through
                    // service.i before stopping. Success stops first and then calls callback.onComplete().
                    if (task.isFaulted()) {
                        // service.i receives the VpnException cast from the task's error together
                        // with a g4.e0_2 holding the service and the callback.
                        service.i(errors.VpnException.cast(task.getError()), new g4.e0_2(service, callback));
                        ((AFVpnService)service.A).stopForeground(true);
                    }
                    else if (task.isCancelled()) {
                        final errors.VpnException vpnConnectCanceled = errors.VpnException.vpnConnectCanceled();
                        callback.onError(vpnConnectCanceled);
                        ((AFVpnService)service.A).stopForeground(true);
                        result = bolts.Task.forError(vpnConnectCanceled);
                    }
                    else {
                        ((AFVpnService)service.A).stopForeground(true);
                        callback.onComplete();
                    }
                    return result;
                }
            }
        } catch (Throwable thrown) {
            // Every Throwable, checked ones included, leaves then() unchanged and unwrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, and T is inferred as RuntimeException at the call site, so any
        // Throwable is thrown as it is. The method never returns normally, and its return type
        // only lets callers write throw rethrow(thrown).
        throw (T) thrown;
    }
}
