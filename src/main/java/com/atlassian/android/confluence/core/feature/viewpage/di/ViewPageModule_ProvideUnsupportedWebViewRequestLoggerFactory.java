/*
 * Exposes an UnsupportedWebViewRequestLogger to Dagger. get() asks the
 * DefaultUnsupportedWebViewRequestLogger provider for an instance and hands it to the module's
 * provideUnsupportedWebViewRequestLogger. The result is null-checked and returned as the interface
 * type, so callers that depend on the interface receive whatever the module returns for that
 * default implementation.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.core.feature.viewpage.body.ui.DefaultUnsupportedWebViewRequestLogger;
import com.atlassian.android.confluence.core.feature.viewpage.body.ui.UnsupportedWebViewRequestLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewPageModule_ProvideUnsupportedWebViewRequestLoggerFactory implements Factory<UnsupportedWebViewRequestLogger> {
    private final ViewPageModule module;
    private final Provider<DefaultUnsupportedWebViewRequestLogger> implProvider;

    public ViewPageModule_ProvideUnsupportedWebViewRequestLoggerFactory(
            ViewPageModule module, Provider<DefaultUnsupportedWebViewRequestLogger> implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    @Override
    public UnsupportedWebViewRequestLogger get() {
        // Resolution waits until this call, so building the factory does not create the logger.
        return provideUnsupportedWebViewRequestLogger(module, implProvider.get());
    }

    public static ViewPageModule_ProvideUnsupportedWebViewRequestLoggerFactory create(
            ViewPageModule module, Provider<DefaultUnsupportedWebViewRequestLogger> implProvider) {
        return new ViewPageModule_ProvideUnsupportedWebViewRequestLoggerFactory(module, implProvider);
    }

    public static UnsupportedWebViewRequestLogger provideUnsupportedWebViewRequestLogger(
            ViewPageModule instance, DefaultUnsupportedWebViewRequestLogger impl) {
        UnsupportedWebViewRequestLogger unsupportedWebViewRequestLogger = instance.provideUnsupportedWebViewRequestLogger(impl);
        // Throws NullPointerException if the module returned null.
        return Preconditions.checkNotNullFromProvides(unsupportedWebViewRequestLogger);
    }
}
