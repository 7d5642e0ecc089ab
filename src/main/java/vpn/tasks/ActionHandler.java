/*
 * Dispatches on caseId to one of twelve unrelated task steps (ids 0 to 10, with every other id
 * going to default). Each step casts target to the type its branch expects and reads the previous
 * bolts task's result. Cases 4 and 5 work as a pair: case 4 chains a new ActionHandler with id 5
 * whose target is the assembler from the previous task, so case 5 fills that same object from the
 * stored launch config and hands it on. Case 2 writes the holder's g field under the holder's
 * lock, and DelegateAdapter.d reads g under the same lock. Case 8 reports to a callback and then
 * keeps the task failed.
 */
package vpn.tasks;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.RemoteConfigLoader;
import com.anchorfree.sdk.RemoteConfigRepository;
import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.sdk.h0_2$a;
import com.anchorfree.vpnsdk.vpnservice.AFVpnService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

@SuppressWarnings({"all"})
public final class ActionHandler implements bolts.Continuation {
    // Its runtime type must match the cast in the branch that caseId selects; a mismatch throws
    // ClassCastException when then runs.
    public final Object target;
    public final int caseId;

    public ActionHandler(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final Object then(bolts.Task task) {

        switch (this.caseId) {


            case 0:

                {

                    RemoteConfigLoader loader = (RemoteConfigLoader) this.target;

                    Objects.requireNonNull(loader);

                    // The result is unboxed as a Boolean, so a result of any other type throws. A
                    // null or false result skips the fetch and returns an already-completed task
                    // with an empty body and code 200, so later steps see a normal response.
                    if (task.getResult() != null && (boolean) task.getResult() == true) {

                        com.anchorfree.sdk.b_2 config = loader.b;
                        Objects.requireNonNull(config);

                        com.anchorfree.sdk.c_2.a_2<models.Response> taskCompletionSource = new com.anchorfree.sdk.c_2.a_2<>();

                        // config.a.g is given the completion source to fill; its task is then
                        // continued by v2.f_2(loader, 4) on the loader's executor f.
                        config.a.g(taskCompletionSource);

                        return taskCompletionSource.a().continueWith(new v2.f_2(loader, 4), loader.f);


                    } else {
                        return bolts.Task.forResult(new models.Response("", 200));
                    }
                }

            case 1:

                {

                    CredentialsProvider cinfo = (CredentialsProvider) this.target;

                    settings.NetworkSettings params = (settings.NetworkSettings) task.getResult();
                    // The NetworkSettings result is passed through as it is, together with the
                    // provider's context and listener.
                    return new HttpClientConfigurer(cinfo.context, params, cinfo.listener, null);
                }

            case 2: {


                com.anchorfree.sdk.e0_2 personaHolder = (com.anchorfree.sdk.e0_2) this.target;

                // Locking the holder makes the write to g visible to DelegateAdapter.d, which
                // reads g under the same lock.
                synchronized (personaHolder) {


                    try {

                        l3.c_2 tracker = (l3.c_2) task.getResult();
                        if (tracker != null) {

                            try {

                                personaHolder.g = (a4.p.a_2) l3.b_2.b.a(tracker);
                                com.anchorfree.sdk.e0_2.h.a(null, "Created tracker delegate");

                            } catch (Throwable e) {
                                // If the first way of building the delegate throws, the class
                                // named by tracker.e() is instantiated reflectively with the
                                // holder's field b as its Context. If that also throws, the outer
                                // catch logs it and g keeps its previous value.
                                personaHolder.g = (a4.p.a_2) Class.forName(tracker.e())

                                        .getConstructor(Context.class)

                                        .newInstance(personaHolder.b);

                                com.anchorfree.sdk.e0_2.h.a(null, "Created tracker delegate");
                            }

                        } else {

                            com.anchorfree.sdk.e0_2.h.a(null, "Set tracker delegate to null");
                            personaHolder.g = null;

                        }


                    } catch (Throwable e) {


                        com.anchorfree.sdk.e0_2.h.c(null, "Failed to create delegate", e);

                    }

                    // The step always yields null; its only effect is the change to g.
                    return null;

                }
            }
            case 3: {


                h0_2$a configLoaderAnswer = (h0_2$a) this.target;
                Objects.requireNonNull(configLoaderAnswer);


                i4.d_2 localConfig = (i4.d_2) task.getResult();

                SessionInfo info = null;

                if (localConfig != null) {


                    com.google.gson.Gson gson = z3.j_2.b();

                    Map<String, String> map = new HashMap();

                    Bundle config = localConfig.q;

                    StartConfig factories = gson.fromJson(config.getString("key:transport:factories", ""), StartConfig.class);

                    Objects.requireNonNull(configLoaderAnswer.this$0);

                    x2.c_2 credentials = gson.fromJson(config.getString("params:credentials", ""), x2.c_2.class);


                    String sessionId = "";

                    if (credentials != null) {


                        // the last credential that has a session id wins
                        for (x2.d_2 u : credentials.g()) {

                            if (u.b() != null) {

                                sessionId = u.b();

                            }


                        }


                    }

                    HashMap<String, String> credentialsExtras = new HashMap();

                    // The session config's probe_user extra is cast to String and stored under the
                    // key user.
                    credentialsExtras.put("user",(String) factories.getSessionConfig().getExtras().get("probe_user"));

                    // sessionId is the last non-null id among the credentials, or the empty string
                    // when there are no credentials or none of them carries an id.
                    info = new SessionInfo(factories.getSessionConfig().getCountry(), factories.getSessionConfig().getTransport(), sessionId, factories.getClientInfo().getCarrierId(), credentialsExtras);

                }

                // Null when the previous task produced no local config.
                return info;

            }
            case 4: {

                com.anchorfree.sdk.l0_2 callbackFuture = (com.anchorfree.sdk.l0_2) this.target;

                Objects.requireNonNull(callbackFuture);

                com.anchorfree.sdk.c0_2.a_2 assembler = (com.anchorfree.sdk.c0_2.a_2) task.getResult();

                // Throws NullPointerException without a message when the previous task gave no
                // assembler, before any further work is chained.
                Objects.requireNonNull((Object) assembler, (String) null);


                // The assembler becomes the target of case 5, which receives the result of
                // callbackFuture.f.b() as its task and runs on executor l0_2.j.
                return callbackFuture.f.b().continueWith(new ActionHandler(assembler, 5), com.anchorfree.sdk.l0_2.j);


            }

            case 5: {


                com.anchorfree.sdk.c0_2.a_2 assembler = (com.anchorfree.sdk.c0_2.a_2) this.target;


                com.google.gson.Gson gson = z3.j_2.b();

                Map<String, String> map = new HashMap();


                i4.d_2 launchConfig = (i4.d_2) task.getResult();

                if (launchConfig != null) {


                    Bundle config = launchConfig.q;

                    String string = "params:credentials";
                    StartConfig factories = gson.fromJson(config.getString("key:transport:factories", ""), StartConfig.class);

                    x2.c_2 credentials = gson.fromJson(config.getString(string, ""), x2.c_2.class);

                    ClientInfo clientInfo = gson.fromJson(config.getString("extra:client:info", ""), ClientInfo.class);

                    // With a launch config, every field comes from its bundle. The session config
                    // and the transport come from the transport factories JSON, a comes from
                    // launchConfig.p, carrier id b and h come from the client info JSON, and f
                    // comes from the credentials JSON.
                    assembler.e = factories.getSessionConfig();

                    assembler.a = launchConfig.p;

                    assembler.h = clientInfo;


                    assembler.b = clientInfo.getCarrierId();

                    assembler.g = factories.getSessionConfig().getTransport();

                    assembler.f = credentials;


                } else {

                    // Without a launch config, a, e, f and g are reset to empty values, while b
                    // and h keep whatever they held before.
                    assembler.e = SessionConfig.empty();

                    assembler.a = "";

                    assembler.g = "";

                    assembler.f = null;

                }


                // Returns the same object it mutated, so the next continuation sees the filled
                // fields.
                return assembler;


            }
            case 6: {


                i3.e registry = (i3.e) this.target;
                Objects.requireNonNull(registry);


                List<models.Response> configs = new ArrayList();


                List<ClientInfo> clients = (List<ClientInfo>) task.getResult();


                if (clients != null) {


                    for (ClientInfo client : clients) {


                        // One repository is built per client, keyed by its carrier id. A null b()
                        // result is skipped, so the list can be shorter than clients, and it is
                        // empty when clients is null.
                        RemoteConfigRepository configRepository = new RemoteConfigRepository(registry.b, registry.f, client.getCarrierId());
                        models.Response remoteConfigData = configRepository.b();

                        if (remoteConfigData != null) {

                            configs.add(remoteConfigData);


                        }


                    }


                }

                return configs;


            }
            case 7: {


                a4.h_2 handler1 = (a4.h_2) this.target;

                AFVpnService vpnService = (AFVpnService) handler1.d;
                // The incoming task is ignored; the step returns whatever vpnService.i() returns.
                return vpnService.i();


            }
            case 8:

                callbacks.CompletionCallback callback = (callbacks.CompletionCallback) this.target;

                // A failed task is reported to the callback as a VpnException, and then the
                // original throwable is rethrown unchecked. This makes the continuation's own task
                // fail too, instead of succeeding with null.
                if (task.isFaulted()) {

                    callback.onError(errors.VpnException.cast(task.getError()));
                    throw rethrowUnchecked(task.getError());

                } else {
                    callback.onComplete();
                    return null;
                }
            case 9: {

                AFVpnService service = (AFVpnService) this.target;
                Objects.requireNonNull(service);

                try {

                    y3.n_2 newStartArg = (y3.n_2) task.getResult();

                    if (newStartArg != null) {

                        // Start arguments found in the result are logged and handed to
                        // v2.f_2(newStartArg, 14), which runs after service.G's task. Any
                        // exception here is logged and swallowed, and the step returns null.
                        service.m.a(null, "Got start arguments " + newStartArg);

                        service.G.getTask().continueWith(new v2.f_2(newStartArg, 14));


                    } else
                        service.m.a(null, "No start arguments for vpn always on");


                } catch (Throwable e2) {
                    service.m.c(e2, "");
                }
                return null;

            }
            case 10:

                bolts.Task task2 = (bolts.Task) this.target;
                // Produces a failed task that carries the current task's error when the current
                // task failed, and otherwise carries the error of the task held in target.
                return bolts.Task.forError(task.isFaulted() ? task.getError() : task2.getError());

            default: {


                h4.h_2 receiver = (h4.h_2) this.target;

                Objects.requireNonNull(receiver);

                IntentFilter filt = new IntentFilter();

                // The filter holds one action, computed by h4.h_2.a from receiver.a, and the
                // receiver registers itself through that same field.
                filt.addAction(h4.h_2.a(receiver.a));

                receiver.a.registerReceiver(receiver, filt);

                return null;
            }
        }
    }

    // throws a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The unchecked cast lets the compiler infer T as an unchecked exception at the call site,
        // so no throws clause is needed. The declared return type only lets callers write throw;
        // the method never returns normally.
        throw (T) thrown;
    }
}
