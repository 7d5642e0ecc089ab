// Stand-in for the VPN SDK's pending request holder: a request completes a task.
package com.anchorfree.sdk;

import bolts.Task;
import bolts.TaskCompletionSource;

public class c_2 {
    public static bolts.Continuation a(callbacks.ResultCallback callback) {
        return task -> {
            if (task.isFaulted()) callback.onFailure(errors.VpnException.cast(task.getError()));
            else callback.onSuccess(task.getResult());
            return null;
        };
    }

    public static bolts.Continuation b(callbacks.CompletionCallback callback) {
        return task -> {
            if (task.isFaulted()) callback.onError(errors.VpnException.cast(task.getError()));
            else callback.onComplete();
            return task;
        };
    }

    public static class b_2 implements callbacks.CompletionCallback {
        @Override
        public void onComplete() {
            source.trySetResult(null);
        }

        @Override
        public void onError(errors.VpnException error) {
            source.trySetError(error);
        }


        public final TaskCompletionSource<Object> source = new TaskCompletionSource<>();

        public Task<Object> c() {
            return source.getTask();
        }
    }

    public static class a_2<T> {
        public final TaskCompletionSource<T> source = new TaskCompletionSource<>();

        public Task<T> a() {
            return source.getTask();
        }
    }
}
