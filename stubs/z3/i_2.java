// Stand-in for the VPN SDK's load callback: settles the request's task.
package z3;

import bolts.TaskCompletionSource;

public class i_2 {
    public final j_2 controller;
    public final a_2 request;
    public final TaskCompletionSource result;

    public i_2(j_2 controller, a_2 request, TaskCompletionSource result) {
        this.controller = controller;
        this.request = request;
        this.result = result;
    }

    public void success(Object value) {
        result.trySetResult(value);
    }

    public void failure(Exception error) {
        result.trySetError(error);
    }
}
