/*
 * Builds PNActionExecutingServicePendingIntentProvider objects from two inputs: a Class object
 * naming an IntentService subclass, and a Context. get() resolves the class provider first, then
 * the context provider. It passes both to newInstance(), creating a new instance on every call.
 */
package com.atlassian.android.confluence.core.push.provider;

import android.app.IntentService;
import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PNActionExecutingServicePendingIntentProvider_Factory implements Factory<PNActionExecutingServicePendingIntentProvider> {
  /**
   * Supplies a Class, not a service instance. The wildcard bound accepts any IntentService
   * subclass, so the concrete service type is decided by whichever binding feeds this provider.
   */
  private final Provider<Class<? extends IntentService>> actionProcessingServiceClassProvider;

  private final Provider<Context> contextProvider;

  public PNActionExecutingServicePendingIntentProvider_Factory(
      Provider<Class<? extends IntentService>> actionProcessingServiceClassProvider,
      Provider<Context> contextProvider) {
    this.actionProcessingServiceClassProvider = actionProcessingServiceClassProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PNActionExecutingServicePendingIntentProvider get() {
    return newInstance(actionProcessingServiceClassProvider.get(), contextProvider.get());
  }

  public static PNActionExecutingServicePendingIntentProvider_Factory create(
      Provider<Class<? extends IntentService>> actionProcessingServiceClassProvider,
      Provider<Context> contextProvider) {
    return new PNActionExecutingServicePendingIntentProvider_Factory(actionProcessingServiceClassProvider, contextProvider);
  }

  /**
   * Static path for building the object without providers.
   */
  public static PNActionExecutingServicePendingIntentProvider newInstance(
      Class<? extends IntentService> actionProcessingServiceClass, Context context) {
    return new PNActionExecutingServicePendingIntentProvider(actionProcessingServiceClass, context);
  }
}
