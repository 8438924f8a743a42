package o;

/**
 * onSuccessTask's continuation: a fault or a cancel passes on, a success runs the continuation's
 * task.
 */
class SuccessTaskContinuation implements Continuation {
    final Promise promise;
    final Continuation continuation;

    SuccessTaskContinuation(Promise promise, Continuation continuation) {
        this.promise = promise;
        this.continuation = continuation;
    }

    @Override
    public Promise then(Promise task) {
        return task.isFaulted() ? Promise.forError(task.getError()) : (task.isCancelled() ? Promise.forCancelled() : task.continueWithTask(this.continuation));
    }
}
