/*
 * Supplies a NavigationLauncher from ViewPageModule.provideNavigationLauncher, which takes no
 * dependencies. The factory therefore holds only the module.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.NavigationLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewPageModule_ProvideNavigationLauncherFactory implements Factory<NavigationLauncher> {
    private final ViewPageModule module;

    public ViewPageModule_ProvideNavigationLauncherFactory(ViewPageModule module) {
        this.module = module;
    }

    @Override
    public NavigationLauncher get() {
        // Calls the module again on every get; any caching would have to happen inside the
        // module's method.
        return provideNavigationLauncher(module);
    }

    public static ViewPageModule_ProvideNavigationLauncherFactory create(ViewPageModule module) {
        return new ViewPageModule_ProvideNavigationLauncherFactory(module);
    }

    public static NavigationLauncher provideNavigationLauncher(ViewPageModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideNavigationLauncher());
    }
}
