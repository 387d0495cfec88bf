/*
 * Keeps the shared providers and IO dispatcher in one place and builds a new location selection
 * handler on each call, choosing the draft handler for a String key and the page handler for a
 * Long id.
 */
package com.atlassian.android.confluence.core.common.ui.location

import com.atlassian.android.confluence.core.di.rx.qualifier.Io
import com.atlassian.android.confluence.core.feature.pagetree.provider.TreeProvider
import com.atlassian.android.confluence.core.feature.tree.di.LocationSelectionHandler
import com.atlassian.android.confluence.core.feature.tree.page.MovePageProvider
import com.atlassian.android.confluence.core.feature.viewpage.metadata.provider.MetadataProvider
import com.atlassian.android.confluence.core.model.provider.page.draft.DraftProvider

import kotlinx.coroutines.CoroutineDispatcher

class DraftLocationSelectionHandlerFactory(
    private val draftProvider: DraftProvider,

    private val treeProvider: TreeProvider,

    private val movePageProvider: MovePageProvider,

    @Io private val ioDispatcher: CoroutineDispatcher,

    private val metadataProvider: MetadataProvider
) {

    /**
     * The returned handler reads the draft by this key only when a location is selected, so a key
     * with no saved draft fails then, not here.
     */
    fun build(draftKey: String): LocationSelectionHandler {
        return DraftLocationSelectionHandler(draftKey, draftProvider, treeProvider, movePageProvider, ioDispatcher, metadataProvider)
    }

    /**
     * Kotlin picks this overload for a Long argument; this handler is not given the draft
     * provider.
     */
    fun build(pageId: Long): LocationSelectionHandler {
        return PageLocationSelectionHandler(pageId, treeProvider, movePageProvider, ioDispatcher, metadataProvider)
    }
}
