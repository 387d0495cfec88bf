/*
 * Creates PNActionsProvider objects, each combining a
 * PNActionExecutingServicePendingIntentProvider with a Context. The factory stores providers for
 * both. get() resolves them at call time and forwards them to newInstance(), so any change in what
 * those providers return shows up in the next object built.
 */
package com.atlassian.android.confluence.core.push.provider;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PNActionsProvider_Factory implements Factory<PNActionsProvider> {
  private final Provider<PNActionExecutingServicePendingIntentProvider> actionPendingIntentProvider;

  private final Provider<Context> contextProvider;

  public PNActionsProvider_Factory(
      Provider<PNActionExecutingServicePendingIntentProvider> actionPendingIntentProvider,
      Provider<Context> contextProvider) {
    this.actionPendingIntentProvider = actionPendingIntentProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PNActionsProvider get() {
    // If the pending-intent provider is backed by
    // PNActionExecutingServicePendingIntentProvider_Factory, this call also resolves that
    // factory's service class and Context before this one's Context.
    return newInstance(actionPendingIntentProvider.get(), contextProvider.get());
  }

  public static PNActionsProvider_Factory create(
      Provider<PNActionExecutingServicePendingIntentProvider> actionPendingIntentProvider,
      Provider<Context> contextProvider) {
    return new PNActionsProvider_Factory(actionPendingIntentProvider, contextProvider);
  }

  public static PNActionsProvider newInstance(
      PNActionExecutingServicePendingIntentProvider actionPendingIntentProvider,
      Context context) {
    return new PNActionsProvider(actionPendingIntentProvider, context);
  }
}
