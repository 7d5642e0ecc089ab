package com.dranolin.currentmobiletrackerlocation.AdUtil;

import androidx.lifecycle.d_2;
import androidx.lifecycle.e;
import androidx.lifecycle.j_2;
import androidx.lifecycle.o_2;

import java.util.Map;

public class MyApp_LifecycleAdapter implements d_2 {

    public final MyApp app;

    public MyApp_LifecycleAdapter(MyApp app) {
        this.app = app;
    }

    @Override
    public void a(j_2 owner, e.b_2 event, boolean onAny, o_2 logger)
    {
        // Holds the bits of methods already called for this logger.
        int dispatchedMethodFlags = 0;

        boolean hasLogger = logger != null;
        // onAny events are ignored. Only the specific ON_DESTROY event dispatches.
        if (onAny) return;

        if (event == e.b_2.ON_DESTROY)
        {
            final int initializeCameraFlag = 1 << 0;

            // The map in logger.m stores, per method name, the bits already delivered. The first
            // call stores 1 and dispatches. A repeat sees 1 and returns, so initializeCamera runs
            // at most once per logger. Without a logger it always runs.
            if (hasLogger)
            {
                Integer savedValue = (Integer) ((Map) logger.m).get("initializeCamera");
                int savedFlags = savedValue != null ? savedValue : 0;
                if ((savedFlags & initializeCameraFlag) != 0)
                {
                    dispatchedMethodFlags |= initializeCameraFlag;
                }

                ((Map) logger.m).put("initializeCamera", savedFlags | initializeCameraFlag);

                if (dispatchedMethodFlags != 0) return;
            }

            this.app.initializeCamera();
        }
    }

}
