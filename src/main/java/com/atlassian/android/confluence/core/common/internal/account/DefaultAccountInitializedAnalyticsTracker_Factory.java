/*
 * Dagger factory for DefaultAccountInitializedAnalyticsTracker, which needs nine collaborators.
 * These range from user, profile and language sources to NotificationManagerCompat and a coroutine
 * dispatcher and scope. The constructor and create() only keep providers. get() resolves all nine
 * and forwards them to newInstance, which calls the tracker's constructor. No tracker is cached,
 * so every get() produces a new one, and newInstance lets callers supply the objects directly.
 */
package com.atlassian.android.confluence.core.common.internal.account;

import androidx.core.app.NotificationManagerCompat;

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;
import com.atlassian.android.confluence.core.common.internal.account.engagekit.EngageKitFabricRendererTrigger;
import com.atlassian.android.confluence.core.feature.account.language.ActiveSupportedLanguageProvider;
import com.atlassian.android.confluence.core.feature.account.notification.settings.analytics.NotificationSettingsUseCase;
import com.atlassian.android.confluence.core.feature.profile.provider.ProfileProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class DefaultAccountInitializedAnalyticsTracker_Factory implements Factory<DefaultAccountInitializedAnalyticsTracker> {
  private final Provider<ConnieUserTracker> connieUserTrackerProvider;

  /**
   * Both this field and profileProvider hold Dagger providers of types that are themselves named
   * providers. get() passes the resolved ActiveSupportedLanguageProvider and ProfileProvider
   * objects to the tracker, one level unwrapped.
   */
  private final Provider<ActiveSupportedLanguageProvider> activeSupportedLanguageProvider;

  private final Provider<ProfileProvider> profileProvider;

  /**
   * This field is called accountProvider here, but the matching parameter in newInstance is named
   * account. It supplies the ConnieAccount passed to the tracker.
   */
  private final Provider<ConnieAccount> accountProvider;

  private final Provider<EngageKitFabricRendererTrigger> engageKitFabricRendererTriggerProvider;

  private final Provider<NotificationManagerCompat> notificationManagerCompatProvider;

  private final Provider<NotificationSettingsUseCase> notificationSettingsUseCaseProvider;

  /**
   * The dispatcher and the scope are resolved on each get(), like the other dependencies. The
   * tracker therefore receives whichever CoroutineDispatcher and CoroutineScope the bindings
   * return at that moment. This factory neither creates nor cancels them.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  /**
   * Stores the nine providers without calling any of them. The parameter order matches create(),
   * and both must follow the order that get() uses.
   */
  public DefaultAccountInitializedAnalyticsTracker_Factory(
      Provider<ConnieUserTracker> connieUserTrackerProvider,
      Provider<ActiveSupportedLanguageProvider> activeSupportedLanguageProvider,
      Provider<ProfileProvider> profileProvider, Provider<ConnieAccount> accountProvider,
      Provider<EngageKitFabricRendererTrigger> engageKitFabricRendererTriggerProvider,
      Provider<NotificationManagerCompat> notificationManagerCompatProvider,
      Provider<NotificationSettingsUseCase> notificationSettingsUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.connieUserTrackerProvider = connieUserTrackerProvider;
    this.activeSupportedLanguageProvider = activeSupportedLanguageProvider;
    this.profileProvider = profileProvider;
    this.accountProvider = accountProvider;
    this.engageKitFabricRendererTriggerProvider = engageKitFabricRendererTriggerProvider;
    this.notificationManagerCompatProvider = notificationManagerCompatProvider;
    this.notificationSettingsUseCaseProvider = notificationSettingsUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public DefaultAccountInitializedAnalyticsTracker get() {
    // The argument order must match the parameter list of newInstance. Java calls the providers
    // left to right, so an exception from one of them stops the remaining ones and no tracker is
    // built.
    return newInstance(connieUserTrackerProvider.get(), activeSupportedLanguageProvider.get(), profileProvider.get(), accountProvider.get(), engageKitFabricRendererTriggerProvider.get(), notificationManagerCompatProvider.get(), notificationSettingsUseCaseProvider.get(), dispatcherProvider.get(), coroutineScopeProvider.get());
  }

  public static DefaultAccountInitializedAnalyticsTracker_Factory create(
      Provider<ConnieUserTracker> connieUserTrackerProvider,
      Provider<ActiveSupportedLanguageProvider> activeSupportedLanguageProvider,
      Provider<ProfileProvider> profileProvider, Provider<ConnieAccount> accountProvider,
      Provider<EngageKitFabricRendererTrigger> engageKitFabricRendererTriggerProvider,
      Provider<NotificationManagerCompat> notificationManagerCompatProvider,
      Provider<NotificationSettingsUseCase> notificationSettingsUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new DefaultAccountInitializedAnalyticsTracker_Factory(connieUserTrackerProvider, activeSupportedLanguageProvider, profileProvider, accountProvider, engageKitFabricRendererTriggerProvider, notificationManagerCompatProvider, notificationSettingsUseCaseProvider, dispatcherProvider, coroutineScopeProvider);
  }

  /**
   * Direct construction path, also used by get(). Callers that already hold all nine objects can
   * build a tracker without going through providers, but must pass them in this positional order.
   */
  public static DefaultAccountInitializedAnalyticsTracker newInstance(
      ConnieUserTracker connieUserTracker,
      ActiveSupportedLanguageProvider activeSupportedLanguageProvider,
      ProfileProvider profileProvider, ConnieAccount account,
      EngageKitFabricRendererTrigger engageKitFabricRendererTrigger,
      NotificationManagerCompat notificationManagerCompat,
      NotificationSettingsUseCase notificationSettingsUseCase,
      CoroutineDispatcher dispatcher, CoroutineScope coroutineScope) {
    return new DefaultAccountInitializedAnalyticsTracker(connieUserTracker, activeSupportedLanguageProvider, profileProvider, account, engageKitFabricRendererTrigger, notificationManagerCompat, notificationSettingsUseCase, dispatcher, coroutineScope);
  }
}
