package o;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * The executors Promise uses.
 */
final class naonewa {
    /**
     * The background executor.
     */
    static ExecutorService kien123598() {
        return ExecutorUtils.newBackgroundExecutor();
    }

    /**
     * The default executor, which runs each task at once on the calling thread.
     */
    static Executor thanhthuy374() {
        return Runnable::run;
    }
}
