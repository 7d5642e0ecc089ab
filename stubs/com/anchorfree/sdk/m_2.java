// Stand-in for the VPN SDK's event bus: callbacks subscribe (a) and are told every event (post).
package com.anchorfree.sdk;

import java.util.ArrayList;
import java.util.List;

import tasks.TaskCallback;

public class m_2 {
    public final List<TaskCallback> a = new ArrayList<>();

    public void a(TaskCallback callback) {
        synchronized (a) {
            a.add(callback);
        }
    }

    public void post(Object event) {
        List<TaskCallback> copy;
        synchronized (a) {
            copy = new ArrayList<>(a);
        }
        for (TaskCallback callback : copy) callback.onResult(event);
    }

    public interface b_2 {
        void b();
    }
}
