/*
 * Runs a continuation that returns a Promise, then copies that promise's outcome into the resolver
 * once it finishes.
 */
package o;

/**
 * runTaskContinuation's runnable: the outcome of the promise the continuation returns, or the
 * continuation's exception, completes the resolver.
 */
class TaskContinuationRunnable extends ContinuationRunnable {
    TaskContinuationRunnable(Continuation continuation, Promise task, Promise.Resolver resolver) {
        super(continuation, task, resolver);
    }

    @Override
    public void run() {
        try {
            // A non-Promise return throws ClassCastException, and a null return throws at
            // continueWith; both land in the catch and become the resolver's error.
            Promise result = (Promise) continuation.then(task);
            result.continueWith(done -> {
                // Cancel is checked first, then fault, then result, so exactly one of the
                // resolver's setters is called.
                if (done.isCancelled()) {
                    resolver.setCancelled();
                } else if (done.isFaulted()) {
                    resolver.setError(done.getError());
                } else {
                    resolver.setResult(done.getResult());
                }
                return null;
            });
        } catch (Exception e) {
            resolver.setError(e);
        }
    }
}
