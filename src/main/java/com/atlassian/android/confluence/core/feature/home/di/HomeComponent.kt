/*
 * Defines the Dagger subcomponent for the home screen, which adds HomeActivity's entry points on
 * top of TreeComponent's graph. Its builder needs a coroutine scope and a TreeConfiguration, both
 * bound as instances, before build(). homeComponentFrom calls only those two setters and never the
 * module setters.
 */
package com.atlassian.android.confluence.core.feature.home.di

import androidx.fragment.app.FragmentFactory

import com.atlassian.android.confluence.core.di.ViewModelQualifier
import com.atlassian.android.confluence.core.di.ViewModelScoped
import com.atlassian.android.confluence.core.feature.home.HomeActivity
import com.atlassian.android.confluence.core.feature.pagetree.data.database.DbTreePageStore
import com.atlassian.android.confluence.core.feature.recentlyviewed.di.RecentlyViewedModule
import com.atlassian.android.confluence.core.feature.tree.di.TreeComponent
import com.atlassian.android.confluence.core.feature.tree.di.TreeConfiguration
import com.atlassian.android.confluence.core.feature.tree.di.TreeInternalModule
import com.atlassian.android.confluence.core.feature.tree.pagetree.LocationChangeConfirmationCallback
import com.atlassian.android.confluence.core.feature.tree.pagetree.di.MultilevelTreeModule

import dagger.BindsInstance
import dagger.Subcomponent

import kotlinx.coroutines.CoroutineScope

/**
 * ViewModelScoped bindings get one instance per built component, and HomeComponentHolder keeps
 * that component for the life of its ViewModel.
 */
@ViewModelScoped
@Subcomponent(modules = [(HomeModule::class), (TreeInternalModule::class), (MultilevelTreeModule::class), (RecentlyViewedModule::class)])
interface HomeComponent : TreeComponent {
    @Subcomponent.Builder
    interface Builder {
        fun multiLevelTreeModule(module: MultilevelTreeModule): Builder

        fun treeInternalModule(treeInternalModule: TreeInternalModule): Builder

        fun recentlyViewedModule(recentlyViewModule: RecentlyViewedModule): Builder

        /**
         * The ViewModelQualifier keeps this scope apart from other CoroutineScope bindings.
         * homeComponentFrom passes the holder's viewModelScope here.
         */
        fun coroutineScope(@BindsInstance @ViewModelQualifier coroutineScope: CoroutineScope): Builder

        @BindsInstance
        fun treeConfiguration(treeConfiguration: TreeConfiguration): Builder

        fun build(): HomeComponent
    }

    fun inject(activity: HomeActivity)

    @ViewModelQualifier
    fun fragmentFactory(): FragmentFactory

    fun pageTreeStore(): DbTreePageStore

    fun locationChangeConfirmationCallback(): LocationChangeConfirmationCallback
}
