/*
 * Dagger module that exposes DIFragmentFactory as the reaction details FragmentFactory. It also
 * registers the users fragment and the tab fragment in a multibound map of Fragment keyed by their
 * classes.
 */
package com.atlassian.android.confluence.core.feature.reactions.details.di

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.atlassian.android.confluence.core.di.DIFragmentFactory
import com.atlassian.android.confluence.core.di.FragmentKey
import com.atlassian.android.confluence.core.feature.reactions.details.tab.ReactionDetailsTabFragment
import com.atlassian.android.confluence.core.feature.reactions.details.users.ReactionUsersFragment
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
class ReactionDetailsFragmentModule {
    @ReactionDetailsQualifier
    @Provides
    fun fragmentFactory(impl: DIFragmentFactory): FragmentFactory = impl

    @IntoMap
    @Provides
    @FragmentKey(ReactionUsersFragment::class)
    fun provideReactionUsersFragment(impl: ReactionUsersFragment): Fragment = impl

    @IntoMap
    @Provides
    @FragmentKey(ReactionDetailsTabFragment::class)
    fun provideReactionDetailsTabFragment(impl: ReactionDetailsTabFragment): Fragment = impl
}
