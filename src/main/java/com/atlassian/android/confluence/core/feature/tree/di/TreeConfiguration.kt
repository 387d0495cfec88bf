/*
 * Holds the settings a page tree screen is built with: where it starts, which space list it shows,
 * how pages open, and whether creation, watching, the toolbar and drag-and-drop are enabled. It
 * can also hold a toolbar navigation callback that lasts only as long as a given lifecycle.
 */
package com.atlassian.android.confluence.core.feature.tree.di

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.atlassian.android.confluence.core.feature.tree.DefaultTreeAppBarHandle
import com.atlassian.android.confluence.core.feature.tree.TreeAppBarHandle
import com.atlassian.android.confluence.core.feature.tree.page.CreatePageOpener
import com.atlassian.android.confluence.core.feature.tree.page.NoopPageOpener
import com.atlassian.android.confluence.core.feature.tree.page.PageOpener

data class TreeConfiguration(
    val initialLocationProvider: InitialLocationProvider = StartOnSpacesInitialLocationProvider(),
    val spaceListConfiguration: SpaceListConfiguration,
    val allowSpaceCreation: Boolean,
    val pageOpener: PageOpener = NoopPageOpener(),
    val createPageOpener: CreatePageOpener,
    val watchPages: Boolean = false,
    val showToolbar: Boolean = false,
    val locationSelectionHandler: LocationSelectionHandler? = null,
    val appBarHandle: TreeAppBarHandle = DefaultTreeAppBarHandle(),
    val allowContextualPageCreateWithinPageTree: Boolean,
    val allowDragDrop: Boolean,
) {
    /**
     * This is declared in the class body rather than the constructor, so equals, hashCode,
     * toString and copy ignore it, and a copy starts with null.
     */
    var toolbarNavigationCallback: (() -> Unit)? = null

    /**
     * Each call replaces any earlier callback. Observers from earlier calls still set the field to
     * null when their own owners are destroyed.
     */
    fun addToolbarNavigationCallback(lifecycleOwner: LifecycleOwner, callback: () -> Unit) {
        toolbarNavigationCallback = callback
        // Drop the callback once the owner is destroyed so it isn't leaked.
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                toolbarNavigationCallback = null
            }
        })
    }
}
