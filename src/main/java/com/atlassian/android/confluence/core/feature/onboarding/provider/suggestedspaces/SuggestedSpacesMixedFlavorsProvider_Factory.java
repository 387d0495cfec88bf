/*
 * Builds SuggestedSpacesMixedFlavorsProvider instances for Dagger. It has the same shape as the
 * single-flavor factory but takes a SuggestedSpacesMixedFlavorsClient in place of the
 * single-flavor client, alongside the Site and a DescriptionChooser. The constructor only stores
 * the three providers, get() resolves them and passes them to newInstance, and create() builds the
 * factory.
 */
package com.atlassian.android.confluence.core.feature.onboarding.provider.suggestedspaces;

import com.atlassian.android.confluence.core.common.internal.site.Site;
import com.atlassian.android.confluence.core.feature.onboarding.network.SuggestedSpacesMixedFlavorsClient;
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.description.DescriptionChooser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SuggestedSpacesMixedFlavorsProvider_Factory implements Factory<SuggestedSpacesMixedFlavorsProvider> {
  /**
   * This field is typed to the mixed-flavors client, which is the one difference from the
   * single-flavor factory's inputs.
   */
  private final Provider<SuggestedSpacesMixedFlavorsClient> suggestedSpacesClientProvider;

  private final Provider<Site> siteProvider;

  private final Provider<DescriptionChooser> descriptionChooserProvider;

  public SuggestedSpacesMixedFlavorsProvider_Factory(
      Provider<SuggestedSpacesMixedFlavorsClient> suggestedSpacesClientProvider,
      Provider<Site> siteProvider,
      Provider<DescriptionChooser> descriptionChooserProvider) {
    this.suggestedSpacesClientProvider = suggestedSpacesClientProvider;
    this.siteProvider = siteProvider;
    this.descriptionChooserProvider = descriptionChooserProvider;
  }

  @Override
  public SuggestedSpacesMixedFlavorsProvider get() {
    // Every call resolves the three providers afresh and returns a new instance.
    return newInstance(suggestedSpacesClientProvider.get(), siteProvider.get(), descriptionChooserProvider.get());
  }

  public static SuggestedSpacesMixedFlavorsProvider_Factory create(
      Provider<SuggestedSpacesMixedFlavorsClient> suggestedSpacesClientProvider,
      Provider<Site> siteProvider, Provider<DescriptionChooser> descriptionChooserProvider) {
    return new SuggestedSpacesMixedFlavorsProvider_Factory(suggestedSpacesClientProvider, siteProvider, descriptionChooserProvider);
  }

  /**
   * The arguments are resolved values, passed to the constructor in client, site, chooser order.
   */
  public static SuggestedSpacesMixedFlavorsProvider newInstance(
      SuggestedSpacesMixedFlavorsClient suggestedSpacesClientProvider, Site siteProvider,
      DescriptionChooser descriptionChooserProvider) {
    return new SuggestedSpacesMixedFlavorsProvider(suggestedSpacesClientProvider, siteProvider, descriptionChooserProvider);
  }
}
