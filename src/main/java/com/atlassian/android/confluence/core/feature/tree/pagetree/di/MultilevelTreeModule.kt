/*
 * Maps concrete page tree classes to the types their users request: each open method returns its
 * argument unchanged under a wider type, except the app bar handle, which is read from the tree
 * configuration. The two fragment methods carry FragmentKey annotations naming the fragment class
 * they return as a plain Fragment.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree.di

import androidx.fragment.app.Fragment
import com.atlassian.android.confluence.core.di.FragmentKey
import com.atlassian.android.confluence.core.feature.tree.TreeAppBarHandle
import com.atlassian.android.confluence.core.feature.tree.di.TreeConfiguration
import com.atlassian.android.confluence.core.feature.tree.nav.DefaultNavigator
import com.atlassian.android.confluence.core.feature.tree.nav.PageTreeNavigator
import com.atlassian.android.confluence.core.feature.tree.pagetree.LocationChangeConfirmationCallback
import com.atlassian.android.confluence.core.feature.tree.pagetree.LocationChangeConfirmationDialogFragment
import com.atlassian.android.confluence.core.feature.tree.pagetree.LocationChangeConfirmationEventSource
import com.atlassian.android.confluence.core.feature.tree.pagetree.MultilevelPageTreeFragment
import com.atlassian.android.confluence.core.feature.tree.space.externalcollaborators.DefaultExternalCollaboratorsBannerCoordinator
import com.atlassian.android.confluence.core.feature.tree.space.externalcollaborators.ExternalCollaboratorsBannerCoordinator

open class MultilevelTreeModule {

    /**
     * The handle is nullable and is passed through as the configuration holds it, so a null there
     * yields null here.
     */
    open fun provideTreeAppBarHandle(treeConfiguration: TreeConfiguration): TreeAppBarHandle? = treeConfiguration.appBarHandle

    open fun pageTreeNavigator(navigator: DefaultNavigator): PageTreeNavigator = navigator

    open fun provideExternalCollaboratorsBannerCoordinator(impl: DefaultExternalCollaboratorsBannerCoordinator): ExternalCollaboratorsBannerCoordinator = impl

    /**
     * The event source object itself is handed out as the confirmation callback, with no wrapper
     * around it.
     */
    open fun provideLocationChangeConfirmationCallback(callback: LocationChangeConfirmationEventSource): LocationChangeConfirmationCallback = callback

    @FragmentKey(LocationChangeConfirmationDialogFragment::class)
    open fun provideLocationChangeConfirmationDialogFragment(impl: LocationChangeConfirmationDialogFragment): Fragment = impl

    /**
     * The key and the argument name the same class, as in the dialog fragment binding above.
     */
    @FragmentKey(MultilevelPageTreeFragment::class)
    open fun provideMultilevelPageTreeFragment(impl: MultilevelPageTreeFragment): Fragment = impl
}
