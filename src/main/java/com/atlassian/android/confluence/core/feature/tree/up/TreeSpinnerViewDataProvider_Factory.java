/*
 * Builds TreeSpinnerViewDataProvider instances for Dagger from providers of an Android Context, a
 * tree state observer and a tree configuration. The three providers are stored unresolved and are
 * fetched in that order on each get(), which constructs a new data provider through newInstance.
 */
package com.atlassian.android.confluence.core.feature.tree.up;

import android.content.Context;

import com.atlassian.android.confluence.core.feature.tree.TreeStateObserver;
import com.atlassian.android.confluence.core.feature.tree.di.TreeConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TreeSpinnerViewDataProvider_Factory implements Factory<TreeSpinnerViewDataProvider> {
    /**
     * Typed as an Android Context, so whether the instance receives the application context or
     * another one depends only on the binding behind this provider.
     */
    private final Provider<Context> contextProvider;

    private final Provider<TreeStateObserver> treeStateObserverProvider;

    private final Provider<TreeConfiguration> configurationProvider;

    public TreeSpinnerViewDataProvider_Factory(Provider<Context> contextProvider,
        Provider<TreeStateObserver> treeStateObserverProvider,
        Provider<TreeConfiguration> configurationProvider) {
        this.contextProvider = contextProvider;
        this.treeStateObserverProvider = treeStateObserverProvider;
        this.configurationProvider = configurationProvider;
    }

    @Override
    public TreeSpinnerViewDataProvider get() {
        return newInstance(contextProvider.get(), treeStateObserverProvider.get(), configurationProvider.get());
    }

    public static TreeSpinnerViewDataProvider_Factory create(Provider<Context> contextProvider,
        Provider<TreeStateObserver> treeStateObserverProvider,
        Provider<TreeConfiguration> configurationProvider) {
        return new TreeSpinnerViewDataProvider_Factory(contextProvider, treeStateObserverProvider, configurationProvider);
    }

    public static TreeSpinnerViewDataProvider newInstance(Context context,
        TreeStateObserver treeStateObserver, TreeConfiguration configuration) {
        // Static entry that skips the providers; arguments reach the constructor in the same
        // context, observer, configuration order.
        return new TreeSpinnerViewDataProvider(context, treeStateObserver, configuration);
    }
}
