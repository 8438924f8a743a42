/*
 * Builds the thread pools for background work and an executor that runs work on the Android main
 * thread.
 */
package o;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

final class ExecutorUtils {

    private static final ExecutorUtils INSTANCE = new ExecutorUtils();

    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * With 4 processors, the core size is 5 and the maximum is 9.
     */
    static final int CORE_POOL_SIZE = CPU_COUNT + 1;
    static final int MAX_POOL_SIZE = CPU_COUNT * 2 + 1;
    static final long KEEP_ALIVE_SECONDS = 1L;
    /**
     * A ThreadPoolExecutor adds threads beyond the core size only when this queue is full, and
     * with the default handler it rejects work once the queue is full and the maximum is reached.
     */
    static final int QUEUE_CAPACITY = 128;

    private final Executor mainThreadExecutor;

    private ExecutorUtils() {
        this.mainThreadExecutor = new ExecutorUtils.MainThreadExecutor();
    }

    public static ExecutorService newBackgroundExecutor() {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS, new LinkedBlockingQueue(QUEUE_CAPACITY));
        // Core threads may also end after one idle second, so an unused pool keeps no threads.
        allowTimeout(executor, true);
        return executor;
    }

    public static ExecutorService newBackgroundExecutor(ThreadFactory threadFactory) {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS, new LinkedBlockingQueue(QUEUE_CAPACITY), threadFactory);
        allowTimeout(executor, true);
        return executor;
    }

    @SuppressLint({"NewApi"})
    public static void allowTimeout(ThreadPoolExecutor executor, boolean value) {
        // The call is skipped below that API level, where idle core threads stay alive.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            executor.allowCoreThreadTimeOut(value);
        }

    }

    public static Executor getMainThreadExecutor() {
        return INSTANCE.mainThreadExecutor;
    }

    private static class MainThreadExecutor implements Executor {
        private MainThreadExecutor() {
        }

        /**
         * Each task is posted to the main looper, never run inline, even when the caller is
         * already on the main thread.
         */
        @Override
        public void execute(Runnable command) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(command);
        }
    }
}
