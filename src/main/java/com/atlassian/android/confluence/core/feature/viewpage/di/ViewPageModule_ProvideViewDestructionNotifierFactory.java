/*
 * Supplies a ViewDetachNotifier through the module method named provideViewDestructionNotifier.
 * That method takes no arguments, so the factory stores only the module.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Injection sites ask for ViewDetachNotifier; the destruction wording appears only in the factory
 * and module method names, so look up usages by the type.
 */
public final class ViewPageModule_ProvideViewDestructionNotifierFactory implements Factory<ViewDetachNotifier> {
    private final ViewPageModule module;

    public ViewPageModule_ProvideViewDestructionNotifierFactory(ViewPageModule module) {
        this.module = module;
    }

    @Override
    public ViewDetachNotifier get() {
        return provideViewDestructionNotifier(module);
    }

    public static ViewPageModule_ProvideViewDestructionNotifierFactory create(ViewPageModule module) {
        return new ViewPageModule_ProvideViewDestructionNotifierFactory(module);
    }

    public static ViewDetachNotifier provideViewDestructionNotifier(ViewPageModule instance) {
        ViewDetachNotifier viewDetachNotifier = instance.provideViewDestructionNotifier();
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(viewDetachNotifier);
    }
}
