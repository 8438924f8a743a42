/*
 * A callback chained on a Promise. then receives the finished task and may throw.
 */
package o;

/**
 * A continuation run once a Promise completes, with that Promise.
 */
public interface Continuation<TTaskResult, TContinuationResult> {
    TContinuationResult then(Promise<TTaskResult> task) throws Exception;
}
