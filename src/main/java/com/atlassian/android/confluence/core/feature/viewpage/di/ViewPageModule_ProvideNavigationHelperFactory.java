/*
 * Builds a NavigationHelper from a Site, a ContentActionProvider and NavigationHandlers through
 * ViewPageModule.provideNavigationHelper. create captures the module and the three providers. get
 * resolves them only when a helper is requested and delegates to the static method, which rejects
 * a null result. The static method can also be called with instances a caller already holds.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.core.common.internal.site.Site;
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.NavigationHandlers;
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.NavigationHelper;
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.provider.ContentActionProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewPageModule_ProvideNavigationHelperFactory implements Factory<NavigationHelper> {
    private final ViewPageModule module;
    private final Provider<Site> siteProvider;
    private final Provider<ContentActionProvider> contentActionProvider;
    /**
     * Resolves to the NavigationHandlers object that the module receives as its third argument,
     * named navigationActionHandlers there.
     */
    private final Provider<NavigationHandlers> navigationActionHandlersProvider;

    public ViewPageModule_ProvideNavigationHelperFactory(ViewPageModule module, Provider<Site> siteProvider, Provider<ContentActionProvider> contentActionProvider, Provider<NavigationHandlers> navigationActionHandlersProvider) {
        this.module = module;
        this.siteProvider = siteProvider;
        this.contentActionProvider = contentActionProvider;
        this.navigationActionHandlersProvider = navigationActionHandlersProvider;
    }

    @Override
    public NavigationHelper get() {
        // Resolves site, then content actions, then handlers, on every call. Reuse of those
        // objects across calls is up to the providers passed to create.
        return provideNavigationHelper(module, siteProvider.get(), contentActionProvider.get(), navigationActionHandlersProvider.get());
    }

    public static ViewPageModule_ProvideNavigationHelperFactory create(ViewPageModule module, Provider<Site> siteProvider, Provider<ContentActionProvider> contentActionProvider, Provider<NavigationHandlers> navigationActionHandlersProvider) {
        return new ViewPageModule_ProvideNavigationHelperFactory(module, siteProvider, contentActionProvider, navigationActionHandlersProvider);
    }

    /**
     * Throws NullPointerException through checkNotNullFromProvides if the module returns null, so
     * a missing helper fails here rather than later at the point of use.
     */
    public static NavigationHelper provideNavigationHelper(ViewPageModule instance, Site site, ContentActionProvider contentActionProvider, NavigationHandlers navigationActionHandlers) {
        return Preconditions.checkNotNullFromProvides(instance.provideNavigationHelper(site, contentActionProvider, navigationActionHandlers));
    }
}
