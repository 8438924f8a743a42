/*
 * One instance is shared by every task of a single whenAll, so all tasks update the same lock,
 * error list, cancel flag, counter and resolver. Each finishing task records its error or cancel,
 * then decrements the counter. The task that brings it to 0 settles the resolver, and no other
 * task does.
 */
package o;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * whenAll's continuation on each task. Once the last task completes, one error faults the result
 * with that error, several with MultipleErrorsException, else a cancelled task cancels it, else it
 * succeeds.
 */
class WhenAllContinuation implements Continuation<Object, Void> {
    final Object errorLock;
    final ArrayList<Object> errors;
    final AtomicBoolean isCancelled;
    final AtomicInteger count;
    final Promise<Void>.Resolver resolver;

    WhenAllContinuation(Object errorLock, ArrayList<Object> errors, AtomicBoolean isCancelled, AtomicInteger count, Promise<Void>.Resolver resolver) {
        this.errorLock = errorLock;
        this.errors = errors;
        this.isCancelled = isCancelled;
        this.count = count;
        this.resolver = resolver;
    }

    @Override
    public Void then(Promise<Object> task) {
        if (task.isFaulted()) {
            // The ArrayList is not thread-safe, and tasks may finish on different threads, so adds
            // go through the shared lock.
            synchronized (errorLock) {
                errors.add(task.getError());
            }
        }
        if (task.isCancelled()) {
            isCancelled.set(true);
        }
        // decrementAndGet returns 0 for only one caller, so the resolver is settled once.
        if (count.decrementAndGet() == 0) {
            // Errors outrank cancels. With three tasks where one faults and one is cancelled, the
            // result faults with that single error.
            if (errors.size() == 1) {
                resolver.setError((Exception) errors.get(0));
            } else if (errors.size() > 1) {
                resolver.setError(new MultipleErrorsException((List) errors));
            } else if (isCancelled.get()) {
                resolver.setCancelled();
            } else {
                resolver.setResult(null);
            }
        }
        return null;
    }
}
