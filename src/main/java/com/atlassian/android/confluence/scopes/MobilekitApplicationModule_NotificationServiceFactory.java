/*
 * Supplies the AtlassianNotificationService by giving a NotificationServiceProvider to the
 * module's notificationService method. Each get() resolves the provider first, then the static
 * helper calls the module and null-checks the service it returns. The factory itself stores only
 * the module and the Provider.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.mobilekit.appchrome.plugin.auth.NotificationServiceProvider;
import com.atlassian.mobilekit.base.contract.AtlassianNotificationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Passes the NotificationServiceProvider to MobilekitApplicationModule.notificationService on every get(); a null result throws NullPointerException.
 */
public final class MobilekitApplicationModule_NotificationServiceFactory implements Factory<AtlassianNotificationService> {
  private final MobilekitApplicationModule module;

  private final Provider<NotificationServiceProvider> providerProvider;

  public MobilekitApplicationModule_NotificationServiceFactory(MobilekitApplicationModule module, Provider<NotificationServiceProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public AtlassianNotificationService get() {
    // The provider is looked up before the module runs, so a failure while resolving it ends get()
    // before the module is called.
    return notificationService(module, providerProvider.get());
  }

  public static MobilekitApplicationModule_NotificationServiceFactory create(MobilekitApplicationModule module, Provider<NotificationServiceProvider> providerProvider) {
    return new MobilekitApplicationModule_NotificationServiceFactory(module, providerProvider);
  }

  /**
   * Works without a factory instance, given the module and a resolved provider.
   */
  public static AtlassianNotificationService notificationService(MobilekitApplicationModule instance, NotificationServiceProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.notificationService(provider));
  }
}
