// Stand-in for the Hydra transport's native result callback.
package tasks;

public interface TaskCallback {
    void onResult(Object value);
}
