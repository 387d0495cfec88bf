/*
 * Binds ViewPageApdexTracker: on each get() it passes the DefaultViewPageApdexTracker from its
 * provider to ViewPageModule.provideViewPageApdexTracker and returns the null-checked result.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.core.feature.viewpage.analytics.DefaultViewPageApdexTracker;
import com.atlassian.android.confluence.core.feature.viewpage.analytics.ViewPageApdexTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewPageModule_ProvideViewPageApdexTrackerFactory implements Factory<ViewPageApdexTracker> {
    private final ViewPageModule module;
    /**
     * Only the concrete tracker is injected here; callers receive the module's return value, typed
     * as ViewPageApdexTracker.
     */
    private final Provider<DefaultViewPageApdexTracker> implProvider;

    public ViewPageModule_ProvideViewPageApdexTrackerFactory(
            ViewPageModule module, Provider<DefaultViewPageApdexTracker> implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    @Override
    public ViewPageApdexTracker get() {
        // Whether repeated calls share one tracker depends on the scope of implProvider and of
        // whatever holds this factory, not on this code.
        return provideViewPageApdexTracker(module, implProvider.get());
    }

    public static ViewPageModule_ProvideViewPageApdexTrackerFactory create(
            ViewPageModule module, Provider<DefaultViewPageApdexTracker> implProvider) {
        return new ViewPageModule_ProvideViewPageApdexTrackerFactory(module, implProvider);
    }

    public static ViewPageApdexTracker provideViewPageApdexTracker(
            ViewPageModule instance, DefaultViewPageApdexTracker impl) {
        ViewPageApdexTracker viewPageApdexTracker = instance.provideViewPageApdexTracker(impl);
        // NullPointerException is thrown here if the module returned null.
        return Preconditions.checkNotNullFromProvides(viewPageApdexTracker);
    }
}
