// Stand-in for the content-sync client's Dagger factory, which is not served: calls
// SubscriptionClientModule.providePubSubService with the current values of its providers.
package com.atlassian.confluence.core.feature.contentsync.di;

import com.atlassian.mobilekit.fabric.common.CloudConfig;
import com.atlassian.mobilekit.pubsub.PubSubService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubscriptionClientModule_ProvidePubSubServiceFactory implements Factory<PubSubService> {
  private final SubscriptionClientModule module;

  private final Provider<CloudConfig> cloudConfigProvider;

  public SubscriptionClientModule_ProvidePubSubServiceFactory(SubscriptionClientModule module, Provider<CloudConfig> cloudConfigProvider) {
    this.module = module;
    this.cloudConfigProvider = cloudConfigProvider;
  }

  @Override
  public PubSubService get() {
    return providePubSubService(module, cloudConfigProvider.get());
  }

  public static SubscriptionClientModule_ProvidePubSubServiceFactory create(SubscriptionClientModule module, Provider<CloudConfig> cloudConfigProvider) {
    return new SubscriptionClientModule_ProvidePubSubServiceFactory(module, cloudConfigProvider);
  }

  public static PubSubService providePubSubService(SubscriptionClientModule instance, CloudConfig cloudConfig) {
    return Preconditions.checkNotNullFromProvides(instance.providePubSubService(cloudConfig));
  }
}
