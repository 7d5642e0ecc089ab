/*
 * Immutable holder of an sdk context, a name, a z_2 value and a debug flag. The three-argument
 * constructor leaves the flag false.
 */
package vpn.tasks;

/**
 * Параметры сессии
 */
public class SessionParams {
	public final com.anchorfree.sdk.j0_2 sdk;
	public final String name;
	public final com.anchorfree.sdk.z_2 config;
	public final boolean debug;

	public SessionParams(com.anchorfree.sdk.j0_2 sdk, String str, com.anchorfree.sdk.z_2 UserCrdsCallback, boolean debug) {
		this.sdk = sdk;
		this.name = str;
		this.config = UserCrdsCallback;
		this.debug = debug;
	}

	public SessionParams(com.anchorfree.sdk.j0_2 sdk, String name1, com.anchorfree.sdk.z_2 config) {
		this.sdk = sdk;
		this.name = name1;
		this.config = config;
		this.debug = false;
	}
}
