/*
 * Runs one of four background jobs, chosen by kind, on three untyped fields whose types depend on
 * that kind. Kind 0 delegates to HydraCredentialsSource.e. Kind 1 builds a "start_vpn" Bundle from
 * a config and an error and passes it to the reporter's b.a. Kind 2 stores one patcher settings
 * string under a key built from a session code. Every other kind stores the last session config
 * and client info and then calls the editor's a(). Every branch except kind 0 returns null.
 */
package vpn.tasks;

import android.os.Bundle;
import android.text.TextUtils;

import app.vpn.tasks.ListEntry;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.HydraCredentialsSource;
import com.anchorfree.sdk.SessionConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Фоновые задачи SDK, выбираемые по kind
 */
public final class SdkConfigTask implements Callable {
	public final Object target;
	public final Object arg;
	public final Object extra;

	public final int kind;



@Override
public final Object call() throws Exception {
	switch (kind) {
		case 0: {
			return HydraCredentialsSource.e((HydraCredentialsSource) this.target,
			                                (bolts.Task) this.arg,
			                                (TransportFactories) this.extra);
		}
		case 1: {
			final com.anchorfree.sdk.q_2 reporter          = (com.anchorfree.sdk.q_2) this.target;
			final com.anchorfree.sdk.c0_2 config       = (com.anchorfree.sdk.c0_2) this.arg;
			final errors.VpnException error              = (errors.VpnException) this.extra;
			final logging.Logger logger                = com.anchorfree.sdk.q_2.c;
			// getClass acts as a null check on the reporter.
			reporter.getClass();
			final List<ListEntry> apps = config.g.m;
			final List<String> appValues = new ArrayList<>();


			// Each entry's value is joined with commas, so the values "a" and "b" give "a,b" and
			// an empty list gives "".
			for (ListEntry app : apps) {
				appValues.add(app.value());
			}

			final String allowedApps = TextUtils.join(",", appValues);
			final policy.AppPolicyInfo appPolicy = config.d;
			final ClientInfo clientInfo   = config.h;
			// A missing app policy is sent as an empty string instead of failing.
			final String appPolicyText  = appPolicy == null ? "" : appPolicy.describe();
			final String countryCode   = config.b.getCountry();
			final String errorName     = error.toTrackerName();
			// Only the first five arguments carry data; the last four are always null.
			final com.anchorfree.sdk.q_2.a_2 startData = new com.anchorfree.sdk.q_2.a_2(errorName, clientInfo, appPolicyText, allowedApps, countryCode, null, null, null, null);
			com.google.gson.Gson gson = new com.google.gson.Gson();
			Bundle b = new Bundle();
			b.putString("internal_extra_action", "start_vpn");
			// The start data is turned into JSON with a fresh Gson and placed in the bundle
			// together with the action name.
			b.putString("internal_extra_data", gson.toJson(startData));
			// The error code is always 0, even though the error's tracker name is part of the
			// data.
			b.putLong("internal_extra_error_code", 0);
			reporter.b.a("start_vpn", b, "internal", ItemAccessor.FIRST);

			return null;
		}
		case 2: {
			final com.anchorfree.sdk.j0_2 settingsStore       = (com.anchorfree.sdk.j0_2) this.target;
			final String sessionCode = (String) this.arg;
			final configpatch.PatcherSettings patcherSettings         = (configpatch.PatcherSettings) this.extra;
			com.anchorfree.sdk.r_2.a_2 editorSource = settingsStore.d.b();
			// For example, the session code "s1" gives the key
			// "sdk:config:extra:config-patcher:s1".
			final String key = "sdk:config:extra:config-patcher:" + sessionCode;
			final String json     = settingsStore.e.i(patcherSettings);
			com.anchorfree.sdk.s_2.b_2 edit = (com.anchorfree.sdk.s_2.b_2) editorSource;
			edit.c(key, json);
			// a() runs after the single put, and settingsStore.d() only runs after that.
			edit.a();
			settingsStore.d();
			return null;
		}
		default: {
			final com.anchorfree.sdk.j0_2 settingsStore = (com.anchorfree.sdk.j0_2) this.target;
			final SessionConfig sessionConfig   = (SessionConfig) this.arg;
			final ClientInfo clientInfo   = (ClientInfo) this.extra;
			com.anchorfree.sdk.r_2.a_2 editorSource = settingsStore.d.b();
			final String sessionConfigJson = settingsStore.e.i(sessionConfig);
			final String clientInfoJson = settingsStore.e.i(clientInfo);
			com.anchorfree.sdk.s_2.b_2 edit = (com.anchorfree.sdk.s_2.b_2) editorSource;

			// Both strings are put before a single a() call; unlike kind 2, no settingsStore.d()
			// call follows.
			edit.c("sdk:config:last-start", sessionConfigJson);
			edit.c("sdk:config:last-start:client", clientInfoJson);
			edit.a();
			return null;
		}
	}
}

/**
 * The constructor stores its arguments without checking them; a mismatch with the kind shows up as
 * a ClassCastException in call().
 */
public SdkConfigTask(Object obj, Object obj2, Object obj3, int i) {
	this.kind = i;
	this.target = obj;
	this.arg = obj2;
	this.extra = obj3;
}
}
