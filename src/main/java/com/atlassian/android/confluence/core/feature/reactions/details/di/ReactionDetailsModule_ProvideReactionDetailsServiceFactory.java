/*
 * Exposes a ReactionDetailRepository to injection sites as a ReactionDetailsService. get obtains
 * the repository from implProvider and passes it to the module's provideReactionDetailsService,
 * whose return value becomes the binding. create and the static provideReactionDetailsService
 * offer the same path for callers that do not go through get.
 */
package com.atlassian.android.confluence.core.feature.reactions.details.di;

import com.atlassian.android.confluence.core.feature.reactions.details.ReactionDetailRepository;
import com.atlassian.android.confluence.core.feature.reactions.details.ReactionDetailsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * @see ReactionDetailsModule#provideReactionDetailsService
 */
public final class ReactionDetailsModule_ProvideReactionDetailsServiceFactory implements Factory<ReactionDetailsService> {
    private final ReactionDetailsModule module;

    private final Provider<ReactionDetailRepository> implProvider;

    public ReactionDetailsModule_ProvideReactionDetailsServiceFactory(
        ReactionDetailsModule module,
        Provider<ReactionDetailRepository> implProvider
    ) {
        this.module = module;
        this.implProvider = implProvider;
    }

    @Override
    public ReactionDetailsService get() {
        // The repository is requested on every call; whether it is a shared instance is up to the
        // scoping of implProvider.
        return provideReactionDetailsService(module, implProvider.get());
    }

    public static ReactionDetailsModule_ProvideReactionDetailsServiceFactory create(
        ReactionDetailsModule module,
        Provider<ReactionDetailRepository> implProvider
    ) {
        return new ReactionDetailsModule_ProvideReactionDetailsServiceFactory(module, implProvider);
    }

    public static ReactionDetailsService provideReactionDetailsService(
        ReactionDetailsModule module,
        ReactionDetailRepository impl
    ) {
        // A null service from the module throws NullPointerException instead of being injected.
        return Preconditions.checkNotNullFromProvides(module.provideReactionDetailsService(impl));
    }
}
