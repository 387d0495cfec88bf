/*
 * Returns the home component kept in the activity's ViewModelStore, building it only on the first
 * call. Later calls, including those after a configuration change, get the same instance. The
 * build sets the page tree up for home, allowing space changes, space creation, page watching and
 * contextual page creation, with drag and drop only where both checks pass. JvmName keeps the Java
 * class name from ending in a doubled Kt.
 */
@file:JvmName("HomeComponentHolderKt")

package com.atlassian.android.confluence.core.feature.home.di

import android.os.Build
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.atlassian.android.confluence.core.common.util.android.isDeviceOnOrAbove
import com.atlassian.android.confluence.core.di.authenticated.AccountComponent
import com.atlassian.android.confluence.core.feature.tree.di.SpaceListConfiguration
import com.atlassian.android.confluence.core.feature.tree.di.TreeConfiguration
import com.atlassian.android.confluence.core.feature.tree.page.DefaultCreatePageOpener
import com.atlassian.android.confluence.core.feature.tree.page.ViewPageActivityPageOpener

internal fun homeComponentFrom(activity: FragmentActivity, parent: AccountComponent): HomeComponent {
    // The factory runs only when no holder exists yet. When a holder is reused, the parent passed
    // in is not consulted. modelClass is ignored because only HomeComponentHolder is ever
    // requested below.
    val holder = ViewModelProvider(activity, object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return HomeComponentHolder {
                val pageOpener = ViewPageActivityPageOpener()
                val createPageOpener = DefaultCreatePageOpener()
                val listAdapterConfig = SpaceListConfiguration(allowSpaceChanges = true)
                // Both checks must pass: an account that allows drag and drop, on a device below
                // API 24 (N), still gets false.
                val isDragAndDropEnabled = parent.allowPageTreeDragAndDrop() && isDeviceOnOrAbove(Build.VERSION_CODES.N)
                parent.homeBuilder()
                    .treeConfiguration(
                        TreeConfiguration(
                            spaceListConfiguration = listAdapterConfig,
                            pageOpener = pageOpener,
                            createPageOpener = createPageOpener,
                            allowSpaceCreation = true,
                            watchPages = true,
                            allowContextualPageCreateWithinPageTree = true,
                            allowDragDrop = isDragAndDropEnabled
                        )
                    )
                    .coroutineScope(it)
                    .build()
            } as T
        }
    })
    return holder[HomeComponentHolder::class.java].homeComponent
}
