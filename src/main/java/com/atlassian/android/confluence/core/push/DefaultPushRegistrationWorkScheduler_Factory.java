/*
 * Gives Dagger a way to build DefaultPushRegistrationWorkScheduler from providers of an Android
 * Context and a String work tag. get() resolves both providers and calls newInstance, which
 * constructs the scheduler.
 */
package com.atlassian.android.confluence.core.push;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultPushRegistrationWorkScheduler_Factory implements Factory<DefaultPushRegistrationWorkScheduler> {
  /**
   * Resolved again on every get(), so each scheduler gets whatever Context this provider returns
   * at that moment.
   */
  private final Provider<Context> contextProvider;

  private final Provider<String> siteScopedWorkTagProvider;

  public DefaultPushRegistrationWorkScheduler_Factory(Provider<Context> contextProvider,
      Provider<String> siteScopedWorkTagProvider) {
    this.contextProvider = contextProvider;
    this.siteScopedWorkTagProvider = siteScopedWorkTagProvider;
  }

  @Override
  public DefaultPushRegistrationWorkScheduler get() {
    return newInstance(contextProvider.get(), siteScopedWorkTagProvider.get());
  }

  public static DefaultPushRegistrationWorkScheduler_Factory create(
      Provider<Context> contextProvider, Provider<String> siteScopedWorkTagProvider) {
    return new DefaultPushRegistrationWorkScheduler_Factory(contextProvider, siteScopedWorkTagProvider);
  }

  /**
   * Lets a caller build the scheduler directly from values instead of providers. get() goes
   * through here as well.
   */
  public static DefaultPushRegistrationWorkScheduler newInstance(Context context,
      String siteScopedWorkTag) {
    return new DefaultPushRegistrationWorkScheduler(context);
  }
}
