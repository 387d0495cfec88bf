/*
 * Supplies PNDismissEventHandlingReceiverPendingIntentProvider objects, whose only dependency is a
 * Class object for a BroadcastReceiver subclass. get() asks the stored provider for that class and
 * builds a new instance through newInstance(). Unlike the action pending-intent factory, this one
 * injects no Context.
 */
package com.atlassian.android.confluence.core.push.provider;

import android.content.BroadcastReceiver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PNDismissEventHandlingReceiverPendingIntentProvider_Factory implements Factory<PNDismissEventHandlingReceiverPendingIntentProvider> {
  /**
   * Holds a provider of the receiver's Class, not a receiver instance. Any BroadcastReceiver
   * subclass satisfies the wildcard bound.
   */
  private final Provider<Class<? extends BroadcastReceiver>> dismissEventHandlingReceiverClassProvider;

  public PNDismissEventHandlingReceiverPendingIntentProvider_Factory(
      Provider<Class<? extends BroadcastReceiver>> dismissEventHandlingReceiverClassProvider) {
    this.dismissEventHandlingReceiverClassProvider = dismissEventHandlingReceiverClassProvider;
  }

  @Override
  public PNDismissEventHandlingReceiverPendingIntentProvider get() {
    return newInstance(dismissEventHandlingReceiverClassProvider.get());
  }

  public static PNDismissEventHandlingReceiverPendingIntentProvider_Factory create(
      Provider<Class<? extends BroadcastReceiver>> dismissEventHandlingReceiverClassProvider) {
    return new PNDismissEventHandlingReceiverPendingIntentProvider_Factory(dismissEventHandlingReceiverClassProvider);
  }

  public static PNDismissEventHandlingReceiverPendingIntentProvider newInstance(
      Class<? extends BroadcastReceiver> dismissEventHandlingReceiverClass) {
    return new PNDismissEventHandlingReceiverPendingIntentProvider(dismissEventHandlingReceiverClass);
  }
}
