package com.atlassian.android.confluence.core.common.internal.account;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a DefaultSiteScopedWorkTerminator from a Context and a work tag String.
 */
public final class DefaultSiteScopedWorkTerminator_Factory implements Factory<DefaultSiteScopedWorkTerminator> {
  private final Provider<Context> contextProvider;

  private final Provider<String> siteScopedWorkTagProvider;

  public DefaultSiteScopedWorkTerminator_Factory(Provider<Context> contextProvider,
      Provider<String> siteScopedWorkTagProvider) {
    this.contextProvider = contextProvider;
    this.siteScopedWorkTagProvider = siteScopedWorkTagProvider;
  }

  /**
   * Resolves both providers on each call. The context goes first and the tag second, matching the
   * constructor.
   */
  @Override
  public DefaultSiteScopedWorkTerminator get() {
    return newInstance(contextProvider.get(), siteScopedWorkTagProvider.get());
  }

  public static DefaultSiteScopedWorkTerminator_Factory create(Provider<Context> contextProvider,
      Provider<String> siteScopedWorkTagProvider) {
    return new DefaultSiteScopedWorkTerminator_Factory(contextProvider, siteScopedWorkTagProvider);
  }

  public static DefaultSiteScopedWorkTerminator newInstance(Context context,
      String siteScopedWorkTag) {
    return new DefaultSiteScopedWorkTerminator(context, siteScopedWorkTag);
  }
}
