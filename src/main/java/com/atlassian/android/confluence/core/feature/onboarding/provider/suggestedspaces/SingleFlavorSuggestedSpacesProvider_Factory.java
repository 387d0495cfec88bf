/*
 * Builds SingleFlavorSuggestedSpacesProvider instances for Dagger from a single-flavor client, the
 * Site and a DescriptionChooser. The constructor only stores the three Provider fields, and they
 * are resolved inside get(), which hands the values to newInstance for construction. create() is
 * the static way to get the factory from the three providers.
 */
package com.atlassian.android.confluence.core.feature.onboarding.provider.suggestedspaces;

import com.atlassian.android.confluence.core.common.internal.site.Site;
import com.atlassian.android.confluence.core.feature.onboarding.network.SuggestedSpacesSingleFlavorClient;
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.description.DescriptionChooser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SingleFlavorSuggestedSpacesProvider_Factory implements Factory<SingleFlavorSuggestedSpacesProvider> {
  private final Provider<SuggestedSpacesSingleFlavorClient> suggestedSpacesClientProvider;

  private final Provider<Site> siteProvider;

  private final Provider<DescriptionChooser> descriptionChooserProvider;

  public SingleFlavorSuggestedSpacesProvider_Factory(
      Provider<SuggestedSpacesSingleFlavorClient> suggestedSpacesClientProvider,
      Provider<Site> siteProvider,
      Provider<DescriptionChooser> descriptionChooserProvider) {
    this.suggestedSpacesClientProvider = suggestedSpacesClientProvider;
    this.siteProvider = siteProvider;
    this.descriptionChooserProvider = descriptionChooserProvider;
  }

  @Override
  public SingleFlavorSuggestedSpacesProvider get() {
    // Each call resolves the client, the site and the description chooser in that order, and
    // builds a fresh instance every time.
    return newInstance(suggestedSpacesClientProvider.get(), siteProvider.get(), descriptionChooserProvider.get());
  }

  public static SingleFlavorSuggestedSpacesProvider_Factory create(
      Provider<SuggestedSpacesSingleFlavorClient> suggestedSpacesClientProvider,
      Provider<Site> siteProvider, Provider<DescriptionChooser> descriptionChooserProvider) {
    return new SingleFlavorSuggestedSpacesProvider_Factory(suggestedSpacesClientProvider, siteProvider, descriptionChooserProvider);
  }

  /**
   * The three resolved values go to the SingleFlavorSuggestedSpacesProvider constructor unchanged,
   * in client, site, chooser order, although their names end in Provider.
   */
  public static SingleFlavorSuggestedSpacesProvider newInstance(
      SuggestedSpacesSingleFlavorClient suggestedSpacesClientProvider, Site siteProvider,
      DescriptionChooser descriptionChooserProvider) {
    return new SingleFlavorSuggestedSpacesProvider(suggestedSpacesClientProvider, siteProvider, descriptionChooserProvider);
  }
}
