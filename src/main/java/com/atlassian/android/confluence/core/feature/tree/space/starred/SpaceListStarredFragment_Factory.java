/*
 * Builds SpaceListStarredFragment instances for Dagger from five providers: a loader, a star-space
 * use case, a space navigator, an error dispatcher and a tracker factory. The constructor, or
 * create, only stores the providers; each get() call resolves all five and hands them to
 * newInstance, which calls the fragment constructor. Callers that already hold the five instances
 * can call newInstance directly and skip the providers.
 */
package com.atlassian.android.confluence.core.feature.tree.space.starred;

import com.atlassian.android.confluence.core.common.error.ErrorDispatcher;
import com.atlassian.android.confluence.core.feature.tree.nav.SpaceNavigator;
import com.atlassian.android.confluence.core.feature.tree.space.SpaceListCombinedTrackerFactory;
import com.atlassian.android.confluence.core.feature.tree.space.StarSpaceUseCase;
import com.atlassian.android.confluence.core.feature.tree.space.starred.flight.SpaceListStarredLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpaceListStarredFragment_Factory implements Factory<SpaceListStarredFragment> {
    /**
     * Providers are kept instead of resolved values, so nothing is fetched until get() runs and
     * each get() receives whatever the bindings supply at that moment.
     */
    private final Provider<SpaceListStarredLoader> loaderProvider;

    private final Provider<StarSpaceUseCase> starSpaceUseCaseProvider;

    private final Provider<SpaceNavigator> spaceNavigatorProvider;

    private final Provider<ErrorDispatcher> errorDispatcherProvider;

    private final Provider<SpaceListCombinedTrackerFactory> trackerFactoryProvider;

    public SpaceListStarredFragment_Factory(
        Provider<SpaceListStarredLoader> loaderProvider,
        Provider<StarSpaceUseCase> starSpaceUseCaseProvider,
        Provider<SpaceNavigator> spaceNavigatorProvider,
        Provider<ErrorDispatcher> errorDispatcherProvider,
        Provider<SpaceListCombinedTrackerFactory> trackerFactoryProvider) {
        this.loaderProvider = loaderProvider;
        this.starSpaceUseCaseProvider = starSpaceUseCaseProvider;
        this.spaceNavigatorProvider = spaceNavigatorProvider;
        this.errorDispatcherProvider = errorDispatcherProvider;
        this.trackerFactoryProvider = trackerFactoryProvider;
    }

    @Override
    public SpaceListStarredFragment get() {
        // Java evaluates arguments left to right, so the providers are resolved in parameter
        // order, loader first and tracker factory last; if one throws, no fragment is built.
        return newInstance(loaderProvider.get(), starSpaceUseCaseProvider.get(), spaceNavigatorProvider.get(), errorDispatcherProvider.get(), trackerFactoryProvider.get());
    }

    public static SpaceListStarredFragment_Factory create(
        Provider<SpaceListStarredLoader> loaderProvider,
        Provider<StarSpaceUseCase> starSpaceUseCaseProvider,
        Provider<SpaceNavigator> spaceNavigatorProvider,
        Provider<ErrorDispatcher> errorDispatcherProvider,
        Provider<SpaceListCombinedTrackerFactory> trackerFactoryProvider) {
        return new SpaceListStarredFragment_Factory(loaderProvider, starSpaceUseCaseProvider, spaceNavigatorProvider, errorDispatcherProvider, trackerFactoryProvider);
    }

    public static SpaceListStarredFragment newInstance(SpaceListStarredLoader loader,
        StarSpaceUseCase starSpaceUseCase, SpaceNavigator spaceNavigator,
        ErrorDispatcher errorDispatcher, SpaceListCombinedTrackerFactory trackerFactory) {
        // Every call constructs a new fragment, with arguments in the constructor's order: loader,
        // use case, navigator, dispatcher, tracker factory.
        return new SpaceListStarredFragment(loader, starSpaceUseCase, spaceNavigator, errorDispatcher, trackerFactory);
    }
}
