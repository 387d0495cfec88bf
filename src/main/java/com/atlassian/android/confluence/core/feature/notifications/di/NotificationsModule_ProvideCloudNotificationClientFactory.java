/*
 * Supplies a NotificationsClient for injection by combining the signed-in account provider, the
 * Application, the CloudConfig and a HeadersProvider through
 * NotificationsModule.provideCloudNotificationClient. get() resolves all four providers on each
 * call and forwards them to the static provide method, which invokes the module and rejects null.
 * The class holds no client of its own, so every get() results in a new module call, and any reuse
 * of a client must come from outside this class.
 */
package com.atlassian.android.confluence.core.feature.notifications.di;

import android.app.Application;

import com.atlassian.mobilekit.appchrome.plugin.auth.SignedInAuthAccountProvider;
import com.atlassian.mobilekit.fabric.common.CloudConfig;
import com.atlassian.mobilekit.module.cloudplatform.notifications.client.NotificationsClient;
import com.atlassian.mobilekit.restkit.HeadersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationsModule_ProvideCloudNotificationClientFactory implements Factory<NotificationsClient> {
  private final NotificationsModule module;

  private final Provider<SignedInAuthAccountProvider> signedInAuthAccountProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<CloudConfig> cloudConfigProvider;

  private final Provider<HeadersProvider> headerProvider;

  public NotificationsModule_ProvideCloudNotificationClientFactory(NotificationsModule module,
      Provider<SignedInAuthAccountProvider> signedInAuthAccountProvider,
      Provider<Application> applicationProvider, Provider<CloudConfig> cloudConfigProvider,
      Provider<HeadersProvider> headerProvider) {
    this.module = module;
    this.signedInAuthAccountProvider = signedInAuthAccountProvider;
    this.applicationProvider = applicationProvider;
    this.cloudConfigProvider = cloudConfigProvider;
    this.headerProvider = headerProvider;
  }

  @Override
  public NotificationsClient get() {
    // Providers are read anew on every call, in the order account provider, application, cloud
    // config, headers, matching the module method's parameters. A failure in any of them prevents
    // the client from being built.
    return provideCloudNotificationClient(module, signedInAuthAccountProvider.get(), applicationProvider.get(), cloudConfigProvider.get(), headerProvider.get());
  }

  public static NotificationsModule_ProvideCloudNotificationClientFactory create(
      NotificationsModule module,
      Provider<SignedInAuthAccountProvider> signedInAuthAccountProvider,
      Provider<Application> applicationProvider, Provider<CloudConfig> cloudConfigProvider,
      Provider<HeadersProvider> headerProvider) {
    // Only stores the module and providers; the client is not built until get() runs.
    return new NotificationsModule_ProvideCloudNotificationClientFactory(module, signedInAuthAccountProvider, applicationProvider, cloudConfigProvider, headerProvider);
  }

  public static NotificationsClient provideCloudNotificationClient(NotificationsModule instance,
      SignedInAuthAccountProvider signedInAuthAccountProvider, Application application,
      CloudConfig cloudConfig, HeadersProvider headerProvider) {
    // A null return from the module raises a NullPointerException here instead of reaching the
    // injected caller.
    return Preconditions.checkNotNullFromProvides(instance.provideCloudNotificationClient(signedInAuthAccountProvider, application, cloudConfig, headerProvider));
  }
}
