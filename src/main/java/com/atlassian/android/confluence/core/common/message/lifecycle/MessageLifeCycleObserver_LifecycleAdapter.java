/*
 * callMethods runs once per lifecycle event; the onAny pass returns at once, and only two specific
 * events reach the receiver, each gated by the optional logger.
 */
package com.atlassian.android.confluence.core.common.message.lifecycle;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Dispatches ON_START and ON_STOP lifecycle events to a {@link MessageLifeCycleObserver}.
 */
public class MessageLifeCycleObserver_LifecycleAdapter implements GeneratedAdapter {

  final MessageLifeCycleObserver mReceiver;

  MessageLifeCycleObserver_LifecycleAdapter(MessageLifeCycleObserver receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event,
      boolean onAny, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      // With no logger the call is unconditional; otherwise it runs only if the logger approves
      // the name "onStart" with call type 1.
      if (!hasLogger || logger.approveCall("onStart", 1)) {
        mReceiver.onStart();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_STOP) {
      if (!hasLogger || logger.approveCall("onStop", 1)) {
        mReceiver.onStop();
      }
    }
  }
}
