/*
 * Lets a continuation run only after a successful task. A failed or cancelled task passes its
 * outcome on instead.
 */
package o;

class SuccessContinuation implements Continuation {
    final Continuation continuation;
    final Promise promise;


    SuccessContinuation(Promise promise, Continuation continuation) {
        this.promise = promise;
        this.continuation = continuation;
    }

    @Override
    public Object then(Promise task) {
        return this.process(task);
    }

    public Promise process(Promise task) {
        // The error is checked before cancellation, and on success the wrapped continuation runs
        // on the default executor.
        return task.isFaulted() ? Promise.forError(task.getError()) : (task.isCancelled() ? Promise.forCancelled() : task.continueWith(this.continuation));
    }
}
