/*
 * Dagger members injector for the markup view. It holds one provider per injected field and, on
 * each injectMembers call, takes a value from each provider and writes it straight into the view's
 * package-visible fields.
 */
package com.atlassian.android.confluence.core.common.view.markup;

import com.atlassian.android.confluence.core.common.internal.site.Site;
import com.atlassian.mobilekit.appchrome.plugin.auth.SignedInAuthAccountProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfluenceMarkupView_MembersInjector implements MembersInjector<ConfluenceMarkupView> {
  private final Provider<Site> siteProvider;

  private final Provider<SignedInAuthAccountProvider> accountProvider;

  public ConfluenceMarkupView_MembersInjector(
      Provider<Site> siteProvider, Provider<SignedInAuthAccountProvider> accountProvider) {
    this.siteProvider = siteProvider;
    this.accountProvider = accountProvider;
  }

  public static MembersInjector<ConfluenceMarkupView> create(
      Provider<Site> siteProvider, Provider<SignedInAuthAccountProvider> accountProvider) {
    return new ConfluenceMarkupView_MembersInjector(siteProvider, accountProvider);
  }

  @Override
  public void injectMembers(ConfluenceMarkupView instance) {
    // Calls get() on both providers on every injection, so each view receives whatever they supply
    // at that moment, with site assigned first.
    injectSite(instance, siteProvider.get());
    injectAccountProvider(instance, accountProvider.get());
  }

  public static void injectSite(ConfluenceMarkupView instance, Site site) {
    instance.site = site;
  }

  public static void injectAccountProvider(
      ConfluenceMarkupView instance, SignedInAuthAccountProvider accountProvider) {
    instance.accountProvider = accountProvider;
  }
}
