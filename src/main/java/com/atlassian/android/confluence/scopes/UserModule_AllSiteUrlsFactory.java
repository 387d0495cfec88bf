/*
 * Supplies the set of site URLs for the user scope by handing an AuthAccountSiteUrlsProvider to
 * UserModule.allSiteUrls(). get() resolves that provider from its Provider and calls the static
 * allSiteUrls method, which invokes the module and rejects a null set.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.mobilekit.appchrome.plugin.auth.AuthAccountSiteUrlsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.net.URL;
import java.util.Set;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class UserModule_AllSiteUrlsFactory implements Factory<Set<URL>> {
  private final UserModule module;

  private final Provider<AuthAccountSiteUrlsProvider> siteUrlsProvider;

  public UserModule_AllSiteUrlsFactory(UserModule module,
      Provider<AuthAccountSiteUrlsProvider> siteUrlsProvider) {
    this.module = module;
    this.siteUrlsProvider = siteUrlsProvider;
  }

  @Override
  public Set<URL> get() {
    return allSiteUrls(module, siteUrlsProvider.get());
  }

  public static UserModule_AllSiteUrlsFactory create(UserModule module,
      Provider<AuthAccountSiteUrlsProvider> siteUrlsProvider) {
    return new UserModule_AllSiteUrlsFactory(module, siteUrlsProvider);
  }

  public static Set<URL> allSiteUrls(UserModule instance,
      AuthAccountSiteUrlsProvider siteUrlsProvider) {
    // An empty set passes through unchanged; only null is refused, with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.allSiteUrls(siteUrlsProvider));
  }
}
