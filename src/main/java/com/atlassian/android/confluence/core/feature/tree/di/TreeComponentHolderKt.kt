/*
 * Looks up the activity's TreeComponentHolder through a ViewModelProvider, creating it on first
 * use, and returns its TreeComponent, so repeated calls for one activity share one component while
 * that activity's ViewModel store keeps the holder.
 */
@file:JvmName("TreeComponentHolderKt")

package com.atlassian.android.confluence.core.feature.tree.di

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.atlassian.android.confluence.core.di.authenticated.AccountComponent
import com.atlassian.android.confluence.core.feature.spaces.NoopSpaceCreateNavigator

fun treeComponentFrom(
    activity: FragmentActivity,
    parent: AccountComponent,
    configFactory: () -> TreeConfiguration
): TreeComponent {
    return ViewModelProvider(
        activity,
        object : ViewModelProvider.Factory {
            // Runs only when no holder exists yet, so configFactory is called once and later calls
            // with another factory still get the first configuration.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The unchecked cast holds because only TreeComponentHolder is requested below.
                return TreeComponentHolder {
                    // The holder passes its viewModelScope in as it.
                    parent.treeBuilder()
                        .treeConfiguration(configFactory())
                        .spaceCreateNavigator(NoopSpaceCreateNavigator())
                        .coroutineScope(it)
                        .build()
                } as T
            }
        }
    )[TreeComponentHolder::class.java]
        .treeComponent
}
