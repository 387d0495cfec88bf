/*
 * Assembles a ViewPageAnalytics object from three collaborators: a ConnieUserTracker, a
 * ViewPageTrackEventsLogger and a ViewPageUiEventsLogger. The factory keeps the module plus one
 * provider per collaborator. get() resolves all three, in that order, and passes them to the
 * static provideViewPageAnalytics, which delegates to the module and null-checks the result.
 * Nothing is cached, so each get() yields whatever the module builds on that call.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;
import com.atlassian.android.confluence.core.feature.viewpage.analytics.ViewPageAnalytics;
import com.atlassian.android.confluence.core.feature.viewpage.analytics.track.ViewPageTrackEventsLogger;
import com.atlassian.android.confluence.core.feature.viewpage.analytics.ui.ViewPageUiEventsLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewPageModule_ProvideViewPageAnalyticsFactory implements Factory<ViewPageAnalytics> {
    private final ViewPageModule module;
    /**
     * Providers are stored unresolved and read only inside get(), which lets this factory be built
     * before its dependencies exist.
     */
    private final Provider<ConnieUserTracker> userTrackerProvider;
    private final Provider<ViewPageTrackEventsLogger> viewPageTrackEventsLoggerProvider;
    private final Provider<ViewPageUiEventsLogger> viewPageUiEventsLoggerProvider;

    public ViewPageModule_ProvideViewPageAnalyticsFactory(
            ViewPageModule module,
            Provider<ConnieUserTracker> userTrackerProvider,
            Provider<ViewPageTrackEventsLogger> viewPageTrackEventsLoggerProvider,
            Provider<ViewPageUiEventsLogger> viewPageUiEventsLoggerProvider
    ) {
        this.module = module;
        this.userTrackerProvider = userTrackerProvider;
        this.viewPageTrackEventsLoggerProvider = viewPageTrackEventsLoggerProvider;
        this.viewPageUiEventsLoggerProvider = viewPageUiEventsLoggerProvider;
    }

    @Override
    public ViewPageAnalytics get() {
        // The provider get() calls run in argument order, so if one throws, the later providers
        // are never asked.
        return provideViewPageAnalytics(
                module,
                userTrackerProvider.get(),
                viewPageTrackEventsLoggerProvider.get(),
                viewPageUiEventsLoggerProvider.get()
        );
    }

    /**
     * Same as the constructor. No argument is null-checked, so a missing provider shows up as a
     * NullPointerException at the first get().
     */
    public static ViewPageModule_ProvideViewPageAnalyticsFactory create(
            ViewPageModule module,
            Provider<ConnieUserTracker> userTrackerProvider,
            Provider<ViewPageTrackEventsLogger> viewPageTrackEventsLoggerProvider,
            Provider<ViewPageUiEventsLogger> viewPageUiEventsLoggerProvider
    ) {
        return new ViewPageModule_ProvideViewPageAnalyticsFactory(
                module,
                userTrackerProvider,
                viewPageTrackEventsLoggerProvider,
                viewPageUiEventsLoggerProvider
        );
    }

    public static ViewPageAnalytics provideViewPageAnalytics(
            ViewPageModule instance,
            ConnieUserTracker userTracker,
            ViewPageTrackEventsLogger viewPageTrackEventsLogger,
            ViewPageUiEventsLogger viewPageUiEventsLogger
    ) {
        ViewPageAnalytics viewPageAnalytics = instance.provideViewPageAnalytics(
                userTracker,
                viewPageTrackEventsLogger,
                viewPageUiEventsLogger
        );
        // A null result from the module throws NullPointerException instead of being injected.
        return Preconditions.checkNotNullFromProvides(viewPageAnalytics);
    }
}
