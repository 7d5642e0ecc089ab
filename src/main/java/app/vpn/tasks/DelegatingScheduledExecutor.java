/*
 * Wraps another scheduled executor so that each Runnable given to execute runs inside a handler
 * that logs any RuntimeException through the supplied logger and then rethrows it. Every other
 * method passes its arguments straight to the wrapped executor and returns its result unchanged.
 * Tasks sent through submit, schedule, invokeAll or invokeAny therefore get no such logging.
 * Lifecycle calls such as shutdown and awaitTermination act on the wrapped executor itself, so
 * shutting down this wrapper shuts down the delegate.
 */
package app.vpn.tasks;

import android.annotation.SuppressLint;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import logging.Logger;

/**
 * {@link ScheduledExecutorService} that delegates to another executor. Runnables passed to
 * {@link #execute} are wrapped before being handed over.
 */
@SuppressLint("LambdaLast")
public class DelegatingScheduledExecutor implements ScheduledExecutorService {

    /**
     * Executor that receives every call; this wrapper holds no queue or threads of its own.
     */
    public final ScheduledExecutorService executor;
    /**
     * Receives the exception from a failing execute task before it is rethrown.
     */
    public final Logger logger;

    public DelegatingScheduledExecutor(ScheduledExecutorService executor, Logger logger) {
        this.executor = executor;
        this.logger = logger;
    }

    @Override
    public boolean awaitTermination(long l, TimeUnit timeUnit) throws InterruptedException {
        return executor.awaitTermination(l, timeUnit);
    }

    @Override
    public void execute(Runnable r) {
        // The exception is rethrown after logging so the delegate still sees the task fail, as it
        // would without the wrapper; only RuntimeException is caught, so an Error passes through
        // unlogged.
        executor.execute(() -> { try { r.run(); } catch (RuntimeException e) { logger.error(e, ""); throw e; } });
    }

    @Override
    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> collection) throws InterruptedException {
        return executor.invokeAll(collection);
    }

    @Override
    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> collection, long l, TimeUnit timeUnit) throws InterruptedException {
        return executor.invokeAll(collection, l, timeUnit);
    }

    @Override
    public <T> T invokeAny(Collection<? extends Callable<T>> collection) throws InterruptedException, ExecutionException {
        return executor.invokeAny(collection);
    }

    @Override
    public <T> T invokeAny(Collection<? extends Callable<T>> collection, long l, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return executor.invokeAny(collection, l, timeUnit);
    }

    @Override
    public boolean isShutdown() {
        return executor.isShutdown();
    }

    @Override
    public boolean isTerminated() {
        return executor.isTerminated();
    }

    @Override
    public ScheduledFuture<?> schedule(Runnable runnable, long l, TimeUnit timeUnit) {
        // Scheduled tasks are handed over unwrapped, so an exception they throw is not logged here
        // and is left to the delegate and the returned future.
        return executor.schedule(runnable, l, timeUnit);
    }

    @Override
    public <V> ScheduledFuture<V> schedule(Callable<V> callable, long l, TimeUnit timeUnit) {
        return executor.schedule(callable, l, timeUnit);
    }

    @Override
    public ScheduledFuture<?> scheduleAtFixedRate(Runnable runnable, long l, long l1, TimeUnit timeUnit) {
        return executor.scheduleAtFixedRate(runnable, l, l1, timeUnit);
    }

    @Override
    public ScheduledFuture<?> scheduleWithFixedDelay(Runnable runnable, long l, long l1, TimeUnit timeUnit) {
        return executor.scheduleWithFixedDelay(runnable, l, l1, timeUnit);
    }

    @Override
    public void shutdown() {
        executor.shutdown();
    }

    @Override
    public List<Runnable> shutdownNow() {
        return executor.shutdownNow();
    }

    @Override
    public Future<?> submit(Runnable runnable) {
        // Unlike execute, submit passes the runnable on unwrapped, so a failure surfaces only
        // through the returned Future.
        return executor.submit(runnable);
    }

    @Override
    public <T> Future<T> submit(Runnable runnable, T t) {
        return executor.submit(runnable, t);
    }

    @Override
    public <T> Future<T> submit(Callable<T> callable) {
        return executor.submit(callable);
    }
}
