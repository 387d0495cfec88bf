/*
 * Builds a PageLoadPresenter from a PageLoadPresenterStrategyLoader and a ViewCreationNotifier
 * through ViewPageModule.providePageLoadPresenter. create stores the module and both providers.
 * get resolves them only when a presenter is needed. The static method rejects a null from the
 * module and can be called directly with existing instances.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.core.feature.viewpage.page_load.PageLoadPresenter;
import com.atlassian.android.confluence.core.feature.viewpage.page_load.PageLoadPresenterStrategyLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewPageModule_ProvidePageLoadPresenterFactory implements Factory<PageLoadPresenter> {
    private final ViewPageModule module;
    private final Provider<PageLoadPresenterStrategyLoader> strategyLoaderProvider;
    /**
     * Supplies the ViewCreationNotifier type that the metadata and page body factories also
     * request. Whether they end up with the same instance depends on how its provider is bound.
     */
    private final Provider<ViewCreationNotifier> viewCreationNotifierProvider;

    public ViewPageModule_ProvidePageLoadPresenterFactory(ViewPageModule module, Provider<PageLoadPresenterStrategyLoader> strategyLoaderProvider, Provider<ViewCreationNotifier> viewCreationNotifierProvider) {
        this.module = module;
        this.strategyLoaderProvider = strategyLoaderProvider;
        this.viewCreationNotifierProvider = viewCreationNotifierProvider;
    }

    @Override
    public PageLoadPresenter get() {
        // Resolves the strategy loader, then the notifier, and asks the module for a presenter on
        // each call.
        return providePageLoadPresenter(module, strategyLoaderProvider.get(), viewCreationNotifierProvider.get());
    }

    public static ViewPageModule_ProvidePageLoadPresenterFactory create(ViewPageModule module, Provider<PageLoadPresenterStrategyLoader> strategyLoaderProvider, Provider<ViewCreationNotifier> viewCreationNotifierProvider) {
        return new ViewPageModule_ProvidePageLoadPresenterFactory(module, strategyLoaderProvider, viewCreationNotifierProvider);
    }

    /**
     * checkNotNullFromProvides throws NullPointerException if the module returns null.
     */
    public static PageLoadPresenter providePageLoadPresenter(ViewPageModule instance, PageLoadPresenterStrategyLoader strategyLoader, com.atlassian.android.confluence.core.feature.viewpage.di.ViewCreationNotifier viewCreationNotifier) {
        return Preconditions.checkNotNullFromProvides(instance.providePageLoadPresenter(strategyLoader, viewCreationNotifier));
    }
}
