/*
 * Exercises Promise, its Resolver and its combinators under Robolectric. Continuations added with
 * no executor are expected to run on the calling thread, so results are asserted straight after
 * completion. Only callInBackground needs waitForCompletion, and UI_THREAD_EXECUTOR needs the main
 * looper idled.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class PromiseTest {
    /**
     * One shared instance lets assertSame prove that the very same exception is carried through.
     */
    private final Exception error = new Exception("e");

    @Test
    public void completedPromisesAndTheResolver() {
        assertEquals("a", Promise.forResult("a").getResult());
        assertSame(error, Promise.forError(error).getError());
        assertTrue(Promise.forCancelled().isCancelled());

        Promise<String>.Resolver resolver = Promise.create();
        assertFalse(resolver.getPromise().isCompleted());
        // The first completion wins: later try calls give false and leave the result as it is.
        assertTrue(resolver.trySetResult("b"));
        assertFalse(resolver.trySetError(error));
        assertFalse(resolver.trySetCancelled());
        assertEquals("b", resolver.getPromise().getResult());
        try {
            // Completing an already completed promise with the throwing setter must fail; fail()
            // is reached only if nothing is thrown.
            resolver.setResult("c");
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void continuationsRunOnPendingAndOnCompletedPromises() {
        Promise<Integer>.Resolver resolver = Promise.create();
        // Both continuations are added while the promise is pending, and setResult(2) must run
        // them before it returns: 2 + 1 = 3 and 2 * 10 = 20.
        Promise<Integer> queued = resolver.getPromise().continueWith(task -> task.getResult() + 1);
        Promise<Integer> queuedTask = resolver.getPromise().continueWithTask(task -> Promise.forResult(task.getResult() * 10));
        assertFalse(queued.isCompleted());

        resolver.setResult(2);

        assertEquals(3, (int) queued.getResult());
        assertEquals(20, (int) queuedTask.getResult());
        // On a promise already completed with 2, the continuation runs at once: 2 * 2 = 4.
        assertEquals(4, (int) resolver.getPromise().continueWith(task -> task.getResult() * 2).getResult());
        assertSame(error, resolver.getPromise().continueWithTask(task -> Promise.forError(error)).getError());
        // An exception thrown in the continuation becomes the error of the promise it returns.
        assertSame(error, resolver.getPromise().continueWith(task -> {
            throw error;
        }).getError());
    }

    @Test
    public void onSuccessPassesAFaultAndACancelOn() {
        AtomicInteger runs = new AtomicInteger();
        // onSuccess and onSuccessTask skip their function for a fault or a cancel and pass it on,
        // as the counter staying at 0 proves.
        assertSame(error, Promise.<Integer>forError(error).onSuccess(task -> runs.incrementAndGet()).getError());
        assertTrue(Promise.<Integer>forCancelled().onSuccessTask(task -> Promise.forResult(runs.incrementAndGet())).isCancelled());
        assertSame(error, Promise.<Integer>forError(error).onSuccessTask(task -> Promise.forResult(runs.incrementAndGet())).getError());
        assertEquals(0, runs.get());

        assertEquals(6, (int) Promise.forResult(3).onSuccess(task -> task.getResult() * 2).getResult());
        assertEquals(9, (int) Promise.forResult(3).onSuccessTask(task -> Promise.forResult(task.getResult() * 3)).getResult());
    }

    @Test
    public void callAndCallInBackground() throws InterruptedException {
        assertEquals(5, (int) Promise.call(() -> 5).getResult());

        Promise<Integer> background = Promise.callInBackground(() -> 7);
        // The callable's exception is expected as the promise's error, not thrown on the calling
        // thread.
        Promise<Integer> failing = Promise.callInBackground(() -> {
            throw error;
        });
        background.waitForCompletion();
        failing.waitForCompletion();

        assertEquals(7, (int) background.getResult());
        assertSame(error, failing.getError());
    }

    @Test
    public void whenAllCompletesOnceTheLastTaskDoes() {
        Promise<Object>.Resolver pending = Promise.create();
        Promise<Void> all = Promise.whenAll(Arrays.asList(Promise.forResult(1), pending.getPromise()));
        assertFalse(all.isCompleted());
        pending.setResult(2);
        assertTrue(all.isCompleted());
        assertFalse(all.isFaulted() || all.isCancelled());

        // A single fault comes back as that same exception, even with a cancel in the list.
        assertSame(error, Promise.whenAll(Arrays.asList(Promise.forResult(1), Promise.forError(error), Promise.forCancelled())).getError());
        Exception second = new Exception("f");
        // Two or more faults are gathered into one MultipleErrorsException, in the order of the
        // list.
        MultipleErrorsException errors = (MultipleErrorsException) Promise.whenAll(Arrays.asList(Promise.forError(error), Promise.forError(second))).getError();
        assertEquals(Arrays.asList(error, second), errors.getErrors());
        // Cancels with no fault make the whole result cancelled.
        assertTrue(Promise.whenAll(Arrays.asList(Promise.forResult(1), Promise.forCancelled())).isCancelled());
    }

    @Test
    public void doWhileLoopsUntilItsPredicateIsFalse() {
        AtomicInteger count = new AtomicInteger();
        // The body runs while count < 3 holds, three times in all. Every promise here is already
        // completed, so the loop ends before doWhile returns.
        Promise<Void> loop = Promise.forResult(null).doWhile(() -> count.get() < 3, task -> {
            count.incrementAndGet();
            return Promise.forResult(null);
        });
        assertTrue(loop.isCompleted());
        assertEquals(3, count.get());
    }

    @Test
    public void makeVoidDropsTheResultAndKeepsAFaultOrCancel() {
        Promise<Void> done = Promise.forResult("x").makeVoid();
        assertTrue(done.isCompleted());
        assertNull(done.getResult());
        assertSame(error, Promise.forError(error).makeVoid().getError());
        assertTrue(Promise.forCancelled().makeVoid().isCancelled());
    }

    @Test
    public void uiThreadExecutorRunsOnTheMainLooper() {
        // UI_THREAD_EXECUTOR posts to the main looper, which Robolectric holds until idle() is
        // called. The test thread is that looper's thread, so the check inside gives true.
        Promise<Boolean> onMain = Promise.call(() -> Looper.myLooper() == Looper.getMainLooper(), Promise.UI_THREAD_EXECUTOR);
        assertFalse(onMain.isCompleted());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(onMain.getResult());
    }
}
