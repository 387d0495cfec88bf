/*
 * Builds DefaultTreeSpinnerViewFactory instances for Dagger from three providers: a Flow of
 * SpinnerImageModel lists, a tree state observer and a tree navigator. get() resolves them in that
 * order and passes them through newInstance to the constructor.
 */
package com.atlassian.android.confluence.core.feature.tree.up;

import com.atlassian.android.confluence.core.feature.tree.TreeStateObserver;
import com.atlassian.android.confluence.core.feature.tree.nav.TreeNavigator;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import kotlinx.coroutines.flow.Flow;

public final class DefaultTreeSpinnerViewFactory_Factory implements Factory<DefaultTreeSpinnerViewFactory> {
    /**
     * The provider yields the Flow object itself, so get() hands over the stream and not any list
     * taken from it; the binding behind this provider decides which flow is used.
     */
    private final Provider<Flow<List<SpinnerImageModel>>> spinnerDataProvider;

    private final Provider<TreeStateObserver> treeStateObserverProvider;

    private final Provider<TreeNavigator> treeNavigatorProvider;

    public DefaultTreeSpinnerViewFactory_Factory(
        Provider<Flow<List<SpinnerImageModel>>> spinnerDataProvider,
        Provider<TreeStateObserver> treeStateObserverProvider,
        Provider<TreeNavigator> treeNavigatorProvider) {
        this.spinnerDataProvider = spinnerDataProvider;
        this.treeStateObserverProvider = treeStateObserverProvider;
        this.treeNavigatorProvider = treeNavigatorProvider;
    }

    @Override
    public DefaultTreeSpinnerViewFactory get() {
        return newInstance(spinnerDataProvider.get(), treeStateObserverProvider.get(), treeNavigatorProvider.get());
    }

    public static DefaultTreeSpinnerViewFactory_Factory create(
        Provider<Flow<List<SpinnerImageModel>>> spinnerDataProvider,
        Provider<TreeStateObserver> treeStateObserverProvider,
        Provider<TreeNavigator> treeNavigatorProvider) {
        return new DefaultTreeSpinnerViewFactory_Factory(spinnerDataProvider, treeStateObserverProvider, treeNavigatorProvider);
    }

    public static DefaultTreeSpinnerViewFactory newInstance(
        Flow<List<SpinnerImageModel>> spinnerDataFlow, TreeStateObserver treeStateObserver,
        TreeNavigator treeNavigator) {
        // A new view factory is built on every call; the parameter is named spinnerDataFlow while
        // the field is spinnerDataProvider, but the value passed is the same Flow that provider
        // returns.
        return new DefaultTreeSpinnerViewFactory(spinnerDataFlow, treeStateObserver, treeNavigator);
    }
}
