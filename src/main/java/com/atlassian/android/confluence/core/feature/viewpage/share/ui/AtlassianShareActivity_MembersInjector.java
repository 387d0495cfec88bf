/*
 * Fills the dependency fields of an AtlassianShareActivity after the activity already exists,
 * using Dagger's MembersInjector contract. The constructor or create stores six providers, and
 * injectMembers asks each one for a value and writes it into the activity. The first three values
 * go through BaseMvpActivity_MembersInjector, so fields declared on the base activity are set by
 * that class's helpers. The last three are assigned by the static helpers in this class, which
 * other injection code can also call to set one field without building an injector.
 */
package com.atlassian.android.confluence.core.feature.viewpage.share.ui;

import com.atlassian.android.confluence.core.common.error.ErrorDispatcher;
import com.atlassian.android.confluence.core.common.internal.site.Site;
import com.atlassian.android.confluence.core.common.message.MessageDelegate;
import com.atlassian.android.confluence.core.common.ui.base.BaseMvpActivity_MembersInjector;
import com.atlassian.android.confluence.core.feature.viewpage.share.analytics.ShareEventLogger;
import com.atlassian.mobilekit.appchrome.plugin.auth.LogoutUseCase;
import com.atlassian.mobilekit.elements.share.ShareConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AtlassianShareActivity_MembersInjector implements MembersInjector<AtlassianShareActivity> {
  private final Provider<ErrorDispatcher> errorDispatcherProvider;

  private final Provider<MessageDelegate> messageDelegateProvider;

  private final Provider<LogoutUseCase> maybeLogoutUseCaseProvider;

  private final Provider<ShareConfig> shareConfigProvider;

  private final Provider<Site> siteProvider;

  private final Provider<ShareEventLogger> shareEventLoggerProvider;

  public AtlassianShareActivity_MembersInjector(Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<MessageDelegate> messageDelegateProvider,
      Provider<LogoutUseCase> maybeLogoutUseCaseProvider,
      Provider<ShareConfig> shareConfigProvider, Provider<Site> siteProvider,
      Provider<ShareEventLogger> shareEventLoggerProvider) {
    this.errorDispatcherProvider = errorDispatcherProvider;
    this.messageDelegateProvider = messageDelegateProvider;
    this.maybeLogoutUseCaseProvider = maybeLogoutUseCaseProvider;
    this.shareConfigProvider = shareConfigProvider;
    this.siteProvider = siteProvider;
    this.shareEventLoggerProvider = shareEventLoggerProvider;
  }

  /**
   * Takes the same arguments as the constructor and builds a new injector on each call, with no
   * caching.
   */
  public static MembersInjector<AtlassianShareActivity> create(
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<MessageDelegate> messageDelegateProvider,
      Provider<LogoutUseCase> maybeLogoutUseCaseProvider,
      Provider<ShareConfig> shareConfigProvider, Provider<Site> siteProvider,
      Provider<ShareEventLogger> shareEventLoggerProvider) {
    return new AtlassianShareActivity_MembersInjector(errorDispatcherProvider,
        messageDelegateProvider, maybeLogoutUseCaseProvider, shareConfigProvider, siteProvider,
        shareEventLoggerProvider);
  }

  @Override
  public void injectMembers(AtlassianShareActivity instance) {
    BaseMvpActivity_MembersInjector.injectErrorDispatcher(instance, errorDispatcherProvider.get());
    BaseMvpActivity_MembersInjector.injectMessageDelegate(instance, messageDelegateProvider.get());
    BaseMvpActivity_MembersInjector.injectMaybeLogoutUseCase(instance, maybeLogoutUseCaseProvider.get());
    injectShareConfig(instance, shareConfigProvider.get());
    injectSite(instance, siteProvider.get());
    injectShareEventLogger(instance, shareEventLoggerProvider.get());
  }

  /**
   * Assigns the field directly, so shareConfig must be visible from this package in
   * AtlassianShareActivity; no null check is made here.
   */
  public static void injectShareConfig(AtlassianShareActivity instance,
      ShareConfig shareConfig) {
    instance.shareConfig = shareConfig;
  }

  public static void injectSite(AtlassianShareActivity instance, Site site) {
    instance.site = site;
  }

  public static void injectShareEventLogger(AtlassianShareActivity instance,
      ShareEventLogger shareEventLogger) {
    instance.shareEventLogger = shareEventLogger;
  }
}
