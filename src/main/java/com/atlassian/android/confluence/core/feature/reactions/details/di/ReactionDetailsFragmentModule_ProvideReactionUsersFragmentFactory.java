/*
 * Binds a ReactionUsersFragment as a Fragment. get takes the concrete fragment from implProvider,
 * passes it through the module's provideReactionUsersFragment, and fails on a null result. create
 * builds the factory from a module and a provider, while the static provideReactionUsersFragment
 * performs the module call directly for callers that already hold a fragment.
 */
package com.atlassian.android.confluence.core.feature.reactions.details.di;

import androidx.fragment.app.Fragment;

import com.atlassian.android.confluence.core.feature.reactions.details.users.ReactionUsersFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * @see ReactionDetailsFragmentModule#provideReactionUsersFragment
 */
public final class ReactionDetailsFragmentModule_ProvideReactionUsersFragmentFactory implements Factory<Fragment> {
    private final ReactionDetailsFragmentModule module;

    private final Provider<ReactionUsersFragment> implProvider;

    public ReactionDetailsFragmentModule_ProvideReactionUsersFragmentFactory(
        ReactionDetailsFragmentModule module,
        Provider<ReactionUsersFragment> implProvider
    ) {
        this.module = module;
        this.implProvider = implProvider;
    }

    @Override
    public Fragment get() {
        // A fresh provider lookup happens on every get; whether one fragment instance is reused is
        // decided by the provider, not here.
        return provideReactionUsersFragment(module, implProvider.get());
    }

    public static ReactionDetailsFragmentModule_ProvideReactionUsersFragmentFactory create(
        ReactionDetailsFragmentModule module,
        Provider<ReactionUsersFragment> implProvider
    ) {
        return new ReactionDetailsFragmentModule_ProvideReactionUsersFragmentFactory(module, implProvider);
    }

    public static Fragment provideReactionUsersFragment(
        ReactionDetailsFragmentModule module,
        ReactionUsersFragment impl
    ) {
        // A null from the module raises NullPointerException here rather than being injected.
        return Preconditions.checkNotNullFromProvides(module.provideReactionUsersFragment(impl));
    }
}
