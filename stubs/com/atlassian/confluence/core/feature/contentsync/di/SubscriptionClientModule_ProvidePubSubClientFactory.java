// Stand-in for the content-sync client's Dagger factory, which is not served: calls
// SubscriptionClientModule.providePubSubClient with the current values of its providers.
package com.atlassian.confluence.core.feature.contentsync.di;

import com.atlassian.mobilekit.pubsub.PubSubClient;
import com.atlassian.mobilekit.pubsub.PubSubService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubscriptionClientModule_ProvidePubSubClientFactory implements Factory<PubSubClient> {
  private final SubscriptionClientModule module;

  private final Provider<PubSubService> pubSubServiceProvider;

  public SubscriptionClientModule_ProvidePubSubClientFactory(SubscriptionClientModule module, Provider<PubSubService> pubSubServiceProvider) {
    this.module = module;
    this.pubSubServiceProvider = pubSubServiceProvider;
  }

  @Override
  public PubSubClient get() {
    return providePubSubClient(module, pubSubServiceProvider.get());
  }

  public static SubscriptionClientModule_ProvidePubSubClientFactory create(SubscriptionClientModule module, Provider<PubSubService> pubSubServiceProvider) {
    return new SubscriptionClientModule_ProvidePubSubClientFactory(module, pubSubServiceProvider);
  }

  public static PubSubClient providePubSubClient(SubscriptionClientModule instance, PubSubService pubSubService) {
    return Preconditions.checkNotNullFromProvides(instance.providePubSubClient(pubSubService));
  }
}
