/*
 * Supplies a ReactionDetailsTabFragment to Dagger under the plain Fragment type. get pulls the
 * concrete fragment from its provider, hands it to the module's provideReactionDetailsTabFragment,
 * and rejects a null result. The static create and provideReactionDetailsTabFragment methods let
 * callers build the factory, or run the same module call, without an existing factory instance.
 */
package com.atlassian.android.confluence.core.feature.reactions.details.di;

import androidx.fragment.app.Fragment;

import com.atlassian.android.confluence.core.feature.reactions.details.tab.ReactionDetailsTabFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * @see ReactionDetailsFragmentModule#provideReactionDetailsTabFragment
 */
public final class ReactionDetailsFragmentModule_ProvideReactionDetailsTabFragmentFactory implements Factory<Fragment> {
    private final ReactionDetailsFragmentModule module;

    private final Provider<ReactionDetailsTabFragment> implProvider;

    public ReactionDetailsFragmentModule_ProvideReactionDetailsTabFragmentFactory(
        ReactionDetailsFragmentModule module,
        Provider<ReactionDetailsTabFragment> implProvider
    ) {
        this.module = module;
        this.implProvider = implProvider;
    }

    @Override
    public Fragment get() {
        // Each call asks implProvider anew, so whether the same fragment comes back depends on how
        // that provider is scoped, not on this factory.
        return provideReactionDetailsTabFragment(module, implProvider.get());
    }

    public static ReactionDetailsFragmentModule_ProvideReactionDetailsTabFragmentFactory create(
        ReactionDetailsFragmentModule module,
        Provider<ReactionDetailsTabFragment> implProvider
    ) {
        return new ReactionDetailsFragmentModule_ProvideReactionDetailsTabFragmentFactory(module, implProvider);
    }

    public static Fragment provideReactionDetailsTabFragment(
        ReactionDetailsFragmentModule module,
        ReactionDetailsTabFragment impl
    ) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so a
        // null never reaches an injection site.
        return Preconditions.checkNotNullFromProvides(module.provideReactionDetailsTabFragment(impl));
    }
}
