/*
 * Supplies the IntentService subclass that the unauthenticated module designates for processing
 * push notification actions. It takes only the module as input. It returns that class after a null
 * check.
 */
package com.atlassian.android.confluence.core.push.di.unauthenticated;

import android.app.IntentService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PushNotificationModule_ProvidePNActionProcessorServiceClassFactory implements Factory<Class<? extends IntentService>> {
  private final PushNotificationModule module;

  public PushNotificationModule_ProvidePNActionProcessorServiceClassFactory(
      PushNotificationModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends IntentService> get() {
    // No caching is done, so every call goes back to the module.
    return providePNActionProcessorServiceClass(module);
  }

  public static PushNotificationModule_ProvidePNActionProcessorServiceClassFactory create(
      PushNotificationModule module) {
    return new PushNotificationModule_ProvidePNActionProcessorServiceClassFactory(module);
  }

  public static Class<? extends IntentService> providePNActionProcessorServiceClass(
      PushNotificationModule module) {
    // A NullPointerException is thrown if the module returns a null class.
    return Preconditions.checkNotNullFromProvides(module.providePNActionProcessorServiceClass());
  }
}
