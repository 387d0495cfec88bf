/*
 * Supplies ShareExtensionAnalyticsTracker by passing a DefaultShareExtensionAnalyticsTracker from
 * its provider into ConfluenceModule.shareExtensionAnalyticsTracker. get fetches the
 * implementation, calls the module, and rejects a null result; create and the constructor only
 * store the module and provider.
 */
package com.atlassian.android.confluence.core.di.unauthenticated;

import com.atlassian.android.confluence.core.common.ui.intent.share.DefaultShareExtensionAnalyticsTracker;
import com.atlassian.android.confluence.core.common.ui.intent.share.ShareExtensionAnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfluenceModule_ShareExtensionAnalyticsTrackerFactory implements Factory<ShareExtensionAnalyticsTracker> {
  private final ConfluenceModule module;

  private final Provider<DefaultShareExtensionAnalyticsTracker> implProvider;

  public ConfluenceModule_ShareExtensionAnalyticsTrackerFactory(ConfluenceModule module,
      Provider<DefaultShareExtensionAnalyticsTracker> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ShareExtensionAnalyticsTracker get() {
    // Each call passes a freshly requested implementation to the module; whether it is the same
    // object as on the previous call depends on how that provider is scoped.
    return shareExtensionAnalyticsTracker(module, implProvider.get());
  }

  public static ConfluenceModule_ShareExtensionAnalyticsTrackerFactory create(
      ConfluenceModule module, Provider<DefaultShareExtensionAnalyticsTracker> implProvider) {
    return new ConfluenceModule_ShareExtensionAnalyticsTrackerFactory(module, implProvider);
  }

  public static ShareExtensionAnalyticsTracker shareExtensionAnalyticsTracker(
      ConfluenceModule instance, DefaultShareExtensionAnalyticsTracker impl) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.shareExtensionAnalyticsTracker(impl));
  }
}
