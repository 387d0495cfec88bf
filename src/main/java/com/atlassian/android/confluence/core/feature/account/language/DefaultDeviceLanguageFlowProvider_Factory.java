/*
 * Lets Dagger build DefaultDeviceLanguageFlowProvider from a Context. The context provider is
 * stored and only queried inside get(), which builds a new instance on every call.
 */
package com.atlassian.android.confluence.core.feature.account.language;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultDeviceLanguageFlowProvider_Factory implements Factory<DefaultDeviceLanguageFlowProvider> {
  private final Provider<Context> contextProvider;

  public DefaultDeviceLanguageFlowProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultDeviceLanguageFlowProvider get() {
    // The Context is fetched on each call, not cached, so each instance receives whatever the
    // provider yields at that moment.
    return newInstance(contextProvider.get());
  }

  public static DefaultDeviceLanguageFlowProvider_Factory create(Provider<Context> contextProvider) {
    return new DefaultDeviceLanguageFlowProvider_Factory(contextProvider);
  }

  public static DefaultDeviceLanguageFlowProvider newInstance(Context context) {
    return new DefaultDeviceLanguageFlowProvider(context);
  }
}
