/*
 * Supplies the PushNotificationContentPendingIntentProvider binding. On get it takes a
 * DefaultPushNotificationContentPendingIntentProvider from its provider and passes it to the
 * unauthenticated module. The module's result is returned after a null check. The static method
 * offers the same path to callers that already hold the implementation.
 */
package com.atlassian.android.confluence.core.push.di.unauthenticated;

import com.atlassian.android.confluence.core.push.DefaultPushNotificationContentPendingIntentProvider;
import com.atlassian.android.confluence.core.push.PushNotificationContentPendingIntentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushNotificationModule_ProvidePushNotificationPendingIntentProviderFactory implements Factory<PushNotificationContentPendingIntentProvider> {
  private final PushNotificationModule module;

  /**
   * Kept as a provider, so the implementation is only built or looked up when get is called, and
   * its scoping decides whether instances are shared.
   */
  private final Provider<DefaultPushNotificationContentPendingIntentProvider> implProvider;

  public PushNotificationModule_ProvidePushNotificationPendingIntentProviderFactory(
      PushNotificationModule module,
      Provider<DefaultPushNotificationContentPendingIntentProvider> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public PushNotificationContentPendingIntentProvider get() {
    // The implementation is fetched before the module is consulted, so any failure in building it
    // surfaces here, before the module method runs.
    return providePushNotificationPendingIntentProvider(module, implProvider.get());
  }

  public static PushNotificationModule_ProvidePushNotificationPendingIntentProviderFactory create(
      PushNotificationModule module,
      Provider<DefaultPushNotificationContentPendingIntentProvider> implProvider) {
    return new PushNotificationModule_ProvidePushNotificationPendingIntentProviderFactory(module, implProvider);
  }

  public static PushNotificationContentPendingIntentProvider providePushNotificationPendingIntentProvider(
      PushNotificationModule module, DefaultPushNotificationContentPendingIntentProvider impl) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so the
    // binding never resolves to null.
    return Preconditions.checkNotNullFromProvides(module.providePushNotificationPendingIntentProvider(impl));
  }
}
