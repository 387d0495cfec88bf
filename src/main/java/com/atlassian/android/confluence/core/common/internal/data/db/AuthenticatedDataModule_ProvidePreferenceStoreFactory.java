package com.atlassian.android.confluence.core.common.internal.data.db;

import android.app.Application;

import com.atlassian.mobilekit.appchrome.plugin.auth.SignedInAuthAccountProvider;
import com.atlassian.mobilekit.appchrome.plugin.auth.login.AuthSiteProvider;
import com.atlassian.mobilekit.module.datakit.PreferenceStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the PreferenceStore through AuthenticatedDataModule, using the signed-in account
 * provider, the site provider and the Application.
 */
public final class AuthenticatedDataModule_ProvidePreferenceStoreFactory implements Factory<PreferenceStore> {
  private final AuthenticatedDataModule module;

  private final Provider<SignedInAuthAccountProvider> signedInAuthAccountProvider;

  private final Provider<AuthSiteProvider> siteProvider;

  private final Provider<Application> applicationProvider;

  public AuthenticatedDataModule_ProvidePreferenceStoreFactory(AuthenticatedDataModule module,
      Provider<SignedInAuthAccountProvider> signedInAuthAccountProvider,
      Provider<AuthSiteProvider> siteProvider, Provider<Application> applicationProvider) {
    this.module = module;
    this.signedInAuthAccountProvider = signedInAuthAccountProvider;
    this.siteProvider = siteProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * All three dependencies are resolved on each call. This factory keeps no store of its own, so
   * any reuse depends on the module or on a wrapper.
   */
  @Override
  public PreferenceStore get() {
    return providePreferenceStore(module, signedInAuthAccountProvider.get(), siteProvider.get(), applicationProvider.get());
  }

  public static AuthenticatedDataModule_ProvidePreferenceStoreFactory create(
      AuthenticatedDataModule module, Provider<SignedInAuthAccountProvider> signedInAuthAccountProvider,
      Provider<AuthSiteProvider> siteProvider, Provider<Application> applicationProvider) {
    return new AuthenticatedDataModule_ProvidePreferenceStoreFactory(module, signedInAuthAccountProvider, siteProvider, applicationProvider);
  }

  /**
   * If the module returns a null store, this throws NullPointerException here instead of handing
   * null to callers.
   */
  public static PreferenceStore providePreferenceStore(AuthenticatedDataModule instance,
      SignedInAuthAccountProvider signedInAuthAccountProvider, AuthSiteProvider site,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.providePreferenceStore(signedInAuthAccountProvider, site, application));
  }
}
