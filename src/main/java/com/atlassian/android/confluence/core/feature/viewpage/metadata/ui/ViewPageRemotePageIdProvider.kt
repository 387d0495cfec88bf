/*
 * Adapts PageIdProvider to RemotePageIdProvider, exposing the viewed page's id once it is known.
 */
package com.atlassian.android.confluence.core.feature.viewpage.metadata.ui

import com.atlassian.android.confluence.core.common.ui.page.editor.di.RemotePageIdProvider
import com.atlassian.android.confluence.core.feature.viewpage.provider.PageIdProvider

/**
 * Implementation of [RemotePageIdProvider] that gets the page id from [PageIdProvider]
 */
class ViewPageRemotePageIdProvider(private val pageIdProvider: PageIdProvider) : RemotePageIdProvider {

    /**
     * Throws if read before the id is known, so check hasRemotePageId first.
     */
    override val remotePageId: Long
        get() = pageIdProvider.pageId!!

    override val hasRemotePageId: Boolean
        get() = pageIdProvider.pageId != null
}
