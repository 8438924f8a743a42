/*
 * Stored on a promise that has not finished yet. When that promise completes, then passes the
 * finished task and the saved resolver, continuation and executor to Promise.runContinuation,
 * which settles the resolver.
 */
package o;

import java.util.concurrent.Executor;

/**
 * The continuation continueWith queues on a pending promise: it hands on to runContinuation.
 */
class QueuedContinuation implements Continuation {
    final Promise promise;
    final Promise.Resolver resolver;
    final Continuation continuation;
    final Executor executor;

    QueuedContinuation(Promise promise, Promise.Resolver resolver, Continuation continuation, Executor executor) {
        this.promise = promise;
        this.resolver = resolver;
        this.continuation = continuation;
        this.executor = executor;
    }

    @Override
    public Void then(Promise task) {
        Promise.runContinuation(resolver, continuation, task, executor);
        // This return value is ignored; the real outcome travels through the resolver.
        return null;
    }
}
