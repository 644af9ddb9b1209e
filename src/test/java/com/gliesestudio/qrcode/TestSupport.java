/*
 * Everything runs on the test thread. idle() runs the main looper's queued tasks under
 * Robolectric. waitFor alternates that with real sleeps so background threads can post their
 * results. await blocks on a Kotlin suspend function through runBlocking.
 */
package com.gliesestudio.qrcode;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.robolectric.Robolectric;

/** Starts MainActivity and waits for work that runs on other threads. */
public final class TestSupport {
    public static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work posted during startup, so tests begin on a settled screen.
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for five seconds at most. */
    public static void waitFor(BooleanSupplier condition) {
        // 250 rounds of 20 ms make the five seconds. The condition is checked before each round,
        // so one that already holds costs no sleep.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more idle and check after the loop gives work posted during the last sleep a chance,
        // and turns a timeout into an assertion failure.
        idle();
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not met in time");
        }
    }

    /** Calls a suspend function of the app and waits for its value. */
    public static <T> T await(kotlin.jvm.functions.Function1<kotlin.coroutines.Continuation<? super T>, Object> call) {
        try {
            // call receives the coroutine's continuation and starts the suspend function with it.
            // runBlocking returns its value or rethrows its failure.
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> call.invoke(continuation));
        } catch (InterruptedException e) {
            // The method declares no checked exceptions, so an interrupt becomes an
            // AssertionError.
            throw new AssertionError(e);
        }
    }
}
