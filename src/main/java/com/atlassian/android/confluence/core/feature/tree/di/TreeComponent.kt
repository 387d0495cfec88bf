package com.atlassian.android.confluence.core.feature.tree.di

import androidx.fragment.app.FragmentFactory

import com.atlassian.android.confluence.core.common.ui.location.LocationActivity
import com.atlassian.android.confluence.core.di.ViewModelQualifier
import com.atlassian.android.confluence.core.di.ViewModelScoped
import com.atlassian.android.confluence.core.feature.spaces.SpaceCreateNavigator
import com.atlassian.android.confluence.core.feature.tree.pagetree.di.MultilevelPageTreeComponent

import kotlinx.coroutines.CoroutineScope

/**
 * One component lives per TreeComponentHolder view model, so its scoped objects outlast
 * configuration changes.
 */
@ViewModelScoped
interface TreeComponent {
    fun configuration(): TreeConfiguration

    @ViewModelQualifier
    fun treeFragmentFactory(): FragmentFactory

    fun multilevelPageTreeComponentBuilder(): MultilevelPageTreeComponent.Builder

    interface Builder {
        fun build(): TreeComponent

        fun treeInternalModule(module: TreeInternalModule): Builder

        fun treeConfiguration(treeConfiguration: TreeConfiguration): Builder

        fun spaceCreateNavigator(spaceCreateNavigator: SpaceCreateNavigator): Builder

        /**
         * Receives the holder's viewModelScope, so work launched in it is cancelled when that view
         * model is cleared.
         */
        fun coroutineScope(@ViewModelQualifier coroutineScope: CoroutineScope): Builder
    }

    fun inject(activity: LocationActivity)
}
