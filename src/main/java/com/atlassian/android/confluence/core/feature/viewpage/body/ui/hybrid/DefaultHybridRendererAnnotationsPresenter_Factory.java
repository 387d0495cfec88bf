/*
 * Supplies DefaultHybridRendererAnnotationsPresenter instances to Dagger. One provider is kept per
 * constructor dependency. get() resolves all three at call time and passes them to newInstance,
 * which calls the constructor with them in the same order. create() builds the factory from
 * providers, while newInstance() builds a presenter from values already resolved.
 */
package com.atlassian.android.confluence.core.feature.viewpage.body.ui.hybrid;

import com.atlassian.android.confluence.core.experience.ExperienceTracker;
import com.atlassian.android.confluence.core.feature.inlinecomments.provider.InlineCommentProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class DefaultHybridRendererAnnotationsPresenter_Factory implements Factory<DefaultHybridRendererAnnotationsPresenter> {
    private final Provider<InlineCommentProvider> inlineCommentProvider;

    /**
     * The presenter receives this as viewModelScope; whether every get() shares one scope depends
     * on how this provider is bound.
     */
    private final Provider<CoroutineScope> viewModelScopeProvider;

    private final Provider<ExperienceTracker> experienceTrackerProvider;

    public DefaultHybridRendererAnnotationsPresenter_Factory(
            Provider<InlineCommentProvider> inlineCommentProvider,
            Provider<CoroutineScope> viewModelScopeProvider,
            Provider<ExperienceTracker> experienceTrackerProvider) {
        this.inlineCommentProvider = inlineCommentProvider;
        this.viewModelScopeProvider = viewModelScopeProvider;
        this.experienceTrackerProvider = experienceTrackerProvider;
    }

    @Override
    public DefaultHybridRendererAnnotationsPresenter get() {
        // Each call resolves the providers again, so every call creates a new presenter, and an
        // unscoped binding also supplies fresh dependencies.
        return newInstance(inlineCommentProvider.get(), viewModelScopeProvider.get(), experienceTrackerProvider.get());
    }

    public static DefaultHybridRendererAnnotationsPresenter_Factory create(
            Provider<InlineCommentProvider> inlineCommentProvider,
            Provider<CoroutineScope> viewModelScopeProvider,
            Provider<ExperienceTracker> experienceTrackerProvider) {
        return new DefaultHybridRendererAnnotationsPresenter_Factory(inlineCommentProvider, viewModelScopeProvider, experienceTrackerProvider);
    }

    /**
     * Builds a presenter from values already in hand, without wrapping them in providers.
     */
    public static DefaultHybridRendererAnnotationsPresenter newInstance(
            InlineCommentProvider inlineCommentProvider, CoroutineScope viewModelScope,
            ExperienceTracker experienceTracker) {
        return new DefaultHybridRendererAnnotationsPresenter(inlineCommentProvider, viewModelScope, experienceTracker);
    }
}
