/*
 * Runs a Callable and settles a Promise.Resolver with its return value, or with the Exception it
 * throws.
 */
package o;

import java.util.concurrent.Callable;

/**
 * call's runnable: the callable's value or exception completes the resolver.
 */
class CallRunnable implements Runnable {
    final Promise.Resolver resolver;
    final Callable callable;

    CallRunnable(Promise.Resolver resolver, Callable callable) {
        this.resolver = resolver;
        this.callable = callable;
    }

    @Override
    public void run() {
        try {
            resolver.setResult(callable.call());
        } catch (Exception e) {
            // Only Exception is caught, so an Error thrown by the callable propagates and leaves
            // the resolver unsettled.
            resolver.setError(e);
        }
    }
}
