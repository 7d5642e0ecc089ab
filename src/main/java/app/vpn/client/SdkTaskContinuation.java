/*
 * Implements a second Bolts Continuation dispatcher whose ordinal selects one of ten bodies that
 * cast first and second to fixed types. The bodies store fresh credentials, schedule a retried
 * credentials load, post state-switch events, build reconnect settings, and start a VPN connect.
 * Others fetch notification data, preload credentials, report to a completion callback, or record
 * connect parameters. An exception thrown in any body faults the task that continueWith returns.
 */
package app.vpn.client;

import android.os.Bundle;
import android.util.Pair;

import app.lottie.FetchTask;
import bolts.Continuation;
import bolts.Task;
import callbacks.CompletionCallback;
import connection.ConnectionState;
import credentials.Credentials;
import errors.VpnException;
import logging.Logger;
import model.ConnectionType;
import model.CredentialsRequest;
import reconnect.ReconnectConfig;
import reconnect.ReconnectSettings;
import registry.SourceEntry;
import registry.SourceRegistry;
import remote.RemoteVpn;
import vpn.tasks.DelegateAdapter;
import vpn.tasks.ErrorRetryPolicy;
import vpn.tasks.SessionParams;
import vpn.tasks.StateEvent;
import vpn.tasks.VpnCallable;
import vpnsource.CredentialsSource;
import app.vpn.credentials.ConnectParams;
import app.vpn.tasks.VpnState;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.HydraCredentialsSource;
import com.anchorfree.sdk.NotificationConfig;
import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.sdk.b0_2;
import com.anchorfree.sdk.c0_2;
import com.anchorfree.sdk.e0_2;
import com.anchorfree.sdk.m0_2;
import com.anchorfree.sdk.q_2;
import com.anchorfree.sdk.r_2;
import com.anchorfree.sdk.s_2;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

public final class SdkTaskContinuation implements Continuation {

	public final Object first;
	public final Object second;
	public final int ordinal;

	public SdkTaskContinuation(Object first, Object second, int ordinal) {
		this.ordinal = ordinal;
		this.first = first;
		this.second = second;
	}
 	@Override
	public final Object then(
			 Task task) {
		// the ordinal selects which continuation body runs
		switch (ordinal) {
			case 0:
				ApiClient client = (ApiClient) first;
				final CredentialsRequest request = (CredentialsRequest) second;
				Objects.requireNonNull(client);
				// A failed fetch is rethrown unchanged, so the chained task fails with the same
				// error and nothing is stored.
				if (task.isFaulted()) {
					throw sneakyThrow(task.getError());
				}
				CredentialsRepository repository = client.credentialsRepository;
				Credentials storedCredentials = (Credentials) task.getResult();
				// A successful fetch with no credentials throws before any preference is written.
				Objects.requireNonNull(storedCredentials, (String) null);
				ConnectionType connectionType = request.getConnectionType();
				String privateGroup = request.getPrivateGroup();
				com.anchorfree.sdk.j_2 store = repository;
				Objects.requireNonNull(store);
				com.anchorfree.sdk.j_2.e.debug(null,
						"Store creds connection_type: %s reqCountry: %s privateGroup: %s",
						connectionType, store.d, privateGroup);
				r_2.a_2 prefs = store.a.b();
				String expDateKey = store.a("com.anchorfree.hydrasdk.credentials.EXP_DATE");
				long expireTime = storedCredentials.getExpireTime();
				s_2.b_2 editor = (s_2.b_2) prefs;
				editor.b(expDateKey, expireTime);
				editor.c(store.a("com.anchorfree.hydrasdk.credentials.CREDENTIALS"), store.b.i(storedCredentials));
				editor.c(store.a("com.anchorfree.hydrasdk.credentials.REQ_COUNTRY"), store.d);
				String versionKey = store.a("com.anchorfree.hydrasdk.credentials.VERSION");
				editor.b.put(versionKey, 3L);
				editor.c(store.a("com.anchorfree.hydrasdk.credentials.CONNECTION_TYPE"), connectionType.name);
				// editor.a() runs only after all five entries are set. The credentials are then
				// returned so the next step still receives them.
				editor.a();
				return task.getResult();
			case 1:
				final com.anchorfree.sdk.e self = (com.anchorfree.sdk.e) first;
				final CredentialsRequest req = (CredentialsRequest) second;
				// The load runs as a job named "credentials" through DelegateAdapter. It uses the
				// token of self.g for cancellation and ErrorRetryPolicy.NETWORK_ERROR with self.i
				// as its retry setup.
				return self.d.b(
						"credentials",
						new DelegateAdapter(self, req, 0),
						((bolts.CancellationTokenSource) self.g).getToken(),
						new b0_2.a_2(ErrorRetryPolicy.NETWORK_ERROR, self.i)
				);
			case 2:
				com.anchorfree.sdk.h_2 connector = (com.anchorfree.sdk.h_2) first;
				final Task manualConnect = (Task) second;
				Logger hydraLog = com.anchorfree.sdk.h_2.q;
				Objects.requireNonNull(connector);
				final Long connectTimeout = (Long) manualConnect.getResult();
				final List<ClientInfo> serverConfigs = (List<ClientInfo>) task.getResult();

				// Configs are walked in order, and the first whose carrier maps to a state posts
				// that state and returns. Each earlier unmapped config posts CONNECTED only when
				// manualConnect gave a non-null, non-zero value. Example: configs [A, B], A
				// unmapped, B mapped to S, value 5000: CONNECTED is posted for A, then S for B,
				// then the body returns.
				if (serverConfigs != null) {
					for (ClientInfo clientInfo : serverConfigs) {
						VpnState nextState = connector.o.a(clientInfo.getCarrierId());
						if (nextState != null) {
							com.anchorfree.sdk.h_2.q.debug(null, "Post StateSwitchEvent for state: %s info: %s", nextState, clientInfo);
							connector.m.a(new StateEvent(Pair.create(nextState, clientInfo)));
							return null;
						} else if (connectTimeout != null && connectTimeout != 0) {
							com.anchorfree.sdk.h_2.q.debug(
									null,
									"Post StateSwitchEvent for state: %s info: %s for manualConnect: %d",
									VpnState.CONNECTED,
									clientInfo,
									connectTimeout
							);
							connector.m.a(
									new StateEvent(Pair.create(VpnState.CONNECTED, clientInfo))
							);
						}
					}
				}
				return null;
			case 3:
				return HydraCredentialsSource.i(
						(HydraCredentialsSource) first,
						(SessionConfig) second,
						task
				);
			case 4:
				SessionParams self0 = (SessionParams) first;
				SessionConfig config = (SessionConfig) second;
				Objects.requireNonNull(self0);
				final ReconnectConfig info = ((Task<ReconnectConfig>) task).getResult();
				// With both values, the flag is true unless keep-VPN-on-reconnect is set and debug
				// is off; keep=true, debug=false gives false. With no config, a debug session
				// still gets true. With a null info the result is always null.
				if (info != null && config != null) {
					return new ReconnectSettings(
							!config.isKeepVpnOnReconnect() || self0.debug,
							info,
							self0.name
					);
				} else if (self0.debug && info != null) {
					return new ReconnectSettings(true, info, self0.name);
				} else {
					return null;
				}
			case 5:
				e0_2 connector0 = (e0_2) first;
				final c0_2 client0 = (c0_2) second;
				Logger connectLog = e0_2.h;
				Objects.requireNonNull(connector0);
				// Only a result identical to Boolean.TRUE starts the connect; false, null, or a
				// failed task's null result skip it.
				boolean isReadyToConnect = task.getResult() == Boolean.TRUE;

				if (isReadyToConnect) {
					q_2 connManager = connector0.e;
					String country = client0
							.b
							.getCountry();
					x2.c_2 credentials = client0
							.f;
					g4.c_2 notification = client0
							.g;
					ClientInfo clientInfo = client0
							.h;
					Executor executor = connector0.f;
					Objects.requireNonNull(connManager);
					// The VpnCallable task runs on connector0.f and is not chained, so this body
					// returns null before the connect finishes.
					Task.call(
							new VpnCallable(
									connManager,
									notification,
									country,
									credentials,
									clientInfo
							),
							executor
					);
				}

				return null;
			case 6:
				m0_2 notificationManager = (m0_2) first;
				final VpnState stateIn = (VpnState) second;
				Objects.requireNonNull(notificationManager);
				NotificationConfig updated = (NotificationConfig) task.getResult();

				FetchTask fetchAction = new FetchTask(notificationManager, stateIn, updated, 2);
				// Returns the fetch task so a following continueWithTask waits for it on
				// notificationManager.f.
				return Task.call(fetchAction, notificationManager.f);
			case 7:
				String virtualLocation = (String) first;
				Bundle bundle = (Bundle) second;
				Logger cfoLog = SourceRegistry.LOGGER;
				SourceEntry entry = ((Task<SourceEntry>) task).getResult();

				// getResult is null for a faulted task, so preload happens only when the lookup
				// succeeded with an entry that holds a source.
				if (!task.isFaulted() && entry != null) {
					CredentialsSource source = entry.source;

					if (source != null) {
						source.preloadCredentials(virtualLocation, bundle);
					}
				}

				return null;
			case 8:
				RemoteVpn self1 = (RemoteVpn) first;
				final CompletionCallback callback = (CompletionCallback) second;
				Objects.requireNonNull(self1);
				VpnException error;

				// A fault is reported through onError with the cast error, and a cancellation
				// through onError with vpnConnectCanceled. Success goes to onComplete. With no
				// callback, every outcome just returns null, so the onError call below is reached
				// only with a non-null callback.
				if (task.isFaulted()) {
					if (callback != null) {
						error = VpnException.cast(task.getError());
					} else {
						return null;
					}
				} else if (task.isCancelled()) {
					if (callback != null) {
						error = VpnException.vpnConnectCanceled();
					} else {
						return null;
					}
				} else {
					if (callback != null) {
						callback.onComplete();
					}

					return null;
				}

				callback.onError(error);
				return null;
			default:
				com.anchorfree.vpnsdk.vpnservice.h_2 self2 =
						(com.anchorfree.vpnsdk.vpnservice.h_2) first;
				ConnectionState callbackControl = (ConnectionState) second;
				Objects.requireNonNull(self2);
				Object obj = task.getResult();
				// A null result throws with this message. The params are then stored on both
				// self2.D and callbackControl.serverConfig, and the already completed incoming
				// task is returned as is.
				Objects.requireNonNull(obj, "task must have not null result");
				ConnectParams connectParams = (ConnectParams) obj;
				self2.D = connectParams;
				self2.m.debug(null, "Got credentials %s", connectParams);
				callbackControl.serverConfig = connectParams;
				return task;
		}
	}

	// Rethrows a checked error without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased and never checked. At the call site T is inferred as
		// RuntimeException, so the original Throwable, checked or not, propagates unchanged.
		throw (T) thrown;
	}
}
