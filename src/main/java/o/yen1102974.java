package o;

/**
 * runContinuation's runnable: the continuation's value or exception completes the resolver.
 */
class yen1102974 implements Runnable {
    final Continuation continuation;
    final Promise task;
    final Promise.Resolver resolver;

    yen1102974(Continuation continuation, Promise task, Promise.Resolver resolver) {
        this.continuation = continuation;
        this.task = task;
        this.resolver = resolver;
    }

    @Override
    public void run() {
        try {
            resolver.setResult(continuation.then(task));
        } catch (Exception e) {
            resolver.setError(e);
        }
    }
}
