/*
 * Supplies the BroadcastReceiver subclass that the unauthenticated module names for handling
 * dismissed push notifications. It returns the class object, not a receiver instance. The class is
 * null-checked before it is returned.
 */
package com.atlassian.android.confluence.core.push.di.unauthenticated;

import android.content.BroadcastReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PushNotificationModule_ProvidePNDismissEventHandlingReceiverClassFactory implements Factory<Class<? extends BroadcastReceiver>> {
  private final PushNotificationModule module;

  public PushNotificationModule_ProvidePNDismissEventHandlingReceiverClassFactory(
      PushNotificationModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends BroadcastReceiver> get() {
    // Holds no state besides the module, so the module is asked again on every call.
    return providePNDismissEventHandlingReceiverClass(module);
  }

  public static PushNotificationModule_ProvidePNDismissEventHandlingReceiverClassFactory create(
      PushNotificationModule module) {
    return new PushNotificationModule_ProvidePNDismissEventHandlingReceiverClassFactory(module);
  }

  public static Class<? extends BroadcastReceiver> providePNDismissEventHandlingReceiverClass(
      PushNotificationModule module) {
    // Throws a NullPointerException when the module has no receiver class to give.
    return Preconditions.checkNotNullFromProvides(module.providePNDismissEventHandlingReceiverClass());
  }
}
