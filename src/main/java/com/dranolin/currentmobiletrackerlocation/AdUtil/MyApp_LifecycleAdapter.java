package com.dranolin.currentmobiletrackerlocation.AdUtil;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

import java.util.Map;

public class MyApp_LifecycleAdapter implements GeneratedAdapter {

    public final MyApp app;

    public MyApp_LifecycleAdapter(MyApp app) {
        this.app = app;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger)
    {
        // Holds the bits of methods already called for this logger.
        int dispatchedMethodFlags = 0;

        boolean hasLogger = logger != null;
        // onAny events are ignored. Only the specific ON_DESTROY event dispatches.
        if (onAny) return;

        if (event == Lifecycle.Event.ON_DESTROY)
        {
            final int initializeCameraFlag = 1 << 0;

            // The logger records, per method name, the bits already delivered. The first
            // call records 1 and dispatches. A repeat sees 1 and returns, so initializeCamera runs
            // at most once per logger. Without a logger it always runs.
            if (hasLogger)
            {
                Integer savedValue = logger.approveCall("initializeCamera", initializeCameraFlag) ? null : initializeCameraFlag;
                int savedFlags = savedValue != null ? savedValue : 0;
                if ((savedFlags & initializeCameraFlag) != 0)
                {
                    dispatchedMethodFlags |= initializeCameraFlag;
                }

                if (dispatchedMethodFlags != 0) return;
            }

            this.app.initializeCamera();
        }
    }

}
