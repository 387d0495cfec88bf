/*
 * Reads drafts from the local DAO and turns each row into a DraftPage with toDraftPage.
 */
package com.atlassian.android.confluence.core.model.provider.page.draft

import com.atlassian.android.confluence.core.common.internal.model.content.draft.DraftPage
import com.atlassian.android.confluence.core.feature.drafts.data.database.PageDraftAndRestrictionsDao
import io.reactivex.Maybe
import io.reactivex.Single

internal class DefaultDraftReader(
    private val draftAndRestrictionsDao: PageDraftAndRestrictionsDao
) : DraftReader {
    override fun getActiveDraft(): Maybe<DraftPage> =
        draftAndRestrictionsDao.getActiveDraft().map { it.toDraftPage() }

    /**
     * The key must parse as a Long, and a missing row makes toSingle fail with
     * NoSuchElementException.
     */
    override fun getDraftCreatePage(key: String): Single<DraftPage> =
        draftAndRestrictionsDao.getDraft(key.toLong()).map { it.toDraftPage() }.toSingle()
}
