/*
 * Creates the ViewCreationNotifier binding from a set of ViewCreationListener instances. get()
 * fetches the set from its provider, passes it to ViewPageModule.provideViewCreationNotifier and
 * null-checks the result.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class ViewPageModule_ProvideViewCreationNotifierFactory implements Factory<ViewCreationNotifier> {
    private final ViewPageModule module;
    /**
     * The whole listener set comes from one provider, so what it holds, including an empty set, is
     * decided where that set is bound and not here.
     */
    private final Provider<Set<ViewCreationNotifier.ViewCreationListener>> listenersProvider;

    public ViewPageModule_ProvideViewCreationNotifierFactory(
            ViewPageModule module, Provider<Set<ViewCreationNotifier.ViewCreationListener>> listenersProvider) {
        this.module = module;
        this.listenersProvider = listenersProvider;
    }

    @Override
    public ViewCreationNotifier get() {
        return provideViewCreationNotifier(module, listenersProvider.get());
    }

    public static ViewPageModule_ProvideViewCreationNotifierFactory create(
            ViewPageModule module, Provider<Set<ViewCreationNotifier.ViewCreationListener>> listenersProvider) {
        return new ViewPageModule_ProvideViewCreationNotifierFactory(module, listenersProvider);
    }

    public static ViewCreationNotifier provideViewCreationNotifier(
            ViewPageModule instance, Set<ViewCreationNotifier.ViewCreationListener> listeners) {
        ViewCreationNotifier viewCreationNotifier = instance.provideViewCreationNotifier(listeners);
        // A null notifier from the module throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(viewCreationNotifier);
    }
}
