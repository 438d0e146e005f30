package com.ixsavo.control.smart.toshibatv.activities.web;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.Arrays;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.cast.CastManager;
import app.cast.PositionPollTask;

/** Waits and layout for the online screens' tests. */
public final class Screens {
    private Screens() {
    }

    /** Runs the main looper until condition holds (work on other threads posts back to it), at most 5 s. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        idleUntil(Duration.ZERO, condition);
    }

    /** The same, moving the looper's clock on by step each round, so that delayed tasks run too. */
    public static void idleUntil(Duration step, BooleanSupplier condition) throws InterruptedException {
        boolean held = condition.getAsBoolean();
        for (int i = 0; i < 250 && !held; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(step);
            Thread.sleep(20);
            held = condition.getAsBoolean();
        }
        assertTrue(held);
    }

    /**
     * Stops the cast's position polling and runs the main looper until every request the app has sent has been answered,
     * the end of an Android TV connection has been heard, and what they post has run, at most 5 s; so that nothing of
     * a test reaches a later one. Call it before the TV stops (for an Android TV, after).
     */
    public static void idleUntilAnswered() throws InterruptedException {
        int quiet = 0;
        for (int i = 0; i < 250 && quiet < 2; i++) {
            CastManager manager = CastManager.instance;
            if (manager != null && manager.pollTimer != null) {
                manager.pollTimer.cancel();
                manager.pollTimer = null;
            }
            shadowOf(Looper.getMainLooper()).idle();
            quiet = Thread.getAllStackTraces().entrySet().stream().anyMatch(Screens::waitsForATv) ? 0 : quiet + 1;
            Thread.sleep(20);
        }
        assertTrue("still waiting for a TV", quiet == 2);
    }

    /** An OkHttp call (its thread is named after it), a TV library's request or connection, or the cast's poll. */
    private static boolean waitsForATv(Map.Entry<Thread, StackTraceElement[]> thread) {
        return thread.getKey().getName().startsWith("OkHttp http") || Arrays.stream(thread.getValue()).map(StackTraceElement::getClassName)
                .anyMatch(name -> name.startsWith("com.connectsdk.") || name.startsWith("com.github.kunal52.") || name.equals(PositionPollTask.class.getName()));
    }

    /** Lays out a list so that its rows exist as views. */
    public static void layOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }
}
