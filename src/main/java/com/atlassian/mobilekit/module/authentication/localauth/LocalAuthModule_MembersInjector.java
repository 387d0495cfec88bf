/*
 * Fills the seven dependency fields of a LocalAuthModule from seven providers, writing each value
 * straight into the module's fields. An instance built through create or the constructor holds the
 * providers, and on injectMembers asks each one for a value and hands it to the matching static
 * setter. DaggerLocalAuthComponent also calls the static setters directly, passing values from its
 * own cached providers instead of building this injector. Because the setters assign fields
 * directly, those fields of LocalAuthModule must be visible within this package.
 */
package com.atlassian.mobilekit.module.authentication.localauth;

import android.content.Context;

import com.atlassian.mobilekit.module.authentication.localauth.analytics.LocalAuthAnalytics;
import com.atlassian.mobilekit.module.authentication.localauth.overlay.LocalAuthSecureOverlay;
import com.atlassian.mobilekit.module.authentication.localauth.storage.LocalAuthSettings;
import com.atlassian.mobilekit.module.authentication.localauth.system.LocalAuthSystem;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocalAuthModule_MembersInjector implements MembersInjector<LocalAuthModule> {
  /**
   * Each provider is read only by injectMembers, which calls get() once per injection, so whether
   * two injected modules share a value depends on the provider passed in; a DoubleCheck-wrapped
   * provider, for example, returns the same object every time.
   */
  private final Provider<LocalAuthSettings> moduleSettingsProvider;

  private final Provider<LocalAuthSystem> localAuthSystemProvider;

  private final Provider<LocalAuthProductInfo> productInfoProvider;

  private final Provider<Context> appCtxProvider;

  private final Provider<LocalAuthCurrentStatus> currentStatusProvider;

  private final Provider<LocalAuthAnalytics> analyticsProvider;

  private final Provider<LocalAuthSecureOverlay> localAuthOverlayProvider;

  public LocalAuthModule_MembersInjector(
      Provider<LocalAuthSettings> moduleSettingsProvider,
      Provider<LocalAuthSystem> localAuthSystemProvider,
      Provider<LocalAuthProductInfo> productInfoProvider,
      Provider<Context> appCtxProvider,
      Provider<LocalAuthCurrentStatus> currentStatusProvider,
      Provider<LocalAuthAnalytics> analyticsProvider,
      Provider<LocalAuthSecureOverlay> localAuthOverlayProvider) {
    this.moduleSettingsProvider = moduleSettingsProvider;
    this.localAuthSystemProvider = localAuthSystemProvider;
    this.productInfoProvider = productInfoProvider;
    this.appCtxProvider = appCtxProvider;
    this.currentStatusProvider = currentStatusProvider;
    this.analyticsProvider = analyticsProvider;
    this.localAuthOverlayProvider = localAuthOverlayProvider;
  }

  /**
   * Forwards to the constructor without checking anything, so a null provider only fails later,
   * with a NullPointerException, when injectMembers calls get() on it.
   */
  public static MembersInjector<LocalAuthModule> create(
      Provider<LocalAuthSettings> moduleSettingsProvider,
      Provider<LocalAuthSystem> localAuthSystemProvider,
      Provider<LocalAuthProductInfo> productInfoProvider,
      Provider<Context> appCtxProvider,
      Provider<LocalAuthCurrentStatus> currentStatusProvider,
      Provider<LocalAuthAnalytics> analyticsProvider,
      Provider<LocalAuthSecureOverlay> localAuthOverlayProvider) {
    return new LocalAuthModule_MembersInjector(moduleSettingsProvider, localAuthSystemProvider, productInfoProvider, appCtxProvider, currentStatusProvider, analyticsProvider, localAuthOverlayProvider);
  }

  /**
   * Injects in a fixed order, settings first and overlay last. A provider that builds its value
   * lazily does that work at this point. If any get() throws, the fields before it stay set and
   * the ones after it are left untouched.
   */
  @Override
  public void injectMembers(LocalAuthModule instance) {
    injectModuleSettings(instance, moduleSettingsProvider.get());
    injectLocalAuthSystem(instance, localAuthSystemProvider.get());
    injectProductInfo(instance, productInfoProvider.get());
    injectAppCtx(instance, appCtxProvider.get());
    injectCurrentStatus(instance, currentStatusProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectLocalAuthOverlay(instance, localAuthOverlayProvider.get());
  }

  public static void injectModuleSettings(LocalAuthModule instance,
      LocalAuthSettings moduleSettings) {
    instance.moduleSettings = moduleSettings;
  }

  public static void injectLocalAuthSystem(LocalAuthModule instance,
      LocalAuthSystem localAuthSystem) {
    instance.localAuthSystem = localAuthSystem;
  }

  public static void injectProductInfo(LocalAuthModule instance,
      LocalAuthProductInfo productInfo) {
    instance.productInfo = productInfo;
  }

  public static void injectAppCtx(LocalAuthModule instance, Context appCtx) {
    instance.appCtx = appCtx;
  }

  public static void injectCurrentStatus(LocalAuthModule instance,
      LocalAuthCurrentStatus currentStatus) {
    instance.currentStatus = currentStatus;
  }

  public static void injectAnalytics(LocalAuthModule instance, LocalAuthAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectLocalAuthOverlay(LocalAuthModule instance,
      LocalAuthSecureOverlay localAuthOverlay) {
    instance.localAuthOverlay = localAuthOverlay;
  }
}
