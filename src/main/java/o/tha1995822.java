package o;

import java.util.concurrent.Executor;

/**
 * The continuation continueWithTask queues on a pending promise: it hands on to
 * runTaskContinuation.
 */
class tha1995822 implements monster1234999 {
    final Promise promise;
    final Promise.Resolver resolver;
    final monster1234999 continuation;
    final Executor executor;

    tha1995822(Promise promise, Promise.Resolver resolver, monster1234999 continuation, Executor executor) {
        this.promise = promise;
        this.resolver = resolver;
        this.continuation = continuation;
        this.executor = executor;
    }

    @Override
    public Void then(Promise task) {
        Promise.runTaskContinuation(resolver, continuation, task, executor);
        return null;
    }
}
