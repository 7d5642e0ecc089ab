// Stand-in for the VPN SDK's transport loader: loads transports by class name in the app's context.
package loader;

import android.content.Context;

import logging.Logger;

/**
 * Loads transports and their credentials sources by class name, in the app's context.
 */
public class TransportLoader {
    public static final Logger LOG = new Logger("TransportLoader");
    public final Context context;

    public TransportLoader(Context context) {
        this.context = context;
    }
}
