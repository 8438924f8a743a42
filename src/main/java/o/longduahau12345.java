package o;

/**
 * onSuccessTask's continuation: a fault or a cancel passes on, a success runs the continuation's
 * task.
 */
class longduahau12345 implements monster1234999 {
    final Promise promise;
    final monster1234999 continuation;

    longduahau12345(Promise promise, monster1234999 continuation) {
        this.promise = promise;
        this.continuation = continuation;
    }

    @Override
    public Promise then(Promise task) {
        return task.isFaulted() ? Promise.forError(task.getError()) : (task.isCancelled() ? Promise.forCancelled() : task.continueWithTask(this.continuation));
    }
}
