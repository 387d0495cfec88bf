/*
 * Binds PushRegistrationAnalytics to a DefaultPushRegistrationAnalytics instance by passing the
 * concrete object from implProvider to the module's providePushRegistrationAnalytics. Each get()
 * resolves the implementation and hands it through the static helper, which throws if the module
 * returns null.
 */
package com.atlassian.android.confluence.core.push.di.authenticated;

import com.atlassian.android.confluence.core.push.DefaultPushRegistrationAnalytics;
import com.atlassian.android.confluence.core.push.PushRegistrationAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedPushNotificationModule_ProvidePushRegistrationAnalyticsFactory implements Factory<PushRegistrationAnalytics> {
  private final AuthenticatedPushNotificationModule module;

  /**
   * Supplies the concrete analytics object; the module method decides what is exposed under the
   * PushRegistrationAnalytics interface.
   */
  private final Provider<DefaultPushRegistrationAnalytics> implProvider;

  public AuthenticatedPushNotificationModule_ProvidePushRegistrationAnalyticsFactory(
      AuthenticatedPushNotificationModule module,
      Provider<DefaultPushRegistrationAnalytics> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public PushRegistrationAnalytics get() {
    return providePushRegistrationAnalytics(module, implProvider.get());
  }

  public static AuthenticatedPushNotificationModule_ProvidePushRegistrationAnalyticsFactory create(
      AuthenticatedPushNotificationModule module,
      Provider<DefaultPushRegistrationAnalytics> implProvider) {
    return new AuthenticatedPushNotificationModule_ProvidePushRegistrationAnalyticsFactory(module, implProvider);
  }

  public static PushRegistrationAnalytics providePushRegistrationAnalytics(
      AuthenticatedPushNotificationModule instance,
      DefaultPushRegistrationAnalytics impl) {
    // A null return from the module becomes a NullPointerException here instead of a null
    // analytics object.
    return Preconditions.checkNotNullFromProvides(instance.providePushRegistrationAnalytics(impl));
  }
}
