/*
 * Supplies a Fragment by resolving a ViewPageScopeNavHostFragment and letting
 * ViewPageModule.provideNavHostFragment decide what is returned. Callers that ask for a plain
 * Fragment therefore receive whatever the module maps the concrete type to.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewPageModule_ProvideNavHostFragmentFactory implements Factory<Fragment> {
    private final ViewPageModule module;
    private final Provider<ViewPageScopeNavHostFragment> implProvider;

    public ViewPageModule_ProvideNavHostFragmentFactory(ViewPageModule module, Provider<ViewPageScopeNavHostFragment> implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    @Override
    public Fragment get() {
        return provideNavHostFragment(module, implProvider.get());
    }

    public static ViewPageModule_ProvideNavHostFragmentFactory create(ViewPageModule module, Provider<ViewPageScopeNavHostFragment> implProvider) {
        return new ViewPageModule_ProvideNavHostFragmentFactory(module, implProvider);
    }

    /**
     * A null from the module makes checkNotNullFromProvides throw NullPointerException instead of
     * returning null.
     */
    public static Fragment provideNavHostFragment(ViewPageModule instance, ViewPageScopeNavHostFragment impl) {
        return Preconditions.checkNotNullFromProvides(instance.provideNavHostFragment(impl));
    }
}
