/*
 * Blocks the calling thread, polling a caller-supplied condition until it holds or a deadline
 * passes.
 */
package com.ur.util;

import java.util.concurrent.TimeUnit;

public final class Waiting {

    public interface ItHappens {
        boolean itHappened();
    }

    public static boolean until(ItHappens condition, long timeout, TimeUnit unit) {
        return until(condition, unit.toMillis(timeout), 100, TimeUnit.MILLISECONDS);
    }

    /** Polls until it happens (true) or the timeout runs out (false). */
    public static boolean until(ItHappens condition, long timeout, long pollInterval, TimeUnit unit) {
        // System.nanoTime keeps the deadline unaffected by wall-clock changes.
        long end = System.nanoTime() + unit.toNanos(timeout);
        while (!condition.itHappened()) {
            // The condition is tested before the deadline, so a zero timeout still tests it once.
            // An interrupt during the sleep also gives false.
            if (System.nanoTime() >= end) {
                return false;
            }
            try {
                unit.sleep(pollInterval);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return true;
    }
}
