/*
 * Builds a NavigationHelper for the table view from three inputs: the current Site, a
 * ContentActionProvider and the NavigationHandlers. get resolves the three providers and forwards
 * them, with the stored ViewTableModule, to provideNavigationHelper, which calls the module method
 * of the same name. The module's result passes Dagger's null check before it is returned.
 */
package com.atlassian.android.confluence.core.feature.viewpage.table.di;

import com.atlassian.android.confluence.core.common.internal.site.Site;
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.NavigationHandlers;
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.NavigationHelper;
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.provider.ContentActionProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewTableModule_ProvideNavigationHelperFactory implements Factory<NavigationHelper> {
  private final ViewTableModule module;

  private final Provider<Site> siteProvider;

  /**
   * Holds a Provider like the other fields and supplies ContentActionProvider values, even though
   * the field name has no Provider suffix for that type.
   */
  private final Provider<ContentActionProvider> contentActionProvider;

  private final Provider<NavigationHandlers> navigationActionHandlersProvider;

  public ViewTableModule_ProvideNavigationHelperFactory(ViewTableModule module,
      Provider<Site> siteProvider, Provider<ContentActionProvider> contentActionProvider,
      Provider<NavigationHandlers> navigationActionHandlersProvider) {
    this.module = module;
    this.siteProvider = siteProvider;
    this.contentActionProvider = contentActionProvider;
    this.navigationActionHandlersProvider = navigationActionHandlersProvider;
  }

  @Override
  public NavigationHelper get() {
    // Arguments go in the order that provideNavigationHelper expects: site, content action
    // provider, then handlers. All three are fetched again on every call.
    return provideNavigationHelper(module, siteProvider.get(), contentActionProvider.get(), navigationActionHandlersProvider.get());
  }

  public static ViewTableModule_ProvideNavigationHelperFactory create(ViewTableModule module,
      Provider<Site> siteProvider, Provider<ContentActionProvider> contentActionProvider,
      Provider<NavigationHandlers> navigationActionHandlersProvider) {
    return new ViewTableModule_ProvideNavigationHelperFactory(module, siteProvider, contentActionProvider, navigationActionHandlersProvider);
  }

  public static NavigationHelper provideNavigationHelper(ViewTableModule instance, Site site,
      ContentActionProvider contentActionProvider, NavigationHandlers navigationActionHandlers) {
    // Throws if the module returns null, so a missing helper shows up when it is created rather
    // than at first use.
    return Preconditions.checkNotNullFromProvides(instance.provideNavigationHelper(site, contentActionProvider, navigationActionHandlers));
  }
}
