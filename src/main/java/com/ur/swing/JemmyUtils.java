package com.ur.swing;

import java.util.concurrent.TimeUnit;

import org.netbeans.jemmy.QueueTool;
import org.netbeans.jemmy.TimeoutExpiredException;

public final class JemmyUtils {

    /** Waits at most the given time for the AWT event queue to stay empty for 50 ms. */
    public static void waitForIdle(long timeout, TimeUnit unit) {
        QueueTool queue = new QueueTool();
        queue.setTimeouts(queue.getTimeouts().cloneThis());
        queue.getTimeouts().setTimeout("QueueTool.WaitQueueEmptyTimeout", unit.toMillis(timeout));
        try {
            queue.waitEmpty(50);
        } catch (TimeoutExpiredException busy) {
        }
    }
}
