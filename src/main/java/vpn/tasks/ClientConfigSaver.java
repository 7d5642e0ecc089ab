/*
 * Stores a client info and an SDK config under two keys that share the action string as their
 * suffix. The strings come from sdk.e.i and are written through an editor obtained from sdk.d.b().
 * Afterwards it calls the editor's a() and then sdk.d(), and it returns null.
 */
package vpn.tasks;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.UnifiedSDKConfig;

import java.util.concurrent.Callable;

/**
 * Задача сохранения конфигурации клиента
 */
public final class ClientConfigSaver implements Callable {
	public final com.anchorfree.sdk.j0_2 sdk;
	public final String inf1;
	public final ClientInfo countryCode;
	public final UnifiedSDKConfig info2;

	@Override
	public final Object call() {
		final com.anchorfree.sdk.j0_2 sdk = this.sdk;
		final String action = this.inf1;
		final ClientInfo asset = this.countryCode;
		final UnifiedSDKConfig config = this.info2;
		com.anchorfree.sdk.r_2.a_2 jsonEditor = sdk.d.b();
		// For example, the action "main" gives the key "sdk:config:extra:client:main", and the key
		// below gives "sdk:config:extra:sdk:main".
		final String key1 = "sdk:config:extra:client:" + action;
		final String clientInfoJson = sdk.e.i(asset);
		com.anchorfree.sdk.s_2.b_2 jsonEditor2 = (com.anchorfree.sdk.s_2.b_2) jsonEditor;
		jsonEditor2.c(key1, clientInfoJson);

		final String key = "sdk:config:extra:sdk:" + action;
		final String configJson = sdk.e.i(config);
		jsonEditor2.c(key, configJson);
		// Both entries are put before a() is called once, and sdk.d() only runs after that.
		jsonEditor2.a();
		sdk.d();
		return null;
	}

	public ClientConfigSaver(com.anchorfree.sdk.j0_2 sdk, String key, ClientInfo allowed_apps, UnifiedSDKConfig unifiedSDKConfig) {
		this.sdk = sdk;
		this.inf1 = key;
		this.countryCode = allowed_apps;
		this.info2 = unifiedSDKConfig;
	}
}
