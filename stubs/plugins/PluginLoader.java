// Stand-in for the VPN SDK's plugin loader: the context transports are created with.
package plugins;

import android.content.Context;

import logging.Logger;

public class PluginLoader {
    public static final Logger LOGGER = new Logger("PluginLoader");
    public final Context context;

    public PluginLoader(Context context) {
        this.context = context;
    }
}
