// Stand-in for the content-sync client's Dagger factory, which is not served: calls
// SubscriptionClientModule.provideSubscriptionJoiner with the current values of its providers.
package com.atlassian.confluence.core.feature.contentsync.di;

import com.atlassian.android.confluence.core.common.internal.site.Site;
import com.atlassian.confluence.core.feature.contentsync.SubscriptionJoiner;
import com.atlassian.mobilekit.pubsub.PubSubClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubscriptionClientModule_ProvideSubscriptionJoinerFactory implements Factory<SubscriptionJoiner> {
  private final SubscriptionClientModule module;

  private final Provider<PubSubClient> pubSubClientProvider;

  private final Provider<Site> siteProvider;

  public SubscriptionClientModule_ProvideSubscriptionJoinerFactory(SubscriptionClientModule module, Provider<PubSubClient> pubSubClientProvider, Provider<Site> siteProvider) {
    this.module = module;
    this.pubSubClientProvider = pubSubClientProvider;
    this.siteProvider = siteProvider;
  }

  @Override
  public SubscriptionJoiner get() {
    return provideSubscriptionJoiner(module, pubSubClientProvider.get(), siteProvider.get());
  }

  public static SubscriptionClientModule_ProvideSubscriptionJoinerFactory create(SubscriptionClientModule module, Provider<PubSubClient> pubSubClientProvider, Provider<Site> siteProvider) {
    return new SubscriptionClientModule_ProvideSubscriptionJoinerFactory(module, pubSubClientProvider, siteProvider);
  }

  public static SubscriptionJoiner provideSubscriptionJoiner(SubscriptionClientModule instance, PubSubClient pubSubClient, Site site) {
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionJoiner(pubSubClient, site));
  }
}
