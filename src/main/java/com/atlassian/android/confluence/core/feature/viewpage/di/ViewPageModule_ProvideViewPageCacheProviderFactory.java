/*
 * Supplies the ViewPageBodyCacheProvider binding. get() takes a DefaultViewPageBodyCacheProvider
 * from its provider, passes it to the module's provideViewPageCacheProvider and returns the result
 * after a null check.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.core.feature.viewpage.DefaultViewPageBodyCacheProvider;
import com.atlassian.android.confluence.core.feature.viewpage.ViewPageBodyCacheProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The bound interface is ViewPageBodyCacheProvider, although the factory and method names leave
 * out Body; search by type when tracing users.
 */
public final class ViewPageModule_ProvideViewPageCacheProviderFactory implements Factory<ViewPageBodyCacheProvider> {
    private final ViewPageModule module;
    private final Provider<DefaultViewPageBodyCacheProvider> implProvider;

    public ViewPageModule_ProvideViewPageCacheProviderFactory(
            ViewPageModule module, Provider<DefaultViewPageBodyCacheProvider> implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    @Override
    public ViewPageBodyCacheProvider get() {
        // Resolves the implementation on every call; no instance is kept between calls.
        return provideViewPageCacheProvider(module, implProvider.get());
    }

    public static ViewPageModule_ProvideViewPageCacheProviderFactory create(
            ViewPageModule module, Provider<DefaultViewPageBodyCacheProvider> implProvider) {
        return new ViewPageModule_ProvideViewPageCacheProviderFactory(module, implProvider);
    }

    public static ViewPageBodyCacheProvider provideViewPageCacheProvider(
            ViewPageModule instance, DefaultViewPageBodyCacheProvider impl) {
        ViewPageBodyCacheProvider viewPageBodyCacheProvider = instance.provideViewPageCacheProvider(impl);
        // Rejects a null module result with NullPointerException.
        return Preconditions.checkNotNullFromProvides(viewPageBodyCacheProvider);
    }
}
