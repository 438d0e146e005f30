package com.ixsavo.control.smart.toshibatv.activities.web;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.function.BooleanSupplier;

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

    /** Lays out a list so that its rows exist as views. */
    public static void layOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }
}
