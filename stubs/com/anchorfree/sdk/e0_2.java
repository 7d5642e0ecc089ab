// Stand-in for the VPN SDK's notification updater: c loads the next update task.
package com.anchorfree.sdk;

import bolts.Task;

public class e0_2 {
    public static final logging.Logger h = new logging.Logger("TrackerDelegate");
    public a4.p.a_2 g;
    public android.content.Context b;
    public Loader c = () -> Task.forResult(null);

    public interface a_2 {
        Task createTask();
    }

    public interface Loader {
        Task<Object> a();
    }

    /** Start reporter and the executor its reports run on. */
    public q_2 e = new q_2();
    public java.util.concurrent.Executor f = bolts.Task.BACKGROUND_EXECUTOR;

    /** The analytics tracker events go to. */
    public analytics.Tracker a = new analytics.Tracker();
}
