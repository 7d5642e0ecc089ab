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



/**
 * Runs the work chosen by kind. 0 delegates to HydraCredentialsSource.e, 1 sends the start_vpn
 * bundle, 2 stores patcher settings for one session code, and any other value stores the last
 * start config and client.
 */
@Override
public final Object call() throws Exception {
	switch (kind) {
		case 0: {
			return HydraCredentialsSource.e((HydraCredentialsSource) this.target,
			                                (bolts.Task) this.arg,
			                                (TransportFactories) this.extra);
		}
		case 1: {
			final com.anchorfree.sdk.q_2 target1          = (com.anchorfree.sdk.q_2) this.target;
			final com.anchorfree.sdk.c0_2 authStep1       = (com.anchorfree.sdk.c0_2) this.arg;
			final errors.VpnException storeCode1              = (errors.VpnException) this.extra;
			final logging.Logger logger                = com.anchorfree.sdk.q_2.c;
			// Throws NullPointerException at once if target is null, before any work is done.
			target1.getClass();
			final List<ListEntry> apps_target = authStep1.g.m;
			final List<String> allowed_apps = new ArrayList<>();


			// Entry values are joined with commas, so [a, b] gives "a,b" and an empty list gives
			// an empty string.
			for (ListEntry app : apps_target) {
				allowed_apps.add(app.value());
			}

			final String allowed_apps1 = TextUtils.join(",", allowed_apps);
			final policy.AppPolicyInfo appPolicy = authStep1.d;
			final ClientInfo clientInfo   = authStep1.h;
			// A missing app policy is sent as an empty string, never as null.
			final String appspolicy  = appPolicy == null ? "" : appPolicy.describe();
			final String countryCode   = authStep1.b.getCountry();
			final String storeCode12     = storeCode1.toTrackerName();
			final com.anchorfree.sdk.q_2.a_2 clientIds = new com.anchorfree.sdk.q_2.a_2(storeCode12, clientInfo, appspolicy, allowed_apps1, countryCode, null, null, null, null);
			com.google.gson.Gson gson = new com.google.gson.Gson();
			Bundle b = new Bundle();
			b.putString("internal_extra_action", "start_vpn");
			b.putString("internal_extra_data", gson.toJson(clientIds));
			// The error code on this path is always 0.
			b.putLong("internal_extra_error_code", 0);
			target1.b.a("start_vpn", b, "internal", ItemAccessor.FIRST);

			return null;
		}
		case 2: {
			final com.anchorfree.sdk.j0_2 target2       = (com.anchorfree.sdk.j0_2) this.target;
			final String sessionCode = (String) this.arg;
			final configpatch.PatcherSettings extra1         = (configpatch.PatcherSettings) this.extra;
			com.anchorfree.sdk.r_2.a_2 PasswordStorer = target2.d.b();
			// The key carries the session code, so code "x" gives
			// "sdk:config:extra:config-patcher:x" and each code keeps its own entry.
			final String sessionCode12 = "sdk:config:extra:config-patcher:" + sessionCode;
			final String extra12     = target2.e.i(extra1);
			com.anchorfree.sdk.s_2.b_2 edit = (com.anchorfree.sdk.s_2.b_2) PasswordStorer;
			edit.c(sessionCode12, extra12);
			edit.a();
			// Runs only after the edit has been applied by a().
			target2.d();
			return null;
		}
		default: {
			final com.anchorfree.sdk.j0_2 target3 = (com.anchorfree.sdk.j0_2) this.target;
			final SessionConfig parameter_name2   = (SessionConfig) this.arg;
			final ClientInfo allowed_apps2   = (ClientInfo) this.extra;
			com.anchorfree.sdk.r_2.a_2 PasswordStorer2 = target3.d.b();
			final String parameter_name3 = target3.e.i(parameter_name2);
			final String allowed_apps3 = target3.e.i(allowed_apps2);
			com.anchorfree.sdk.s_2.b_2 edit = (com.anchorfree.sdk.s_2.b_2) PasswordStorer2;

			// Both keys are staged in one editor and applied together by a single a() call.
			edit.c("sdk:config:last-start", parameter_name3);
			edit.c("sdk:config:last-start:client", allowed_apps3);
			edit.a();
			return null;
		}
	}
}

public SdkConfigTask(Object obj, Object obj2, Object obj3, int i) {
	this.kind = i;
	this.target = obj;
	this.arg = obj2;
	this.extra = obj3;
}
}
