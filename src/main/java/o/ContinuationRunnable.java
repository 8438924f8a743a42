/*
 * Runs a continuation on the finished task and settles the resolver with what it returns or
 * throws.
 */
package o;

/**
 * runContinuation's runnable: the continuation's value or exception completes the resolver.
 */
class ContinuationRunnable implements Runnable {
    final Continuation continuation;
    final Promise task;
    final Promise.Resolver resolver;

    ContinuationRunnable(Continuation continuation, Promise task, Promise.Resolver resolver) {
        this.continuation = continuation;
        this.task = task;
        this.resolver = resolver;
    }

    @Override
    public void run() {
        try {
            // The return value becomes the result as it is, even when it is a Promise;
            // TaskContinuationRunnable overrides run to follow such a promise instead.
            resolver.setResult(continuation.then(task));
        } catch (Exception e) {
            resolver.setError(e);
        }
    }
}
