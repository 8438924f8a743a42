/*
 * Runs the continuation's task only when the finished task succeeded.
 */
package o;

/**
 * onSuccessTask's continuation: a fault or a cancel passes on, a success runs the continuation's
 * task.
 */
class SuccessTaskContinuation extends SuccessContinuation {
    SuccessTaskContinuation(Promise promise, Continuation continuation) {
        super(promise, continuation);
    }

    @Override
    public Promise process(Promise task) {
        // A fault is checked before a cancel, so a task that reports both passes on its error. On
        // success the promise from continueWithTask is returned.
        return task.isFaulted() ? Promise.forError(task.getError()) : (task.isCancelled() ? Promise.forCancelled() : task.continueWithTask(this.continuation));
    }
}
