/*
 * Builds PushRegistrationDbUniqueKeyProvider objects from a SignedInAuthAccountProvider and a
 * Site. get() resolves both providers on each call and passes them to newInstance(). The Site a
 * new instance receives is therefore whatever the Site provider yields at that moment, not a value
 * fixed when the factory was created.
 */
package com.atlassian.android.confluence.core.push.provider;

import com.atlassian.android.confluence.core.common.internal.site.Site;
import com.atlassian.mobilekit.appchrome.plugin.auth.SignedInAuthAccountProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushRegistrationDbUniqueKeyProvider_Factory implements Factory<PushRegistrationDbUniqueKeyProvider> {
  private final Provider<SignedInAuthAccountProvider> signedInAuthAccountProvider;

  private final Provider<Site> siteProvider;

  public PushRegistrationDbUniqueKeyProvider_Factory(
      Provider<SignedInAuthAccountProvider> signedInAuthAccountProvider,
      Provider<Site> siteProvider) {
    this.signedInAuthAccountProvider = signedInAuthAccountProvider;
    this.siteProvider = siteProvider;
  }

  @Override
  public PushRegistrationDbUniqueKeyProvider get() {
    // The SignedInAuthAccountProvider is resolved before the Site, following argument order. If
    // resolving the account provider throws, the Site provider is never queried.
    return newInstance(signedInAuthAccountProvider.get(), siteProvider.get());
  }

  public static PushRegistrationDbUniqueKeyProvider_Factory create(
      Provider<SignedInAuthAccountProvider> signedInAuthAccountProvider,
      Provider<Site> siteProvider) {
    return new PushRegistrationDbUniqueKeyProvider_Factory(signedInAuthAccountProvider, siteProvider);
  }

  public static PushRegistrationDbUniqueKeyProvider newInstance(
      SignedInAuthAccountProvider signedInAuthAccountProvider, Site site) {
    return new PushRegistrationDbUniqueKeyProvider(signedInAuthAccountProvider, site);
  }
}
