/*
 * Runs one step of an asynchronous loop: while the predicate holds, it runs the loop body and then
 * schedules itself again on the same executor.
 */
package o;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

class DoWhileContinuation implements Continuation {
    final Executor executor;
    /**
     * Holds the continuation that runs the next round, which can be this object itself; it is read
     * only when a round runs, so it may be set after construction.
     */
    final Holder holder;
    final Continuation continuation;
    final Callable predicate;
    final Promise promise;


    DoWhileContinuation(Promise promise, Callable predicate, Continuation continuation, Executor executor, Holder holder) {
        this.promise = promise;
        this.predicate = predicate;
        this.continuation = continuation;
        this.executor = executor;
        this.holder = holder;
    }

    @Override
    public Object then(Promise task) {
        return this.iterate(task);
    }

    public Promise<Void> iterate(Promise<Void> task) {
        try {
            if (((Boolean) this.predicate.call()).booleanValue()) {
                // The body runs first, and only when its promise succeeds does the continuation in
                // the holder run to test the predicate again, so a failed or cancelled round ends
                // the loop.
                return Promise.forResult(null).onSuccessTask(this.continuation, this.executor).onSuccessTask((Continuation) this.holder.getValue(), this.executor);
            } else {
                return Promise.forResult(null);
            }
        } catch (Throwable err) {
            // Predicate failures, including checked exceptions, leave this method unchecked
            // instead of completing a promise.
            throw rethrow(err);
        }
    }

    // Rethrows any throwable unchecked, including checked exceptions from the predicate.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
