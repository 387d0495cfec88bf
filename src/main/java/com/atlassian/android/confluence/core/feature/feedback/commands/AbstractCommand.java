/*
 * Base class for commands that send a result of type T to an optional receiver. UiReceiver
 * results, and any runnable passed to runOnUiThread, are posted through the UiNotifier when called
 * off the main thread, and run inline when already on it.
 */
package com.atlassian.android.confluence.core.feature.feedback.commands;

import android.os.Looper;

import androidx.annotation.Nullable;

import com.atlassian.android.confluence.core.feature.feedback.core.Command;
import com.atlassian.android.confluence.core.feature.feedback.core.Receiver;
import com.atlassian.android.confluence.core.feature.feedback.core.UiNotifier;
import com.atlassian.android.confluence.core.feature.feedback.core.UiReceiver;

abstract class AbstractCommand<T> implements Command {

    @Nullable
    private final Receiver<T> receiver;

    private final UiNotifier uiNotifier;

    AbstractCommand(@Nullable final Receiver<T> receiver, final UiNotifier uiNotifier) {
        this.receiver = receiver;
        this.uiNotifier = uiNotifier;
    }

    void updateReceiver(final T data) {
        // With no receiver, the data is silently dropped.
        if (receiver == null) return;

        // A receiver that is not a UiReceiver is called on whatever thread runs the command.
        if (receiver instanceof UiReceiver && !isMainThread()) {
            uiNotifier.post(new Runnable() {
                @Override
                public void run() {
                    receiver.receive(data);
                }
            });
        } else {
            receiver.receive(data);
        }
    }

    private boolean isMainThread() {
        // Compares the main looper's thread with the current thread.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    void runOnUiThread(final Runnable runnable) {
        if (isMainThread()) {
            runnable.run();
        } else {
            uiNotifier.post(runnable);
        }
    }
}
