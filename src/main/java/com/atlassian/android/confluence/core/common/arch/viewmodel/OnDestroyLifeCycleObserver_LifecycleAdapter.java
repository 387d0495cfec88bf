/*
 * Routes Android lifecycle events to an OnDestroyLifeCycleObserver, calling its onDestroy only for
 * ON_DESTROY.
 */
package com.atlassian.android.confluence.core.common.arch.viewmodel;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class OnDestroyLifeCycleObserver_LifecycleAdapter implements GeneratedAdapter {
    final OnDestroyLifeCycleObserver mReceiver;

    OnDestroyLifeCycleObserver_LifecycleAdapter(OnDestroyLifeCycleObserver receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The ON_ANY pass is ignored, since the receiver reacts only to the destroy event itself.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            // With a logger present, onDestroy runs only if the logger approves the call; without
            // a logger it runs every time.
            if (!hasLogger || logger.approveCall("onDestroy", 1)) {
                mReceiver.onDestroy();
            }
            return;
        }
    }
}
