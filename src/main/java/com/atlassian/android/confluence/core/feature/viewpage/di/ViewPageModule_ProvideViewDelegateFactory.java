/*
 * Supplies a ViewDelegate by calling ViewPageModule.provideViewDelegate, which takes no arguments,
 * so the factory holds only the module.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.core.feature.viewpage.di.delegate.ViewDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewPageModule_ProvideViewDelegateFactory implements Factory<ViewDelegate> {
    private final ViewPageModule module;

    public ViewPageModule_ProvideViewDelegateFactory(ViewPageModule module) {
        this.module = module;
    }

    @Override
    public ViewDelegate get() {
        // Each call invokes the module method again; this factory keeps no instance.
        return provideViewDelegate(module);
    }

    public static ViewPageModule_ProvideViewDelegateFactory create(ViewPageModule module) {
        return new ViewPageModule_ProvideViewDelegateFactory(module);
    }

    public static ViewDelegate provideViewDelegate(ViewPageModule instance) {
        ViewDelegate viewDelegate = instance.provideViewDelegate();
        // A null result from the module fails with NullPointerException.
        return Preconditions.checkNotNullFromProvides(viewDelegate);
    }
}
