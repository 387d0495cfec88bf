package com.atlassian.android.confluence.core.feature.tree.di

import dagger.Module

/**
 * Internal bindings for tree viewer module
 */
@Module(includes = [
    TreeInternalModule::class,
    TreeDomainModule::class,
    TreeViewerTrackerModule::class,
    TreeViewerFragmentModule::class
])
/**
 * Bundles the internal, domain, tracker and fragment bindings, so one include brings in the whole
 * tree viewer.
 */
open class TreeViewerModule
