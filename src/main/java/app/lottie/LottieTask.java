/*
 * Runs a Callable that yields a LottieResult, either right away on the constructing thread or on a
 * shared cached thread pool, and stores the result exactly once. Success and failure listeners are
 * kept in insertion-ordered sets. setResult posts a main-looper callback that notifies whichever
 * set matches the outcome, while a listener added after the result exists is also called at once
 * on the thread that adds it.
 */
package app.lottie;

import android.os.Handler;
import android.os.Looper;

import com.airbnb.lottie.LottieListener;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

public class LottieTask<T> {
    /**
     * Shared by every LottieTask; a cached pool reuses idle threads and creates new ones when all
     * are busy.
     */
    public static Executor executor = Executors.newCachedThreadPool();

    public final Set<LottieListener<T>> successListeners = new LinkedHashSet<>(1);
    public final Set<LottieListener<Throwable>> failureListeners = new LinkedHashSet<>(1);
    public final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

    /**
     * volatile, so a result written on a pool thread is visible to the reads in addListener and in
     * the posted main-thread runnable.
     */
    public volatile LottieResult<T> result = null;

    public LottieTask(Callable<LottieResult<T>> runnable, boolean runNow) {
        // With runNow the callable runs on the constructing thread, and any Throwable, not only
        // Exception, becomes an error result; listeners are still notified through the main-looper
        // post, not inline.
        if (runNow) {
            try {
                setResult(runnable.call());
            } catch (Throwable e) {
                setResult(new LottieResult<T>(e));
            }
        } else {
            executor.execute(new ResultFutureTask(runnable));
        }
    }

    /**
     * Add a task that will be executed if the asynchronous lottie result is successful.
     * Multiple tasks can be added.
     */
    public synchronized LottieTask<T> addListener(LottieListener<T> listener) {
        // If a success result already exists, the new listener is called right away on the
        // caller's thread and then stored.
        if (result != null && result.value != null) {
            listener.onResult(result.value);
        }

        successListeners.add(listener);
        return this;
    }

    /**
     * Add a task that will be executed if the asynchronous lottie result fails.
     * Multiple tasks can be added.
     */
    public synchronized LottieTask<T> addFailureListener(LottieListener<Throwable> listener) {
        if (result != null && result.error != null) {
            listener.onResult(result.error);
        }

        failureListeners.add(listener);
        return this;
    }

    public final void setResult(LottieResult<T> result) {
        // A second call throws IllegalStateException, so a task keeps at most one result.
        if (this.result != null) {
            throw new IllegalStateException("A task may only be set once.");
        }
        this.result = result;
        // Listeners are notified from the main looper.
        mainThreadHandler.post(() -> {
            LottieResult<T> done = this.result;
            if (done.value != null) {
                // Iterating over copies means a listener that adds or removes listeners during
                // notification does not cause a ConcurrentModificationException.
                for (LottieListener<T> listener : new java.util.ArrayList<>(successListeners)) listener.onResult(done.value);
            } else {
                for (LottieListener<Throwable> listener : new java.util.ArrayList<>(failureListeners)) listener.onResult(done.error);
            }
        });
    }

    public class ResultFutureTask extends FutureTask<LottieResult<T>> {
        public ResultFutureTask(Callable<LottieResult<T>> callable) {
            super(callable);
        }

        @Override
        public void done() {
            // done() runs on the pool thread once the callable finishes or the task is cancelled.
            if (isCancelled()) {
                // A cancelled task reports no result.
                return;
            }

            try {
                // get() returns at once because the task has already completed; an exception
                // thrown by the callable arrives wrapped in an ExecutionException, and failure
                // listeners receive that wrapper rather than its cause.
                setResult(get());
            } catch (InterruptedException e) {
                setResult(new LottieResult<T>(e));
            } catch (ExecutionException e) {
                setResult(new LottieResult<T>(e));
            }
        }
    }
}
