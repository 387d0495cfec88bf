/*
 * Builds DefaultAccountLogoutCleaner objects for a Dagger graph from nineteen Provider objects,
 * one for each constructor dependency of the cleaner. The constructor, or the static create
 * method, stores the providers. Each call to get() resolves every provider at that moment and
 * passes the results to newInstance, which calls the cleaner's constructor. The factory holds no
 * other state, and nothing is resolved until get() runs. The nineteen dependency types are all
 * distinct, so a mismatch in argument order between create, the constructor, get and newInstance
 * fails to compile rather than wiring the wrong object.
 */
package com.atlassian.android.confluence.core.common.internal.account;

import com.apollographql.apollo.cache.http.ApolloHttpCache;
import com.atlassian.android.confluence.core.common.analytics.SessionBasedAnalyticsTracker;
import com.atlassian.android.confluence.core.common.db.UserClient;
import com.atlassian.android.confluence.core.common.external.android.webview.SiteCookieManager;
import com.atlassian.android.confluence.core.common.external.sentry.SentryExtras;
import com.atlassian.android.confluence.core.common.internal.data.db.AuthenticatedRoomCleaner;
import com.atlassian.android.confluence.core.common.internal.preferences.AppPrefs;
import com.atlassian.android.confluence.core.common.util.rx.ApplicationScopedDisposable;
import com.atlassian.android.confluence.core.feature.account.fabric.preferences.FabricPrefs;
import com.atlassian.android.confluence.core.feature.account.feedback.FeedbackModuleDelegate;
import com.atlassian.android.confluence.core.feature.mdm.EnforceLoginAccountHelper;
import com.atlassian.android.confluence.core.feature.notification.usecase.ClearCloudNotificationUseCase;
import com.atlassian.android.confluence.core.notification.NotificationManager;
import com.atlassian.android.confluence.core.notification.channels.ChannelHelper;
import com.atlassian.android.confluence.core.push.RegistrationServiceDelegate;
import com.atlassian.mobilekit.module.datakit.PreferenceStore;
import com.atlassian.mobilekit.module.engagekit.EngageKit;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultAccountLogoutCleaner_Factory implements Factory<DefaultAccountLogoutCleaner> {
  /**
   * Every field holds a Provider rather than the dependency itself. Each provider decides whether
   * its get() returns a shared or a fresh object, and the factory only asks for the object when a
   * cleaner is built.
   */
  private final Provider<RegistrationServiceDelegate> registrationServiceDelegateProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<SessionBasedAnalyticsTracker> sessionTrackerProvider;

  private final Provider<EngageKit> engageKitProvider;

  private final Provider<ChannelHelper> channelHelperProvider;

  private final Provider<ConnieAccount> accountProvider;

  private final Provider<FeedbackModuleDelegate> feedbackModuleDelegateProvider;

  private final Provider<ApplicationScopedDisposable> applicationScopeDisposableProvider;

  private final Provider<UserClient> userClientProvider;

  private final Provider<AuthenticatedRoomCleaner> authenticatedRoomCleanerProvider;

  private final Provider<ApolloHttpCache> apolloHttpCacheProvider;

  private final Provider<AccountScopedWork> accountScopedWorkProvider;

  private final Provider<FabricPrefs> fabricPrefsProvider;

  private final Provider<ClearCloudNotificationUseCase> clearCloudNotificationUseCaseProvider;

  private final Provider<SentryExtras> sentryExtrasProvider;

  private final Provider<PreferenceStore> preferenceStoreProvider;

  private final Provider<SiteCookieManager> siteCookieManagerProvider;

  private final Provider<EnforceLoginAccountHelper> enforceLoginAccountHelperProvider;

  /**
   * Stores the providers exactly as given, with no null checks. A null provider is accepted here
   * and only fails with a NullPointerException when get() later calls it.
   */
  public DefaultAccountLogoutCleaner_Factory(
      Provider<RegistrationServiceDelegate> registrationServiceDelegateProvider,
      Provider<AppPrefs> appPrefsProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<SessionBasedAnalyticsTracker> sessionTrackerProvider,
      Provider<EngageKit> engageKitProvider, Provider<ChannelHelper> channelHelperProvider,
      Provider<ConnieAccount> accountProvider,
      Provider<FeedbackModuleDelegate> feedbackModuleDelegateProvider,
      Provider<ApplicationScopedDisposable> applicationScopeDisposableProvider,
      Provider<UserClient> userClientProvider,
      Provider<AuthenticatedRoomCleaner> authenticatedRoomCleanerProvider,
      Provider<ApolloHttpCache> apolloHttpCacheProvider,
      Provider<AccountScopedWork> accountScopedWorkProvider,
      Provider<FabricPrefs> fabricPrefsProvider,
      Provider<ClearCloudNotificationUseCase> clearCloudNotificationUseCaseProvider,
      Provider<SentryExtras> sentryExtrasProvider,
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<SiteCookieManager> siteCookieManagerProvider,
      Provider<EnforceLoginAccountHelper> enforceLoginAccountHelperProvider) {
    // All fields are final, so the set of providers is fixed for the life of the factory, and one
    // factory can serve any number of get() calls.
    this.registrationServiceDelegateProvider = registrationServiceDelegateProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.sessionTrackerProvider = sessionTrackerProvider;
    this.engageKitProvider = engageKitProvider;
    this.channelHelperProvider = channelHelperProvider;
    this.accountProvider = accountProvider;
    this.feedbackModuleDelegateProvider = feedbackModuleDelegateProvider;
    this.applicationScopeDisposableProvider = applicationScopeDisposableProvider;
    this.userClientProvider = userClientProvider;
    this.authenticatedRoomCleanerProvider = authenticatedRoomCleanerProvider;
    this.apolloHttpCacheProvider = apolloHttpCacheProvider;
    this.accountScopedWorkProvider = accountScopedWorkProvider;
    this.fabricPrefsProvider = fabricPrefsProvider;
    this.clearCloudNotificationUseCaseProvider = clearCloudNotificationUseCaseProvider;
    this.sentryExtrasProvider = sentryExtrasProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.siteCookieManagerProvider = siteCookieManagerProvider;
    this.enforceLoginAccountHelperProvider = enforceLoginAccountHelperProvider;
  }

  /**
   * Each call to get() builds a new cleaner, because newInstance always uses new; any sharing
   * comes only from the providers themselves.
   */
  @Override
  public DefaultAccountLogoutCleaner get() {
    // Java evaluates arguments left to right, so the providers are resolved in field order, from
    // registrationServiceDelegateProvider through enforceLoginAccountHelperProvider. If one of
    // them throws, the providers after it are never consulted, and no cleaner is created.
    return newInstance(registrationServiceDelegateProvider.get(), appPrefsProvider.get(), notificationManagerProvider.get(), sessionTrackerProvider.get(), engageKitProvider.get(), channelHelperProvider.get(), accountProvider.get(), feedbackModuleDelegateProvider.get(), applicationScopeDisposableProvider.get(), userClientProvider.get(), authenticatedRoomCleanerProvider.get(), apolloHttpCacheProvider.get(), accountScopedWorkProvider.get(), fabricPrefsProvider.get(), clearCloudNotificationUseCaseProvider.get(), sentryExtrasProvider.get(), preferenceStoreProvider.get(), siteCookieManagerProvider.get(), enforceLoginAccountHelperProvider.get());
  }

  /**
   * Static entry point that does the same work as the constructor. It takes the same nineteen
   * providers in the same order, so wiring code can build the factory without calling new.
   */
  public static DefaultAccountLogoutCleaner_Factory create(
      Provider<RegistrationServiceDelegate> registrationServiceDelegateProvider,
      Provider<AppPrefs> appPrefsProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<SessionBasedAnalyticsTracker> sessionTrackerProvider,
      Provider<EngageKit> engageKitProvider, Provider<ChannelHelper> channelHelperProvider,
      Provider<ConnieAccount> accountProvider,
      Provider<FeedbackModuleDelegate> feedbackModuleDelegateProvider,
      Provider<ApplicationScopedDisposable> applicationScopeDisposableProvider,
      Provider<UserClient> userClientProvider,
      Provider<AuthenticatedRoomCleaner> authenticatedRoomCleanerProvider,
      Provider<ApolloHttpCache> apolloHttpCacheProvider,
      Provider<AccountScopedWork> accountScopedWorkProvider,
      Provider<FabricPrefs> fabricPrefsProvider,
      Provider<ClearCloudNotificationUseCase> clearCloudNotificationUseCaseProvider,
      Provider<SentryExtras> sentryExtrasProvider,
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<SiteCookieManager> siteCookieManagerProvider,
      Provider<EnforceLoginAccountHelper> enforceLoginAccountHelperProvider) {
    // Passes the providers through unchanged and in order; create adds no caching or validation of
    // its own.
    return new DefaultAccountLogoutCleaner_Factory(registrationServiceDelegateProvider, appPrefsProvider, notificationManagerProvider, sessionTrackerProvider, engageKitProvider, channelHelperProvider, accountProvider, feedbackModuleDelegateProvider, applicationScopeDisposableProvider, userClientProvider, authenticatedRoomCleanerProvider, apolloHttpCacheProvider, accountScopedWorkProvider, fabricPrefsProvider, clearCloudNotificationUseCaseProvider, sentryExtrasProvider, preferenceStoreProvider, siteCookieManagerProvider, enforceLoginAccountHelperProvider);
  }

  /**
   * Builds a cleaner directly from resolved instances, bypassing the providers entirely. get()
   * uses it after resolving, and code that already holds the objects can call it too.
   */
  public static DefaultAccountLogoutCleaner newInstance(
      RegistrationServiceDelegate registrationServiceDelegate, AppPrefs appPrefs,
      NotificationManager notificationManager, SessionBasedAnalyticsTracker sessionTracker,
      EngageKit engageKit, ChannelHelper channelHelper, ConnieAccount account,
      FeedbackModuleDelegate feedbackModuleDelegate,
      ApplicationScopedDisposable applicationScopeDisposable, UserClient userClient,
      AuthenticatedRoomCleaner authenticatedRoomCleaner, ApolloHttpCache apolloHttpCache,
      AccountScopedWork accountScopedWork, FabricPrefs fabricPrefs,
      ClearCloudNotificationUseCase clearCloudNotificationUseCase, SentryExtras sentryExtras,
      PreferenceStore preferenceStore, SiteCookieManager siteCookieManager,
      EnforceLoginAccountHelper enforceLoginAccountHelper) {
    // The argument order here must match the cleaner's constructor parameters one for one.
    return new DefaultAccountLogoutCleaner(registrationServiceDelegate, appPrefs, notificationManager, sessionTracker, engageKit, channelHelper, account, feedbackModuleDelegate, applicationScopeDisposable, userClient, authenticatedRoomCleaner, apolloHttpCache, accountScopedWork, fabricPrefs, clearCloudNotificationUseCase, sentryExtras, preferenceStore, siteCookieManager, enforceLoginAccountHelper);
  }
}
