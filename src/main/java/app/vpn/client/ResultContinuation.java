/*
 * Implements a single Bolts Continuation whose ordinal picks one of nine bodies. Each body casts
 * first and second to fixed types, so an ordinal paired with the wrong objects fails with
 * ClassCastException. The bodies verify or refetch credentials, log a credentials result, load SDK
 * config, download a URL with OkHttp, apply a downloaded config file, stop or start a VPN
 * connection, or delegate to a credentials source. A body that returns a Task is meant for
 * continueWithTask, and one that returns null ends its chain step.
 */
package app.vpn.client;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import app.lottie.ConnectTask;
import bolts.CancellationToken;
import bolts.Continuation;
import bolts.Task;
import credentials.Credentials;
import errors.VpnException;
import okhttp3.Call;
import okhttp3.Request;
import logging.Logger;
import model.CredentialsRequest;
import model.Response;
import remote.RemoteVpn;
import remote.StopVpnCompletion;
import remote.StopVpnListener;
import vpn.tasks.ChainedStep;
import vpn.tasks.ContinuationTask;
import vpn.tasks.FileDownloader;
import vpn.tasks.ResponseCallback;
import vpn.tasks.SdkConfigTask;
import vpn.tasks.TransportFactories;
import app.vpn.credentials.ConnectParams;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.HydraCredentialsSource;
import com.anchorfree.sdk.RemoteConfigLoader;
import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.sdk.j0_2;
import com.anchorfree.sdk.w_2;
import com.northghost.caketube.CaketubeCredentialsSource;

import java.io.File;
import java.util.HashMap;
import java.util.Objects;

public final class ResultContinuation implements Continuation {

	public final Object first;
	public final Object second;
	public final int ordinal;

	public ResultContinuation(Object first, Object second, int ordinal) {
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
				Task verifyTask;
				// A non-null prior result means credentials already exist. They are checked with
				// /user/verify and passed to CredentialsContinuation on the client's executor, and
				// ApiContinuation then runs inline to pick the next task. A null result skips
				// verification and fetches a new set.
				if (task.getResult() != null) {
					Credentials credentials = (Credentials) task.getResult();
					HashMap<String, String> params = new HashMap<>();
					String username = credentials.getUsername();
					// A null username or password throws NullPointerException here, which Bolts
					// turns into a faulted task instead of a verify call.
					Objects.requireNonNull(username);
					params.put("username", username);
					String password = credentials.getPassword();
					Objects.requireNonNull(password);
					params.put("password", password);
					verifyTask =
							client
									.request("/user/verify", params, Response.class)
									.continueWith(
											new CredentialsContinuation(
													credentials,
													0
											),
											client.executor,
											null
									)
									.continueWithTask(
											new ApiContinuation(
													client,
													request,
													0
											),
											Runnable::run,
											null
									);
				} else {
					verifyTask = client.fetchCredentials(request);
				}

				return verifyTask;
			case 1:
				final com.anchorfree.sdk.e self = (com.anchorfree.sdk.e) first;
				final CredentialsRequest req = (CredentialsRequest) second;
				Logger logger0 = com.anchorfree.sdk.e.j;
				logger0.debug(
						null,
						"Got credentials for carrier: %s request: %s",
						self.a.getCarrierId(),
						req.toString()
				);
				Credentials info = ((Task<Credentials>) task).getResult();

				if (info != null) {
					logger0.debug(null, info.toString());
				}

				// This body returns null whether or not the task failed; an error is only logged.
				Throwable throwable = task.getError();

				if (throwable != null) {
					logger0.error(throwable);
				} else {
					return null;
				}

				return null;
			case 2:
				com.anchorfree.sdk.f_2 sdk = (com.anchorfree.sdk.f_2) first;
				SessionConfig cfg = (SessionConfig) second;
				// The extras Bundle is built before the config task starts and is handed on to
				// ChainedStep together with cfg.
				Bundle extras0 = sdk.d.e(
						cfg,
						null,
						sdk.a,
						"3.5.0",
						false
				);
				j0_2 configSource = sdk.f;
				ClientInfo clientInfo = sdk.a;
				Objects.requireNonNull(configSource);
				// SdkConfigTask runs on configSource.b, and ChainedStep then runs inline on
				// whichever thread finishes it. The returned task completes only when the task
				// produced by ChainedStep completes.
				return Task.call(
								new SdkConfigTask(
										configSource,
										cfg,
										clientInfo,
										3
								),
								configSource.b
						)
						.continueWithTask(
								new ChainedStep(sdk, cfg,
										extras0, 0
								),
								Runnable::run,
								null
						);
			case 3:
				FileDownloader downloader = (FileDownloader) first;
				String url = (String) second;
				Logger logger1 = FileDownloader.logger;
				Objects.requireNonNull(downloader);
				// The returned task stays pending until ResponseCallback, run by OkHttp after
				// enqueue, settles result; nothing here blocks on the download.
				final bolts.TaskCompletionSource result = new bolts.TaskCompletionSource();
				FileDownloader.logger.debug(null, "Download from " + url);
				Request.Builder mRequest = new Request.Builder();

				// OkHttp rejects a malformed URL with IllegalArgumentException, which faults this
				// continuation's task before any call is made.
				mRequest.url(url);

				Request httpRequest = mRequest.build();
				Call call = downloader.client.newCall(httpRequest);
				ResponseCallback responseCallback = new ResponseCallback(
						downloader,
						result
				);

				call.enqueue(responseCallback);
				return result.getTask();
			case 4:
				HydraCredentialsSource source = (HydraCredentialsSource) first;
				final TransportFactories factories = (TransportFactories) second;
				return HydraCredentialsSource.j(
						source,
						factories,
						task
				);
			case 5:
				w_2 fileUpdater = (w_2) first;
				final RemoteConfigLoader.FilesObject models = (RemoteConfigLoader.FilesObject) second;
				Logger remoteConfigLoadTaskLog = w_2.d;
				Objects.requireNonNull(fileUpdater);

				// Both download failures and failures applying the file go to fileUpdater.a(e);
				// this branch always returns null.
				if (task.isFaulted()) {
					w_2.d.debug(null, "Got response for: %s error: %s", fileUpdater.a.c, task.getError());
					Throwable e = task.getError();
					fileUpdater.a(e);
				} else {
					File configFile = ((Task<File>) task).getResult();
					// A successful task with a null file throws here, outside the try. That case
					// faults this continuation's task and never reaches fileUpdater.a(e).
					Objects.requireNonNull(configFile, (String) null);
					w_2.d.debug(
							null,
							"Got response for: %s length: %d",
							fileUpdater.a.c,
							configFile.length()
					);

					try {
						fileUpdater.a.e(configFile, models);
					} catch (Throwable e) {
						w_2.d.error(e, "");
						fileUpdater.a(e);
					}
				}

				return null;
			case 6:
				RemoteVpn remoteVpn = (RemoteVpn) first;
				String stopVpnAppId = (String) second;
				remoteVpn.a.debug(null, "remoteVpn stopVpn");
				final bolts.TaskCompletionSource result0 = new bolts.TaskCompletionSource();
				StopVpnListener callback0 = new StopVpnListener(remoteVpn, result0);
				// The prior task must yield the service object; a null result throws with the
				// given message.
				final Object service = task.getResult();
				Objects.requireNonNull(service, "task must have not null result");
				com.anchorfree.vpnsdk.vpnservice.f_2 vpnService =
						(com.anchorfree.vpnsdk.vpnservice.f_2) service;
				IBinder serviceBinder = vpnService.asBinder();

				// If the remote call itself throws, the listener is unlinked from the binder and
				// the task fails with that RemoteException. Otherwise StopVpnCompletion is handed
				// result0 to settle.
				try {
					vpnService.r(
							stopVpnAppId,
							new StopVpnCompletion(
									remoteVpn,
									serviceBinder,
									callback0,
									result0
							)
					);
				} catch (RemoteException e) {
					remoteVpn.unlink(serviceBinder, callback0);
					result0.setError(e);
				}

				return result0.getTask();
			case 7:
				com.anchorfree.vpnsdk.vpnservice.h_2 self2 =
						(com.anchorfree.vpnsdk.vpnservice.h_2) first;
				final CancellationToken cancellationToken = (CancellationToken) second;
				Objects.requireNonNull(self2);
				final Object connectParams = task.getResult();
				Objects.requireNonNull(connectParams, "task must have not null result");
				// Cancellation is checked once, before the connect starts, and yields a task
				// failed with vpnConnectCanceled. After that point only ContinuationTask, which
				// receives the same token, can react to it.
				return cancellationToken.isCancellationRequested()
						? Task.forError(VpnException.vpnConnectCanceled())
						:
						Task.call(
								new ConnectTask(self2, (ConnectParams) connectParams, 2),
								self2.r
						)
								.continueWithTask(
										new ContinuationTask(self2, (ConnectParams) connectParams,
												cancellationToken, 2),
										Runnable::run,
										null
								);
			// Any ordinal not matched above, including negative ones, lands here.
			default:
				return CaketubeCredentialsSource.c(
						(CaketubeCredentialsSource) first,
						(TransportFactories) second,
						task
				);
		}
	}
}
