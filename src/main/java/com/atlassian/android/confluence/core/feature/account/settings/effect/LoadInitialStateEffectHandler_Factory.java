/*
 * Builds LoadInitialStateEffectHandler instances for dependency injection by holding one Provider
 * per constructor argument and resolving them only when get() is called. create() wraps twelve
 * providers into a factory. get() pulls a value from each provider and hands them to
 * newInstance(), which calls the handler's constructor directly, so it also works without any
 * providers. The factory keeps no state beyond its final provider fields. The argument order in
 * the constructor, create() and newInstance() must match the handler's constructor, because values
 * are matched by position rather than by name.
 */
package com.atlassian.android.confluence.core.feature.account.settings.effect;

import com.atlassian.android.confluence.core.common.error.ErrorHandler;
import com.atlassian.android.confluence.core.common.internal.preferences.AppPrefs;
import com.atlassian.android.confluence.core.feature.account.fabric.preferences.FabricPrefs;
import com.atlassian.android.confluence.core.feature.account.feedback.FeedbackModuleDelegate;
import com.atlassian.android.confluence.core.feature.account.language.ActiveSupportedLanguageProvider;
import com.atlassian.android.confluence.core.feature.account.notification.settings.provider.DeviceNotificationSettingProvider;
import com.atlassian.android.confluence.core.feature.account.notification.settings.provider.NotificationSettingsProvider;
import com.atlassian.mobilekit.appchrome.plugin.auth.SignedInAuthAccountProvider;
import com.atlassian.mobilekit.appchrome.plugin.auth.login.AuthSiteProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, which is itself a javax.inject.Provider, so the object graph can
 * request a handler from it the same way it requests any other dependency.
 */
public final class LoadInitialStateEffectHandler_Factory implements Factory<LoadInitialStateEffectHandler> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<SignedInAuthAccountProvider> signedInAuthAccountProvider;

  private final Provider<AuthSiteProvider> siteProvider;

  private final Provider<FeedbackModuleDelegate> feedbackDelegateProvider;

  private final Provider<FabricPrefs> fabricPrefsProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  private final Provider<NotificationSettingsProvider> notificationSettingsProvider;

  private final Provider<LocalAuthHandler> localAuthHandlerProvider;

  private final Provider<ActiveSupportedLanguageProvider> activeSupportedLanguageProvider;

  private final Provider<DeviceNotificationSettingProvider> deviceNotificationSettingProvider;

  /**
   * Typed only as String, so what it yields depends entirely on the binding wired to this slot;
   * swapping it with another String provider would still compile.
   */
  private final Provider<String> appVersionNameProvider;

  /**
   * Yields a boxed Boolean that get() unboxes into the boolean parameter of newInstance(), so a
   * null from this provider throws NullPointerException at that point.
   */
  private final Provider<Boolean> enableDevToolsProvider;

  /**
   * Only stores the providers and never calls them, so no dependency is created until get() runs;
   * a null provider is not rejected here and fails only when get() dereferences it.
   */
  public LoadInitialStateEffectHandler_Factory(
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<SignedInAuthAccountProvider> signedInAuthAccountProvider,
      Provider<AuthSiteProvider> siteProvider,
      Provider<FeedbackModuleDelegate> feedbackDelegateProvider,
      Provider<FabricPrefs> fabricPrefsProvider,
      Provider<AppPrefs> appPrefsProvider,
      Provider<NotificationSettingsProvider> notificationSettingsProvider,
      Provider<LocalAuthHandler> localAuthHandlerProvider,
      Provider<ActiveSupportedLanguageProvider> activeSupportedLanguageProvider,
      Provider<DeviceNotificationSettingProvider> deviceNotificationSettingProvider,
      Provider<String> appVersionNameProvider,
      Provider<Boolean> enableDevToolsProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.signedInAuthAccountProvider = signedInAuthAccountProvider;
    this.siteProvider = siteProvider;
    this.feedbackDelegateProvider = feedbackDelegateProvider;
    this.fabricPrefsProvider = fabricPrefsProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.notificationSettingsProvider = notificationSettingsProvider;
    this.localAuthHandlerProvider = localAuthHandlerProvider;
    this.activeSupportedLanguageProvider = activeSupportedLanguageProvider;
    this.deviceNotificationSettingProvider = deviceNotificationSettingProvider;
    this.appVersionNameProvider = appVersionNameProvider;
    this.enableDevToolsProvider = enableDevToolsProvider;
  }

  @Override
  public LoadInitialStateEffectHandler get() {
    // Java evaluates these get() calls left to right, so dependencies are resolved in the order
    // listed, and each call returns a new handler; whether the dependencies inside are shared
    // between handlers depends on how each provider is scoped.
    return newInstance(errorHandlerProvider.get(), signedInAuthAccountProvider.get(), siteProvider.get(), feedbackDelegateProvider.get(), fabricPrefsProvider.get(), appPrefsProvider.get(), notificationSettingsProvider.get(), localAuthHandlerProvider.get(), activeSupportedLanguageProvider.get(), deviceNotificationSettingProvider.get(), appVersionNameProvider.get(), enableDevToolsProvider.get());
  }

  /**
   * Static entry point that only forwards to the constructor; its parameter order must stay in
   * step with the constructor and the fields.
   */
  public static LoadInitialStateEffectHandler_Factory create(
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<SignedInAuthAccountProvider> signedInAuthAccountProvider,
      Provider<AuthSiteProvider> siteProvider,
      Provider<FeedbackModuleDelegate> feedbackDelegateProvider,
      Provider<FabricPrefs> fabricPrefsProvider,
      Provider<AppPrefs> appPrefsProvider,
      Provider<NotificationSettingsProvider> notificationSettingsProvider,
      Provider<LocalAuthHandler> localAuthHandlerProvider,
      Provider<ActiveSupportedLanguageProvider> activeSupportedLanguageProvider,
      Provider<DeviceNotificationSettingProvider> deviceNotificationSettingProvider,
      Provider<String> appVersionNameProvider,
      Provider<Boolean> enableDevToolsProvider) {
    return new LoadInitialStateEffectHandler_Factory(errorHandlerProvider, signedInAuthAccountProvider, siteProvider, feedbackDelegateProvider, fabricPrefsProvider, appPrefsProvider, notificationSettingsProvider, localAuthHandlerProvider, activeSupportedLanguageProvider, deviceNotificationSettingProvider, appVersionNameProvider, enableDevToolsProvider);
  }

  /**
   * Builds the handler from values that are already resolved, giving get() and any direct caller
   * one shared construction path; enableDevTools is a primitive here, so callers pass true or
   * false and never null.
   */
  public static LoadInitialStateEffectHandler newInstance(ErrorHandler errorHandler,
      SignedInAuthAccountProvider signedInAuthAccountProvider, AuthSiteProvider siteProvider,
      FeedbackModuleDelegate feedbackDelegate, FabricPrefs fabricPrefs, AppPrefs appPrefs,
      NotificationSettingsProvider notificationSettingsProvider,
      LocalAuthHandler localAuthHandler,
      ActiveSupportedLanguageProvider activeSupportedLanguageProvider,
      DeviceNotificationSettingProvider deviceNotificationSettingProvider, String appVersionName,
      boolean enableDevTools) {
    return new LoadInitialStateEffectHandler(errorHandler, signedInAuthAccountProvider, siteProvider, feedbackDelegate, fabricPrefs, appPrefs, notificationSettingsProvider, localAuthHandler, activeSupportedLanguageProvider, deviceNotificationSettingProvider, appVersionName, enableDevTools);
  }
}
