/*
 * Builds IntentHomeRefresher objects through Dagger's Factory contract, resolving the injected
 * Android Context on every get() and passing it to the constructor through newInstance.
 */
package com.atlassian.android.confluence.core.feature.home;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntentHomeRefresher_Factory implements Factory<IntentHomeRefresher> {
  private final Provider<Context> contextProvider;

  public IntentHomeRefresher_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public IntentHomeRefresher get() {
    // A new refresher is created on each call, wrapping whichever Context the provider returns at
    // that moment.
    return newInstance(contextProvider.get());
  }

  public static IntentHomeRefresher_Factory create(Provider<Context> contextProvider) {
    return new IntentHomeRefresher_Factory(contextProvider);
  }

  public static IntentHomeRefresher newInstance(Context context) {
    return new IntentHomeRefresher(context);
  }
}
