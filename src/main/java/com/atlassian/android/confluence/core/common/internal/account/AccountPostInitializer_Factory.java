/*
 * Dagger factory that assembles an AccountPostInitializer from seventeen dependencies. The
 * constructor, or the equivalent static create(), only stores one provider per dependency, and
 * nothing is resolved at that point. Each get() then requests every dependency from its provider
 * and passes the results, in constructor order, to newInstance, which calls the
 * AccountPostInitializer constructor. The factory keeps no instance, so repeated get() calls build
 * separate initializers. Whether those initializers share dependency objects is decided by the
 * providers passed in.
 */
package com.atlassian.android.confluence.core.common.internal.account;

import com.atlassian.android.confluence.core.common.analytics.SessionBasedAnalyticsTracker;
import com.atlassian.android.confluence.core.common.db.UserClient;
import com.atlassian.android.confluence.core.common.db.expiration.UserExpiredDatabasePurger;
import com.atlassian.android.confluence.core.common.external.sentry.SentryExtras;
import com.atlassian.android.confluence.core.common.internal.account.data.db.AccountClient;
import com.atlassian.android.confluence.core.common.internal.site.Site;
import com.atlassian.android.confluence.core.common.internal.user.worker.FetchUserContextWorkScheduler;
import com.atlassian.android.confluence.core.feature.account.feedback.FeedbackModuleDelegate;
import com.atlassian.android.confluence.core.feature.mdm.EnforceLoginAccountHelper;
import com.atlassian.android.confluence.core.feature.sitesettings.SiteSettingsProvider;
import com.atlassian.android.confluence.core.notification.channels.ChannelHelper;
import com.atlassian.android.confluence.core.push.RegistrationServiceDelegate;
import com.atlassian.mobilekit.appchrome.plugin.auth.LogoutUseCase;
import com.atlassian.mobilekit.appchrome.plugin.auth.SignedInAuthAccountProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountPostInitializer_Factory implements Factory<AccountPostInitializer> {
  private final Provider<SessionBasedAnalyticsTracker> sessionTrackerProvider;

  private final Provider<RegistrationServiceDelegate> registrationServiceDelegateProvider;

  private final Provider<FetchUserContextWorkScheduler> fetchUserContextWorkSchedulerProvider;

  private final Provider<UserExpiredDatabasePurger> userExpiredDatabasePurgerProvider;

  private final Provider<FeedbackModuleDelegate> feedbackModuleDelegateProvider;

  /**
   * Despite its name, this field holds a Dagger Provider of SignedInAuthAccountProvider. get()
   * unwraps it once, so the initializer receives the SignedInAuthAccountProvider object itself and
   * not the Dagger provider.
   */
  private final Provider<SignedInAuthAccountProvider> signedInAuthAccountProvider;

  /**
   * The Site is fetched when get() runs, not when the factory is built. An initializer built later
   * therefore gets whatever Site the provider returns at that moment.
   */
  private final Provider<Site> siteProvider;

  private final Provider<ChannelHelper> channelHelperProvider;

  private final Provider<AuthAccountProfileUpdater> authAccountProfileUpdaterProvider;

  private final Provider<AccountInitializedAnalyticsTracker> accountInitializedAnalyticsTrackerProvider;

  private final Provider<ConnieAccount> connieAccountProvider;

  private final Provider<SentryExtras> sentryExtrasProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<EnforceLoginAccountHelper> enforceLoginAccountHelperProvider;

  private final Provider<AccountClient> accountClientProvider;

  private final Provider<UserClient> userClientProvider;

  /**
   * Same pattern as signedInAuthAccountProvider: a Dagger Provider wrapping a
   * SiteSettingsProvider. Only the unwrapped SiteSettingsProvider reaches the initializer.
   */
  private final Provider<SiteSettingsProvider> siteSettingsProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory cannot trigger or
   * fail on any dependency. The parameter order here is the same as in create() and matches the
   * field assignments one to one.
   */
  public AccountPostInitializer_Factory(
      Provider<SessionBasedAnalyticsTracker> sessionTrackerProvider,
      Provider<RegistrationServiceDelegate> registrationServiceDelegateProvider,
      Provider<FetchUserContextWorkScheduler> fetchUserContextWorkSchedulerProvider,
      Provider<UserExpiredDatabasePurger> userExpiredDatabasePurgerProvider,
      Provider<FeedbackModuleDelegate> feedbackModuleDelegateProvider,
      Provider<SignedInAuthAccountProvider> signedInAuthAccountProvider,
      Provider<Site> siteProvider,
      Provider<ChannelHelper> channelHelperProvider,
      Provider<AuthAccountProfileUpdater> authAccountProfileUpdaterProvider,
      Provider<AccountInitializedAnalyticsTracker> accountInitializedAnalyticsTrackerProvider,
      Provider<ConnieAccount> connieAccountProvider,
      Provider<SentryExtras> sentryExtrasProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<EnforceLoginAccountHelper> enforceLoginAccountHelperProvider,
      Provider<AccountClient> accountClientProvider,
      Provider<UserClient> userClientProvider,
      Provider<SiteSettingsProvider> siteSettingsProvider) {
    this.sessionTrackerProvider = sessionTrackerProvider;
    this.registrationServiceDelegateProvider = registrationServiceDelegateProvider;
    this.fetchUserContextWorkSchedulerProvider = fetchUserContextWorkSchedulerProvider;
    this.userExpiredDatabasePurgerProvider = userExpiredDatabasePurgerProvider;
    this.feedbackModuleDelegateProvider = feedbackModuleDelegateProvider;
    this.signedInAuthAccountProvider = signedInAuthAccountProvider;
    this.siteProvider = siteProvider;
    this.channelHelperProvider = channelHelperProvider;
    this.authAccountProfileUpdaterProvider = authAccountProfileUpdaterProvider;
    this.accountInitializedAnalyticsTrackerProvider = accountInitializedAnalyticsTrackerProvider;
    this.connieAccountProvider = connieAccountProvider;
    this.sentryExtrasProvider = sentryExtrasProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.enforceLoginAccountHelperProvider = enforceLoginAccountHelperProvider;
    this.accountClientProvider = accountClientProvider;
    this.userClientProvider = userClientProvider;
    this.siteSettingsProvider = siteSettingsProvider;
  }

  @Override
  public AccountPostInitializer get() {
    // Java evaluates these arguments left to right, so the providers are queried in declaration
    // order, from sessionTrackerProvider first to siteSettingsProvider last. If one of them
    // throws, the later ones are never asked and no initializer is built.
    return newInstance(sessionTrackerProvider.get(),
        registrationServiceDelegateProvider.get(), fetchUserContextWorkSchedulerProvider.get(), userExpiredDatabasePurgerProvider.get(), feedbackModuleDelegateProvider.get(), signedInAuthAccountProvider.get(), siteProvider.get(), channelHelperProvider.get(), authAccountProfileUpdaterProvider.get(), accountInitializedAnalyticsTrackerProvider.get(), connieAccountProvider.get(), sentryExtrasProvider.get(), logoutUseCaseProvider.get(), enforceLoginAccountHelperProvider.get(), accountClientProvider.get(), userClientProvider.get(), siteSettingsProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same seventeen providers in the same order.
   * It returns a new factory on each call, unlike DefaultAccountInitializer_Factory.create(),
   * which hands out one shared instance.
   */
  public static AccountPostInitializer_Factory create(
      Provider<SessionBasedAnalyticsTracker> sessionTrackerProvider,
      Provider<RegistrationServiceDelegate> registrationServiceDelegateProvider,
      Provider<FetchUserContextWorkScheduler> fetchUserContextWorkSchedulerProvider,
      Provider<UserExpiredDatabasePurger> userExpiredDatabasePurgerProvider,
      Provider<FeedbackModuleDelegate> feedbackModuleDelegateProvider,
      Provider<SignedInAuthAccountProvider> signedInAuthAccountProvider,
      Provider<Site> siteProvider,
      Provider<ChannelHelper> channelHelperProvider,
      Provider<AuthAccountProfileUpdater> authAccountProfileUpdaterProvider,
      Provider<AccountInitializedAnalyticsTracker> accountInitializedAnalyticsTrackerProvider,
      Provider<ConnieAccount> connieAccountProvider,
      Provider<SentryExtras> sentryExtrasProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<EnforceLoginAccountHelper> enforceLoginAccountHelperProvider,
      Provider<AccountClient> accountClientProvider,
      Provider<UserClient> userClientProvider,
      Provider<SiteSettingsProvider> siteSettingsProvider) {
    return new AccountPostInitializer_Factory(sessionTrackerProvider, registrationServiceDelegateProvider, fetchUserContextWorkSchedulerProvider, userExpiredDatabasePurgerProvider, feedbackModuleDelegateProvider, signedInAuthAccountProvider, siteProvider, channelHelperProvider, authAccountProfileUpdaterProvider, accountInitializedAnalyticsTrackerProvider, connieAccountProvider, sentryExtrasProvider, logoutUseCaseProvider, enforceLoginAccountHelperProvider, accountClientProvider, userClientProvider, siteSettingsProvider);
  }

  /**
   * Builds the initializer from dependencies that are already resolved, bypassing the providers;
   * get() uses this path too. The arguments are positional and are forwarded unchanged to the
   * AccountPostInitializer constructor, so callers must keep this exact order. Parameters with
   * distinct types are caught by the compiler if swapped, but the order still has to follow the
   * constructor.
   */
  public static AccountPostInitializer newInstance(
      SessionBasedAnalyticsTracker sessionTracker,
      RegistrationServiceDelegate registrationServiceDelegate,
      FetchUserContextWorkScheduler fetchUserContextWorkScheduler,
      UserExpiredDatabasePurger userExpiredDatabasePurger,
      FeedbackModuleDelegate feedbackModuleDelegate,
      SignedInAuthAccountProvider signedInAuthAccountProvider, Site site,
      ChannelHelper channelHelper, AuthAccountProfileUpdater authAccountProfileUpdater,
      AccountInitializedAnalyticsTracker accountInitializedAnalyticsTracker,
      ConnieAccount connieAccount, SentryExtras sentryExtras, LogoutUseCase logoutUseCase,
      EnforceLoginAccountHelper enforceLoginAccountHelper, AccountClient accountClient,
      UserClient userClient, SiteSettingsProvider siteSettingsProvider) {
    return new AccountPostInitializer(sessionTracker, registrationServiceDelegate, fetchUserContextWorkScheduler, userExpiredDatabasePurger, feedbackModuleDelegate, signedInAuthAccountProvider, site, channelHelper, authAccountProfileUpdater, accountInitializedAnalyticsTracker, connieAccount, sentryExtras, logoutUseCase, enforceLoginAccountHelper, accountClient, userClient, siteSettingsProvider);
  }
}
