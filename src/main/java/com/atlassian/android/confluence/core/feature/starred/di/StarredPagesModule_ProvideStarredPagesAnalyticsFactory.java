/*
 * Supplies the StarredPagesCombinedTracker binding by taking a DefaultStarredPagesCombinedTracker
 * from its provider and passing it to the module's provideStarredPagesAnalytics. The module
 * decides what is returned for the interface type. This class adds a non-null check on the
 * module's result.
 */
package com.atlassian.android.confluence.core.feature.starred.di;

import com.atlassian.android.confluence.core.feature.starred.analytics.DefaultStarredPagesCombinedTracker;
import com.atlassian.android.confluence.core.feature.starred.analytics.StarredPagesCombinedTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StarredPagesModule_ProvideStarredPagesAnalyticsFactory implements Factory<StarredPagesCombinedTracker> {
  private final StarredPagesModule module;

  private final Provider<DefaultStarredPagesCombinedTracker> implProvider;

  public StarredPagesModule_ProvideStarredPagesAnalyticsFactory(StarredPagesModule module,
      Provider<DefaultStarredPagesCombinedTracker> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public StarredPagesCombinedTracker get() {
    // The concrete tracker is resolved on every call, so the module method sees a new
    // implementation each time unless that provider is scoped.
    return provideStarredPagesAnalytics(module, implProvider.get());
  }

  public static StarredPagesModule_ProvideStarredPagesAnalyticsFactory create(
      StarredPagesModule module,
      Provider<DefaultStarredPagesCombinedTracker> implProvider) {
    return new StarredPagesModule_ProvideStarredPagesAnalyticsFactory(module, implProvider);
  }

  public static StarredPagesCombinedTracker provideStarredPagesAnalytics(StarredPagesModule instance,
      DefaultStarredPagesCombinedTracker impl) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // consumers of the interface never receive null from this path.
    return Preconditions.checkNotNullFromProvides(instance.provideStarredPagesAnalytics(impl));
  }
}
