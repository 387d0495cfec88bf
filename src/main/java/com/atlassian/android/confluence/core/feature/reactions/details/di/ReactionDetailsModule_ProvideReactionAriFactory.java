/*
 * Builds the ReactionAri for reaction details by fetching a container Ari and a content Ari from
 * two providers and combining them through the module's provideReactionAri. get does the fetch and
 * the call, create wires a factory from a module and both providers, and the static
 * provideReactionAri runs the module call on values already in hand.
 */
package com.atlassian.android.confluence.core.feature.reactions.details.di;

import com.atlassian.mobilekit.ari.Ari;
import com.atlassian.mobilekit.module.reactions.ReactionAri;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * @see ReactionDetailsModule#provideReactionAri
 */
public final class ReactionDetailsModule_ProvideReactionAriFactory implements Factory<ReactionAri> {
    private final ReactionDetailsModule module;

    /**
     * Both providers yield the same Ari type, so only their position tells them apart; swapping
     * containerAriProvider and contentAriProvider in create or the constructor would still compile
     * but pass the wrong identifiers.
     */
    private final Provider<Ari> containerAriProvider;

    private final Provider<Ari> contentAriProvider;

    public ReactionDetailsModule_ProvideReactionAriFactory(
        ReactionDetailsModule module,
        Provider<Ari> containerAriProvider,
        Provider<Ari> contentAriProvider
    ) {
        this.module = module;
        this.containerAriProvider = containerAriProvider;
        this.contentAriProvider = contentAriProvider;
    }

    @Override
    public ReactionAri get() {
        return provideReactionAri(module, containerAriProvider.get(), contentAriProvider.get());
    }

    public static ReactionDetailsModule_ProvideReactionAriFactory create(
        ReactionDetailsModule module,
        Provider<Ari> containerAriProvider,
        Provider<Ari> contentAriProvider
    ) {
        return new ReactionDetailsModule_ProvideReactionAriFactory(module, containerAriProvider, contentAriProvider);
    }

    public static ReactionAri provideReactionAri(
        ReactionDetailsModule module,
        Ari containerAri,
        Ari contentAri
    ) {
        // The module must return a non-null value, or checkNotNullFromProvides throws
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideReactionAri(containerAri, contentAri));
    }
}
