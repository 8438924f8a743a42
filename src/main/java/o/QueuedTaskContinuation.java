/*
 * Works like QueuedContinuation but calls runTaskContinuation, so a Promise returned by the
 * continuation is followed rather than stored as the result.
 */
package o;

import java.util.concurrent.Executor;

/**
 * The continuation continueWithTask queues on a pending promise: it hands on to
 * runTaskContinuation.
 */
class QueuedTaskContinuation extends QueuedContinuation {
    QueuedTaskContinuation(Promise promise, Promise.Resolver resolver, Continuation continuation, Executor executor) {
        super(promise, resolver, continuation, executor);
    }

    @Override
    public Void then(Promise task) {
        Promise.runTaskContinuation(resolver, continuation, task, executor);
        return null;
    }
}
