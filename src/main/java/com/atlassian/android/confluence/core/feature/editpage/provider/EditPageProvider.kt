/*
 * Declares how a page's edit data is loaded, with one call returning an RxJava Single and one that
 * suspends.
 */
package com.atlassian.android.confluence.core.feature.editpage.provider

import com.atlassian.android.confluence.core.common.internal.model.content.CollabServiceType
import com.atlassian.android.confluence.core.common.internal.model.content.EditPage
import io.reactivex.Single

interface EditPageProvider {
    fun fetchPageEditBody(pageId: Long, collabService: CollabServiceType): Single<EditPage>

    /**
     * Takes the same page id and collab service type as fetchPageEditBody, but returns the
     * EditPage directly from a coroutine.
     */
    suspend fun fetchEditPageWithoutTitleAndBody(pageId: Long, collabService: CollabServiceType): EditPage
}
