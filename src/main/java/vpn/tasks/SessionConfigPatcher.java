/*
 * Interface for a step that receives a Context and a SessionConfig and returns the SessionConfig
 * to use.
 */
package vpn.tasks;

import android.content.Context;

import com.anchorfree.sdk.SessionConfig;

/**
 * Патчер параметров сессии
 */
public interface SessionConfigPatcher {
	SessionConfig patch(Context context, SessionConfig sessionConfig);
}
