/*
 * Fans each log call out to the planted trees. Planting locks the forest list, then publishes a
 * fresh array snapshot through a volatile field. The log methods iterate that snapshot without
 * locking, and a tree planted during a call is seen only by later calls. Subclasses read the same
 * snapshot through trees().
 */
package com.atlassian.mobilekit.infrastructure.logging;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Hands each log call to every {@link LogTree} planted in this logger's forest.
 */
public abstract class BaseLogger {

    /**
     * Master list, changed only while holding its own lock.
     */
    private final List<LogTree> forest = new ArrayList<>();
    /**
     * Snapshot read by every log call, replaced whole on each plant rather than changed.
     */
    private volatile LogTree[] trees = new LogTree[0];

    public void plant(LogTree tree) {
        // Null is rejected up front, so no log call meets a null tree.
        if (tree == null) {
            throw new NullPointerException("tree == null");
        }
        synchronized (forest) {
            forest.add(tree);
            trees = forest.toArray(new LogTree[0]);
        }
    }

    public List<LogTree> forest() {
        // Wraps the current snapshot, so the view does not follow trees planted afterwards.
        return Collections.unmodifiableList(Arrays.asList(trees));
    }

    protected LogTree[] trees() {
        return trees;
    }

    public void v(String tag, String message, Object... args) {
        for (LogTree tree : trees) {
            tree.v(tag, message, args);
        }
    }

    public void d(String tag, String message, Object... args) {
        for (LogTree tree : trees) {
            tree.d(tag, message, args);
        }
    }

    public void d(String tag, Throwable t, String message, Object... args) {
        for (LogTree tree : trees) {
            tree.d(tag, t, message, args);
        }
    }

    public void i(String tag, String message, Object... args) {
        for (LogTree tree : trees) {
            tree.i(tag, message, args);
        }
    }

    public void w(String tag, String message, Object... args) {
        for (LogTree tree : trees) {
            tree.w(tag, message, args);
        }
    }

    public void w(String tag, Throwable t, String message, Object... args) {
        for (LogTree tree : trees) {
            tree.w(tag, t, message, args);
        }
    }

    public void e(String tag, String message, Object... args) {
        for (LogTree tree : trees) {
            tree.e(tag, message, args);
        }
    }

    public void e(String tag, Throwable t, String message, Object... args) {
        for (LogTree tree : trees) {
            tree.e(tag, t, message, args);
        }
    }

    public void wtf(String tag, Throwable t, String message, Object... args) {
        for (LogTree tree : trees) {
            tree.wtf(tag, t, message, args);
        }
    }

    /**
     * The priority is passed through unchanged, and each tree decides what to do with it.
     */
    public void log(String tag, LoggingPriority priority, Throwable t, String message, Object... args) {
        for (LogTree tree : trees) {
            tree.log(tag, priority, t, message, args);
        }
    }
}
