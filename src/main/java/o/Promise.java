package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Represents an asynchronous operation. A Promise is completed through its
 * {@link Resolver} with a result, an error or a cancellation, and continuations
 * registered on it are run once it completes.
 *
 * @param <TResult> The type of the result of the task.
 */
public class Promise<TResult> {

    public static final ExecutorService THREAD_POOL_EXECUTOR = PromiseExecutors.background();
    private static final Executor DEFAULT_EXECUTOR = PromiseExecutors.immediate();

    /**
     * An {@link Executor} that executes tasks in the UI thread.
     */
    public static final Executor UI_THREAD_EXECUTOR = ExecutorUtils.getMainThreadExecutor();

    /**
     * All state below is read and written only while holding lock. completed goes from false to
     * true once and never back, and only the first setter to get there stores its outcome.
     */
    private final Object lock;
    /**
     * These are continuations registered before completion. The list is set to null once they have
     * run. That is possible because registration checks completed under the same lock first.
     */
    private List<Continuation<TResult, Void>> continuations;
    private boolean completed;
    private boolean cancelled;
    private TResult result;
    private Exception error;

    /**
     * Initializes a new incomplete Promise.
     */
    private Promise() {
        lock = new Object();
        continuations = new ArrayList<>();
    }

    /**
     * Creates a new Promise.Resolver that can be used to control a new Promise.
     */
    public static <TResult> Promise<TResult>.Resolver create() {
        // Resolver is an inner class, so it is created through the new Promise and shares that
        // promise's lock and state.
        Promise<TResult> promise = new Promise<>();
        return promise.new Resolver();
    }

    /**
     * Returns whether this task has completed. A completed task may have completed with a result,
     * with an error, or by being cancelled.
     */
    public boolean isCompleted() {
        synchronized (lock) {
            return completed;
        }
    }

    /**
     * Returns whether this task has been cancelled.
     */
    public boolean isCancelled() {
        synchronized (lock) {
            return cancelled;
        }
    }

    /**
     * Returns whether this task has completed with an exception.
     */
    public boolean isFaulted() {
        synchronized (lock) {
            return error != null;
        }
    }

    /**
     * Gets the result of this task.
     */
    public TResult getResult() {
        synchronized (lock) {
            return result;
        }
    }

    /**
     * Gets the error for this task.
     */
    public Exception getError() {
        synchronized (lock) {
            return error;
        }
    }

    /**
     * Blocks until the task is complete.
     */
    public void waitForCompletion() throws InterruptedException {
        synchronized (lock) {
            if (!isCompleted()) {
                // wait releases the lock, and the Resolver's notifyAll under the same lock wakes
                // it. isCompleted re-enters the lock, which Java monitors allow.
                lock.wait();
            }
        }
    }

    /**
     * Creates a completed task with the given value.
     */
    public static <TResult> Promise<TResult> forResult(TResult value) {
        Promise<TResult>.Resolver resolver = create();
        // This cannot throw, because the promise is new and not yet completed.
        resolver.setResult(value);
        return resolver.getPromise();
    }


    /**
     * Creates a faulted task with the given error.
     */
    public static <TResult> Promise<TResult> forError(Exception error) {
        Promise<TResult>.Resolver resolver = create();
        resolver.setError(error);
        return resolver.getPromise();
    }

    /**
     * Creates a cancelled task.
     */
    public static <TResult> Promise<TResult> forCancelled() {
        Promise<TResult>.Resolver resolver = create();
        resolver.setCancelled();
        return resolver.getPromise();
    }

    /**
     * Casts this Promise to another result type without any check.
     */
    @SuppressWarnings("unchecked")
    public <TOut> Promise<TOut> cast() {
        // There is no runtime check. A wrong type shows up as ClassCastException where the result
        // is used.
        return (Promise<TOut>) this;
    }

    /**
     * Converts a Promise<TResult> to a Promise<Void>.
     */
    public Promise<Void> makeVoid() {
        return continueWithTask(new MakeVoidContinuation(this));
    }

    /**
     * Invokes the callable on a background thread, returning a Promise to represent the
     * operation.
     */
    public static <TResult> Promise<TResult> callInBackground(final Callable<TResult> callable) {
        return call(callable, THREAD_POOL_EXECUTOR);
    }

    /**
     * Invokes the callable using the given executor, returning a Promise to represent the
     * operation.
     */
    public static <TResult> Promise<TResult> call(
            final Callable<TResult> callable, Executor executor) {
        final Promise<TResult>.Resolver resolver = create();
        // If the executor rejects the task, the exception reaches the caller and no promise is
        // returned.
        executor.execute(new CallRunnable(resolver, callable));
        return resolver.getPromise();
    }

    /**
     * Invokes the callable using the default continuation executor, returning a Promise to
     * represent the operation.
     */
    public static <TResult> Promise<TResult> call(final Callable<TResult> callable) {
        return call(callable, DEFAULT_EXECUTOR);
    }

    /**
     * Creates a promise that completes when all of the provided promises complete.
     */
    public static Promise<Void> whenAll(Collection<? extends Promise<?>> tasks) {
        // An empty collection yields a promise already completed with a null result, and no
        // continuation is attached.
        if (tasks.size() == 0) {
            return Promise.forResult(null);
        }

        final Promise<Void>.Resolver resolver = Promise.create();
        final ArrayList<Object> results = new ArrayList<>();
        final Object errorLock = new Object();
        // This counts down from the number of tasks, with exactly one continuation attached per
        // task.
        final AtomicInteger count = new AtomicInteger(tasks.size());
        final AtomicBoolean isCancelled = new AtomicBoolean(false);
        // The unchecked cast lets each element take a continuation typed for Object.
        @SuppressWarnings("unchecked")
        final Collection<Promise<Object>> tasksCasted =
                (Collection<Promise<Object>>) tasks;

        for (Promise<Object> task : tasksCasted) {
            task.continueWith(new WhenAllContinuation(
                    errorLock, results, isCancelled, count, resolver));
        }
        return resolver.getPromise();
    }

    /**
     * Runs a promise loop asynchronously.
     */
    public Promise<Void> doWhile(final Callable<Boolean> predicate, final Continuation<Void, Promise<Void>> continuation) {
        return doWhile(predicate, continuation, DEFAULT_EXECUTOR);
    }

    /**
     * Runs a promise loop asynchronously.
     */
    public Promise<Void> doWhile(final Callable<Boolean> predicate,
                                            final Continuation<Void, Promise<Void>> continuation,
                                            final Executor executor) {
        // The holder lets the loop continuation reach itself, since DoWhileContinuation chains the
        // holder's value for the next pass. The value must be set before any continuation can run.
        final Holder<Continuation<Void, Promise<Void>>> wrapper = new Holder<>();
        wrapper.setValue(new DoWhileContinuation(this, predicate, continuation, executor, wrapper));
        // This is chained on makeVoid(), so the first predicate check waits until this promise and
        // its void conversion complete.
        return makeVoid().continueWithTask(wrapper.getValue(), executor);
    }

    /**
     * Adds a continuation that will be scheduled using the executor, returning a new promise
     * that resolves to the result of the supplied continuation.
     */
    public <TContinuationResult> Promise<TContinuationResult> continueWith(
            final Continuation<TResult, TContinuationResult> continuation, final Executor executor) {
        boolean completed;
        final Promise<TContinuationResult>.Resolver resolver = create();

        synchronized (lock) {
            // The check and the add share one lock. A continuation is therefore either queued
            // before runContinuations runs, or it sees completed and is run directly below. It is
            // never lost between the two.
            completed = isCompleted();
            if (!completed) {
                continuations.add(new QueuedContinuation(
                        this, resolver, continuation, executor));
            }
        }

        if (completed) {
            // This runs outside the lock, so the executor call does not hold this promise's lock.
            runContinuation(resolver, continuation, this, executor);
        }
        return resolver.getPromise();
    }

    /**
     * Adds a continuation to this task using the default continuation executor, returning a new
     * task that completes after the continuation has finished running.
     */
    public <TContinuationResult> Promise<TContinuationResult> continueWith(
            Continuation<TResult, TContinuationResult> continuation) {
        return continueWith(continuation, DEFAULT_EXECUTOR);
    }

    /**
     * Adds an asynchronous continuation to this task using the specified executor, returning a new
     * task that completes after the task returned by the continuation has completed.
     */
    public <TContinuationResult> Promise<TContinuationResult> continueWithTask(
            final Continuation<TResult, Promise<TContinuationResult>> continuation, final Executor executor) {
        boolean completed;
        final Promise<TContinuationResult>.Resolver resolver = create();

        synchronized (lock) {
            // The same check-then-add rule as in continueWith applies here.
            completed = isCompleted();
            if (!completed) {
                continuations.add(new QueuedTaskContinuation(
                        this, resolver, continuation, executor));
            }
        }

        if (completed) {
            runTaskContinuation(resolver, continuation, this, executor);
        }
        return resolver.getPromise();
    }

    /**
     * Adds an asynchronous continuation to this task using the default continuation executor,
     * returning a new task that completes after the task returned by the continuation has
     * completed.
     */
    public <TContinuationResult> Promise<TContinuationResult> continueWithTask(
            final Continuation<TResult, Promise<TContinuationResult>> continuation) {
        return continueWithTask(continuation, DEFAULT_EXECUTOR);
    }

    /**
     * Runs a continuation when a task completes successfully, using specified executor.
     */
    public <TContinuationResult> Promise<TContinuationResult> onSuccess(
            final Continuation<TResult, TContinuationResult> continuation, Executor executor) {
        // SuccessContinuation runs the user continuation through continueWith on the default
        // executor. The executor given here only schedules the success check.
        return continueWithTask(new SuccessContinuation(
                        this, continuation),
                executor);
    }

    /**
     * Runs a continuation using the default continuation executor when a task completes
     * successfully.
     */
    public <TContinuationResult> Promise<TContinuationResult> onSuccess(
            final Continuation<TResult, TContinuationResult> continuation) {
        return onSuccess(continuation, DEFAULT_EXECUTOR);
    }

    /**
     * Runs a continuation using the specified executor when a task completes successfully,
     * returning a new task that completes after the task returned by the continuation has
     * completed.
     */
    public <TContinuationResult> Promise<TContinuationResult> onSuccessTask(
            final Continuation<TResult, Promise<TContinuationResult>> continuation, Executor executor) {
        return continueWithTask(
                new SuccessTaskContinuation(
                        this, continuation),
                executor);
    }

    /**
     * Runs a continuation using the default continuation executor when a task completes
     * successfully, returning a new task that completes after the task returned by the continuation
     * has completed.
     */
    public <TContinuationResult> Promise<TContinuationResult> onSuccessTask(
            final Continuation<TResult, Promise<TContinuationResult>> continuation) {
        return onSuccessTask(continuation, DEFAULT_EXECUTOR);
    }

    /**
     * Schedules the given continuation on the executor; its outcome completes the resolver.
     */
    static <TContinuationResult, TResult> void runContinuation(
            final Promise<TContinuationResult>.Resolver resolver,
            final Continuation<TResult, TContinuationResult> continuation,
            final Promise<TResult> task, Executor executor) {
        executor.execute(new ContinuationRunnable(continuation, task, resolver));
    }

    /**
     * Schedules the given continuation on the executor; the task it returns completes the
     * resolver.
     */
    static <TContinuationResult, TResult> void runTaskContinuation(
            final Promise<TContinuationResult>.Resolver resolver,
            final Continuation<TResult, Promise<TContinuationResult>> continuation,
            final Promise<TResult> task, Executor executor) {
        executor.execute(new TaskContinuationRunnable(continuation, task, resolver));
    }

    /**
     * This is called only by a Resolver, with lock held and completed already true. Each then runs
     * inside the lock. A checked exception is wrapped, and either kind ends the loop and reaches
     * the caller of the setter.
     */
    private void runContinuations() {
        synchronized (lock) {
            for (Continuation<TResult, Void> continuation : continuations) {
                try {
                    continuation.then(this);
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
            // Later continueWith calls never touch the list, because completed is already true and
            // they run directly.
            continuations = null;
        }
    }

    /**
     * A utility class that is used to transition a Promise into a completed state.
     */
    public class Resolver {

        private Resolver() {
        }

        /**
         * Gets the corresponding Promise.
         */
        public Promise<TResult> getPromise() {
            return Promise.this;
        }

        /**
         * Transitions the task to the cancelled state.
         *
         * @return True if the state was changed, or false if the task is already completed.
         */
        public boolean trySetCancelled() {
            synchronized (lock) {
                if (completed) {
                    return false;
                }
                // completed is set before notifyAll and runContinuations, so woken waiters and
                // continuations see the final state.
                completed = true;
                cancelled = true;
                // This wakes every thread blocked in waitForCompletion. They resume only after
                // this block releases the lock.
                lock.notifyAll();
                runContinuations();
                return true;
            }
        }

        /**
         * Transitions the task to the completed state.
         *
         * @return True if the state was changed, or false if the task is already completed.
         */
        public boolean trySetResult(TResult result) {
            synchronized (lock) {
                if (completed) {
                    return false;
                }
                completed = true;
                Promise.this.result = result;
                lock.notifyAll();
                runContinuations();
                return true;
            }
        }

        /**
         * Transitions the task to the errored state.
         *
         * @return True if the state was changed, or false if the task is already completed.
         */
        public boolean trySetError(Exception error) {
            synchronized (lock) {
                if (completed) {
                    return false;
                }
                completed = true;
                // A null error leaves isFaulted false, so the task then reads as a success with a
                // null result.
                Promise.this.error = error;
                lock.notifyAll();
                runContinuations();
                return true;
            }
        }

        /**
         * Transitions the task to the cancelled state.
         *
         * @throws IllegalStateException if the task is already completed.
         */
        public void setCancelled() {
            // This throws only when the task was already completed. trySetCancelled returns false
            // instead.
            if (!trySetCancelled()) {
                throw new IllegalStateException(
                        "Cannot cancel a completed task.");
            }
        }

        /**
         * Transitions the task to the completed state.
         *
         * @throws IllegalStateException if the task is already completed.
         */
        public void setResult(TResult result) {
            if (!trySetResult(result)) {
                throw new IllegalStateException(
                        "Cannot set the result of a completed task.");
            }
        }

        /**
         * Transitions the task to the errored state.
         *
         * @throws IllegalStateException if the task is already completed.
         */
        public void setError(Exception error) {
            if (!trySetError(error)) {
                throw new IllegalStateException(
                        "Cannot set the error on a completed task.");
            }
        }

    }

}
