/*
 * Holds the context, the j0_2 config, a Gson instance and the r_2 and m_2 objects given to the
 * constructor, as an f3.b_2.a_2 typed to RemoteConfigLoader.
 */
package vpn.tasks;

import android.content.Context;

import com.anchorfree.sdk.RemoteConfigLoader;

public class RemoteConfigLoaderFactory implements f3.b_2.a_2<RemoteConfigLoader> {

    public final Context context;
    /**
     * config is the only non-final field, so it can be replaced after construction.
     */
    public com.anchorfree.sdk.j0_2 config;
    public final com.google.gson.Gson gson;
    public final com.anchorfree.sdk.r_2 tracker;
    public final com.anchorfree.sdk.m_2 storage;

    public RemoteConfigLoaderFactory(Context context, com.anchorfree.sdk.j0_2 config, com.google.gson.Gson gson, com.anchorfree.sdk.r_2 tracker, com.anchorfree.sdk.m_2 storage) {
        this.context = context;
        this.config = config;
        this.gson = gson;
        this.tracker = tracker;
        this.storage = storage;
    }

}
