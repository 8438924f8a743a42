/*
 * Supplies the executors Promise runs work on: a background one from ExecutorUtils and an
 * immediate one.
 */
package o;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * The executors Promise uses.
 */
final class PromiseExecutors {
    /**
     * The background executor.
     */
    static ExecutorService background() {
        return ExecutorUtils.newBackgroundExecutor();
    }

    /**
     * The default executor, which runs each task at once on the calling thread.
     */
    static Executor immediate() {
        // There is no queue or thread switch. A runnable that throws does so into the caller of
        // execute.
        return Runnable::run;
    }
}
