/*
 * Turns a finished task into a Promise<Void> with the same outcome but no result value.
 */
package o;

/**
 * makeVoid's continuation: a fault or a cancel passes on, a success becomes a null result.
 */
class MakeVoidContinuation implements Continuation {
    final Promise promise;

    MakeVoidContinuation(Promise promise) {
        this.promise = promise;
    }

    @Override
    public Promise<Void> then(Promise task) {
        if (task.isCancelled()) {
            return Promise.forCancelled();
        }
        // On success the task's value is dropped, and the new promise succeeds with null.
        return task.isFaulted() ? Promise.forError(task.getError()) : Promise.forResult(null);
    }
}
